/*
 * Stateless Function that casts each input to String and passes it to the fragment's static
 * _lambda$initGameCardInfo$20, returning that method's result.
 */
package com.galvaro.jufun.game.hundredBull;

import com.annimon.stream.function.Function;

final /* synthetic */ class LiveHundredBullGameFragment$$Lambda$30 implements Function {
    /**
     * One shared instance is enough because nothing is captured, and lambdaFactory$ always returns
     * this same object.
     */
    private static final LiveHundredBullGameFragment$$Lambda$30 instance = new LiveHundredBullGameFragment$$Lambda$30();

    private LiveHundredBullGameFragment$$Lambda$30() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // A non-String input throws ClassCastException here, before the fragment method runs.
        return LiveHundredBullGameFragment._lambda$initGameCardInfo$20((String) obj);
    }
}
