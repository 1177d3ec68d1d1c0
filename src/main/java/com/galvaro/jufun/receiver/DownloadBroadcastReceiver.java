/*
 * When a download-complete broadcast carries the download id stored in Config, opens the package
 * installer for the cached APK file in FileUtils' APK cache directory.
 */
package com.galvaro.jufun.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.util.FileUtils;

public class DownloadBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Falls back to -1 when the extra is missing; any id other than the stored one is ignored.
        long currentId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        long downloadId = Config.getDownloadId();
        if (downloadId == currentId) {
            installApk(context);
        }
    }

    public void installApk(Context context) {
        Intent localIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the activity is started from a receiver's Context, not from
        // an Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //下载完成 执行
        String path = FileUtils.getApkCacheDir() + "qiliuwu.apk";
        localIntent.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");

        context.startActivity(localIntent);
    }

}
