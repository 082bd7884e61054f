/*
 * Drives a login screen where the user signs in with a phone number and SMS code, or through one
 * of the third-party channels shown in a horizontal list. Input goes from the click handlers to
 * PhonePresenter, and the presenter's results come back through the PhoneContract.View overrides.
 * Those overrides start the resend countdown, fill the channel list, or finish a login. The
 * isAgree flag gates both the phone login and every channel click, and it can be set from the
 * checkbox row or from the OK button of an agreement dialog. The isCountDown flag blocks new code
 * requests until the 60-second timer finishes.
 */
package com.evrano.frame.view.fragment.phone

import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrano.frame.adapter.OtherLoginChannelAdapter
import com.evrano.frame.base.SoraKitFragment
import com.evrano.frame.constant.Topic
import com.evrano.frame.model.LoginData
import com.evrano.frame.model.OtherLoginChannel
import com.evrano.frame.model.SoraUser
import com.evrano.frame.service.ReportUtils
import com.evrano.frame.service.login.OtherLoginUtils
import com.evrano.frame.weight.dialog.WebDialog
import com.evrano.interceptor.SignInterceptor
import com.evrano.login.plugin.ISoraOtherLogin
import com.evrano.login.plugin.LoginChannel
import com.evrano.notify.Taraxacum
import com.evrano.sdk.config.RuntimeConfig

class PhoneFragment: SoraKitFragment<PhonePresenter>(), PhoneContract.View {

    private lateinit var close: AppCompatImageView
    private lateinit var phoneInput: AppCompatEditText
    private lateinit var codeInput: AppCompatEditText
    private lateinit var getCode: AppCompatTextView
    private lateinit var loginBtn: AppCompatButton
    private lateinit var loginChannelView: RecyclerView
    private lateinit var agreementLayout: LinearLayoutCompat
    private lateinit var checkBox: AppCompatImageView
    private lateinit var userAgreement: AppCompatTextView
    private lateinit var privacyPolicy: AppCompatTextView

    /**
     * The adapter is built over this same list instance, so every change here must be followed by
     * a notify call. The success callback of otherLoginCallback also reads this list to map a
     * channel name back to its id.
     */
    private val channelList: MutableList<OtherLoginChannel> = mutableListOf()
    private val channelAdapter: OtherLoginChannelAdapter = OtherLoginChannelAdapter(channelList)

    /**
     * Set to true in sendCodeSuccess and back to false only in the timer's onFinish. While it is
     * true, taps on getCode are ignored.
     */
    private var isCountDown: Boolean = false

    // 是否同意协议
    private var isAgree: Boolean = false

    /**
     * Used both as the timer's tick period and as the divisor that turns the remaining
     * milliseconds into whole seconds.
     */
    private val countDownInterval = 1000L

    override fun getLayoutIdByString(): String {
        return "sora_fragment_phone"
    }

    override fun initView() {
        close = findViewByStringId("phoneFgClose")
        phoneInput = findViewByStringId("phoneFgPhoneInput")
        codeInput = findViewByStringId("phoneFgPasswordInput")
        getCode = findViewByStringId("phoneFgGetCode")
        loginChannelView = findViewByStringId("phoneFgLoginChannelView")
        loginChannelView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        agreementLayout = findViewByStringId("phoneFgAgreementLayout")
        checkBox = findViewByStringId("phoneFgCheckBox")
        userAgreement = findViewByStringId("phoneFgUserAgreement")
        privacyPolicy = findViewByStringId("phoneFgPrivacyPolicy")
        loginBtn = findViewByStringId("phoneFgLoginBtn")
    }

    override fun loadingData() {
        // The close button is hidden here, but setListener still attaches a back-press handler to
        // it.
        close.visibility = View.GONE
        channelAdapter.setItemClickListener(loginChannelItemClickListener)
        loginChannelView.adapter = channelAdapter
        // 获取渠道
        if (channelList.isEmpty()) {
            mPresenter?.getOtherLoginChannel()
        }
    }

    override fun setListener() {
        findViewByStringId<AppCompatImageView>("phoneFgClose").setOnClickListener {
            getHomeActivity()?.onBackPressed()
        }
        // The checks run in a fixed order: agreement, then phone number, then code. Only the first
        // failing check shows a message, and the presenter is called only when all three pass.
        loginBtn.setOnClickListener {
            if (!isAgree) {
                showMessage(getString("sora_please_agree_protocol"))
                return@setOnClickListener
            }
            val number = getEditString(phoneInput)
            if (number.isBlank()) {
                showMessage(getString("sora_please_input_correct_tel"))
                return@setOnClickListener
            }
            val code = getEditString(codeInput)
            if (code.isBlank()) {
                showMessage(getString("sora_sora_can_not_empty"))
                return@setOnClickListener
            }
            mPresenter?.phoneLogin(number, code)
        }
        getCode.setOnClickListener {
            if (isCountDown) {
                return@setOnClickListener
            }
            val number = getEditString(phoneInput)
            if (number.isBlank()) {
                showMessage(getString("sora_please_input_correct_tel"))
                return@setOnClickListener
            }
            mPresenter?.sendCode(number)
        }
        // Flips the agreement state and swaps the checkbox image to match. The image must be kept
        // in step with isAgree by hand.
        agreementLayout.setOnClickListener {
            isAgree = !isAgree
            if (isAgree) {
                checkBox.setImageResource(getDrawableId("sora_check_box_check"))
            } else {
                checkBox.setImageResource(getDrawableId("sora_check_box_uncheck"))
            }
        }
        userAgreement.setOnClickListener {
            showDialog(getString("sora_user_agreement_url"))
        }
        privacyPolicy.setOnClickListener {
            showDialog(getString("sora_privacy_policy_url"))
        }
    }

