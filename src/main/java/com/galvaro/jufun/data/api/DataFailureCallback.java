/*
 * Receives a failed flow's code, message and possibly null content.
 */
package com.galvaro.jufun.data.api;

import android.support.annotation.Nullable;

public interface DataFailureCallback<T> {
    //流程失败回调
    void failure(DataClient.Code code, String message,@Nullable T content);
}
