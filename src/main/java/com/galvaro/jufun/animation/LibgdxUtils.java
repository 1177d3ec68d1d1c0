/*
 * Converts Android Bitmaps into libGDX Pixmaps and Textures. The bitmap is encoded as PNG into
 * memory and decoded by Pixmap, and null input returns null.
 */
package com.galvaro.jufun.animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.galvaro.jufun.KratosApplication;

import java.io.ByteArrayOutputStream;

public class LibgdxUtils {


    public static Texture bitmap2Texture(int resId) {

        Bitmap bitmap = BitmapFactory.decodeResource(KratosApplication.getAppContext().getResources(), resId);
        return bitmap2Texture(bitmap);
    }

    public static Texture bitmap2Texture(final Bitmap bitmap) {
        Texture cacheFile = null;
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] bytes = out.toByteArray();
        Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
        // Creating a Texture needs a current GL context, so call this on the GL thread.
        cacheFile = new Texture(pixmap);
        // The pixmap can be freed once the texture is uploaded.
        pixmap.dispose();
        return cacheFile;
    }

    public static Pixmap bitmap2Pixmap(final Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] bytes = out.toByteArray();
        // The caller owns the returned Pixmap and must dispose it.
        return new Pixmap(bytes, 0, bytes.length);
    }

    public final static Texture pixmap2Texture(final Pixmap pixmap) {
        if (pixmap == null) {
            return null;
        }

        return new Texture(pixmap);

    }
}
