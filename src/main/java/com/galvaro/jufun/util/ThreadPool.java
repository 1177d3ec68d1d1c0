/*
 * Runs submitted tasks on one process-wide cached thread pool.
 */
package com.galvaro.jufun.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Shared background executor for disk, decode and network work.
 */
public class ThreadPool {

    /**
     * A cached pool creates a thread whenever none is idle and reuses idle ones, so the thread
     * count has no fixed bound.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static <T> Future<T> submit(Callable<T> callable) {
        return EXECUTOR.submit(callable);
    }
}
