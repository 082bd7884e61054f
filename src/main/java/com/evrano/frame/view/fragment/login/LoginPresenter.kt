/*
 * Validates login input and runs two requests through SdkEngine: the login itself and then, when
 * the view asks, the user profile. Only the success callbacks are overridden, and each one
 * forwards its result to the view if the view is still set.
 */
package com.evrano.frame.view.fragment.login

import com.evrano.common.utils.SoraResourceUtil
import com.evrano.frame.engine.SdkEngine
import com.evrano.frame.model.LoginData
import com.evrano.frame.model.SoraUser
import com.evrano.frame.model.request.LoginReq
import com.evrano.frame.observer.AnimObserver
import com.evrano.mvp.SoraBasePresenter
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.utils.TextUtils

class LoginPresenter(view: LoginContract.View) : SoraBasePresenter<LoginContract.View>(view),
    LoginContract.Presenter {

    override fun accountLogin(account: String, password: String) {
        // Account and password use the same rule check and the same message, and a failing value
        // returns before any request is built.
        if (!TextUtils.isLegalAccountOrPwd(account)) {
            val gameActivity = RuntimeConfig.initConfig.gameActivity
            // gameActivity is force-unwrapped, so this throws if the init config holds no game
            // activity.
            val string = SoraResourceUtil.getString(gameActivity!!, "sora_account_pwd_rule")
            view?.showMessage(string)
            return
        }

        if (!TextUtils.isLegalAccountOrPwd(password)) {
            val gameActivity = RuntimeConfig.initConfig.gameActivity
            val string = SoraResourceUtil.getString(gameActivity!!, "sora_account_pwd_rule")
            view?.showMessage(string)
            return
        }

        val req = LoginReq(account, password)
        val observable = SdkEngine.getInstance().service.login(req)

        SdkEngine.getInstance().requestDoNotRetry(observable, object : AnimObserver<LoginData>(view) {
            override fun onSuccess(t: LoginData) {
                this@LoginPresenter.view?.loginSuccess(t)
            }
        })
    }

    override fun getUserInfo() {
        val observable = SdkEngine.getInstance().service.getUserInfo()
        SdkEngine.getInstance().requestDoNotRetry(observable, object : AnimObserver<SoraUser>(view) {
            override fun onSuccess(t: SoraUser) {
                // The fetched profile gets the token that LoginFragment.loginSuccess saved in
                // RuntimeConfig.loginUser, so the user passed on carries the login token.
                t.token = RuntimeConfig.loginUser.token
                this@LoginPresenter.view?.getUserInfo(t)
            }

        })
    }
}
