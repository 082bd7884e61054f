/*
 * Screen for resetting a password by email: it checks the inputs locally, asks EmailPresenter for
 * a code or a reset, and reacts to the presenter's success callbacks. A successful code request
 * starts a ten-second countdown on the get-code button. The isCountDown flag, shared by the timer
 * and the click handler, blocks new code requests until the countdown ends. A successful reset
 * shows a message and leaves through the home activity.
 */
package com.evrano.frame.view.fragment.email

import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evrano.frame.base.SoraKitFragment
import com.evrano.sdk.utils.TextUtils

class EmailModifyPwdFragment : SoraKitFragment<EmailPresenter>(), EmailContract.View {

    private lateinit var emailInput: AppCompatEditText
    private lateinit var codeInput: AppCompatEditText
    private lateinit var getCodeBtn: AppCompatTextView
    private lateinit var newPwdInput: AppCompatEditText
    private lateinit var confirmBtn: AppCompatButton
    private lateinit var cancelBtn: AppCompatImageView


    /**
     * True from a successful code request until the timer finishes; while true, taps on the
     * get-code button do nothing.
     */
    private var isCountDown = false

    private val countDownInterval = 1000L

    /**
     * Runs 10 000 ms with a tick each second; for example, a tick at 9 400 ms left shows 9, since
     * the integer division drops the fraction.
     */
    private val countDownTimer = object : CountDownTimer(10 * 1000L, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            val format =
                String.format(getString("sora_s_format"), (millisUntilFinished / 1000).toInt())
            // Posting queues the text change on the button's message queue rather than setting it
            // directly inside the callback.
            getCodeBtn.post { getCodeBtn.text = format }
        }

        // Clears the flag so the button accepts taps again, then restores its original label.
        override fun onFinish() {
            isCountDown = false
            val s = getString("sora_get_code")
            getCodeBtn.post { getCodeBtn.text = s }
        }
    }

    override fun getLayoutIdByString(): String {
        return "sora_fragment_email_modify_pwd"
    }

    override fun loadingData() {
    }

    override fun initView() {
        emailInput = findViewByStringId("emailModifyPwdFgEmailInput")
        codeInput = findViewByStringId("emailModifyPwdFgCodeInput")
        getCodeBtn = findViewByStringId("emailModifyPwdFgGetCode")
        newPwdInput = findViewByStringId("emailModifyPwdFgNewPwdInput")
        confirmBtn = findViewByStringId("emailModifyPwdFgConfirmBtn")
        cancelBtn = findViewByStringId("emailModifyPwdFgCancelBtn")
    }

    override fun setListener() {
        cancelBtn.setOnClickListener { getHomeActivity()?.onBackPressed() }
        getCodeBtn.setOnClickListener {
            if (isCountDown) return@setOnClickListener
            val email = getEditString(emailInput)
            // Only a non-blank email reaches the presenter; the countdown starts later, in
            // getCodeSuccess, not on the tap.
            if (email.isBlank()) {
                showMessage(getString("sora_email_can_not_empty"))
                return@setOnClickListener
            }
            mPresenter?.getCode(email)
        }
        confirmBtn.setOnClickListener {
            val email = getEditString(emailInput)
            if (email.isBlank()) {
                showMessage(getString("sora_email_can_not_empty"))
                return@setOnClickListener
            }
            val code = getEditString(codeInput)
            if (code.isBlank()) {
                showMessage(getString("sora_sora_can_not_empty"))
                return@setOnClickListener
            }
            // Email and code only need to be non-blank, but the new password must pass the shared
            // account/password rule check.
            val newPwd = getEditString(newPwdInput)
            if (!TextUtils.isLegalAccountOrPwd(newPwd)) {
                showMessage(getString("sora_account_pwd_rule"))
                return@setOnClickListener
            }
            mPresenter?.modify(email, code, newPwd)
        }
    }

    override fun getCodeSuccess() {
        isCountDown = true
        showMessage(getString("sora_get_code_success"))
        countDownTimer.start()
    }

    override fun modifyPwdSuc() {
        showMessage(getString("sora_modify_pwd_success"))
        getHomeActivity()?.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer so that no tick or finish callback touches the button after the
        // fragment is destroyed.
        countDownTimer.cancel()
    }

    override fun createPresenter(): EmailPresenter {
        return EmailPresenter(this)
    }
}
