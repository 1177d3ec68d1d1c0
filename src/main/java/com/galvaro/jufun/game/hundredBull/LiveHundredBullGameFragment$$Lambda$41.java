/*
 * Turns a static String-taking helper of LiveHundredBullGameFragment into an annimon stream
 * Function with a single reusable instance.
 */
package com.galvaro.jufun.game.hundredBull;

import com.annimon.stream.function.Function;

final class LiveHundredBullGameFragment$$Lambda$41 implements Function {
    private static final LiveHundredBullGameFragment$$Lambda$41 instance = new LiveHundredBullGameFragment$$Lambda$41();

    private LiveHundredBullGameFragment$$Lambda$41() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // The cast throws ClassCastException for input that is not a String.
        return LiveHundredBullGameFragment._lambda$onResume$31((String) obj);
    }
}
