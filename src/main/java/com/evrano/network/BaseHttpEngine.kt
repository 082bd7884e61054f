package com.evrano.network

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Retrofit service of type T on getHost(), or on the server that the system property
 * SERVER_URL_PROPERTY names; requests run on the IO scheduler and their results are observed on
 * the main thread.
 */
abstract class BaseHttpEngine<T>(private val serviceClass: Class<T>) {

    companion object {
        private const val RETRY_COUNT = 3L
        const val SERVER_URL_PROPERTY = "sora.server.url"
    }

    private var host: String? = null
    private var cachedService: T? = null

    abstract fun getHost(): String

    open fun addInterceptor(builder: OkHttpClient.Builder) {
    }

    /**
     * Built again when the host changes.
     */
    val service: T
        @Synchronized get() {
            val current = System.getProperty(SERVER_URL_PROPERTY) ?: getHost()
            if (cachedService == null || host != current) {
                val builder = OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                addInterceptor(builder)
                cachedService = Retrofit.Builder()
                    .baseUrl(current)
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(serviceClass)
                host = current
            }
            return cachedService!!
        }

    /**
     * Retries an I/O failure up to three times.
     */
    fun <R> request(observable: Observable<NetworkResult<R>>, observer: Observer<in NetworkResult<R>>) {
        observable.subscribeOn(Schedulers.io())
            .retry(RETRY_COUNT) { it is IOException }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun <R> requestDoNotRetry(observable: Observable<NetworkResult<R>>, observer: Observer<in NetworkResult<R>>) {
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
