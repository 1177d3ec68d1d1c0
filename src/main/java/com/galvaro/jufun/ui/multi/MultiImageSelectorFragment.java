/*
 * The fragment keeps two path lists: mImages, which backs the grid, and mSelected, the chosen
 * pictures in the order they were chosen. onCreateView reads the arguments and fills mImages from
 * an album list or from MediaStore, then builds a 3-column grid whose taps go to selectImage.
 * Every selection change is reported through Callback, which the host must implement (cast in
 * onAttach); onActivityCreated also needs the host to be a MultiImageSelectorActivity. The camera,
 * album and preview results come back through onActivityResult and replace the pictures or the
 * selection.
 */
package com.galvaro.jufun.ui.multi;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

/**
 * The picture grid of MultiImageSelectorActivity: the device's pictures, newest first, or the
 * pictures of the album chosen in AblumListActivity. A tap selects or unselects a picture (up to
 * the maximum count) or, in single mode, picks it; the activity hears of it through Callback.
 * The activity's preview text opens the selection in PreviewPicturesActivity.
 */
public class MultiImageSelectorFragment extends Fragment {

	public static final String TAG = "MultiImageSelectorFragment";

	public interface Callback {
		void onSingleImageSelected(String path);

		void onImageSelected(String path);

		void onImageUnselected(String path);

		void onCameraShot(File imageFile);
	}

	private static final int REQUEST_CAMERA = 100;
	/**
	 * The three request codes tell onActivityResult which activity answered. REQUEST_ABLUM is
	 * handled there but never started from this fragment.
	 */
	private static final int REQUEST_ABLUM = 0x0D;
	private static final int REQUEST_PREVIEW = 0x0E;

