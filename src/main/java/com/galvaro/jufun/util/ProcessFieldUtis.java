/*
 * Keeps a local copy of a material's sound and reports it through a callback, doing the work
 * inside a task handed to ThreadPool. The cache file name is a hash of the sound link, so a later
 * call for the same link finds the file already there and reports it without copying or
 * downloading again. A material with group id 0 and a non-zero id is copied from the raw app
 * resource with that id; any other material is downloaded from its link while progress is
 * forwarded. An I/O failure shows a short toast on the main thread.
 */
package com.galvaro.jufun.util;

import android.os.Handler;
import android.os.Looper;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.MaterialDetailResponse;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.view.toast.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ProcessFieldUtis {

    /**
     * Created on the first getInstance call; every later call returns this same object.
     */
    private static ProcessFieldUtis processFieldUtis;
    private float fps;

    public static ProcessFieldUtis getInstance() {
        if (processFieldUtis == null)
            processFieldUtis = new ProcessFieldUtis();
        return processFieldUtis;
    }

    public void processSound(MaterialDetailResponse data, OnProcessSuccess processSuccess) {
        ThreadPool.execute(() -> {
            String key = DiskImageLoader.getInstance().hashKeyForDisk(data.getSoundLink());
            String path = FileUtils.FIELD_VIDEO_DIR + File.separator;
            File localeFile = new File(path + key);
            // Cache hit: onSuccess is reported before onProcess(100), so a caller must not assume
            // progress reaches 100 before the file arrives.
            if (localeFile.exists()) {
                if (processSuccess != null) {
                    processSuccess.onSuccess(localeFile);
                    processSuccess.onProcess(100);
                }
                return;
            }
            try {
                File dirFile = new File(path);
                // The directory may not exist on first use, and both the copy and the download
                // write into it.
                if (!dirFile.exists())
                    dirFile.mkdirs();
                // This raw-resource branch reports no progress, only onSuccess once the copy is
                // done.
                if (data.getGroupId() == 0 && data.getId() != 0) {
                    InputStream inputStream = KratosApplication.getAppContext().getResources().openRawResource(data
                            .getId());
                    FileUtils.copyFile(inputStream, path + key);
                    if (processSuccess != null) {
                        processSuccess.onSuccess(new File(path + key));
                    }
                } else {
                    // The progress lambda forwards each value from the download; onSuccess then
                    // gets a File built from the returned path.
                    String filePath = DataClient.downloadFile(data.getSoundLink(), path, key, progress -> {
                        if (processSuccess != null)
                            processSuccess.onProcess(progress);
                    });
                    if (processSuccess != null) {
                        processSuccess.onSuccess(new File(filePath));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Posted to the main looper because a toast has to be shown from the UI thread,
                // not from the pool task.
                new Handler(Looper.getMainLooper()).post(() -> {
                    Toast.showShortToast("暂无网络");
                });
            }
        });
    }

    public interface OnProcessSuccess {

        void onSuccess(File path);

        void onProcess(int process);
    }
}
