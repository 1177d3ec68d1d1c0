/*
 * Exposes a static String-taking helper of LiveHundredBullGameFragment as an annimon stream
 * Function, reused as a single instance.
 */
package com.galvaro.jufun.game.hundredBull;

import com.annimon.stream.function.Function;

final class LiveHundredBullGameFragment$$Lambda$32 implements Function {
    private static final LiveHundredBullGameFragment$$Lambda$32 instance = new LiveHundredBullGameFragment$$Lambda$32();

    private LiveHundredBullGameFragment$$Lambda$32() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // Input that is not a String fails with ClassCastException before the helper runs.
        return LiveHundredBullGameFragment._lambda$initGameCardInfo$22((String) obj);
    }
}
