// Stand-in for the Easemob (Huanxin) chat SDK 2.x (com.easemob; not served by any registry):
// only the members this app calls.
// The outcome of an asynchronous chat call.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
