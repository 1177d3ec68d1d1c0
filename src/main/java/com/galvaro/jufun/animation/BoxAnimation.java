/*
 * Plays queued treasure-box openings. Each box grows in, opens with a rotating light, lays out its
 * gifts in a row above it, flies each gift out to the lower left, shrinks away, and may then show
 * a multiplier card. makeTreasureBox queues one Box per response, plus a second coin-only Box when
 * the response carries coins. The caller's update and present calls reach only the head of the
 * queue, and each Box removes itself when it reaches BOX_STATE_END, so boxes play one after
 * another. Box images are static and shared by all boxes, decoded lazily in Box.init and dropped
 * by clearDrawingAnimation. stopAndClear only raises a flag that the next present call acts on.
 */
package com.galvaro.jufun.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.socket.response.OpenBoxResponse;
import com.galvaro.jufun.event.DoublePresentEvent;
import com.galvaro.jufun.event.OpenBoxItemEvent;
import com.galvaro.jufun.particle.InterpolatorUtil;
import com.galvaro.jufun.util.FontsUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.MediaPlayHelper;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;

public class BoxAnimation implements AnimationInterface {
    /**
     * Box.update walks these states in ascending order, but it skips the gift states for a coin
     * box without gifts and skips SUNSHINE_IN when the multiplier is 1; states are only ever
     * compared for equality.
     */
    private final static int BOX_STATE_INIT = 0;
    private final static int BOX_STATE_BOX_SCALE_IN = 1;
    private final static int BOX_STATE_BOX_OPEN = 2; // 宝箱打开
    private final static int BOX_STATE_TREASURE_IN = 3;
    private final static int BOX_STATE_TREASURE_DISPLAY = 4; // 宝物显示
    private final static int BOX_STATE_TREASURE_OUT = 5; // 宝物弹出
    private final static int BOX_STATE_BOX_SCALE_OUT = 6; // 宝箱缩放
    private final static int BOX_STATE_SUNSHINE_IN = 7; // 双倍阳光
    private final static int BOX_STATE_END = 8; // END

    /**
     * BOX_OFFSET_SCALE is added to every computed scale, and since it is zero it leaves each scale
     * unchanged.
     */
    private final static float BOX_MAX_SCALE = 1.0F;
    private final static float BOX_OFFSET_SCALE = 0.0F;

    private final static float BOX_TREASURE_IN_DURATION = 0.5f;
    /**
     * Seconds between two gift launches in TREASURE_IN and in TREASURE_OUT, measured with
     * System.nanoTime rather than frame time.
     */
    private final static float BOX_TREASURE_IN_STEP = 0.4f;
    /**
     * Degrees per second added to the light rotation, so the light makes a full turn every 8
     * seconds.
     */
    private final static int BOX_LIGHT_ROTATE_SPEED = 45;

    /**
     * Pixels per second for every gift flight; a 300 px flight takes 0.2 s.
     */
    private final static float BOX_GIFT_SPEED = 1500;
    /**
     * Used both as the size of a gift's count label and as the amount the label is raised from the
     * gift's bottom edge.
     */
    private final static int BOX_GIFT_NUM_SIZE = SystemUtils.dpToPx(13);

    /**
     * 双倍阳光
     */
    private static Bitmap doubleExpBitmap;
    /**
     * Multiplier that doubleExpBitmap was last chosen for; a box with a different multiplier makes
     * initDoubleExoBitmap decode again.
     */
    private static int oldExp = 1;
    /**
     * Static, so every box of every instance shares these images; the first box that needs one
     * decodes it.
     */
    private static Bitmap boxLightBitmap;
    private static Bitmap redBoxOpenBitmap;
    private static Bitmap redBoxCloseBitmap;
    private static Bitmap goldBoxOpenBitmap;
    private static Bitmap goldBoxCloseBitmap;

    private Paint paint;
    private Matrix matrix;
    private List<Box> boxList;

    /**
     * Volatile so that a stopAndClear call from another thread is seen by the thread that calls
     * present.
     */
    private volatile boolean stopAndClear;
    private ParticleAnimationHandler particleAnimationHandler;
    private boolean isAninEnd;


    /**
     * Size and colours of the coin caption drawn under an open coin box.
     */
    private int fontSize;
    private int fontColor;
    private int fontStrokeColor;

