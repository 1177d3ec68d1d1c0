/*
 * Shows a swipeable, full-screen gallery of images whose paths or URLs arrive in the launching
 * Intent, opening on a chosen index. The two static goToThisActivity launchers write the list, the
 * start index, a local-or-remote flag and, optionally, a content URL into extras; ensureUi reads
 * them back, so the keys must match exactly as spelled. ImagePagerAdapter builds one PhotoView per
 * page and loads it through ImageLoader. A FlowIndicator mirrors the selected page through the
 * page-change listener.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.FlowIndicator;
import com.galvaro.jufun.common.view.photoview.PhotoView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
public class PreviewActivity extends BaseActivity {

	private ViewPager mViewPager;
	private FlowIndicator mIndicator;
	/**
	 * Page to open first; it defaults to 0 when the extra is absent.
	 */
	private int mPosition;
	private ArrayList<String> mImageUrls;
	private ImagePagerAdapter mImagePagerAdapter;
	/**
	 * True means the entries are local file paths. It defaults to true when the caller leaves the
	 * extra out.
	 */
	private boolean isNativeImage;
	/**
	 * Only the five-argument launcher writes this extra, so it is null after the four-argument
	 * one.
	 */
	private String mContentUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview);
		ensureUi();
	}

	private void ensureUi() {
		setTitleName("图片预览");
		setLButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});

		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		mIndicator = (FlowIndicator) findViewById(R.id.indicator);

		// The list is not null-checked: the size() calls below require the caller to have put this
		// extra.
		mImageUrls = getIntent().getStringArrayListExtra("intnet_extra_imageurls");
		mPosition = getIntent().getIntExtra("intent_extra_position", 0);
		isNativeImage = getIntent().getBooleanExtra("intent_extra_tag", true);
		mContentUrl = getIntent().getStringExtra("intnet_extra_content_url");

		mImagePagerAdapter = new ImagePagerAdapter(mImageUrls, isNativeImage);
		// The indicator count must equal the adapter's page count, so that dot index and page
		// index line up.
		mIndicator.setCount(mImageUrls.size());
		mViewPager.setAdapter(mImagePagerAdapter);
		// This runs after setAdapter so the pager has pages to move to. For example, with three
		// URLs and position 2, it opens on the last image.
		mViewPager.setCurrentItem(mPosition);
		// The listener is registered only after setCurrentItem, so the initial selection is pushed
		// to the indicator by hand here.
		mIndicator.setSeletion(mPosition);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				mIndicator.setSeletion(position);
				if ((position == mImageUrls.size() - 1) && (!TextUtils.isEmpty(mContentUrl))) {
				}
			}

			@Override
			public void onPageScrolled(int position, float perOffset, int offset) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	private class ImagePagerAdapter extends PagerAdapter {
		private List<String> imageUrls;
		private boolean isNativeImage;

		/**
		 * The adapter holds the same list instance the activity read from the Intent, not a copy.
		 */
		public ImagePagerAdapter(List<String> imageUrls, boolean isNativeImage) {
			this.imageUrls = imageUrls;
			this.isNativeImage = isNativeImage;
		}

		@Override
		public int getCount() {
			return imageUrls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is the PhotoView itself, as returned by instantiateItem.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup vg, int position) {
			// A fresh view is built each time the pager needs a page; destroyItem removes it from
			// the container when the pager drops it.
			PhotoView mPhotoView = new PhotoView(mActivity);
			mPhotoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			if (isNativeImage)
				ImageLoader.getInstance().displayImage("file:///" + imageUrls.get(position), mPhotoView,
						UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error, false));
			else
				ImageLoader.getInstance().displayImage(imageUrls.get(position), mPhotoView,
						UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error, true));
			vg.addView(mPhotoView);
			return mPhotoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * 跳转到当前activity
	 *
	 * @param context
	 * @param imageUrlList
	 * @param position
	 * @param isNativeImage
	 */
	public static void goToThisActivity(Context context, ArrayList<String> imageUrlList,
			int position, boolean isNativeImage) {
		Intent intent = new Intent();
		// Starting an activity from a non-Activity context such as a Service or Application needs
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putStringArrayListExtra("intnet_extra_imageurls", imageUrlList);
		intent.putExtra("intent_extra_tag", isNativeImage);
		intent.putExtra("intent_extra_position", position);
		intent.setClass(context, PreviewActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 跳转到当前activity，并传入详情url
	 *
	 * @param context
	 * @param imageUrlList
	 * @param position
	 * @param contentUrl
	 * @param isNativeImage
	 */
	public static void goToThisActivity(Context context, ArrayList<String> imageUrlList,
                                        int position, String contentUrl, boolean isNativeImage) {
		// This is the same as the four-argument launcher, but it also stores the content URL that
		// ensureUi reads into mContentUrl.
		Intent intent = new Intent();
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putStringArrayListExtra("intnet_extra_imageurls", imageUrlList);
		intent.putExtra("intnet_extra_content_url", contentUrl);
		intent.putExtra("intent_extra_tag", isNativeImage);
		intent.putExtra("intent_extra_position", position);
		intent.setClass(context, PreviewActivity.class);
		context.startActivity(intent);
	}
}
