/*
 * Hosts MultiImageSelectorFragment and keeps resultList, the chosen image paths, shown on the
 * submit button as "count/max". onCreate copies the intent extras into the fragment's arguments
 * and adds the fragment under its TAG. The fragment then reports picks through the Callback
 * methods, which edit resultList and the button. The left button opens AblumListActivity, and
 * onActivityResult hands every result to the fragment by that tag. Finishing either returns the
 * paths under EXTRA_RESULT or passes them to SubmitPhotoActivity, as chosen by returnData.
 */
package com.galvaro.jufun.ui.multi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragmentActivity;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.ui.me.SubmitPhotoActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 多选图片
 *
 */
public class MultiImageSelectorActivity extends BaseFragmentActivity implements
		MultiImageSelectorFragment.Callback {

	/** Max image size，int，default 9 */
	public static final String EXTRA_SELECT_COUNT = "max_select_count";
	
	public static final int CODE_SUBMIT_PHOTO = 0X6A;

	/** Select mode，default multi choice
	 * {@link #MODE_MULTI}, {@link #MODE_SINGLE} */
	public static final String EXTRA_SELECT_MODE = "select_count_mode";

	/** Whether show camera */
	public static final String EXTRA_SHOW_CAMERA = "show_camera";

	/** Result data set，ArrayList<String>*/
	public static final String EXTRA_RESULT = "select_result";

	/** Original data set*/
	public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";

	/**
	 * Values of EXTRA_SELECT_MODE; MODE_MULTI is used when the extra is absent.
	 */
	public static final int MODE_SINGLE = 0;
	public static final int MODE_MULTI = 1;
	
	/** 相簿中跳转过来的时候，穿过去的数据 */
	public static final String EXTRA_ABLUM_PHOTO_LIST = "ablum_photo_list";

	/**
	 * This initial list is replaced in onCreate by the intent's list, which may be null and is
	 * then swapped for an empty list.
	 */
	private ArrayList<String> resultList = new ArrayList<String>();
	private TextView mTxtSubmit,mTxtPreview;
	private ImageView mImgTakePicture;
	/**
	 * The maximum shown after the slash in the button label; it defaults to 9 when the extra is
	 * absent.
	 */
	private int mDefaultCount;
	
	/** 选择图片后返回的方式 */
	private int returnData;
	/** 页面传递过来的相簿照片集 */
	private ArrayList<Image> ablumPhotoList = new ArrayList<Image>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multi_image);
		// 获取照片的最大数量
		Intent intent = getIntent();
		mDefaultCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
		int mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
		resultList = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
		// Only the first goToThisActivityForResult overload writes "intent_extra_tag". The second
		// leaves returnData at 0, so finishSelect then opens SubmitPhotoActivity.
		returnData = intent.getIntExtra("intent_extra_tag", 0);
		Bundle bundle = new Bundle();
		bundle.putInt(EXTRA_SELECT_COUNT, mDefaultCount);
		bundle.putInt(EXTRA_SELECT_MODE, mode);
		bundle.putBoolean(EXTRA_SHOW_CAMERA, false);
		// Placed in the arguments before the null check below, so the fragment may receive null
		// here.
		bundle.putStringArrayList(EXTRA_DEFAULT_SELECTED_LIST, resultList);
		if (resultList == null) {
			resultList = new ArrayList<String>();
		}
		
		String path = intent.getStringExtra("path");
		// Null when no album list was passed, and then it is left out of the arguments.
		ablumPhotoList = (ArrayList<Image>) intent.getSerializableExtra(EXTRA_ABLUM_PHOTO_LIST);
		if(ablumPhotoList != null) {
			bundle.putSerializable(EXTRA_ABLUM_PHOTO_LIST, ablumPhotoList);
		}
		bundle.putString("path", path);
		
		// The tag used here is how onActivityResult finds the fragment again.
		final MultiImageSelectorFragment fragment = (MultiImageSelectorFragment) Fragment
				.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle);
		getSupportFragmentManager().beginTransaction()
				.add(R.id.content, fragment, MultiImageSelectorFragment.TAG)
				.commit();
		// 进入相簿
		findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 打开相簿
				AblumListActivity.gotoThisActivityForResult(mActivity, 0x0D);
			}
		});
		// 取消
		findViewById(R.id.right_button).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MultiImageSelectorActivity.this.setResult(RESULT_CANCELED);
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});
		mTxtSubmit = (TextView) findViewById(R.id.submit);
		mTxtPreview = (TextView) findViewById(R.id.priview);
		mImgTakePicture = (ImageView) findViewById(R.id.take_picture);
		// With 2 preselected paths and a maximum of 9, the button reads "2/9 确定" and is enabled.
		if (resultList != null && resultList.size() > 0) {
			mTxtSubmit.setText(resultList.size()+"/" + mDefaultCount + " 确定");
			mTxtSubmit.setEnabled(true);
		} else {
			mTxtSubmit.setText("确定");
			mTxtSubmit.setEnabled(false);
		}
		
		mTxtSubmit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (resultList != null && resultList.size() > 0) {
					finishSelect();
				}
			}
		});

		mImgTakePicture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A photo taken this way arrives in onCameraShot.
				fragment.showCameraAction();
			}
		});
	}
	
	/**
	 * 点击确定时完成选择
	 */
	public void finishSelect() {
		
		// 1 returns the paths to the caller; any other value opens SubmitPhotoActivity. Both
		// branches close this screen.
		if (returnData == 1) {
			Intent data = new Intent();
			data.putExtra(EXTRA_RESULT, resultList);
			setResult(RESULT_OK, data);
		} else {
			SubmitPhotoActivity.gotoThisActivity(mActivity, resultList);
		}
		AppManager.getAppManager().finishActivity(this);

	}

	/**
	 * 更新被选择的list
	 * @param pics
	 */
	public void updateResutList(ArrayList<String> pics) {
		if (pics.size() > 0) {
			// Copies first because pics may be resultList itself, and clearing resultList would
			// then empty pics too.
			ArrayList<String> tmp = new ArrayList<String>();
			tmp.addAll(pics);
			resultList.clear();
			resultList.addAll(tmp);
			mTxtSubmit.setText(resultList.size()+"/" + mDefaultCount + " 确定");
			mTxtSubmit.setEnabled(true);
		} else {
			// On an empty list only the label resets; the enabled state is left as it was.
			mTxtSubmit.setText("确定");
		}
	}

	@Override
	public void onSingleImageSelected(String path) {
		Intent data = new Intent();
		// Appends to any preselected paths and returns at once, so the result can hold more than
		// one path.
		resultList.add(path);
		data.putStringArrayListExtra(EXTRA_RESULT, resultList);
		setResult(RESULT_OK, data);
		AppManager.getAppManager().finishActivity(this);
	}

	@Override
	public void onImageSelected(String path) {
		// Duplicates are ignored; the maximum count is not checked here.
		if (!resultList.contains(path)) {
			resultList.add(path);
		}
		// 有图片之后，改变按钮状态
		if (resultList.size() > 0) {
			mTxtSubmit.setText(resultList.size()+"/" + mDefaultCount + " 确定");
			if (!mTxtSubmit.isEnabled()) {
				mTxtSubmit.setEnabled(true);
			}
		}
	}

	@Override
	public void onImageUnselected(String path) {
		if (resultList.contains(path)) {
			resultList.remove(path);
			mTxtSubmit.setText(resultList.size()+"/" + mDefaultCount + " 确定");
		} else {
			mTxtSubmit.setText(resultList.size()+"/" + mDefaultCount + " 确定");
		}
		// Overrides the label set above, and the button is disabled once nothing is selected.
		if (resultList.size() == 0) {
			mTxtSubmit.setText("确定");
			mTxtSubmit.setEnabled(false);
		}
	}

	@Override
	public void onCameraShot(File imageFile) {
		// A null file leaves the screen open with no result set.
		if(imageFile != null) {
			Intent data = new Intent();
			resultList.add(imageFile.getAbsolutePath());
			data.putStringArrayListExtra(EXTRA_RESULT, resultList);
			setResult(RESULT_OK, data);
			AppManager.getAppManager().finishActivity(this);
		}
	}

	//获取预览的文本控件
	public TextView getPriviewText(){
		return mTxtPreview != null ? mTxtPreview : null;
	}

	/**
	 * Lets other code read how results are returned (1 means via setResult).
	 */
	public int getGoToWay() {
		return returnData;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result, whatever its request code, to the fragment found by tag.
		getSupportFragmentManager().findFragmentByTag(MultiImageSelectorFragment.TAG).onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 开启多个照片的选择页面
	 * @param activity
	 * @param requestCode
	 * @param maxNum
	 * @param selectedMode
	 * @param selects
	 * @param returnData
	 */
	public static void goToThisActivityForResult(Activity activity, int requestCode, int maxNum, int selectedMode, ArrayList<String> selects, int returnData) {
		// Also writes the return-mode tag, so passing 1 makes finishSelect return the paths to the
		// caller.
		Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
		intent.putExtra(EXTRA_SELECT_COUNT, maxNum);
		intent.putExtra(EXTRA_SELECT_MODE, selectedMode);
		intent.putExtra("intent_extra_tag", returnData);

		if(selects != null){
			intent.putStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST, selects);
		}

		activity.startActivityForResult(intent, requestCode);
	}
	/**
	 * 开启多个照片的选择页面
	 * @param activity
	 * @param requestCode
	 * @param maxNum
	 * @param selectedMode
	 * @param selects
	 * @param ablumPhotoList
	 */
	public static void goToThisActivityForResult(Activity activity, int requestCode, int maxNum, 
			int selectedMode, ArrayList<String> selects, ArrayList<Image> ablumPhotoList) {
		Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
		intent.putExtra(EXTRA_SELECT_COUNT, maxNum);
		intent.putExtra(EXTRA_SELECT_MODE, selectedMode);
		// Wraps the album list in a Bundle as a Serializable; onCreate reads it back with
		// getSerializableExtra.
		if(ablumPhotoList != null) {
			Bundle b = new Bundle();
			b.putSerializable(EXTRA_ABLUM_PHOTO_LIST, ablumPhotoList);
			intent.putExtras(b);
		}
		
		if(selects != null){
			intent.putStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST, selects);
		}
		activity.startActivityForResult(intent, requestCode);
	}
	
}
