/*
 * Adapts a static String helper of LiveHundredBullGameFragment to an annimon stream Function,
 * shared as a single instance.
 */
package com.galvaro.jufun.game.hundredBull;

import com.annimon.stream.function.Function;

final class LiveHundredBullGameFragment$$Lambda$43 implements Function {
    private static final LiveHundredBullGameFragment$$Lambda$43 instance = new LiveHundredBullGameFragment$$Lambda$43();

    private LiveHundredBullGameFragment$$Lambda$43() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // Input that is not a String throws ClassCastException before the helper runs.
        return LiveHundredBullGameFragment._lambda$onResume$33((String) obj);
    }
}
