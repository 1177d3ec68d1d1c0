/*
 * Draws a card announcing a gift on an Android Canvas: it slides in from the right edge, fades in,
 * then runs a five-second countdown while a viewer count climbs. makeKingGift resets the state
 * through init, plays the gift audio on a background thread and stores the end listener. A frame
 * loop is expected to call update to advance the state, then present to draw it. When the
 * countdown passes five, stop returns to idle and notifies the listener. stopAndClear only sets a
 * volatile flag, which the next present call acts on, so it can be called from another thread.
 */
package com.galvaro.jufun.animation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.util.MediaPlayHelper;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;

public class KingGiftAnimation implements AnimationInterface {
    /**
     * IDLE draws nothing, ENTER slides the card in, and SHOW runs the countdown; update and
     * present branch on these values.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_ENTER = 1;
    private static final int STATE_SHOW = 2;
    /**
     * Length of the countdown in seconds, and also the divisor that spreads the viewer count over
     * that time.
     */
    private static final int MAX_SECOND = 5;
    private AnimationEndListener animationEndListener;
    int state = STATE_IDLE;
    Bitmap bgBitmap;
    Bitmap smallBgBitmap;
    /**
     * Countdown images stored from 5 down to 1, so element showSecond - 1 is the digit still to
     * go.
     */
    Bitmap[] giftCount;
    float centerX;
    float centerY;
    float centerXSpeed;
    /**
     * The totalStateTime reached at the last countdown tick; a new tick fires once a full second
     * has passed since then.
     */
    float showTime;
    /**
     * One-based count of countdown ticks in SHOW; it starts at 1, and once it passes MAX_SECOND
     * the animation stops.
     */
    int showSecond;
    int maxPeople;
    int peopleNum;
    /**
     * Per-tick pop of the countdown digit: each tick resets the scale to 1.5 and the alpha to 1.
     */
    float secondAlpha;
    float secondScale;
    /**
     * Opacity from 0 to 1 for the card and its text; it is set during ENTER and then stays at 1.
     */
    float drawAlpha;
    String title;
    String subtitle;
    String peopleNumStr;
    String peopleNumStrFormat;
    String subtitleFormat;
    LinearGradient titleShader;
    LinearGradient subtitleShader;
    LinearGradient peopleShader;
    Paint drawPaint;
    TextPaint titlePaint;
    TextPaint subtitlePaint;
    TextPaint peoplePaint;
    Paint secondPaint;
    float totalStateTime = 0;
    Typeface typeface;

    /**
     * Written by stopAndClear and read inside present, so a stop requested from any thread takes
     * effect on the drawing thread.
     */
    private volatile boolean stopAndClear;

    public KingGiftAnimation() {
        centerX = 0;
        // The vertical center is fixed at one third of the screen height and never changes, so the
        // cached gradients stay aligned.
        centerY = (float) (SystemUtils.getScreenHeightPx() / 3);
        centerXSpeed = 0;
        title = "SampleUser汉武帝秦王送给主播一个帝王套，正在全美波通告";
        state = STATE_IDLE;
        showSecond = 1;
        maxPeople = 80000;
        peopleNum = 0;
        drawPaint = new Paint();
        titlePaint = new TextPaint();
        secondPaint = new Paint();
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
        titlePaint.setTypeface(typeface);
        titlePaint.setAntiAlias(true);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        subtitlePaint = new TextPaint();
        subtitlePaint.setTypeface(typeface);
        subtitlePaint.setAntiAlias(true);
        subtitlePaint.setTextAlign(Paint.Align.CENTER);
        subtitleFormat = KratosApplication.getAppContext().getString(R.string.king_gift_subtitle);
        subtitle = String.format(subtitleFormat, showSecond);
        peoplePaint = new TextPaint();
        peoplePaint.setAntiAlias(true);
        peoplePaint.setTypeface(typeface);
        peoplePaint.setTextAlign(Paint.Align.CENTER);
        peopleNumStrFormat = KratosApplication.getAppContext().getString(R.string.king_gift_num_people);
        peopleNumStr = String.format(peopleNumStrFormat, 1);

        titlePaint.setTextSize(SystemUtils.dpToPx(12));
        subtitlePaint.setTextSize(SystemUtils.dpToPx(24));
        peoplePaint.setTextSize(SystemUtils.dpToPx(9));

    }

