/*
 * Turns the email screen's requests into network calls through SdkEngine and, on success, calls
 * the matching view method. Only onSuccess is overridden, so any other outcome is left to
 * AnimObserver.
 */
package com.evrano.frame.view.fragment.email

import com.evrano.frame.engine.SdkEngine
import com.evrano.frame.model.request.EmailModifyPwdReq
import com.evrano.frame.model.request.GetCodeReq
import com.evrano.frame.observer.AnimObserver
import com.evrano.mvp.SoraBasePresenter

class EmailPresenter(view: EmailContract.View) : SoraBasePresenter<EmailContract.View>(view),
    EmailContract.Presenter {

    override fun getCode(email: String) {
        val req = GetCodeReq(email)
        val observable = SdkEngine.getInstance().service.getEmailCode(req)
        SdkEngine.getInstance().requestDoNotRetry(observable, object : AnimObserver<Any?>(view) {
            override fun onSuccess(t: Any?) {
                // Qualified with this@EmailPresenter to reach the presenter's view rather than
                // AnimObserver's; the safe call skips the callback when it is null.
                this@EmailPresenter.view?.getCodeSuccess()
            }

        })
    }

    override fun modify(email: String, code: String, password: String) {
        // the second constructor argument is left at its default value
        val req = EmailModifyPwdReq(
            email = email,
            code = code,
            password = password,
            passwordConfirm = password
        )
        val observable = SdkEngine.getInstance().service.emailModifyPwd(req)
        SdkEngine.getInstance().requestDoNotRetry(observable, object : AnimObserver<Any?>(view) {
            override fun onSuccess(t: Any?) {
                this@EmailPresenter.view?.modifyPwdSuc()
            }

        })
    }
}
