/*
 * A Fresco SimpleDraweeView subclass whose two constructors both run init, which creates a Matrix
 * and a PopSprite. The sprite holds a scale factor that starts at 1.0f and is changed only through
 * setScale.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class PopSimpleDraweeView extends SimpleDraweeView {
    Bitmap srcImage;
    Matrix drawMatrix;
    PopSprite sprite;
    boolean duringPop;
    public PopSimpleDraweeView(Context context) {
        super(context);
        init();
    }

    public PopSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void startPop() {

    }

    private final void init() {
        this.drawMatrix = new Matrix();
        this.sprite = new PopSprite();
    }

    private class PopSprite {
        float scale;

        PopSprite() {
            this.scale = 1.0f;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }
    }

}
