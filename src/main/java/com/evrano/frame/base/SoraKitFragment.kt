/*
 * Base fragment that keeps one shared LoadingDialog up while overlapping requests run, and
 * resolves resources by name string through SoraResourceUtil with the fragment's context.
 * showLoading and hideLoading share requestCount: each show adds one and each hide takes one away,
 * and the dialog is dismissed only once the count drops below 1. For example, show, show, hide
 * leaves the count at 1 and the dialog up, and the next hide brings it to 0 and dismisses it.
 * Subclasses give a layout name through getLayoutIdByString, and getLayoutId turns that name into
 * the id the base class asks for.
 */
package com.evrano.frame.base

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import com.evrano.common.utils.SoraResourceUtil
import com.evrano.frame.view.activity.home.HomeActivity
import com.evrano.frame.weight.dialog.LoadingDialog
import com.evrano.mvp.SoraBaseFragment
import com.evrano.mvp.SoraBasePresenter

/**
 * Description - 所有Fragment的父级
 */
abstract class SoraKitFragment<P : SoraBasePresenter<*>> : SoraBaseFragment<P>() {
    /**
     * loading数量
     */
    private var requestCount = 0

    /**
     * Created on the first showLoading and never set back to null, so later calls reuse the same
     * dialog.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Synchronized so the count and the one-time dialog creation are updated by one caller at a
     * time; the show itself is posted to the UI thread, since dialogs must be shown there.
     */
    @Synchronized
    override fun showLoading() {
        super.showLoading()
        requestCount += 1
        if (loadingDialog == null) {
            // requireContext throws when the fragment is not attached, so showLoading needs an
            // attached fragment.
            loadingDialog = LoadingDialog(requireContext())
        }
        loadingDialog?.let {
            if (!it.isShowing) {
                requireActivity().runOnUiThread(it::show)
            }
        }
    }

    @Synchronized
    override fun hideLoading() {
        super.hideLoading()
        requestCount -= 1
        // Checks for less than 1 rather than equal to 0, so any count at or below zero dismisses
        // the dialog.
        if (requestCount < 1) {
            // Posted even when the dialog is not showing yet, so it follows a show still posted.
            loadingDialog?.let {
                requireActivity().runOnUiThread { loadingDialog?.dismiss() }
            }
        }
    }

    /**
     * Returns null when the host activity is not a HomeActivity; requireActivity throws if the
     * fragment is detached.
     */
    internal fun getHomeActivity(): HomeActivity? {
        return requireActivity() as? HomeActivity
    }


    /**
     * Resolves the id by its name and looks it up in mView; the !! throws when mView is null or no
     * view matches.
     */
    protected open fun <T : View> findViewByStringId(key: String): T {
        return mView?.findViewById(getId(key))!!
    }

    /**
     * A null text gives an empty string rather than null.
     */
    fun <T : EditText> getEditString(view: T): String {
        return view.text?.toString() ?: ""
    }

    fun getMipmap(key: String): Int {
        return SoraResourceUtil.getMipmap(requireContext(), key)
    }

    fun getFont(key: String): Typeface? {
        return SoraResourceUtil.getFont(requireContext(), key)
    }

    fun getFontId(key: String): Int {
        return SoraResourceUtil.getFontId(requireContext(), key)
    }

    fun getMenuId(key: String): Int {
        return SoraResourceUtil.getMenuId(requireContext(), key)
    }

    fun getArray(key: String): Array<String>? {
        return SoraResourceUtil.getArray(requireContext(), key)
    }

    fun getArrayId(key: String): Int {
        return SoraResourceUtil.getArrayId(requireContext(), key)
    }

    fun getAnimId(key: String): Int {
        return SoraResourceUtil.getAnimId(requireContext(), key)
    }

    fun getRawId(key: String): Int {
        return SoraResourceUtil.getRawId(requireContext(), key)
    }

    fun getStyleId(key: String): Int {
        return SoraResourceUtil.getStyleId(requireContext(), key)
    }

    fun getDimenId(key: String): Int {
        return SoraResourceUtil.getDimenId(requireContext(), key)
    }

    fun getLayoutId(key: String): Int {
        return SoraResourceUtil.getLayoutId(requireContext(), key)
    }

    fun getColorId(key: String): Int {
        return SoraResourceUtil.getColorId(requireContext(), key)
    }

    fun getString(key: String): String {
        return SoraResourceUtil.getString(requireContext(), key)
    }

    fun getStringId(key: String): Int {
        return SoraResourceUtil.getStringId(requireContext(), key)
    }

    fun getId(key: String): Int {
        return SoraResourceUtil.getId(requireContext(), key)
    }

    fun getDrawableId(key: String): Int {
        return SoraResourceUtil.getDrawableId(requireContext(), key)
    }

    fun getDrawable(key: String): Drawable? {
        return SoraResourceUtil.getDrawable(requireContext(), key)
    }

    fun getNavigationId(key: String): Int {
        return SoraResourceUtil.getNavigationId(requireContext(), key)
    }

    /**
     * Bridges the base class's int layout id to the subclass's layout name, resolved by
     * getLayoutId(String).
     */
    override fun getLayoutId(): Int {
        return getLayoutId(getLayoutIdByString())
    }

    /**
     * 字符串方式获取布局id
     */
    abstract fun getLayoutIdByString(): String

}
