/*
 * Bundles a seat view, a chip image and layout parameters into a Runnable that passes them to a
 * static helper of LiveHundredBullGameFragment. The references are held as given and read only
 * when run executes, so later changes to those objects are what the helper sees.
 */
package com.galvaro.jufun.game.hundredBull;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvaro.jufun.view.customview.HundredBullSeatItemView;

final class LiveHundredBullGameFragment$$Lambda$35 implements Runnable {
    private final HundredBullSeatItemView seatItemView;
    private final ImageView chipImageView;
    private final RelativeLayout.LayoutParams layoutParams;

    private LiveHundredBullGameFragment$$Lambda$35(HundredBullSeatItemView hundredBullSeatItemView, ImageView imageView,
            RelativeLayout.LayoutParams layoutParams) {
        this.seatItemView = hundredBullSeatItemView;
        this.chipImageView = imageView;
        this.layoutParams = layoutParams;
    }

    private static Runnable newInstance(HundredBullSeatItemView hundredBullSeatItemView, ImageView imageView,
            RelativeLayout.LayoutParams layoutParams) {
        return new LiveHundredBullGameFragment$$Lambda$35(hundredBullSeatItemView, imageView, layoutParams);
    }

    public static Runnable lambdaFactory$(HundredBullSeatItemView hundredBullSeatItemView, ImageView imageView,
            RelativeLayout.LayoutParams layoutParams) {
        // Each call yields a distinct instance tied to the three objects passed, so Runnables
        // built for different chips never share state.
        return new LiveHundredBullGameFragment$$Lambda$35(hundredBullSeatItemView, imageView, layoutParams);
    }

    @Override
    public void run() {
        // Arguments arrive in the same order the factory took them: seat view, chip image, layout
        // parameters.
        LiveHundredBullGameFragment._lambda$addChipsToSeat$25(this.seatItemView, this.chipImageView, this.layoutParams);
    }
}
