/*
 * Draws attitude icons, each with a shortened nickname under it, at random positions across the
 * screen. setIcon stores the list and invalidates, and onDraw then runs drawAttitudes once per
 * entry. Each pass picks fresh random coordinates and a rotation, so every redraw scatters the
 * icons anew. Icons come from PNG files named after the attitude number and are cached in
 * bitmapMap; entries without a file are skipped. clearCanvas drops the list, so the next draw
 * shows nothing.
 */
package com.galvaro.jufun.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Attitudes;
import com.galvaro.jufun.util.BitmapUtils;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.SystemUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StoryPraiseView extends FrameLayout {
    private static int MAX_LEN = 14;
    private List<Attitudes> list;
    private Paint paint;
    /**
     * topMargin, drawYArea and rightMargin are computed once in init from the screen size at
     * construction time.
     */
    private int topMargin;
    private int drawYArea;
    private int rightMargin;
    /**
     * Decoded icons keyed by attitude number; this class only adds entries, so each icon is
     * decoded once per view.
     */
    private Map<Integer, Bitmap> bitmapMap = new HashMap<>();

    public StoryPraiseView(Context context) {
        super(context);
        // setWillNotDraw(false) is needed because a FrameLayout skips onDraw by default, and all
        // icons are drawn there.
        setWillNotCacheDrawing(true);
        setWillNotDraw(false);
        init();
    }

    public StoryPraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotCacheDrawing(true);
        setWillNotDraw(false);
        init();
    }

    @SuppressLint("NewApi")
    public StoryPraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotCacheDrawing(true);
        setWillNotDraw(false);
        init();
    }


    public void setIcon(List<Attitudes> list) {
        // The list is kept by reference, so later changes to it show on the next redraw.
        this.list = list;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        if (list == null || list.isEmpty()) {
            return;
        }

        Stream.of(list).forEach(attitudes -> drawAttitudes(canvas, attitudes));
    }

    public void clearCanvas(boolean clearCancas) {
        this.list = null;
        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        postInvalidate();
    }

    private void init() {
        topMargin = SystemUtils.dpToPx(55);
        // Screen height minus 230 dp. drawAttitudes uses screen height minus drawYArea as its
        // vertical range, so that range is about 230 dp below topMargin.
        drawYArea = SystemUtils.getScreenHeightPx() - SystemUtils.dpToPx(230);
        rightMargin = SystemUtils.dpToPx(120);
        paint = new Paint();
        paint.setColor(Color.YELLOW);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.bold_sub_title));
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    // draws the attitude icon at a random, slightly rotated position with the nickname below it
    private void drawAttitudes(Canvas canvas, Attitudes attitudes) {
        Bitmap bitmap = getBitmap(attitudes.getAttitude());
        if (bitmap == null) {
            return;
        }
        // Example on a 1080 px wide screen at 3 px per dp: rightMargin is 360, so left runs from 0
        // to 99 * 720 / 100 = 712. top runs from 165 to 165 + 99 * 690 / 100 = 848.
        int left = (new Random().nextInt(100)) *
                (SystemUtils.getScreenWidthPx() - rightMargin) / 100;
        int top = topMargin + ((new Random().nextInt(100)) *
                (SystemUtils.getScreenHeightPx() - drawYArea) / 100);
        // A tilt from -20 to 19 degrees.
        int rotate = new Random().nextInt(40) - 20;
        canvas.save();
        // Rotation pivots on the centre of the 37 dp square the icon is decoded to, and the name
        // rotates with its icon. save and restore keep one icon's rotation from carrying over to
        // the next.
        canvas.rotate(rotate, left + SystemUtils.dpToPx(37)/2, top + SystemUtils.dpToPx(37)/2);
        canvas.drawBitmap(bitmap, left, top, paint);
        String nickName = getNickName(attitudes.getNickName());
        int strWidth = (int) paint.measureText(nickName);
        // The text is centred on the bitmap's actual width; y is the text baseline, 10 dp below
        // the icon's bottom edge.
        canvas.drawText(nickName, left + (bitmap.getWidth() - strWidth)/2, top + bitmap.getHeight() + SystemUtils.dpToPx(10) , paint);
        canvas.restore();
    }

    /**
     * Checks the file before the cache, so an icon whose file is gone returns null even when a
     * decoded copy is cached. A null decode result is stored too and is decoded again on the next
     * call.
     */
    private Bitmap getBitmap(int attitude) {
        Bitmap bitmap = null;
        String filePath = FileUtils.getAttitudeIconPath() + "/" + attitude + ".png";
        File file = new File(filePath);
        if (file.exists()) {
            bitmap = bitmapMap.get(attitude);
            if (bitmap == null) {
                bitmap = BitmapUtils.decodeBitmapFromFile(filePath, SystemUtils.dpToPx(37), SystemUtils.dpToPx(37));
                bitmapMap.put(attitude, bitmap);
            }
        }
        return bitmap;
    }

    private String getNickName(String nickName) {
        // An empty or null nickname is replaced by a fixed placeholder before truncation.
        return TextUtils.isEmpty(nickName) ? "匿名" : getMaxLengthStr(nickName);
    }

    // truncates to MAX_LEN display units; characters taking three UTF-8 bytes count as two
    private static String getMaxLengthStr(String oriStr) {
        String resultStr = "";
        int oriStrLen = oriStr.length();
        int lenCount = 0;
        for (int i = 0; i < oriStrLen; i++) {
            // Each step takes one UTF-16 char. Characters of two UTF-8 bytes count as one unit;
            // only exactly three bytes count as two.
            String tempStr = oriStr.substring(i, i + 1);
            try {
                if (tempStr.getBytes("utf-8").length == 3) {
                    // A three-byte character reached at count 13 brings the count to 15, and it is
                    // still kept before the loop stops.
                    lenCount += 2;
                    resultStr += tempStr;
                } else {
                    lenCount += 1;
                    resultStr += tempStr;
                }
                // With MAX_LEN 14, seven three-byte characters or fourteen one-byte ones reach the
                // limit, and "..." is appended only when more characters follow.
                if (lenCount >= MAX_LEN) {
                    if (i < oriStrLen - 1) {
                        resultStr += "...";
                    }
                    break;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        return resultStr;
    }



}
