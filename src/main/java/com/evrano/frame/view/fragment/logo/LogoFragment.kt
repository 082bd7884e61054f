package com.evrano.frame.view.fragment.logo

import androidx.appcompat.widget.AppCompatImageView
import com.evrano.common.thread.SoraThreadPoolManager
import com.evrano.common.utils.SoraMetaUtils
import com.evrano.frame.base.SoraKitFragment
import com.evrano.frame.constant.Constant
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.utils.RouterUtils

class LogoFragment : SoraKitFragment<LogoPresenter>(), LogoContract.View {

    private lateinit var logo: AppCompatImageView

    override fun initView() {
        logo = findViewByStringId("soraLogoFgIcon")
    }

    override fun loadingData() {
        // A missing meta-data entry falls back to an empty name, which is still passed to
        // getMipmap.
        val splashName = SoraMetaUtils.getMetaDataValueString(requireContext(), Constant.splashScreenResName) ?: ""
        val splashId = getMipmap(splashName)
        RuntimeConfig.imageEngine.load(requireContext(), splashId, logo)
    }

    override fun setListener() {
        // Leave the splash screen for the game page after a short delay
        // The task runs off the main thread after 1500 ms, so navigation is posted back to the UI
        // thread. Once the fragment is detached (the splash was destroyed) it does nothing.
        SoraThreadPoolManager.getInstance().executeDelayed(1500) {
            activity?.runOnUiThread {
                activity?.let {
                    RouterUtils.enterGamePage(it)
                    // Finishing the splash activity keeps Back from returning to it.
                    it.finish()
                }
            }
        }
    }

    override fun createPresenter(): LogoPresenter {
        return LogoPresenter(this)
    }

    override fun getLayoutIdByString(): String {
        return "sora_fragment_logo"
    }

}
