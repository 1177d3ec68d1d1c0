package com.galvaro.jufun.game;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

import com.galvaro.jufun.di.modules.ApplicationModule;
import com.galvaro.jufun.util.DigestUtils;
import com.galvaro.jufun.util.ThreadPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Future;

/**
 * Process-wide singleton that loads images from files on disk (game frames, downloaded gifts)
 * and keeps the decoded bitmaps in a memory LRU cache keyed by file path.
 */
public class DiskImageLoader {

    private static DiskImageLoader diskImageLoader;

    private LruCache<String, Bitmap> memoryCache;

    public synchronized static DiskImageLoader getInstance() {
        if (diskImageLoader == null)
            diskImageLoader = new DiskImageLoader();
        return diskImageLoader;
    }

    private DiskImageLoader() {
        memoryCache = new LruCache<String, Bitmap>(ApplicationModule.assignedMemoryCacheSize()) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    /**
     * Lower-case hex MD5 of the key, used as a file name.
     */
    public String hashKeyForDisk(String key) {
        return DigestUtils.getStringMD5(key);
    }

    public Bitmap getBitmapFromMemCache(String path) {
        return memoryCache.get(path);
    }

    /**
     * Decodes the file at path, or returns null when there is no such file.
     */
    public Bitmap checkLocalImage(String path) {
        if (!new File(path).exists())
            return null;
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The bitmap of the file at path, from the memory cache or decoded on a pool thread.
     */
    public Future<Bitmap> getLocalBitmap(String path) {
        return ThreadPool.submit(() -> loadToMemCache(path));
    }

    /**
     * Decodes the file at path into the memory cache on a pool thread.
     */
    public void saveLocalImageToLru(String path) {
        ThreadPool.execute(() -> loadToMemCache(path));
    }

    /**
     * The image file at path is already on disk: decodes it into the memory cache on the calling
     * thread.
     */
    public void saveToDisk(String path) {
        loadToMemCache(path);
    }

    /**
     * Writes the bitmap as a PNG file at path and caches it in memory.
     */
    public void saveToDisk(String path, Bitmap bitmap) {
        if (bitmap == null)
            return;
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            memoryCache.put(path, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Bitmap loadToMemCache(String path) {
        Bitmap bitmap = memoryCache.get(path);
        if (bitmap == null) {
            bitmap = checkLocalImage(path);
            if (bitmap != null)
                memoryCache.put(path, bitmap);
        }
        return bitmap;
    }
}
