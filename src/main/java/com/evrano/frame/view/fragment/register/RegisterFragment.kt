/*
 * Register screen that reads the account and password fields. Its two buttons ask
 * RegisterPresenter either to register only or to register and sign in. Plain registration ends by
 * showing a message and going back. Register-and-login stores the token, then either hands off to
 * real-name auth or announces login and fetches the user. That fetch in turn updates the home
 * activity.
 */
package com.evrano.frame.view.fragment.register

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.evrano.frame.base.SoraKitFragment
import com.evrano.frame.constant.Topic
import com.evrano.frame.model.LoginData
import com.evrano.frame.model.SoraUser
import com.evrano.interceptor.SignInterceptor
import com.evrano.notify.Taraxacum
import com.evrano.sdk.config.RuntimeConfig

class RegisterFragment: SoraKitFragment<RegisterPresenter>(), RegisterContract.View {
    private lateinit var close: AppCompatImageView
    private lateinit var accountInput: AppCompatEditText
    private lateinit var passwordInput: AppCompatEditText
    private lateinit var registerBtn: AppCompatButton
    private lateinit var registerAndLoginBtn: AppCompatButton

    override fun createPresenter() = RegisterPresenter(this)

    override fun loadingData() {

    }

    override fun getLayoutIdByString() = "sora_fragment_register"

    /**
     * Views are looked up by string names, so each name must exist in the layout named by
     * getLayoutIdByString.
     */
    override fun initView() {
        close = findViewByStringId("registerFgClose")
        accountInput = findViewByStringId("registerFgAccountInput")
        passwordInput = findViewByStringId("registerFgPasswordInput")
        registerBtn = findViewByStringId("registerFgRegisterBtn")
        registerAndLoginBtn = findViewByStringId("registerFgRegAndLoginBtn")
    }

    override fun setListener() {
        close.setOnClickListener { getHomeActivity()?.onBackPressed() }
        registerBtn.setOnClickListener { registerOrLogin(false) }
        registerAndLoginBtn.setOnClickListener { registerOrLogin(true) }
    }

    /**
     * login true routes to registerAndLogin and false to register; validation of both fields is
     * left to the presenter.
     */
    private fun registerOrLogin(login: Boolean) {
        val password = getEditString(passwordInput)
        val account = getEditString(accountInput)
        if (login) {
            mPresenter?.registerAndLogin(account, password)
        } else {
            mPresenter?.register(account, password)
        }
    }

    override fun registerSuccess() {
        showMessage(getString("sora_register_success"))
        getHomeActivity()?.onBackPressed()
    }

    override fun registerAndLogin(data: LoginData) {
        // The token is stored in RuntimeConfig and SignInterceptor before branching, so every path
        // sees it. This includes getUserInfo, whose presenter copies RuntimeConfig's token into
        // the returned user.
        RuntimeConfig.loginUser.token = data.token
        SignInterceptor.setParam(token = data.token)
        // Only needRealName true with realName false goes to real-name auth. needRealName false,
        // or both flags true, dispatches LOGIN_SUCCESS and fetches the user.
        if (data.needRealName) {
            if (data.realName) {
                Taraxacum.dispatchEvent(Topic.LOGIN_SUCCESS, 1, 0, data)
                mPresenter?.getUserInfo()
            } else {
                getHomeActivity()?.jump2RealNameAuthFragment(data.userId, data.token)
            }
        } else {
            Taraxacum.dispatchEvent(Topic.LOGIN_SUCCESS, 1, 0, data)
            mPresenter?.getUserInfo()
        }
    }

    override fun getUserInfo(user: SoraUser) {
        showMessage(getString("sora_login_success"))
        getHomeActivity()?.updateUser(user)
    }
}
