/*
 * Wraps a static String helper of LiveHundredBullGameFragment as an annimon stream Function,
 * reused through one stateless instance.
 */
package com.galvaro.jufun.game.hundredBull;

import com.annimon.stream.function.Function;

final class LiveHundredBullGameFragment$$Lambda$42 implements Function {
    private static final LiveHundredBullGameFragment$$Lambda$42 instance = new LiveHundredBullGameFragment$$Lambda$42();

    private LiveHundredBullGameFragment$$Lambda$42() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // A value that is not a String fails with ClassCastException.
        return LiveHundredBullGameFragment._lambda$onResume$32((String) obj);
    }
}
