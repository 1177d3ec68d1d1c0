/*
 * Runnable that captures one int and passes it to SocketController.updateSealedUserTask when run.
 */
package com.galvaro.jufun.data.api;

final class SocketController$$Lambda$2 implements Runnable {
    private final int value;

    private SocketController$$Lambda$2(int value) {
        this.value = value;
    }

    private static Runnable get$Lambda(int value) {
        return new SocketController$$Lambda$2(value);
    }

    /**
     * The int is copied at creation, so the run uses the value given here even if the source
     * changes later.
     */
    public static Runnable lambdaFactory$(int value) {
        return new SocketController$$Lambda$2(value);
    }

    @Override
    public void run() {
        SocketController.updateSealedUserTask(this.value);
    }
}
