/*
 * Fetches, caches and decodes gift animation assets and hands them to a callback. Each asset key
 * is hashed with MD5 to name a zip download and the folder it unpacks to under the file cache. The
 * frames are decoded into bitmaps, and a sound is picked from bundled raw resources, a cached
 * audio file or a type-based default. The asynchronous processData overloads and downLoadGifts
 * submit work to ThreadPool, which ends in the synchronized five-argument processData. That method
 * stores the sound in soundEntity, and getBitmaps stores the frame rate in fps; init passes both
 * to the listener and then clears the sound.
 */
package com.galvaro.jufun.animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.SoundEntity;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.data.api.response.Prop;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.util.ZipHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProcessGiftUtils {
    /**
     * Lazily created shared instance; getInstance creates it on the first call.
     */
    private static ProcessGiftUtils processGiftUtils;
    /**
     * Sound chosen by processMusic for the current request, held until init passes it to a
     * listener and sets it back to null.
     */
    private SoundEntity soundEntity;
    /**
     * Set by getBitmaps from the frame folder name and read by the init call that follows; keeps
     * the last parsed value when a call parses none.
     */
    private float fps;

    public static ProcessGiftUtils getInstance() {
        if (processGiftUtils == null) {
            processGiftUtils = new ProcessGiftUtils();
        }
        return processGiftUtils;
    }
    /**
     * Uses data.sanimate as the key in display mode (isDownLoad false), so a cached folder is
     * decoded and delivered to onProcessFinish on a pool thread.
     */
    protected void processData(final int width, final PropsShowData data, final OnProcessFinish onProcessFinish) {
        ThreadPool.execute(() -> {
                    processData(width, data.sanimate, data,
                            onProcessFinish,false);
        });
    }
    /**
     * Prefetches assets for every gift in props inside one pool task. Each processData call below
     * is the synchronous overload, so gifts are fetched one after another and no listener is
     * notified.
     */
    public void downLoadGifts(List<Prop> props){
        ThreadPool.execute(() -> {
            //下载
            for (Prop prop: props){
                // Props of type 1 are skipped entirely.
                if (prop.type==1){
                    continue;
                }
                for (GiftNow giftNow:prop.props){
                    PropsShowData data= new PropsShowData();
                    data.setSanimate(giftNow.animateUrl);
                    data.setAudio(giftNow.audio);
                    data.setSublimate(giftNow.subAnimateUrl);
                    data.setType(giftNow.specialType);

                    // For type 2 the special picture is the bonus image; when sanimate is empty,
                    // processData downloads that picture instead of a zip.
                    if (prop.type==2){
                        int width = SystemUtils.dpToPx(140);
                        data.setBonusImageUrl(giftNow.getSpecialPicture());
                        processData(width, data.sanimate, data,
                               null,true);

                    }else
                     if (prop.type == 3) {
                         final int width = SystemUtils.dpToPx(140);
                         // Default bonus image for type 3. Case 2 replaces it with the special
                         // picture, and case 1 or an unlisted specialType fetches nothing.
                         data.setBonusImageUrl(giftNow.getBigPictureUri());
                         switch (giftNow.specialType) {
                             case 1:
                                 break;
                             case 2:
                                data.setBonusImageUrl(giftNow.getSpecialPicture());
                                 processData(width, data.sanimate, data,
                                          null,true);
                                 break;
                             case 3:
                                 processData(width, data.sanimate, data,
                                         null,true);
                                 break;
                             case 4:
                             case 6:
                             case 7:
                                 // These types fetch two zips: sublimate at 100dp, then sanimate
                                 // at 140dp.
                                 final int faceBgWidth1 = SystemUtils.dpToPx(100);
                                 processData(faceBgWidth1, data.sublimate, data,
                                          null,true);
                                 processData(width, data.sanimate, data,
                                          null,true);
                                 break;
                             case 5:
                                 // Case 5 uses 100dp for sublimate and 180dp for sanimate.
                                 final int CloudWidth = SystemUtils.dpToPx(180);
                                 final int planBgwidth = SystemUtils.dpToPx(100);
                                 processData(planBgwidth, data.sublimate, data,
                                          null,true);

                                 processData(CloudWidth, data.sanimate, data,
                                         null,true);

                                 break;
                         }
                     }

                }
            }
        });
    }
    /**
     * Same as the first overload but with an explicit key, such as data.sublimate for a second
     * layer.
     */
    protected void processData(final int width,
                               final String keyUrl,
                               final PropsShowData data, final OnProcessFinish listener) {
        ThreadPool.execute(() -> {
                    processData(width, keyUrl, data, listener,false);

        });

    }

    /**
     * Synchronized so that the shared soundEntity and fps fields are set and consumed by one
     * request at a time. It handles three cases: an empty key gives the sound plus the bonus
     * image; a cached folder is decoded and delivered unless prefetching; otherwise the zip is
     * downloaded, unzipped, decoded and delivered.
     */
    protected synchronized void processData(
                                            final int width,
                                            final String keyUrl,
                                            final PropsShowData data,
                                            final OnProcessFinish listener,boolean isDownLoad) {
        if (data == null) return;
        // With no animation key only audio and the optional bonus image are handled;
        // downloadBitmap delivers the image and the sound together as a single frame through init.
        if (TextUtils.isEmpty(keyUrl)) {
            try {
                soundEntity = processMusic(data.getAudio(), data.type);
                if (!TextUtils.isEmpty(data.bonusImageUrl)) {
                    downloadBitmap(data, data.bonusImageUrl, listener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // The MD5 of the key names both the zip file and its unpacked folder, so the same key
        // always maps to the same cache entry.
        String fileKey = SystemUtils.getMD5(keyUrl);
        String coutDir = FileUtils.FILE_CACHE_DIR + File.separator + fileKey;
        boolean isSuccess;
        // An existing folder counts as a cache hit; during a prefetch nothing more is done for it,
        // not even the sound.
        if (FileUtils.exists(coutDir)) {
            if (!isDownLoad){
                try {
                    soundEntity = processMusic(data.getAudio(), data.type);
                    // Arguments are evaluated left to right, so getBitmaps updates fps before the
                    // fps field is read for init.
                    init(data, getBitmaps(coutDir, true), fps, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // The key is appended to a fixed base URL, and the zip is saved as <md5>.zip in
                // the cache directory.
                DataClient.downloadFile("https://gift-cdn.example/" + keyUrl, FileUtils.FILE_CACHE_DIR, fileKey + ".zip");
                ZipHelper zipUtil = ZipHelper.getInstance();
                // When unzipping fails, isSuccess is false, getBitmaps returns null, and the
                // listener receives null frames with the previous fps.
                isSuccess = zipUtil.unzip4j(coutDir, FileUtils.FILE_CACHE_DIR + File.separator + fileKey + ".zip");
                soundEntity = processMusic(data.getAudio(), data.type);
                init(data, getBitmaps(coutDir, isSuccess), fps, listener);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Looks up a disk-cached image under the MD5 of keyUrl, downloading and saving it on a miss; a
     * failed download leaves the result null. When both data and listener are given, the image is
     * delivered as a one-element frame list with fps 0, together with the current soundEntity.
     */
    public Bitmap downloadBitmap(PropsShowData data, String keyUrl, OnProcessFinish listener) {
        String fileKey = SystemUtils.getMD5(keyUrl);
        Bitmap bitmap = DiskImageLoader.getInstance().checkLocalImage(FileUtils.getFileCacheDir() + File.separator + fileKey);
        if (bitmap == null) {
            try {
                bitmap = DataClient.downBitmap(keyUrl);
                DiskImageLoader.getInstance().saveToDisk(FileUtils.getFileCacheDir() + File.separator + fileKey, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (data != null && listener != null) {
            List<Bitmap> bitmaps = new ArrayList<>();
            bitmaps.add(bitmap);
            init(data, bitmaps, 0, listener);
        }
        return bitmap;
    }

    @Nullable
    public Bitmap downloadBitmap(String keyUrl) {
        return downloadBitmap(null, keyUrl, null);
    }
    /**
     * Resolution order is a bundled raw resource by exact name, then a cached or downloaded file,
     * then a default raw resource chosen from stype. For example, "cargift" gives R.raw.cargift
     * with no file lookup, while an unknown name whose download fails with stype 4 gives raw 0 and
     * no file. Returns null for empty audio.
     */
    public SoundEntity processMusic(String audio, int stype) {
        if (TextUtils.isEmpty(audio)) return null;
        SoundEntity entity = new SoundEntity();
        entity.raw = getRawMusic(audio);
        if (entity.raw == 0) {
            File auidoFile = getFileMusic(audio);
            if (auidoFile == null || !auidoFile.exists()) {
                entity.raw = getDefaultMusic(stype);
            } else {
                entity.file = auidoFile;
            }
        }
        return entity;
    }

    /**
     * Returns 0 for names not bundled, which processMusic treats as not found.
     */
    private int getRawMusic(String audio) {
        switch (audio) {
            case "firegift":
                return R.raw.firegift;
            case "cargift":
                return R.raw.cargift;
            case "planegift":
                return R.raw.planegift;
            case "raingift":
                return R.raw.raingift;
            default:
                return 0;
        }
    }

    /**
     * Returns 0 when stype has no default; types 3 and 7 share the same sound.
     */
    private int getDefaultMusic(int type) {
        switch (type) {
            case 1:
                return R.raw.raingift;
            case 2:
                return R.raw.firegift;
            case 3:
                return R.raw.cargift;
            case 5:
                return R.raw.planegift;
            case 7:
                return R.raw.cargift;
            default:
                return 0;
        }

    }

    /**
     * Names without an http: or https: scheme get the base URL prefixed before hashing, so the
     * short and full forms of a name map to the same key. Downloads only when the file is missing;
     * on IOException the partial file is deleted and null is returned. processMusic still checks
     * exists() before using the result.
     */
    private File getFileMusic(String audio) {
        File file;
        if (!audio.contains("http:") && !audio.contains("https:")) {
            audio = "https://gift-cdn.example/" + audio;
        }
        String fileKey = DiskImageLoader.getInstance().hashKeyForDisk(audio);
        File file1 = new File(FileUtils.AUDIO_DIR);
        if (!file1.exists()) {
            file1.mkdirs();
        }
        file = new File(FileUtils.AUDIO_DIR + File.separator + fileKey);
        try {
            if (!file.exists()) {
                DataClient.downloadFile(audio, FileUtils.AUDIO_DIRS, fileKey);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (file != null) {
                file.delete();
            }
            file = null;
        }
        return file;
    }

    /**
     * Does nothing without a listener, so soundEntity is cleared only when a result is actually
     * delivered.
     */
    private void init(PropsShowData data, List<Bitmap> bitmaps, float fps, OnProcessFinish listener) {
        if (listener != null) {
            listener.onProcessFinish(data, bitmaps, fps, soundEntity);
            soundEntity = null;
        }
    }

    // Frame folders are named gift_<start>_<count>_<fps>; frames inside are gift_<index>.<ext>
    @Nullable
    private List<Bitmap> getBitmaps(String coutDir, boolean isSuccess) {
        // Entries whose names lack "gift" are deleted, and only the first gift directory's frames
        // are returned. Number-parsing or read errors are caught and give null.
        if (isSuccess)
            try {
                File file = new File(coutDir);
                if (file.exists() || (file.isDirectory() || file.list() != null)) {
                    File[] files = file.listFiles();
                    for (File f : files) {
                        if (!f.getName().contains("gift")) {
                            FileUtils.deleteFile(f);
                            continue;
                        }
                        File[] fs = f.listFiles();
                        List<Bitmap> bitmaps = new ArrayList<>();
                        String name = f.getName();
                        if (name.contains("gift")) {
                            if (f.isDirectory()) {
                                int stratIndex;
                                int count;
                                File[] fsb;
                                // Example: folder gift_5_30_20 gives start 5, count 30, and fps
                                // 1/20 = 0.05.
                                String[] split = name.split("_");
                                stratIndex = Integer.valueOf(split[1]);
                                count = Integer.valueOf(split[2]);
                                int fpsInt = Integer.valueOf(split[3]);
                                fps = (float) 1 / fpsInt;
                                // There is one slot per file in the folder. Under start 5, frame
                                // gift_7.png goes to slot 2, so frames are ordered by number
                                // rather than by listing order.
                                fsb = new File[fs.length];
                                for (File file1 : fs) {
                                    {
                                        String name1 = file1.getName();
                                        if (name1.startsWith("gift")) {
                                            String[] baseAndExt = name1.split("\\.");
                                            String[] baseParts;
                                            int frameNumber;
                                            baseParts = baseAndExt[0].split("_");
                                            frameNumber = Integer.valueOf(baseParts[1]);
                                            fsb[frameNumber - stratIndex] = file1;
                                        }
                                    }
                                }
                                // Empty slots are skipped, so the list can be shorter than the
                                // folder's file count.
                                for (int a = 0; a < fsb.length; a++) {
                                    File file1 = fsb[a];
                                    if (file1 != null) {

                                        try (FileInputStream in = new FileInputStream(file1)) {
                                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                                            bitmaps.add(bitmap);
                                        }
                                    }
                                }
                                return bitmaps;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        return null;
    }


    /**
     * Receives the request data, the decoded frames (null when none could be read), the fps value
     * and the sound, which may be null.
     */
    public interface OnProcessFinish {
        void onProcessFinish(PropsShowData data, List<Bitmap> bitmaps, float fps, SoundEntity soundEntity);
    }
}
