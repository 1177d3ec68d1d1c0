package com.galvaro.jufun.ui.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.model.AppUserPhoto;
import com.galvaro.jufun.common.util.UIHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The photo grid of an album. The adapter shows the caller's list itself, so the caller changes
 * the list and calls notifyDataSetChanged. An image URL may also be a "drawable://" resource
 * (the add-photo cell).
 */
public class SquarePhotoAdapter extends BaseAdapter {

	private final Context mContext;
	private final List<AppUserPhoto> mList;

	public SquarePhotoAdapter(Context context, List<AppUserPhoto> list) {
		mContext = context;
		mList = list;
	}

	public List<AppUserPhoto> getList() {
		return mList;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public AppUserPhoto getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.squre_photo_item, parent, false);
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
