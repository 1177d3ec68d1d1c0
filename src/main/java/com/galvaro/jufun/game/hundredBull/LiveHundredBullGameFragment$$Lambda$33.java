/*
 * Adapts a static String helper of LiveHundredBullGameFragment to an annimon stream Function,
 * backed by one shared stateless instance.
 */
package com.galvaro.jufun.game.hundredBull;

import com.annimon.stream.function.Function;

final class LiveHundredBullGameFragment$$Lambda$33 implements Function {
    private static final LiveHundredBullGameFragment$$Lambda$33 instance = new LiveHundredBullGameFragment$$Lambda$33();

    private LiveHundredBullGameFragment$$Lambda$33() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // The cast rejects input that is not a String with ClassCastException.
        return LiveHundredBullGameFragment._lambda$initGameCardInfo$23((String) obj);
    }
}
