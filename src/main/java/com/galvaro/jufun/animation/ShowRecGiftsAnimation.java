/*
 * Draws a stack of incoming-gift banners over a live view and fires bitmap particle effects from
 * them. Each banner is a rounded pill holding the sender's avatar, nickname, message and gift
 * image. showRecGift appends or merges entries in a shared list under its lock. present, called
 * once per frame with a canvas, draws the live explosions and falling particles, ages every
 * banner, draws the newest two and drops expired ones. update advances pooled explosions and
 * particles and returns dead ones to their pools. stopAndClear only raises a volatile flag, and
 * the next present empties every list instead of drawing.
 */
package com.galvaro.jufun.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.particle.Explosion;
import com.galvaro.jufun.particle.Particle;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.util.FontsUtils;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.Pool;
import com.galvaro.jufun.util.SoundHelper;
import com.galvaro.jufun.util.SystemUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the per-frame update, present and clear hooks of AnimationInterface. The static
 * layout fields are shared by every instance and are rewritten by each constructor.
 */
public class ShowRecGiftsAnimation implements AnimationInterface {

    /**
     * 屏幕宽度
     */
    private int screenWidth;

    /**
     * Places the banner stack at mid-screen and flips y for the libgdx firework call.
     */
    private int screenHeight;

    /**
     * Gift bitmaps are scaled to this size after download. Their URI is requested at half this
     * size.
     */
    static int giftImageWidth;

    /**
     * Avatar bitmaps are requested and scaled to this square size.
     */
    static int avatorImageWidth;

    /**
     * Static, so it is rewritten for every instance whenever a non-VIP Gift is constructed.
     */
    static int recGiftBackroundColor;

    static int recGiftBackroundRadius;

    /**
     * Vertical distance between stacked banner slots, also used to lift drawY above mid-screen.
     */
    static int recGiftHeight;

    static int recGiftUserFontColor;

    /**
     * Text size shared by the normal and VIP paints for the nickname and message lines.
     */
    static int recGiftUserFontSize;

    static int recGiftContentFontColor;

    /**
     * Text size of the "x N" repeat label.
     */
    static int rectGifRepeatFontSize;

    static int recGiftRepeatFontColor;

    static int recGiftRepeatStrokeColor;

    /**
     * These five gradients are created together the first time a repeat label is drawn, at that
     * label's coordinates. They are static and reused afterwards, and only repeatNum3Shader is
     * passed to the text drawing.
     */
    static LinearGradient repeatNum0Shader;

    static LinearGradient repeatNum1Shader;

    static LinearGradient repeatNum2Shader;

    static LinearGradient repeatNum3Shader;

    static LinearGradient repeatNum4Shader;

    /**
     * Banners in arrival order, newest last. Every access synchronizes on the list itself, because
     * showRecGift and present may run on different threads.
     */
    List<Gift> giftList;

    /**
     * Bitmap cache keyed by the hashCode of the requested URI, shared by gift images and avatars
     * across all instances and banners.
     */
    static SparseArray<Bitmap> avatorAndGiftImageList = new SparseArray<>();

    /**
     * Left edge of every banner slot.
     */
    static int drawX;

    /**
     * Top of the newest banner's slot. Older banners sit one recGiftHeight lower per slot.
     */
    static int drawY;

    /**
     * Volatile so that a stop request made on another thread is seen by the thread running
     * present.
     */
    private volatile boolean stopAndClear;

    /**
     * Explosions currently animating. Pooled objects go back to explosionPool when they die or are
     * cleared.
     */
    List<Explosion> drawingExplosions;

    /**
     * Recycles Explosion objects so bursts don't allocate new ones every time.
     */
    Pool<Explosion> explosionPool;

    Pool<Particle> particlePool;

    /**
     * Falling gift particles. When one dies, update turns it into an explosion at its last
     * position.
     */
    List<Particle> drawingParticles;

    /**
     * Spans from 20px above drawY to two banner heights plus 50px below it, and is screenWidth
     * wide.
     */
    Rect clipRect;

    /**
     * Because init writes static fields, creating another instance resets the shared sizes and
     * colours for all instances.
     */
    public ShowRecGiftsAnimation() {
        init();
    }