    override fun createPresenter(): PhonePresenter {
        return PhonePresenter(this)
    }

    override fun sendCodeSuccess() {
        isCountDown = true
        showMessage(getString("sora_get_code_success"))
        countDownTimer.start()
    }

    /**
     * The old items are removed and reported before the filtered ones are inserted. Only channels
     * whose oType is in RuntimeConfig.supportLoginChannelList are kept. For example, with 2 old
     * items and 3 incoming of which 2 are supported, the code reports removal of 0..2 and then
     * insertion of 0..2.
     */
    override fun getOtherLoginChannel(channelList: List<OtherLoginChannel>) {
        val size = this.channelList.size
        this.channelList.clear()
        channelAdapter.notifyItemRangeRemoved(0, size)
        for (it in channelList) {
            if (RuntimeConfig.supportLoginChannelList.contains(it.oType)) {
                this.channelList.add(it)
            }
        }
        channelAdapter.notifyItemRangeInserted(0, this.channelList.size)
    }

    private fun channelLogin(channel: LoginChannel) {
        OtherLoginUtils.instance.login(requireActivity(), channel, otherLoginCallback)
    }

    /**
     * The token is stored in RuntimeConfig and SignInterceptor before reporting and before any
     * user-info request. When real-name verification is required but not yet done, the code goes
     * to the real-name screen without dispatching LOGIN_SUCCESS or fetching the user.
     */
    override fun loginSuccess(data: LoginData) {
        RuntimeConfig.loginUser.token = data.token
        println("sdk登录完成，准备上报和获取用户详情")
        SignInterceptor.setParam(token = data.token)
        ReportUtils.login(requireContext(), data.userId)
        if (data.needRealName) {
            if (data.realName) {
                println("已经实名，准备回调成功和获取用户详情")
                Taraxacum.dispatchEvent(Topic.LOGIN_SUCCESS, 1, 0, data)
                mPresenter?.getUserInfo()
            }else {
                println("未实名，准备跳转实名")
                getHomeActivity()?.jump2RealNameAuthFragment(data.userId, data.token)
            }
        } else {
            println("不需要实名，准备回调成功和获取用户详情")
            Taraxacum.dispatchEvent(Topic.LOGIN_SUCCESS, 1, 0, data)
            mPresenter?.getUserInfo()
        }
    }

    /**
     * Reached after the presenter's getUserInfo succeeds. The success message is shown here, not
     * when the token arrives.
     */
    override fun getUserInfo(user: SoraUser) {
        showMessage(getString("sora_login_success"))
        getHomeActivity()?.updateUser(user)
    }

    /**
     * Cancelling the timer stops later ticks from writing to getCode after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    /**
     * The same agreement check as the login button. An oType that matches none of the five
     * branches does nothing.
     */
    private val loginChannelItemClickListener = object : OtherLoginChannelAdapter.ItemClickListener {
        override fun onItemClick(channel: OtherLoginChannel) {
            if (!isAgree) {
                showMessage(getString("sora_please_agree_protocol"))
                return
            }
            when (channel.oType) {
                LoginChannel.GOOGLE.channel -> {
                    channelLogin(LoginChannel.GOOGLE)
                }
                LoginChannel.FACEBOOK.channel -> {
                    channelLogin(LoginChannel.FACEBOOK)
                }
                LoginChannel.VISITOR.channel -> {
                    mPresenter?.visitorLogin()
                }
                LoginChannel.ACCOUNT.channel -> {
                    getHomeActivity()?.jump2AccountLoginFragment()
                }
                LoginChannel.TAP_TAP.channel -> {
                    channelLogin(LoginChannel.TAP_TAP)
                }
            }
        }
    }

    /**
     * Pressing OK in the dialog always marks the agreement as accepted and shows the checked
     * image, whatever the state was before. Closing the dialog leaves the state unchanged.
     */
    private fun showDialog(url: String) {
        val dialog = WebDialog(requireContext(), url)
        dialog.setOkText(getString("sora_agree"))
        dialog.setCallback(object : WebDialog.OnDialogCallback {
            override fun onOk() {
                isAgree = true
                checkBox.setImageResource(getDrawableId("sora_check_box_check"))
            }

            override fun onClose() {

            }
        })
        dialog.show()
    }

    private val otherLoginCallback = object : ISoraOtherLogin {
        override fun failed(channel: String, code: Int, msg: String) {
            showMessage(getString("sora_login_failed_retry"))
        }

        override fun cancel(channel: String) {
            showMessage(getString("sora_login_cancel"))
        }

        // Finds the first loaded channel whose oType equals the returned channel name and sends
        // that channel's id with the token data to the presenter. If no channel matches, nothing
        // happens.
        override fun success(channel: String, data: String) {
            for (it in channelList) {
                if (it.oType == channel) {
                    mPresenter?.otherLoginAuth(it.id, data)
                    break
                }
            }
        }

        override fun logout() {

        }

    }

    /**
     * The total is 60500 ms. CountDownTimer's first tick comes right after start with about 60500
     * ms left, and 60500 / 1000 = 60, so the label starts at 60. Later ticks count down by whole
     * seconds through integer division.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(
        60 * 1000L + 500,
        countDownInterval
    ) {
        override fun onTick(millisUntilFinished: Long) {
            val value = millisUntilFinished / countDownInterval
            val text = String.format(getString("sora_s_format"), value.toInt())
            // The text update goes through the view's message queue instead of setting the text
            // directly.
            getCode.post {
                getCode.text = text
            }
        }

        // Clears the flag so getCode accepts taps again, and restores the label.
        override fun onFinish() {
            isCountDown = false
            val text = getString("sora_get_code")
            getCode.post {
                getCode.text = text
            }
        }

    }
}
