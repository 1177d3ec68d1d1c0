/*
 * Keeps decoded APNG frame lists in one shared LRU memory cache keyed by string, and hands out
 * fresh looping AnimationDrawables built from them. Each entry's cost is estimated from the first
 * frame's bitmap times the frame count. clear() empties the cache and drops the singleton, so the
 * next getInstance builds a new one.
 */
package com.galvaro.jufun.util;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;

import com.galvaro.jufun.apng.AnimationFrame;
import com.galvaro.jufun.di.modules.ApplicationModule;

import java.util.List;

public class ApngImageCache {

    private static ApngImageCache apngImageCeche;

    private LruCache<String, List<AnimationFrame>> memoryCache;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static ApngImageCache getInstance() {
        if (apngImageCeche == null)
            apngImageCeche = new ApngImageCache();
        return apngImageCeche;
    }

    private ApngImageCache() {
        initLruCache();
    }

    private void initLruCache() {
        memoryCache = new LruCache<String, List<AnimationFrame>>(ApplicationModule.assignedMemoryCacheSize()) {
            @Override
            protected int sizeOf(String key, List<AnimationFrame> value) {
                // Assumes every frame matches the first frame's bitmap size. For example, 10
                // frames of a 100x100 ARGB_8888 bitmap give 400 row bytes × 100 rows × 10 frames =
                // 400000. An empty list or a non-bitmap first frame throws and falls back to 192 ×
                // 192 = 36864.
                int size;
                try {
                    Drawable frame = value.get(0).frame;
                    BitmapDrawable bd = (BitmapDrawable) frame;
                    Bitmap bm = bd.getBitmap();
                    size = bm.getRowBytes() * bm.getHeight() * value.size();
                } catch (Exception e) {
                    e.printStackTrace();
                    size = 192 * 192;
                }
                return size;
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, List<AnimationFrame> oldValue, List<AnimationFrame> newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
            }

        };
    }

    /**
     * 获取缓存的AnimationDrawable，每次调用都会新建一个
     */
    public AnimationDrawable getApng(String key) {
        // Each call builds a new looping AnimationDrawable, but its frames are the same Drawable
        // objects held in the cache.
        List<AnimationFrame> drawables = memoryCache.get(key);
        AnimationDrawable drawable = null;
        if (drawables != null) {
            drawable = new AnimationDrawable();
            for (AnimationFrame af : drawables) {
                drawable.addFrame(af.frame, af.duration);
            }
            drawable.setOneShot(false);
        }
        return drawable;
    }

    /**
     * 获取缓存的AnimationFrame
     */
    public List<AnimationFrame> get(String key) {
        return memoryCache.get(key);
    }

    public void addApngToCache(String key, List<AnimationFrame> drawable) {
        // Keeps the first list stored under a key and ignores later puts for that key and null
        // lists; the check goes through getApng, so it also counts as a cache access.
        if (getApng(key) == null && drawable != null) {
            memoryCache.put(key, drawable);
        }
    }

    public void clear() {
        if (memoryCache != null) {
            memoryCache.evictAll();
        }
        // Callers still holding the old instance keep an empty, usable cache, while getInstance
        // returns a fresh one.
        apngImageCeche = null;
    }
}
