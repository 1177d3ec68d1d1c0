/*
 * Draws its text as a hole cut out of its background. On the first draw after creation or a text
 * change, it renders the background and the ellipsized text into a bitmap, turns the pixels that
 * match the text color transparent and caches the result. draw and onDraw then only paint that
 * bitmap at the origin, and setText drops the cache so the next draw rebuilds it.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvaro.jufun.util.SystemUtils;

public class HollowTextView extends TextView {

    private Bitmap bufferImage;
    private Canvas bufferCanvas;
    private static final int MAX_LENGTH = 8;

    public HollowTextView(Context context) {
        super(context);
    }

    public HollowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HollowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Only invalidates when a cached bitmap existed. Before the first draw, dropping the cache is
     * enough, since onDraw builds it anyway.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (bufferImage != null) {
            bufferImage = null;
            invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        onDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bufferImage == null) {
            initBufferImage();
        }
        canvas.drawBitmap(bufferImage, 0, 0, null);
    }

    /**
     * Needs a laid-out view, because Bitmap.createBitmap rejects a zero height. The bitmap is as
     * wide as the text, capped at the view width, plus the padding on both sides, so with padding
     * p a 120 px text gives 120 + 2p.
     */
    private void initBufferImage() {
        final int leftPadding = SystemUtils.dpToPx(4);
        final String content = getText().toString();
        final String ellipTxt = (String) TextUtils.ellipsize(content, getPaint(),
                getWidth(), TextUtils.TruncateAt.END);
        int textlen = Math.round(getPaint().measureText(ellipTxt));
        if (textlen > getWidth()) {
            textlen = getWidth();
        }
        textlen = textlen + leftPadding * 2;
        bufferImage = Bitmap.createBitmap(textlen, getHeight(), Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(bufferImage);
        final Drawable backgroudDrawable = this.getBackground();
        if (backgroudDrawable != null) {
            backgroudDrawable.setBounds(0, 0, textlen, getHeight());
            backgroudDrawable.draw(bufferCanvas);
        }

        final Paint paint = new Paint();
        final int fontColor = getCurrentTextColor();

        paint.setColor(fontColor);
        paint.setTextSize(getTextSize());
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        // The baseline centers the glyph box vertically: with height 40, top -30 and bottom 8, it
        // is (40 - 8 + 30) / 2 = 31.
        bufferCanvas.drawText(ellipTxt, leftPadding,
                (bufferImage.getHeight() - fm.bottom - fm.top) / 2, paint);

        final int[] pixels = new int[bufferImage.getWidth() * bufferImage.getHeight()];
        bufferImage.getPixels(pixels, 0, bufferImage.getWidth(), 0, 0, bufferImage.getWidth(), bufferImage.getHeight());
        int len = pixels.length;

        // Make the text-colored pixels fully transparent so the text is cut out of the background
        for (int i = len - 1; i >= 0; i--) {
            if (pixels[i] == fontColor) {
                pixels[i] = 0xFFFFFF;
            }
        }
        final Bitmap tmpBuffer = Bitmap.createBitmap(pixels, bufferImage.getWidth(),
                bufferImage.getHeight(), Bitmap.Config.ARGB_8888);
        bufferImage = tmpBuffer;
    }

}