    /**
     * Precondition: data is non-null. The call resets every piece of per-run state and puts
     * centerX at the screen's right edge, so the card starts half off-screen.
     */
    private final void init(PropsShowData data) {
        state = STATE_ENTER;
        centerX = SystemUtils.getScreenWidthPx();
        drawAlpha = 0;
        totalStateTime = 0;
        showSecond = 1;
        maxPeople = data.circularCount;
        peopleNum = 0;
        title = data.prompt;
        subtitle = String.format(subtitleFormat, showSecond);
        peopleNumStr = String.format(peopleNumStrFormat, 1);
        Resources res = KratosApplication.getAppContext().getResources();
        // Bitmaps are decoded on the first run only and reused by later runs.
        if (bgBitmap == null) {
            bgBitmap = BitmapFactory.decodeResource(res, R.drawable.king_gift_bg);
            smallBgBitmap = BitmapFactory.decodeResource(res, R.drawable.king_gift_s_bg);
        }
        if (giftCount == null) {
            giftCount = new Bitmap[5];
            giftCount[0] = BitmapFactory.decodeResource(res, R.drawable.king_gift_5);
            giftCount[1] = BitmapFactory.decodeResource(res, R.drawable.king_gift_4);
            giftCount[2] = BitmapFactory.decodeResource(res, R.drawable.king_gift_3);
            giftCount[3] = BitmapFactory.decodeResource(res, R.drawable.king_gift_2);
            giftCount[4] = BitmapFactory.decodeResource(res, R.drawable.king_gift_1);
        }
        // This must come after the bitmap is loaded, because the background width is the limit for
        // truncating the title.
        title = (String) TextUtils.ellipsize(title, titlePaint, bgBitmap.getWidth(), TextUtils.TruncateAt.END);

    }

