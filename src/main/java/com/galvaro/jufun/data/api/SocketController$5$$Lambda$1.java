/*
 * Stateless Runnable that calls SocketController$5.checkAppContext when run; one shared instance
 * serves every call.
 */
package com.galvaro.jufun.data.api;

final class SocketController$5$$Lambda$1 implements Runnable {
    private static final SocketController$5$$Lambda$1 instance = new SocketController$5$$Lambda$1();

    private SocketController$5$$Lambda$1() {
    }

    public static Runnable lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() {
        SocketController$5.checkAppContext();
    }
}
