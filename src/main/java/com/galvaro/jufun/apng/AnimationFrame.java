/*
 * Pairs one frame drawable with its display duration; clear drops the drawable.
 */
package com.galvaro.jufun.apng;

import android.graphics.drawable.Drawable;

public class AnimationFrame {
    public int duration;
    public Drawable frame;

    public void clear() {
        frame = null;
    }
}
