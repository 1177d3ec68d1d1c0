/*
 * Adapts the item-click callback of LiveHundredBullSeatListAdapter to the fragment. Each seat
 * click is handed, with its view and Integer value, to the fragment's updateCheckedSeatData, so
 * the selection handling stays in the fragment.
 */
package com.galvaro.jufun.game.hundredBull;

import android.view.View;

import com.galvaro.jufun.view.adapter.LiveHundredBullSeatListAdapter;

/**
 * Implements the adapter's own listener interface rather than View.OnClickListener, so it receives
 * the seat value that the adapter supplies alongside the view.
 */
final /* synthetic */ class LiveHundredBullGameFragment$$Lambda$19 implements LiveHundredBullSeatListAdapter.OnRecyclerViewItemClickListener {
    private final LiveHundredBullGameFragment arg$1;

    private LiveHundredBullGameFragment$$Lambda$19(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        this.arg$1 = liveHundredBullGameFragment;
    }

    private static LiveHundredBullSeatListAdapter.OnRecyclerViewItemClickListener get$Lambda(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$19(liveHundredBullGameFragment);
    }

    public static LiveHundredBullSeatListAdapter.OnRecyclerViewItemClickListener lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$19(liveHundredBullGameFragment);
    }

    @Override
    public void onSeatItemClick(View view, Integer num) {
        // The Integer is passed on without unboxing, so a null value reaches updateCheckedSeatData
        // unchanged.
        this.arg$1.updateCheckedSeatData(view, num);
    }
}
