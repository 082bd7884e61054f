/*
 * Hosts the login and payment screens as fragments, choosing one from the intent extras. For login
 * with a saved token, the presenter fetches user info: success logs the user in, dispatches
 * LOGIN_SUCCESS and finishes, while failure or a missing token shows the phone login fragment. For
 * payment, the CreateDevOrder from the extras is handed to PayFragment. The activity listens for
 * PAY_SUCCESS and PAY_FAILED between initView and onDestroy and closes on either one. Back
 * navigation is ignored while real-name authentication is shown.
 */
package com.evrano.frame.view.activity.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.evrano.common.utils.SoraTextUtil
import com.evrano.frame.base.SoraKitActivity
import com.evrano.frame.constant.OpenType
import com.evrano.frame.constant.SPKey
import com.evrano.frame.constant.Topic
import com.evrano.frame.model.CreateDevOrder
import com.evrano.frame.model.LoginData
import com.evrano.frame.model.SoraUser
import com.evrano.frame.service.login.OtherLoginUtils
import com.evrano.frame.view.fragment.auth.RealNameAuthFragment
import com.evrano.frame.view.fragment.email.EmailModifyPwdFragment
import com.evrano.frame.view.fragment.login.LoginFragment
import com.evrano.frame.view.fragment.modify.ModifyPwdFragment
import com.evrano.frame.view.fragment.pay.PayFragment
import com.evrano.frame.view.fragment.phone.PhoneFragment
import com.evrano.interceptor.SignInterceptor
import com.evrano.notify.ILandingListener
import com.evrano.notify.Taraxacum
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.utils.SpUtils

internal class HomeActivity : SoraKitActivity<HomePresenter>(), HomeContract.HomeView, ILandingListener {

    override fun createPresenter(): HomePresenter = HomePresenter(this)

    override fun getLayoutIdByString() = "sora_activity_home"

    /**
     * Kept as one instance because both the no-token path and getUserInfoFailed show it.
     */
    private val loginFragment = PhoneFragment()
    private val payFragment = PayFragment()

    private val modifyPwdFragment = ModifyPwdFragment()

    override fun initView() {
        // Registration is paired with the unregister call in onDestroy, so events stop reaching a
        // destroyed activity.
        Taraxacum.registerLandingListener(
            this,
            Topic.PAY_SUCCESS,
            Topic.PAY_FAILED
        )
        println("HomeActivity 创建")
    }

    override fun loadingData() {
        val param = intent.extras
        param?.let {
            // A missing openType means login. With no extras at all nothing is shown. Unknown
            // types close the activity.
            when (it.getInt(OpenType.TYPE, OpenType.LOGIN)) {
                OpenType.LOGIN -> {
                    val token =
                        SpUtils.getString(this, SPKey.USER_TOKEN)
                    // The token is given to SignInterceptor before any request, even when it is
                    // blank.
                    SignInterceptor.setParam(token = token)
                    if (SoraTextUtil.isNullOrBlank(token)) {
                        this.switchFragment(to = loginFragment)
                    } else {
                        // The presenter later copies this token into the fetched user, so it must
                        // be set before getUserInfo.
                        RuntimeConfig.loginUser.token = token
                        mPresenter?.getUserInfo()
                    }
                }

                OpenType.PAY -> {
                    val bundle = Bundle()
                    // API 33 and above use the typed getParcelable, and older versions use the
                    // deprecated form; a missing order puts null into the bundle.
                    val devOrder =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelable("data", CreateDevOrder::class.java)
                        } else {
                            @Suppress("DEPRECATION") it.getParcelable<CreateDevOrder>("data")
                        }
                    bundle.putParcelable("data", devOrder)
                    payFragment.arguments = bundle
                    this.switchFragment(to = payFragment)
                }

                else -> finish()
            }
        }
    }

    override fun setListener() {

    }

    override fun onDestroy() {
        Taraxacum.unregisterLandingListener(
            this,
            Topic.PAY_SUCCESS,
            Topic.PAY_FAILED
        )
        super.onDestroy()
    }

    //跳转到修改密码
    fun jump2ModifyPwdFragment() {
        // Each jump builds a new fragment instance, unlike the stored loginFragment and
        // payFragment.
        this.switchFragment(to = ModifyPwdFragment())
    }

    //跳转到邮箱修改密码
    fun jump2EmailModifyPwdFragment() {
        this.switchFragment(to = EmailModifyPwdFragment())
    }

    //跳转到手机登录
    fun jump2PhoneLoginFragment() {
        this.switchFragment(to = PhoneFragment())
    }

    //跳转到账号登录
    fun jump2AccountLoginFragment() {
        this.switchFragment(
            to = LoginFragment()
        )
    }

    //跳转到提交实名认证
    fun jump2RealNameAuthFragment(userId: String, token: String) {
        this.switchFragment(
            to = RealNameAuthFragment(userId, token)
        )
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        // With an empty back stack the default back handling always runs.
        return if (fm.backStackEntryCount > 0) {
            val backStackName = fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name
            // Back is swallowed when the homeAcContent container shows RealNameAuthFragment or the
            // top back stack entry is named "RealNameAuthFragment".
            if(fm.findFragmentById(getId("homeAcContent")) is RealNameAuthFragment || backStackName == "RealNameAuthFragment") {
                return
            }
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun getUserInfo(user: SoraUser) {
        // finish inside updateUser only requests closing, so the LOGIN_SUCCESS event below is
        // still dispatched.
        showMessage(getString("sora_login_success"))
        updateUser(user)
        // realName is true when the user's realName is not blank; e.g. "" or "  " gives false.
        val data = if (user.realName.isNotBlank()) {
            //已经实名
            LoginData(user.token, realName = true, userId = user.userId)
        } else {
            //未实名
            LoginData(user.token, realName = false, userId = user.userId)
        }
        // Sent with message code 1 and param 0, carrying the LoginData.
        Taraxacum.dispatchEvent(Topic.LOGIN_SUCCESS, 1, 0, data)
    }

    override fun getUserInfoFailed() {
        this.switchFragment(to = loginFragment)
    }

    fun updateUser(data: SoraUser) {
        RuntimeConfig.loginUser.login(data)
        // Posted to the UI thread so callers on other threads can use it.
        runOnUiThread { finish() }
    }

    /**
     * PayUtils' callback dispatches these topics, and either result closes the activity.
     */
    override fun onLanding(msgTopic: String, msgCode: Int, param: Int, data: Any?) {
        when (msgTopic) {
            Topic.PAY_SUCCESS -> {
                runOnUiThread { finish() }
            }

            Topic.PAY_FAILED -> {
                runOnUiThread { finish() }
            }

            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to OtherLoginUtils after the default handling.
        OtherLoginUtils.instance.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun getScreenOrientation(): Int {
        // Orientation comes from the SDK's init config rather than a fixed value.
        return RuntimeConfig.initConfig.orientation
    }
}
