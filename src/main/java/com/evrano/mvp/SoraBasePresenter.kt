/*
 * Presenter base that holds a nullable view and a lazily created set of Rx subscriptions.
 * onDestroy drops the view and disposes all subscriptions together.
 */
package com.evrano.mvp

import androidx.lifecycle.LifecycleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * mvp presenter 基类
 */
@Suppress("unused")
open class SoraBasePresenter<V : SoraBaseContract.View> : LifecycleObserver,
    SoraBaseContract.Presenter {

    private var mView: V? = null

    private var compositeDisposable: CompositeDisposable? = null

    constructor(mView: V?) {
        this.mView = mView
    }

    val view: V?
        get() = mView

    /**
     * 添加disposable
     */
    fun addDisposable(disposable: Disposable) {
        // Created on the first add, so a presenter that never subscribes allocates nothing.
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }


    fun viewIsNotEmpty(): Boolean {
        return mView != null
    }

    /**
     * 显示消息，一般为toast
     * @param message 消息
     */
    fun showMessage(message: String) {
        if (viewIsNotEmpty())
            mView!!.showMessage(message)
    }

    /**
     * After this, showMessage does nothing. The composite stays disposed, so RxJava disposes any
     * later addDisposable argument at once.
     */
    override fun onDestroy() {
        this.mView = null
        removeDisposable()
    }

    fun removeDisposable() {
        if (compositeDisposable != null && !compositeDisposable!!.isDisposed) {
            compositeDisposable!!.dispose()
        }
    }
}
