/*
 * Describes why an upload failed as one of three kinds. Each kind is built by its own static
 * factory, which fills only the matching field and leaves the other two null. Callers read getKind
 * first to know which getter holds the detail.
 */
package com.galvaro.jufun.data.api;

import com.qiniu.android.http.ResponseInfo;

public class UploadError {

    /**
     * The RETROFIT, QINIU and UNEXPECTED kinds match retrofitError, qiniuError and
     * unexpectedError, in that order.
     */
    protected enum Kind {
        RETROFIT,

        QINIU,

        UNEXPECTED
    }


    private final Kind kind;
    private final String retrofitError;
    private final ResponseInfo responseInfo;
    private final Exception exception;

    /**
     * Private, so only the factories create instances, and the kind always matches the one field
     * that was set.
     */
    private UploadError(Kind kind, String retrofitError, ResponseInfo responseInfo, Exception exception) {
        this.kind = kind;
        this.retrofitError = retrofitError;
        this.responseInfo = responseInfo;
        this.exception = exception;

    }


    public static UploadError retrofitError(String retrofitError) {
        return new UploadError(Kind.RETROFIT, retrofitError, null, null);
    }

    public static UploadError qiniuError(ResponseInfo qiniuError) {
        return new UploadError(Kind.QINIU, null, qiniuError, null);
    }

    public static UploadError unexpectedError(Exception exception) {
        return new UploadError(Kind.UNEXPECTED, null, null, exception);
    }

    /**
     * Set only by unexpectedError; null for the other kinds.
     */
    public Exception getException() {
        return exception;
    }

    /**
     * Set only by qiniuError; null for the other kinds.
     */
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * Set only by retrofitError; null for the other kinds.
     */
    public String getRetrofitError() {
        return retrofitError;
    }

    public Kind getKind() {
        return kind;
    }

}
