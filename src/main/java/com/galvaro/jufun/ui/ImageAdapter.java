/*
 * Binds each image URL in the list to one grid cell, reuses recycled cells and loads the picture
 * through Universal Image Loader.
 */
package com.galvaro.jufun.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.util.UIHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The picture grid of an evaluation or report: one cell per image URL.
 */
public class ImageAdapter extends BaseListAdapter<String> {

	public ImageAdapter(Context context) {
		super(context);
	}

	@Override
	protected View bindView(int position, View convertView, ViewGroup parent) {
		ImageView image;
		// The ImageView is kept as the row's tag, so a recycled row skips findViewById; every row
		// this adapter creates carries that tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_image, parent, false);
			image = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(image);
		} else {
			image = (ImageView) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(getItem(position), image,
				UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error, true));
		return convertView;
	}
}
