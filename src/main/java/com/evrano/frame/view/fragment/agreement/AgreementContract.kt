/*
 * Empty view and presenter contracts for the agreement screen, adding nothing to the base
 * contracts.
 */
package com.evrano.frame.view.fragment.agreement

import com.evrano.mvp.SoraBaseContract

interface AgreementContract {
    interface View : SoraBaseContract.View {
    }

    interface Presenter : SoraBaseContract.Presenter {
    }
}
