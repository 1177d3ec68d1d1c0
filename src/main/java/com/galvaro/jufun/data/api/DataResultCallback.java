/*
 * Single callback pairing a success result with a coded failure report.
 */
package com.galvaro.jufun.data.api;

public interface DataResultCallback<T> {
    void success(T content);

    void failure(DataClient.Code code, String message, T content);
}
