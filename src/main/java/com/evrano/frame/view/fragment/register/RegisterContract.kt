/*
 * Declares the register screen's contract: the requests the presenter takes and the view callbacks
 * that answer them.
 */
package com.evrano.frame.view.fragment.register

import com.evrano.frame.model.LoginData
import com.evrano.frame.model.SoraUser
import com.evrano.mvp.SoraBaseContract

interface RegisterContract {
    interface Presenter: SoraBaseContract.Presenter {
        fun register(account: String, password: String)
        fun registerAndLogin(account: String, password: String)
        fun getUserInfo()
    }

    interface View: SoraBaseContract.View {
        fun registerSuccess()
        /**
         * Receives the login result, which carries the token and the needRealName and realName
         * flags that the fragment branches on.
         */
        fun registerAndLogin(data: LoginData)
        fun getUserInfo(user: SoraUser)
    }
}
