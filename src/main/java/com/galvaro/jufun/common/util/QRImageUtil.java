package com.galvaro.jufun.common.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * Draws QR codes (black on white) with the ZXing encoder.
 */
public class QRImageUtil {

	private static final int DEFAULT_SIZE = 300;

	public static Bitmap createQRImage(String content) {
		return createQRImage(content, DEFAULT_SIZE, DEFAULT_SIZE);
	}

	/** The QR code of the text at width x height pixels; null for empty text or on failure. */
	public static Bitmap createQRImage(String content, int width, int height) {
		if (content == null || content.length() == 0) {
			return null;
		}
		try {
			Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		} catch (WriterException e) {
			e.printStackTrace();
			return null;
		}
	}
}
