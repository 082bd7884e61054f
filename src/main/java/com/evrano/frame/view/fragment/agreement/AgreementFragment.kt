/*
 * Shows the user agreement and privacy policy notice and records consent. loadingData fills a
 * format string with the two document names and turns each name into a link that opens its URL in
 * a WebDialog. The exit button ends the process. The agree button stores the consent flag, then
 * takes the same branch SplashActivity.loadingData takes for a user who has agreed. The views are
 * lateinit and assigned only in initView, so setListener and loadingData need initView to have run
 * first.
 */
package com.evrano.frame.view.fragment.agreement

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.evrano.common.utils.SoraMetaUtils
import com.evrano.common.utils.SoraResourceUtil
import com.evrano.frame.base.SoraKitFragment
import com.evrano.frame.constant.Constant
import com.evrano.frame.constant.SPKey
import com.evrano.frame.view.activity.splash.SplashActivity
import com.evrano.frame.weight.dialog.WebDialog
import com.evrano.sdk.utils.RouterUtils
import com.evrano.sdk.utils.SpUtils
import kotlin.system.exitProcess

class AgreementFragment : SoraKitFragment<AgreementPresenter>(), AgreementContract.View {
    private lateinit var exit: AppCompatButton
    private lateinit var agree: AppCompatButton
    private lateinit var agreementContent: AppCompatTextView
    override fun initView() {
        exit = findViewByStringId("agreementFgExit")
        agree = findViewByStringId("agreementFgAgree")
        agreementContent = findViewByStringId("agreementFgAgreement")
    }

    override fun loadingData() {
        // The format must hold two string placeholders, filled in order with the user agreement
        // name and then the privacy policy name.
        val format = SoraResourceUtil.getString(requireContext(), "sora_splash_agreement_content_format")
        val userAgreementName = SoraResourceUtil.getString(requireContext(), "sora_user_agreement_name")
        val userAgreementUrl = SoraResourceUtil.getString(requireContext(), "sora_user_agreement_url")
        val privacyPolicyName = SoraResourceUtil.getString(requireContext(), "sora_privacy_policy_name")
        val privacyPolicyUrl = SoraResourceUtil.getString(requireContext(), "sora_privacy_policy_url")

        val content = format.format(userAgreementName, privacyPolicyName)
        val color = Color.parseColor("#3974F4")
        val spannableString = SpannableString(content)
        // Both spans draw in the same blue with no underline, and each click opens a new WebDialog
        // for the matching URL.
        val userSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebDialog(requireContext(), userAgreementUrl).show()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = color
            }
        }
        val privateSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebDialog(requireContext(), privacyPolicyUrl).show()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = color
            }
        }
        // Span bounds come from the first occurrence of each name in the finished text, so each
        // name must appear there; if it does not, indexOf gives -1 and setSpan throws.
        spannableString.setSpan(
            userSpan,
            content.indexOf(userAgreementName),
            content.indexOf(userAgreementName) + userAgreementName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            privateSpan,
            content.indexOf(privacyPolicyName),
            content.indexOf(privacyPolicyName) + privacyPolicyName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        agreementContent.text = spannableString
        // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the
        // names would be coloured but not clickable.
        agreementContent.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setListener() {
        exit.setOnClickListener {
            // Ends the whole process with status 0 instead of just finishing the activity, so
            // declining leaves nothing of the app running.
            exitProcess(0)
        }
        agree.setOnClickListener {
            // The flag is saved before navigating, so later launches skip this screen in
            // SplashActivity.loadingData.
            SpUtils.putBoolean(requireContext(), SPKey.AGREE_AGREEMENT, true)
            val soraSplashScreenResName =
                SoraMetaUtils.getMetaDataValueString(requireContext(), Constant.splashScreenResName)
                    ?: ""
            // This mirrors SplashActivity.loadingData. The cast requires the host to be
            // SplashActivity.
            if (soraSplashScreenResName.isNotBlank()) {
                (requireActivity() as SplashActivity).jump2LogoFragment()
            } else {
                // Without a splash resource, the host activity is finished after opening the game
                // page so it does not stay beneath it.
                RouterUtils.enterGamePage(requireActivity())
                requireActivity().finish()
            }
        }
    }

    override fun createPresenter(): AgreementPresenter {
        return AgreementPresenter(this)
    }

    override fun getLayoutIdByString(): String {
        return "sora_fragment_agreement"
    }

}