    public BoxAnimation() {
        init();
    }

    private void init() {
        paint = new Paint();
        matrix = new Matrix();
        boxList = new ArrayList<>();

        Resources res = KratosApplication.getAppContext().getResources();

        fontSize = res.getDimensionPixelSize(R.dimen.bind_phone_text_margin);
        fontColor = res.getColor(R.color.yellow);
        fontStrokeColor = res.getColor(R.color.black);
    }

    /**
     * 宝箱需要开出来的东西
     *
     * @param openBoxResponse
     */
    public void makeTreasureBox(ParticleAnimationHandler animationHandler, OpenBoxResponse openBoxResponse) {
        particleAnimationHandler = animationHandler;
        // update and present read the same list under this lock, so a box added from another
        // thread can't break the drawing loop.
        synchronized (boxList) {
            Box box = new Box(openBoxResponse);
            boxList.add(box);
            // 送金币，生成第二个装金币的宝箱
            if (openBoxResponse.coin > 0) {
                Box goldBox = new Box(openBoxResponse, true);
                goldBox.hasCoin = true;
                goldBox.coinNum = openBoxResponse.coin;
                boxList.add(goldBox);
            }
        }
    }

    @Override
    public void present(Canvas canvas, float deltaTimeS) {
        // The queue is cleared here, on the drawing call, rather than inside stopAndClear; that
        // frame draws nothing.
        if (stopAndClear) {
            processStopAndClear();
        } else {
            synchronized (boxList) {
                // only the first box in the queue is drawn
                if (!boxList.isEmpty()) {
                    Box box = boxList.get(0);
                    box.present(canvas, deltaTimeS);
                }
            }
        }
    }

    @Override
    public void update(float deltaTimeS) {
        synchronized (boxList) {
            // only the first box in the queue is animated; the next one starts after it is removed
            if (!boxList.isEmpty()) {
                Box box = boxList.get(0);
                box.update(deltaTimeS);
            }
        }
    }

    /**
     * Only raises the flag; the next present call clears the queue and the shared images.
     */
    public final void stopAndClear() {
        stopAndClear = true;
    }

    private final void processStopAndClear() {
        // The flag is lowered once the clear has run, so boxes queued afterwards play again.
        if (stopAndClear) {
            clearDrawingAnimation();
            stopAndClear = false;
        }
    }

    @Override
    public void clearDrawingAnimation() {
        // The images are static, so clearing them affects every instance; the next Box.init
        // decodes them again.
        synchronized (boxList) {
            boxList.clear();
        }
        redBoxCloseBitmap = null;
        redBoxOpenBitmap = null;
        goldBoxCloseBitmap = null;
        goldBoxOpenBitmap = null;
        boxLightBitmap = null;
        doubleExpBitmap = null;
    }

    /**
     * 宝箱
     */
    public class Box {
        /**
         * 状态 开始
         * 开
         * 逐个生成
         * 弹开
         * 缩小
         * 结束
         */
        OpenBoxResponse response;
        /**
         * Changed only through setState, which also resets stateTime.
         */
        int state;

        /**
         * Screen centre of the box. Every gift starts there, and a gift whose y still equals boxY
         * counts as not yet launched.
         */
        int boxX;
        int boxY;
        Bitmap boxBitmap;
        Bitmap boxOpenBitmap;
        /**
         * Written every frame by update during SCALE_IN, SCALE_OUT and SUNSHINE_IN, and through
         * setScale by the ObjectAnimator started when the box opens.
         */
        float scale = 1f;
        float rotation;
        /**
         * Seconds since the last setState call; each state's duration is checked against it.
         */
        float stateTime;

        int coinNum;
        /**
         * Multiplier taken from expbuff; a value of 1 means no multiplier card and no
         * DoublePresentEvent.
         */
        int doubleExp;
        boolean hasCoin;
        /**
         * giftList holds one entry per plist item, kept until it flies out. flyOutGiftList holds
         * the single copies split off an item whose count is above 1.
         */
        List<Gift> giftList;
        List<Gift> flyOutGiftList;

        /**
         * nanoTime of the last gift launch; TREASURE_IN and TREASURE_OUT both pace their launches
         * from it.
         */
        long lastTreasureInTime;
        /**
         * The picture download job, submitted once from init and then polled on each frame until
         * it is done.
         */
        Future<?> giftsDownload;

