/*
 * Pairs the email password-reset screen with its presenter, which sends code and reset requests
 * and calls the view back on success.
 */
package com.evrano.frame.view.fragment.email

import com.evrano.mvp.SoraBaseContract

interface EmailContract {

    interface View : SoraBaseContract.View {

        fun getCodeSuccess()

        fun modifyPwdSuc()

    }

    interface Presenter : SoraBaseContract.Presenter {

        fun getCode(email: String)

        fun modify(email: String, code: String, password: String)
    }

}
