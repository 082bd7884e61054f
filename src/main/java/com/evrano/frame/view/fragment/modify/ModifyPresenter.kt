/*
 * Sends a password-change request for the view and reports success back to it.
 */
package com.evrano.frame.view.fragment.modify

import com.evrano.frame.engine.SdkEngine
import com.evrano.frame.model.request.ModifyPwdReq
import com.evrano.frame.observer.AnimObserver
import com.evrano.mvp.SoraBasePresenter

class ModifyPresenter(view: ModifyContract.View) : SoraBasePresenter<ModifyContract.View>(view), ModifyContract.Presenter {

    override fun modify(account: String, oldPwd: String, newPwd: String) {
        // The single new password fills both of the last two request fields.
        val modifyPwdReq = ModifyPwdReq(account, oldPwd, newPwd, newPwd)
        val observable = SdkEngine.getInstance().service.modifyPwd(modifyPwdReq)
        SdkEngine.getInstance().requestDoNotRetry(observable, object : AnimObserver<Any>(view) {
            override fun onSuccess(data: Any) {
                // The safe call skips the callback when no view is held.
                view?.modifySuc()
            }
        })
    }

}