        public Box(OpenBoxResponse openBoxResponse) {
            this(openBoxResponse, false);
        }

        public Box(OpenBoxResponse openBoxResponse, boolean hasCoin) {
            LogUtils.i("金币宝箱 Box hasCoin=" + hasCoin);
            this.hasCoin = hasCoin;
            setState(BoxAnimation.BOX_STATE_INIT);
            this.response = openBoxResponse;

            giftList = new ArrayList<Gift>();
            flyOutGiftList = new ArrayList<Gift>();

            // Example: with a 1920 px high screen and 846 px for 282 dp, boxY = (1920 - 846) / 2 =
            // 537.
            boxX = SystemUtils.getScreenWidthPx() / 2;
            boxY = (SystemUtils.getScreenHeightPx() - SystemUtils.dpToPx(282)) / 2;

            if (openBoxResponse.plist != null && !hasCoin) {
                for (OpenBoxResponse.PlistEntity gift : openBoxResponse.plist) {
                    Gift giftData = new Gift(boxX, boxY, boxX, boxY);
                    giftData.plistEntity = gift;
                    giftData.num = gift.num;
                    giftData.giftBitmapPath = gift.bigPicture;
                    giftList.add(giftData);

                }
            }

            doubleExp = openBoxResponse.expbuff;

            // Replaces the field's initial 1, so SCALE_IN grows the box from nothing.
            scale = BOX_OFFSET_SCALE;
        }


        private void sendGift(Gift gift) {
            // Posted when each copy is launched, not when it lands; the count says how many copies
            // of this item have left so far.
            EventBus.getDefault().post(new OpenBoxItemEvent(gift.plistEntity, gift.childFlyCount));
        }

