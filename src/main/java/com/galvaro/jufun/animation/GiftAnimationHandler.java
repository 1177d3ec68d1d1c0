/*
 * Owns one instance of each gift animation, all created in the constructor, and passes every frame
 * call on to them. update advances them all, present draws them onto a Canvas, and
 * clearDrawingAnimation and stopAndClear reset them. The add*, make* and show* methods each
 * forward one gift event to the matching animation. The particle and libgdx handlers come from
 * outside through setters, which also pass them to the received-gifts animation. makeXing works
 * only after the particle handler has been set.
 */
package com.galvaro.jufun.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.socket.response.OpenBoxResponse;
import com.galvaro.jufun.util.SystemUtils;

/**
 * 分发礼物动画事件的handler。
 */
public class GiftAnimationHandler {
    private Context context;
    ParticleAnimationHandler particleAnimationHandler;
    LibgdxAnimationHandler libgdxAnimationHandler;
    BagAnimation bagAnimation;
    SlantingFlyAnimation slantingFlyAnimation;
    LuxuryAnimation carAnimation;
    PlaneAnimation planeAnimation;
    ShowRecGiftsAnimation showRecGiftsAnimation;
    BoxAnimation boxAnimation;
    SuperCarTitleAnimation superCarTitleAnimation;
    KingGiftAnimation kingGiftAnimation;
    TitleAnimation titleAnimation;

    public GiftAnimationHandler() {
        init();
    }

    private void init() {
        // Every animation field is assigned here, so update, present and clearDrawingAnimation
        // call them without null checks.
        this.context = KratosApplication.getAppContext();
        this.bagAnimation = new BagAnimation();
        this.slantingFlyAnimation = new SlantingFlyAnimation();
        this.carAnimation = new LuxuryAnimation();
        this.planeAnimation = new PlaneAnimation();
        this.showRecGiftsAnimation = new ShowRecGiftsAnimation();
        this.boxAnimation = new BoxAnimation();
        this.superCarTitleAnimation = new SuperCarTitleAnimation();
        this.kingGiftAnimation = new KingGiftAnimation();
        this.titleAnimation = new TitleAnimation();
    }

    public void setmAnimationThreadHandler() {
    }

    public void clearDrawingAnimation() {
        bagAnimation.clearDrawingAnimation();
        slantingFlyAnimation.clearDrawingAnimation();
        carAnimation.clearDrawingAnimation();
        planeAnimation.clearDrawingAnimation();
        showRecGiftsAnimation.clearDrawingAnimation();
        boxAnimation.clearDrawingAnimation();
        superCarTitleAnimation.clearDrawingAnimation();
        kingGiftAnimation.clearDrawingAnimation();
        titleAnimation.clearDrawingAnimation();
    }

    /** 停止并清除已绘制的效果 */
    public final void stopAndClear() {
        if (bagAnimation != null) {
            bagAnimation.stopAndClear();
        }

        // The slanting flight is null-checked here but receives no stopAndClear call, unlike the
        // other eight; clearDrawingAnimation does reach it.
        if (this.slantingFlyAnimation != null) {
        }

        if (carAnimation != null) {
            carAnimation.stopAndClear();
        }
        if (planeAnimation != null) {
            planeAnimation.stopAndClear();
        }
        if (boxAnimation != null) {
            boxAnimation.stopAndClear();
        }
        if (showRecGiftsAnimation != null) {
            showRecGiftsAnimation.stopAndClear();
        }
        if (superCarTitleAnimation != null) {
            superCarTitleAnimation.stopAndClear();
        }

        if (this.kingGiftAnimation != null) {
            this.kingGiftAnimation.stopAndClear();
        }
        if (this.titleAnimation != null) {
            this.titleAnimation.stopAndClear();
        }
    }

    public final void update(float delta) {
        bagAnimation.update(delta);
        slantingFlyAnimation.update(delta);

        carAnimation.update(delta);
        planeAnimation.update(delta);
        showRecGiftsAnimation.update(delta);
        boxAnimation.update(delta);
        superCarTitleAnimation.update(delta);
        this.kingGiftAnimation.update(delta);
        this.titleAnimation.update(delta);
    }

