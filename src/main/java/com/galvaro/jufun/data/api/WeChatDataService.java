/*
 * Retrofit interface for WeChat OAuth2 calls: exchanging an authorization code for an access
 * token, refreshing that token, and reading user info with a token and openid. Each call returns
 * an RxJava Observable, and Retrofit sends the request only when that Observable is subscribed.
 */
package com.galvaro.jufun.data.api;

import com.galvaro.jufun.data.api.response.RefreshAccessTokenResponse;
import com.galvaro.jufun.data.api.response.WeChatAccessTokenResponse;
import com.galvaro.jufun.data.api.response.WeChatUserInfoResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths are relative and resolve against the base URL of the Retrofit instance that creates this
 * service. In refreshToken the second argument fills grant_type and the third fills refresh_token,
 * so callers must pass them in that order.
 */
public interface WeChatDataService {

    //获取access_token
    @GET("sns/oauth2/access_token")
    Observable<WeChatAccessTokenResponse> getAccessToken(@Query("appid") String id, @Query("secret") String secret, @Query("code") String code,
                                                         @Query("grant_type") String grantType);

    //刷新access_token
    @GET("sns/oauth2/refresh_token")
    Observable<RefreshAccessTokenResponse> refreshToken(@Query("appid") String appId, @Query("grant_type") String refreshToken,
                                                        @Query("refresh_token") String token);

    //根据access_token获取用户信息
    @GET("sns/userinfo")
    Observable<WeChatUserInfoResponse> getUserInfo(@Query("access_token") String token, @Query("openid") String openId);
}