        public void update(float deltaTimeS) {
            // Time is added before the state is checked, so the first frame of a new state already
            // counts.
            stateTime += deltaTimeS;
            if (state == BoxAnimation.BOX_STATE_INIT) {
                init();
            } else if (state == BoxAnimation.BOX_STATE_BOX_SCALE_IN) {
                final float box_scale_in_time = 1.2f;
                final float step = 1 / box_scale_in_time;
                // Scale rises linearly by 1/1.2 per second and ends near 1 after 1.2 s; at 60 fps
                // that is about 0.014 per frame.
                scale += deltaTimeS * step;
                if (stateTime >= box_scale_in_time) {
                    setState(BoxAnimation.BOX_STATE_BOX_OPEN);
                    // A coin box plays its sound at the moment it opens; other boxes play theirs
                    // at the end of init.
                    if (hasCoin) {
                        int res = R.raw.coin_sound;
                        MediaPlayHelper.getInstance().play(res);
                    }
                }
            } else if (state == BoxAnimation.BOX_STATE_BOX_OPEN) {
                rotation += BoxAnimation.BOX_LIGHT_ROTATE_SPEED * deltaTimeS;
                final float box_open_time = 0.90f;
                if (stateTime >= box_open_time) {
                    // A coin box without gifts skips the gift states; the change to END is posted
                    // to run one second later while the box stays open.
                    if (hasCoin && giftList.isEmpty()) {
                        AnimationUpdateThreadHandler.postDelayed(() -> setState(BoxAnimation.BOX_STATE_END), 1000L);
                    } else {
                        setState(BoxAnimation.BOX_STATE_TREASURE_IN);
                    }
                }
            } else if (state == BoxAnimation.BOX_STATE_TREASURE_IN) {
                rotation += BoxAnimation.BOX_LIGHT_ROTATE_SPEED * deltaTimeS;
                float duration = (System.nanoTime() - lastTreasureInTime) / 1000000000.0f;
                if (duration > BoxAnimation.BOX_TREASURE_IN_STEP) {
                    lastTreasureInTime = System.nanoTime();
                    // At most one gift is launched per step: the first one still at the box
                    // centre. Example: on a 1080 px screen with a 600 px box and 3 gifts, step is
                    // 200 and startX is 240 + 100 = 340; a 120 px gift at i = 1 goes to 340 + 200
                    // + 40 = 580. finalY is the top edge of the open box. All of these values use
                    // integer division.
                    for (int i = 0; i < giftList.size(); i++) {
                        Gift gift = giftList.get(i);
                        // Gifts wait until both the box image and their own picture are loaded.
                        if (gift != null && boxBitmap != null && gift.giftBitmap != null && gift.y == boxY) {
                            final int w = boxBitmap.getWidth();
                            int step = w / giftList.size();
                            int giftWidth = gift.giftBitmap.getWidth();
                            final float startX = (SystemUtils.getScreenWidthPx() - w) / 2 + w / 6;
                            final float finalX = startX + step * i + (step - giftWidth) / 2;
                            final float finalY = boxY - boxOpenBitmap.getHeight() / 2;
                            // A target scale of 1 makes the gift grow from 0 to full size as it
                            // approaches its slot.
                            gift.setTarget(finalX, finalY, 1);
                            break;
                        }
                    }
                }
                // A gift still at boxY has not been launched, so it keeps allDone false even
                // though it has no target yet. An empty list is done at once.
                boolean allDone = true;
                for (Gift newGift : giftList) {
                    newGift.update(deltaTimeS);
                    if (!newGift.targetDone() || newGift.y == boxY) {
                        allDone = false;
                    }
                }
                if (allDone) {
                    setState(BoxAnimation.BOX_STATE_TREASURE_DISPLAY);
                }
            } else if (state == BoxAnimation.BOX_STATE_TREASURE_DISPLAY) {
                rotation += BoxAnimation.BOX_LIGHT_ROTATE_SPEED * deltaTimeS;
                for (int i = 0; i < giftList.size(); i++) {
                    Gift gift = giftList.get(i);
                    // Pinning the scale to exactly BOX_MAX_SCALE switches on the bounce in
                    // Gift.present.
                    gift.scale = BOX_MAX_SCALE;
                }
                // The row is shown for just over one second before gifts start flying out.
                if (stateTime > 1) {
                    setState(BoxAnimation.BOX_STATE_TREASURE_OUT);
                }
            } else if (state == BoxAnimation.BOX_STATE_TREASURE_OUT) {
                rotation += BoxAnimation.BOX_LIGHT_ROTATE_SPEED * deltaTimeS;
                float duration = (System.nanoTime() - lastTreasureInTime) / 1000000000.0f;
                if (duration > BoxAnimation.BOX_TREASURE_IN_STEP) {
                    lastTreasureInTime = System.nanoTime();
                    // Exact float equality works here because updatToTargetPos snaps each gift
                    // onto its target, and finalY is the same value that TREASURE_IN targeted.
                    for (int i = 0; i < giftList.size(); i++) {
                        Gift gift = giftList.get(i);
                        final float finalY = boxY - boxOpenBitmap.getHeight() / 2;
                        if (gift.y == finalY) {
                            int w = boxOpenBitmap.getWidth();
                            final float startX = (SystemUtils.getScreenWidthPx() - w) / 2;
                            // The gifts fly toward a point one fifth of the box width left of the
                            // box's left edge, at its bottom edge. With a 1080 px screen and a 600
                            // px box that is x = 240 - 120 = 120.
                            final float goalX = startX - w / 5;
                            final float goalY = boxY + boxOpenBitmap.getHeight() / 2;

                            gift.childFlyCount++;

                            // When an item has more than one left, a copy flies off and the item
                            // stays in the row. Example: with num 3, two launches send copies and
                            // leave num at 1, and the third launch moves the item itself. Its
                            // events carry counts 1, 2 and 3.
                            if (gift.num > 1) {
                                // 子礼物拆分飞出
                                gift.num--;
                                Gift giftData = new Gift(gift.x, gift.y, goalX, goalY);
                                giftData.scale = gift.scale;
                                giftData.setTarget(goalX, goalY, 0);
                                giftData.num = 1;
                                giftData.giftBitmap = gift.giftBitmap;
                                flyOutGiftList.add(giftData);
                            } else {
                                // 最后一个礼物飞出
                                gift.setTarget(goalX, goalY, 0);
                            }
                            sendGift(gift);
                            break;
                        }
                    }
                }

                // Copies only move and draw; whether they have arrived does not hold the state
                // back.
                for (Gift gift : flyOutGiftList) {
                    gift.update(deltaTimeS);
                }

                boolean allDone = true;
                for (int i = 0; i < giftList.size(); i++) {
                    Gift gift = giftList.get(i);
                    gift.update(deltaTimeS);
                    // An item that is still in its row has reached its row target but keeps scale
                    // 1, so the state ends only when every item has flown out and shrunk to 0.
                    if (!gift.targetDone() || gift.scale != 0) {
                        allDone = false;
                    }
                }
                if (allDone) {
                    setState(BoxAnimation.BOX_STATE_BOX_SCALE_OUT);
                }
            } else if (state == BoxAnimation.BOX_STATE_BOX_SCALE_OUT) {
                final float box_scale_out_time = 0.9f;
                final float step = 1 / box_scale_out_time;
                // The shrink is linear at 1/0.9 per second, so a box at scale 1 is about 0 after
                // 0.9 s.
                scale -= deltaTimeS * step;
                if (stateTime >= box_scale_out_time) {
                    if (doubleExp == 1) {
                        setState(BoxAnimation.BOX_STATE_END);
                    } else {
                        setState(BoxAnimation.BOX_STATE_SUNSHINE_IN);
                    }
                }
            } else if (state == BoxAnimation.BOX_STATE_SUNSHINE_IN) {
                final float box_scale_in_time = 1.2f;
                final float step = 1 / box_scale_in_time;
                // The multiplier card grows from the scale where the shrink left off, at the same
                // rate as the box's own growth.
                scale += deltaTimeS * step;
                if (stateTime >= box_scale_in_time) {
                    setState(BoxAnimation.BOX_STATE_END);
                }
            } else if (state == BoxAnimation.BOX_STATE_END) {
                synchronized (boxList) {
                    // Taking this lock again is allowed, because Java monitors are reentrant and
                    // BoxAnimation.update already holds it. Removing the head makes the next
                    // queued box start on the next frame.
                    boxList.remove(this);
                    if (response.coin > 0) {
                        // The cached open and light bitmaps are the coin or the plain variant,
                        // depending on which box decoded them first. Clearing them after a coin
                        // response makes the next box decode its own variant.
                        redBoxOpenBitmap = null;
                        goldBoxOpenBitmap = null;
                        boxLightBitmap = null;
                    }
                }
            }
        }

