/*
 * Queries device images through a LoaderManager and turns the cursor rows into either a list of
 * photo albums or notices of new screenshots. getPhotoDirs and getGroupPhotoDirs start loader 0
 * with PhotoDirLoaderCallbacks, which copies each row into a PhotoMessage on the calling thread,
 * then groups the rows by bucket on a pool thread and delivers the albums on the main thread, with
 * an all-photos entry first. getScreenshotsPhto starts loader 0 with ScreenshotsLoaderCallbacks,
 * whose first delivery only records the first row's path and whose later deliveries report an
 * unseen screenshot path. The static flags activityRelease and isInit and the static
 * screenshotsList are shared by every caller.
 */
package com.galvaro.jufun.util;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.request.LocalPhotoData;
import com.galvaro.jufun.data.lcoal.PhotoDirectory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MediaStoreHelper {

    /**
     * Screenshot paths already seen, shared by all callers, so each path is reported at most once
     * until removeInvalidPath or resetScreenshotsList drops it.
     */
    public static List<String> screenshotsList = new ArrayList<>();

    /**
     * True means album scanning should stop: both the cursor copy loop and the grouping loop check
     * it on each row. It starts true, so a scan only yields photos after getPhotoDirs or
     * getGroupPhotoDirs clears it.
     */
    private static boolean activityRelease = true;
    /**
     * False until the first screenshot load finishes; that first load only records the current
     * path, so a screenshot already present is not reported as new.
     */
    private static boolean isInit = false;

    /**
     * 获取图片文件夹
     */
    public static void getPhotoDirs(final Activity activity, final PhotosResultCallback resultCallback) {
        // Must be cleared before the loader starts, otherwise the copy loop exits at once and the
        // callback gets only an empty all-photos entry.
        activityRelease = false;
        // All three entry points use loader id 0, so on the same activity initLoader reuses the
        // existing loader and swaps in these callbacks instead of starting a new query.
        activity.getLoaderManager().initLoader(0, null, new PhotoDirLoaderCallbacks(activity, resultCallback));
    }

    /**
     * 获取图片文件夹
     */
    public static void getGroupPhotoDirs(final Activity activity, final PhotosResultCallback resultCallback) {
        // Same steps as getPhotoDirs, with the same loader id and callbacks.
        activityRelease = false;
        activity.getLoaderManager().initLoader(0, null, new PhotoDirLoaderCallbacks(activity, resultCallback));
    }


    public static void getScreenshotsPhto(final Activity activity, final ScreenshotsCallback screenshotsCallback) {
        // Resetting isInit makes the next delivery a baseline pass that records the path without
        // calling back.
        isInit = false;
        activity.getLoaderManager().initLoader(0, null, new ScreenshotsLoaderCallbacks(activity, screenshotsCallback));
    }

    /**
     * Passing true stops a running album scan at its next row check; the callback still receives
     * whatever was grouped before the stop.
     */
    public static void setActivityRelease(boolean activityRelease) {
        MediaStoreHelper.activityRelease = activityRelease;
    }

    static class PhotoDirLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

        private Context context;
        private PhotosResultCallback resultCallback;

        public PhotoDirLoaderCallbacks(Context context, PhotosResultCallback resultCallback) {
            this.context = context;
            this.resultCallback = resultCallback;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return new PhotoDirectoryLoader(context);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, final Cursor data) {
            // getColumnIndexOrThrow throws when a column is absent; the catch below logs it and no
            // callback is made.
            try {
                if (data != null || !activityRelease) {
                    List<PhotoMessage> photoMessageList = new ArrayList<>();
                    // Rewinds to before the first row, since a cursor delivered again may already
                    // have been moved.
                    data.moveToPosition(-1);
                    // Rows are copied into plain objects here, so the grouping step on the pool
                    // thread never reads the cursor.
                    while (data.moveToNext() && !activityRelease) {
                        data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                        String bucketId = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                        String name = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                        String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        long dateAdded = data.getLong(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
                        PhotoMessage photoMessage = new PhotoMessage(bucketId, name, path, dateAdded);
                        photoMessageList.add(photoMessage);
                    }
                    // 启动异步线程处理数据

                    Observable.from(ThreadPool.submit(() -> {
                        List<PhotoDirectory> directories = new ArrayList<>();
                        // Extra entry that collects every existing photo, both named and keyed by
                        // the album string resource.
                        PhotoDirectory photoDirectoryAll = new PhotoDirectory();
                        photoDirectoryAll.setName(context.getString(R.string.album));
                        photoDirectoryAll.setId(KratosApplication.getAppContext().getString(R.string.album));
                        for (PhotoMessage photoMessage : photoMessageList) {
                            if (activityRelease) break;
                            //文件夹路径
                            PhotoDirectory photoDirectory = new PhotoDirectory();
                            photoDirectory.setId(photoMessage.getBucketId());
                            photoDirectory.setName(photoMessage.getName());
                            // Rows whose file no longer exists on disk are skipped and appear in
                            // no directory, including the all-photos one.
                            if (new File(photoMessage.getPath()).exists()) {
                                ImageUtils.ImageOptions imageOptions = ImageUtils.getLocalImageOptions(photoMessage.getPath());
                                LocalPhotoData localPhotoData = new LocalPhotoData(FileUtils.getLocalFileKey(photoMessage.getPath()), photoMessage.getPath(),
                                        "", "", imageOptions.getWidth(), imageOptions.getHeight());
                                // Matching uses PhotoDirectory's contains and indexOf; the first
                                // photo seen for a directory sets its cover and date, later ones
                                // are only appended to the matched entry.
                                if (!directories.contains(photoDirectory)) {
                                    photoDirectory.setCoverPath(photoMessage.getPath());
                                    photoDirectory.addLocalPhotoData(localPhotoData);
                                    photoDirectory.setDateAdded(photoMessage.getDateAdded());
                                    directories.add(photoDirectory);
                                } else {
                                    directories.get(directories.indexOf(photoDirectory)).addLocalPhotoData(localPhotoData);
                                }
                                photoDirectoryAll.addLocalPhotoData(localPhotoData);
                            }
                        }
                        // A cover is set only when at least one file existed; with none, the
                        // all-photos entry is still returned, empty.
                        if (photoDirectoryAll.getPhotoPaths().size() > 0) {
                            photoDirectoryAll.setCoverPath(photoDirectoryAll.getPhotoPaths().get(0));
                        }
                        // Inserted at index 0 after the loop, so the all-photos entry comes first,
                        // followed by the directories in the order their first photo appeared. For
                        // example, existing rows A, B, C give the all-photos entry holding A, B
                        // and C in that order.
                        directories.add(0, photoDirectoryAll);
                        return directories;
                    })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(photoDirectories -> {
                        // A null callback still runs the whole scan; the result is just dropped.
                        if (resultCallback != null) {
                            resultCallback.onResultCallback(photoDirectories);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    }

    static class ScreenshotsLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
        private Context context;
        private ScreenshotsCallback screenshotsCallback;

        public ScreenshotsLoaderCallbacks(Context context, ScreenshotsCallback screenshotsCallback) {
            this.context = context;
            this.screenshotsCallback = screenshotsCallback;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return new PhotoDirectoryLoader(context);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, final Cursor data) {
            // After the baseline pass each delivery checks only the first row: its path is
            // reported when non-empty, containing "screenshots" in any letter case, and not seen
            // before. For example, "/sdcard/Pictures/Screenshots/a.png" is added and reported
            // once, and a later delivery with the same first row is ignored.
            if (data != null && isInit) {
                if (data.moveToFirst()) {
                    String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    if (!TextUtils.isEmpty(path) && path.toLowerCase().contains("screenshots") && !screenshotsList.contains(path)) {
                        screenshotsList.add(path);
                        screenshotsCallback.onScreenshotsCallback(path);
                    }
                }
            } else {
                // Baseline pass: the first row's path is recorded without a callback, so only
                // paths that appear later are reported.
                if (data != null && data.moveToFirst()) {
                    String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    if (!TextUtils.isEmpty(path) && path.toLowerCase().contains("screenshots") && !screenshotsList.contains(path)) {
                        screenshotsList.add(path);
                    }
                }
                // Set even when the cursor is null or empty, so the next delivery is treated as a
                // possible new screenshot.
                isInit = true;
            }
        }


        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    }

    public interface PhotosResultCallback {
        void onResultCallback(List<PhotoDirectory> dirs);
    }

    public interface ScreenshotsCallback {
        void onScreenshotsCallback(String path);
    }

    /**
     * Copy of one cursor row, so the data can be used after the cursor moves on.
     */
    static class PhotoMessage {
        String bucketId;
        String name;
        String path;
        long dateAdded;

        public PhotoMessage(String bucketId, String name, String path, long dateAdded) {
            this.bucketId = bucketId;
            this.name = name;
            this.path = path;
            this.dateAdded = dateAdded;
        }

        public String getPath() {
            return path;
        }

        public String getBucketId() {
            return bucketId;
        }

        public String getName() {
            return name;
        }

        public long getDateAdded() {
            return dateAdded;
        }
    }

    /**
     * Forgets a path, so it can be reported again if a later load shows it as the first row.
     */
    public static void removeInvalidPath(String path) {
        if (screenshotsList.contains(path)) {
            screenshotsList.remove(path);
        }
    }

    /**
     * Clears every seen path but leaves isInit unchanged, so once the baseline pass has run, the
     * next matching first row is reported.
     */
    public static void resetScreenshotsList(){
        screenshotsList.clear();
    }
}
