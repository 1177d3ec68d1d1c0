package com.galvaro.jufun.data.api;

/**
 * Holds no state, so the one shared instance can be posted any number of times.
 */
final class DismissLostServiceDialogRunnable implements Runnable {
    private static final DismissLostServiceDialogRunnable instance = new DismissLostServiceDialogRunnable();

    private DismissLostServiceDialogRunnable() {}

    public static Runnable create() {
        return instance;
    }

    @Override
    public void run() {
        DataClient._lambda$dismissLostServiceDialog$17();
    }
}
