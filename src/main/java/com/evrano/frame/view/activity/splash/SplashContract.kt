/*
 * Empty view and presenter contracts for the splash screen, adding nothing to the base contracts.
 */
package com.evrano.frame.view.activity.splash

import com.evrano.mvp.SoraBaseContract

interface SplashContract {
    interface View : SoraBaseContract.View {

    }

    interface Presenter : SoraBaseContract.Presenter {
    }
}
