/*
 * Plays a queued "music box" gift effect with libGDX. makeMusicBox decodes a heart image and the
 * box frames in two asynchronous ProcessGiftUtils passes, then queues the finished box in boxList.
 * On each frame, update advances only the head box, launches rising hearts from a pool and moves
 * expired boxes to a retired list, and present draws the hearts and the current box frame.
 * Textures are created and freed only inside update and present. stopAndClear sets a flag that the
 * next present call acts on.
 */
package com.galvaro.jufun.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.SoundEntity;
import com.galvaro.jufun.util.MediaPlayHelper;
import com.galvaro.jufun.util.Pool;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 描述：音乐盒
 */
public class MusicBoxAnimation implements AnimationInterface {
    /**
     * Base rise speed in pixels per second; each heart's speed is this times its scale.
     */
    private final static int MUSIC_HEART_SPEED = 200;
    private LibgdxAnimationHandler libgdxAnimationHandler;
    /**
     * Seconds a box stays in boxList; its fade-out starts at 18 seconds.
     */
    private final static float MUSIC_BOX_LIVE_TIME = 20;
    private List<MusicBox> boxList;
    // Boxes that finished playing; their textures are released once no heart still draws them.
    private List<MusicBox> retiredBoxList;
    Random random = new Random();
    /**
     * Static so that the nested MusicHeart can test screenHeight in its update.
     */
    private static int screenWidth, screenHeight;
    /**
     * Passed as the size arguments to ProcessGiftUtils.processData: boxWidth for the box frames
     * and xinHeight for the heart image.
     */
    private int boxWidth, xinHeight;
    private List<MusicHeart> heartList;
    private Pool<MusicHeart> heartPool;
    private final static float FIRE_HEART_DELAY = 0.2f;
    /**
     * Set in init, so the first heart can appear no sooner than FIRE_HEART_DELAY after
     * construction.
     */
    private long lastFireMusicHeartTime;
    /**
     * Volatile so that a call to stopAndClear from another thread is seen by the render loop in
     * present.
     */
    private volatile boolean stopAndClear;

    public MusicBoxAnimation() {
        init();
    }

    private void init() {
        KratosApplication.getAppContext().getResources();
        boxWidth = SystemUtils.dpToPx(180f);
        xinHeight = SystemUtils.dpToPx(100f);
        screenWidth = SystemUtils.getScreenWidthPx();
        screenHeight = SystemUtils.getScreenHeightPx();

        boxList = new ArrayList<>();
        retiredBoxList = new ArrayList<>();
        heartList = new ArrayList<>();
        Pool.PoolObjectFactory<MusicHeart> pf = new Pool.PoolObjectFactory<MusicHeart>() {
            @Override
            public MusicHeart crateObject() {
                return new MusicHeart();
            }
        };
        // The pool is given a capacity of 30 hearts.
        heartPool = new Pool<>(pf, 30);
        lastFireMusicHeartTime = System.nanoTime();
    }

    public final void setLibgdxAnimationHandler(LibgdxAnimationHandler libgdxAnimationHandler) {
        this.libgdxAnimationHandler = libgdxAnimationHandler;
    }

    /**
     * The box is added to boxList only after both passes have finished, so update never sees a box
     * without its pixmaps.
     */
    public void makeMusicBox(final PropsShowData data) {
        final MusicBox box = new MusicBox();
        data.delay = 20;
        ProcessGiftUtils.getInstance().processData(xinHeight, data.sublimate, data, new ProcessGiftUtils.OnProcessFinish() {
            @Override
            public void onProcessFinish(PropsShowData data1, List list_bitmap, float fps, SoundEntity soundEntity) {
                // Only the first decoded bitmap is used as the heart image.
                box.heartPixmap = LibgdxUtils.bitmap2Pixmap((Bitmap) list_bitmap.get(0));
                ProcessGiftUtils.getInstance().processData(boxWidth, data1, new ProcessGiftUtils.OnProcessFinish() {
                    @Override
                    public void onProcessFinish(PropsShowData propsShowData, List list_bitmap, float fps, SoundEntity soundEntity) {
                        box.init(list_bitmap);
                        // The audio is taken from the outer data, not from the callback's
                        // propsShowData.
                        box.audio = data.getAudio();
                        // boxList is locked both while the box is added and while the title is
                        // handed to the view.
                        synchronized (boxList) {
                            boxList.add(box);
                            if (libgdxAnimationHandler != null && libgdxAnimationHandler.getFastPeriscopeView() != null) {
                                libgdxAnimationHandler.getFastPeriscopeView().addTitle(data);
                            }
                        }
                    }
                });
            }
        });

    }

    @Override
    public void present(Canvas canvas, float deltaTime) {

    }


