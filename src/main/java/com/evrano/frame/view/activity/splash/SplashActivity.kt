/*
 * Picks the first screen at launch. If the saved consent flag is unset, it shows the agreement
 * fragment. If it is set, it shows the logo fragment when a splash-screen meta-data value is
 * present; otherwise it opens the game page and closes itself. AgreementFragment reuses the same
 * branch after consent, and reaches the logo through jump2LogoFragment.
 */
package com.evrano.frame.view.activity.splash

import com.evrano.common.utils.SoraMetaUtils
import com.evrano.frame.base.SoraKitActivity
import com.evrano.frame.constant.Constant
import com.evrano.frame.constant.SPKey
import com.evrano.frame.view.fragment.agreement.AgreementFragment
import com.evrano.frame.view.fragment.logo.LogoFragment
import com.evrano.sdk.utils.RouterUtils
import com.evrano.sdk.utils.SpUtils

class SplashActivity : SoraKitActivity<SplashPresenter>(), SplashContract.View {
    override fun initView() {

    }

    override fun getScreenOrientation(): Int {
        return resources.configuration.orientation
    }

    override fun setListener() {

    }

    override fun loadingData() {
        // A missing flag reads as false, so a first launch always lands on the agreement screen.
        val agree = SpUtils.getBoolean(this, SPKey.AGREE_AGREEMENT, false)
        if (agree) {
            // A null meta-data value becomes empty, so absent and blank values both take the
            // game-page branch.
            val soraSplashScreenResName =
                SoraMetaUtils.getMetaDataValueString(this, Constant.splashScreenResName) ?: ""
            if (soraSplashScreenResName.isNotBlank()) {
                jump2LogoFragment()
            } else {
                RouterUtils.enterGamePage(this)
                // Finishing after opening the game page removes the splash screen from the back
                // stack.
                finish()
            }
        } else {
            switchFragment("soraSplashAcContent", AgreementFragment())
        }
    }


    fun jump2LogoFragment() {
        switchFragment("soraSplashAcContent", LogoFragment())
    }

    override fun createPresenter(): SplashPresenter {
        return SplashPresenter(this)
    }

    override fun getLayoutIdByString(): String {
        return "sora_activity_splash"
    }

}
