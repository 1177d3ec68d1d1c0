/*
 * Draws gift and particle animations on a transparent SurfaceView kept above the window, using its
 * own render thread. resume starts that thread and pause stops and joins it; in between, run loops
 * over frames, each one advancing the gift and particle handlers by the elapsed seconds and then
 * clearing and redrawing the canvas. The public add and make methods hand effects to the two
 * handlers, several of them ignored while the loop is stopped. About every ten seconds the loop
 * also checks that AnimationUpdateThreadHandler is active and, if it is not, clears everything and
 * restarts it.
 */
package com.galvaro.jufun.view.customview.periscope;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galvaro.jufun.animation.AnimationEndListener;
import com.galvaro.jufun.animation.AnimationUpdateThreadHandler;
import com.galvaro.jufun.animation.GiftAnimationHandler;
import com.galvaro.jufun.animation.LibgdxAnimationHandler;
import com.galvaro.jufun.animation.ParticleAnimationHandler;
import com.galvaro.jufun.animation.PropsShowData;
import com.galvaro.jufun.animation.ShowGiftsQuery;
import com.galvaro.jufun.data.api.socket.response.OpenBoxResponse;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.util.LogUtils;

public class FastPeriscopeView extends SurfaceView implements Runnable {

    /**
     * Written by resume and pause, read by the render loop and the add methods; volatile so the
     * loop sees pause's write and exits.
     */
    private volatile boolean isRunning = false;
    private SurfaceHolder mHolder;
    private Thread mRenderThread = null;
    private GiftAnimationHandler giftAnimationHandler;
    private ParticleAnimationHandler particleAnimationHandler;
    private LibgdxAnimationHandler libgdxAnimationHandler;

    private LiveFragmentPresenter liveFragmentPresenter;
    private Bitmap meiBoWatermark;
    private int originWaterMarkTop;
    private int originWaterMarkLeft;
    private int waterMarkTop;
    private int waterMarkLeft;
    private Paint drawPaint;
    private CheckAnimationUpdateThread checkAnimationUpdateThread;

    public FastPeriscopeView(Context context) {
        super(context);
        init();
    }

    public FastPeriscopeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FastPeriscopeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public FastPeriscopeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init(){
        mHolder = getHolder();
        // 设置背景透明
        mHolder.setFormat(PixelFormat.TRANSPARENT);
        // Together with the transparent format, pixels cleared each frame show what lies beneath
        // the surface instead of black.
        setZOrderOnTop(true);
        giftAnimationHandler = new GiftAnimationHandler();
        particleAnimationHandler = new ParticleAnimationHandler();
        // The gift handler gets a reference to the same particle handler this view updates and
        // draws each frame.
        giftAnimationHandler.setParticleAnimationHandler(particleAnimationHandler);
        drawPaint = new Paint();
        drawPaint.setTextAlign(Paint.Align.RIGHT);
        drawPaint.setColor(Color.WHITE);
        drawPaint.setShadowLayer(1, 2, 2, Color.BLACK);
        checkAnimationUpdateThread = new CheckAnimationUpdateThread();
    }

    public final void setLiveFragmentPresenter(final LiveFragmentPresenter presenter){
        liveFragmentPresenter = presenter;
    }

    public final GiftAnimationHandler getGiftAnimationHandler() {
        return giftAnimationHandler;
    }

    /**
     * Forwarded to both handlers and also kept here so the periodic health check can stop its
     * animations.
     */
    public final void setLibgdxAnimationHandler(final LibgdxAnimationHandler libgdxAnimationHandler) {
        this.libgdxAnimationHandler = libgdxAnimationHandler;
        giftAnimationHandler.setLibgdxAnimationHandler(libgdxAnimationHandler);
        particleAnimationHandler.setLibgdxAnimationHandler(libgdxAnimationHandler);
    }


    /**
     * Each call starts a new render thread, so calls must alternate with pause; lastUpdateTime is
     * reset so the first delta excludes the paused time.
     */
    public void resume() {
        isRunning = true;
        lastUpdateTime = System.nanoTime();
        mRenderThread = new Thread(this, "fast_perisco");
        mRenderThread.start();
    }


