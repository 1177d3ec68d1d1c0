/*
 * Presents a static String helper of LiveHundredBullGameFragment as an annimon stream Function,
 * served from one shared instance.
 */
package com.galvaro.jufun.game.hundredBull;

import com.annimon.stream.function.Function;

final class LiveHundredBullGameFragment$$Lambda$40 implements Function {
    private static final LiveHundredBullGameFragment$$Lambda$40 instance = new LiveHundredBullGameFragment$$Lambda$40();

    private LiveHundredBullGameFragment$$Lambda$40() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // Input that is not a String throws ClassCastException here.
        return LiveHundredBullGameFragment._lambda$onResume$30((String) obj);
    }
}
