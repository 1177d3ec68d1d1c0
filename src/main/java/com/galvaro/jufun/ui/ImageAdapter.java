package com.galvaro.jufun.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.util.UIHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The picture grid of an evaluation or report: one cell per image URL.
 */
public class ImageAdapter extends BaseAdapter {

	private final Context mContext;
	private List<String> mList;

	public ImageAdapter(Context context) {
		mContext = context;
	}

	public void setList(List<String> list) {
		mList = list;
		notifyDataSetChanged();
	}

	public List<String> getList() {
		return mList;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public String getItem(int position) {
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false);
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
