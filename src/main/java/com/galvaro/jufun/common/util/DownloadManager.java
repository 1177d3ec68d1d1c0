/*
 * Streams a file from a URL into a fixed file on external storage, replacing any earlier copy, and
 * moves the dialog's progress bar forward by the bytes written. It returns null without connecting
 * when external storage is not mounted.
 */
package com.galvaro.jufun.common.util;

import android.app.ProgressDialog;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update package, showing the progress in the given dialog (call off the main
 * thread).
 */
public class DownloadManager {

	public static File getFileFromServer(String path, ProgressDialog dialog) throws Exception {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
		InputStream is = null;
		FileOutputStream fos = null;
		BufferedInputStream bis = null;
		File file;
		try {
			conn.setConnectTimeout(5000);
			// The bar's maximum is the server's content length, which is -1 when the server does
			// not send it.
			dialog.setMax(conn.getContentLength());
			is = conn.getInputStream();
			file = new File(Environment.getExternalStorageDirectory(), "jufun_update.apk");
			fos = new FileOutputStream(file);
			bis = new BufferedInputStream(is);
			byte[] buffer = new byte[1024];
			int len;
			int total = 0;
			while ((len = bis.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
				total += len;
				dialog.setProgress(total);
			}
		} finally {
			// The streams and the connection are closed even on failure, and exceptions still
			// reach the caller.
			if (fos != null) {
				fos.close();
			}
			if (bis != null) {
				bis.close();
			}
			if (is != null) {
				is.close();
			}
			conn.disconnect();
		}
		return file;
	}
}
