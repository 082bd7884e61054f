/*
 * Fetches the logged-in user's info for HomeActivity through SdkEngine without retries. On success
 * the user goes to the view's getUserInfo, and on failure the view's getUserInfoFailed is called.
 * The view is accessed with a null-safe call, so nothing is delivered when it is null.
 */
package com.evrano.frame.view.activity.home

import com.evrano.frame.engine.SdkEngine
import com.evrano.frame.model.SoraUser
import com.evrano.frame.observer.DirectObserver
import com.evrano.mvp.SoraBasePresenter
import com.evrano.sdk.config.RuntimeConfig

internal class HomePresenter(view: HomeContract.HomeView) :
    SoraBasePresenter<HomeContract.HomeView>(view), HomeContract.HomePresenter {

    override fun getUserInfo() {
        val api = SdkEngine.getInstance().service.getUserInfo()
        SdkEngine.getInstance().requestDoNotRetry(api, object :
            DirectObserver<SoraUser>() {
            override fun onSuccess(data: SoraUser) {
                // 使用当前登录用户的token
                data.token = RuntimeConfig.loginUser.token
                view?.getUserInfo(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                // The base failure handling runs first, then the view falls back to the login
                // fragment.
                super.onFailure(code, msg)
                view?.getUserInfoFailed()
            }
        })
    }
}
