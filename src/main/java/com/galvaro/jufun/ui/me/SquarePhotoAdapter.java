package com.galvaro.jufun.ui.me;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.AppUserPhoto;
import com.galvaro.jufun.common.util.UIHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The photo grid of an album. The adapter shows the caller's list itself, so the caller changes
 * the list and calls notifyDataSetChanged. An image URL may also be a "drawable://" resource
 * (the add-photo cell).
 */
public class SquarePhotoAdapter extends BaseListAdapter<AppUserPhoto> {

	public SquarePhotoAdapter(Context context, List<AppUserPhoto> list) {
		super(context);
		group = list;
	}

	@Override
	protected View bindView(int position, View convertView, ViewGroup parent) {
		ImageView image;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.squre_photo_item, parent, false);
			image = (ImageView) convertView.findViewById(R.id.iv_img);
			convertView.setTag(image);
		} else {
			image = (ImageView) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(getItem(position).getImgUrl(), image,
				UIHelper.buildDisplayImageOptions(R.drawable.default_193, true));
		return convertView;
	}
}
