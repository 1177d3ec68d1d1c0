/*
 * Downloads and unpacks a theme's resource and animation zip archives into app storage, then tells
 * a listener when they are ready. Each theme gets a directory under files/cache/themes named by
 * its id. Each zip URL maps to an MD5-named zip file and an MD5-named unpacked directory, and that
 * directory's presence marks the part as ready. loadTheme prepares the resource part first and
 * only then the animation part, skipping any step whose zip or directory is already on disk.
 * loadAnimationBitmaps prepares the animation part and decodes the files in its animation_set
 * folder. Downloads and unzips run on RxJava io threads, and a failure stops the chain without
 * calling the listener.
 */
package com.galvaro.jufun.live.theme;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.util.DigestUtils;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.ZipHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All members are static, and the class keeps no state apart from the files on disk.
 */
public class ThemeFileLoader {


    /**
     * True only once the resource zip has been fully unpacked and its temp directory renamed to
     * the MD5 of the resource URL.
     */
    static boolean existsOfResource(LiveTheme theme) {
        return exists(String.valueOf(theme.getId()), theme.getResourceZipPathUrl());
    }

    /**
     * Same check as existsOfResource, made against the MD5 of the animation zip URL.
     */
    static boolean existsOfAnimation(LiveTheme theme) {
        return exists(String.valueOf(theme.getId()), theme.getAnimationZipUrl());
    }

    // Checks whether the unzipped directory (named by the MD5 of the url) is present
    private static boolean exists(String parentName, String url) {
        // Both the theme directory and its MD5-named child must exist. A downloaded but not yet
        // unpacked zip has a ".zip" suffix, so it does not count.
        boolean result = false;
        String themeDir = getThemeDir(parentName);

        if (new File(themeDir).exists()) {
            String fileName = DigestUtils.getStringMD5(url);
            String fileDir = themeDir + "/" + fileName;
            if (new File(fileDir).exists()) {
                result = true;
            }
        }

        return result;
    }


    /**
     * Reports success through the listener only when every needed part is on disk. Success comes
     * from the unzip callback on the main thread, or at once on the calling thread when nothing is
     * missing.
     */
    static void loadTheme(final LiveTheme liveTheme,
                          OnLoadThemeFileStateListener onLoadThemeFileStateListener) {
        String themeDir = getThemeDir(String.valueOf(liveTheme.getId()));
        File themeDirFile = new File(themeDir);

        String resourceZipPathUrl = liveTheme.getResourceZipPathUrl();
        String resourceZipFileName = DigestUtils.getStringMD5(resourceZipPathUrl);
        String resourceZipFilePath = themeDir + "/" + resourceZipFileName + ".zip";

        String animationZipPathUrl = liveTheme.getAnimationZipUrl();
        String animationZipFileName = DigestUtils.getStringMD5(animationZipPathUrl);
        String animationZipFilePath = themeDir + "/" + animationZipFileName + ".zip";

        // A missing theme directory means nothing is cached, so both zips are fetched from the
        // network without looking for leftovers.
        if (!themeDirFile.exists()) {
            themeDirFile.mkdirs();

            // The animation step runs inside the resource callback, so it starts only after the
            // resource zip has been unpacked. If the resource step fails, the animation step never
            // starts and the listener is never called.
            downloadResourceFile(liveTheme, resourceZipPathUrl, themeDir, resourceZipFileName,
                    resourceZipFilePath, theme -> {

                        // An empty animation URL means the theme has no animation part, so success
                        // follows the resource step directly.
                        if (TextUtils.isEmpty(animationZipPathUrl)) {
                            if (onLoadThemeFileStateListener != null) {
                                onLoadThemeFileStateListener.onSuss(theme);
                            }

                        } else {
                            downloadAnimationFile(liveTheme, animationZipPathUrl, themeDir,
                                    animationZipFileName, animationZipFilePath, onLoadThemeFileStateListener);
                        }

                    });
        } else {

            // Both flags are read once here and passed down, so loadResource and loadAnimation act
            // on this snapshot instead of checking the disk again.
            boolean existsOfResource = existsOfResource(liveTheme);
            boolean existsOfAnimation = existsOfAnimation(liveTheme);
            if (existsOfResource && existsOfAnimation) {
                if (onLoadThemeFileStateListener != null) {
                    onLoadThemeFileStateListener.onSuss(liveTheme);
                }
            } else {

                // The lambda runs only after the resource part is ready, whether it was already
                // unpacked, unzipped from a stored zip or downloaded.
                loadResource(liveTheme, theme -> {
                            if (TextUtils.isEmpty(animationZipPathUrl)) {
                                if (onLoadThemeFileStateListener != null) {
                                    onLoadThemeFileStateListener.onSuss(theme);
                                }
                            } else {
                                // existsOfAnimation was computed before the resource step; when it
                                // is true, loadAnimation reports success at once.
                                loadAnimation(liveTheme, onLoadThemeFileStateListener, themeDir,
                                        animationZipPathUrl, animationZipFileName,
                                        animationZipFilePath, existsOfAnimation);
                            }
                        }, themeDir, resourceZipPathUrl, resourceZipFileName, resourceZipFilePath,
                        existsOfResource);
            }
        }
    }


