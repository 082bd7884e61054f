/*
 * Pairs a home presenter that requests user info with a view that receives the user or a failure.
 */
package com.evrano.frame.view.activity.home

import com.evrano.frame.model.SoraUser
import com.evrano.mvp.SoraBaseContract

internal interface HomeContract {
    interface HomePresenter : SoraBaseContract.Presenter {
        fun getUserInfo()
    }

    interface HomeView : SoraBaseContract.View {
        fun getUserInfo(user: SoraUser)

        fun getUserInfoFailed()
    }
}