        public void present(Canvas canvas, float deltaTimeS) {
            paint.setColor(Color.RED);
            canvas.save();

            if (state == BoxAnimation.BOX_STATE_BOX_SCALE_IN || state == BoxAnimation.BOX_STATE_BOX_SCALE_OUT) {
                if (boxBitmap != null) {
                    int w = boxBitmap.getWidth();
                    int h = boxBitmap.getHeight();
                    int x = boxX - w / 2;
                    int y = boxY - h / 2;

                    // The linear scale is passed through a bounce curve, and the box is scaled
                    // around its centre so it grows in place.
                    float tmpScale = InterpolatorUtil.getBounceInterpolation(scale) + BoxAnimation.BOX_OFFSET_SCALE;

                    canvas.scale(tmpScale, tmpScale, boxX, boxY);
                    canvas.drawBitmap(boxBitmap, x, y, null);
                }
            } else if (state == BoxAnimation.BOX_STATE_BOX_OPEN) {

                presentBoxOpen(canvas);
            } else if (state == BoxAnimation.BOX_STATE_TREASURE_IN || state == BoxAnimation.BOX_STATE_TREASURE_DISPLAY || state == BoxAnimation.BOX_STATE_TREASURE_OUT) {
                presentBoxOpen(canvas);

                // Split-off copies are drawn only while the item list is not empty.
                if (!giftList.isEmpty()) {
                    for (Gift gift : giftList) {
                        gift.present(canvas, deltaTimeS);
                    }

                    for (Gift gift : flyOutGiftList) {
                        gift.present(canvas, deltaTimeS);
                    }
                }
            } else if (state == BoxAnimation.BOX_STATE_SUNSHINE_IN) {
                // When the multiplier is not one of 2, 3, 5 or 10, the card may be missing or left
                // from an earlier box. In that case this state still lasts 1.2 s.
                if (doubleExpBitmap != null) {
                    int w = doubleExpBitmap.getWidth();
                    int h = doubleExpBitmap.getHeight();
                    int x = boxX - w / 2;
                    int y = boxY - h / 2;
                    float tmpScale = InterpolatorUtil.getBounceInterpolation(scale) + BoxAnimation.BOX_OFFSET_SCALE;
                    canvas.scale(tmpScale, tmpScale, boxX, boxY);
                    canvas.drawBitmap(doubleExpBitmap, x, y, null);
                }
            }

            canvas.restore();
        }

