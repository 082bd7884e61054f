/*
 * Declares the empty view and presenter contracts for the logo screen.
 */
package com.evrano.frame.view.fragment.logo

import com.evrano.mvp.SoraBaseContract

interface LogoContract {

    interface View : SoraBaseContract.View {

    }

    interface Presenter : SoraBaseContract.Presenter {

    }

}
