package com.evrano.mvp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.evrano.common.utils.SoraTextUtil
import com.evrano.common.weight.SoraToast

/**
 * MVP Fragment基类，简化代码
 */
abstract class SoraBaseFragment<P : SoraBasePresenter<*>?> : SoraPresenterFragment<P>() {

    protected open var mActivity: FragmentActivity? = null

    /**
     * Lives as long as this fragment instance, so one-time setup runs once even when the cached
     * view is reused.
     */
    private var isDataLoaded = false

    protected var mView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the view inflated earlier, so state set up during the first onViewCreated still
        // applies.
        if (mView != null) {
            return mView
        }
        // 用户设置的view不缓存，只缓存通过layoutId加载的view
        return if (userLayoutView()) {
            getRootLayout()
        } else {
            mView = inflater.inflate(getLayoutId(), container, false)
            mView
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView, setListener and loadingData run on the first view creation of this instance,
        // and again for every fresh view that is not the cached one (a user-set root layout).
        if (!isDataLoaded || view !== mView) {
            initView()
            setListener()
            loadingData()
            isDataLoaded = true
        }
        // Runs on every view creation, including returns with the cached view.
        loadingDataEveryTimeTheViewBound()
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
     * 每次view和data绑定时都调用
     */
    protected open fun loadingDataEveryTimeTheViewBound() {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * 获取EditText文本
     */
    @Suppress("SameParameterValue")
    protected fun <T : EditText?> getEditText(editText: T?): String {
        // Returns empty text for a null EditText or null text.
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
        val intent = Intent(context, activity)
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
        if (SoraTextUtil.isNullOrBlank(message)) {
            return
        }
        // Skipped when the fragment is detached and context is null.
        context?.let {
            SoraToast.show(it, message)
        }
    }

}
