package com.galvaro.jufun.data.api.response;

/**
 * Weibo users/show.json result; the public fields carry Weibo's own key names.
 */
public class WeiboUserInfoResponse {
    public String id;
    public String screen_name;
    public String avatar_large;
    public String gender;
    public boolean verified;
    public String verified_reason;
}
