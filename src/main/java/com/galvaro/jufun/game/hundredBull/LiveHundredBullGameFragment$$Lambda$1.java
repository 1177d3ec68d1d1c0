/*
 * Click listener that holds one LiveHundredBullGameFragment and hands each click, with the clicked
 * view, to that fragment's _lambda$addListener$0, so the click handling itself lives in the
 * fragment.
 */
package com.galvaro.jufun.game.hundredBull;

import android.view.View;

final /* synthetic */ class LiveHundredBullGameFragment$$Lambda$1 implements View.OnClickListener {
    /**
     * Set once in the constructor and never reassigned, so the listener keeps this fragment
     * reachable for as long as the listener itself is referenced.
     */
    private final LiveHundredBullGameFragment arg$1;

    private LiveHundredBullGameFragment$$Lambda$1(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        this.arg$1 = liveHundredBullGameFragment;
    }

    private static View.OnClickListener get$Lambda(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$1(liveHundredBullGameFragment);
    }

    public static View.OnClickListener lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$1(liveHundredBullGameFragment);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$addListener$0(view);
    }
}
