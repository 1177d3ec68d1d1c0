package com.galvaro.jufun.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.galvaro.jufun.common.base.JuFunApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

/**
 * Files of the party app: the shared temp photo, saved images and screenshots, asset text and
 * cache sizes.
 */
public class FileUtils {

	private static final String TEMP_PHOTO = "temp_photo.jpg";

	/** The folder for saved pictures (external storage when mounted, else the app cache). */
	public static File getImageDir() {
		File dir;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			dir = new File(Environment.getExternalStorageDirectory(), "jufun/images");
		} else {
			dir = new File(JuFunApplication.getInstance().getCacheDir(), "images");
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/** The temp file the camera and the picture editor write to. */
	public static Uri getTempUri() {
		File dir = JuFunApplication.getInstance().getExternalCacheDir();
		if (dir == null) {
			dir = JuFunApplication.getInstance().getCacheDir();
		}
		return Uri.fromFile(new File(dir, TEMP_PHOTO));
	}

	/** A file URI for a picture path, or null when the file does not exist. */
	public static Uri getTempUri(String path) {
		File file = new File(path);
		return file.exists() ? Uri.fromFile(file) : null;
	}

	/** Reads an asset as UTF-8 text, or returns null. */
	public static String getFileFromAssets(Context context, String fileName) {
		InputStream in = null;
		try {
			in = context.getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			close(in);
		}
	}

	/** Downloads an image into the picture folder (call off the main thread); null on failure. */
	public static File saveImg(String url) {
		InputStream in = null;
		OutputStream out = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			in = conn.getInputStream();
			File file = new File(getImageDir(), System.currentTimeMillis() + ".jpg");
			out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			out.flush();
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			close(in);
			close(out);
		}
	}

	/** Saves a bitmap into the picture folder; null on failure. */
	public static File saveImg(Bitmap bitmap) {
		return saveImgWithBitmap(bitmap);
	}

	public static File saveImgWithBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		OutputStream out = null;
		try {
			File file = new File(getImageDir(), System.currentTimeMillis() + ".jpg");
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			close(out);
		}
	}

	/** A picture of the activity's window as it is drawn now. */
	public static Bitmap captureScreen(Activity activity) {
		View view = activity.getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap cache = view.getDrawingCache();
		Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache);
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(false);
		return bitmap;
	}

	/** The total size in bytes of a folder and everything in it. */
	public static long getDirSize(File dir) {
		if (dir == null || !dir.exists()) {
			return 0;
		}
		if (!dir.isDirectory()) {
			return dir.length();
		}
		long size = 0;
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				size += getDirSize(file);
			}
		}
		return size;
	}

	/** A byte count as text, e.g. "0B", "12.5KB", "3.2MB". */
	public static String formatFileSize(long size) {
		DecimalFormat df = new DecimalFormat("#.0");
		if (size <= 0) {
			return "0B";
		} else if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return df.format(size / 1024.0) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			return df.format(size / (1024.0 * 1024)) + "MB";
		}
		return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
	}

	static void close(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Exception e) {
				// ignored
			}
		}
	}
}