	private Callback mCallback;
	private int mMaxCount;
	private int mMode;
	/**
	 * Indexes match grid positions: the adapter and the click listener both read this list by
	 * position.
	 */
	private final ArrayList<String> mImages = new ArrayList<String>();
	private final ArrayList<String> mSelected = new ArrayList<String>();
	private ImageGridAdapter mAdapter;
	private File mTmpFile;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host that does not implement Callback fails here with a ClassCastException.
		mCallback = (Callback) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		// The arguments must be set. The defaults of 9 pictures and multi mode apply only when a
		// key is missing.
		mMaxCount = args.getInt(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 9);
		mMode = args.getInt(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
		ArrayList<String> defaults = args.getStringArrayList(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST);
		if (defaults != null) {
			mSelected.addAll(defaults);
		}
		@SuppressWarnings("unchecked")
		ArrayList<Image> ablum = (ArrayList<Image>) args.getSerializable(MultiImageSelectorActivity.EXTRA_ABLUM_PHOTO_LIST);
		if (ablum != null) {
			// An album list in the arguments replaces the MediaStore query entirely.
			setImages(ablum);
		} else {
			loadDeviceImages();
		}

		GridView grid = new GridView(getActivity());
		grid.setNumColumns(3);
		mAdapter = new ImageGridAdapter();
		grid.setAdapter(mAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectImage(mImages.get(position));
			}
		});
		return grid;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final MultiImageSelectorActivity activity = (MultiImageSelectorActivity) getActivity();
		TextView preview = activity.getPriviewText();
		if (preview != null) {
			preview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With nothing selected, the preview text does nothing.
					if (mSelected.isEmpty()) {
						return;
					}
					Intent intent = new Intent(getActivity(), PreviewPicturesActivity.class);
					// Both extras get copies, so the preview's changes reach mSelected only
					// through its result.
					intent.putStringArrayListExtra("PICS", new ArrayList<String>(mSelected));
					intent.putStringArrayListExtra("TOTALPICS", new ArrayList<String>(mSelected));
					intent.putExtra(PreviewPicturesActivity.EXTRA_SELECT_COUNT, mMaxCount);
					intent.putExtra("GOTOWAY", activity.getGoToWay());
					startActivityForResult(intent, REQUEST_PREVIEW);
				}
			});
		}
	}

	private void selectImage(String path) {
		// Single mode reports the path at once and keeps no selection.
		if (mMode == MultiImageSelectorActivity.MODE_SINGLE) {
			mCallback.onSingleImageSelected(path);
			return;
		}
		if (mSelected.contains(path)) {
			mSelected.remove(path);
			mCallback.onImageUnselected(path);
		} else {
			// The limit is checked only when adding; removing a picture is always allowed. For
			// example, with a maximum of 9 and 9 selected, tapping a tenth picture shows the toast
			// and changes nothing.
			if (mSelected.size() >= mMaxCount) {
				ToastManager.showToast("最多选择" + mMaxCount + "张图片");
				return;
			}
			mSelected.add(path);
			mCallback.onImageSelected(path);
		}
		mAdapter.notifyDataSetChanged();
	}

	/** Opens the camera; the picture taken is handed to the activity through onCameraShot. */
	public void showCameraAction() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes to the EXTRA_OUTPUT URI and returns no path, so the file is kept in
		// mTmpFile for onActivityResult.
		mTmpFile = new File(FileUtils.getImageDir(), System.currentTimeMillis() + ".jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CAMERA) {
			if (resultCode == Activity.RESULT_OK) {
				mCallback.onCameraShot(mTmpFile);
			} else if (mTmpFile != null && mTmpFile.exists()) {
				// A cancelled shot may leave an empty or partial file, which is deleted here.
				mTmpFile.delete();
			}
		} else if (requestCode == REQUEST_ABLUM && resultCode == Activity.RESULT_OK && data != null) {
			@SuppressWarnings("unchecked")
			ArrayList<Image> ablum = (ArrayList<Image>) data
					.getSerializableExtra(MultiImageSelectorActivity.EXTRA_ABLUM_PHOTO_LIST);
			if (ablum != null) {
				setImages(ablum);
				mAdapter.notifyDataSetChanged();
			}
		} else if (requestCode == REQUEST_PREVIEW && resultCode == Activity.RESULT_OK && data != null) {
			ArrayList<String> pics = data.getStringArrayListExtra("PICS");
			if (pics != null) {
				// The preview's list becomes the whole selection, including any pictures removed
				// there, and the activity's result list is brought in line with it.
				mSelected.clear();
				mSelected.addAll(pics);
				mAdapter.notifyDataSetChanged();
				MultiImageSelectorActivity activity = (MultiImageSelectorActivity) getActivity();
				activity.updateResutList(pics);
				// An isClickSure value of 1 means the user confirmed in the preview, so the
				// selection ends at once.
				if (data.getIntExtra("isClickSure", 0) == 1) {
					activity.finishSelect();
				}
			}
		}
	}

	private void setImages(ArrayList<Image> images) {
		mImages.clear();
		for (Image image : images) {
			mImages.add(image.getPath());
		}
	}

	private void loadDeviceImages() {
		mImages.clear();
		Cursor cursor = null;
		try {
			// Only the DATA column is read, newest first by DATE_ADDED. Rows with a null path are
			// skipped. On an exception, the paths read so far are kept, and the finally block
			// always closes the cursor.
			cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.ImageColumns.DATA }, null, null,
					MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
			while (cursor != null && cursor.moveToNext()) {
				String path = cursor.getString(0);
				if (path != null) {
					mImages.add(path);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	private class ImageGridAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mImages.size();
		}

		@Override
		public String getItem(int position) {
			return mImages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView image;
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_multi_image, parent, false);
				image = (ImageView) convertView.findViewById(R.id.iv_pic);
				convertView.setTag(image);
			} else {
				image = (ImageView) convertView.getTag();
			}
			String path = getItem(position);
			// Half alpha is the only visual mark of a selected picture, which is why selectImage
			// redraws the grid.
			image.setAlpha(mSelected.contains(path) ? 0.5f : 1.0f);
			ImageLoader.getInstance().displayImage("file://" + path, image,
					UIHelper.buildDisplayImageOptions(R.drawable.default_193, false));
			return convertView;
		}
	}
}
