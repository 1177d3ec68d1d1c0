/*
 * Defers a static chip-image helper of LiveHundredBullGameFragment into a Runnable, holding only
 * the single ImageView it receives.
 */
package com.galvaro.jufun.game.hundredBull;

import android.widget.ImageView;

final class LiveHundredBullGameFragment$$Lambda$37 implements Runnable {
    private final ImageView chipImageView;

    private LiveHundredBullGameFragment$$Lambda$37(ImageView imageView) {
        this.chipImageView = imageView;
    }

    private static Runnable newInstance(ImageView imageView) {
        return new LiveHundredBullGameFragment$$Lambda$37(imageView);
    }

    public static Runnable lambdaFactory$(ImageView imageView) {
        return new LiveHundredBullGameFragment$$Lambda$37(imageView);
    }

    @Override
    public void run() {
        // No fragment reference is kept, so the helper works on the image alone.
        LiveHundredBullGameFragment._lambda$addChipsToSeat$27(this.chipImageView);
    }
}
