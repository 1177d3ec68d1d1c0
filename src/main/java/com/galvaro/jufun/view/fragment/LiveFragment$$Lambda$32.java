/*
 * Runs a static LiveFragment handler when an animation-end callback fires; nothing is captured, so
 * one shared instance serves all callers.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.animation.AnimationEndListener;

final /* synthetic */ class LiveFragment$$Lambda$32 implements AnimationEndListener {
    private static final LiveFragment$$Lambda$32 instance = new LiveFragment$$Lambda$32();

    private LiveFragment$$Lambda$32() {
    }

    public static AnimationEndListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onAnimEnd() {
        LiveFragment._lambda$showRussianAnim$31();
    }
}
