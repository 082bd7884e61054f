/*
 * Base activity whose onCreate applies the screen orientation, sets the content from a layout id
 * or a user-supplied view, and styles the status bar. It then calls initView, setListener and
 * loadingData in that order. Because super.onCreate creates the presenter first, mPresenter is
 * already set when those three hooks run. It also supplies helpers for reading EditText text,
 * launching activities and showing toasts, and it leaves showLoading and hideLoading empty.
 */
package com.evrano.mvp

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.EditText
import com.evrano.common.utils.SoraTextUtil
import com.evrano.common.weight.SoraToast

/**
 * activity基础类，方便继承
 */
abstract class SoraBaseActivity<P : SoraBasePresenter<*>?> : SoraPresenterActivity<P>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (resources.configuration.orientation != getScreenOrientation()) {
            requestedOrientation = getScreenOrientation()
        }
        // getRootLayout is used only when userLayoutView returns true; otherwise the resource from
        // getLayoutId is inflated.
        if (userLayoutView()) {
            setContentView(getRootLayout())
        } else {
            setContentView(getLayoutId())
        }
        // Passing true turns on the light-status-bar appearance, which draws dark icons on the
        // bar.
        setAndroidNativeLightStatusBar(darkStatusBar())
        if (transparentStatusBar()) {
            // statusBarColor takes effect only when the window draws system bar backgrounds and
            // the translucent-status flag is off.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.TRANSPARENT
        }
        // Runs after setContentView so the hooks can find the views they set up.
        initView()
        setListener()
        loadingData()
    }

    /**
     * From Android R, the insets controller changes only the light-status-bar bit through its
     * mask. Older versions set or clear that single systemUiVisibility bit and keep all other
     * bits.
     */
    private fun setAndroidNativeLightStatusBar(dark: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val rootWindowInsetsController = window.insetsController
            rootWindowInsetsController?.let {
                if (dark) {
                    it.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                } else {
                    it.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            }

        } else {
            val decor = window.decorView
            if (dark) {
                decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }


    /**
     * 设置是否为暗色的状态栏
     *
     * @return 是否为暗色的状态栏
     */
    protected open fun darkStatusBar(): Boolean {
        return false
    }


    /**
     * 设置状态栏是否透明
     */
    protected open fun transparentStatusBar(): Boolean {
        return true
    }

    /**
     * 得到布局
     *
     * @return 布局
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 用户设置view
     *
     * @return 是否用户设置view，默认否(使用layoutId方式)
     */
    protected open fun userLayoutView(): Boolean {
        return false
    }

    /**
     * 用户设置view,使用userLayoutView为true时才生效
     */
    protected open fun getRootLayout(): View? {
        return null
    }

    /**
     * 设置屏幕方向
     */
    protected open fun getScreenOrientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    /**
     * 初始化视图
     */
    protected abstract fun initView()

    /**
     * 加载数据
     */
    protected abstract fun loadingData()

    /**
     * 设置监听器
     */
    protected abstract fun setListener()

    /**
     * Empty defaults; subclasses override these to show or hide their own loading UI.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * 获取EditText文本
     */
    @Suppress("SameParameterValue")
    protected fun <T : EditText?> getEditText(editText: T?): String {
        // Returns an empty string when the view or its text is null.
        var str: String? = ""
        if (editText != null) {
            val editable = editText.text
            str = editable?.toString()
        }
        return str ?: ""
    }


    /**
     * 启动Activity
     *
     * @param activity 发起启动的Activity，及Activity Class
     */
    protected fun launchActivity(activity: Class<out Activity>) {
        launchActivity(activity, null)
    }

    /**
     * 启动Activity
     *
     * @param activity 发起启动的Activity，及Activity Class
     * @param bundle 携带的数据
     */
    protected open fun launchActivity(activity: Class<out Activity>, bundle: Bundle?) {
        // The bundle's extras are copied only when the bundle is non-null.
        val intent = Intent(this, activity)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    override fun showMessage(message: String) {
        showToast(message)
    }

    /**
     * 弹出toast
     *
     * @param message String
     */
    protected open fun showToast(message: String) {
        // Null or blank messages are dropped without showing a toast.
        if (SoraTextUtil.isNullOrBlank(message)) {
            return
        }
        SoraToast.show(this, message)
    }

}
