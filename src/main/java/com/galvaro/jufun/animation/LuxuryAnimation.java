/*
 * Plays gift animations in which a sprite flies across the screen on a curved path with a text
 * label, sometimes with a full-width light effect. makeCar hands the gift to ProcessGiftUtils for
 * frame loading. For the BUGGATI_VEYRON and SHIP types it loads light frames first and then car
 * frames. Its callback, initDataWith, stores the per-call values in fields, and initData adds a
 * BaseBeanAnim and Light to the shared lists and starts two chained ValueAnimators that move the
 * sprite. present, called each frame, draws from those lists while holding the carList lock.
 * stopAndClear only raises a flag that the next present call acts on.
 */
package com.galvaro.jufun.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.SoundEntity;
import com.galvaro.jufun.util.MediaPlayHelper;
import com.galvaro.jufun.util.SystemUtils;

import java.util.List;
import java.util.Vector;

/**
 * 豪车动画
 */

public class LuxuryAnimation implements AnimationInterface {
    /**
     * carList is also the lock object for both lists: clearing, the whole draw pass and the
     * end-of-animation removal all hold it, so a car and its light are removed together between
     * draws.
     */
    private final Vector<BaseBeanAnim> carList = new Vector<>();
    private final Vector<Light> lightList = new Vector<>();
    /**
     * One matrix reused for every car; presentCar resets it before each draw, and it is only used
     * inside the locked draw pass.
     */
    private Matrix drawMatrix;
    private int fontSize;
    private int fontColor;
    private int fontStrokeColor;
    /**
     * 100 dp, used as the target size when light frames are processed and as the off-screen
     * starting x and y of each Light.
     */
    private int lightHeight;
    private int screenWidth;
    private int screenHeight;
    /**
     * 140 dp: the target size for car frames, the size requested for the bonus image, and the
     * fallback gift width and height when no frame size is known.
     */
    private int width;
    /**
     * Volatile because it can be set from any thread while present reads it on the drawing side.
     */
    private volatile boolean stopAndClear;

    /**
     * Light frames and frame time for the gift being set up; initDataWith overwrites them on every
     * call just before initData reads them.
     */
    private List<Bitmap> lightBitmaps;
    private float lightFps;

    /**
     * 附带图片的url
     */
    private String bonusImageUrl;
    /**
     * Replaced on each initDataWith call; initData copies it to a local so a later gift cannot
     * change whose handler gets this gift's title.
     */
    GiftAnimationHandler giftAnimationHandler;

    public LuxuryAnimation() {
        init();
    }

    /**
     * Reads the label text size and colours, and caches the screen size in pixels once for the
     * light layout.
     */
    public void init() {
        Paint drawPaint = new Paint();
        drawMatrix = new Matrix();
        Resources res = KratosApplication.getAppContext().getResources();
        fontSize = res.getDimensionPixelSize(R.dimen.bind_phone_text_font_size);
        fontColor = res.getColor(R.color.yellow);
        fontStrokeColor = res.getColor(R.color.black);
        drawPaint.setTextAlign(Paint.Align.CENTER);
        lightHeight = SystemUtils.dpToPx(100.0F);
        screenWidth = SystemUtils.getScreenWidthPx();
        screenHeight = SystemUtils.getScreenHeightPx();
        width = SystemUtils.dpToPx(140.0F);
    }

    /**
     * Only raises the flag; the lists are cleared on the next present call, and that frame draws
     * nothing.
     */
    public final void stopAndClear() {
        stopAndClear = true;
    }

    /**
     * The flag is reset after the lists are emptied, so a request that arrives later is kept for
     * the following frame.
     */
    private final void processStopAndClear() {
        if (stopAndClear) {
            clearDrawingAnimation();
            stopAndClear = false;
        }
    }

    @Override
    public final void clearDrawingAnimation() {
        synchronized (carList) {
            carList.clear();
            lightList.clear();
        }
    }

    /**
     * Does nothing: positions come from the animators started in initData, and frame stepping is
     * done in present.
     */
    @Override
    public final void update(float deltaTime) {

    }

