/*
 * Decodes in two passes. The first pass, with inJustDecodeBounds, reads only the image size;
 * calculateInSampleSize turns that into a power-of-two step; the second pass decodes at the
 * reduced size. createScaleBitmap then stretches the result to exactly the requested size, so the
 * aspect ratio is not kept.
 */
package com.galvaro.jufun.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes bitmaps sampled down close to the size they are shown at.
 */
public class BitmapUtils {

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // The loop doubles the step while both halved sides stay at or above the request. For
            // 4000x3000 with a 500x500 request, the halves are 2000x1500; steps 1 and 2 pass, and
            // at step 4 the height gives 375 < 500, so the step is 4 and the decode is 1000x750.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        // If the resource cannot be decoded, this returns null and the method returns null through
        // createScaleBitmap.
        Bitmap src = BitmapFactory.decodeResource(res, resId, options);
        return createScaleBitmap(src, reqWidth, reqHeight, options.inSampleSize);
    }

    public static Bitmap decodeBitmapFromFile(String pathName, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        // A missing or unreadable file gives null here, and null is returned.
        Bitmap src = BitmapFactory.decodeFile(pathName, options);
        return createScaleBitmap(src, reqWidth, reqHeight, options.inSampleSize);
    }

    /**
     * Scales src to exactly dstWidth x dstHeight with filtering. The source bitmap is left to the
     * caller; the sample size it was decoded with does not change the result.
     */
    public static Bitmap createScaleBitmap(Bitmap src, int dstWidth, int dstHeight, int inSampleSize) {
        if (src == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(src, dstWidth, dstHeight, true);
    }
}
