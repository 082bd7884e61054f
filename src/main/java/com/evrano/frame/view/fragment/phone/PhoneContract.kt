/*
 * Pairs a presenter that starts phone, visitor and other-channel login, plus code-sending and
 * user-info requests, with a view that receives their results. Presenter methods return Unit, so
 * results arrive through the View callbacks.
 */
package com.evrano.frame.view.fragment.phone

import com.evrano.frame.model.LoginData
import com.evrano.frame.model.OtherLoginChannel
import com.evrano.frame.model.SoraUser
import com.evrano.mvp.SoraBaseContract

interface PhoneContract {

    interface Presenter : SoraBaseContract.Presenter {

        fun getOtherLoginChannel()

        fun visitorLogin()

        fun sendCode(phone: String)

        fun phoneLogin(phone: String, code: String)

        fun getUserInfo()

        fun otherLoginAuth(id: Int, token: String)
    }

    interface View : SoraBaseContract.View {

        fun sendCodeSuccess()

        fun loginSuccess(data: LoginData)

        fun getUserInfo(user: SoraUser)

        fun getOtherLoginChannel(channelList: List<OtherLoginChannel>)
    }
}
