/*
 * Success callback that holds an AvatarFragmentPresenter$1 object and a path string. On success it
 * passes the path, with the result cast to UploadPhotoResponse, to that object's
 * _lambda$success$1.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UploadPhotoResponse;

final class AvatarFragmentPresenter$1$$Lambda$1 implements DataSuccessCallback {
    private final AvatarFragmentPresenter$1 arg$1;
    /**
     * The path given at creation is handed back unchanged, so the handler receives it alongside
     * the response.
     */
    private final String arg$2;

    private AvatarFragmentPresenter$1$$Lambda$1(AvatarFragmentPresenter$1 callback, String path) {
        this.arg$1 = callback;
        this.arg$2 = path;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter$1 callback, String path) {
        return new AvatarFragmentPresenter$1$$Lambda$1(callback, path);
    }

    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter$1 callback, String path) {
        return new AvatarFragmentPresenter$1$$Lambda$1(callback, path);
    }

    @Override
    public void success(Object result) {
        // A result that is not an UploadPhotoResponse throws ClassCastException here.
        this.arg$1._lambda$success$1(this.arg$2, (UploadPhotoResponse) result);
    }
}
