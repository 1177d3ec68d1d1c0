/*
 * Runs a gift effect in which cars cross the screen in three horizontal lanes for the gift's stay
 * time and draws them through a libGDX SpriteBatch. makeFireCar hands the gift data to
 * ProcessGiftUtils, and its callback stores the car frames and frame time. initData then starts a
 * Handler on the animation update thread that spawns one car per lane message and re-posts that
 * message after a random delay. Each car is a FireCar whose x is driven by its own ValueAnimator,
 * and start and end listeners add it to and remove it from its lane Vector, which
 * present(SpriteBatch) walks every frame. Sprites are built lazily from the bitmaps and cached in
 * one shared list, and stopAndClear only raises a flag so that textures are disposed later from
 * the drawing path.
 */
package com.galvaro.jufun.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.animation.LinearInterpolator;

import com.annimon.stream.Stream;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.util.MediaPlayHelper;
import com.galvaro.jufun.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 * Only the SpriteBatch overload of present does any drawing; the Canvas overload and update are
 * empty.
 */
public class FireCarAnimation implements AnimationInterface {
    /**
     * Frames shared by every car, set by the processData callback; when null, setAnim falls back
     * to a per-car URI for the gift's bonus image.
     */
    private List<Bitmap> fireCarBitmaps;
    /**
     * Per-frame threshold compared against accumulated deltaTime in drawFireCar; a car's frame
     * advances once the sum exceeds it.
     */
    private float fireCarFps;
    /**
     * Lazily filled sprite cache indexed by frame number; downloaded per-car sprites are appended
     * too, so disposeGL reaches their textures. It is recreated in each makeFireCar callback.
     */
    private List<Sprite> fireCarSprites;

    /**
     * One accumulator shared by all cars in all lanes: it grows by deltaTime once for every
     * multi-frame car drawn, so with three such cars on screen it advances three times per
     * rendered frame.
     */
    private float fireCarSumTime = 0;

    public final void setLibgdxAnimationHandler(
            LibgdxAnimationHandler libgdxAnimationHandler) {
        this.libgdxAnimationHandler = libgdxAnimationHandler;
    }

    /**
     * State of one car: its position written by its animator, its random scale, its frame counter
     * into the shared frames and, when there are no frames, its own image URI, downloaded bitmap
     * and sprite.
     */
    public class FireCar {
        private float x;
        private float y;
        private List<Bitmap> bitmaps;
        private int delayTime;
        private float scale;
        /**
         * Non-null only while the animator runs; it is assigned in onAnimationStart and cleared in
         * onAnimationEnd.
         */
        private Animator animation;
        /**
         * Grows without bound; drawFireCar takes it modulo the number of frames to pick one.
         */
        private int frameCount;

        public void setFps(float fps) {
            this.fps = fps;
        }

        public float getFps() {
            return fps;
        }

        private float fps;

        private Uri carImageUri;

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

        public List<Bitmap> getBitmaps() {
            return bitmaps;
        }

        public void setBitmaps(List<Bitmap> bitmaps) {
            this.bitmaps = bitmaps;
        }

        public void setDelayTime(int delayTime) {
            this.delayTime = delayTime;
        }

        public float getScale() {
            return scale;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }

        public Animator getAnimation() {
            return animation;
        }

        public void setAnimation(Animator animation) {
            this.animation = animation;
        }

        public int getFrameCount() {
            return frameCount;
        }

        public void setFrameCount(int frameCount) {
            this.frameCount = frameCount;
        }

        private Bitmap carImage;

        public Bitmap getCarImage() {
            return carImage;
        }

        public Uri getCarImageUri() {
            return carImageUri;
        }

        public void setCarImageUri(Uri carImageUri) {
            this.carImageUri = carImageUri;
        }

        public void setCarImage(Bitmap bitmap) {
            this.carImage = bitmap;
        }


        /**
         * Set on the first successful download in drawFireCar and reused for this car on later
         * frames.
         */
        private Sprite carSprite;

    }

    /**
     * One Vector per lane, at 47%, 36% and 26% of screen height; fireCars1 is also the single lock
     * taken for removal, drawing, clearing and disposal across all three lanes.
     */
    private final Vector<FireCar> fireCars1 = new Vector<FireCar>();
    private final Vector<FireCar> fireCars2 = new Vector<FireCar>();
    private final Vector<FireCar> fireCars3 = new Vector<FireCar>();


    private final Random random = new Random();
    /**
     * Picked uniformly by index, so 0.9 is twice as likely as 1.0 or 0.8.
     */
    private final float[] scaleVlaues = new float[]{1.0F, 0.9F, 0.9F, 0.8F};

