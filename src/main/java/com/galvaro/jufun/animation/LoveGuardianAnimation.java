/*
 * Queues gift sequences and plays them one at a time as a full-screen canvas animation.
 * makeLoveGuardian wraps a list of LoveGiftResponse entries in a LoveGift and queues it in state
 * INIT. update advances only the head of the queue and present draws only the head, both under the
 * loveList lock. Each entry's type picks the next phase: setStateInit loads that phase's bitmaps
 * and positions, update interpolates positions and alpha against the shared stateTime, and present
 * draws the result. When the entries run out, the head is removed, or if it is the last gift stop
 * clears everything and notifies the listener.
 */
package com.galvaro.jufun.animation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.SoundEntity;
import com.galvaro.jufun.data.api.socket.response.LoveGiftResponse;
import com.galvaro.jufun.util.BitmapUtils;
import com.galvaro.jufun.util.FontsUtils;
import com.galvaro.jufun.util.MediaPlayHelper;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * update and present are the AnimationInterface callbacks. update moves the phase clock forward
 * and present paints the current frame. Both act on the head gift only.
 */
public class LoveGuardianAnimation implements AnimationInterface {

    //画笔
    private final Paint alphaPaint;
    /**
     * Taken from the application context so drawables can be decoded without a view. Used for the
     * background, heart, crown, light, clock and text artwork.
     */
    private final Resources resources;
    private final int screenWidthPx;
    private final int screenHeightPx;
    /**
     * Holds the queue of gifts waiting to play, and also serves as the lock for every queue access
     * in update, present, makeLoveGuardian and stop. LoveGift.update removes entries and calls
     * stop while update already holds this lock. That works because Java monitors are reentrant.
     */
    private final Vector<LoveGift> loveList = new Vector<>();
    private final TextPaint textPaint;
    private AnimationEndListener listener;
    /**
     * Time spent in the current phase, in the units of deltaTime. setState resets it to 0 on every
     * phase change. It lives on the outer class because only the head gift advances, so a single
     * clock is enough.
     */
    private float stateTime;
    /**
     * Volatile so that a flag set by stopAndClear on one thread is seen by the thread that calls
     * present.
     */
    private volatile boolean stopAndClear;
    private PropsShowData data;
    /**
     * Length of one transition window. Each phase lays out its enter, hold and exit steps in
     * multiples of this value, which gives windows of [0,2], (2,4] and so on, with most phases
     * ending at 8.
     */
    private final float moveTime;
    /**
     * Distance that hearts, avatars and text slide while fading in and fading out.
     */
    private final int moveLength;
    private final Rect rect;
    /**
     * Receives foreBitmap once during phase FOUR through makeXing. It can be null, in which case
     * that step is skipped.
     */
    private GiftAnimationHandler giftAnimationHandler;


    /**
     * Phase types are compared directly with LoveGiftResponse.getType(). A response type outside
     * 0..6 reaches the default branches in update and present, which do nothing.
     */
    private static final int FIRST = 0;
    private static final int SECOND = 1;
    private static final int THREE = 2;
    private static final int FOUR = 3;
    private static final int FIVE = 4;
    private static final int SIX = 5;
    private static final int SEVEN = 6;
    /**
     * These are negative so they can never clash with a phase type. INIT marks a new gift before
     * its first response is read. ANIM_END removes the gift from the queue on the next update.
     */
    private static final int INIT = -1;
    private static final int ANIM_END = -2;


    /**
     * Shared by every drawRotateBitmap call and reset at the start of each one. It is only touched
     * from the drawing path.
     */
    private Matrix drawMatrix;

    /**
     * Caches the screen size for the centring maths and sets textPaint to centred, 15 dp text in
     * the default description colour. Phases FOUR and SIX change this shared paint to a larger
     * font and then set it back, so later text depends on that reset.
     */
    public LoveGuardianAnimation() {
        resources = KratosApplication.getAppContext().getResources();
        screenWidthPx = SystemUtils.getScreenWidthPx();
        screenHeightPx = SystemUtils.getScreenHeightPx();
        alphaPaint = new Paint();
        textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#fffed5"));
        textPaint.setStrokeWidth(SystemUtils.dpToPx(2));
        textPaint.setTextSize(SystemUtils.dpToPx(15));
        drawMatrix = new Matrix();
        moveTime = 2.0f;
        moveLength = SystemUtils.dpToPx(70);
        rect = new Rect();
    }


    @Override
    public void update(float deltaTime) {
        synchronized (loveList) {
            // only the first queued gift is animated
            if (!loveList.isEmpty()) {
                // Gifts behind the head only wait here. When the head reaches ANIM_END, it is
                // removed and the next gift becomes the head.
                LoveGift lGift = loveList.get(0);
                // The head's update can remove the head itself or call stop. Both run inside this
                // synchronized block.
                lGift.update(deltaTime);
            }
        }
    }

    /**
     * The stop request is handled here, on the drawing thread, so the queue is never cleared in
     * the middle of a frame. The frame that handles it draws nothing.
     */
    @Override
    public void present(Canvas canvas, float deltaTime) {
        if (stopAndClear) {
            processStopAndClear();
        } else {
            synchronized (loveList) {
                // only the first queued gift is drawn
                if (!loveList.isEmpty()) {
                    LoveGift lGift = loveList.get(0);
                    lGift.present(canvas, deltaTime);
                }
            }
        }

    }


    /**
     * The handler and listener are replaced on every call, so the most recent caller's listener
     * gets the single onAnimEnd that stop fires for the whole queue. If data is null or has no
     * entries, all sounds are stopped and nothing is queued. In that case the listener is not
     * called.
     */
    public void makeLoveGuardian(PropsShowData data, GiftAnimationHandler giftAnimationHandler, AnimationEndListener listener) {
        this.data = data;
        this.giftAnimationHandler = giftAnimationHandler;
        this.listener = listener;
        if (data == null || data.getTanbata() == null || data.getTanbata().isEmpty()) {
            MediaPlayHelper.getInstance().stopAll();
            return;
        }
        LoveGift lGift = new LoveGift();
        lGift.setData(data.getTanbata());
        if (data.halfway) {
            // Music is loaded and started on ThreadPool, not on the calling thread, and only when
            // the halfway flag is set. The looper is set before play, so the sound repeats for the
            // whole sequence.
            ThreadPool.execute(() -> {
                final SoundEntity soundEntity = ProcessGiftUtils.getInstance().processMusic(data.getAudio(), data.type);
                MediaPlayHelper.getInstance().setLooper();
                MediaPlayHelper.getInstance().play(soundEntity);
            });
        }
        // INIT makes the first update decode the background and read the first response, rather
        // than drawing with nothing loaded.
        synchronized (loveList) {
            lGift.state = INIT;
            loveList.add(lGift);
        }
    }

