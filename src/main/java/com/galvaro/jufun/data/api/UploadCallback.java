/*
 * Receives an upload's outcome: success with the typed response, or failure with an UploadError.
 */
package com.galvaro.jufun.data.api;

public interface UploadCallback<T> {
    void success(T response);

    void failure(UploadError error);
}
