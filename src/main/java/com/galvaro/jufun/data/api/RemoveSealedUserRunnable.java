package com.galvaro.jufun.data.api;

/**
 * Holds no state, so a single instance is reused for every run.
 */
final class RemoveSealedUserRunnable implements Runnable {
    private static final RemoveSealedUserRunnable instance = new RemoveSealedUserRunnable();

    private RemoveSealedUserRunnable() {}

    public static Runnable create() {
        return instance;
    }

    @Override
    public void run() {
        DataClient._lambda$removeSealedUser$16();
    }
}
