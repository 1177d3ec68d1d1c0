package com.galvaro.jufun.data.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp interceptor that hands each request chain, with the url fixed at creation, to DataClient.
 */
final class RetrofitFirstInterceptor implements Interceptor {
    private final String url;

    private RetrofitFirstInterceptor(String url) {
        this.url = url;
    }

    public static Interceptor create(String url) {
        return new RetrofitFirstInterceptor(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return DataClient._lambda$getRetrofit$0(url, chain);
    }
}
