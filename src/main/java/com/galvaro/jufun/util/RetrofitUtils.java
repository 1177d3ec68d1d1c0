package com.galvaro.jufun.util;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * SSL setup for the Retrofit clients in DataClient.
 */
public class RetrofitUtils {

    /**
     * The platform's default SSL socket factory, with its default trust store.
     */
    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            return SSLContext.getDefault().getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
