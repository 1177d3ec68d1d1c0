package com.galvaro.jufun.common.request;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.galvaro.jufun.common.base.JuFunApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads: the start-up (lead page) pictures into their own folder, and photos the user saves
 * through the system download manager (DownloadReceiver reports the end).
 */
public class DownloadTask {

	/** The id of the last photo download started by saveImage. */
	public static long saveImageId = -1;

	/** The folder of the downloaded lead-page pictures. */
	public static String getAdPath() {
		File dir = JuFunApplication.getInstance().getExternalFilesDir("ad");
		if (dir == null) {
			dir = new File(JuFunApplication.getInstance().getFilesDir(), "ad");
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}

	private static File getAdFile(String url) {
		return new File(getAdPath(), Uri.parse(url).getLastPathSegment());
	}

	/** Whether the picture of this URL has been downloaded already. */
	public static boolean isFileExist(String url) {
		if (TextUtils.isEmpty(url) || Uri.parse(url).getLastPathSegment() == null) {
			return false;
		}
		return getAdFile(url).exists();
	}

	/** Downloads the picture into the lead-page folder in the background. */
	public static void download(final String url) {
		if (TextUtils.isEmpty(url) || Uri.parse(url).getLastPathSegment() == null) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				File file = getAdFile(url);
				File part = new File(file.getPath() + ".part");
				InputStream in = null;
				FileOutputStream out = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(20000);
					in = conn.getInputStream();
					out = new FileOutputStream(part);
					byte[] buffer = new byte[4096];
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
					}
					out.close();
					out = null;
					part.renameTo(file);
				} catch (Exception e) {
					e.printStackTrace();
					part.delete();
				} finally {
					try {
						if (in != null) in.close();
						if (out != null) out.close();
					} catch (Exception e) {
						// ignored
					}
				}
			}
		}).start();
	}

	/** Saves a photo into the pictures folder through the system download manager. */
	public static void saveImage(String url) {
		Context context = JuFunApplication.getInstance();
		android.app.DownloadManager manager = (android.app.DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
		if (manager == null) {
			return;
		}
		Uri uri = Uri.parse(url);
		android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(uri);
		String name = uri.getLastPathSegment() == null ? System.currentTimeMillis() + ".jpg" : uri.getLastPathSegment();
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, name);
		saveImageId = manager.enqueue(request);
	}
}
