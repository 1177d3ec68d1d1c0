/*
 * Paints its text with a drawable used as a texture and can add a shadow pass and an outline pass.
 * The drawable comes from the rainbow attribute or setRainbowDrawableResId. It is scaled to the
 * view size and drawn over the current text color into a bitmap, which becomes a repeating
 * BitmapShader on the text paint. The size is known only after layout, so onLayout builds the
 * shader once per drawable, tracked by isLayout. setShadowLayer and setBorder only store values,
 * and onDraw applies them on each frame.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.galvaro.jufun.R;
import com.galvaro.jufun.util.ImageUtils;

import java.util.Locale;
import java.util.WeakHashMap;

public class RainbowNumBoldTextView extends NormalTypeFaceTextView {


    /**
     * Holds one bitmap per view size, keyed by a string such as 200x50, so a later rebuild at a
     * size already seen reuses the bitmap instead of allocating a new one.
     */
    private WeakHashMap<String, Bitmap> bitmapStore;

    private PaintFlagsDrawFilter paintFlagsDrawFilter;
    private Drawable rainbowDrawable;
    private Bitmap tempBitmap;
    private BitmapShader shader;
    /**
     * Both start at -1. A borderSize of -1 turns the outline pass off, and borderColor is read
     * only when that pass runs.
     */
    private int borderColor = -1;
    private int borderSize = -1;
    /**
     * Becomes true once onLayout has built the shader for the current drawable.
     * setRainbowDrawableResId resets it so that the next layout builds the shader again at the new
     * size.
     */
    private boolean isLayout = false;

    /**
     * Filled by the overridden setShadowLayer. A radius of 0 skips the shadow pass in onDraw.
     */
    private float radius;
    private float dx;
    private float dy;
    private int color;

    public RainbowNumBoldTextView(Context context) {
        super(context);
        initViewData(null, 0);
    }

    public RainbowNumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData(attrs, 0);
    }

    public RainbowNumBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViewData(attrs, defStyle);
    }

    private void initViewData(AttributeSet attrs, int defStyle) {
        bitmapStore = new WeakHashMap<>();
        getAttributes(attrs, defStyle);
        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // Inside a constructor the width and height are still 0, so generateTempBitmap makes no
        // bitmap and no shader is set here. The real build happens in onLayout.
        if (rainbowDrawable != null) {
            createShader();
        }
    }

    /**
     * 获取控件属性
     */
    private void getAttributes(AttributeSet attrs, int defStyle) {
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                R.styleable.RainbowTextView, defStyle, 0);
        // -1 means it was not set.
        int rainbowResId = array.getResourceId(R.styleable.RainbowTextView_rainbow, -1);
        if (rainbowResId != -1) {
            this.rainbowDrawable = getResources().getDrawable(rainbowResId);
        }

        array.recycle();
    }

    private void createShader() {
        int width = getWidth();
        int height = getHeight();

        generateTempBitmap();

        if (tempBitmap != null) {
            Canvas canvas = new Canvas(tempBitmap);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            rainbowDrawable = ImageUtils.zoomDrawable(rainbowDrawable, width, height);

            // The bitmap is filled with the text color first, so any transparent parts of the
            // drawable show that color.
            canvas.drawColor(getCurrentTextColor());

            Rect bounds = new Rect(0, 0, width, height);
            rainbowDrawable.setBounds(bounds);
            rainbowDrawable.draw(canvas);

            // The bitmap matches the view size, so inside the view the texture lines up one to one
            // with the glyphs. REPEAT only matters outside those bounds.
            shader = new BitmapShader(tempBitmap, Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT);

            getPaint().setDither(true);
            getPaint().setShader(shader);

        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws in up to four passes: the first uses the paint's current shader, then an optional
        // shadow pass, then an optional outline pass, and finally a textured pass on top.
        canvas.setDrawFilter(paintFlagsDrawFilter);
        super.onDraw(canvas);

        if (radius != 0) {
            super.setShadowLayer(radius, dx, dy, color);
            super.onDraw(canvas);
        }
        // The shadow is cleared straight after its own pass so the outline and textured passes
        // draw without it.
        super.setShadowLayer(0, 0, 0, 0);
        if (borderSize != -1) {
            // The outline pass switches the paint to a round-joined stroke of borderSize pixels in
            // borderColor, then restores the fill style and the earlier text color. The stroke
            // width itself is left as set.
            int color = getCurrentTextColor();
            TextPaint textPaint = getPaint();

            Paint.Style oldStyle = textPaint.getStyle();
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeJoin(Paint.Join.ROUND);
            textPaint.setStrokeMiter(10);
            textPaint.setStrokeWidth(borderSize);

            setTextColor(borderColor);
            super.onDraw(canvas);
            textPaint.setStyle(oldStyle);
            setTextColor(color);
        }

        // Reattaches the shader if an earlier step removed it. When no shader has been built, the
        // final pass draws plain text.
        if (shader != null) {
            if (getPaint().getShader() == null)
                getPaint().setShader(shader);
        } else
            getPaint().setShader(null);

        super.onDraw(canvas);
        // Removing the shader after the last pass means the first pass of the next frame draws
        // without the texture, unless the shader is set again in between.
        getPaint().setShader(null);
    }

    /**
     * An id of -1 is ignored. createShader here only produces a shader if the view already has a
     * size. Otherwise the reset isLayout lets onLayout build it.
     */
    public void setRainbowDrawableResId(int resId) {
        if (resId != -1) {
            this.isLayout = false;
            this.rainbowDrawable = getResources().getDrawable(resId);
            createShader();
            invalidate();
        }
    }

    private void generateTempBitmap() {

        if (getWidth() > 0 && getHeight() > 0) {
            // The key comes from the current size, for example 200x50. A fixed locale keeps its
            // digit format independent of the device locale.
            String key = String.format(Locale.CHINA, "%dx%d", getWidth(), getHeight());
            Bitmap bitmap = bitmapStore.get(key);
            if (bitmap != null) {
                tempBitmap = bitmap;
            } else {
                tempBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                        Bitmap.Config.ARGB_8888);
                bitmapStore.put(key, tempBitmap);
            }
        }

    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Builds the shader only on the first layout after a drawable is set, not on every layout
        // pass.
        if (rainbowDrawable != null && !isLayout) {
            createShader();
            invalidate();
            isLayout = true;
        }
    }

    /**
     * The size is used as the stroke width in pixels. Nothing is invalidated here, so the outline
     * appears on the next draw.
     */
    public void setBorder(int color, int size) {
        this.borderColor = color;
        this.borderSize = size;
    }

    @Override
    public void setShadowLayer(float radius, float dx, float dy, int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }

}
