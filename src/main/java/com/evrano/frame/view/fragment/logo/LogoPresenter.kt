/*
 * Presenter for the logo view, adding nothing to the base presenter.
 */
package com.evrano.frame.view.fragment.logo

import com.evrano.mvp.SoraBasePresenter

class LogoPresenter(mView: LogoContract.View) : SoraBasePresenter<LogoContract.View>(mView), LogoContract.Presenter {

}