    /**
     * Clears the queue at once on the caller's thread. stopAndClear instead defers the same work
     * to the next present.
     */
    @Override
    public void clearDrawingAnimation() {
        stop();
    }

    public void stopAndClear() {
        this.stopAndClear = true;
    }

    /**
     * The flag is cleared only after the stop has run. A request made during the stop therefore
     * causes another clear on the next frame.
     */
    private final void processStopAndClear() {
        if (stopAndClear) {
            clearDrawingAnimation();
            stopAndClear = false;
        }
    }

    /**
     * Removes every queued gift, not only the head, stops the current sound and fires onAnimEnd
     * once. The listener runs while the loveList lock is still held.
     */
    private void stop() {
        synchronized (loveList) {
            loveList.clear();
            MediaPlayHelper.getInstance().stop();
            if (listener != null) {
                listener.onAnimEnd();
            }
        }
    }

    /**
     * State machine for one gift's sequence. update writes positions, scales and alphas into these
     * fields, and present reads them. Avatar, owner and light bitmaps are loaded only while still
     * null, so once fetched they are reused by later phases of the same gift.
     */
    private class LoveGift {
        private Bitmap qixiBg;
        private Bitmap headBitmap;
        private Bitmap giftBitmap;
        private Bitmap lightBitmap;
        private Bitmap ownerBitmap;
        private Bitmap avatarBitmap;
        private Bitmap foreBitmap;
        private Bitmap clockcircleBitmap;
        private Bitmap hourBitmap;
        private Bitmap minuteBitmap;
        private Bitmap textBitmap;
        private List<LoveGiftResponse> data;
        /**
         * Holds a phase constant FIRST..SEVEN, or INIT before the first phase, or ANIM_END after
         * the last one.
         */
        private int state;
        /**
         * Top-left corner of the centred background. Most vertical positions in every phase are
         * measured from y.
         */
        private float x, y;
        private float heartX, heartY;
        private float roomCoverX, roomCoverY;
        private float avatarX, avatarY;
        private float avatarScale = 1f;
        private float roomCoverScale = 1f;
        private float giftScale = 1f;
        private int headAlpha;
        private int giftAlpha;
        private int textAlpha;
        private float textBitmaX, textBitmapY;
        private float numTextY;
        private String countText;
        private String desText;
        private float desTextY;
        private LoveGiftResponse loveGiftResponse;
        private List<String> texts = new ArrayList<>();
        private float giftBitmapX, giftBitmapY;
        private float rotation;
        private float lightScale = 1;
        private float clockcircleBitmapX, clockcircleBitmapY;
        private float hourBitmapX, hourBitmapY;
        private float minuteBitmapX, minuteBitmapY;
        private float hourRotation, minuteRotation;
        private String numText;
        private boolean isFirstFore = true;


        /**
         * Position of the next entry in data to read. getNextState increments it, so each entry
         * plays once, in list order.
         */
        private int index = 0;