    /**
     * Draws in three layers: non-ship cars, then the lights, then ship cars, so ships appear above
     * the light effect. isShip becomes true if any listed car is a ship, which moves every light
     * to the bottom of the screen.
     */
    @Override
    public final void present(Canvas canvas, float deltaTime) {
        if (stopAndClear) {
            processStopAndClear();
        } else {
            synchronized (carList) {
                BaseBeanAnim car;
                boolean isShip = false;
                for (int i = 0; i < carList.size(); i++) {
                    car = carList.get(i);
                    // The list can hold nulls only if one was added; skipping keeps the draw from
                    // failing.
                    if (car == null) continue;
                    if (car.giftType != ShowGiftsQuery.GiftAnimType.SHIP.getValue()) {
                        presentCar(canvas, deltaTime, car);
                    } else {
                        isShip = true;
                    }
                }
                presentLights(canvas, deltaTime, isShip);
                for (int i = 0; i < carList.size(); i++) {
                    car = carList.get(i);
                    if (car != null && car.giftType == ShowGiftsQuery.GiftAnimType.SHIP.getValue()) {
                        presentCar(canvas, deltaTime, car);
                    }
                }
            }
        }
    }

    /**
     * Chooses the bitmap in order: an animated frame, the single frame, a downloaded image, then
     * the cached image. A failed or null download clears the URI, so the download is attempted
     * only once per car. If no bitmap results, neither the car nor its label is drawn.
     */
    private final void presentCar(Canvas canvas, float deltaTime, BaseBeanAnim car) {
        if (car != null) {
            float textX = car.getX();
            // The label sits 20 dp above the car's y, while the image starts 5 dp below it.
            float textY = car.getY() - SystemUtils.dpToPx(20.0F);
            Bitmap carBitmap = null;
            if (car.getBitmaps() != null && car.getBitmaps().size() > 1) {
                int frameNum = car.getBitmaps().size();
                // The frame is picked before the counter is bumped, so a new frame shows from the
                // next call. Example: fps 0.1 and deltaTime 0.04 gives sumTime 0.12 on the third
                // call, which advances the counter and resets sumTime.
                int frame = car.getFrameCount() % frameNum;
                car.sumTime += deltaTime;
                if (car.sumTime > car.fps) {
                    car.setFrameCount(car.getFrameCount() + 1);
                    car.sumTime = 0;
                }
                carBitmap = car.getBitmaps().get(frame);
            } else if (car.getBitmaps() != null && car.getBitmaps().size() == 1) {
                carBitmap = car.getBitmaps().get(0);
            } else if (car.getCarImage() == null && car.getCarImageUri() != null) {
                try {
                    Bitmap bm = DataClient.downBitmap(car.getCarImageUri().toString());
                    if (bm == null) car.setCarImageUri(null);
                    car.setCarImage(bm);
                    carBitmap = bm;
                } catch (Exception e) {
                    car.setCarImageUri(null);
                    Log.w("LuxuryAnimation", "gift image download failed", e);
                }
            } else {
                carBitmap = car.getCarImage();
            }
            if (carBitmap != null) {
                // Centres the image horizontally on the car's x; the halving is integer division
                // on the bitmap width.
                float carX = textX - carBitmap.getWidth() / 2;
                float carY = car.getY() + SystemUtils.dpToPx(5.0F);
                float centerX = carX + carBitmap.getWidth() / 2;
                float centerY = carY + carBitmap.getHeight() / 2;
                // Order matters: move to the position first, then scale and optionally mirror
                // around the moved image's centre, so scaling does not shift it sideways.
                drawMatrix.reset();
                drawMatrix.postTranslate(carX, carY);
                drawMatrix.postScale(car.getScale(), car.getScale(), centerX, centerY);
                if (car.isFlip()) drawMatrix.postScale(-1, 1, centerX, centerY);
                canvas.drawBitmap(carBitmap, drawMatrix, null);
                // The label is drawn at the unscaled position, so it does not grow with the car.
                SystemUtils.drawStrokedText(car.getCarStr(), canvas, null, textX, textY, fontSize, fontColor, fontStrokeColor, 1.0F);
            }
        }
    }