    /**
     * Lifecycle: init turns the bitmaps into Pixmaps, the first update uploads them as textures,
     * and disposeGL frees those textures.
     */
    static class MusicBox {
        List<Pixmap> boxPixmapList;
        Pixmap heartPixmap;
        Sprite heartSprite;
        List<Sprite> boxSprites;
        float liveTime;
        int frameCount;
        /**
         * 0.1 seconds per frame, which gives a playback rate of 10 frames per second.
         */
        float frameTime = 0.1f;
        int frameIndex;
        float alpha;
        boolean dead;
        String audio;

        public MusicBox() {
        }

        public void init(List<Bitmap> list_bitmap) {
            this.frameCount = list_bitmap.size();
            liveTime = 0;
            frameIndex = 0;
            dead = false;
            alpha = 1;
            setMusicBoxPixmap(list_bitmap);
        }

        private final void setMusicBoxPixmap(List<Bitmap> list_bitmap) {
            if (list_bitmap != null && list_bitmap.size() > 0) {
                boxPixmapList = new ArrayList<>();
                int size = list_bitmap.size();
                for (int i = 0; i < size; i++) {
                    Pixmap pixmap = LibgdxUtils.bitmap2Pixmap(list_bitmap.get(i));
                    boxPixmapList.add(pixmap);
                }
            }

        }

