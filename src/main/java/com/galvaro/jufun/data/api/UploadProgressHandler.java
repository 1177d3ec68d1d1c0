package com.galvaro.jufun.data.api;

import com.qiniu.android.storage.UpProgressHandler;

/**
 * One shared instance, because progress reports carry only the key and percent, with no per-upload
 * state.
 */
final class UploadProgressHandler implements UpProgressHandler {
    private static final UploadProgressHandler instance = new UploadProgressHandler();

    private UploadProgressHandler() {}

    public static UpProgressHandler create() {
        return instance;
    }

    @Override
    public void progress(String key, double percent) {
        DataClient._lambda$null$10(key, percent);
    }
}
