// Stand-in for saf-logging-interceptor: hands on to OkHttp's HttpLoggingInterceptor, logging
// whole requests and answers to standard output.
package com.safframework.http.interceptor;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class AndroidLoggingInterceptor {
    public static Interceptor build() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> System.out.println("OkHttp " + message));
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