        public void update(float deltaTime) {
            // The time is added before the switch, so the first frame of a phase already sees a
            // time above 0. setState puts it back to 0 at each phase change.
            LoveGuardianAnimation.this.stateTime += deltaTime;
            switch (state) {
                // If more gifts are waiting, the head is dropped and the next gift becomes the
                // head; it starts in INIT on the following update. The last gift instead goes
                // through stop, which clears the queue and notifies the listener.
                case ANIM_END:
                    if (loveList.size() > 1) {
                        loveList.remove(0);
                    } else {
                        stop();
                    }
                    break;
                // The background is decoded at full size and centred, for example x = (1080 - 900)
                // / 2 = 90 for a 900 px bitmap. If data holds no readable entry, the gift goes
                // straight to ANIM_END.
                case INIT:
                    qixiBg = BitmapFactory.decodeResource(resources, R.drawable.qixi_bg);
                    if (qixiBg != null) {
                        x = screenWidthPx / 2f - qixiBg.getWidth() / 2f;
                        y = screenHeightPx / 2f - qixiBg.getHeight() / 2f;
                    }
                    setStateInit(getNextState());
                    break;
                case FIRST:
                    // With moveTime 2, this phase enters over [0,2], holds over (2,4], exits over
                    // (4,8) and moves on at 8. At a time of 1, scale is 0.5: the heart sits
                    // moveLength/2 below y and the alphas are 127.
                    if (stateTime <= moveTime) {
                        float scale = stateTime / moveTime;
                        heartY = y + (moveLength) * (1 - scale);
                        headAlpha = (int) (255 * scale);
                        textAlpha = (int) (255 * scale);
                        numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - moveLength + (moveLength) * (1 - scale);
                        if (avatarBitmap != null) {
                            // The scale starts 0.3 above the fit that maps the bitmap to 54 dp and
                            // shrinks to that fit. A bitmap whose fit is 1.0 is drawn at 1.15 when
                            // scale is 0.5.
                            avatarScale = SystemUtils.dpToPx(54) / (avatarBitmap.getWidth() + 0f) + 0.3f * (1 - scale);//缩小，头像比例
                        }
                        if (ownerBitmap != null) {
                            roomCoverScale = SystemUtils.dpToPx(54) / (ownerBitmap.getWidth() + 0f) + 0.3f * (1 - scale);//缩小，头像比例

                        }
                        if (avatarBitmap != null) {
                            // The avatar slides in from the left by moveLength while the room
                            // cover slides in from the right. They end 2 dp either side of the
                            // centre line.
                            avatarX = screenWidthPx / 2 - avatarBitmap.getWidth() * (SystemUtils.dpToPx(54) / (avatarBitmap.getWidth() + 0f)) + SystemUtils.dpToPx(2) - (moveLength) * (1 - scale);
                        }
                        roomCoverX = screenWidthPx / 2 - SystemUtils.dpToPx(2) + (moveLength) * (1 - scale);
                    } else if (stateTime < moveTime * 4 && stateTime > moveTime * 2) {
                        // The exit scale is stateTime / 8, so across (4,8) it runs from 0.5 to 1,
                        // not from 0. At a time of 6, scale is 0.75 and the alpha is (int)(255 ×
                        // 0.25) = 63.
                        float scale = stateTime / (moveTime * 4);
                        heartY = y - (moveLength) * (scale);
                        headAlpha = (int) (255 * (1 - scale));
                        textAlpha = (int) (255 * (1 - scale));
                        roomCoverY = y + SystemUtils.dpToPx(62) - (moveLength) * (scale);
                        avatarY = y + SystemUtils.dpToPx(62) - (moveLength) * (scale);
                        numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - moveLength - (moveLength) * (scale);
                    } else if (stateTime >= 8f) {
                        setStateInit(getNextState());
                    }
                    break;
                case SECOND:
                    // The heart enters over [0,2]. The gift and text fade in over (2,4), hold over
                    // [4,6) and exit over [6,8). The phase advances at 8.
                    if (stateTime <= moveTime) {
                        float scale = stateTime / moveTime;
                        heartY = y - SystemUtils.dpToPx(13) + (moveLength) * (1 - scale);
                        headAlpha = (int) (255 * scale);
                    } else if (stateTime > moveTime && stateTime < moveTime * 2) {
                        // The scale is stateTime / 4, so the gift's alpha starts near 127 just
                        // after a time of 2 and reaches 255 at 4.
                        float scale = stateTime / (moveTime * 2);
                        giftAlpha = (int) (255 * (scale));
                        textAlpha = (int) (255 * (scale));
                    } else if (stateTime < moveTime * 4 && stateTime >= moveTime * 3) {
                        float scale = stateTime / (moveTime * 4);
                        heartY = y - (moveLength) * (scale);
                        headAlpha = (int) (255 * (1 - scale));
                        giftAlpha = (int) (255 * (1 - scale));
                        textAlpha = (int) (255 * (1 - scale));
                    } else if (stateTime >= 8f) {
                        setStateInit(getNextState());
                    }
                    break;
                case THREE:
                    // The gift slides right by 35 dp and down by 15 dp while fading in over [0,2].
                    // It exits over (6,8) with scale stateTime / 8, which runs from 0.75 to 1.
                    if (stateTime <= moveTime) {
                        float scale = stateTime / moveTime;
                        if (giftBitmap != null) {
                            giftBitmapY = y + SystemUtils.dpToPx(35) + SystemUtils.dpToPx(15) * (scale);
                            float fitScale = SystemUtils.dpToPx(100) / (giftBitmap.getWidth() + 0f);
                            // The gift grows from 0.8 x fit to 1.0 x fit, where fit maps its width
                            // to 100 dp. A 200 px bitmap with 100 dp = 300 px gives fit 1.5,
                            // growing from 1.2 to 1.5.
                            giftScale = fitScale * (0.8f + 0.2f * scale);
                            giftBitmapX = screenWidthPx / 2f - giftBitmap.getWidth() / 2f - SystemUtils.dpToPx(35) * (1 - scale);
                        }
                        giftAlpha = (int) (255 * (scale));
                        textAlpha = (int) (255 * (scale));
                        numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - moveLength + (moveLength) * (1 - scale);
                    } else if (stateTime > moveTime * 3 && stateTime < moveTime * 4) {
                        float scale = stateTime / (moveTime * 4);
                        giftBitmapY = y + SystemUtils.dpToPx(35) + SystemUtils.dpToPx(15) - (moveLength) * (scale);
                        giftAlpha = (int) (255 * (1 - scale));
                        textAlpha = (int) (255 * (1 - scale));
                        numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - moveLength - (moveLength) * (scale);
                    } else if (stateTime >= 8f) {
                        setStateInit(getNextState());
                    }
                    break;
                case FOUR:

                    // The count rolls up from 0 over [0,2), rounded to the nearest integer. With a
                    // count of 100 at a time of 1, it shows (int)(50 + 0.5) = 50. This phase reads
                    // getCountNum().get(0) without a check, so it needs at least one count.
                    if (stateTime < moveTime) {
                        float scale = stateTime / moveTime;
                        numTextY = y + moveLength + (moveLength) * (1 - scale) + SystemUtils.dpToPx(5);
                        countText = String.valueOf((int) (loveGiftResponse.getCountNum().get(0) * scale + 0.5));
                        desTextY = numTextY + SystemUtils.dpToPx(45);
                    } else if (stateTime > moveTime && stateTime < moveTime * 2) {
                        countText = String.valueOf(loveGiftResponse.getCountNum().get(0));
                        // The handoff happens once per gift, and only when both foreBitmap and the
                        // handler are non-null. Until then it is retried on each frame of the
                        // (2,4) window.
                        if (isFirstFore) {
                            if (foreBitmap != null && giftAnimationHandler != null) {
                                isFirstFore = false;
                                giftAnimationHandler.makeXing(foreBitmap);
                            }
                        }
                    } else if (stateTime > moveTime * 3 && stateTime < moveTime * 4) {
                        float scale = stateTime / (moveTime * 4);
                        numTextY = y + moveLength + SystemUtils.dpToPx(5) - (moveLength) * (scale);
                        desTextY = numTextY + SystemUtils.dpToPx(45);
                    } else if (stateTime >= 8f) {
                        setStateInit(getNextState());
                    }
                    break;
                case FIVE:
                    // The crown and avatar fade in over [0,2]. The avatar's y is kept centred on
                    // the crown, so the two move together.
                    if (stateTime <= moveTime) {
                        float scale = stateTime / moveTime;
                        heartY = y - SystemUtils.dpToPx(38) + (moveLength) * (1 - scale);
                        headAlpha = (int) (255 * scale);
                        if (headBitmap != null && avatarBitmap != null) {
                            avatarY = heartY + (headBitmap.getHeight() / 2) - (avatarBitmap.getHeight() / 2);
                        }
                        textAlpha = headAlpha;
                        numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - moveLength + (moveLength) * (1 - scale);
                    } else if (stateTime > moveTime && stateTime <= moveTime * 2) {
                        if (lightBitmap != null) {
                            // getWidthPx and getWidth both return int, so this ratio is integer
                            // division. A 300 px target over a 100 px light gives 3, while 150 px
                            // over 100 px gives 1. present draws the light only when lightScale is
                            // above 1.
                            lightScale = LoveGuardianAnimation.this.getWidthPx(214) / lightBitmap.getWidth();
                        }
                    } else if (stateTime > moveTime * 3 && stateTime < moveTime * 4) {
                        float scale = stateTime / (moveTime * 4);
                        // The exit moves the crown by a fixed 70 px rather than moveLength, over
                        // (6,8), with scale running from 0.75 to 1.
                        heartY = y - SystemUtils.dpToPx(38) - 70 * scale;
                        headAlpha = (int) (255 * (1 - scale));
                        textAlpha = headAlpha;
                        if (headBitmap != null && avatarBitmap != null) {
                            avatarY = heartY + (headBitmap.getHeight() / 2) - (avatarBitmap.getHeight() / 2);
                        }
                        numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - moveLength - (moveLength) * scale;
                    } else if (stateTime >= 8f) {
                        setStateInit(getNextState());
                    }
                    break;
                case SIX:
                    // The sequence runs as follows: enter over [0,2] while rolling up the first
                    // count, show it in full over (2,4), roll up the second count over (4,6), roll
                    // up the third over (8,10), and exit over (10,12). Each branch checks that the
                    // count it reads exists.
                    if (stateTime <= moveTime) {
                        float scale = stateTime / moveTime;
                        // The count and description move only when their lists have content.
                        // Otherwise they stay where setStateInit put them.
                        if (loveGiftResponse.getCountNum() != null && !loveGiftResponse.getCountNum().isEmpty()) {
                            numText = String.valueOf((int) (loveGiftResponse.getCountNum().get(0) * scale + 0.5));
                            numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - SystemUtils.dpToPx(80) + (moveLength) * (1 - scale);
                        }
                        if (desText != null && loveGiftResponse.getDesc() != null && !loveGiftResponse.getDesc().isEmpty()) {
                            desTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - SystemUtils.dpToPx(40) + (moveLength) * (1 - scale);
                        }
                        heartY = y + (moveLength) * (1 - scale);
                        if (headBitmap != null) {
                            clockcircleBitmapY = heartY + (headBitmap.getHeight() / 2) - (clockcircleBitmap.getHeight() / 2);
                            hourBitmapY = heartY + (headBitmap.getHeight() / 2) - (hourBitmap.getHeight() / 2);
                            minuteBitmapY = heartY + (headBitmap.getHeight() / 2) - (minuteBitmap.getHeight() / 2);
                        }
                        headAlpha = (int) (255 * scale);
                        textAlpha = (int) (255 * scale);
                    } else if (stateTime > moveTime && stateTime < moveTime * 2 && loveGiftResponse.getCountNum() != null && !loveGiftResponse.getCountNum().isEmpty()) {
                        numText = String.valueOf(loveGiftResponse.getCountNum().get(0));
                    } else if (stateTime > moveTime * 2 && stateTime < moveTime * 3 && loveGiftResponse.getCountNum() != null && loveGiftResponse.getCountNum().size() > 1) {
                        // The scale is stateTime / 6, so the second count starts at about
                        // two-thirds of its value rather than at 0. A value of 90 shows as 60 just
                        // after a time of 4.
                        float scale = stateTime / (moveTime * 3);
                        numText = String.valueOf((int) (loveGiftResponse.getCountNum().get(1) * scale + 0.5));
                        if (loveGiftResponse.getDesc() != null && loveGiftResponse.getDesc().size() > 1) {
                            desText = loveGiftResponse.getDesc().get(1);
                        }
                    } else if (stateTime > moveTime * 4 && stateTime < moveTime * 5 && loveGiftResponse.getCountNum() != null && loveGiftResponse.getCountNum().size() > 2) {
                        float scale = stateTime / (moveTime * 5);
                        numText = String.valueOf((int) (loveGiftResponse.getCountNum().get(2) * scale + 0.5));
                        if (loveGiftResponse.getDesc() != null && loveGiftResponse.getDesc().size() > 2) {
                            desText = loveGiftResponse.getDesc().get(2);
                        }
                    } else if (stateTime > moveTime * 5 && stateTime < moveTime * 6) {
                        if (loveGiftResponse.getCountNum() != null && loveGiftResponse.getCountNum().size() > 2) {
                            numText = String.valueOf(loveGiftResponse.getCountNum().get(2));
                        }
                        float scale = stateTime / (moveTime * 6);
                        headAlpha = (int) (255 * (1 - scale));
                        textAlpha = (int) (255 * (1 - scale));
                        heartY = y - (moveLength) * (scale);

                        if (headBitmap != null) {
                            clockcircleBitmapY = heartY + (headBitmap.getHeight() / 2) - (clockcircleBitmap.getHeight() / 2);
                            hourBitmapY = heartY + (headBitmap.getHeight() / 2) - (hourBitmap.getHeight() / 2);
                            minuteBitmapY = heartY + (headBitmap.getHeight() / 2) - (minuteBitmap.getHeight() / 2);
                        }
                        // A position of zero is taken to mean the text was never placed, so it is
                        // left alone rather than slid out.
                        if (numTextY != 0) {
                            numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - SystemUtils.dpToPx(80) - (moveLength) * (scale);
                        }
                        if (desTextY != 0) {
                            desTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - SystemUtils.dpToPx(40) - (moveLength) * (scale);

                        }
                    }
                    // The phase length depends on the number of descriptions: 3 descriptions give
                    // 9, 2 give 6, and 4 or more give 12. getDesc() is used here without a null
                    // check, so this phase needs a description list.
                    if (stateTime >= (loveGiftResponse.getDesc().size() > 3 ? 12 : loveGiftResponse.getDesc().size() * 3)) {
                        setStateInit(getNextState());
                    }
                    break;
                case SEVEN:
                    // The text artwork rises from moveLength below the screen centre while the
                    // heart, avatar and cover fade in over [0,2]. They exit over (4,8).
                    if (stateTime <= moveTime) {
                        float scale = stateTime / moveTime;
                        heartY = y + (moveLength) * (1 - scale);
                        headAlpha = (int) (255 * scale);
                        avatarY = y + SystemUtils.dpToPx(62) + (moveLength) * (1 - scale);
                        roomCoverY = avatarY;
                        textBitmapY = screenHeightPx / 2 + (moveLength) * (1 - scale);
                    } else if (stateTime > moveTime * 2 && stateTime < moveTime * 4) {
                        float scale = stateTime / (moveTime * 4);
                        heartY = y - (70) * (scale);
                        headAlpha = (int) (255 * (1 - scale));
                        avatarY = y + SystemUtils.dpToPx(62) - (moveLength) * (scale);
                        roomCoverY = avatarY;
                        textBitmapY = screenHeightPx / 2 + (qixiBg.getHeight() / 2) - SystemUtils.dpToPx(70) - (moveLength) * (scale);
                    } else if (stateTime >= 8f) {
                        setStateInit(getNextState());
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Prepares the bitmaps and start positions for the given phase, then calls setState to
         * reset the clock. It runs on the update path, so each downloadBitmap call here is made
         * synchronously inside update.
         */
        public void setStateInit(int state) {
            switch (state) {
                case FIRST:
                    if (avatarBitmap == null) {
                        // The avatar is requested at 54 dp square and rounded, and only if no
                        // earlier phase of this gift already loaded one.
                        avatarBitmap = ProcessGiftUtils.getInstance().downloadBitmap(DataClient.getNetImageString(loveGiftResponse.getUserAvatar(), SystemUtils.dpToPx(54), SystemUtils.dpToPx(54), -1));
                        if (avatarBitmap != null) {
                            avatarBitmap = createRoundConerImage(avatarBitmap, avatarBitmap.getWidth());
                        }
                    }
                    if (ownerBitmap == null) {
                        ownerBitmap = ProcessGiftUtils.getInstance().downloadBitmap(DataClient.getNetImageString(loveGiftResponse.getOwnerAvatar(), SystemUtils.dpToPx(54), SystemUtils.dpToPx(54), -1));
                        if (ownerBitmap != null) {
                            ownerBitmap = createRoundConerImage(ownerBitmap, ownerBitmap.getWidth());
                        }
                    }
                    texts = loveGiftResponse.getDesc();
                    if (headBitmap != null) {
                        heartX = screenWidthPx / 2f - headBitmap.getWidth() / 2f;
                    }
                    // getWidthPx and getHeightPx scale values laid out for a 1080×1920 screen. The
                    // avatar sits 54 dp left of centre, shifted right by 10 design px.
                    avatarX = screenWidthPx / 2 - SystemUtils.dpToPx(54) + LoveGuardianAnimation.this.getWidthPx(10);
                    if (avatarBitmap != null) {
                        avatarScale = SystemUtils.dpToPx(54) / (avatarBitmap.getWidth() + 0f);//缩小，头像比例
                    }
                    if (ownerBitmap != null) {
                        roomCoverScale = SystemUtils.dpToPx(54) / (ownerBitmap.getWidth() + 0f);//缩小，头像比例

                    }
                    roomCoverX = screenWidthPx / 2 - LoveGuardianAnimation.this.getWidthPx(10);
                    roomCoverY = y + LoveGuardianAnimation.this.getHeightPx(186);
                    avatarY = roomCoverY;
                    break;
                case SECOND:
                    // The heart artwork is decoded at 366×382 design px and replaces any
                    // headBitmap left by an earlier phase. SIX and SEVEN read headBitmap without a
                    // check, so they rely on SECOND or FIVE having run first.
                    headBitmap = BitmapUtils.decodeBitmapFromResource(resources, R.drawable.qixi_gift, LoveGuardianAnimation.this.getWidthPx(366), LoveGuardianAnimation.this.getHeightPx(382));
                    heartX = screenWidthPx / 2f - headBitmap.getWidth() / 2f;
                    giftBitmapY = y + LoveGuardianAnimation.this.getHeightPx(170);
                    giftBitmap = ProcessGiftUtils.getInstance().downloadBitmap(null, loveGiftResponse.getSubImageURL(), null);
                    if (giftBitmap != null) {
                        giftScale = LoveGuardianAnimation.this.getWidthPx(SystemUtils.dpToPx(100)) / (giftBitmap.getWidth() + 0f);

                        giftBitmapX = screenWidthPx / 2 - giftBitmap.getWidth() / 2;
                    }
                    // The light is loaded at most once per gift and is shared by the SECOND and
                    // FIVE phases.
                    if (lightBitmap == null) {
                        lightBitmap = BitmapUtils.decodeBitmapFromResource(resources, R.drawable.light, LoveGuardianAnimation.this.getWidthPx(SystemUtils.dpToPx(100)), LoveGuardianAnimation.this.getWidthPx(SystemUtils.dpToPx(100)));
                    }
                    numTextY = screenHeightPx / 2 + (qixiBg.getHeight() / 2) - LoveGuardianAnimation.this.getHeightPx(210);
                    // The text block is rebuilt here. The first description is kept whole. The
                    // second is split on the full-width comma, and each piece is wrapped by
                    // addTexts.
                    texts.clear();
                    if (loveGiftResponse.getDesc() != null && !loveGiftResponse.getDesc().isEmpty()) {
                        texts.add(loveGiftResponse.getDesc().get(0));
                    }
                    if (loveGiftResponse.getDesc() != null && loveGiftResponse.getDesc().size() > 1) {
                        String[] strings = loveGiftResponse.getDesc().get(1).split("，");
                        for (String string : strings) {
                            addTexts(string, texts);
                        }
                    }
                    break;
                case THREE:
                    giftBitmap = ProcessGiftUtils.getInstance().downloadBitmap(DataClient.getNetImageString(loveGiftResponse.getSubImageURL(), SystemUtils.dpToPx(108), SystemUtils.dpToPx(108), -1));
                    // Unlike SECOND, this phase also wraps the first description at 18 characters.
                    texts.clear();
                    if (loveGiftResponse.getDesc() != null) {
                        if (!loveGiftResponse.getDesc().isEmpty()) {
                            addTexts(loveGiftResponse.getDesc().get(0), texts);

                        }
                        if (loveGiftResponse.getDesc().size() > 1) {
                            String[] strings = loveGiftResponse.getDesc().get(1).split("，");
                            for (String string : strings) {
                                addTexts(string, texts);
                            }
                        }
                    }
                    break;
                case FOUR:
                    texts = loveGiftResponse.getDesc();
                    if (avatarBitmap != null) {
                        avatarX = screenWidthPx / 2 - avatarBitmap.getWidth() / 2 + LoveGuardianAnimation.this.getWidthPx(5);
                    }
                    // foreBitmap is fetched at 80 design px so it can be passed to the handler
                    // during this phase's hold window.
                    foreBitmap = ProcessGiftUtils.getInstance().downloadBitmap(DataClient.getNetImageString(loveGiftResponse.getSubImageURL(), LoveGuardianAnimation.this.getWidthPx(80), LoveGuardianAnimation.this.getWidthPx(80), -1));
                    break;
                case FIVE:
                    // The crown replaces the heart as headBitmap. The avatar is requested at 108
                    // design px and later scaled to a 333 design px width.
                    headBitmap = BitmapUtils.decodeBitmapFromResource(resources, R.drawable.qixi_cronw, LoveGuardianAnimation.this.getWidthPx(682), LoveGuardianAnimation.this.getWidthPx(683));
                    heartX = screenWidthPx / 2f - headBitmap.getWidth() / 2f;
                    if (avatarBitmap == null) {
                        avatarBitmap = ProcessGiftUtils.getInstance().downloadBitmap(DataClient.getNetImageString(loveGiftResponse.getUserAvatar(), LoveGuardianAnimation.this.getWidthPx(108), LoveGuardianAnimation.this.getWidthPx(108), -1));
                        if (avatarBitmap != null) {
                            avatarBitmap = createRoundConerImage(avatarBitmap, avatarBitmap.getWidth());

                        }
                    }
                    if (lightBitmap == null) {
                        lightBitmap = BitmapUtils.decodeBitmapFromResource(resources, R.drawable.light, LoveGuardianAnimation.this.getWidthPx(SystemUtils.dpToPx(100)), LoveGuardianAnimation.this.getWidthPx(SystemUtils.dpToPx(100)));
                    }
                    if (avatarBitmap != null) {
                        avatarScale = LoveGuardianAnimation.this.getWidthPx(333) / (avatarBitmap.getWidth() + 0f);
                    }
                    numTextY = screenHeightPx / 2 + (qixiBg.getHeight() / 2) - LoveGuardianAnimation.this.getHeightPx(210);
                    texts = loveGiftResponse.getDesc();
                    break;
                case SIX:
                    // Only the first description is shown at first. The update branches for the
                    // later windows swap in the second and third descriptions.
                    if (loveGiftResponse.getDesc() != null && !loveGiftResponse.getDesc().isEmpty()) {
                        desText = loveGiftResponse.getDesc().get(0);
                    }
                    numTextY = screenHeightPx / 2 + (qixiBg.getHeight() / 2) - SystemUtils.dpToPx(80);
                    desTextY = screenHeightPx / 2 + (qixiBg.getHeight() / 2) - SystemUtils.dpToPx(40);
                    heartX = screenWidthPx / 2f - headBitmap.getWidth() / 2f;
                    // The clock face, hour hand and minute hand are each centred horizontally.
                    // Their y positions are set in update so they follow the heart.
                    clockcircleBitmap = BitmapUtils.decodeBitmapFromResource(resources, R.drawable.qixi_clockcircle, LoveGuardianAnimation.this.getWidthPx(45), LoveGuardianAnimation.this.getWidthPx(45));
                    clockcircleBitmapX = screenWidthPx / 2f - clockcircleBitmap.getWidth() / 2f;
                    hourBitmap = BitmapUtils.decodeBitmapFromResource(resources, R.drawable.qixi_hour, LoveGuardianAnimation.this.getWidthPx(555), LoveGuardianAnimation.this.getWidthPx(555));
                    hourBitmapX = screenWidthPx / 2f - hourBitmap.getWidth() / 2f;
                    minuteBitmap = BitmapUtils.decodeBitmapFromResource(resources, R.drawable.qixi_minute, LoveGuardianAnimation.this.getWidthPx(555), LoveGuardianAnimation.this.getWidthPx(555));
                    minuteBitmapX = screenWidthPx / 2f - minuteBitmap.getWidth() / 2f;
                    break;
                case SEVEN:
                    heartX = screenWidthPx / 2f - headBitmap.getWidth() / 2f;
                    if (avatarBitmap == null) {
                        avatarBitmap = ProcessGiftUtils.getInstance().downloadBitmap(DataClient.getNetImageString(loveGiftResponse.getUserAvatar(), SystemUtils.dpToPx(54), SystemUtils.dpToPx(54), -1));
                        if (avatarBitmap != null) {
                            avatarBitmap = createRoundConerImage(avatarBitmap, avatarBitmap.getWidth());
                        }
                    }
                    if (ownerBitmap == null) {
                        ownerBitmap = ProcessGiftUtils.getInstance().downloadBitmap(DataClient.getNetImageString(loveGiftResponse.getOwnerAvatar(), SystemUtils.dpToPx(54), SystemUtils.dpToPx(54), -1));
                        if (ownerBitmap != null) {
                            ownerBitmap = createRoundConerImage(ownerBitmap, ownerBitmap.getWidth());
                        }
                    }
                    avatarX = screenWidthPx / 2 - SystemUtils.dpToPx(54) + LoveGuardianAnimation.this.getWidthPx(10);
                    if (avatarBitmap != null) {
                        avatarScale = SystemUtils.dpToPx(54) / (avatarBitmap.getWidth() + 0f);//缩小，头像比例
                    }
                    if (ownerBitmap != null) {
                        roomCoverScale = SystemUtils.dpToPx(54) / (ownerBitmap.getWidth() + 0f);//缩小，头像比例
                    }
                    roomCoverX = screenWidthPx / 2 - LoveGuardianAnimation.this.getWidthPx(10);
                    // The text artwork is decoded at full size and centred horizontally. Its y
                    // position is animated in update.
                    textBitmap = BitmapFactory.decodeResource(resources, R.drawable.qixi_text);
                    textBitmaX = screenWidthPx / 2 - textBitmap.getWidth() / 2;
                    break;
                default:
                    break;

            }
            setState(state);
        }

        /**
         * Breaks a string that is longer than 18 characters into exactly two pieces. A
         * 25-character string becomes 18 + 7, and a 40-character string becomes 18 + 22 because
         * the tail is not split again. A null string is skipped.
         */
        private void addTexts(String string, List<String> texts) {
            if (string != null) {
                if (string.length() > 18) {
                    String head = string.substring(0, 18);
                    String tail = string.substring(18, string.length());
                    texts.add(head);
                    texts.add(tail);
                } else {
                    texts.add(string);
                }
            }
        }

        /**
         * Draws the background first in every phase. INIT and ANIM_END draw nothing, because no
         * background is guaranteed before INIT and none is needed after the end.
         */
        public void present(Canvas canvas, float deltaTime) {
            if (state != ANIM_END && state != INIT) {
                canvas.drawBitmap(qixiBg, x, y, null);
            }
            switch (state) {
                case FIRST:
                    alphaPaint.setAlpha(headAlpha);
                    if (headBitmap != null) {
                        canvas.drawBitmap(headBitmap, heartX, heartY, alphaPaint);
                    }
                    //房间封面
                    if (ownerBitmap != null) {
                        canvas.save();
                        // The cover and avatar are scaled about their top-left corners, so
                        // shrinking moves them toward that corner, not toward their centres.
                        canvas.scale(roomCoverScale, roomCoverScale, roomCoverX, roomCoverY);
                        canvas.drawBitmap(ownerBitmap, roomCoverX, roomCoverY, alphaPaint);
                        canvas.restore();
                    }
                    //头像
                    if (avatarBitmap != null) {
                        canvas.save();
                        canvas.scale(avatarScale, avatarScale, avatarX, avatarY);
                        canvas.drawBitmap(avatarBitmap, avatarX, avatarY, alphaPaint);
                        canvas.restore();
                    }
                    //文字
                    textPaint.setAlpha(textAlpha);
                    drawMultiline(canvas, screenWidthPx / 2, numTextY, texts);
                    break;
                case SECOND:
                    alphaPaint.setAlpha(headAlpha);
                    if (headBitmap != null) {
                        canvas.drawBitmap(headBitmap, heartX, heartY, alphaPaint);
                    }
                    //旋转光图
                    alphaPaint.setAlpha(giftAlpha);
                    if (lightBitmap != null && giftBitmap != null) {
                        canvas.save();
                        // The light turns 2 degrees per frame, so its speed follows the frame rate
                        // rather than the time delta. The light is centred on the gift's unscaled
                        // centre.
                        rotation += 2;
                        drawRotateBitmap(canvas, alphaPaint, lightBitmap, rotation, giftBitmapX + giftBitmap.getWidth() / 2 - lightBitmap.getWidth() / 2, giftBitmapY + giftBitmap.getHeight() / 2 - lightBitmap.getHeight() / 2);
                        canvas.restore();
                    }
                    if (giftBitmap != null) {
                        canvas.save();
                        // The gift is scaled about its own centre, so a change in giftScale grows
                        // it in place.
                        canvas.scale(giftScale, giftScale, giftBitmapX + giftBitmap.getWidth() / 2, giftBitmapY + giftBitmap.getHeight() / 2);
                        canvas.drawBitmap(giftBitmap, giftBitmapX, giftBitmapY, alphaPaint);
                        canvas.restore();
                    }
                    textPaint.setAlpha(textAlpha);
                    drawMultiline(canvas, screenWidthPx / 2, numTextY, texts);
                    break;
                case THREE:
                    alphaPaint.setAlpha(giftAlpha);
                    if (giftBitmap != null) {
                        canvas.save();
                        canvas.scale(giftScale, giftScale, giftBitmapX + giftBitmap.getWidth() / 2f, giftBitmapY + giftBitmap.getHeight() / 2);
                        canvas.drawBitmap(giftBitmap, giftBitmapX, giftBitmapY, alphaPaint);
                        canvas.restore();
                    }
                    textPaint.setAlpha(textAlpha);
                    drawMultiline(canvas, screenWidthPx / 2, numTextY, texts);
                    break;
                case FOUR:
                    if (countText != null) {
                        textPaint.setAlpha(textAlpha);
                        // The shared paint is switched to the 40 dp numeric style here and set
                        // back to the 15 dp default before the description is drawn. Later phases
                        // depend on that reset.
                        textPaint.setColor(Color.parseColor("#fff8e0"));
                        textPaint.setTypeface(FontsUtils.getBaskervilleTypeface());
                        textPaint.setTextSize(SystemUtils.dpToPx(40));
                        canvas.drawText(countText, screenWidthPx / 2, numTextY, textPaint);
                    }
                    if (texts != null) {
                        textPaint.setTypeface(Typeface.DEFAULT);
                        textPaint.setTextSize(SystemUtils.dpToPx(15));
                        textPaint.setColor(Color.parseColor("#fffed5"));
                        drawMultiline(canvas, screenWidthPx / 2, desTextY, texts);
                    }
                    break;
                case FIVE:
                    alphaPaint.setAlpha(headAlpha);
                    if (headBitmap != null) {
                        canvas.drawBitmap(headBitmap, heartX, heartY, alphaPaint);
                    }
                    //小头像
                    if (lightScale > 1) {
                        alphaPaint.setAlpha(giftAlpha);
                        if (lightBitmap != null && avatarBitmap != null) {
                            canvas.save();
                            rotation += 2;
                            drawRotateBitmap(canvas, alphaPaint, lightBitmap, rotation, avatarX + avatarBitmap.getWidth() / 2 - lightBitmap.getWidth() / 2, avatarY + avatarBitmap.getHeight() / 2 - lightBitmap.getHeight() / 2);
                            canvas.restore();
                        }
                    }
                    if (avatarBitmap != null) {
                        canvas.save();
                        canvas.scale(avatarScale, avatarScale, avatarX + avatarBitmap.getWidth() / 2, avatarY + avatarBitmap.getHeight() / 2);
                        canvas.drawBitmap(avatarBitmap, avatarX, avatarY, alphaPaint);
                        canvas.restore();
                    }
                    textPaint.setAlpha(textAlpha);
                    drawMultiline(canvas, screenWidthPx / 2, numTextY, texts);
                    break;
                case SIX:
                    alphaPaint.setAlpha(headAlpha);
                    if (headBitmap != null) {
                        canvas.drawBitmap(headBitmap, heartX, heartY, alphaPaint);
                    }
                    //时钟
                    if (hourBitmap != null) {
                        canvas.save();
                        // The hour hand turns 1 degree per frame and the minute hand 24 degrees,
                        // each about its own centre. The clock face is drawn afterwards, so it
                        // sits on top of both hands.
                        hourRotation += 1;
                        canvas.rotate(hourRotation, hourBitmapX + hourBitmap.getWidth() / 2f, hourBitmapY + hourBitmap.getHeight() / 2f);
                        canvas.drawBitmap(hourBitmap, hourBitmapX, hourBitmapY, alphaPaint);
                        canvas.restore();
                    }
                    if (minuteBitmap != null) {
                        canvas.save();
                        minuteRotation += 24;
                        canvas.rotate(minuteRotation, minuteBitmapX + minuteBitmap.getWidth() / 2f, minuteBitmapY + minuteBitmap.getHeight() / 2f);
                        canvas.drawBitmap(minuteBitmap, minuteBitmapX, minuteBitmapY, alphaPaint);
                        canvas.restore();
                    }
                    if (clockcircleBitmap != null) {
                        canvas.drawBitmap(clockcircleBitmap, clockcircleBitmapX, clockcircleBitmapY, alphaPaint);
                    }
                    if (numText != null) {
                        textPaint.setColor(Color.parseColor("#fff8e0"));
                        textPaint.setAlpha(textAlpha);
                        textPaint.setTypeface(FontsUtils.getBaskervilleTypeface());
                        textPaint.setTextSize(SystemUtils.dpToPx(40));
                        canvas.drawText(numText, screenWidthPx / 2, numTextY, textPaint);
                    }
                    if (desText != null) {
                        textPaint.setTypeface(Typeface.DEFAULT);
                        textPaint.setTextSize(SystemUtils.dpToPx(15));
                        textPaint.setColor(Color.parseColor("#fffed5"));
                        textPaint.setAlpha(textAlpha);
                        canvas.drawText(desText, screenWidthPx / 2, desTextY, textPaint);
                    }
                    break;
                case SEVEN:
                    alphaPaint.setAlpha(headAlpha);
                    if (headBitmap != null) {
                        canvas.drawBitmap(headBitmap, heartX, heartY, alphaPaint);
                    }
                    //房间封面
                    if (ownerBitmap != null) {
                        canvas.save();
                        canvas.scale(roomCoverScale, roomCoverScale, roomCoverX, roomCoverY);
                        canvas.drawBitmap(ownerBitmap, roomCoverX, roomCoverY, alphaPaint);
                        canvas.restore();
                    }
                    //头像
                    if (avatarBitmap != null) {
                        canvas.save();
                        canvas.scale(avatarScale, avatarScale, avatarX, avatarY);
                        canvas.drawBitmap(avatarBitmap, avatarX, avatarY, alphaPaint);
                        canvas.restore();
                    }
                    //文字
                    if (textBitmap != null) {
                        canvas.drawBitmap(textBitmap, textBitmaX, textBitmapY, alphaPaint);
                    }
                    break;
            }
        }

        /**
         * Every phase change goes through here, so each phase's timing windows begin at 0.
         */
        public void setState(int state) {
            this.state = state;
            LoveGuardianAnimation.this.stateTime = 0;
        }

        /**
         * The source is drawn with SRC_IN onto a mask holding a rounded rectangle, so only the
         * source pixels that lie inside the mask are kept. The radius passed by callers is the
         * bitmap's width.
         */
        private Bitmap createRoundConerImage(Bitmap source, float mRadius) {
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            Bitmap target = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(target);
            RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rect, mRadius, mRadius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // 绘制图片
            canvas.drawBitmap(source, 0, 0, paint);
            return target;
        }

        /**
         * Moves the bitmap's centre to the origin, rotates it, then places that centre at (x +
         * halfWidth, y + halfHeight) and scales by lightScale about the same point. x and y
         * therefore act as the top-left of the unrotated bitmap.
         */
        private void drawRotateBitmap(Canvas canvas, Paint alphaPaint, Bitmap bitmap, float angle, float x, float y) {
            drawMatrix.reset();
            int halfWidth = bitmap.getWidth() / 2;
            int halfHeight = bitmap.getHeight() / 2;
            drawMatrix.postTranslate(-halfWidth, -halfHeight);
            drawMatrix.postRotate(angle);
            drawMatrix.postTranslate(halfWidth + x, halfHeight + y);
            drawMatrix.postScale(lightScale, lightScale, halfWidth + x, halfHeight + y);
            canvas.drawBitmap(bitmap, drawMatrix, alphaPaint);
        }

        /**
         * Centres a block of lines vertically on y. Each line is placed one line height (bottom
         * minus top) apart. With 3 lines, a line height of 20, ascent -14, descent 4 and bottom 5,
         * height is (18 + 40) / 2 - 5 = 24, so the baselines are at y - 16, y + 4 and y + 24.
         * Every caller passes the texts field.
         */
        private void drawMultiline(final Canvas graphics, final float x, final float y, final List<String> strings) {
            if (!texts.isEmpty()) {
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                float top = fontMetrics.top;
                float bottom = fontMetrics.bottom;
                int size = strings.size();
                float height = (-fontMetrics.ascent + fontMetrics.descent + (-top + bottom) * (size - 1)) / 2 - bottom;
                int i = size;
                float serifHeight = 0;
                for (String s : strings) {
                    serifHeight = -(i - 1) * (-top + bottom) + height;
                    graphics.drawText(s, x, y + serifHeight, textPaint);
                    i--;
                }
            }
        }


        public void setData(List<LoveGiftResponse> data) {
            this.data = data;
        }

        /**
         * Returns ANIM_END when the list is null or empty, when it has been fully read, or when
         * the next entry is null. A null entry therefore ends the gift even if entries follow it.
         */
        public int getNextState() {
            if (data != null && !data.isEmpty() && index < data.size()) {
                loveGiftResponse = data.get(index);
                index++;
                if (loveGiftResponse != null) {
                    return loveGiftResponse.getType();
                }
            }
            return ANIM_END;
        }
    }

    /**
     * Converts a value laid out for a 1080 px wide screen. On a 720 px screen, 366 becomes
     * (int)(366 / 1080 × 720) = 244.
     */
    public int getWidthPx(int px) {
        return (int) (px / (1080f) * screenWidthPx);
    }

    /**
     * Converts a value laid out for a 1920 px tall screen. On a 1280 px screen, 186 becomes
     * (int)(186 / 1920 × 1280) = 124.
     */
    public int getHeightPx(int px) {
        return (int) (px / (1920f) * screenHeightPx);
    }
}
