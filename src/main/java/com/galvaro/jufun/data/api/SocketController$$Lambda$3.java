/*
 * Runnable that calls SocketController.removeCurrentSealedUserTask when run.
 */
package com.galvaro.jufun.data.api;

final class SocketController$$Lambda$3 implements Runnable {
    /**
     * Nothing is captured, so every lambdaFactory$ call returns this one shared instance.
     */
    private static final SocketController$$Lambda$3 instance = new SocketController$$Lambda$3();

    private SocketController$$Lambda$3() {
    }

    public static Runnable lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() {
        SocketController.removeCurrentSealedUserTask();
    }
}
