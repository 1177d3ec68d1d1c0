// Stand-in for the Sina Weibo Android SDK, v3-era API (not served by any registry: the served
// SDK is the rewritten API): only the members this app calls.
// A share request handed to the Weibo app through IWeiboShareAPI.sendRequest.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
    public String transaction;
}
