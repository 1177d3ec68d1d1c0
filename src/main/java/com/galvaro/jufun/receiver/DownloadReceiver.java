package com.galvaro.jufun.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvaro.jufun.common.request.DownloadTask;
import com.galvaro.jufun.common.util.ToastManager;

/**
 * Registered by the album photo page while it is open: reports the end of a photo download
 * started by DownloadTask.saveImage.
 */
public class DownloadReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		if (id != -1 && id == DownloadTask.saveImageId) {
			ToastManager.showToast("图片已保存到相册");
		}
	}
}
