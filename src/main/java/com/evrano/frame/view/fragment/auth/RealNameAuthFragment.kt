/*
 * Collects a name and ID number and sends them through the presenter. On success it installs the
 * held token as the logged-in session. Control runs from the submit button to realName, then
 * realNameAuthSuccess, then the presenter's getUserInfo, and finally this view's getUserInfo. That
 * last step shows a message and passes the user to the home activity.
 */
package com.evrano.frame.view.fragment.auth

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.evrano.frame.base.SoraKitFragment
import com.evrano.frame.constant.Topic
import com.evrano.frame.model.LoginData
import com.evrano.frame.model.SoraUser
import com.evrano.interceptor.SignInterceptor
import com.evrano.notify.Taraxacum
import com.evrano.sdk.config.RuntimeConfig

/**
 * userId and token are held in the arguments, so they survive a restore, until verification
 * succeeds, then applied as the logged-in session.
 */
class RealNameAuthFragment() : SoraKitFragment<RealNameAuthPresenter>(), RealNameAuthContract.View {
    /**
     * Constructor for callers; the no-arg primary constructor stays so the system can recreate the
     * fragment and refill these values from the saved arguments.
     */
    constructor(userId: String, token: String) : this() {
        arguments = Bundle().apply {
            putString("userId", userId)
            putString("token", token)
        }
    }

    /**
     * Read from the arguments on each access; with no arguments set, requireArguments throws.
     */
    private val userId get() = requireArguments().getString("userId", "")
    private val token get() = requireArguments().getString("token", "")

    private lateinit var nameInput: AppCompatEditText
    private lateinit var idCardInput: AppCompatEditText
    private lateinit var submitBtn: AppCompatButton

    override fun initView() {
        nameInput = findViewByStringId("realNameAuthFgNameInput")
        idCardInput = findViewByStringId("realNameAuthFgIdCardInput")
        submitBtn = findViewByStringId("realNameAuthFgSubmit")
    }

    override fun setListener() {
        submitBtn.setOnClickListener {
            val name = getEditString(nameInput)
            val idCard = getEditString(idCardInput)
            // Only blank fields are rejected here; no format check is made before the request.
            if (name.isBlank() || idCard.isBlank()) {
                showToast(getString("sora_please_input_correct_id_card_and_name"))
            } else {
                mPresenter?.realName(name, idCard)
            }
        }
    }


    override fun realNameAuthSuccess() {
        RuntimeConfig.loginUser.token = token
        // only the token is set; the other parameters keep their defaults
        SignInterceptor.setParam(token = token)
        val loginData = LoginData(
            token = token, realName = true, userId = userId
        )
        // Login success is broadcast before the user info is fetched, so listeners get the token
        // and userId but not the full profile.
        Taraxacum.dispatchEvent(Topic.LOGIN_SUCCESS, 1, 0, loginData)
        mPresenter?.getUserInfo()
    }

    override fun getUserInfo(user: SoraUser) {
        showMessage(getString("sora_login_success"))
        getHomeActivity()?.updateUser(user)
    }


    override fun loadingData() {

    }


    override fun createPresenter(): RealNameAuthPresenter {
        return RealNameAuthPresenter(this)
    }

    override fun getLayoutIdByString(): String {
        return "sora_fragment_real_name_auth"
    }

}
