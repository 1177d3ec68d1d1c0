/*
 * Downloads an emoji package archive, unpacks it into a folder on disk and turns the unpacked
 * images into EmojiEntity objects that it hands to a callback. downLoad derives the archive name
 * from a hash of the emoji name and passes the work to processData. processData runs the file work
 * on an RxJava IO thread and reports the result on the Android main thread through init. The
 * unpacked folder is named by the MD5 of the archive name, so a package already unpacked is not
 * downloaded or unzipped again. An archive already on disk is unzipped without downloading, and
 * getEmojis then scans the folder to build the image list.
 */
package com.galvaro.jufun.animation;

import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.EmojiEntity;
import com.galvaro.jufun.data.api.response.EmojiType;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ZipHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProcessEmojiUtils {

    private static ProcessEmojiUtils processEmojiUtils;

    /**
     * Lazily creates the shared instance on the first call and returns that same object on later
     * calls.
     */
    public static ProcessEmojiUtils getInstance() {
        if (processEmojiUtils == null) {
            processEmojiUtils = new ProcessEmojiUtils();
        }
        return processEmojiUtils;
    }

    /**
     * Makes sure the emoji directory exists before the worker thread writes the archive and the
     * unpacked folder into it.
     */
    public void downLoad(int facePackageId, String emojiName, String url, ProgressBar emojiProgress, OnProcessFinish onProcessFinish) {
        File destDir = new File(FileUtils.EMOJI_DIR);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // The hashed name is the archive's base name, and its MD5 in turn names the unpacked
        // folder, so the same emojiName always maps to the same two paths.
        String dirName = DiskImageLoader.getInstance().hashKeyForDisk(emojiName);
        String deskDir = FileUtils.EMOJI_DIR + File.separator;
        getInstance().processData(facePackageId, url, emojiProgress, dirName, deskDir, onProcessFinish);
    }

    /**
     * Subscribes at once; the callback gets the list from getEmojis, or null when that returns
     * nothing or the stream reports an error.
     */
    public void processData(int facePackageId, String url, ProgressBar emojiProgress, String dirName, String deskDir, OnProcessFinish onProcessFinish) {
        Observable.create(new Observable.OnSubscribe<List<EmojiEntity>>() {
            @Override
            public void call(Subscriber<? super List<EmojiEntity>> subscriber) {
                boolean isSuccess = true;
                String reName = SystemUtils.getMD5(dirName);
                assert reName != null;
                File file = new File(deskDir, reName);
                // Download and unzip happen only when the unpacked folder is missing; an existing
                // folder is read as it is.
                if (!file.exists() || !file.isDirectory()) {
                    File albumZip = new File(deskDir, dirName + ".zip");
                    if (!albumZip.exists() || !albumZip.isFile()) {
                        try {
                            // The download reports progress straight to the given ProgressBar, and
                            // the archive is unzipped only if the download left the file in place.
                            DataClient.downloadFile(url, deskDir, dirName + ".zip", emojiProgress::setProgress);
                            if (albumZip.exists() && albumZip.isFile()) {
                                file.mkdirs();
                                isSuccess = ZipHelper.getInstance().unzip4j(deskDir + reName, albumZip.getAbsolutePath());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        file.mkdirs();
                        isSuccess = ZipHelper.getInstance().unzip4j(deskDir + reName, albumZip.getAbsolutePath());
                    }
                    // A failed unzip removes both the partial folder and the archive, so the next
                    // call starts over with a fresh download.
                    if (!isSuccess) {
                        FileUtils.deleteFile(file);
                        albumZip.delete();
                    }
                }
                // isSuccess decides whether getEmojis reads the folder at all; when it is false
                // the emitted value is null.
                subscriber.onNext(getEmojis(facePackageId, deskDir + reName, isSuccess));
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(emojiEntities -> {
                    init(emojiEntities, onProcessFinish);
                }, throwable -> {
                    // Errors still reach the callback as a null list, so the caller hears that the
                    // work ended.
                    throwable.printStackTrace();
                    init(null, onProcessFinish);
                });
    }

    /**
     * The callback is optional; with a null listener the result is dropped.
     */
    private void init(List<EmojiEntity> emojiEntities, OnProcessFinish onProcessFinish) {
        if (onProcessFinish != null) {
            onProcessFinish.onProcessFinish(emojiEntities);
        }
    }

    /**
     * Unzips the archive stored in the emoji directory under dirName into the MD5-named folder
     * when that folder is missing and returns the unzip result; if the folder already exists, it
     * returns the passed-in flag.
     */
    private boolean processFile(boolean isSuccess, String dirName, String deskDir) {
        String fileName = SystemUtils.getMD5(dirName);
        assert fileName != null;
        File file = new File(deskDir, fileName);
        if (!file.exists() || !file.isDirectory()) {
            isSuccess = ZipHelper.getInstance().unzip4j(deskDir + fileName, FileUtils.EMOJI_DIR + File.separator + dirName);
        }
        return isSuccess;
    }

    /**
     * Reads the first top-level entry whose name contains "emoji" and builds one entity per
     * numbered PNG, paired with the APNG of the same number when there is one. Returns null when
     * isSuccess is false, nothing matches or any exception is thrown.
     */
    @Nullable
    public List<EmojiEntity> getEmojis(int facePackageId, String emoijDir, boolean isSuccess) {
        if (isSuccess) {
            try {
                File file = new File(emoijDir);
                if (file.exists() || file.isDirectory() || file.list() != null) {
                    File[] toplists = file.listFiles();
                    for (File toplist : toplists) {
                        if (toplist.getName().contains("emoji")) {
                            File[] list = toplist.listFiles();
                            List<EmojiEntity> emojiList = new ArrayList<>();

                            String name = toplist.getName();
                            if (name.contains("emoji") && toplist.isDirectory()) {
                                // Marks the image folder with a .nomedia entry so the device's
                                // media scan skips its images.
                                File nomeidia = new File(toplist.getAbsolutePath() + File.separator, ".nomedia");
                                if (!nomeidia.exists()) {
                                    nomeidia.mkdirs();
                                }
                                // File names look like "<name>_<index>.png" / "<name>_<index>.apng"
                                File[] fileArray = new File[list.length];
                                File[] fileApngArray = new File[list.length];
                                for (File emojiFile : list) {
                                    String emojiName = emojiFile.getName();
                                    if (emojiName.endsWith(".png")) {
                                        // The number after the underscore is the slot index, so it
                                        // must be below the count of entries in the folder; a
                                        // larger index throws, and the whole call returns null.
                                        int position = Integer.valueOf(emojiName.split("\\.")[0].split("_")[1]);
                                        fileArray[position] = emojiFile;
                                    } else if (emojiName.endsWith(".apng")) {
                                        int position = Integer.valueOf(emojiName.split("\\.")[0].split("_")[1]);
                                        fileApngArray[position] = emojiFile;
                                    }
                                }
                                // Slots are visited in index order, so the list is sorted by that
                                // number and empty slots are skipped. An APNG without a matching
                                // PNG is ignored. For example, smile_0.png, smile_0.apng and
                                // wave_1.png give two entries: "smile" with its animated file and
                                // "wave" without one.
                                for (int i = 0; i < fileArray.length; i++) {
                                    EmojiEntity emoji = new EmojiEntity();
                                    File pngFile = fileArray[i];
                                    if (pngFile != null) {
                                        emoji.setName(pngFile.getName().split("\\.")[0].split("_")[0]);
                                        emoji.setEmoij(pngFile.getAbsolutePath());
                                        emoji.setFacePackageId(facePackageId);
                                        emoji.setType(EmojiType.DOWN_LOAD.getCode());
                                        File apngFile = fileApngArray[i];
                                        if (apngFile != null) {
                                            emoji.setBigApng(apngFile.getAbsolutePath());
                                        }
                                        emojiList.add(emoji);
                                    }
                                }
                                return emojiList;
                            }
                        } else {
                            // Entries seen before the first matching directory are deleted, and
                            // the loop returns at that directory, so later entries are left alone.
                            FileUtils.deleteFile(toplist);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Treats a package as present when dirName under desdir is a folder with a child whose name
     * contains "emoji", and that child lists at least two entries.
     */
    public boolean isExists(String desdir, String dirName) {
        File file = new File(desdir, dirName);
        if (file.exists() && file.isDirectory()) {
            File[] toplists = file.listFiles();
            for (File toplist : toplists) {
                if (toplist != null) {
                    String name = toplist.getName();
                    if (name.contains("emoji")) {
                        File[] list = toplist.listFiles();
                        if (list != null && list.length > 1) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Receives the parsed emoji list on the main thread, or null when nothing could be read.
     */
    public interface OnProcessFinish {
        void onProcessFinish(List<EmojiEntity> emojiEntities);
    }
}
