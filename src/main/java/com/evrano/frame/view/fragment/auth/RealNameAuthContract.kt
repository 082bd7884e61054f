/*
 * Real-name verification contract: the presenter submits a name and ID number and fetches the
 * user; the view is told of success and receives the user.
 */
package com.evrano.frame.view.fragment.auth

import com.evrano.frame.model.SoraUser
import com.evrano.mvp.SoraBaseContract

interface RealNameAuthContract {
    interface View : SoraBaseContract.View {
        fun realNameAuthSuccess()
        fun getUserInfo(user: SoraUser)
    }

    interface Presenter : SoraBaseContract.Presenter {
        fun realName(name: String, idCard: String)
        fun getUserInfo()
    }
}
