/*
 * Sends the real-name and user-info requests through SdkEngine without retry. It reports to the
 * view only from AnimObserver success callbacks.
 */
package com.evrano.frame.view.fragment.auth

import com.evrano.frame.engine.SdkEngine
import com.evrano.frame.model.SoraUser
import com.evrano.frame.model.request.RealNameAuthReq
import com.evrano.frame.observer.AnimObserver
import com.evrano.mvp.SoraBasePresenter
import com.evrano.sdk.config.RuntimeConfig

class RealNameAuthPresenter(view: RealNameAuthContract.View) :
    SoraBasePresenter<RealNameAuthContract.View>(view), RealNameAuthContract.Presenter {
    override fun realName(name: String, idCard: String) {
        val req = RealNameAuthReq(idCard, name)
        val realNameAuth = SdkEngine.getInstance().service.realNameAuth(req)
        SdkEngine.getInstance().requestDoNotRetry(realNameAuth,
            object : AnimObserver<Any>(view) {
                override fun onSuccess(t: Any) {
                    view?.realNameAuthSuccess()
                }
            })
    }

    override fun getUserInfo() {
        val userInfo = SdkEngine.getInstance().service.getUserInfo()
        SdkEngine.getInstance().requestDoNotRetry(userInfo, object : AnimObserver<SoraUser>(view) {
            override fun onSuccess(t: SoraUser) {
                // Overwrites the response token with the session token that realNameAuthSuccess
                // stored just before calling this.
                t.token = RuntimeConfig.loginUser.token
                view?.getUserInfo(t)
            }
        })
    }
}
