/*
 * Adapts an RxJava Observer to NetworkResult responses and turns each emission or error into
 * onSuccess or a numeric onFailure. onStart runs on subscribe. For each result or error, onFinish
 * runs first, then onSuccess or onFailure. Subclasses must implement onSuccess; the other hooks
 * are optional no-ops.
 */
package com.evrano.frame.observer

import com.google.gson.JsonParseException
import com.evrano.network.NetworkResult
import com.evrano.network.converter.ConvertException
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONException
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException

abstract class DirectObserver<T> : Observer<NetworkResult<T>> {


    override fun onSubscribe(d: Disposable) {
        onStart(d)
    }

    override fun onNext(result: NetworkResult<T>) {
        // onFinish runs before dispatch, so teardown such as hiding a loader happens even when the
        // result is a failure.
        onFinish()
        if (result.isSuccess) {
            onSuccess(result.data)
        } else {
            onFailure(result.code, result.msg)
        }
    }


    /**
     * 自定义异常处理
     */
    override fun onError(e: Throwable) {
        onFinish()
        val msg = e.message
        // Checks run in order and the first match wins; for example, an HTTP 500 arrives as
        // HttpException and maps to code 1002 with the exception's message.
        if (e is HttpException) {
            onFailure(
                BAD_NETWORK,
                msg
            )
        } else if (e is ConnectException || e is UnknownHostException) {
            onFailure(
                CONNECT_ERROR,
                msg
            )
        } else if (e is InterruptedIOException) {
            // SocketTimeoutException is a subclass of InterruptedIOException, so socket timeouts
            // map to 1004.
            onFailure(
                CONNECT_TIMEOUT,
                msg
            )
        } else if (e is JsonParseException || e is JSONException || e is ParseException) {
            onFailure(
                PARSE_ERROR,
                msg
            )
        } else if (e is ConvertException) {
            // ConvertException carries its own code and message, and both are passed through
            // unchanged.
            onFailure(e.code, e.msg)
        } else {
            // Any other throwable maps to 2203, for example an IllegalStateException.
            onFailure(
                UNKNOWN_ERROR,
                e.message
            )
        }
    }

    /**
     * Nothing to do here, because onNext already called onFinish for the single result.
     */
    override fun onComplete() {

    }

    abstract fun onSuccess(t: T)

    /**
     * By default failures are silently dropped unless a subclass overrides this.
     */
    protected open fun onFailure(code: Int, msg: String?) {

    }

    protected open fun onStart(disposable: Disposable) {

    }

    protected open fun onFinish() {

    }


    companion object {
        /**
         * 解析数据失败
         */
        const val PARSE_ERROR = 1001

        /**
         * 网络问题
         */
        const val BAD_NETWORK = 1002

        /**
         * 连接错误
         */
        const val CONNECT_ERROR = 1003

        /**
         * 连接超时
         */
        const val CONNECT_TIMEOUT = 1004

        /**
         * 未知错误
         */
        const val UNKNOWN_ERROR = 2203
    }
}