    /**
     * Uses the same frame-timing rule as presentCar. Each light is centred, then scaled about its
     * own centre so its width fills the screen. Example: screen width 1080 and bitmap width 360
     * give lightX 360 and scale 3.0, with the pivot at x 540.
     */
    private final void presentLights(Canvas canvas, float deltaTime, boolean isShip) {
        Light light;
        Bitmap lightBitmap;
        for (int i = 0; i < lightList.size(); i++) {
            light = lightList.get(i);
            lightBitmap = null;
            if (light.getBitmaps() != null && light.getBitmaps().size() > 1) {
                int frameNum = light.getBitmaps().size();
                int frame = light.getFrameCount() % frameNum;
                light.lightSumTime += deltaTime;
                if (light.lightSumTime > light.fps) {
                    light.setFrameCount(light.getFrameCount() + 1);
                    light.lightSumTime = 0;
                }
                lightBitmap = light.getBitmaps().get(frame);
            } else if (light.getBitmaps() != null && light.getBitmaps().size() == 1) {
                lightBitmap = light.getBitmaps().get(0);
            }
            if (lightBitmap != null) {
                float lightX = screenWidth / 2 - lightBitmap.getWidth() / 2;
                float lightY;
                // With a ship present, the light's top is 1.5 bitmap heights above the screen
                // bottom; otherwise it is 1.5 heights above the vertical middle.
                if (isShip) {
                    lightY = screenHeight - lightBitmap.getHeight() * 1.5f;
                } else {
                    lightY = screenHeight / 2 - lightBitmap.getHeight() * 1.5f;
                }
                // save and restore keep the scale from affecting the cars drawn after the lights.
                canvas.save();
                float scale = screenWidth / ((float) lightBitmap.getWidth() + 0f);
                if (light.isFlip()) {
                    canvas.scale(-scale, scale, lightBitmap.getWidth() / 2 + lightX,
                            lightBitmap.getHeight() / 2 + lightY);
                } else {
                    canvas.scale(scale, scale, lightBitmap.getWidth() / 2 + lightX,
                            lightBitmap.getHeight() / 2 + lightY);
                }
                canvas.drawBitmap(lightBitmap, lightX, lightY, null);
                canvas.restore();
            }
        }
    }

