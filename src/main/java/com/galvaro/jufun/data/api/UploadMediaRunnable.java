package com.galvaro.jufun.data.api;

/**
 * Captures the file path, upload key and callback so the upload starts only when run() is called.
 */
final class UploadMediaRunnable implements Runnable {
    private final String path;
    private final String key;
    private final UploadCallback callback;

    private UploadMediaRunnable(String path, String key, UploadCallback callback) {
        this.path = path;
        this.key = key;
        this.callback = callback;
    }

    public static Runnable create(String path, String key, UploadCallback callback) {
        return new UploadMediaRunnable(path, key, callback);
    }

    @Override
    public void run() {
        DataClient._lambda$uploadMedia$12(path, key, callback);
    }
}
