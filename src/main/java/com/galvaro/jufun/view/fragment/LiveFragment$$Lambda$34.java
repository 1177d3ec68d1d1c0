/*
 * Packages a LiveFragment, a list and a theme animation effect into a Runnable. This lets
 * _lambda$showLiveThemeAnimation$33 run later with the references captured when the runnable was
 * made.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.data.api.response.ThemeAnimationEffect;

import java.util.List;

final /* synthetic */ class LiveFragment$$Lambda$34 implements Runnable {
    private final LiveFragment arg$1;
    /**
     * Stored by reference, not copied, so changes made to the list before run() executes are seen
     * by the handler.
     */
    private final List arg$2;
    private final ThemeAnimationEffect arg$3;

    private LiveFragment$$Lambda$34(LiveFragment liveFragment, List list, ThemeAnimationEffect themeAnimationEffect) {
        this.arg$1 = liveFragment;
        this.arg$2 = list;
        this.arg$3 = themeAnimationEffect;
    }

    private static Runnable get$Lambda(LiveFragment liveFragment, List list, ThemeAnimationEffect themeAnimationEffect) {
        return new LiveFragment$$Lambda$34(liveFragment, list, themeAnimationEffect);
    }

    public static Runnable lambdaFactory$(LiveFragment liveFragment, List list, ThemeAnimationEffect themeAnimationEffect) {
        return new LiveFragment$$Lambda$34(liveFragment, list, themeAnimationEffect);
    }

    @Override
    public void run() {
        // Each run passes the same captured references, so running the runnable again repeats the
        // call with identical arguments.
        this.arg$1._lambda$showLiveThemeAnimation$33(this.arg$2, this.arg$3);
    }
}
