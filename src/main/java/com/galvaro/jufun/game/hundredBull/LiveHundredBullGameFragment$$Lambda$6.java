/*
 * Holds one View and, when run, passes it to a static helper of LiveHundredBullGameFragment; no
 * fragment instance is captured.
 */
package com.galvaro.jufun.game.hundredBull;

import android.view.View;

final class LiveHundredBullGameFragment$$Lambda$6 implements Runnable {
    private final View view;

    private LiveHundredBullGameFragment$$Lambda$6(View view) {
        this.view = view;
    }

    private static Runnable newInstance(View view) {
        return new LiveHundredBullGameFragment$$Lambda$6(view);
    }

    public static Runnable lambdaFactory$(View view) {
        return new LiveHundredBullGameFragment$$Lambda$6(view);
    }

    @Override
    public void run() {
        // The view is forwarded exactly as given, with no check in this class.
        LiveHundredBullGameFragment._lambda$showComeUpAnim$4(this.view);
    }
}
