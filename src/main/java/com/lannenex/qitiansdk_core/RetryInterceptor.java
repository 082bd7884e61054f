/*
 * OkHttp interceptor that repeats a request after an IOException, up to a fixed number of extra
 * attempts. After the last allowed attempt it rethrows the final exception.
 */
package com.lannenex.qitiansdk_core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {

    private final int retryCount;

    public RetryInterceptor(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int executedCount = 0;

        // 初始请求不计入重试
        while (true) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                // With retryCount 2, the first two failures raise the count to 1 and 2 and loop
                // again. The third failure makes it 3 > 2 and rethrows, so at most three attempts
                // run; with 0, the first failure is rethrown.
                executedCount++;
                if (executedCount > retryCount) {
                    throw e;
                }
                // 通过复制构造新的Request（注意：GET请求可能不需要复制body）
                request = request.newBuilder().build();
            }
        }
    }
}
