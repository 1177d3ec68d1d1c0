/*
 * Captures the fragment and three chip images in a Runnable whose run calls an instance helper on
 * that fragment. The fragment is held by a strong reference, so it stays reachable for as long as
 * this Runnable is reachable.
 */
package com.galvaro.jufun.game.hundredBull;

import android.widget.ImageView;

final class LiveHundredBullGameFragment$$Lambda$36 implements Runnable {
    private final LiveHundredBullGameFragment fragment;
    private final ImageView firstChip;
    private final ImageView secondChip;
    private final ImageView thirdChip;

    private LiveHundredBullGameFragment$$Lambda$36(LiveHundredBullGameFragment liveHundredBullGameFragment,
            ImageView imageView, ImageView imageView2, ImageView imageView3) {
        this.fragment = liveHundredBullGameFragment;
        this.firstChip = imageView;
        this.secondChip = imageView2;
        this.thirdChip = imageView3;
    }

    private static Runnable newInstance(LiveHundredBullGameFragment liveHundredBullGameFragment,
            ImageView imageView, ImageView imageView2, ImageView imageView3) {
        return new LiveHundredBullGameFragment$$Lambda$36(liveHundredBullGameFragment, imageView, imageView2, imageView3);
    }

    public static Runnable lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment, ImageView imageView,
            ImageView imageView2, ImageView imageView3) {
        // Returns a fresh instance per call; a null fragment is accepted here and only fails with
        // NullPointerException once run executes.
        return new LiveHundredBullGameFragment$$Lambda$36(liveHundredBullGameFragment, imageView, imageView2, imageView3);
    }

    @Override
    public void run() {
        // Order matters: the first, second and third images given to the factory are passed as the
        // first, second and third arguments.
        this.fragment._lambda$addChipsToSeat$26(this.firstChip, this.secondChip, this.thirdChip);
    }
}
