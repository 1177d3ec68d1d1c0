/*
 * A Fresco SimpleDraweeView that can paint an extra bitmap over whatever it shows, stretched to
 * the view's full size; the bitmap is given at construction and can be replaced through
 * setForcover.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import com.facebook.drawee.view.SimpleDraweeView;

public class ForecoverSimpleDraweeView extends SimpleDraweeView {

    BitmapDrawable forcover;

    public ForecoverSimpleDraweeView(Context context, Bitmap cover) {
        super(context);
        init(cover);
    }

    private final void init(Bitmap cover) {
        setForcover(cover);
    }

    /**
     * Passing null clears the overlay, so onDraw then paints only the drawee image.
     */
    public final void setForcover(Bitmap cover) {
        forcover = null;
        if (cover != null) {
            forcover = new BitmapDrawable(cover);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The overlay is drawn after super.onDraw so it lands on top of the image.
        super.onDraw(canvas);
        if (forcover != null) {
            forcover.setBounds(0, 0, getWidth(), getHeight());
            forcover.draw(canvas);
        }
    }
}
