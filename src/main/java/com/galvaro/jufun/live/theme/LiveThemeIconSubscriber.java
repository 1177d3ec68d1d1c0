/*
 * Takes the result of an image pipeline request for one theme icon file and turns it into a call
 * to onResultFromMainThread. onNewResultImpl and onFailureImpl post small Runnables to the main
 * looper. Those Runnables call back into the static notify methods here, and each of those checks
 * the listener for null. A failure or a missing bitmap reaches the listener as a null bitmap with
 * null options. A bitmap arrives with ImageOptions built from its size and its file path.
 */
package com.galvaro.jufun.live.theme;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.galvaro.jufun.util.ImageUtils;

import java.io.File;

/**
 * Delivers a loaded theme icon to the listener on the main thread.
 */
class LiveThemeIconSubscriber extends BaseBitmapDataSubscriber {

    private final LiveThemeService service;
    /**
     * The absolute path of this file supplies the scale and nine-patch markers that
     * notifyIconBitmap reads.
     */
    private final File iconFile;
    private final LiveThemeService.OnThemeIconImageLoaderListener listener;

    LiveThemeIconSubscriber(LiveThemeService service,
            LiveThemeService.OnThemeIconImageLoaderListener listener, File iconFile) {
        this.service = service;
        this.listener = listener;
        this.iconFile = iconFile;
    }

    @Override protected void onNewResultImpl(Bitmap bitmap) {
        // The pipeline owns the delivered bitmap only until this callback returns.
        Bitmap copy = bitmap == null ? null : bitmap.copy(
                bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
        // A copy with no config falls back to ARGB_8888. Bitmap.copy can return null, so both a
        // null input and a failed copy take the NullIconBitmapTask branch.
        if (copy != null) {
            // Posting to the main looper's Handler makes the listener run on the main thread,
            // whatever thread the pipeline used for this callback.
            new Handler(Looper.getMainLooper())
                    .post(IconBitmapReadyTask.create(listener, copy, iconFile));
        } else {
            new Handler(Looper.getMainLooper()).post(NullIconBitmapTask.create(listener));
        }
    }

    // Scale and nine-patch flags are derived from the icon file name.
    static void notifyIconBitmap(
            LiveThemeService.OnThemeIconImageLoaderListener onThemeIconImageLoaderListener,
            Bitmap bitmap, File iconFile) {
        // The bitmap and file are dereferenced only inside this check, so with a null listener
        // nothing is computed.
        if (onThemeIconImageLoaderListener != null) {
            ImageUtils.ImageOptions imageOptions =
                    new ImageUtils.ImageOptions(bitmap.getWidth(), bitmap.getHeight());
            if (iconFile.getAbsolutePath().contains("@3x")) {
                imageOptions.setProportion(3);
            } else if (iconFile.getAbsolutePath().contains("@2x")) {
                imageOptions.setProportion(2);
            } else {
                imageOptions.setProportion(1);
            }
            if (iconFile.getAbsolutePath().contains(".9.")) {
                imageOptions.setIs9patch(true);
            }
            onThemeIconImageLoaderListener.onResultFromMainThread(bitmap, imageOptions);
        }
    }

    static void notifyNullBitmap(
            LiveThemeService.OnThemeIconImageLoaderListener onThemeIconImageLoaderListener) {
        if (onThemeIconImageLoaderListener != null) {
            // The options are null along with the bitmap, so listeners must accept both arguments
            // as null.
            onThemeIconImageLoaderListener.onResultFromMainThread(null, null);
        }
    }

    @Override protected void onFailureImpl(
            DataSource<CloseableReference<CloseableImage>> dataSource) {
        // A failure gives the listener the same null, null pair as a missing bitmap, so the
        // listener cannot tell the two cases apart.
        new Handler(Looper.getMainLooper()).post(IconLoadFailureTask.create(listener));
    }

    static void notifyFailure(
            LiveThemeService.OnThemeIconImageLoaderListener onThemeIconImageLoaderListener) {
        if (onThemeIconImageLoaderListener != null) {
            onThemeIconImageLoaderListener.onResultFromMainThread(null, null);
        }
    }
}
