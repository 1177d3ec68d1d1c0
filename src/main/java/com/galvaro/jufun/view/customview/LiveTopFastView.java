/*
 * Draws an animated overlay on a transparent surface from a dedicated render thread, and hands all
 * animation state, updating and drawing to a LiveTopFastHandler. resume() starts the render thread
 * and a HandlerThread, and gives that thread's Handler to the LiveTopFastHandler. Each pass of
 * run() measures the seconds since the last pass, locks the canvas, updates the handler, clears
 * the frame, lets the handler draw, then posts the frame. pause() must follow resume(), since it
 * uses the threads resume() created; it stops both threads, clears drawn animations and waits for
 * the render loop to end.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galvaro.jufun.animation.LiveTopFastHandler;
import com.galvaro.jufun.data.api.socket.response.OpenBoxResponse;

public class LiveTopFastView extends SurfaceView implements Runnable {

    /**
     * Written by resume() and pause() on the caller's thread and read by the render loop; volatile
     * makes the loop see the false written by pause(), so the loop ends and join() can return.
     */
    private volatile boolean isRunning;

    private SurfaceHolder mHolder;

    private Thread mRenderThread;

    int fps = 0;
    long lastFpsTime = System.nanoTime();
    long lastUpdateTime = System.nanoTime();

    private HandlerThread mAnimationThread;
    private Handler mAnimationThreadHandler;


    LiveTopFastHandler topFastHandler;

    public LiveTopFastView(Context context) {
        super(context);
        init();
    }

    public LiveTopFastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        mHolder = getHolder();
        // A transparent pixel format, drawn on top in z-order, lets the views behind the surface
        // show wherever a frame leaves pixels cleared.
        mHolder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);    //necessary
        setZOrderMediaOverlay(true);
        topFastHandler = new LiveTopFastHandler();
    }

    public void resume() {

        isRunning = true;
        // A fresh Thread and HandlerThread are made on every resume because a Java thread cannot
        // be started again once it has ended.
        mRenderThread = new Thread(this, "live_top_fast_perisco");
        mRenderThread.start();

        mAnimationThread = new HandlerThread("live_top_live_animation");
        mAnimationThread.start();
        mAnimationThreadHandler = new Handler(mAnimationThread.getLooper());
        topFastHandler.setmAnimationThreadHandler(mAnimationThreadHandler);
    }

    public void pause() {
        mAnimationThread.quit();
        mAnimationThreadHandler = null;
        isRunning = false;
        clearAnimationWhenPause();
        // join() can throw InterruptedException; the loop retries until the render thread has
        // actually finished, so pause() returns only once no frame is being drawn.
        while(true) {
            try {
                mRenderThread.join();
                break;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void run() {
        while (isRunning) {
            // While the surface is not valid, the pass is skipped without locking a canvas and the
            // check runs again on the next pass.
            if (!mHolder.getSurface().isValid()) {
                continue;
            }
            long curTime = System.nanoTime();
            // Converts nanoseconds to seconds, e.g. 16,000,000 ns between passes gives 0.016f.
            float deletaTime = ((float) (curTime - lastUpdateTime)) / 1000000000.0f;
            lastUpdateTime = System.nanoTime();

            Canvas canvas = mHolder.lockCanvas();
            // lockCanvas() can return null; update and present then both skip that pass, so model
            // state and drawn frame stay in step.
            if (canvas != null) {
                update(deletaTime);
                present(canvas, deletaTime);
                mHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    private final void update(float deletaTime) {
        topFastHandler.update(deletaTime);
    }

    /**
     * CLEAR mode is required: drawing a TRANSPARENT color in the default blend mode would leave
     * the previous frame's pixels in place.
     */
    private final void present(Canvas canvas, float deltaTime) {
        //清空上一帧
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        topFastHandler.present(canvas, deltaTime);
    }


    private void clearAnimationWhenPause() {
        topFastHandler.clearDrawingAnimation();
    }


    public void makeTreasureBox(OpenBoxResponse openBoxResponse) {
        topFastHandler.makeTreasureBox(openBoxResponse);
    }
}