    @Override
    public void present(Canvas canvas, float delatTime) {

        // A pending stop takes priority over drawing; that frame draws nothing.
        if (stopAndClear) {
            processStopAndClear();
        } else if (state == STATE_IDLE) {
            return;
        }
        else if (bgBitmap != null) {
            // Draws the background centered on (centerX, centerY).
            canvas.drawBitmap(bgBitmap, centerX - bgBitmap.getWidth() / 2, centerY - bgBitmap.getHeight() / 2, drawPaint);
            float pTempoffsetX;
            float pTempoffsetY;
            float pTempContentHeight;
            pTempoffsetX = centerX;
            // The title baseline sits 5dp above the card center.
            pTempoffsetY = centerY - SystemUtils.dpToPx(5);
            // Each gradient is built once on the first frame and reused. It is vertical (same x at
            // both ends), so only y matters, and centerY never moves.
            if (titleShader == null) {
                Paint.FontMetrics fontMetrics = titlePaint.getFontMetrics();
                pTempContentHeight = (float)Math.ceil(fontMetrics.descent - fontMetrics.ascent);
                titleShader = new LinearGradient(
                        pTempoffsetX, pTempoffsetY - pTempContentHeight, pTempoffsetX, pTempoffsetY,
                        0xfff9efb4, 0xffd38f16, Shader.TileMode.CLAMP
                );
            }
            drawStrokeContent(canvas, titlePaint, title, pTempoffsetX, pTempoffsetY, 0xffff0000, titleShader, drawAlpha);

            Paint.FontMetrics fontMetrics = subtitlePaint.getFontMetrics();
            pTempContentHeight = (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
            // The subtitle baseline is one line height of the subtitle font below the title
            // baseline.
            pTempoffsetY += pTempContentHeight;
            if (subtitleShader == null) {
                subtitleShader = new LinearGradient(
                        pTempoffsetX, pTempoffsetY - pTempContentHeight, pTempoffsetX, pTempoffsetY,
                        0xffffd297, 0xffd2763f, Shader.TileMode.CLAMP
                );
            }
            drawStrokeContent(canvas, subtitlePaint, subtitle, pTempoffsetX, pTempoffsetY, 0xff733609, subtitleShader, drawAlpha);

            if (giftCount != null && giftCount.length == 5) {
                // Clamped to 5, then made zero-based. For example, showSecond 1 gives
                // giftCount[0], the "5" image, and showSecond 5 gives the "1" image.
                int index = showSecond;
                if (index > 5) {
                    index = 5;
                }
                index--;
                Bitmap secondBitmap = giftCount[index];
                if (secondBitmap != null) {
                    // Places the digit at the card's top-right corner and scales it about its own
                    // center, so the pop does not shift it.
                    float offsetX = centerX + bgBitmap.getWidth() / 2 - secondBitmap.getWidth();
                    float offsetY = centerY - bgBitmap.getHeight() / 2;
                    canvas.save();
                    canvas.scale(secondScale, secondScale,
                            offsetX + secondBitmap.getWidth() / 2, offsetY + secondBitmap.getHeight() / 2);
                    canvas.drawBitmap(secondBitmap, offsetX, offsetY, secondPaint);
                    canvas.restore();
                }
            }
            if (smallBgBitmap != null) {
                //draw small bg
                float offsetX = centerX + bgBitmap.getWidth() / 2 - smallBgBitmap.getWidth();
                // Right-aligned with the card and vertically centered on the card's bottom edge.
                float offsetY = centerY + bgBitmap.getHeight() / 2 - smallBgBitmap.getHeight() / 2;
                canvas.drawBitmap(smallBgBitmap, offsetX, offsetY, drawPaint);
                Paint.FontMetrics fontMetrics1 = peoplePaint.getFontMetrics();
                pTempContentHeight = (float) Math.ceil(fontMetrics1.descent - fontMetrics1.ascent);
                pTempoffsetX = offsetX + smallBgBitmap.getWidth() / 2;
                // Adding a third of the text height to the center gives a baseline that roughly
                // centers the glyphs in the small badge.
                pTempoffsetY = offsetY + smallBgBitmap.getHeight() / 2 + pTempContentHeight / 3;

                if (peopleShader == null) {
                    peopleShader = new LinearGradient(
                            pTempoffsetX, pTempoffsetY - pTempContentHeight, pTempoffsetX, pTempoffsetY,
                            0xff2e1002, 0xff76370e, Shader.TileMode.CLAMP
                    );
                }
                drawStrokeContent(canvas, peoplePaint, peopleNumStr, pTempoffsetX, pTempoffsetY, 0xff733609, peopleShader, drawAlpha);
            }

        }
    }

    @Override
    public void update(float delatTime) {
        if (state == STATE_IDLE) {
            return;
        }
        totalStateTime += delatTime;
        if (state == STATE_ENTER) {
            // The card moves at half the screen width per second over a distance of half the
            // screen width, so entry takes about one second.
            float speed = SystemUtils.getScreenWidthPx() / 2;
            centerXSpeed = speed;
            centerX -= centerXSpeed * delatTime;
            float enterSize = SystemUtils.getScreenWidthPx() / 2;
            if (centerX <= enterSize) {
                centerX = enterSize;
                state = STATE_SHOW;
                showTime = totalStateTime;
                secondAlpha = 1;
                secondScale = 1.5f;
            }
            // A linear fade keyed to position: at centerX = W this gives 2 - 2 = 0, and at W/2 it
            // gives 2 - 1 = 1.
            drawAlpha = 2 - centerX / enterSize;
            int alpha = (int) (255 * drawAlpha);
            drawPaint.setAlpha(alpha);
            titlePaint.setAlpha(alpha);
            subtitlePaint.setAlpha(alpha);
            peoplePaint.setAlpha(alpha);
            secondPaint.setAlpha(alpha);
        } else if (state == STATE_SHOW) {
            float nowTime = totalStateTime;
            float showDur = nowTime - showTime;
            // One tick per full second. A long frame delta still advances only one tick per
            // update.
            if (showDur >= 1) {
                showTime = nowTime;
                showSecond++;
                // Going past the fifth tick sets state to idle and fires the listener; the rest of
                // this update still runs.
                if (showSecond > 5) {
                    stop();
                }
                secondAlpha = 1;
                secondScale = 1.5f;
            }
            // Shrinking from 1.5 to 1 at 1/0.6 per second takes 0.3 s. The fade at 1/0.7 per
            // second then takes 0.7 s, filling exactly the one-second tick.
            float secondScaleSpeed = 1f / 0.6f;
            float secondAlphaSpeed = 1f / 0.7f;
            secondScale -= secondScaleSpeed * delatTime;
            if (secondScale < 1) {
                secondScale = 1;
            }
            if (secondScale == 1) {
                secondAlpha -= secondAlphaSpeed * delatTime;
                if (secondAlpha < 0) {
                    secondAlpha = 0;
                }
            }
            secondPaint.setAlpha((int) (255 * secondAlpha));
            // Counts down: showSecond 1 shows 5, and showSecond 5 shows 1.
            subtitle = String.format(subtitleFormat, (MAX_SECOND - showSecond + 1));

            // Spreads maxPeople over five seconds. For example, 80000 gives 16000 per second, or
            // about 256 in a 0.016 s frame.
            float peopleSpeed = (float)maxPeople / MAX_SECOND;
            int addPeople = (int) (peopleSpeed * delatTime);
            // The cast truncates, so small totals would add 0. At least 1 is added per frame, so
            // with a total of 10 the count reaches it in 10 frames.
            if (addPeople <= 0) {
                addPeople = 1;
            }
            peopleNum += addPeople;
            if (peopleNum > maxPeople) {
                peopleNum = maxPeople;
            }
            peopleNumStr = String.format(peopleNumStrFormat, peopleNum);

        }
    }


    /**
     * Pins showSecond to the last valid index, so a frame drawn later still picks an image in
     * range.
     */
    private final void stop() {
        showSecond = MAX_SECOND;
        state = STATE_IDLE;
        timeEnd();
    }

    /**
     * Calls init before anything else so the state is ENTER before the audio starts; the listener
     * is stored last.
     */
    public void makeKingGift(PropsShowData data, AnimationEndListener animationEndListener) {
        init(data);
        // Audio work runs on the thread pool, so it does not block the caller.
        ThreadPool.execute(() -> {
            MediaPlayHelper.getInstance().playKingGift(ProcessGiftUtils.getInstance().processMusic(data.getAudio(), ShowGiftsQuery.GiftAnimType.KING_GIFT.getValue()));
        });

        this.animationEndListener = animationEndListener;
    }

    //动效结束
    private final void timeEnd() {
        // A null listener is allowed; the end is then silent.
        if (animationEndListener != null) {
            animationEndListener.onAnimEnd();
        }
    }

    /**
     * Draws the text twice at the same point: first a 2px solid outline, then a gradient fill over
     * it. The paint is left in FILL style with the shader set.
     */
    private static final void drawStrokeContent(Canvas canvas, Paint paint, String content, float x, float y, int borderColor, Shader contentShader, float alpha) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        // Clears the shader so the outline uses the plain border color.
        paint.setShader(null);
        paint.setColor(borderColor);
        // setColor also replaces alpha with the color's own alpha, so the fade alpha must be set
        // after it.
        paint.setAlpha((int) (alpha * 255));
        canvas.drawText(content, x, y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(contentShader);
        // The fill is drawn second, so it covers the inner half of the stroke.
        paint.setAlpha((int) (alpha * 255));
        canvas.drawText(content, x, y, paint);
    }

    @Override
    public void clearDrawingAnimation() {
        // Goes through stop, so clearing also notifies the end listener.
        stop();
    }

    public final void stopAndClear() {
        // Sets the flag only; the actual clear happens in the next present call.
        stopAndClear = true;
    }

    private final void processStopAndClear() {
        // The flag is reset only after clearing, so one request causes exactly one clear.
        if (stopAndClear) {
            clearDrawingAnimation();
            stopAndClear = false;
        }
    }
}
