/*
 * Immutable pair of access token and open id for the query. Both are set in the constructor and
 * read back through getters.
 */
package com.galvaro.jufun.data.api.request;

/**
 * WeChat sns/userinfo query.
 */
public class WeChatUserInfoRequest {
    private final String accessToken;
    private final String openId;

    public WeChatUserInfoRequest(String accessToken, String openId) {
        this.accessToken = accessToken;
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }
}
