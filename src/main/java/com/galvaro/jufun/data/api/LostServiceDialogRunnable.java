package com.galvaro.jufun.data.api;

/**
 * Shared stateless Runnable; each run forwards to DataClient's lost-service dialog handler.
 */
final class LostServiceDialogRunnable implements Runnable {
    private static final LostServiceDialogRunnable instance = new LostServiceDialogRunnable();

    private LostServiceDialogRunnable() {}

    public static Runnable create() {
        return instance;
    }

    @Override
    public void run() {
        DataClient._lambda$checkShowLostServiceDialog$14();
    }
}
