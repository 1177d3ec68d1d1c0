package com.galvaro.jufun.data.api;

/**
 * Keeps the local path so it reaches DataClient with the result; the result must be an Integer or
 * the cast fails.
 */
final class UploadPhotoCallback implements DataSuccessCallback {
    private final DataSuccessCallback callback;
    private final String path;

    private UploadPhotoCallback(DataSuccessCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    public static DataSuccessCallback create(DataSuccessCallback callback, String path) {
        return new UploadPhotoCallback(callback, path);
    }

    @Override
    public void success(Object object) {
        DataClient._lambda$uploadPhoto$7(callback, path, (Integer) object);
    }
}
