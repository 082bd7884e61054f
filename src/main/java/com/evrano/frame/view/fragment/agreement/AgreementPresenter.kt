/*
 * Agreement presenter that only hands its view to the base presenter.
 */
package com.evrano.frame.view.fragment.agreement

import com.evrano.mvp.SoraBasePresenter

class AgreementPresenter(mView: AgreementContract.View) :
    SoraBasePresenter<AgreementContract.View>(mView), AgreementContract.Presenter {
}
