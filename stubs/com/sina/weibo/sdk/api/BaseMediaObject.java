// Stand-in for the Sina Weibo Android SDK, v3-era API (not served by any registry: the served
// SDK is the rewritten API): only the members this app calls.
// The content of a Weibo message.
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
}
