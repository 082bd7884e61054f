/*
 * Checks the account and password with TextUtils.isLegalAccountOrPwd before calling the register
 * or register-and-login service. It also fetches the user profile once login has stored a token.
 * Results go back to RegisterContract.View, and the fragment decides what follows a
 * register-and-login result.
 */
package com.evrano.frame.view.fragment.register

import com.evrano.common.utils.SoraResourceUtil
import com.evrano.frame.engine.SdkEngine
import com.evrano.frame.model.LoginData
import com.evrano.frame.model.SoraUser
import com.evrano.frame.model.request.RegisterReq
import com.evrano.frame.observer.AnimObserver
import com.evrano.frame.observer.DirectObserver
import com.evrano.mvp.SoraBasePresenter
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.utils.TextUtils

class RegisterPresenter(view: RegisterContract.View): SoraBasePresenter<RegisterContract.View>(view), RegisterContract.Presenter {

    override fun register(account: String, password: String) {
        // The account is checked before the password. Either failure shows the same rule message
        // and returns without sending a request. The !! operator means
        // RuntimeConfig.initConfig.gameActivity must be set, or this throws.
        if (!TextUtils.isLegalAccountOrPwd(account)) {
            view?.showMessage(SoraResourceUtil.getString(RuntimeConfig.initConfig.gameActivity!!, "sora_account_pwd_rule"))
            return
        }
        if (!TextUtils.isLegalAccountOrPwd(password)) {
            view?.showMessage(SoraResourceUtil.getString(RuntimeConfig.initConfig.gameActivity!!, "sora_account_pwd_rule"))
            return
        }
        // password is passed as both of the request's last two arguments.
        val observable = SdkEngine.getInstance().service.register(RegisterReq(account, password, password))
        SdkEngine.getInstance().requestDoNotRetry(observable, object : AnimObserver<Any>(view) {
            override fun onSuccess(t: Any) {
                view?.registerSuccess()
            }
        })
    }

    /**
     * Uses the same two checks and message as register; only the service call and the view
     * callback differ.
     */
    override fun registerAndLogin(account: String, password: String) {
        if (!TextUtils.isLegalAccountOrPwd(account)) {
            view?.showMessage(SoraResourceUtil.getString(RuntimeConfig.initConfig.gameActivity!!, "sora_account_pwd_rule"))
            return
        }
        if (!TextUtils.isLegalAccountOrPwd(password)) {
            view?.showMessage(SoraResourceUtil.getString(RuntimeConfig.initConfig.gameActivity!!, "sora_account_pwd_rule"))
            return
        }
        val observable = SdkEngine.getInstance().service.registerAndLogin(RegisterReq(account, password, password))
        SdkEngine.getInstance().requestDoNotRetry(observable, object : AnimObserver<LoginData>(view) {
            override fun onSuccess(t: LoginData) {
                view?.registerAndLogin(t)
            }
        })
    }

    override fun getUserInfo() {
        val observable = SdkEngine.getInstance().service.getUserInfo()
        // Unlike the other calls, this observer is built without the view. The token copied below
        // comes from RuntimeConfig, which RegisterFragment sets before it calls this.
        SdkEngine.getInstance().requestDoNotRetry(observable, object : DirectObserver<SoraUser>() {
            override fun onSuccess(t: SoraUser) {
                t.token = RuntimeConfig.loginUser.token
                view?.getUserInfo(t)
            }
        })
    }
}
