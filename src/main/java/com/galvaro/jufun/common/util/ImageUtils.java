/*
 * Starts the camera, gallery and editor screens for results, and callers match each result by its
 * request code. Before the editor step, it copies the chosen picture into the shared temp file, so
 * the editor always works on that one path. The camera writes straight into the temp file, so its
 * picture needs no copy.
 */
package com.galvaro.jufun.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.galvaro.jufun.ui.PreviewTuTuDealPictureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture picking: camera (request 1001), gallery (request 1000) and the picture editor step
 * (request 1002). The editor step copies the picture into the temp file (FileUtils.getTempUri)
 * and shows it in PreviewTuTuDealPictureActivity, which answers with its path as "ImagePath".
 */
public class ImageUtils {

	private static final int REQUEST_CODE_GALLERY = 1000;
	private static final int REQUEST_CODE_CAMERA = 1001;
	private static final int REQUEST_CODE_CROP = 1002;

	public static void takePicture(Activity activity) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera saves the full picture to the temp file, which the editor step later reads.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getTempUri());
		activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
	}

	public static void selectPhoto(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, REQUEST_CODE_GALLERY);
	}

	public static void cropImage(Activity activity, Uri uri) {
		Intent intent = buildCropIntent(activity, uri);
		if (intent != null) {
			activity.startActivityForResult(intent, REQUEST_CODE_CROP);
		}
	}

	public static void cropImage(Fragment fragment, Uri uri) {
		Intent intent = buildCropIntent(fragment.getActivity(), uri);
		if (intent != null) {
			fragment.startActivityForResult(intent, REQUEST_CODE_CROP);
		}
	}

	/**
	 * Returns null for a null context or URI, or when the copy fails, and the callers then start
	 * nothing.
	 */
	private static Intent buildCropIntent(Context context, Uri uri) {
		if (context == null || uri == null) {
			return null;
		}
		Uri temp = FileUtils.getTempUri();
		// A camera result already sits in the temp file, so copying it onto itself is skipped. Any
		// other URI, such as a gallery content URI, is copied first.
		if (!uri.equals(temp) && !copy(context, uri, new File(temp.getPath()))) {
			return null;
		}
		Intent intent = new Intent(context, PreviewTuTuDealPictureActivity.class);
		intent.putExtra("ImagePath", temp.getPath());
		return intent;
	}

	private static boolean copy(Context context, Uri from, File to) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getContentResolver().openInputStream(from);
			// The resolver may return null for a provider with no data, and that counts as a
			// failed copy.
			if (in == null) {
				return false;
			}
			out = new FileOutputStream(to);
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			out.flush();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			FileUtils.close(in);
			FileUtils.close(out);
		}
	}
}
