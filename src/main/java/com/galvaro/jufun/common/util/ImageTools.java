package com.galvaro.jufun.common.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.galvaro.jufun.util.ImageUtils;

import java.io.IOException;

/**
 * Bitmap helpers: scaling, rotation, blur and the compressed copy of a picture for upload.
 */
public class ImageTools {

	/** Scales the bitmap to width x height; null stays null. */
	public static Bitmap compressWithSize(Bitmap bitmap, int width, int height) {
		if (bitmap == null) {
			return null;
		}
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/** The rotation the camera stored in the picture's EXIF data: 0, 90, 180 or 270. */
	public static int readPictureDegree(String path) {
		return ImageUtils.readPictureDegree(path);
	}

	/** Turns the bitmap by 90 degrees clockwise. */
	public static Bitmap toturn(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(90);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/** A blurred copy of the bitmap (box blur of the given radius, across then down). */
	public static Bitmap stackBlur(Bitmap source, int radius) {
		if (source == null || radius < 1) {
			return source;
		}
		Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pix = new int[w * h];
		bitmap.getPixels(pix, 0, w, 0, 0, w, h);
		int[] tmp = new int[w * h];
		blurPass(pix, tmp, w, h, radius, 1, w);
		blurPass(tmp, pix, h, w, radius, w, 1);
		bitmap.setPixels(pix, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/**
	 * One box-blur pass along lines of the given length; step moves along a line, lineStep moves
	 * to the next line.
	 */
	private static void blurPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			for (int i = 0; i < length; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				int from = Math.max(0, i - radius);
				int to = Math.min(length - 1, i + radius);
				for (int k = from; k <= to; k++) {
					int c = in[base + k * step];
					a += (c >>> 24) & 0xff;
					r += (c >> 16) & 0xff;
					g += (c >> 8) & 0xff;
					b += c & 0xff;
					n++;
				}
				out[base + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
			}
		}
	}

	/**
	 * Saves a compressed copy of a picture (bounded by 1280 px, upright) and returns its path.
	 */
	public static String bitmapToPath(String path) throws IOException {
		Bitmap bitmap = PhotoUtils.createBitmap(path, 1280, 1280);
		if (bitmap == null) {
			throw new IOException("cannot decode " + path);
		}
		int degree = readPictureDegree(path);
		for (int turned = 0; turned < degree; turned += 90) {
			bitmap = toturn(bitmap);
		}
		return PhotoUtils.savePhotoToSDCard(bitmap);
	}
}
