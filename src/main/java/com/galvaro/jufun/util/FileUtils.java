package com.galvaro.jufun.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Future;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The app's folders and file helpers. Data the app keeps for itself (caches, emoji, sounds,
 * chat media) lives under the app's files directory; what the user sees or installs (photos,
 * screenshots, the update apk) lives under qiliuwu_kratos on external storage, where the update
 * download is also placed.
 */
public class FileUtils {

    private static final String ROOT_DIR = KratosApplication.getAppContext().getFilesDir().getAbsolutePath();
    private static final String EXTERNAL_ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qiliuwu_kratos";

    /**
     * The files directory itself, ending with a separator.
     */
    public static final String FILE_DIR = ROOT_DIR + File.separator;
    public static final String FILE_CACHE_DIR = ROOT_DIR + "/cache";
    public static final String EMOJI_DIR = ROOT_DIR + "/emoji";
    public static final String AUDIO_DIR = ROOT_DIR + "/audio";
    /**
     * AUDIO_DIR with a trailing separator, for calls that append a file name.
     */
    public static final String AUDIO_DIRS = AUDIO_DIR + File.separator;
    public static final String FIELD_VIDEO_DIR = ROOT_DIR + "/field";
    /**
     * Ends with a separator: callers append the image name.
     */
    public static final String LIVE_STORY_DIR = ROOT_DIR + "/story/";
    public static final String MESSAGE_AUDIO_DIR = ROOT_DIR + "/message_audio";
    public static final String SCREENSHOTS_DIR = EXTERNAL_ROOT_DIR + "/screenshots";
    public static final String SHARE_INVITE_IMAGE = FILE_CACHE_DIR + "/share_invite.png";

    private static final String ATTITUDE_ICON_DIR = ROOT_DIR + "/attitude";
    private static final String CHAT_AUDIO_DIR = ROOT_DIR + "/chat/audio";
    private static final String CHAT_THUMB_DIR = ROOT_DIR + "/chat/thumb";
    private static final String CHAT_RESIZE_DIR = ROOT_DIR + "/chat/resize";
    private static final String FILE_RECORDER_DIR = FILE_CACHE_DIR + "/upload_recorder";
    private static final String PHOTO_DIR = EXTERNAL_ROOT_DIR + "/photo";
    private static final String APK_DIR = EXTERNAL_ROOT_DIR + "/apks/";

    private static final String TEMP_PREFIX = "temp";

    static {
        // The cache folder is used as a download target directly, so it must exist.
        new File(FILE_CACHE_DIR).mkdirs();
    }

    public interface CallBack {
        void callBack(String path);
    }

    /**
     * A thumbnail written for a selected chat photo, with the key of that photo.
     */
    public static class ThumbImageData {
        private final String inImageLocalFileKey;
        private final String thumbFilePath;

        public ThumbImageData(String inImageLocalFileKey, String thumbFilePath) {
            this.inImageLocalFileKey = inImageLocalFileKey;
            this.thumbFilePath = thumbFilePath;
        }

        public String getInImageLocalFileKey() {
            return inImageLocalFileKey;
        }

        public String getThumbFilePath() {
            return thumbFilePath;
        }
    }

    private static String makeDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    public static String getFileCacheDir() {
        return makeDir(FILE_CACHE_DIR);
    }

    /**
     * Where the update apk is downloaded (qiliuwu_kratos/apks on external storage); ends with a
     * separator.
     */
    public static String getApkCacheDir() {
        return APK_DIR;
    }

    public static String getAttitudeIconPath() {
        return makeDir(ATTITUDE_ICON_DIR);
    }

    public static String generateChatAudioFolderPath() {
        return makeDir(CHAT_AUDIO_DIR);
    }

    public static String getFileRecorderDirPath() {
        return makeDir(FILE_RECORDER_DIR);
    }

    public static String getPhotoDir() {
        return makeDir(PHOTO_DIR);
    }

    public static String getScreenShotsDirPath() {
        return makeDir(SCREENSHOTS_DIR);
    }

    /**
     * Key of a local file: the MD5 of its path.
     */
    public static String getLocalFileKey(String path) {
        return SystemUtils.getMD5(path);
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static boolean isDirExist(String dirPath) {
        File dir = new File(dirPath);
        return dir.exists() && dir.isDirectory();
    }

    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    /**
     * Deletes the file, or the directory with everything in it.
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    public static void deletePath(String path) {
        deleteFile(new File(path));
    }

    /**
     * Copies the stream into the file at destPath and closes the stream.
     */
    public static void copyFile(InputStream inputStream, String destPath) {
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            dest.delete();
        }
    }

