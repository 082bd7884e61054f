/*
 * A base activity for screens whose layout and views are found by string keys through
 * SoraResourceUtil. It adds a shared loading dialog, fragment switching and back handling on top
 * of SoraBaseActivity. Subclasses supply getLayoutIdByString, which getLayoutId turns into a
 * layout resource id. showLoading and hideLoading keep a count of pending requests, so the dialog
 * closes only when the count drops below one; both methods are synchronized and post the dialog
 * work to the UI thread. switchFragment adds each switch to the back stack, and onBackPressed
 * either pops that stack or finishes the activity.
 */
package com.evrano.frame.base

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.evrano.common.utils.SoraResourceUtil
import com.evrano.frame.weight.dialog.LoadingDialog
import com.evrano.mvp.SoraBaseActivity
import com.evrano.mvp.SoraBasePresenter

abstract class SoraKitActivity<P : SoraBasePresenter<*>> : SoraBaseActivity<P>() {
    /**
     * Created on the first showLoading call and reused after that.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * The last fragment passed to switchFragment; it is used only to skip switching to the same
     * instance again.
     */
    private var currentFragment: Fragment? = null

    /**
     * Each show adds one and each hide takes one away; e.g. two shows and one hide leave 1, and
     * the dialog stays up.
     */
    private var requestCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lay the content out under the display cutout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
            // These flags let the content draw behind the status bar while insets stay stable.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    @Synchronized
    override fun showLoading() {
        super.showLoading()
        requestCount++

        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.let {
            // isShowing is checked on the calling thread, before the posted show has run.
            if (!it.isShowing) {
                runOnUiThread {
                    it.show()
                }
            }
        }
    }

    @Synchronized
    override fun hideLoading() {
        super.hideLoading()
        requestCount--

        // Dismissing is posted even when the dialog is not showing yet, so it follows a show that
        // is still posted.
        if (requestCount < 1 && loadingDialog != null) {
            runOnUiThread {
                loadingDialog?.dismiss()
            }
        }
    }

    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        fragments.iterator().let { iterator ->
            while (iterator.hasNext()) {
                val fragment = iterator.next()
                if (fragment !is SoraKitFragment<*>) {
                    iterator.remove()
                }
            }
        }

        // With one or no back stack entry the activity finishes instead of popping, so the first
        // fragment shown by switchFragment is never popped to leave an empty container.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun getLayoutId(): Int {
        return getLayoutId(getLayoutIdByString())
    }

    abstract fun getLayoutIdByString(): String

    protected open fun <T : View> findViewByStringId(key: String): T {
        // The !! throws if the key names no view in the current layout.
        return findViewById<T>(getId(key))!!
    }

    /**
     * Returns an empty string when the view's text is null.
     */
    fun <T : EditText> getEditString(view: T): String {
        return if (view.text != null) {
            view.text.toString()
        } else {
            ""
        }
    }

    fun switchFragment(contentLayoutId: String = "homeAcContent", to: Fragment) {
        // Calling again with the instance already shown adds no back stack entry.
        if (currentFragment == to) return

        supportFragmentManager.beginTransaction()
            .replace(getId(contentLayoutId), to)
            .addToBackStack(to.javaClass.simpleName)
            .commit()
        currentFragment = to

        supportFragmentManager.executePendingTransactions()
    }

    /**
     * This helper and the ones below pass this activity as the context, together with the key, to
     * SoraResourceUtil.
     */
    fun getMipmap(key: String) = SoraResourceUtil.getMipmap(this, key)

    fun getFont(key: String) = SoraResourceUtil.getFont(this, key)

    fun getFontId(key: String) = SoraResourceUtil.getFontId(this, key)

    fun getMenuId(key: String) = SoraResourceUtil.getMenuId(this, key)

    fun getArray(key: String) = SoraResourceUtil.getArray(this, key)

    fun getArrayId(key: String) = SoraResourceUtil.getArrayId(this, key)

    fun getAnimId(key: String) = SoraResourceUtil.getAnimId(this, key)

    fun getRawId(key: String) = SoraResourceUtil.getRawId(this, key)

    fun getStyleId(key: String) = SoraResourceUtil.getStyleId(this, key)

    fun getDimenId(key: String) = SoraResourceUtil.getDimenId(this, key)

    fun getLayoutId(key: String) = SoraResourceUtil.getLayoutId(this, key)

    fun getColorId(key: String) = SoraResourceUtil.getColorId(this, key)

    fun getString(key: String) = SoraResourceUtil.getString(this, key)

    fun getStringId(key: String) = SoraResourceUtil.getStringId(this, key)

    fun getId(key: String) = SoraResourceUtil.getId(this, key)

    fun getDrawableId(key: String) = SoraResourceUtil.getDrawableId(this, key)

    fun getDrawable(key: String) = SoraResourceUtil.getDrawable(this, key)

    fun getNavigationId(key: String) = SoraResourceUtil.getNavigationId(this, key)
}
