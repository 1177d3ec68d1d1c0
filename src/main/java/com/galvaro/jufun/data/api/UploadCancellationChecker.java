package com.galvaro.jufun.data.api;

import com.qiniu.android.storage.UpCancellationSignal;

/**
 * Shared instance; DataClient's handler decides whether an upload is cancelled each time Qiniu
 * asks.
 */
final class UploadCancellationChecker implements UpCancellationSignal {
    private static final UploadCancellationChecker instance = new UploadCancellationChecker();

    private UploadCancellationChecker() {}

    public static UpCancellationSignal create() {
        return instance;
    }

    @Override
    public boolean isCancelled() {
        return DataClient._lambda$null$11();
    }
}