    /**
     * The listener receives null when the theme has no animation URL, an empty list when
     * animation_set is missing or empty, and otherwise the decoded bitmaps.
     */
    static void loadAnimationBitmaps(final LiveTheme liveTheme,
                                     OnLoadThemeAnimationBitmapsListener onLoadThemeFileStateListener) {

        String themeDir = getThemeDir(String.valueOf(liveTheme.getId()));


        String animationZipPathUrl = liveTheme.getAnimationZipUrl();

        if (!TextUtils.isEmpty(animationZipPathUrl)) {
            String animationZipFileName = DigestUtils.getStringMD5(animationZipPathUrl);
            String animationZipFilePath = themeDir + "/" + animationZipFileName + ".zip";

            final boolean existsOfAnimation = existsOfAnimation(liveTheme);
            if (existsOfAnimation) {
                loadAnimationBitmaps(liveTheme, onLoadThemeFileStateListener, themeDir,
                        animationZipFileName);
            } else {
                // If the animation part is not unpacked yet, it is restored first, and decoding
                // starts from the unzip success callback on the main thread.
                loadAnimation(liveTheme, theme -> loadAnimationBitmaps(liveTheme,
                        onLoadThemeFileStateListener, themeDir, animationZipFileName), themeDir,
                        animationZipPathUrl, animationZipFileName, animationZipFilePath,
                        existsOfAnimation);
            }
        } else {
            if (onLoadThemeFileStateListener != null) {
                onLoadThemeFileStateListener.onSuss(liveTheme, null);
            }
        }
    }

