/*
 * Fragment counterpart: the presenter is created in the fragment's onCreate, before any view
 * exists. It is released in onDestroy after its own onDestroy runs.
 */
package com.evrano.mvp

import android.os.Bundle
import androidx.fragment.app.Fragment

abstract class SoraPresenterFragment<P : SoraBasePresenter<*>?> : Fragment(), SoraBaseContract.View {

    protected var mPresenter: P? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = createPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mPresenter != null) {
            mPresenter!!.onDestroy()
            mPresenter = null
        }
    }

    /**
     * 创建presenter
     */
    protected abstract fun createPresenter(): P


}
