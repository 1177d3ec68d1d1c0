/*
 * Decodes eleven like-icon drawables into one shared static list when the class is first
 * initialized, so later readers reuse the bitmaps without decoding them again.
 */
package com.galvaro.jufun.animation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;

import java.util.ArrayList;
import java.util.List;

public class HeartSource {

    /**
     * Index 0 holds icon_like_01 and index 10 holds icon_like_11, in the order added below.
     * Loading runs on whichever thread first touches the class and needs
     * KratosApplication.getAppContext() to be ready by then.
     */
    public static final List<Bitmap> heartBitmap = new ArrayList<>();
    static {
        Resources mResources = KratosApplication.getAppContext().getResources();
        heartBitmap.add(BitmapFactory.decodeResource(mResources, R.drawable.icon_like_01));
        heartBitmap.add(BitmapFactory.decodeResource(mResources, R.drawable.icon_like_02));
        heartBitmap.add(BitmapFactory.decodeResource(mResources, R.drawable.icon_like_03));
        heartBitmap.add(BitmapFactory.decodeResource(mResources, R.drawable.icon_like_04));
        heartBitmap.add(BitmapFactory.decodeResource(mResources, R.drawable.icon_like_05));
        heartBitmap.add(BitmapFactory.decodeResource(mResources, R.drawable.icon_like_06));
        heartBitmap.add(BitmapFactory.decodeResource(mResources, R.drawable.icon_like_07));
        heartBitmap.add(BitmapFactory.decodeResource(mResources, R.drawable.icon_like_08));
        heartBitmap.add(BitmapFactory.decodeResource(mResources, R.drawable.icon_like_09));
        heartBitmap.add(BitmapFactory.decodeResource(mResources, R.drawable.icon_like_10));
        heartBitmap.add(BitmapFactory.decodeResource(mResources, R.drawable.icon_like_11));

    }

}