        private void presentBoxOpen(Canvas canvas) {
            canvas.save();

            int w;
            // h starts at 0 so that, without an open image, the coin caption sits on boxY.
            int h = 0;
            int x;
            int y;
            // No bounce curve is applied here. During OPEN the scale comes from the
            // ObjectAnimator, and it keeps that value through the gift states.
            float tmpScale = scale;
            if (boxOpenBitmap != null) {
                w = boxOpenBitmap.getWidth();
                h = boxOpenBitmap.getHeight();
                x = boxX - w / 2;
                y = boxY - h / 2;
                tmpScale += BOX_OFFSET_SCALE;

                canvas.scale(tmpScale, tmpScale, boxX, boxY);
                canvas.drawBitmap(boxOpenBitmap, x, y, null);

                // The light is drawn over the box and rotated about the box centre. It has its own
                // save and restore so the rotation does not touch the caption.
                if (boxLightBitmap != null) {
                    w = boxLightBitmap.getWidth();
                    h = boxLightBitmap.getHeight();
                    canvas.save();
                    x = boxX - w / 2;
                    y = boxY - h / 2;
                    canvas.rotate(rotation, boxX, boxY);
                    canvas.drawBitmap(boxLightBitmap, x, y, null);
                    canvas.restore();
                }
            }
            // The canvas is restored before the caption, so the text is drawn at full size. Only
            // its position follows the scale.
            canvas.restore();
            if (hasCoin) {
                String title = "您开启宝箱获取了" + coinNum + "游戏币";
                float posX = boxX;
                // Places the caption at the bottom edge of the scaled box; with h = 400 and scale
                // 1.12 it sits 224 px below boxY.
                float posY = (h / 2) * tmpScale + boxY;
                SystemUtils.drawStrokedText(title, canvas, null, posX, posY, fontSize, fontColor, fontStrokeColor, 1F);
            }
        }


        public void setState(int newState) {
            state = newState;
            stateTime = 0;
            if (newState == BoxAnimation.BOX_STATE_INIT || newState == BoxAnimation.BOX_STATE_BOX_SCALE_IN) {

            } else if (newState == BoxAnimation.BOX_STATE_BOX_OPEN) {
                // The "scale" property is set through setScale: 1 to 1.12 and back to 1 over 600
                // ms, then held at 1 for 300 ms. Android animators run on the thread that starts
                // them, which is why start is posted to AnimationUpdateThreadHandler.
                final ObjectAnimator scale_in = ObjectAnimator.ofFloat(this, "scale", BoxAnimation.BOX_MAX_SCALE, 1.12f, BoxAnimation.BOX_MAX_SCALE).setDuration(600);
                final ObjectAnimator scale_out = ObjectAnimator.ofFloat(this, "scale", BoxAnimation.BOX_MAX_SCALE, BoxAnimation.BOX_MAX_SCALE).setDuration(300);
                final AnimatorSet as = new AnimatorSet();
                as.playSequentially(scale_in, scale_out);
                AnimationUpdateThreadHandler.post(() -> as.start());

            } else if (newState == BoxAnimation.BOX_STATE_TREASURE_IN//
                    || newState == BoxAnimation.BOX_STATE_TREASURE_DISPLAY//
                    || newState == BoxAnimation.BOX_STATE_TREASURE_OUT) {
            } else if (newState == BoxAnimation.BOX_STATE_BOX_SCALE_OUT) {
                // Posted as the box starts shrinking, before the multiplier card appears.
                if (doubleExp != 1) {
                    EventBus.getDefault().post(new DoublePresentEvent(doubleExp));
                }
            } else if (newState == BoxAnimation.BOX_STATE_SUNSHINE_IN) {

            }

        }


