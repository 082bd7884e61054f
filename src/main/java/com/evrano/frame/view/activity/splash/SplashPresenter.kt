/*
 * Splash presenter that only hands its view to the base presenter.
 */
package com.evrano.frame.view.activity.splash

import com.evrano.mvp.SoraBasePresenter

class SplashPresenter(mView: SplashContract.View) :
    SoraBasePresenter<SplashContract.View>(mView), SplashContract.Presenter {

}
