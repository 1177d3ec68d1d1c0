package com.galvaro.jufun.util;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvaro.jufun.apng.ApngReadHelper;

import java.io.File;

public class PropImageUtil {

    /**
     * Decodes the animated PNG at filePath (kept in the APNG cache) and plays it in the view at
     * width x height. The view is updated on its own thread; a file that cannot be decoded leaves
     * the view as it is.
     */
    public static void playAnimatedGif(ImageView imageView, String filePath, int width, int height) {
        try {
            File file = new File(filePath);
            ApngReadHelper.prepareDrawable(imageView.getContext(), file);
            AnimationDrawable drawable = ApngReadHelper.readDrawable(file);
            if (drawable != null) {
                imageView.post(() -> {
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = width;
                        layoutParams.height = height;
                        imageView.setLayoutParams(layoutParams);
                    }
                    imageView.setImageDrawable(drawable);
                    drawable.start();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
