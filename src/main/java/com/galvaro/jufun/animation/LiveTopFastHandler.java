/*
 * Wraps one BoxAnimation for Canvas drawing: update, present and clearDrawingAnimation pass
 * straight through to it.
 */
package com.galvaro.jufun.animation;

import android.graphics.Canvas;
import android.os.Handler;

import com.galvaro.jufun.data.api.socket.response.OpenBoxResponse;

public class LiveTopFastHandler {

    private Handler mAnimationThreadHandler;

    BoxAnimation boxAnimation;


    public LiveTopFastHandler() {
        super();
        init();
    }

    private final void init() {
        // Built in the constructor, so update and present never see a null box animation.
        boxAnimation = new BoxAnimation();

    }

    public void setmAnimationThreadHandler(Handler handler) {
        // Stores the thread handler for later use.
        mAnimationThreadHandler = handler;
    }

    public void makeTreasureBox(OpenBoxResponse response) {
    }

    public final void update(float delatTime) {
        boxAnimation.update(delatTime);
    }

    public final void present(Canvas canvas, float delatTime) {
        boxAnimation.present(canvas, delatTime);
    }

    public final void clearDrawingAnimation() {
        boxAnimation.clearDrawingAnimation();
    }

}
