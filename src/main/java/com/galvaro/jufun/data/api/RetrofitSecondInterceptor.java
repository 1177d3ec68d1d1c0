package com.galvaro.jufun.data.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Same shape as the first interceptor, but it delegates to a different DataClient handler with the
 * same url.
 */
final class RetrofitSecondInterceptor implements Interceptor {
    private final String url;

    private RetrofitSecondInterceptor(String url) {
        this.url = url;
    }

    public static Interceptor create(String url) {
        return new RetrofitSecondInterceptor(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return DataClient._lambda$getRetrofit$1(url, chain);
    }
}
