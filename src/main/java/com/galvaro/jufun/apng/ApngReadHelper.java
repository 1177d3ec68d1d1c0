/*
 * Decodes APNG data into an AnimationDrawable with the japng reader, using an Argb8888Processor
 * over ApngViewBuilder, and returns the result as bitmaps, a drawable or cached frame lists.
 * prepareDrawable decodes a file and stores its frames and durations in ApngImageCache under the
 * file's absolute path. readDrawable(File) never decodes: it only rebuilds a looping drawable from
 * what the cache returns for that path. The stream and resource overloads decode directly and do
 * not touch the cache.
 */
package com.galvaro.jufun.apng;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.galvaro.jufun.util.ApngImageCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.ellerton.japng.argb8888.Argb8888Bitmap;
import net.ellerton.japng.argb8888.Argb8888Processor;
import net.ellerton.japng.error.PngException;
import net.ellerton.japng.reader.DefaultPngChunkReader;
import net.ellerton.japng.reader.PngReadHelper;

public class ApngReadHelper {

    /**
     * Offset 0 and a stride equal to the width mean the source pixels must be packed row by row
     * with no padding.
     */
    public static Bitmap toBitmap(Argb8888Bitmap src) {
        return Bitmap.createBitmap(src.getPixelArray(), 0, src.width, src.width, src.height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Any failure, including a non-animated result, gives a list instead of an exception. A frame
     * that is not a BitmapDrawable ends the loop, and only the bitmaps collected so far are kept.
     * The returned bitmaps are the decoded frames' own bitmaps.
     */
    public static List<Bitmap> readBitmaps(Context context, final InputStream is) {
        List<Bitmap> frames = new ArrayList<>();
        try {
            AnimationDrawable ad = readDrawable(context, is);
            if (ad != null) {
                int frameCount = ad.getNumberOfFrames();
                for (int i = 0; i < frameCount; i++) {
                    BitmapDrawable bd = (BitmapDrawable) ad.getFrame(i);
                    Bitmap fb = bd.getBitmap();
                    frames.add(fb);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return frames;
    }

    public static void prepareDrawable(Context context, final File file) throws PngException, IOException {
        AnimationDrawable ad = null;
        // Decoding is skipped when the cache already has an entry for this path, so a repeat call
        // costs only one lookup.
        if (ApngImageCache.getInstance().getApng(file.getAbsolutePath()) == null) {
            ad = null;
            if (ad == null) {
                InputStream inputStream = new FileInputStream(file);
                try {
                    ad = readDrawable(context, inputStream);
                } finally {
                    // The stream is closed even when decoding throws, and a failing close is
                    // ignored so it cannot replace the decode outcome.
                    try {
                        inputStream.close();
                    } catch (IOException ex) {
                        // ignore
                    }
                }
                if (ad != null) {
                    final int num = ad.getNumberOfFrames();
                    List<AnimationFrame> frames = new ArrayList<>();
                    for (int i = 0; i < num; i++) {
                        AnimationFrame frame = new AnimationFrame();
                        // Each cached frame keeps the decoded drawable itself along with its
                        // per-frame duration. Drawables rebuilt from the cache therefore reuse
                        // these same frame objects.
                        frame.duration = ad.getDuration(i);
                        frame.frame = ad.getFrame(i);
                        frames.add(frame);
                    }
                    ApngImageCache.getInstance().addApngToCache(file.getAbsolutePath(), frames);
                }
            }
        }
    }

    public static AnimationDrawable readDrawable(final File file) throws IOException, PngException {
        AnimationDrawable ad = null;
        if (ApngImageCache.getInstance().get(file.getAbsolutePath()) != null) {
            List<AnimationFrame> frames = ApngImageCache.getInstance().get(file.getAbsolutePath());
            if (frames != null) {
                ad = new AnimationDrawable();
                // setOneShot(false) makes the rebuilt animation loop. The result stays null when
                // the cache has nothing for the path.
                ad.setOneShot(false);
                for (AnimationFrame frame : frames) {
                    ad.addFrame(frame.frame, frame.duration);
                }
            }
        }
        return ad;
    }

    public static AnimationDrawable readDrawable(Context context, final InputStream is) throws PngException {
        Argb8888Processor<Drawable> processor = new Argb8888Processor<Drawable>(new ApngViewBuilder(context));
        // The caller owns the stream: it is read here but not closed.
        final Drawable pngDrawable = PngReadHelper.read(is, new DefaultPngChunkReader<Drawable>(processor));
        AnimationDrawable ad = null;
        // Only an animated result is returned; any other drawable from the builder gives null.
        if (pngDrawable != null && pngDrawable instanceof AnimationDrawable) {
            ad = (AnimationDrawable) pngDrawable;
        }
        return ad;
    }

    public static AnimationDrawable readDrawable(Context context, int id) {
        AnimationDrawable drawable = null;
        InputStream is = null;
        TypedValue value = new TypedValue();
        // Errors from opening or decoding the resource are printed and swallowed, so a null result
        // can mean either a failure or a non-animated image.
        try {
            is = context.getResources().openRawResource(id, value);
            drawable = readDrawable(context, is);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The stream is closed on every path once it has been opened.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    // ignore
                }
            }
        }
        return drawable;
    }
}
