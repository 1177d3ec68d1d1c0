/*
 * An ImageView whose setViewStatus records an alpha in vAlpha and applies it with setAlpha; until
 * that call the view keeps the default alpha of 1, not vAlpha's 0.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MegabucksImageView extends ImageView {
    private float vAlpha = 0f;

    public MegabucksImageView(Context context) {
        super(context);
    }

    public MegabucksImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewStatus(float vAlpha){
        this.vAlpha = vAlpha;
        setAlpha(vAlpha);
    }
}
