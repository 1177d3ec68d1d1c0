package com.galvaro.jufun.apng;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import net.ellerton.japng.argb8888.Argb8888Bitmap;

/**
 * Builds the drawable of a decoded APNG for japng's Argb8888Processor: each decoded frame is
 * added with its delay, and the result is a looping AnimationDrawable.
 */
public class ApngViewBuilder {

    private final Context context;
    private final AnimationDrawable result = new AnimationDrawable();

    public ApngViewBuilder(Context context) {
        this.context = context;
        result.setOneShot(false);
    }

    /** Adds a decoded frame shown for delayMillis. */
    public void addFrame(Argb8888Bitmap frame, int delayMillis) {
        result.addFrame(new BitmapDrawable(context.getResources(), ApngReadHelper.toBitmap(frame)), delayMillis);
    }

    public AnimationDrawable getResult() {
        return result;
    }
}