    /**
     * Copies the asset folder, with its sub-folders, into destPath.
     */
    public static void copyFolderFromAssets(Context context, String assetDir, String destPath) throws IOException {
        AssetManager assets = context.getAssets();
        String[] names = assets.list(assetDir);
        File dest = new File(destPath);
        if (!dest.exists()) {
            dest.mkdirs();
        }
        if (names == null) {
            return;
        }
        for (String name : names) {
            String assetPath = assetDir + "/" + name;
            String[] children = assets.list(assetPath);
            if (children != null && children.length > 0) {
                copyFolderFromAssets(context, assetPath, new File(dest, name).getAbsolutePath());
            } else {
                File target = new File(dest, name);
                copyFile(assets.open(assetPath), target.getAbsolutePath());
                if (!target.exists()) {
                    throw new IOException("copy failed: " + assetPath);
                }
            }
        }
    }

    /**
     * Drops the "temp" prefix from the file's name, so a screenshot kept by the user is no longer
     * a temporary file.
     */
    public static void renameFile(String path) {
        File file = new File(path);
        String name = file.getName();
        if (file.exists() && name.startsWith(TEMP_PREFIX)) {
            file.renameTo(new File(file.getParentFile(), name.substring(TEMP_PREFIX.length())));
        }
    }

    public static String saveBitmapToFile(Bitmap bitmap, String dirPath, String fileName, int quality) {
        Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        return saveBitmapToFile(bitmap, dirPath, fileName, quality, format);
    }

    /**
     * Writes the bitmap into dirPath (created when needed) and answers the file's path, or an
     * empty string when nothing could be written.
     */
    public static String saveBitmapToFile(Bitmap bitmap, String dirPath, String fileName, int quality, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(makeDir(dirPath), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(format, quality, out)) {
                return file.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Future<String> saveBitmapToFileOnIo(Bitmap bitmap, String dirPath, String fileName, int quality) {
        return ThreadPool.submit(() -> saveBitmapToFile(bitmap, dirPath, fileName, quality));
    }

    /**
     * The written file, from a pool thread; the future fails with an IOException when nothing
     * could be written.
     */
    public static Future<File> saveBitmapToFileOnIo(Bitmap bitmap, String dirPath, String fileName, int quality, Bitmap.CompressFormat format) {
        return ThreadPool.submit(() -> {
            String path = saveBitmapToFile(bitmap, dirPath, fileName, quality, format);
            if (path.isEmpty()) {
                throw new IOException("bitmap not saved: " + fileName);
            }
            return new File(path);
        });
    }

    /**
     * Writes the thumbnail of a selected chat photo, named by the photo's key.
     */
    public static ThumbImageData saveChatPhotoSelectBitmapToThumb(ImageUtils.SaveThumbImageData saveThumbImageData,
                                                                  String localFilePath, int quality) {
        String thumbPath = saveBitmapToFile(saveThumbImageData.getBitmap(), CHAT_THUMB_DIR,
                getLocalFileKey(localFilePath) + ".jpg", quality, Bitmap.CompressFormat.JPEG);
        return new ThumbImageData(saveThumbImageData.getLocalFileKey(), thumbPath);
    }

    /**
     * Writes the photo scaled for sending and records its path on the message, which is
     * returned.
     */
    public static Message saveChatSendResizePhotoBitmap(ImageUtils.SaveResizePhotoMessageImageData data,
                                                        String localImagePath, int quality) {
        String resizePath = saveBitmapToFile(data.getBitmap(), CHAT_RESIZE_DIR,
                getLocalFileKey(localImagePath) + ".jpg", quality, Bitmap.CompressFormat.JPEG);
        Message message = data.getMessage();
        message.setLocalResizeImagePath(resizePath);
        return message;
    }

    /**
     * Makes a thumbnail of the image at path (scaled toward zoomToW x zoomToH) in the screenshots
     * folder and hands its path to the callback, on an io thread.
     */
    public static void saveThumbImage(String path, int zoomToW, int zoomToH, CallBack callBack) {
        Observable.from(ThreadPool.submit(() -> ImageUtils.getSampleBmp(path, zoomToW, zoomToH)))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(bitmap -> {
                    String savePath = saveBitmapToFile(bitmap, getScreenShotsDirPath(),
                            TEMP_PREFIX + System.currentTimeMillis() + ".jpg", 50);
                    callBack.callBack(savePath);
                }, Throwable::printStackTrace);
    }

    /**
     * Downloads the story picture into the photo folder and tells the media scanner, so it shows
     * in the album. Runs on the calling thread.
     */
    public static void saveStoryPath(String url) {
        try {
            String path = DataClient.downloadFile(url, getPhotoDir(), System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path)));
            KratosApplication.getAppContext().sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
