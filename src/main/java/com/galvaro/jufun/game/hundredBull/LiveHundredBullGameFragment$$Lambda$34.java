/*
 * Packages a seat view, a chip image and its layout parameters into a Runnable that later hands
 * all three to a static helper of LiveHundredBullGameFragment. Only references are stored, so the
 * helper sees whatever state those views and parameters have when run executes, not when the
 * Runnable was built.
 */
package com.galvaro.jufun.game.hundredBull;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvaro.jufun.view.customview.HundredBullSeatItemView;

final class LiveHundredBullGameFragment$$Lambda$34 implements Runnable {
    private final HundredBullSeatItemView seatItemView;
    private final ImageView chipImageView;
    private final RelativeLayout.LayoutParams layoutParams;

    private LiveHundredBullGameFragment$$Lambda$34(HundredBullSeatItemView hundredBullSeatItemView, ImageView imageView,
            RelativeLayout.LayoutParams layoutParams) {
        this.seatItemView = hundredBullSeatItemView;
        this.chipImageView = imageView;
        this.layoutParams = layoutParams;
    }

    private static Runnable newInstance(HundredBullSeatItemView hundredBullSeatItemView, ImageView imageView,
            RelativeLayout.LayoutParams layoutParams) {
        return new LiveHundredBullGameFragment$$Lambda$34(hundredBullSeatItemView, imageView, layoutParams);
    }

    public static Runnable lambdaFactory$(HundredBullSeatItemView hundredBullSeatItemView, ImageView imageView,
            RelativeLayout.LayoutParams layoutParams) {
        // A new object is returned on every call, because each call captures different views,
        // unlike the stateless Function wrappers that share one instance.
        return new LiveHundredBullGameFragment$$Lambda$34(hundredBullSeatItemView, imageView, layoutParams);
    }

    @Override
    public void run() {
        // The arguments keep the factory's order: seat view, chip image, then layout parameters.
        LiveHundredBullGameFragment._lambda$addChipsToSeat$24(this.seatItemView, this.chipImageView, this.layoutParams);
    }
}