    // 绘制动画
    public final void present(Canvas canvas, float delta) {
        // Canvas paints in call order, so the received-gifts columns are drawn first, underneath,
        // and the three title animations last, on top.
        showRecGiftsAnimation.present(canvas, delta);
        bagAnimation.present(canvas, delta);
        slantingFlyAnimation.present(canvas, delta);
        carAnimation.present(canvas, delta);
        planeAnimation.present(canvas, delta);
        boxAnimation.present(canvas, delta);

        this.superCarTitleAnimation.present(canvas, delta);
        this.kingGiftAnimation.present(canvas, delta);
        this.titleAnimation.present(canvas, delta);
    }

    // 设置粒子动画处理器
    public final void setParticleAnimationHandler(ParticleAnimationHandler particleAnimationHandler) {
        this.particleAnimationHandler = particleAnimationHandler;
        // Passed on at once so the received-gifts animation uses the same particle handler that
        // makeXing later calls.
        this.showRecGiftsAnimation.setParticleAnimationHandler(this.particleAnimationHandler);
    }

    // 设置LibgdxAnimation处理器
    public final void setLibgdxAnimationHandler(LibgdxAnimationHandler libgdxAnimationHandler) {
        this.libgdxAnimationHandler = libgdxAnimationHandler;
        // Likewise keeps the received-gifts animation on the same libgdx handler as this class.
        this.showRecGiftsAnimation.setLibgdxAnimationHandler(this.libgdxAnimationHandler);
    }

    /**
     * 添加背包
     * 
     * @param data
     */
    public void addBag(PropsShowData data) {
        bagAnimation.makeBag(data);
    }

    /**
     * 添加斜飞
     */
    public void addSlantingFlay() {
        slantingFlyAnimation.startFly();
    }

    /**
     * Doc: 豪车
     * 
     * @param data
     * @param bonusImageUrl
     * @param isChangeCatLocus
     */
    public void addCar(PropsShowData data, String bonusImageUrl, boolean isChangeCatLocus) {
        // Passes this handler along so the car animation can call back into it.
        carAnimation.makeCar(data, bonusImageUrl, isChangeCatLocus, this);
    }

    /**
     * 刷两列接收的礼物
     * 
     * @param showData
     */
    public void showRecGift(PropsShowData showData) {
        this.showRecGiftsAnimation.showRecGift(showData);
    }

    /**
     * 飞机
     * 
     * @param data
     * @param bonusImageUrl
     * @param isChangeCatLocus
     */
    public void addPlane(PropsShowData data, String bonusImageUrl, boolean isChangeCatLocus) {
        this.planeAnimation.makePlane(data, bonusImageUrl, isChangeCatLocus);
    }

    /** 宝箱动画 */
    public void makeTreasureBox(ParticleAnimationHandler particleAnimationHandler, OpenBoxResponse response) {
        this.boxAnimation.makeTreasureBox(particleAnimationHandler, response);
    }

    /**
     * Doc: 超级座驾飘窗
     * 
     * @param data
     * @param content
     */
    public void makeSuperCarTitle(PropsShowData data, String content) {
        // Same as the three-argument form with time fixed at 0.
        this.superCarTitleAnimation.makeSuperCarTitle(data, content, 0.0F);
    }

    /**
     * 带时间的超级座驾飘窗
     * 
     * @param data
     * @param content
     * @param time
     */
    public void makeSuperCarTitle(PropsShowData data, String content, float time) {
        this.superCarTitleAnimation.makeSuperCarTitle(data, content, time);
    }

    /** 皇家座驾动画 */
    public void addKingGift(PropsShowData data, AnimationEndListener listener) {
        this.kingGiftAnimation.makeKingGift(data, listener);
    }

    public void makeZhongQingTitle(PropsShowData data, AnimationEndListener listener) {
    }

    /** 放爱心 */
    public void makeXing(Bitmap giftBitmap) {
        // setParticleAnimationHandler must have been called first; until then
        // particleAnimationHandler is null here.
        this.particleAnimationHandler.makeRealHeart(giftBitmap);
    }

    public void makeLoveGuardian(PropsShowData data, AnimationEndListener listener) {
    }

    public void addTitle(PropsShowData data) {
        // Placed at the horizontal centre and 110dp above the vertical middle: on a 1080×1920
        // screen where 1dp is 3px, that is x=540 and y=960-330=630.
        this.titleAnimation.addTitle(data, SystemUtils.getScreenWidthPx() / 2, SystemUtils.getScreenHeightPx() / 2
                - SystemUtils.dpToPx(110.0F));
    }
}
