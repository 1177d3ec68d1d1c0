/*
 * Builds one view-pager page per image URL. Each page loads its image with ImageLoader. A tap
 * opens PreviewActivity with the whole URL list, the tapped position and the content URL set
 * through setContentUrl.
 */
package com.galvaro.jufun.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseViewPagerAdapter;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.UIHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ImagePagerAdapter extends BaseViewPagerAdapter<String> {

	private String mContentUrl;
	
	public ImagePagerAdapter(Context context) {
		super(context);
	}

	@Override
	public View bindView(final int position) {
		View view = View.inflate(mContext, R.layout.item_image, null);
		ImageView mImage = (ImageView) view.findViewById(R.id.image);
		
		String imageUrls = getItem(position);

		AppLog.i("party detail cover url= " + imageUrls + QiNiuImageUrlDef.getQINiuImageUrl(0, DisplayUtils.getScreenWidth(mContext), new Double(612).intValue()));
		// An empty URL leaves the page with no image and no click listener.
		if (!TextUtils.isEmpty(imageUrls)) {
			// URLs that QiNiuImageUrlDef recognises are loaded as given. Any other non-empty URL
			// has QiNiu parameters appended, built from the screen width and a height of 612.
			if (QiNiuImageUrlDef.isQiNiuImageUrl(imageUrls)) {
				ImageLoader.getInstance().displayImage(imageUrls, mImage,
						UIHelper.buildDisplayImageOptions(
								R.drawable.pic_load_error, true));
			} else {
				ImageLoader.getInstance().displayImage(
						imageUrls
								+ QiNiuImageUrlDef
										.getQINiuImageUrl(0,
												DisplayUtils
														.getScreenWidth(mContext),
												new Double(612).intValue()),
						mImage,
						UIHelper.buildDisplayImageOptions(
								R.drawable.pic_load_error, true));
			}
			mImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The list is cast to ArrayList for the launcher, so the adapter's backing
					// list has to be an ArrayList or the tap throws ClassCastException.
					if (getList() != null && !getList().isEmpty()) {
						PreviewActivity.goToThisActivity(mContext,
								(ArrayList<String>) getList(), position, mContentUrl, false);
					}
				}
			});
		}

		return view;
	}
	
	public void setContentUrl(String url) {
		mContentUrl = url;
	}
}