    /**
     * Decodes every entry of animation_set in the unpacked animation directory and calls the
     * listener once, after the last entry finishes.
     */
    private static void loadAnimationBitmaps(LiveTheme liveTheme,
                                             OnLoadThemeAnimationBitmapsListener onLoadThemeFileStateListener,
                                             String themeDir, String animationZipFileName) {

        String animationFilePath = themeDir + "/" + animationZipFileName + "/animation_set";
        File animationFileDir = new File(animationFilePath);

        // listFiles returns null when the path is missing or is not a directory, and both cases
        // count as having no frames.
        File[] files = animationFileDir.listFiles();
        if (files == null || files.length == 0) {
            if (onLoadThemeFileStateListener != null) {
                onLoadThemeFileStateListener.onSuss(liveTheme, new ArrayList<>());
            }
            return;
        }
        // Number of images finished (loaded or failed); the listener fires once all are done
        int[] count = {0};
        // Bitmaps are added in completion order, not in file order. A failed file adds nothing and
        // a null result adds a null, so with 3 files and one failure the list holds 2 entries.
        List<Bitmap> bitmaps = new ArrayList<>();
        // All requests start at once, and their callbacks can arrive in any order.
        Stream.of(files).forEach(file -> {
            String filePath = "file://" + file.getAbsolutePath();
            SimpleDraweeRequestUtils.downloadImage(filePath,
                    new BaseBitmapDataSubscriber() {
                        @Override
                        protected void onNewResultImpl(Bitmap bitmap) {
                            // The callback's bitmap belongs to the image pipeline, so an immutable
                            // ARGB_8888 copy is kept for use after the callback returns.
                            bitmaps.add(bitmap == null ? null
                                    : bitmap.copy(Bitmap.Config.ARGB_8888, false));
                            // The counter is an int array because the anonymous class can only
                            // capture effectively final locals.
                            count[0] = count[0] + 1;

                            // Whichever callback brings the count to files.length delivers the
                            // list, so the listener fires once.
                            if (count[0] == files.length) {
                                if (onLoadThemeFileStateListener != null) {
                                    onLoadThemeFileStateListener.onSuss(liveTheme, bitmaps);
                                }

                            }
                        }

                        @Override
                        protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                            // A failure still counts as finished, so one unreadable file cannot
                            // keep the listener from firing.
                            count[0] = count[0] + 1;
                            if (count[0] == files.length) {
                                if (onLoadThemeFileStateListener != null) {
                                    onLoadThemeFileStateListener.onSuss(liveTheme, bitmaps);
                                }
                            }
                        }
                    }, liveTheme);
        });
    }

    /**
     * Restores the resource part with the least work. If it is already unpacked, success is
     * reported. If the zip is stored, only the unzip runs. Otherwise the zip is downloaded and
     * then unpacked.
     */
    private static void loadResource(LiveTheme liveTheme, OnLoadThemeFileStateListener onLoadThemeFileStateListener, String themeDir, String resourceZipPathUrl, String resourceZipFileName, String resourceZipFilePath, boolean existsOfResource) {
        if (!existsOfResource) {
            if (new File(resourceZipFilePath).exists()) {
                unzipResourceZipFile(liveTheme, themeDir, resourceZipFileName,
                        resourceZipFilePath, onLoadThemeFileStateListener);
            } else {
                downloadResourceFile(liveTheme, resourceZipPathUrl, themeDir, resourceZipFileName,
                        resourceZipFilePath, onLoadThemeFileStateListener);
            }
        } else if (onLoadThemeFileStateListener != null) {
            onLoadThemeFileStateListener.onSuss(liveTheme);
        }
    }

    /**
     * Same three cases as loadResource, applied to the animation zip.
     */
    private static void loadAnimation(LiveTheme liveTheme, OnLoadThemeFileStateListener onLoadThemeFileStateListener, String themeDir, String animationZipPathUrl, String animationZipFileName, String animationZipFilePath, boolean existsOfAnimation) {
        if (!existsOfAnimation) {

            if (new File(animationZipFilePath).exists()) {
                unzipAnimationZipFile(liveTheme, themeDir, animationZipFileName,
                        animationZipFilePath, onLoadThemeFileStateListener);
            } else {
                downloadAnimationFile(liveTheme, animationZipPathUrl, themeDir,
                        animationZipFileName, animationZipFilePath, onLoadThemeFileStateListener);
            }
        } else if (onLoadThemeFileStateListener != null) {
            onLoadThemeFileStateListener.onSuss(liveTheme);
        }
    }

    /**
     * The download goes to "<md5>temp.zip" and is renamed to "<md5>.zip" only after it completes.
     * A leftover partial download keeps the temp name, so loadResource does not treat it as a
     * finished zip.
     */
    private static void downloadResourceFile(LiveTheme liveTheme, String resourceZipPathUrl, String themeDir, String resourceZipFileName, String resourceZipFilePath, OnLoadThemeFileStateListener onLoadThemeFileStateListener) {

        Observable.from(DataClient.downloadFileOnIo(resourceZipPathUrl, themeDir,
                resourceZipFileName + "temp.zip"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(resourceTempZipFilePath -> {

                    File resourceTempZipFile = new File(resourceTempZipFilePath);
                    // If the returned path is missing or is not a regular file, the chain stops
                    // here without calling the listener.
                    if (resourceTempZipFile.exists() && resourceTempZipFile.isFile()) {

                        resourceTempZipFile.renameTo(new File(resourceZipFilePath));
                        unzipResourceZipFile(liveTheme, themeDir, resourceZipFileName,
                                resourceZipFilePath, onLoadThemeFileStateListener);
                    }


                }, Throwable::printStackTrace);
    }

    private static void
    unzipResourceZipFile(LiveTheme liveTheme, String themeDir, String resourceZipFileName,
                         String resourceZipFilePath, OnLoadThemeFileStateListener onLoadThemeFileStateListener) {

        // Contents are unzipped into a temporary directory that is renamed, only on success, to
        // the zip's name without ".zip", which is the directory that exists() looks for.
        File unzipDir = new File(themeDir + "/" + resourceZipFileName);
        File unzipTempDir = new File(themeDir + "/" + resourceZipFileName + "temp");
        // Any temp directory left by an earlier failed unzip is removed first, so old files cannot
        // mix with the new extraction.
        FileUtils.deleteFile(unzipTempDir);

        if (!unzipTempDir.exists()) {
            unzipTempDir.mkdirs();

        }

        // Extraction runs on an io thread, and the result is handled on the main thread, where the
        // listener is called.
        Observable.from(ZipHelper.getInstance().unzip4jOnIo(unzipTempDir.getAbsolutePath(),
                resourceZipFilePath)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSuccess -> {
                    LogUtils.e("isSuccess:" + isSuccess);
                    // On a failed unzip or a failed rename, both the temp directory and the zip
                    // are deleted. The next load then downloads again instead of reusing a
                    // possibly broken archive.
                    if (!Boolean.TRUE.equals(isSuccess) || !unzipTempDir.renameTo(unzipDir)) {
                        FileUtils.deleteFile(unzipTempDir);
                        new File(resourceZipFilePath).delete();
                        return;
                    }
                    if (onLoadThemeFileStateListener != null) {
                        onLoadThemeFileStateListener.onSuss(liveTheme);
                    }
                }, Throwable::printStackTrace);
    }


    /**
     * Mirrors downloadResourceFile for the animation zip, including the temp-name download and the
     * rename before unzipping.
     */
    private static void downloadAnimationFile(LiveTheme liveTheme, String animationZipPathUrl, String themeDir, String animationZipFileName, String animationZipFilePath, OnLoadThemeFileStateListener onLoadThemeFileStateListener) {

        Observable.from(DataClient.downloadFileOnIo(animationZipPathUrl, themeDir,
                animationZipFileName + "temp.zip"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(animationTempZipFilePath -> {

                    File animationTempZipFile = new File(animationTempZipFilePath);
                    if (animationTempZipFile.exists() && animationTempZipFile.isFile()) {

                        animationTempZipFile.renameTo(new File(animationZipFilePath));
                        unzipAnimationZipFile(liveTheme, themeDir, animationZipFileName,
                                animationZipFilePath, onLoadThemeFileStateListener);
                    }


                }, Throwable::printStackTrace);
    }

    /**
     * Mirrors unzipResourceZipFile: it unpacks into "<md5>temp", renames that to "<md5>" on
     * success, and deletes both on failure.
     */
    private static void
    unzipAnimationZipFile(LiveTheme liveTheme, String themeDir, String animationZipFileName,
                          String animationZipFilePath, OnLoadThemeFileStateListener onLoadThemeFileStateListener) {

        File unzipDir = new File(themeDir + "/" + animationZipFileName);
        File unzipTempDir = new File(themeDir + "/" + animationZipFileName + "temp");
        FileUtils.deleteFile(unzipTempDir);

        if (!unzipTempDir.exists()) {
            unzipTempDir.mkdirs();

        }

        Observable.from(ZipHelper.getInstance().unzip4jOnIo(unzipTempDir.getAbsolutePath(),
                animationZipFilePath)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSuccess -> {
                    LogUtils.e("isSuccess:" + isSuccess);
                    // Deleting the zip on failure makes loadAnimation download it again on the
                    // next call.
                    if (!Boolean.TRUE.equals(isSuccess) || !unzipTempDir.renameTo(unzipDir)) {
                        FileUtils.deleteFile(unzipTempDir);
                        new File(animationZipFilePath).delete();
                        return;
                    }
                    if (onLoadThemeFileStateListener != null) {
                        onLoadThemeFileStateListener.onSuss(liveTheme);
                    }
                }, Throwable::printStackTrace);
    }


    /**
     * For theme id 42 this returns "<filesDir>/cache/themes/42". It creates the parent folder but
     * not this directory; loadTheme creates that with mkdirs.
     */
    public static String getThemeDir(String pathName) {
        return getThemeParentDir() + "/" + pathName;
    }

    private static String getThemeParentDir() {
        // The root lives under the app's internal files directory and is created on first use.
        String themeDir = KratosApplication.getAppContext().getFilesDir() + "/cache/themes";
        File file = new File(themeDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        return themeDir;
    }


    /**
     * Called once, when the requested parts are on disk, and never called on failure.
     */
    public interface OnLoadThemeFileStateListener {
        void onSuss(LiveTheme liveTheme);

    }

    /**
     * bitmaps is null when the theme has no animation URL and empty when there are no frame files.
     */
    public interface OnLoadThemeAnimationBitmapsListener {
        void onSuss(LiveTheme liveTheme, List<Bitmap> bitmaps);

    }


}
