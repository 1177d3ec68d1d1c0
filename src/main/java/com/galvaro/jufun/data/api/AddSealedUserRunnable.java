package com.galvaro.jufun.data.api;

/**
 * Holds no state, so one instance is reused for every run.
 */
final class AddSealedUserRunnable implements Runnable {
    private static final AddSealedUserRunnable instance = new AddSealedUserRunnable();

    private AddSealedUserRunnable() {}

    public static Runnable create() {
        return instance;
    }

    @Override
    public void run() {
        DataClient._lambda$addSealedUser$15();
    }
}
