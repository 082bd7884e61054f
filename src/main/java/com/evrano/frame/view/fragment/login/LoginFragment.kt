/*
 * Login screen that reads the account and password, hands them to LoginPresenter, and links to
 * registration and password reset. After a successful login it stores the token, sets it on
 * SignInterceptor and reports the login. It then either opens real-name verification, or announces
 * the login and asks for the user profile. The profile arrives in getUserInfo, which passes it to
 * the home activity.
 */
package com.evrano.frame.view.fragment.login

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evrano.frame.base.SoraKitFragment
import com.evrano.frame.constant.Topic
import com.evrano.frame.model.LoginData
import com.evrano.frame.model.SoraUser
import com.evrano.frame.service.ReportUtils
import com.evrano.frame.view.fragment.register.RegisterFragment
import com.evrano.interceptor.SignInterceptor
import com.evrano.notify.Taraxacum
import com.evrano.sdk.config.RuntimeConfig

class LoginFragment : SoraKitFragment<LoginPresenter>(), LoginContract.View {

    private lateinit var close: AppCompatImageView
    private lateinit var accountInput: AppCompatEditText
    private lateinit var passwordInput: AppCompatEditText
    private lateinit var loginBtn: AppCompatButton
    private lateinit var modifyPwd: AppCompatTextView
    private lateinit var register: AppCompatTextView

    override fun getLayoutIdByString(): String {
        return "sora_fragment_login"
    }

    override fun loadingData() {
    }

    override fun initView() {
        close = findViewByStringId("loginFgClose")
        accountInput = findViewByStringId("loginFgEmailInput")
        passwordInput = findViewByStringId("loginFgPasswordInput")
        loginBtn = findViewByStringId("loginFgLoginBtn")
        modifyPwd = findViewByStringId("loginFgModifyPwd")
        register = findViewByStringId("loginFgRegister")
    }


    override fun setListener() {
        close.setOnClickListener { getHomeActivity()?.onBackPressed() }
        // No checks happen here; LoginPresenter validates both values before any request is made.
        loginBtn.setOnClickListener {
            val account = getEditString(accountInput)
            val password = getEditString(passwordInput)
            mPresenter?.accountLogin(account, password)
        }
        register.setOnClickListener {
            val frag = RegisterFragment()
            getHomeActivity()?.switchFragment(to = frag)
        }
        modifyPwd.setOnClickListener {
            getHomeActivity()?.jump2ModifyPwdFragment()
        }
    }

    override fun loginSuccess(data: LoginData) {
        val loginUser = RuntimeConfig.loginUser
        // Saved before getUserInfo is requested, because the presenter copies
        // RuntimeConfig.loginUser.token onto the fetched user.
        loginUser.token = data.token
        println("sdk登录完成，准备上报和获取用户详情")
        SignInterceptor.setParam(token = data.token)
        ReportUtils.login(requireContext(), data.userId)
        // When needRealName is false, or both needRealName and realName are true, the code
        // dispatches LOGIN_SUCCESS and loads the profile. Only needRealName true with realName
        // false skips both and opens real-name verification with the user id and token.
        if (data.needRealName) {
            if (data.realName) {
                Taraxacum.dispatchEvent(Topic.LOGIN_SUCCESS, 1, 0, data)
                mPresenter?.getUserInfo()
            } else {
                val homeAc = getHomeActivity()
                if (homeAc != null) {
                    homeAc.jump2RealNameAuthFragment(data.userId, data.token)
                }
            }
        } else {
            Taraxacum.dispatchEvent(Topic.LOGIN_SUCCESS, 1, 0, data)
            mPresenter?.getUserInfo()
        }
    }

    /**
     * Final step of the login flow, called with the fetched user whose token the presenter has
     * already filled in.
     */
    override fun getUserInfo(user: SoraUser) {
        showMessage(getString("sora_login_success"))
        getHomeActivity()?.updateUser(user)
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }
}