    /**
     * Reads the screen size and app resources, then derives the banner layout. Example: with
     * screenHeight 1920 and recGiftHeight 165px (55dp at density 3), drawY = 960 - 165 = 795.
     */
    private final void init() {
        screenWidth = SystemUtils.getScreenWidthPx();
        screenHeight = SystemUtils.getScreenHeightPx();

        giftList = new ArrayList<>();

        giftImageWidth = KratosApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.present_gift_item_size);
        avatorImageWidth = KratosApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.show_rec_gift_avator_size);
        recGiftBackroundColor = KratosApplication.getAppContext().getResources().getColor(R.color.opacity_9_main_pink);
        // Corner radius of 90dp, larger than any banner height.
        recGiftBackroundRadius = SystemUtils.dpToPx(90);
        recGiftHeight = SystemUtils.dpToPx(55);
        recGiftUserFontSize = SystemUtils.dpToPx(13);
        recGiftUserFontColor = KratosApplication.getAppContext().getResources().getColor(R.color.yellow);
        recGiftContentFontColor = KratosApplication.getAppContext().getResources().getColor(R.color.white);
        rectGifRepeatFontSize = SystemUtils.dpToPx(22);
        recGiftRepeatFontColor = KratosApplication.getAppContext().getResources().getColor(R.color.white);
        recGiftRepeatStrokeColor = KratosApplication.getAppContext().getResources().getColor(R.color.black);

        drawX = SystemUtils.dpToPx(14);
        // Puts the two visible slots, drawY and drawY + recGiftHeight, around the vertical centre
        // of the screen.
        drawY = screenHeight / 2 - recGiftHeight;

        clipRect = new Rect(drawX, drawY - 20, drawX + screenWidth, drawY + recGiftHeight * 2 + 50);

        drawingExplosions = new ArrayList<Explosion>();
        // Creates a fresh Explosion when the pool has none to hand out.
        Pool.PoolObjectFactory<Explosion> factory = new Pool.PoolObjectFactory<Explosion>() {

            @Override
            public Explosion crateObject() {
                return new Explosion();
            }
        };
        explosionPool = new Pool<>(factory, 20);

        drawingParticles = new ArrayList<Particle>();
        // Same pattern for particles, with 30 as the pool's size argument.
        Pool.PoolObjectFactory<Particle> pfatory = new Pool.PoolObjectFactory<Particle>() {

            @Override
            public Particle crateObject() {
                return new Particle();
            }
        };
        particlePool = new Pool<>(pfatory, 30);

    }

    /**
     * Optional. When null, the top repeat tier still marks itself fired but shows no heart or
     * butterfly effect.
     */
    ParticleAnimationHandler particleAnimationHandler;

    public final void setParticleAnimationHandler(ParticleAnimationHandler particleAnimationHandler) {
        this.particleAnimationHandler = particleAnimationHandler;
    }

    // 为gdx粒子特效做个适配
    LibgdxAnimationHandler libgdxAnimationHandler;

    /**
     * Without this handler, makeExplosion returns without drawing the firework.
     */
    public final void setLibgdxAnimationHandler(LibgdxAnimationHandler libgdxAnimationHandler) {
        this.libgdxAnimationHandler = libgdxAnimationHandler;
    }

    /**
     * A new event with the same sender nickname and gift id as an existing banner, and a repeat
     * count above 1, updates that banner in place. Otherwise it is appended as a new banner. The
     * sender nickname must not be null, since equals is called on it.
     */
    public void showRecGift(PropsShowData showData) {

        synchronized (giftList) {
            String fromNick = showData.getFromUserNick();
            int giftId = showData.getId();
            for (int i = 0; i < giftList.size(); i++) {
                Gift gift = giftList.get(i);
                // The first matching banner wins, and the method returns after merging. A match
                // whose count is 1 or less falls through and creates a second banner.
                if (fromNick.equals(gift.showData.getFromUserNick()) && giftId == gift.showData.getId()) {
                    if (showData.getRepeatNum() > 1) {
                        gift.repeat(showData);
                        return;
                    }
                }
            }

            // Appended last, so it becomes the newest banner and is drawn in the top slot at
            // drawY.
            giftList.add(new Gift(showData));
        }

    }

    boolean needRepeatConfig = true;

    /**
     * libgdx measures y from the bottom of the screen, hence screenHeight - oy. Example: oy 900 on
     * a 1920px screen becomes 1020.
     */
    private final void makeExplosion(float ox, float oy) {
        if(libgdxAnimationHandler == null || libgdxAnimationHandler.getGdxParticleAnimation() == null)
            return;
        // 爆炸特效
        libgdxAnimationHandler.getGdxParticleAnimation().fireFireworkB(ox,screenHeight - oy);
    }

    /**
     * Chooses at most one repeat effect per call. grade[3] is the cycle length: delta is the
     * count's position inside the current cycle and level is the number of completed cycles.
     * Example: grade[3] = 100 and repeatNum 230 give delta 30 and level 2. grade[3] must be
     * non-zero or the modulo throws.
     */
    private final void makeRepeatExplosion(Gift gift, float ox, float oy, Bitmap giftImage, int repeatNum) {
        int particleSpeed = 900;
        int particleCount = 32;
        int[] grade = LiveFragmentPresenter.propsContinuousCount;
        if (grade == null || grade.length < 4)
            return;

        int delta = repeatNum % grade[3];
        int level = repeatNum / grade[3];

        // Each of the four bursts covers a 10-degree cone, -5..5, 85..95, 175..185 and 265..275
        // degrees. Each tier's flag stops it from firing again within the same level.
        if (delta == grade[0] && !gift.repeatGradeIsExplosioned[0]) {
            // 四个方向的爆炸
            int beginDegree = -5;
            int stepDegree = 10;
            for (int i = 0; i < 4; i++) {
                Explosion explosion = explosionPool.getObject();
                explosion.setWithBitmap(4, particleCount, ox, oy, particleSpeed, 3f, Math.toRadians(beginDegree),
                        Math.toRadians(beginDegree + stepDegree), giftImage);
                beginDegree += 90;
                drawingExplosions.add(explosion);
            }
            gift.repeatGradeIsExplosioned[0] = true;
            SoundHelper.getInstance().playSound(R.raw.repeat_explosion);
        } else if (delta == grade[1] && !gift.repeatGradeIsExplosioned[1]) {
            // 八个方向的爆炸
            int beginDegree = -5;
            int stepDegree = 10;
            for (int i = 0; i < 8; i++) {
                Explosion explosion = explosionPool.getObject();
                explosion.setWithBitmap(4, particleCount, ox, oy, particleSpeed, 3f, Math.toRadians(beginDegree),
                        Math.toRadians(beginDegree + stepDegree), giftImage);
                beginDegree += 45;
                drawingExplosions.add(explosion);
            }
            gift.repeatGradeIsExplosioned[1] = true;
            SoundHelper.getInstance().playSound(R.raw.repeat_explosion);
        } else if (delta == grade[2] && !gift.repeatGradeIsExplosioned[2]) {
            // 礼物从屏幕上方落下
            int step = SystemUtils.dpToPx(20);
            // Divides the width into 20dp columns and skips the first and last. Example: 1080px at
            // density 3 gives step 60 and length 18, so 16 particles start at y = -200 with x
            // chosen randomly inside columns 1 to 16.
            int length = screenWidth / step;
            for (int i = 1; i < length - 1; i++) {
                Particle particle = particlePool.getObject();
                particle.set(4, Particle.randomInt(i * step, i * step + step), -200f, 600, 3f,
                        Math.toRadians(269), Math.toRadians(271));
                particle.bitmap = giftImage;
                drawingParticles.add(particle);
            }
            gift.repeatGradeIsExplosioned[2] = true;
            SoundHelper.getInstance().playSound(R.raw.firegift);
        } else if (gift.repeatLevel < level && !gift.repeatGradeIsExplosioned[3]) {
            if (particleAnimationHandler != null) {
                particleAnimationHandler.makeRealHeart(giftImage);
                Bitmap smallGift = Bitmap.createScaledBitmap(giftImage, giftImage.getWidth() / 2,
                        giftImage.getHeight() / 2, false);
                particleAnimationHandler.makeButterfly(120, 100, smallGift);
            }
            gift.repeatGradeIsExplosioned[3] = true;
            SoundHelper.getInstance().playSound(R.raw.firegift);
        }

        // Runs after the tier checks, so the last branch can still see the old level.
        // updateRepeatLevel also clears all four tier flags so the tiers can fire again in the new
        // cycle.
        if (gift.repeatLevel < level) {
            gift.updateRepeatLevel(level);
        }
    }

    /**
     * Only records the request. The clearing happens inside the next present call, on the drawing
     * thread.
     */
    public final void stopAndClear() {
        stopAndClear = true;
    }

    /**
     * The flag is lowered only after everything is cleared, so present keeps skipping drawing
     * until then.
     */
    private final void processStopAndClear() {
        if (stopAndClear) {
            clearDrawingAnimation();
            stopAndClear = false;
        }
    }

    /**
     * Returns every live explosion and particle to its pool, removing from the end so no elements
     * shift, then drops all banners. Each list is cleared under its own lock.
     */
    @Override
    public final void clearDrawingAnimation() {
        synchronized (drawingExplosions) {
            for (int i = drawingExplosions.size() - 1; i >= 0; i--) {
                explosionPool.freeObject(drawingExplosions.remove(i));
            }
            drawingExplosions.clear();
        }

        synchronized (drawingParticles) {
            for (int i = drawingParticles.size() - 1; i >= 0; i--) {
                particlePool.freeObject(drawingParticles.remove(i));
            }
            drawingParticles.clear();
        }

        synchronized (giftList) {
            giftList.clear();
        }
    }

    /**
     * Iterates by index and steps back after each removal so the element that moves into the freed
     * index is not skipped.
     */
    @Override
    public final void update(float deltaTime) {
        synchronized (drawingExplosions) {
            for (int i = 0; i < drawingExplosions.size(); i++) {
                Explosion explosion = drawingExplosions.get(i);
                if (explosion.isAlive()) {
                    explosion.update(deltaTime);
                } else {
                    drawingExplosions.remove(explosion);
                    i--;
                    explosionPool.freeObject(explosion);
                }
            }
        }

        synchronized (drawingParticles) {
            for (int i = 0; i < drawingParticles.size(); i++) {
                Particle particle = drawingParticles.get(i);
                if (particle.isAlive()) {
                    particle.update(deltaTime);
                } else {
                    drawingParticles.remove(particle);
                    i--;
                    particlePool.freeObject(particle);

                    // 落下的礼物结束后在原地炸开
                    Explosion explosion = explosionPool.getObject();
                    // A dead falling gift bursts into 16 particles over the full 0 to 360 degree
                    // range at speed 1200, reusing its bitmap.
                    explosion.setWithBitmap(4, 16, particle.getX(), particle.getY(), 1200, 3f, Math.toRadians(0), Math.toRadians(360), particle.bitmap);
                    drawingExplosions.add(explosion);
                }
            }
        }
    }

    /**
     * A pending stop is handled instead of drawing, so that frame shows nothing. Banners are
     * walked from newest to oldest, so removing index i never disturbs the lower indexes still to
     * visit.
     */
    @Override
    public final void present(Canvas canvas, float deltaTime) {
        if (stopAndClear) {
            processStopAndClear();
        } else {
            synchronized (drawingExplosions) {
                for (int i = 0; i < drawingExplosions.size(); i++) {
                    Explosion explosion = drawingExplosions.get(i);
                    explosion.present(canvas, deltaTime);
                }
            }

            synchronized (drawingParticles) {
                for (int i = 0; i < drawingParticles.size(); i++) {
                    Particle particle = drawingParticles.get(i);
                    particle.present(canvas, deltaTime);
                }
            }

            synchronized (giftList) {

                int size = giftList.size();
                for (int i = size - 1; i >= 0; i--) {

                    Gift gift = giftList.get(i);

                    // Every banner ages, including hidden ones, so older banners expire on time
                    // even while not drawn.
                    gift.update(deltaTime);
                    // 只绘制最新的两条
                    if (i > size - 3) {
                        gift.present(canvas, deltaTime, drawX, drawY + recGiftHeight * (size - 1 - i));
                    }
                    if (gift.liveTime >= gift.maxLiveTime) {
                        giftList.remove(i);
                        // Shrinking size lets older banners move up a slot in the same pass.
                        // Example: with size 3, removing i = 2 leaves size 2, so i = 1 is then
                        // drawn in slot 0.
                        size = size - 1;
                    }
                }
            }
        }
    }

    /**
     * ObjectAnimator writes the "alpha" and "scaleX" properties through the target's setAlpha and
     * setScaleX methods. Here it fades in over 3 seconds while scaleX shrinks from 2.5 through 0.9
     * to 1.
     */
    private static AnimatorSet getEnterAnimation(final Object object) {

        final AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(object, "alpha", 0.0f, 1f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(object, "scaleX", 2.5f,0.9f, 1f);
        animatorSet.setDuration(3000);
        animatorSet.playTogether(alphaAnimator, scaleXAnimator);

        return animatorSet;

    }

    /**
     * An 80ms stretch of scaleX from 0.8 to 1.02, eased at both ends.
     */
    private static AnimatorSet getScaleOutAnimation(final Object object) {

        final AnimatorSet outAnimatorSet = new AnimatorSet();

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(object, "scaleX", 0.8f, 1.02f);
        scaleXAnimator.setDuration(80);
        scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        outAnimatorSet.playTogether(scaleXAnimator);

        return outAnimatorSet;

    }


    /**
     * A 50ms settle of scaleX from 1.02 back to 1.
     */
    private static AnimatorSet getScaleInAnimation(Object object) {

        final AnimatorSet inAnimatorSet = new AnimatorSet();

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(object, "scaleX", 1.02f, 1f);
        scaleXAnimator.setDuration(50);
        scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        inAnimatorSet.playTogether(scaleXAnimator);

        return inAnimatorSet;

    }

    /**
     * One "x N" repeat label with its own age, opacity and scale. Gift.update sets these fields
     * directly every frame. The setters match the property names ObjectAnimator uses.
     */
    private static class GiftRepeatNumSprite {
        float alpha;
        float scaleX;
        float scaleY;

        float liveTime;

        int repeatNum;

        String repeatContent;

        AnimatorSet animatorSet = new AnimatorSet();

        public GiftRepeatNumSprite() {
            animatorSet.playSequentially(getEnterAnimation(this));
        }

        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }

        public void setScaleX(float scaleX) {
            this.scaleX = scaleX;
        }

        public void setScaleY(float scaleY) {
            this.scaleY = scaleY;
        }
    }

    /**
     * One banner: its own paint, lifetime, eased position, repeat labels and per-tier explosion
     * flags, drawn either the normal way or the VIP way.
     */
    private class Gift {

        Paint paint;

        String content;

        String fromName;

        PropsShowData showData;

        Uri giftImageUri;

        Uri fromAvatorImageUri;

        /**
         * Taken from the shared cache at construction, otherwise downloaded on the first present
         * call that finds it null.
         */
        Bitmap giftImage;

        Bitmap fromAvatorImage;

        /**
         * Rebuilt every frame. Its width reaching tempWidth marks the banner as fully grown.
         */
        RectF drawRect;

        /**
         * Current drawn position. It starts at drawX and drawY and eases toward whichever slot
         * present assigns.
         */
        float x;

        float y;

        /**
         * Seconds since creation or the last repeat. present removes the banner once this reaches
         * maxLiveTime.
         */
        float liveTime;

        float maxLiveTime;

        /**
         * Full pill width. It stays 0 when the nickname or the message is empty.
         */
        float tempWidth;

        float fontHeight;

        int repeatNum;

        String repeatContent;

        /**
         * One flag per effect tier, indexed in the same order as the branches in
         * makeRepeatExplosion.
         */
        boolean[] repeatGradeIsExplosioned = new boolean[4];
        // 连击等级
        int repeatLevel = 0;

        List<GiftRepeatNumSprite> repeatNumSpriteList;

        /**
         * Set at creation and on each repeat. It is used up on the first frame the banner is drawn
         * at full width.
         */
        boolean canExplosion;

        /**
         * A value of 1 selects vipPresent and the VIP avatar stroke. Any other value uses the
         * normal look.
         */
        int vip;

        Paint vipPaint;

        /**
         * Looks up both bitmaps in the shared cache by URI hash, so a sender or gift seen before
         * appears without a download.
         */
        public Gift(PropsShowData showData) {
            this.showData = showData;
            giftImageUri = DataClient.getNetImageUri(
                    showData.getGiftNow().getSmallPictureUri(),
                    giftImageWidth / 2, giftImageWidth / 2, -1);
            fromAvatorImageUri = DataClient.getNetImageUri(
                    showData.getFromAvatarUri(), avatorImageWidth,
                    avatorImageWidth, -1);
            giftImage = avatorAndGiftImageList.get(giftImageUri.hashCode());
            fromAvatorImage = avatorAndGiftImageList.get(fromAvatorImageUri
                    .hashCode());
            vip =  showData.getVip();
            if (vip==1)
            {
                vipPaint = new Paint();
                vipPaint.setTextSize(recGiftUserFontSize);
            }else{
                // Non-VIP banners write the shared static colours back to their resource values.
                recGiftBackroundColor = KratosApplication.getAppContext().getResources().getColor(R.color.opacity_9_main_pink);
                recGiftUserFontColor = KratosApplication.getAppContext().getResources().getColor(R.color.yellow);
                recGiftContentFontColor = KratosApplication.getAppContext().getResources().getColor(R.color.white);

            }
            // Sets the lifetime, with a minimum of 3 seconds.
            setLiveTime(showData.getStay());

            paint = new Paint();
            paint.setTextSize(recGiftUserFontSize);

            fromName = showData.getFromUserNick();
            content = showData.getPropsMessage();

            // Takes the wider of the two text lines, capped at the screen width, and adds 39dp on
            // each side. Example: name 200px, message 350px and density 3 give 350 + 234 = 584.
            if (!TextUtils.isEmpty(fromName) && !TextUtils.isEmpty(content)) {
                float fw = paint.measureText(fromName);
                float cw = paint.measureText(content);
                tempWidth = Math.min(fw > cw ? fw : cw, screenWidth);
                tempWidth += SystemUtils.dpToPx(39) * 2;
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Rounds up the line height so the two-line layout never overlaps.
            fontHeight = (float) Math.ceil(fm.descent - fm.ascent);
            x = drawX;
            y = drawY;
            repeatNumSpriteList = new ArrayList<>();
            canExplosion = true;
        }

        /**
         * Restarts the banner's lifetime and adds a new label that starts transparent at 1.8
         * scale. It also re-arms the explosion, so the effects can fire again.
         */
        private void repeat(PropsShowData showData) {
            setLiveTime(showData.getStay());

            repeatNum = showData.getRepeatNum();

            repeatContent = "x " + repeatNum;

            GiftRepeatNumSprite sprite = new GiftRepeatNumSprite();
            sprite.alpha = 0;
            sprite.scaleX = 1.8f;
            sprite.repeatNum = repeatNum;
            sprite.repeatContent = repeatContent;
            repeatNumSpriteList.add(sprite);
            canExplosion = true;
        }

        /**
         * Example: a stay of 1 becomes 3 seconds, while a stay of 5 is kept.
         */
        private void setLiveTime(float liveTime) {
            this.maxLiveTime = liveTime;
            this.liveTime = 0;
            if (this.maxLiveTime < 3) {
                this.maxLiveTime = 3;
            }
        }

        /**
         * Each label settles over half a second: time = age * 2, capped at 1. scaleX goes from 1.8
         * to 1 and alpha from 0 to 1. Example: age 0.25 gives time 0.5, scaleX 1.4 and alpha 0.5.
         * After settling, every label except the newest fades at 3 alpha per second.
         */
        private void update(float deltaTime) {
            liveTime += deltaTime;

            for (int i = 0; i < repeatNumSpriteList.size(); i++) {

                GiftRepeatNumSprite sprite = repeatNumSpriteList.get(i);
                sprite.liveTime += deltaTime;
                // Labels live no longer than the banner's current lifetime. The index steps back
                // after a removal so no label is skipped.
                if (sprite.liveTime > maxLiveTime) {
                    repeatNumSpriteList.remove(sprite);
                    i--;
                    continue;
                }

                float time = sprite.liveTime * 2;
                if (time > 1) time = 1;

                sprite.scaleX = 1f + (1 - time) * 0.8f;
                if (time != 1) {
                    sprite.alpha = time * 1;
                } else if (i != repeatNumSpriteList.size() - 1) {
                    sprite.alpha -= deltaTime * 3;
                }
            }

        }

        /**
         * Chooses the drawing style from the banner's vip value.
         */
        private final void present(Canvas canvas, float deltaTime, float x, float y) {

            if(vip == 1){
                vipPresent(canvas,deltaTime,x,y);
            }else {
                BasicPresent(canvas,deltaTime,x,y);
            }

        }


        /**
         * Loads any missing bitmaps synchronously on the drawing thread, then draws the pill,
         * avatar, two text lines, gift image and repeat labels, all in coordinates relative to the
         * banner's eased position.
         */
        private   void BasicPresent(Canvas canvas, float deltaTime, float x, float y){
            if (giftImage == null) {
                try {
                    giftImage = DataClient.downBitmap(giftImageUri.toString());
                    giftImage = ImageUtils.scaleBitmap(giftImage,
                            giftImageWidth, giftImageWidth);

                    avatorAndGiftImageList.append(giftImageUri.hashCode(),
                            giftImage);
                } catch (IOException e) {
                    // ignore
                }
            }

            if (fromAvatorImage == null) {
                try {
                    Bitmap temp = DataClient.downBitmap(fromAvatorImageUri.toString());
                    temp = ImageUtils.scaleBitmap(temp, avatorImageWidth, avatorImageWidth);
                    if (vip==1){
                        fromAvatorImage = ImageUtils.createVipRoundStrokedBitmap(temp);
                    }else {
                        fromAvatorImage = ImageUtils.createRoundStrokedBitmap(temp);
                    }


                    avatorAndGiftImageList.append(fromAvatorImageUri.hashCode(), fromAvatorImage);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Nothing is drawn until both bitmaps exist, but update keeps ageing the banner
            // meanwhile.
            if (fromAvatorImage == null || giftImage == null){
                return;
            };

            int[] propsContinuousCount = LiveFragmentPresenter.propsContinuousCount;

            // Moves this.x and this.y one easing step toward the slot before translating the
            // canvas.
            updatePostion(x, y);

            canvas.save();
            canvas.translate(this.x, this.y);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(KratosApplication.getAppContext().getResources().getColor(R.color.opacity_9_main_pink));
            // The pill grows by one screen width per second from the avatar's width. Example:
            // avatar 150px, screenWidth 1080 and liveTime 0.2 give 366px, and a tempWidth of 584
            // is reached near 0.41s. Banners that have repeated are drawn at full width
            // immediately.
            float rectWidth =  fromAvatorImage.getWidth()+liveTime * screenWidth;

            if (rectWidth > tempWidth || this.repeatNum > 1)
                rectWidth = tempWidth;


            int fontDlety = SystemUtils.dpToPx(10);

            // Inset 4px from the top and 8px short of the avatar's bottom, so the round avatar
            // overhangs the pill slightly.
            drawRect = new RectF(0, 4, rectWidth, fromAvatorImage.getHeight() - 8);

            //绘制背景色
            canvas.drawRoundRect(drawRect, 90, 90, paint);

            // 绘制头像
            canvas.drawBitmap(fromAvatorImage, 0, 0, null);


            float textX = fromAvatorImage.getWidth() + fontDlety;
            // Centres the two lines vertically, with half of the 10dp gap between them. The
            // baseline of the second line is one fontHeight plus that half-gap lower.
            float textY = fontHeight
                    + (drawRect.bottom - fontHeight * 2) / 2 - (fontDlety / 2);

            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(recGiftUserFontColor);

            canvas.save();
            // Clipping to the pill keeps text hidden beyond the pill's current, still growing
            // right edge.
            canvas.clipRect(drawRect);
            canvas.drawText(fromName, textX, textY, paint);

            textY += fontHeight + (fontDlety / 2);
            paint.setColor(recGiftContentFontColor);

            canvas.drawText(content, textX, textY, paint);
            canvas.restore();

            // The gift image is centred on the pill's right edge, so half of it hangs outside.
            float giftImgX = drawRect.right - giftImage.getWidth() / 2;
            float giftImaY = (drawRect.bottom - giftImage.getHeight()) / 2;

            canvas.drawBitmap(giftImage, giftImgX, giftImaY, null);

            float giftCenterX = giftImgX + giftImage.getWidth() / 2;
            float giftCenterY = giftImaY + giftImage.getHeight() / 2;

            // Exact float equality holds because rectWidth was assigned tempWidth itself. The
            // firework and repeat tiers therefore fire once per arming, at the gift's screen
            // centre.
            if (canExplosion && drawRect.width() == tempWidth) {
                canExplosion = false;
                makeExplosion(this.x + giftCenterX, this.y + giftCenterY);
                makeRepeatExplosion(this, this.x + giftCenterX, this.y + giftCenterY, giftImage, repeatNum);
            }

            if (this.repeatNum > 1) {
                for (GiftRepeatNumSprite repeatNumSprite : repeatNumSpriteList) {

                    int repeatNum = repeatNumSprite.repeatNum;
                    String repeatContent = repeatNumSprite.repeatContent;

                    canvas.save();

                    // While a label is still scaling, its offset is 36dp * alpha, so it slides out
                    // from the pill's edge. Once settled, the factor is 1 + (1 - alpha) / 10, so a
                    // fading label drifts right. Example: alpha 0.5 gives 36dp * 1.05.
                    float tx = drawRect.right + SystemUtils.dpToPx(36) * (repeatNumSprite.scaleX != 1 ? repeatNumSprite.alpha : (1 + (1 - repeatNumSprite.alpha) / 10));
                    float ty = (drawRect.bottom - fontHeight) / 2 + fontHeight;

			    	paint.setTypeface(FontsUtils.getNumTypeface());
			    	
			    	// Checking only repeatNum1Shader is enough, because all five gradients are
			    	// assigned together.
			    	if (repeatNum1Shader == null) {
						repeatNum0Shader = new LinearGradient(tx, ty - fontHeight, tx, ty, 0xffffffff, 0xffffffff, Shader.TileMode.CLAMP);
						repeatNum1Shader = new LinearGradient(tx, ty - fontHeight, tx, ty, 0xff51f1fc, 0xff5ac8fa, Shader.TileMode.CLAMP);
						repeatNum2Shader = new LinearGradient(tx, ty - fontHeight, tx, ty, 0xffff5594, 0xffff2d55, Shader.TileMode.CLAMP);
						repeatNum3Shader = new LinearGradient(tx, ty - fontHeight, tx, ty, 0xffff9500, 0xffff6b00, Shader.TileMode.CLAMP);
						repeatNum4Shader = new LinearGradient(tx, ty - fontHeight, tx, ty, 0xffffe59d, 0xffff9c00, Shader.TileMode.CLAMP);
			    	}

                    // Scales uniformly around the vertical middle of the label's line, so a large
                    // new label shrinks toward its own position.
                    canvas.scale(repeatNumSprite.scaleX, repeatNumSprite.scaleX,
                            tx, ty - fontHeight / 2);
                    Typeface typeface1 = FontsUtils.getBaskervilleTypeface();
                    SystemUtils.drawThreeColorText(repeatContent, canvas, typeface1,
                            tx, ty, rectGifRepeatFontSize,
                            0xffffffff, 0xff000000,
                            repeatNum3Shader, repeatNumSprite.alpha);

                    canvas.restore();

                }
            }

            canvas.restore();
        }

        /**
         * Same flow as BasicPresent, with VIP resource colours for the pill and text, and a badge
         * drawn over the avatar.
         */
        private void vipPresent(Canvas canvas, float deltaTime, float x, float y){

            if (giftImage == null) {
                try {
                    giftImage = DataClient.downBitmap(giftImageUri.toString());
                    giftImage = ImageUtils.scaleBitmap(giftImage,
                            giftImageWidth, giftImageWidth);

                    avatorAndGiftImageList.append(giftImageUri.hashCode(),
                            giftImage);
                } catch (IOException e) {
                    // ignore
                }
            }

            if (fromAvatorImage == null) {
                try {
                    Bitmap temp = DataClient.downBitmap(fromAvatorImageUri.toString());
                    temp = ImageUtils.scaleBitmap(temp, avatorImageWidth, avatorImageWidth);
                    if (vip==1){
                        fromAvatorImage = ImageUtils.createVipRoundStrokedBitmap(temp);
                    }else {
                        fromAvatorImage = ImageUtils.createRoundStrokedBitmap(temp);
                    }


                    avatorAndGiftImageList.append(fromAvatorImageUri.hashCode(), fromAvatorImage);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (fromAvatorImage == null || giftImage == null){
                return;
            };

            int[] propsContinuousCount = LiveFragmentPresenter.propsContinuousCount;

            updatePostion(x, y);

            canvas.save();
            canvas.translate(this.x, this.y);

            vipPaint.setStyle(Paint.Style.FILL);
            vipPaint.setColor(KratosApplication.getAppContext().getResources().getColor(R.color.color_vip_gift_backround));
            float rectWidth =  fromAvatorImage.getWidth()+liveTime * screenWidth;

            if (rectWidth > tempWidth || this.repeatNum > 1)
                rectWidth = tempWidth;


            int fontDlety = SystemUtils.dpToPx(10);

            drawRect = new RectF(0, 4, rectWidth, fromAvatorImage.getHeight() - 8);

            //绘制背景色
            canvas.drawRoundRect(drawRect, 90, 90, vipPaint);

            // 绘制头像
            canvas.drawBitmap(fromAvatorImage, 0, 0, null);


            // The badge drawable is converted to a bitmap on every frame. It is placed 10px inside
            // the avatar's bottom-right corner, and its width is used for the vertical offset too.
            Drawable drawable = KratosApplication.getAppContext().getResources().getDrawable(R.drawable.icon_rich_1);
            Bitmap badge= ImageUtils.drawableToBitmap(drawable);
            canvas.drawBitmap(badge,fromAvatorImage.getWidth()-badge.getWidth()-10,
                    fromAvatorImage.getHeight()- badge.getWidth()-10,null);




            float textX = fromAvatorImage.getWidth() + fontDlety;
            float textY = fontHeight
                    + (drawRect.bottom - fontHeight * 2) / 2 - (fontDlety / 2);

            vipPaint.setTypeface(Typeface.DEFAULT);
            vipPaint.setTextAlign(Paint.Align.LEFT);
            vipPaint.setColor( KratosApplication.getAppContext().getResources().getColor(R.color.color_vip_gift_font)
        );

            canvas.save();
            canvas.clipRect(drawRect);
            canvas.drawText(fromName, textX, textY, vipPaint);

            textY += fontHeight + (fontDlety / 2);

            vipPaint.setColor( KratosApplication.getAppContext().getResources().getColor(R.color.color_vip_gift_font) );

            canvas.drawText(content, textX, textY, vipPaint);
            canvas.restore();

            float giftImgX = drawRect.right - giftImage.getWidth() / 2;
            float giftImaY = (drawRect.bottom - giftImage.getHeight()) / 2;

            canvas.drawBitmap(giftImage, giftImgX, giftImaY, null);

            float giftCenterX = giftImgX + giftImage.getWidth() / 2;
            float giftCenterY = giftImaY + giftImage.getHeight() / 2;

            if (canExplosion && drawRect.width() == tempWidth) {
                canExplosion = false;
                makeExplosion(this.x + giftCenterX, this.y + giftCenterY);
                makeRepeatExplosion(this, this.x + giftCenterX, this.y + giftCenterY, giftImage, repeatNum);
            }

            if (this.repeatNum > 1) {
                for (GiftRepeatNumSprite repeatNumSprite : repeatNumSpriteList) {

                    int repeatNum = repeatNumSprite.repeatNum;
                    String repeatContent = repeatNumSprite.repeatContent;

                    canvas.save();

                    float tx = drawRect.right + SystemUtils.dpToPx(36) * (repeatNumSprite.scaleX != 1 ? repeatNumSprite.alpha : (1 + (1 - repeatNumSprite.alpha) / 10));
                    float ty = (drawRect.bottom - fontHeight) / 2 + fontHeight;

                    vipPaint.setTypeface(FontsUtils.getNumTypeface());

                    if (repeatNum1Shader == null) {
                        repeatNum0Shader = new LinearGradient(tx, ty - fontHeight, tx, ty, 0xffffffff, 0xffffffff, Shader.TileMode.CLAMP);
                        repeatNum1Shader = new LinearGradient(tx, ty - fontHeight, tx, ty, 0xff51f1fc, 0xff5ac8fa, Shader.TileMode.CLAMP);
                        repeatNum2Shader = new LinearGradient(tx, ty - fontHeight, tx, ty, 0xffff5594, 0xffff2d55, Shader.TileMode.CLAMP);
                        repeatNum3Shader = new LinearGradient(tx, ty - fontHeight, tx, ty, 0xffff9500, 0xffff6b00, Shader.TileMode.CLAMP);
                        repeatNum4Shader = new LinearGradient(tx, ty - fontHeight, tx, ty, 0xffffe59d, 0xffff9c00, Shader.TileMode.CLAMP);
                    }

                    canvas.scale(repeatNumSprite.scaleX, repeatNumSprite.scaleX,
                            tx, ty - fontHeight / 2);
                    Typeface typeface1 = FontsUtils.getBaskervilleTypeface();
                    SystemUtils.drawThreeColorText(repeatContent, canvas, typeface1,
                            tx, ty, rectGifRepeatFontSize,
                            0xffffffff, 0xff000000,
                            repeatNum3Shader, repeatNumSprite.alpha);

                    canvas.restore();

                }
            }

            canvas.restore();


        }

        /**
         * Each call covers a tenth of the remaining distance and snaps once the step is under
         * 0.1px. Example: a 165px gap moves 16.5px, then 14.85px, and so on. The speed therefore
         * depends on frame rate, not on deltaTime.
         */
        private void updatePostion(float x, float y) {
            float delata;
            if (this.x != x) {
                delata = (x - this.x) / 10.0f;
                if (Math.abs(delata) < 0.1f)
                    this.x = x;
                else
                    this.x += delata;
            }
            if (this.y != y) {
                delata = (y - this.y) / 10.0f;
                if (Math.abs(delata) < 0.1f)
                    this.y = y;
                else
                    this.y += delata;
            }
        }

        /**
         * Starts a new repeat cycle with every tier unfired again.
         */
        private void updateRepeatLevel(int repeatLevel){
            this.repeatLevel = repeatLevel;
            repeatGradeIsExplosioned = new boolean[4];
        }
    }

}
