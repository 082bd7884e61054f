/*
 * Signs each outgoing OkHttp request with process-wide credentials stored through the companion's
 * setParam. A POST with a body has its JSON rewritten to carry "appid", is signed over that
 * rewritten text, and is resent as JSON. Any other method gets an "appid" query parameter and a
 * signature over empty content. Both paths add the same five headers, and one seconds-based
 * timestamp feeds both the header and the signature.
 */
package com.evrano.interceptor

import com.evrano.common.utils.SoraDateUtil
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

class SignInterceptor : Interceptor {
    /**
     * Shared by every interceptor instance and empty at start, so requests sent before setParam
     * carry empty header values.
     */
    companion object {
        private var algorithm: String = ""
        private var appId: String = ""
        private var secretKey: String = ""
        private var userToken: String = ""

        /**
         * An empty argument leaves the stored value unchanged, so setParam(token = t) replaces
         * only the token and keeps the rest.
         */
        fun setParam(algorithm: String = "", appId: String = "", secretKey: String = "", token: String = "") {
            if (algorithm.isNotEmpty()) {
                this.algorithm = algorithm
            }
            if (appId.isNotEmpty()) {
                this.appId = appId
            }
            if (secretKey.isNotEmpty()) {
                this.secretKey = secretKey
            }
            if (token.isNotEmpty()) {
                this.userToken = token
            }
        }
    }

    private val contentTypeJson = MediaType.parse("application/json; charset=utf-8")
    private val utf8 = StandardCharsets.UTF_8


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Read once so the sign-timestamp header and the value passed to the signer match exactly.
        val stamp = SoraDateUtil.getCurrentTimeMillisBySecond().toString()
        // A POST without a body goes through unsigned and unchanged.
        if (request.method() == "POST") {
            val body = request.body()
            if (body != null) {
                val bodyString = getSignBody(body)
                val inputString = inputAppId(bodyString)
                val signature = SoraSignUtils.sign(
                    algorithm, stamp, appId, inputString, secretKey
                )
                // Replaces the original body, so the server receives exactly the text that was
                // signed, sent with a JSON content type.
                val requestBody = RequestBody.create(contentTypeJson, inputString)
                val newBuilder = request.newBuilder()
                newBuilder.header("sign-algorithm", algorithm)
                newBuilder.header("sign-appid", appId)
                newBuilder.header("sign-timestamp", stamp)
                newBuilder.header("sign-signature", signature)
                newBuilder.header("Authorization", userToken)
                newBuilder.post(requestBody)
                request = newBuilder.build()
            }
        } else {
            val urlBuilder = request.url().newBuilder()
            urlBuilder.addEncodedQueryParameter("appid", appId)
            val signature = SoraSignUtils.sign(
                algorithm, stamp, appId, "", secretKey
            )
            val newBuilder = request.newBuilder()
            newBuilder.header("sign-algorithm", algorithm)
            newBuilder.header("sign-appid", appId)
            newBuilder.header("sign-timestamp", stamp)
            newBuilder.header("sign-signature", signature)
            newBuilder.header("Authorization", userToken)
            newBuilder.url(urlBuilder.build())
            request = newBuilder.build()
        }
        return chain.proceed(request)
    }

    /**
     * Gets the body text by writing it into a buffer and decoding it with the body's declared
     * charset, or UTF-8 when none is declared. Returns an empty string when the body has no
     * content type or writing throws.
     */
    private fun getSignBody(requestBody: RequestBody?): String {
        val buffer = Buffer()
        var string = ""
        try {
            requestBody?.writeTo(buffer)
            val charset = utf8
            val type = requestBody?.contentType()
            string = type?.charset(charset)?.let { buffer.readString(it) } ?: ""
            buffer.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return string

    }

    /**
     * Adds or overwrites the top-level "appid" key and serializes the object again, so the
     * returned text, not the original body, is what gets signed.
     */
    private fun inputAppId(bodyString: String): String {
        val jsonObject = JSONObject(bodyString)
        jsonObject.put("appid", appId)
        return jsonObject.toString()
    }

}