    private final int screenWidthPx = SystemUtils.getScreenWidthPx();
    private final int screenHeightPx = SystemUtils.getScreenHeightPx();
    /**
     * Travel margin and target rendered car width, 1.2 times the screen width; for example 1296 px
     * on a 1080 px screen.
     */
    private final int width = (int) (screenWidthPx * 1.2);
    /**
     * Set by the stay timeout; a lane message handled after that spawns nothing and is not
     * re-posted.
     */
    private boolean isStop;
    private PropsShowData data;

    /**
     * Sound, frames and lane spawning start inside the processData callback, while the screen-wide
     * fire particles start right after the call regardless of when the callback runs.
     */
    public void makeFireCar(PropsShowData data, GiftAnimationHandler giftAnimationHandler) {
        ProcessGiftUtils.getInstance().processData(width, data, (showData, bitmaps, fps,soundEntity) -> {
            MediaPlayHelper.getInstance().play(soundEntity);
            fireCarBitmaps = bitmaps;
            fireCarFps = fps;
            this.data = data;
            // A fresh cache per gift keeps sprite indices aligned with the new bitmaps.
            fireCarSprites = new ArrayList<>();
            initData(data, giftAnimationHandler);
        });
        if (libgdxAnimationHandler != null && libgdxAnimationHandler.getGdxParticleAnimation() != null) {
            libgdxAnimationHandler.getGdxParticleAnimation().startScreenWidthFire(16f, -8f);
        }
    }