    /**
     * Total time is half of the stay, in milliseconds. Example: stay 8 gives 4000 ms, split into a
     * 3000 ms first leg from points[0] to points[2] and a 1000 ms second leg to points[4]. The
     * gift is added to carList before its frames are set, and until then presentCar has no bitmap
     * to draw for it.
     */
    protected void initData(PropsShowData data, List<Bitmap> bitmaps, float fps, SoundEntity soundEntity) {
        int screenWidthPx = SystemUtils.getScreenWidthPx();
        int screenHeightPx = SystemUtils.getScreenHeightPx();
        int time = data.getStay() * 1000 / 2;
        final BaseBeanAnim gift = new BaseBeanAnim();
        final GiftAnimationHandler handler = giftAnimationHandler;
        gift.setFlip(data.isChangeCatLocus);
        String msg = String.format("%s %s", data.getFromUserNick(), data.getPropsMessage());
        gift.setCarStr(msg);
        gift.giftType = data.type;
        gift.fps = fps;
        carList.add(gift);
        final Light light = new Light();
        light.setFlip(data.isChangeCatLocus);
        // A Light is listed only when light frames were supplied, which initDataWith passes only
        // for the two light-bearing types.
        if (lightBitmaps != null) {
            light.setBitmaps(lightBitmaps);
            light.setFps(lightFps);
            lightList.add(light);
        }
        final int giftW, giftH;
        // The gift size is taken from the first frame. Without frames the size stays 0 and the
        // bonus image URL is requested at width × width; later code replaces a 0 size with width.
        if (bitmaps != null && !bitmaps.isEmpty()) {
            gift.setBitmaps(bitmaps);
            Bitmap firstFrame = bitmaps.get(0);
            giftW = firstFrame != null ? firstFrame.getWidth() : 0;
            giftH = firstFrame != null ? firstFrame.getHeight() : 0;
        } else {
            gift.setCarImageUri(DataClient.checkNetImageUriFromUri(bonusImageUrl, width, width, -1));
            giftW = 0;
            giftH = 0;
        }
        // An empty snc is stored as null, which stops the title from being posted when the
        // animation starts.
        if (!TextUtils.isEmpty(data.snc)) {
            gift.setDes(data.snc);
        } else {
            gift.setDes(null);
        }
        if (data.exptimes != 0) {
            gift.setExptimes(data.exptimes);
        }
        // Zero sizes are replaced by the 140 dp width so the path still starts and ends
        // off-screen.
        PointF[] points = getPoints(gift, screenWidthPx, screenHeightPx, data.type, giftW == 0 ? width : giftW, giftH == 0 ? width : giftH);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new TwoBezierEvaluator(gift, points), points[0], points[2]);
        // Integer arithmetic: 3/4 of time for the first leg; the second leg gets the remaining
        // quarter.
        valueAnimator.setDuration(time * 3 / 4);
        valueAnimator.addUpdateListener(animation -> {
            PointF point = (PointF) animation.getAnimatedValue();
            gift.setX(point.x);
            gift.setY(point.y);
            // scale is the fraction of horizontal distance covered, from 0 at the start to 1 at
            // the midpoint. A gift narrower than 80% of the screen also gets a boost, floored at
            // 0.8. Example: screen 1080 gives a target of 864; with giftW 432, boost is 1.0, so
            // halfway through the first leg the scale is 0.5 + 1.0 = 1.5.
            float scale = Math.abs(point.x - points[0].x) / Math.abs(points[2].x - points[0].x);
            // This local shadows the width field, which is why the next line uses
            // LuxuryAnimation.this.width.
            float width = SystemUtils.getScreenWidthPx() * 0.8f;
            float gw = giftW == 0 ? LuxuryAnimation.this.width : giftW;
            if (gw < width) {
                float boost = width / gw - 1.0f;
                if (boost < 0.8) boost = 0.8f;
                scale = scale + boost;
            }
            gift.setScale(scale);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (soundEntity != null) {
                    AnimationUpdateThreadHandler.postDelayed(() -> MediaPlayHelper.getInstance().play(soundEntity),
                            2000L);
                    if (handler != null && !TextUtils.isEmpty(gift.getDes())) {
                        AnimationUpdateThreadHandler.postDelayed(() -> handler.makeSuperCarTitle(data,
                                gift.getDes()), 1500L);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The gift is flagged finished here but stays listed and drawn through the second
                // leg.
                gift.setFinish(true);
            }
        });
        valueAnimator.setTarget(gift);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        ValueAnimator valueAnimator2 = ValueAnimator.ofObject(new TwoBezierEvaluator(gift,
                points), points[2], points[4]);
        valueAnimator2.setDuration(time / 4);
        // The second leg does not change the scale, so the gift keeps its last first-leg scale, 1
        // plus any boost.
        valueAnimator2.addUpdateListener(animation -> {
            PointF point = (PointF) animation.getAnimatedValue();
            gift.setX(point.x);
            gift.setY(point.y);
        });
        valueAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                gift.setFinish(true);
                synchronized (carList) {
                    carList.remove(gift);
                    lightList.remove(light);
                }
            }
        });
        valueAnimator2.setTarget(gift);
        valueAnimator2.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animSet = new AnimatorSet();
        // The legs run one after the other, and the second one moves the gift on from points[2].
        animSet.play(valueAnimator).before(valueAnimator2);
        // The start is posted to AnimationUpdateThreadHandler instead of being called on the
        // caller's thread.
        AnimationUpdateThreadHandler.post(() -> animSet.start());
    }

    /**
     * Returns five path points. The start and end are off opposite sides of the screen, and
     * flipping swaps the sides. The middle three points are on the centre line. Ship paths sit
     * half a screen lower. Example: screen 1080×1920, size 140, not flipped, not a ship:
     * (-140,-140), (540,170), (540,410), (540,890), (1150,890). A boat starts half as far out, at
     * (-70,-70).
     */
    public PointF[] getPoints(BaseBeanAnim car, int screenWidthPx, int screenHeightPx, int type, int width, int height) {
        boolean isBoat = type == ShowGiftsQuery.GiftAnimType.BOAT.getValue();
        boolean isShip = type == ShowGiftsQuery.GiftAnimType.SHIP.getValue();
        PointF[] points = new PointF[5];
        if (isShip) {
            points[0] = car.isFlip() ? new PointF(screenWidthPx + width, (screenHeightPx / 2) - height) :
                    new PointF(-width, (screenHeightPx / 2) - height);
        } else {
            points[0] = car.isFlip() ? new PointF(isBoat ? (width / 2 + screenWidthPx) : (screenWidthPx + width),
                    isBoat ? (-height / 2) : (-height)) : new PointF(isBoat ? (-width / 2) : (-width),
                    isBoat ? (-height / 2) : (-height));
        }
        // Flip only changes the side for points[0] and points[4]; both branches here produce the
        // same point.
        points[1] = car.isFlip() ? new PointF(screenWidthPx / 2,
                isShip ? ((screenHeightPx / 2) + screenHeightPx / 8 - height / 2) : ((screenHeightPx / 8) - height / 2)) :
                new PointF(screenWidthPx / 2, isShip ? ((screenHeightPx / 2) + screenHeightPx / 8 - height / 2) : ((screenHeightPx / 8) - height / 2));
        points[2] = car.isFlip() ? new PointF(screenWidthPx / 2,
                isShip ? (screenHeightPx / 2 + screenHeightPx / 4 - height / 2) : (screenHeightPx / 4 - height / 2)) :
                new PointF(screenWidthPx / 2, isShip ? (screenHeightPx / 2 + screenHeightPx / 4 - height / 2)
                        : (screenHeightPx / 4 - height / 2));
        points[3] = car.isFlip() ? new PointF(screenWidthPx / 2,
                isShip ? (screenHeightPx - height / 2) : (screenHeightPx / 2 - height / 2)) :
                new PointF(screenWidthPx / 2, isShip ? (screenHeightPx - height / 2) :
                        (screenHeightPx / 2 - height / 2));
        points[4] = car.isFlip() ? new PointF(-width / 2, isShip ? (screenHeightPx - height / 2) :
                (screenHeightPx / 2 - height / 2)) :
                new PointF(width / 2 + screenWidthPx, isShip ? (screenHeightPx - height / 2) :
                        (screenHeightPx / 2 - height / 2));
        return points;
    }

    /**
     * Synchronized so that storing the per-gift fields and reading them in initData happen as one
     * step on this instance.
     */
    private synchronized void initDataWith(String url, GiftAnimationHandler handler, List<Bitmap> lights,
                                           float lightsFps, PropsShowData data, List<Bitmap> bitmaps,
                                           float fps, SoundEntity soundEntity) {
        bonusImageUrl = url;
        giftAnimationHandler = handler;
        lightBitmaps = lights;
        lightFps = lightsFps;
        initData(data, bitmaps, fps, soundEntity);
    }

    /**
     * bonusImageUrl, giftAnimationHandler and the light frames are stored in fields by the
     * processing callback, from this call's values, just before initData reads them.
     */
    public void makeCar(PropsShowData data, String bonusImageUrl, boolean isChangeCatLocus,
                        GiftAnimationHandler giftAnimationHandler) {
        // Stored on the data because initData reads the flip from there.
        data.isChangeCatLocus = isChangeCatLocus;
        // For these two types, light frames come first, sized by lightHeight from data.sublimate.
        // Car frames are then processed from the data returned with them, and both sets go to
        // initDataWith. Other types pass null lights, so no Light is created.
        if (data.type == ShowGiftsQuery.GiftAnimType.BUGGATI_VEYRON.getValue() ||
                data.type == ShowGiftsQuery.GiftAnimType.SHIP.getValue()) {
            ProcessGiftUtils.getInstance().processData(lightHeight, data.sublimate, data,
                    (lightsData, lights, lightsFps, lightsSound) -> {
                        ProcessGiftUtils.getInstance().processData(width, lightsData, (carData, carFrames, carFps, carSound) ->
                                initDataWith(bonusImageUrl, giftAnimationHandler, lights, lightsFps, carData, carFrames, carFps, carSound));
                    });
        } else {
            ProcessGiftUtils.getInstance().processData(width, data, (carData, carFrames, carFps, carSound) ->
                    initDataWith(bonusImageUrl, giftAnimationHandler, null, 0f, carData, carFrames, carFps, carSound));
        }
    }

    /**
     * Inner class, so its start position can use lightHeight. presentLights places it using only
     * the screen and bitmap sizes, and times its frames with fps, lightSumTime and frameCount.
     */
    public class Light {
        private boolean flip;
        private float fps;
        int x = -lightHeight;
        int y = -lightHeight;
        float scale;
        int alpha = 1;
        private List<Bitmap> bitmaps;
        /**
         * Time gathered since the last frame change; presentLights resets it to 0 once it passes
         * fps.
         */
        private float lightSumTime = 0f;
        private int frameCount;

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public float getScale() {
            return scale;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }

        public int getAlpha() {
            return alpha;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public void setBitmaps(List<Bitmap> bitmaps) {
            this.bitmaps = bitmaps;
        }

        public List<Bitmap> getBitmaps() {
            return bitmaps;
        }

        public void setFps(float fps) {
            this.fps = fps;
        }

        public float getFps() {
            return fps;
        }

        public int getFrameCount() {
            return frameCount;
        }

        public void setFrameCount(int frameCount) {
            this.frameCount = frameCount;
        }

        public boolean isFlip() {
            return flip;
        }

        public void setFlip(boolean flip) {
            this.flip = flip;
        }
    }
}
