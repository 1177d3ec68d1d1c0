/*
 * Retrofit interface for two Weibo calls: a GET that reads user info by access token and uid, and
 * a form-encoded POST that publishes a status text.
 */
package com.galvaro.jufun.data.api;

import com.galvaro.jufun.data.api.response.WeiboStatusResponse;
import com.galvaro.jufun.data.api.response.WeiboUserInfoResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface WeiboDataService {

    String ACCESS_TOKEN = "access_token";
    String UID = "uid";
    String STATUS = "status";

    //获取用户信息
    @GET("users/show.json")
    Observable<WeiboUserInfoResponse> getUserInfo(@Query(ACCESS_TOKEN) String accessToken, @Query(UID) String uid);

    //发微博状态
    @FormUrlEncoded
    @POST("statuses/update.json")
    Observable<WeiboStatusResponse> updateWeiboStatuses(@Field(ACCESS_TOKEN) String accessToken, @Field(STATUS) String status);
}
