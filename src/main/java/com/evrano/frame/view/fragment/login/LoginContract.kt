/*
 * Pairs the login screen with its presenter, which validates and sends the login, then loads the
 * profile, handing each result to the view.
 */
package com.evrano.frame.view.fragment.login

import com.evrano.frame.model.LoginData
import com.evrano.frame.model.SoraUser
import com.evrano.mvp.SoraBaseContract

interface LoginContract {

    interface View : SoraBaseContract.View {

        fun loginSuccess(data: LoginData)

        fun getUserInfo(user: SoraUser)

    }

    interface Presenter : SoraBaseContract.Presenter {

        fun accountLogin(account: String, password: String)

        fun getUserInfo()

    }

}