        /**
         * Runs on every frame while the box is in INIT, until its gift pictures have loaded; the
         * images are decoded only on the first pass.
         */
        public void init() {
            Context context = KratosApplication.getAppContext();

            int boxtype = response.boxtype;
            // Box type 0 uses the red images, and any other value uses the gold ones.
            if (boxtype == 0) {
                if (redBoxCloseBitmap == null) {
                    redBoxCloseBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.red_box_close);
                }

                if (redBoxOpenBitmap == null) {
                    if (hasCoin) {
                        redBoxOpenBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.box_red_coin);
                    } else {
                        redBoxOpenBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.red_box_open);
                    }

                }
                boxBitmap = redBoxCloseBitmap;
                boxOpenBitmap = redBoxOpenBitmap;
            } else {
                if (goldBoxCloseBitmap == null) {
                    goldBoxCloseBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.gold_box_close);
                }

                if (goldBoxOpenBitmap == null) {
                    if (hasCoin) {
                        goldBoxOpenBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.box_gold_coin);
                    } else {
                        goldBoxOpenBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.gold_box_open);
                    }
                }
                boxBitmap = goldBoxCloseBitmap;
                boxOpenBitmap = goldBoxOpenBitmap;
            }

            // The light bitmap is also shared and keeps the variant of the first box that decoded
            // it. It is reset after a coin response and by clearDrawingAnimation.
            if (boxLightBitmap == null) {
                if (hasCoin) {
                    boxLightBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.coin_light);
                } else {
                    boxLightBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.box_light);
                }
            }


            initDoubleExoBitmap(context);
            if (!giftList.isEmpty()) {
                // The job is submitted only once, and later frames only check the stored future.
                if (giftsDownload == null) {
                    giftsDownload = ThreadPool.submit(() -> {
                        Stream.of(giftList).forEach(value -> {
                            try {
                                // The download runs on the pool, not inside update, which holds
                                // boxList's lock. A failure leaves giftBitmap null, and that gift
                                // is then dropped from the list.
                                value.giftBitmap = DataClient.downBitmap(value.giftBitmapPath);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        });
                        return null;
                    });
                }
                // The box stays in BOX_STATE_INIT until the pictures are in.
                if (!giftsDownload.isDone()) {
                    return;
                }
                // Walking backwards lets entries be removed without skipping the one after each
                // removal.
                for (int i = giftList.size() - 1; i >= 0; i--) {
                    if (giftList.get(i).giftBitmap == null) {
                        giftList.remove(i);
                    }
                }
            }


            if (!hasCoin) {
                int res = R.raw.gold_box;
                if (response.boxtype == 0) {
                    res = R.raw.red_box;
                }
                MediaPlayHelper.getInstance().play(res);
            }

            setState(BoxAnimation.BOX_STATE_BOX_SCALE_IN);
        }

        /**
         * 初始双倍阳光
         *
         * @param context
         */
        private void initDoubleExoBitmap(Context context) {
            // A multiplier not listed below leaves the image as it was but still updates oldExp.
            if (doubleExpBitmap == null || oldExp != doubleExp) {
                if (doubleExp == 2) {
                    doubleExpBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.double_exp_card);
                } else if (doubleExp == 3) {
                    doubleExpBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.three_exp_card);
                } else if (doubleExp == 5) {
                    doubleExpBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.five_exp_card);
                } else if (doubleExp == 10) {
                    doubleExpBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ten_exp_card);
                }
                oldExp = doubleExp;
            }
        }


        /**
         * Setter that the ObjectAnimator started in setState finds through the "scale" property
         * name.
         */
        public void setScale(float a) {
            scale = a;
        }

        public void setRotation(float a) {
            rotation = a;
        }

    }

    /**
     * A gift picture that moves in a straight line at constant speed toward its target. Its scale
     * is tied to the distance left, so it grows or shrinks along the way and draws a count label
     * beside it.
     */
    class Gift {
        Bitmap giftBitmap;
        OpenBoxResponse.PlistEntity plistEntity;
        String giftBitmapPath;
        int num;
        Paint paint;
        /**
         * popBuff is the current vertical bounce offset in pixels, and popMirr is its direction,
         * either +1 or -1.
         */
        float popBuff;
        int popMirr = 1;
        float x;
        float y;
        float targetX;
        float targetY;
        /**
         * 1 makes the gift grow to full size on its way; 0 makes it shrink to nothing.
         */
        int targetScale;
        float veloctiyX;
        float velocityY;
        float scale;
        /**
         * Distance at the time of setTarget; the remaining distance is divided by it to get the
         * scale.
         */
        float targetDistance;

        // 子礼物飞出数
        int childFlyCount;

        public Gift(float x, float y, float goalX, float goalY) {
            this.x = x;
            this.y = y;
            this.targetX = goalX;
            this.targetY = goalY;
            scale = 0;
            targetScale = 0;
        }

        public void setScale(float a) {
            scale = a;
        }

        /**
         * The speed is split along the direction to the target. Example: dx = 300 and dy = -400
         * give a distance of 500, so vx = 900 and vy = -1200 px/s, and the gift arrives in about
         * 0.33 s.
         */
        public void setTarget(float x, float y, int sca) {
            this.targetX = x;
            this.targetY = y;
            float dx = x - this.x;
            float dy = y - this.y;
            targetDistance = (float) Math.sqrt(dx * dx + dy * dy);
            float angle = (float) Math.atan2(dy, dx);

            this.veloctiyX = (float) (BoxAnimation.BOX_GIFT_SPEED * Math.cos(angle));
            this.velocityY = (float) (BoxAnimation.BOX_GIFT_SPEED * Math.sin(angle));
            targetScale = sca;
        }

        public final void present(Canvas canvas, float deltaTimeS) {
            if (giftBitmap != null) {
                int w = giftBitmap.getWidth();
                int h = giftBitmap.getHeight();
                float tmpx = x - w / 2;
                float tmpy = y - h / 2;
                // 弹跳
                if (scale == BOX_MAX_SCALE) {
                    final float poph = 12f;
                    tmpy += popBuff;

                    popBuff += 1.2f * popMirr;
                    if (popBuff > poph || popBuff < 0) {
                        popMirr = -popMirr;
                    }
                }
                canvas.save();
                // Scaled around the gift's centre so it grows or shrinks in place.
                canvas.scale(scale, scale, x, y);
                canvas.drawBitmap(giftBitmap, tmpx, tmpy, null);

                canvas.restore();

                // The count label sits at the bottom-right corner of the picture, raised by the
                // label size. It is scaled around its own point so it shrinks together with the
                // gift.
                float tx = tmpx + w;
                float ty = tmpy + h - BoxAnimation.BOX_GIFT_NUM_SIZE;
                canvas.save();
                canvas.scale(scale, scale, tx, ty);

                String text = "x" + num;

                SystemUtils.drawStrokedText(text, canvas, FontsUtils.getBaskervilleTypeface(), tx, ty, BOX_GIFT_NUM_SIZE, Color.WHITE, Color.BLACK, 1F);

                canvas.restore();
            }
        }

        public boolean targetDone() {
            // Exact equality holds because updatToTargetPos clamps each coordinate onto the
            // target.
            return (x == targetX && y == targetY);
        }

        public void update(float deltaTimeS) {
            updatToTargetPos(deltaTimeS);
        }

        /**
         * @return true while the gift is still moving towards its target
         */
        private final boolean updatToTargetPos(float deltaTimeS) {
            boolean moving = false;
            final float dx = x - targetX;
            final float dy = y - targetY;
            if (x != targetX || y != targetY) {
                // The scale is computed from the distance before this frame's move, so it trails
                // the position by one frame. It snaps to exactly 1 or 0 once the gift has arrived.
                final float range = (float) Math.sqrt(dx * dx + dy * dy);
                if (targetScale > 0) {
                    scale = 1 - (range / targetDistance);
                } else {
                    scale = (range / targetDistance);
                }
                x += veloctiyX * deltaTimeS;
                y += velocityY * deltaTimeS;
                // Each axis is clamped on its own, according to its direction of travel, so an
                // overshoot puts that coordinate exactly on the target. Example: x = 590 moving
                // +25 toward 600 becomes 600, not 615.
                if (veloctiyX < 0) {
                    if (x < targetX) {
                        x = targetX;
                    }
                } else {
                    if (x > targetX) {
                        x = targetX;
                    }
                }

                if (velocityY < 0) {
                    if (y < targetY) {
                        y = targetY;
                    }
                } else {
                    if (y > targetY) {
                        y = targetY;
                    }
                }
                moving = true;
            } else {
                if (targetScale > 0) {
                    scale = 1;
                } else {
                    scale = 0;
                }
            }

            return moving;
        }

    }
}
