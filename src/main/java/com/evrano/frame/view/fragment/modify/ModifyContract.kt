/*
 * Contract for password change: the presenter sends account and both passwords, and the view hears
 * of success.
 */
package com.evrano.frame.view.fragment.modify

import com.evrano.mvp.SoraBaseContract

interface ModifyContract {

    interface View : SoraBaseContract.View {
        fun modifySuc()
    }

    interface Presenter : SoraBaseContract.Presenter {
        fun modify(account: String, oldPwd: String, newPwd: String)
    }

}
