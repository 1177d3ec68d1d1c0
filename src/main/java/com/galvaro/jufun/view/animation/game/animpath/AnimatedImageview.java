package com.galvaro.jufun.view.animation.game.animpath;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type Animated imageview.
 * A view whose x/y position and alpha are driven by a PathPoint
 */
public class AnimatedImageview extends SimpleDraweeView {


    public AnimatedImageview(Context context) {
        super(context);
    }

    public AnimatedImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set translation.
     *
     * @param loc the loc
     */
    public void setTranslation(PathPoint loc) {
        // Pooled views start INVISIBLE, so the first animated frame reveals them.
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        setTranslationX(loc.mX);
        setTranslationY(loc.mY);
        // Alpha is only written below 1, so a point with full alpha never raises a lowered alpha
        // back.
        if (loc.mAlpha < 1) {
            setAlpha(loc.mAlpha);
        }
    }
}
