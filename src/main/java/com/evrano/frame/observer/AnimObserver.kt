/*
 * Adds view feedback to DirectObserver's callbacks: loading shows on subscribe, hides once a
 * result or error arrives, and any failure message is shown.
 */
package com.evrano.frame.observer

import com.evrano.mvp.SoraBaseContract
import io.reactivex.rxjava3.disposables.Disposable

abstract class AnimObserver<T>(private val view: SoraBaseContract.View?) :
    DirectObserver<T>() {
    override fun onStart(disposable: Disposable) {
        super.onStart(disposable)
        view?.showLoading()
    }

    /**
     * Subclasses that override this must call super, or the loading indicator stays visible.
     */
    open override fun onFinish() {
        super.onFinish()
        view?.hideLoading()
    }

    override fun onFailure(code: Int, msg: String?) {
        super.onFailure(code, msg)
        // A null message is shown as an empty string.
        view?.showMessage(msg ?: "")
    }
}
