package com.galvaro.jufun.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Decodes pictures at a bounded size and saves them as JPEG files.
 */
public class PhotoUtils {

	/** Image-loader prefix for a drawable resource id. */
	public static final String PR_LOC_DRAWABLE = "drawable://";

	/** Image-loader prefix for a local file path. */
	public static final String PR_LOC_FILE = "file://";

	/** Decodes a picture file no larger than about width x height; null on failure. */
	public static Bitmap createBitmap(String path, int width, int height) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			int sample = 1;
			while (width > 0 && height > 0
					&& (options.outWidth / (sample * 2) >= width || options.outHeight / (sample * 2) >= height)) {
				sample *= 2;
			}
			options.inJustDecodeBounds = false;
			options.inSampleSize = sample;
			return BitmapFactory.decodeFile(path, options);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Saves the bitmap as a JPEG in the picture folder and returns its path; null on failure. */
	public static String savePhotoToSDCard(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		FileOutputStream out = null;
		try {
			File file = new File(FileUtils.getImageDir(), System.currentTimeMillis() + ".jpg");
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			FileUtils.close(out);
		}
	}
}
