package com.galvaro.jufun.data.api;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * Built per upload so the caller's UploadCallback travels with the Qiniu completion; key, info and
 * response pass straight through.
 */
final class UploadCompleteHandler implements UpCompletionHandler {
    private final UploadCallback callback;

    private UploadCompleteHandler(UploadCallback callback) {
        this.callback = callback;
    }

    public static UpCompletionHandler create(UploadCallback callback) {
        return new UploadCompleteHandler(callback);
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        DataClient._lambda$null$9(callback, key, info, response);
    }
}
