package com.galvaro.jufun.data.api;

import java.util.concurrent.Callable;

/**
 * Captures the url, target path and file name so the download runs only when call() is invoked.
 */
final class DownloadFileCallable implements Callable {
    private final String url;
    private final String path;
    private final String name;

    private DownloadFileCallable(String url, String path, String name) {
        this.url = url;
        this.path = path;
        this.name = name;
    }

    public static Callable create(String url, String path, String name) {
        return new DownloadFileCallable(url, path, name);
    }

    /**
     * Any exception from DataClient propagates out of call().
     */
    @Override
    public Object call() throws Exception {
        return DataClient._lambda$downloadFileOnIo$18(url, path, name);
    }
}
