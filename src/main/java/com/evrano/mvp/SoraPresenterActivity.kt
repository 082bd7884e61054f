/*
 * Base activity that creates its presenter through createPresenter in onCreate. In onDestroy it
 * calls the presenter's onDestroy and drops the reference.
 */
package com.evrano.mvp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class SoraPresenterActivity<P : SoraBasePresenter<*>?> : AppCompatActivity(), SoraBaseContract.View {

    protected var mPresenter: P? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, before a subclass's own onCreate continues.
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
    abstract fun createPresenter(): P


}