        // Textures must be created on the GL thread, so this runs lazily from update()
        private final void initBoxSprite() {
            if (boxSprites == null) {
                boxSprites = new ArrayList<>();
            }
            boxSprites.clear();
            Texture heartTexture = LibgdxUtils.pixmap2Texture(heartPixmap);
            heartSprite = new Sprite(heartTexture);
            // The pixmap is disposed once uploaded. This method must run at most once, and update
            // guarantees that because boxSprites is non-null afterwards.
            heartPixmap.dispose();
            if (boxPixmapList != null) {
                int size = boxPixmapList.size();
                for (int i = 0; i < size; i++) {
                    Texture texture = LibgdxUtils.pixmap2Texture(boxPixmapList.get(i));
                    Sprite sprite = new Sprite(texture);
                    boxSprites.add(sprite);
                    boxPixmapList.get(i).dispose();
                }
            }
            // Playback is started on ThreadPool, so preparing the music does not stall the frame
            // that uploads the textures.
            if (audio != null) {
                ThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        MediaPlayHelper.getInstance().play(ProcessGiftUtils.getInstance().processMusic(audio, ShowGiftsQuery.GiftAnimType.CHERRY_BLOSSOM_RAIN.getValue()));
                    }
                });
            }
        }

        public void update(float deltaTime) {
            if (boxSprites == null) {
                initBoxSprite();
            }
            liveTime += deltaTime;
            // Example with 8 frames: at liveTime 0.35, 3 frames have elapsed, so frameIndex is 3.
            // At 0.85, 8 % 8 gives 0, so the animation loops.
            int framesElapsed = (int) (liveTime / frameTime);
            frameIndex = framesElapsed % frameCount;

            // fade out during the last two seconds
            if (liveTime > 18) {
                // Alpha falls by 0.5 per second, so it drops from 1 at 18 seconds to 0 at 20
                // seconds, just as the box is marked dead.
                alpha -= 1 * deltaTime / 2;
                if (alpha < 0) {
                    alpha = 0;
                }
            }

            if (liveTime > MUSIC_BOX_LIVE_TIME) {
                dead = true;
            }
        }

        /**
         * Frees the textures of the frame sprites and of the heart sprite, so it must run on the
         * GL thread.
         */
        private final void disposeGL() {
            if (boxSprites != null) {
                int siez = boxSprites.size();
                for (int i = 0; i < siez; i++) {
                    Sprite sp = boxSprites.get(i);
                    if (sp != null && sp.getTexture() != null) {
                        sp.getTexture().dispose();
                    }
                }
            }

            if (heartSprite != null && heartSprite.getTexture() != null) {
                heartSprite.getTexture().dispose();
            }
        }

    }

    private final void fireMusicHeart(float deltaTime) {
        // Elapsed seconds since the last heart was fired. Example: at 60 frames per second, a
        // heart fires roughly every 12 to 13 frames.
        float period = (System.nanoTime() - lastFireMusicHeartTime) / 1000000000.0f;
        if (period >= FIRE_HEART_DELAY) {
            if (boxList != null && !boxList.isEmpty()) {
                MusicHeart heart = heartPool.getObject();
                // The x position is random across the screen width and truncated to whole pixels.
                // Hearts start at y = 0.
                float x = (int) (screenWidth * random.nextFloat());
                float y = 0;
                // nextInt(71) returns 0 to 70, so scale ranges from 0.5 to 1.2 and speed from 100
                // to 240 pixels per second.
                float scale = 0.5f + (random.nextInt(71) / 100.0f);
                // If the head box has not yet had its first update, its heartSprite is still null,
                // and present skips such hearts.
                heart.init(x, y, scale, boxList.get(0).heartSprite);
                heartList.add(heart);
                lastFireMusicHeartTime = System.nanoTime();
            }
        }
    }

    /**
     * All hearts of one box share a single Sprite, so present sets its position and scale just
     * before each draw.
     */
    private static class MusicHeart {
        float x, y, speed, scale;
        Sprite heartSprite;
        boolean dead;

        public void init(float x, float y, float scale, Sprite heartSprite) {
            this.x = x;
            this.y = y;
            this.scale = scale;
            speed = MUSIC_HEART_SPEED * scale;
            dead = false;
            this.heartSprite = heartSprite;
        }

        public void update(float deltaTime) {
            y += speed * deltaTime;
            // A heart is dropped once it is 100 pixels past screenHeight.
            if (y > screenHeight + 100) {
                dead = true;
            }
        }
    }

    /**
     * The order of the steps is: advance the head box, fire a heart, move the hearts, then free
     * any retired box that is no longer referenced.
     */
    @Override
    public void update(float delatTime) {
        if (boxList != null && boxList.size() > 0) {
            // only the first queued box is played at a time
            int i = 0;
            // i is 0, so only the box at the head of the queue is ever advanced.
            if (i < boxList.size()) {
                MusicBox music_box = boxList.get(i);
                music_box.update(delatTime);
                if (music_box.dead) {
                    // The box is not disposed yet, because hearts still in flight draw its heart
                    // texture.
                    boxList.remove(i);
                    retiredBoxList.add(music_box);
                }
                // Hearts fire only while some box is queued. Hearts already in flight keep rising
                // after the last box is gone.
                fireMusicHeart(delatTime);
            }
        }
        if (heartList != null && heartList.size() > 0) {
            // Iterating backwards lets remove(i) run without skipping the next element.
            for (int i = heartList.size() - 1; i >= 0; i--) {
                MusicHeart heart = heartList.get(i);
                heart.update(delatTime);
                if (heart.dead) {
                    heartList.remove(i);
                }
            }
        }
        for (int j = retiredBoxList.size() - 1; j >= 0; j--) {
            if (!isHeartSpriteInUse(retiredBoxList.get(j).heartSprite)) {
                // Its textures are freed only after the last heart using its heart sprite has
                // gone.
                retiredBoxList.remove(j).disposeGL();
            }
        }
    }

    private boolean isHeartSpriteInUse(Sprite sprite) {
        for (int i = 0; i < heartList.size(); i++) {
            // Compares by reference, because hearts hold the box's own Sprite object.
            if (heartList.get(i).heartSprite == sprite) {
                return true;
            }
        }
        return false;
    }


    public final void present(SpriteBatch mSpriteBatch, float deltaTime) {
        if (mSpriteBatch != null) {
            if (stopAndClear) {
                // A frame with the flag set draws nothing. Disposal happens here because present
                // runs where GL calls are allowed.
                processStopAndClear();
            } else {
                if (heartList != null && heartList.size() > 0) {
                    // Hearts are drawn before the box, so the box appears on top of them.
                    for (int i = heartList.size() - 1; i >= 0; i--) {
                        MusicHeart heart = heartList.get(i);
                        if (heart != null && heart.heartSprite != null) {
                            heart.heartSprite.setCenter(heart.x, heart.y);
                            heart.heartSprite.setScale(heart.scale);
                            heart.heartSprite.draw(mSpriteBatch);
                        }
                    }
                }
                if (boxList != null && boxList.size() > 0) {
                    int i = 0;
                    if (i < boxList.size()) {

                        MusicBox box = boxList.get(i);
                        int frameIndex = box.frameIndex;
                        if (box.boxSprites != null && box.boxSprites.size() > frameIndex) {
                            Sprite sprite = box.boxSprites.get(frameIndex);
                            if (sprite != null) {
                                // The frame is drawn centered on the screen, using integer halves
                                // of the width and height.
                                sprite.setCenter(screenWidth / 2, screenHeight / 2);
                                sprite.setAlpha(box.alpha);
                                sprite.draw(mSpriteBatch);
                            }
                        }
                    }
                }
            }

        }
    }

    @Override
    public void clearDrawingAnimation() {

    }

    public final void stopAndClear() {
        // This only records the request; processStopAndClear does the work on the next present
        // call.
        stopAndClear = true;
    }

    private final void processStopAndClear() {
        if (stopAndClear) {
            // Textures are freed before the lists are cleared, because disposeGL walks boxList.
            disposeGL();
            if (boxList != null) {
                boxList.clear();
            }
            if (heartList != null) {
                heartList.clear();
            }
            stopAndClear = false;
        }
    }

    public final void disposeGL() {
        // Frees the textures of both the queued and the retired boxes but clears only
        // retiredBoxList; boxList is cleared by processStopAndClear.
        for (MusicBox box : boxList
                ) {
            box.disposeGL();
        }
        for (MusicBox box : retiredBoxList) {
            box.disposeGL();
        }
        retiredBoxList.clear();
    }


}
