/*
 * Wraps a static String helper of LiveHundredBullGameFragment as an annimon stream Function, with
 * one shared stateless instance.
 */
package com.galvaro.jufun.game.hundredBull;

import com.annimon.stream.function.Function;

final class LiveHundredBullGameFragment$$Lambda$31 implements Function {
    private static final LiveHundredBullGameFragment$$Lambda$31 instance = new LiveHundredBullGameFragment$$Lambda$31();

    private LiveHundredBullGameFragment$$Lambda$31() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // Input that is not a String throws ClassCastException here.
        return LiveHundredBullGameFragment._lambda$initGameCardInfo$21((String) obj);
    }
}
