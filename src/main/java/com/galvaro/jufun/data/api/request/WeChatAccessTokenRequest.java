package com.galvaro.jufun.data.api.request;

import com.galvaro.jufun.util.Constants;

/**
 * WeChat sns/oauth2/access_token query: the app's WeChat id and secret and the code from the
 * authorization.
 */
public class WeChatAccessTokenRequest {
    private final String appId = Constants.APP_ID;
    private final String secret = Constants.APP_SECRET;
    private final String code;
    private final String grantType = "authorization_code";

    public WeChatAccessTokenRequest(String code) {
        this.code = code;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecret() {
        return secret;
    }

    public String getCode() {
        return code;
    }

    public String getGrantType() {
        return grantType;
    }
}