    // Message "what" is the lane index; each lane keeps re-posting itself until stopped
    private Handler handler = new Handler(AnimationUpdateThreadHandler.getmAnimationUpdateThreadHandler().getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Each case follows one pattern: spawn a car at the lane's height with a fresh random
            // scale and delay, start it at once, and schedule the next car for the same lane after
            // that delay.
            switch (msg.what) {
                case 0:
                    if (!isStop) {
                        Pair<Float, Integer> pair = getRandomValue();
                        setAnim(pair, (int) (screenHeightPx * 0.47), 0).start();
                        handler.sendEmptyMessageDelayed(0, pair.second);
                    }
                    break;
                case 1:
                    if (!isStop) {
                        Pair<Float, Integer> pair = getRandomValue();
                        setAnim(pair, (int) (screenHeightPx * 0.36), 1).start();
                        handler.sendEmptyMessageDelayed(1, pair.second);
                    }
                    break;
                case 2:
                    if (!isStop) {
                        Pair<Float, Integer> pair = getRandomValue();
                        setAnim(pair, (int) (screenHeightPx * 0.26), 2).start();
                        handler.sendEmptyMessageDelayed(2, pair.second);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void initData(PropsShowData data, GiftAnimationHandler giftAnimationHandler) {
        isStop = false;
        // Lanes are staggered: lane 0 starts now, while lanes 1 and 2 start after a third and a
        // half of separately drawn random delays, so the lanes do not spawn in lockstep.
        handler.sendEmptyMessage(0);
        handler.sendEmptyMessageDelayed(1, getDelayTime() / 3);
        handler.sendEmptyMessageDelayed(2, getDelayTime() / 2);
        // Fires after the gift's stay seconds; removing every callback and message ends all three
        // lane loops, and isStop keeps any lane message sent afterwards from spawning.
        handler.postDelayed(() -> {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                isStop = true;
                MediaPlayHelper.getInstance().stop();
                if(libgdxAnimationHandler != null && libgdxAnimationHandler.getGdxParticleAnimation() != null){
                    libgdxAnimationHandler.getGdxParticleAnimation().stopScreenWidthFire();
                }
            }
        }, data.getStay() * 1000);
        AnimationUpdateThreadHandler.post(() -> startAnim());
        AnimationUpdateThreadHandler.post(() -> giftAnimationHandler.makeSuperCarTitle(data, "烈焰车队", data.getStay()));
    }

    public void startAnim() {
        // Restarts the animators of cars currently in lane 0 only; lanes 1 and 2 are not touched.
        Stream.of(fireCars1).forEach(fireCar -> {
            if (fireCar.getAnimation() != null) {
                fireCar.getAnimation().start();
            }
        });
    }

    private LibgdxAnimationHandler libgdxAnimationHandler;

    /**
     * Returns an unstarted animator that moves the car's x linearly from -width to screenWidthPx +
     * width / 2 over 2000 ms; formarFlag is the lane index 0 to 2 and picks the Vector the car
     * joins.
     */
    public ValueAnimator setAnim(Pair<Float, Integer> pair, int top, int formarFlag) {
        FireCar fireCar = new FireCar();
        fireCar.setY(top);
        fireCar.setBitmaps(fireCarBitmaps);
        fireCar.setScale(pair.first);
        fireCar.setDelayTime(pair.second);
        fireCar.setFps(fireCarFps);
        if (fireCarBitmaps != null) {
            fireCar.setBitmaps(fireCarBitmaps);
        } else {
            // Without frames, each car gets the URI of the bonus image sized width by width; the
            // bitmap itself is fetched only during drawing.
            Uri uri = DataClient.checkNetImageUriFromUri(data.bonusImageUrl, width, width, -1);
            fireCar.setCarImageUri(uri);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(-width, screenWidthPx + width / 2);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> fireCar.setX((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            // A car becomes visible to drawFireCar only once its animator starts, so a car that is
            // built but never started is never drawn.
            @Override
            public void onAnimationStart(Animator animation) {
                fireCar.setAnimation(animator);
                switch (formarFlag) {
                    case 0:
                        fireCars1.add(fireCar);
                        break;
                    case 1:
                        fireCars2.add(fireCar);
                        break;
                    case 2:
                        fireCars3.add(fireCar);
                        break;
                }
            }

            // Removal takes the fireCars1 lock so it cannot run while drawFireCar is walking a
            // lane by index.
            @Override
            public void onAnimationEnd(Animator animation) {
                fireCar.setAnimation(null);
                synchronized (fireCars1) {
                    switch (formarFlag) {
                        case 0:
                            fireCars1.remove(fireCar);
                            break;
                        case 1:
                            fireCars2.remove(fireCar);
                            break;
                        case 2:
                            fireCars3.remove(fireCar);
                            break;
                    }
                }
            }
        });
        animator.setDuration(2000);
        return animator;
    }

    private Pair<Float, Integer> getRandomValue() {
        float scale = scaleVlaues[random.nextInt(4)];
        int delayTime = getDelayTime();
        return new Pair<>(scale, delayTime);
    }

    // Time in ms a car needs to cover a random distance at the animation's speed
    private int getDelayTime() {
        // The distance is a fixed 9% of screen width, plus a random 0 to 68% of it, plus width,
        // and it is divided by (screenWidthPx + width) / 2000 px per ms. On a 1080 px screen the
        // sum is 1393 to 2126 and the divisor 1.188, giving 1172 to 1789 ms between cars in one
        // lane.
        int delayTime = (int) (screenWidthPx * 0.09f + random.nextInt((int) (screenWidthPx * 0.68)) + width);
        return (int) (delayTime / ((screenWidthPx + width) / 2000f));
    }

    @Override
    public void present(Canvas canvas, float delatTime) {

    }

    /**
     * When a stop was requested, this frame only tears down and draws nothing; otherwise lanes are
     * drawn in order 0, 1, 2, so later lanes' cars appear over earlier ones.
     */
    public void present(SpriteBatch spriteBatch, float deltaTime) {
        if (stopAndClear) {
            processStopAndClear();
        } else {
            drawFireCar(fireCars1, spriteBatch, deltaTime);
            drawFireCar(fireCars2, spriteBatch, deltaTime);
            drawFireCar(fireCars3, spriteBatch, deltaTime);
        }
    }

    /**
     * Each car's sprite comes from the shared frame cache for multi-frame gifts, from one shared
     * sprite for a single frame, or from an image downloaded for that car.
     */
    private void drawFireCar(Vector<FireCar> fireCars, SpriteBatch spriteBatch, float deltaTime) {
        synchronized (fireCars1) {
            for (int i = 0; i < fireCars.size(); i++) {
                FireCar fireCar = fireCars.get(i);
                if (fireCar != null) {
                    Bitmap firCarBitmap = null;
                    Sprite fireCarSprite = null;
                    float x = fireCar.getX();
                    float y = fireCar.getY();
                    if (fireCar.getBitmaps() != null && fireCar.getBitmaps().size() > 1) {
                        int frameNum = fireCar.getBitmaps().size();
                        // The frame is read before the counter may advance, so a new frame shows
                        // on the next call.
                        int frame = fireCar.getFrameCount() % frameNum;
                        fireCarSumTime += deltaTime;
                        if (fireCarSumTime > fireCarFps) {
                            fireCar.setFrameCount(fireCar.getFrameCount() + 1);
                            fireCarSumTime = 0;
                        }
                        firCarBitmap = fireCar.getBitmaps().get(frame);
                        // A sprite is created when the cache is shorter than the frame needs, and
                        // it is appended at the end; it lands at index frame when frames are first
                        // reached in order 0, 1, 2.
                        if (fireCarSprites.size() < frame + 1 && firCarBitmap != null) {
                            Texture tex = LibgdxUtils.bitmap2Texture(firCarBitmap);
                            Sprite sprite = new Sprite(tex);
                            fireCarSprites.add(sprite);
                            fireCarSprite = sprite;
                        } else {
                            fireCarSprite = fireCarSprites.get(frame);
                        }
                    } else if (fireCar.getBitmaps() != null && fireCar.getBitmaps().size() == 1) {
                        firCarBitmap = fireCar.getBitmaps().get(0);
                        if (fireCarSprites.size() <= 0 && firCarBitmap != null) {
                            Texture texture = LibgdxUtils.bitmap2Texture(firCarBitmap);
                            Sprite sprite = new Sprite(texture);
                            fireCarSprites.add(sprite);
                        }
                        // A null single bitmap leaves the cache empty, and this check then leaves
                        // the car undrawn.
                        if(!fireCarSprites.isEmpty()){
                            fireCarSprite = fireCarSprites.get(0);
                        }
                    }else {
                        if(fireCar.getCarImage() == null){
                            try {
                                // This downloads synchronously inside the draw loop with the lane
                                // lock held. On success the sprite is stored but fireCarSprite
                                // stays null, so the car first appears on the next frame; on
                                // failure carImage stays null and the download is retried next
                                // frame.
                                Bitmap bitmap = DataClient.downBitmap(fireCar.getCarImageUri().toString());
                                fireCar.setCarImage(bitmap);
                                firCarBitmap = bitmap;
                                Texture texture = LibgdxUtils.bitmap2Texture(bitmap);
                                Sprite sprite = new Sprite(texture);
                                fireCar.carSprite = sprite;
                                fireCarSprites.add(sprite);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            firCarBitmap = fireCar.getCarImage();
                            fireCarSprite = fireCar.carSprite;
                        }
                    }
                    if (fireCarSprite != null) {
                        // Half the unscaled sprite size is added to x and subtracted from y to get
                        // the centre.
                        float centerx = x + fireCarSprite.getWidth() / 2;
                        float centery = y - fireCarSprite.getHeight() / 2;

                        // Scales the bitmap so its width is 1.2 screen widths, then applies the
                        // car's random scale; a 648 px bitmap on a 1080 px screen gives 1296 / 648
                        // = 2, which becomes 1.6 with scale 0.8.
                        float bitmapScale = screenWidthPx * 1.2f / firCarBitmap.getWidth();
                        fireCarSprite.setScale(fireCar.getScale() * bitmapScale);
                        fireCarSprite.setCenter(centerx, centery);
                        fireCarSprite.draw(spriteBatch);
                    }
                }
            }
        }
    }

    @Override
    public void update(float deltaTime) {

    }

    /**
     * Stops at once under the lane lock: it drops every pending message and callback, including
     * the stay timeout, stops sound and fire, and empties all lanes, while sprite textures are
     * left to disposeGL.
     */
    @Override
    public void clearDrawingAnimation() {
        synchronized (fireCars1) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                MediaPlayHelper.getInstance().stop();
                if (libgdxAnimationHandler != null && libgdxAnimationHandler.getGdxParticleAnimation() != null) {
                    libgdxAnimationHandler.getGdxParticleAnimation().stopScreenWidthFire();
                }
            }
            fireCars1.clear();
            fireCars2.clear();
            fireCars3.clear();
        }
    }

    private volatile boolean stopAndClear;

    /**
     * Only raises the flag; the work happens on the next present(SpriteBatch) call, so texture
     * disposal runs on the thread that draws.
     */
    public final void stopAndClear() {
        stopAndClear = true;
    }

    private final void processStopAndClear() {
        if (stopAndClear) {
            disposeGL();

            if (libgdxAnimationHandler != null && libgdxAnimationHandler.getGdxParticleAnimation() != null) {
                libgdxAnimationHandler.getGdxParticleAnimation().stopScreenWidthFire();
            }

            // Only the three lane messages are removed, so a pending stay timeout still runs later
            // and stops the sound and fire.
            if (handler != null) {
                handler.removeMessages(0);
                handler.removeMessages(1);
                handler.removeMessages(2);
            }

            if (fireCars1 != null) {
                fireCars1.clear();
            }
            if (fireCars2 != null) {
                fireCars2.clear();
            }
            if (fireCars3 != null) {
                fireCars3.clear();
            }

            // The flag is reset last, so a later stopAndClear call triggers another teardown.
            stopAndClear = false;
        }
    }

    public final void disposeGL() {
        synchronized (fireCars1) {
            // Only textures in the shared sprite cache are disposed here.
            if (fireCarSprites != null) {
                int size = fireCarSprites.size();
                for (int i = 0; i < size; i++) {
                    Sprite fireCarSprite = fireCarSprites.get(i);
                    if (fireCarSprite != null) {
                        if (fireCarSprite.getTexture() != null) {
                            fireCarSprite.getTexture().dispose();
                        }
                    }
                }
            }
        }
    }

}
