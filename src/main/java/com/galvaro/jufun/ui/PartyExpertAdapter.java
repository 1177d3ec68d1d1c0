/*
 * Renders rows for a list of DaRenResponse entries: each row shows a user's avatar, name and party
 * count, or, when the entry has no user, a fixed tile with a drawable and two fixed labels. Each
 * row's child views are looked up once on inflation and cached in a ViewHolder stored as the row's
 * tag, so recycled rows skip the lookups.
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
import com.galvaro.jufun.common.data.DaRenResponse;
import com.galvaro.jufun.common.util.AppLog;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PartyExpertAdapter extends BaseListAdapter<DaRenResponse> {

	public PartyExpertAdapter(Context context) {
		super(context);
	}

	@Override
	protected View bindView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_party_expert, null);
			viewHolder.mImgAvatar = (ImageView) convertView.findViewById(R.id.avatar);
			viewHolder.mTextUsername = (TextView) convertView.findViewById(R.id.username);
			viewHolder.mTextPartyNum = (TextView) convertView.findViewById(R.id.party_num);
			viewHolder.mTextCircleNum = (TextView) convertView.findViewById(R.id.circle_num);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final DaRenResponse daRenResponse = getItem(position);

		// Content is bound only when the position equals the parent's current child count; for any
		// other position the row is returned as inflated or recycled, still showing whatever it
		// showed before.
		if (parent.getChildCount() == position) {
			AppLog.i("PartyExpertAdapter", "PartyExpertAdapter position = " + position);
			// An entry without a user is drawn as the trailing tile: the avatar becomes a
			// drawable, the circle-count view carries the link label and the username view is
			// hidden.
			if (daRenResponse.getUser() == null) {
				viewHolder.mImgAvatar.setImageResource(R.drawable.part_expert_more);
				viewHolder.mTextCircleNum.setText("查看更多");
				viewHolder.mTextPartyNum.setText("好玩青年");
				viewHolder.mTextCircleNum.setVisibility(View.VISIBLE);
				viewHolder.mTextUsername.setVisibility(View.GONE);
			} else {
				if (!TextUtils.isEmpty(daRenResponse.getUser().getAvatar())) {
					ImageLoader.getInstance().displayImage(daRenResponse.getUser().getAvatar(), viewHolder.mImgAvatar,
							getDisplayImageOptions(R.drawable.headpic_default, true));
				} else {
					viewHolder.mImgAvatar.setImageResource(R.drawable.headpic_default);
				}
				viewHolder.mTextUsername.setText(daRenResponse.getUser().getUsername());
				viewHolder.mTextUsername.setVisibility(View.VISIBLE);
				viewHolder.mTextPartyNum.setText("参加过" + daRenResponse.getPartyNum() + "次活动");
				// The group count is written into the circle-count view but stays hidden on user
				// rows; only the tile branch makes that view visible.
				viewHolder.mTextCircleNum.setVisibility(View.GONE);
				viewHolder.mTextCircleNum.setText("加入" + daRenResponse.getGroupNum() + "兴趣圈");
			}
		}
		return convertView;
	}

	private static class ViewHolder {
		TextView mTextUsername;
		TextView mTextPartyNum;
		TextView mTextCircleNum;
		ImageView mImgAvatar;
	}
}
