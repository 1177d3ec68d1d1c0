/*
 * Binds each followed-user record to a row showing an avatar, a nickname and a follow-state icon.
 * Views are inflated once per row and cached in a holder kept in the row's tag, so recycled rows
 * skip the lookups.
 */
package com.galvaro.jufun.ui.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.UserAttentionModel;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 关注列表listview
 */
public class MyFollowListViewAdapter extends BaseListAdapter<UserAttentionModel> {

	public MyFollowListViewAdapter(Context context) {
		super(context);
	}

	/**
	 * Builds a new row only when the list has no recycled one; otherwise it reuses the cached
	 * holder. It then fills every view from the item at this position.
	 */
	@Override
	protected View bindView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_folllow, null);
			viewHolder.mImgHead = (ImageView) convertView
					.findViewById(R.id.img_head);
			viewHolder.mTextName = (TextView) convertView
					.findViewById(R.id.tvName);
			viewHolder.mImgFollow = (ImageView) convertView
					.findViewById(R.id.ivGuanzhu);

			convertView.setTag(viewHolder);
			// The typeface is applied only when the row is first inflated; recycled rows already
			// carry it.
			TypefaceHelper.typeface(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		UserAttentionModel item = getItem(position);
		// An empty or null face URL shows the default head picture directly, with no image
		// request. Otherwise the loader fetches the URL and uses the same drawable as its
		// placeholder.
		if(!TextUtils.isEmpty(item.getFaceUrl())){
			ImageLoader.getInstance().displayImage(item.getFaceUrl(),viewHolder.mImgHead, getDisplayImageOptions(R.drawable.headpic_default, true));
		}else{
			viewHolder.mImgHead.setImageResource(R.drawable.headpic_default);
		}
		viewHolder.mTextName.setText(item.getNickName());
		// A value of 1 shows the one-way follow icon and 2 shows the mutual follow icon.
		if(item.getIsDoubleAttention() == 1){//已关注
			viewHolder.mImgFollow.setImageResource(R.drawable.guanzhu);
		}else if(item.getIsDoubleAttention() == 2){//互相关注
			viewHolder.mImgFollow.setImageResource(R.drawable.huguanzhu);
		}
		return convertView;
	}

	private static class ViewHolder {
		ImageView mImgHead;
		TextView mTextName;
		ImageView mImgFollow;
	}

}
