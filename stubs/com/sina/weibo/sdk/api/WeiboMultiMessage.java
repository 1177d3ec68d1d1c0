// Stand-in for the Sina Weibo Android SDK, v3-era API (not served by any registry: the served
// SDK is the rewritten API): only the members this app calls.
// A message with a text and an image.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
