/*
 * Binds each PartyPraise to a row showing the liker's avatar, nickname and a relative time. A
 * row's child views are looked up once, when it is inflated, and kept in a ViewHolder stored as
 * the view's tag, so recycled rows skip the lookups.
 */
package com.galvaro.jufun.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.PartyPraise;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.DateUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GoodListAdapter extends BaseListAdapter<PartyPraise> {

	public GoodListAdapter(Context context) {
		super(context);
	}

	@Override
	protected View bindView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_good, null);

			viewHolder.mImgAvatar = (ImageView) convertView
					.findViewById(R.id.avatar);
			viewHolder.mTextUsername = (TextView) convertView
					.findViewById(R.id.username);
			viewHolder.mTextTimestamp = (TextView) convertView
					.findViewById(R.id.timestamp);
			convertView.setTag(viewHolder);

			// The typeface is applied only when a row is first inflated, since a recycled row
			// keeps what it already has.
			TypefaceHelper.typeface(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		PartyPraise item = getItem(position);

		// A null or empty face URL sets the default head drawable directly; a non-empty one goes
		// through ImageLoader, with that same drawable passed in the display options.
		if (!TextUtils.isEmpty(item.getAppUserInfo().getFaceUrl())) {
			ImageLoader.getInstance().displayImage(
					item.getAppUserInfo().getFaceUrl(),
					viewHolder.mImgAvatar,
					getDisplayImageOptions(R.drawable.headpic_default, true));
		} else {
			viewHolder.mImgAvatar.setImageResource(R.drawable.headpic_default);
		}
		viewHolder.mTextUsername.setText(item.getAppUserInfo().getNickName());
		// The relative time from DateUtils.friendly_time is shown with a fixed suffix appended.
		viewHolder.mTextTimestamp.setText(DateUtils.friendly_time(item.getCreateTime()) + "点赞" );

		return convertView;
	}

	private static class ViewHolder {

		ImageView mImgAvatar;
		TextView mTextUsername;
		TextView mTextTimestamp;
	}
}
