/*
 * Drives the phone-login screen. Each method builds a request through SdkEngine's service and
 * passes it to requestDoNotRetry with an observer that is bound to the view. On success, the
 * method forwards the reply to a single view callback. Phone login, visitor login and
 * other-channel auth all end in loginSuccess, so the view handles the three routes alike.
 * getUserInfo is the follow-up that returns the profile. The presenter keeps no state of its own
 * beyond the view, and it reads RuntimeConfig.
 */
package com.evrano.frame.view.fragment.phone

import com.evrano.frame.engine.SdkEngine
import com.evrano.frame.model.LoginData
import com.evrano.frame.model.OtherLoginChannel
import com.evrano.frame.model.SoraUser
import com.evrano.frame.model.request.GetPhoneCodeReq
import com.evrano.frame.model.request.OtherLoginAuthReq
import com.evrano.frame.model.request.PhoneLoginReq
import com.evrano.frame.observer.AnimObserver
import com.evrano.mvp.SoraBasePresenter
import com.evrano.sdk.config.RuntimeConfig

class PhonePresenter(mView: PhoneContract.View) : SoraBasePresenter<PhoneContract.View>(mView), PhoneContract.Presenter {

    override fun sendCode(phone: String) {
        val observable = SdkEngine.getInstance().service.getPhoneCode(GetPhoneCodeReq(phone))
        SdkEngine.getInstance().requestDoNotRetry(observable, object : AnimObserver<Any>(view) {
            override fun onSuccess(t: Any) {
                // view?. skips the callback if view is null when the reply arrives, so such a
                // reply is dropped without effect.
                view?.sendCodeSuccess()
            }
        })
    }

    override fun getOtherLoginChannel() {
        val observable = SdkEngine.getInstance().service.otherLoginChannel()
        SdkEngine.getInstance().requestDoNotRetry(observable, object : AnimObserver<List<OtherLoginChannel>>(view) {
            override fun onSuccess(t: List<OtherLoginChannel>) {
                view?.getOtherLoginChannel(t)
            }
        })
    }

    override fun phoneLogin(phone: String, code: String) {
        val observable = SdkEngine.getInstance().service.phoneLogin(PhoneLoginReq(phone, code))
        SdkEngine.getInstance().requestDoNotRetry(observable, object : AnimObserver<LoginData>(view) {
            override fun onSuccess(t: LoginData) {
                view?.loginSuccess(t)
            }
        })
    }

    override fun visitorLogin() {
        val observable = SdkEngine.getInstance().service.visitorLogin()
        SdkEngine.getInstance().requestDoNotRetry(observable, object : AnimObserver<LoginData>(view) {
            override fun onSuccess(t: LoginData) {
                view?.loginSuccess(t)
            }
        })
    }

    override fun otherLoginAuth(id: Int, token: String) {
        // id and token go unchanged into OtherLoginAuthReq, with no check made here.
        val observable = SdkEngine.getInstance().service.otherLoginAuth(OtherLoginAuthReq(id, token))
        SdkEngine.getInstance().requestDoNotRetry(observable, object : AnimObserver<LoginData>(view) {
            override fun onSuccess(t: LoginData) {
                view?.loginSuccess(t)
            }
        })
    }

    override fun getUserInfo() {
        val observable = SdkEngine.getInstance().service.getUserInfo()
        SdkEngine.getInstance().requestDoNotRetry(observable, object : AnimObserver<SoraUser>(view) {
            override fun onSuccess(t: SoraUser) {
                // The profile's token is overwritten with the one held in RuntimeConfig.loginUser.
                // That token must therefore be stored before this call, or the view receives a
                // stale value.
                t.token = RuntimeConfig.loginUser.token
                view?.getUserInfo(t)
            }
        })
    }
}
