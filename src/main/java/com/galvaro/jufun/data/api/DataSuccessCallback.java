/*
 * Receives the content of a logically successful result, which may be null.
 */
package com.galvaro.jufun.data.api;

import android.support.annotation.Nullable;

public interface DataSuccessCallback<T> {
    //逻辑成功回调
    void success(@Nullable T content);
}
