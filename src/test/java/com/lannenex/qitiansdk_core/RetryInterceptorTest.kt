package com.lannenex.qitiansdk_core

import com.evrano.standin.SoraServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException

class RetryInterceptorTest {

    /** A client whose first [failures] attempts fail with an I/O error; the attempts it made. */
    private fun call(retries: Int, failures: Int): Int {
        val server = SoraServer.start(0)
        var attempts = 0
        val client = OkHttpClient.Builder()
            .addInterceptor(RetryInterceptor(retries))
            .addInterceptor { chain ->
                attempts++
                if (attempts <= failures) throw IOException("attempt $attempts failed")
                chain.proceed(chain.request())
            }
            .build()
        try {
            client.newCall(Request.Builder().url(server.url() + "/game/game_log").build()).execute().close()
        } finally {
            // Stopping the server in finally frees it even when execute throws.
            server.stop()
        }
        return attempts
    }

    @Test
    fun retriesAnIoFailureUpToItsCount() {
        // Two retries allow three attempts. Two failures then a success give 3 attempts, while
        // three failures use up the retries and the IOException reaches execute.
        assertEquals(3, call(retries = 2, failures = 2))
        assertThrows(IOException::class.java) { call(retries = 2, failures = 3) }
    }
}