    public void pause() {
        // Clears the flag and waits for the render thread to leave its loop after the current
        // frame.
        isRunning = false;
        if (mRenderThread != null) {
            try {
                mRenderThread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the cleanup below still runs even though the join
                // was cut short.
                Thread.currentThread().interrupt();
            }
        }
        clearAnimationWhenPause();
    }


    @Override
    public void run() {
        float deltaTime;
        while (isRunning) {
            // While the surface is invalid this spins without sleeping and without updating
            // lastUpdateTime, so the first frame after it becomes valid gets a delta covering the
            // whole wait.
            if (!mHolder.getSurface().isValid())
                continue;
            // Delta is in seconds; for example, 16,666,667 ns gives about 0.0167 s. lastUpdateTime
            // is reset by resume() and inside this loop, so the first frame after resume counts
            // only the time since resume.
            deltaTime = (System.nanoTime() - lastUpdateTime) / 1000000000.0f;
            lastUpdateTime = System.nanoTime();

            Canvas canvas = null;
            try {
                // lockCanvas can return null, for example while the surface is being torn down;
                // that frame is then skipped and the loop tries again.
                canvas = mHolder.lockCanvas();
                if (canvas != null) {
                    update(deltaTime);
                    present(canvas, deltaTime);
                    mHolder.unlockCanvasAndPost(canvas);
                }
            } catch (Exception exception) {
                // If update or present throws, the canvas is still unlocked and posted so the
                // surface is not left locked for the next frame.
                exception.printStackTrace();
                try {
                    if (canvas != null)
                        mHolder.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }} /* while (isRunning) */
    }

    long lastFpsTime = System.nanoTime();
    int fps = 0;
    long lastUpdateTime = System.nanoTime();
    /**
     * Runs on the render thread; the health check comes first so a restart clears the handlers
     * before they are advanced this frame.
     */
    private final void update(final float deletaTime) {
        checkAnimationUpdateThread.check();
        giftAnimationHandler.update(deletaTime);
        particleAnimationHandler.update(deletaTime);
    }

    private final void present(Canvas canvas, float deletaTime) {
        // CLEAR mode ignores the colour and wipes the previous frame to full transparency, so
        // every frame is drawn from scratch.
        canvas.drawColor(0x000000, PorterDuff.Mode.CLEAR);
        // Call order sets the layering: the particle handler's pre-pass, then gifts, then
        // particles on top.
        particleAnimationHandler.beforePresent(canvas, deletaTime);
        giftAnimationHandler.present(canvas, deletaTime);
        particleAnimationHandler.present(canvas, deletaTime);
    }

    public final void setWaterMarkPos(final int x, final int y) {
        waterMarkTop = y;
        waterMarkLeft = x;

    }

    public final void setWaterMartTop(final int top) {
        waterMarkTop = top;
        LogUtils.e("theme preSetWaterTop meiBoWatermark == null:" + (meiBoWatermark == null));
    }
    /**
     * Restores the origin fields, which are the position this reset returns to.
     */
    public final void resetWaterMarkPos() {
        waterMarkTop = originWaterMarkTop;
        waterMarkLeft = originWaterMarkLeft;

    }


    private void clearAnimationWhenPause() {
        giftAnimationHandler.clearDrawingAnimation();
        particleAnimationHandler.clearDrawingAnimation();
    }

    /**
     * Dropped silently while the render loop is stopped.
     */
    public void addBag(PropsShowData showData) {
        if (!isRunning) {
            return;
        }
        giftAnimationHandler.addBag(showData);
        particleAnimationHandler.makeFireworks();

    }

    public void addSlantingFly() {
        if (!isRunning) {
            return;
        }
        particleAnimationHandler.makeClusterBomb();
    }
    public void addRealHeart() {
        if (!isRunning) {
            return;
        }
        particleAnimationHandler.makeRealHeart();
    }
    public void addRealHeart(final Bitmap bitmap) {
        if (!isRunning) {
            return;
        }
        particleAnimationHandler.makeRealHeart(bitmap);
    }

    public void addButterfly() {
        if (!isRunning) {
            return;
        }
        particleAnimationHandler.makeButterfly();
    }

    public void addButterflyCluster() {
        if (!isRunning) {
            return;
        }
        particleAnimationHandler.makeButterflyCluster();
    }

    /**
     * Unlike addBag, this does not check isRunning. The BOAT type gets a fireworks emitter, every
     * other type makeFireworks.
     */
    public void addCar(PropsShowData showData, String showName, boolean isLive) {
        giftAnimationHandler.addCar(showData, showName, isLive);
        if (showData.type == ShowGiftsQuery.GiftAnimType.BOAT.getValue()){
            particleAnimationHandler.makeFireworksEmitter();
        }else {
            particleAnimationHandler.makeFireworks();
        }
    }

    public void showRecGift(PropsShowData showData) {
        giftAnimationHandler.showRecGift(showData);
    }

    public void addFireworkExplosion(float screenMidX,float screenMidY) {
        particleAnimationHandler.makeFireworkExplosion(screenMidX,screenMidY);
    }

    public void addShortExplosion(float screenMidX,float screenMidY) {
        particleAnimationHandler.makeShortExplosion(screenMidX,screenMidY);
    }

    public void addPlane(PropsShowData showData,String showName, boolean isLive) {
        giftAnimationHandler.addPlane(showData, showName, isLive);
        particleAnimationHandler.makeFireworks();
    }

    public void addKingGift(PropsShowData showData, AnimationEndListener animationEndListener) {
        giftAnimationHandler.addKingGift(showData, animationEndListener);
    }

    public void addTitle(PropsShowData showData) {
        giftAnimationHandler.addTitle(showData);
    }

    public void makeTreasureBox(OpenBoxResponse openBoxResponse){
        // Hands the particle handler to the gift handler for the box-opening effect.
        giftAnimationHandler.makeTreasureBox(particleAnimationHandler, openBoxResponse);    }

    public void makeSuperCarTitle(PropsShowData propsShowData, String backupImg) {
        giftAnimationHandler.makeSuperCarTitle(propsShowData, backupImg, 0);
    }

    public void addLoveGuardian(final PropsShowData propsShowData, final AnimationEndListener animationEndListener) {

    }

    public void addZhongQingTitle(PropsShowData propsShowData, AnimationEndListener animationEndListener) {
        giftAnimationHandler.makeZhongQingTitle(propsShowData, animationEndListener);
    }

    /**
     * Not a thread: check runs on the render thread once per frame and acts only when more than 10
     * s have passed since the last check, about every 600 frames at 60 fps. If
     * AnimationUpdateThreadHandler reports inactive, every animation here and in the libgdx
     * handler is stopped before that handler is restarted.
     */
    private class CheckAnimationUpdateThread {

        long lastCheckTime = System.nanoTime();
        public void check(){
            float checkDelta = (System.nanoTime() - lastCheckTime) / 1000000000.0f;
            if (checkDelta > 10) {
                if (!AnimationUpdateThreadHandler.isActivited()) {
                    stopAllNow();
                    if (null != libgdxAnimationHandler) {
                        libgdxAnimationHandler.stopAllNow();
                    }
                    AnimationUpdateThreadHandler.restart();
                }
                // Reset whether or not a restart happened, so the next check is another 10 s away.
                lastCheckTime = System.nanoTime();
            }
        }
    }

    /**
     * Reached both from the render thread through the health check and from outside callers.
     */
    public void stopAllNow() {
        if (giftAnimationHandler != null) {
            giftAnimationHandler.stopAndClear();
        }
        if (particleAnimationHandler != null) {
            particleAnimationHandler.stopAndClear();
        }
    }

    /**
     * True only while the surface exists and is valid, the same condition the render loop waits
     * on.
     */
    public boolean isShow(){
        if (null == mHolder || null == mHolder.getSurface()){
            return false;
        }
        return mHolder.getSurface().isValid();
    }
}
