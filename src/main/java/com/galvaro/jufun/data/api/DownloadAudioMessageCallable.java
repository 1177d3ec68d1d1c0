package com.galvaro.jufun.data.api;

import com.galvaro.jufun.data.api.response.Message;

import java.util.concurrent.Callable;

/**
 * Captures the message, destination path and name so the download runs only when call() is
 * invoked.
 */
final class DownloadAudioMessageCallable implements Callable {
    private final Message message;
    private final String path;
    private final String name;

    private DownloadAudioMessageCallable(Message message, String path, String name) {
        this.message = message;
        this.path = path;
        this.name = name;
    }

    public static Callable create(Message message, String path, String name) {
        return new DownloadAudioMessageCallable(message, path, name);
    }

    /**
     * Exceptions thrown by the DataClient handler propagate to whoever calls call().
     */
    @Override
    public Object call() throws Exception {
        return DataClient._lambda$downloadAudioMessageFileOnIo$19(message, path, name);
    }
}
