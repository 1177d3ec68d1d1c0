/*
 * Binds each searched user to a row showing avatar and nickname. The part of the nickname that
 * matches the current keyword is colored red, ignoring case. The keyword is set from outside
 * through setUserFlag, and rows are recycled through a ViewHolder kept in the view tag.
 */
package com.galvaro.jufun.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.UIHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SearchUserListAdapter extends BaseListAdapter<AppUserInfo> {

	/**
	 * Null until setUserFlag is called, and while null no highlighting is done.
	 */
	private String keyword;

	public SearchUserListAdapter(Context context) {
		super(context);
	}

	public void setUserFlag(String searchStr) {
		this.keyword = searchStr;
	}

	@Override
	protected View bindView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;

		if (convertView == null) {
			// A new row is inflated only when there is no recycled view, and its child views are
			// looked up once and stored in the tag.
			convertView = mInflater.inflate(R.layout.search_user_item, null);
			viewHolder = new ViewHolder();

			viewHolder.mUseCountTip = (LinearLayout) convertView
					.findViewById(R.id.use_layout_count_tip);
			viewHolder.mTvUserCount = (TextView) convertView
					.findViewById(R.id.tv_use_count);

			viewHolder.mTvUserNickname = (TextView) convertView
					.findViewById(R.id.tv_user_nickname);

			viewHolder.mUserAvatar = (ImageView) convertView
					.findViewById(R.id.user_avatar);
			viewHolder.mll_user = (LinearLayout) convertView
					.findViewById(R.id.mll_user);
			convertView.setTag(viewHolder);
			TypefaceHelper.typeface(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		AppUserInfo user = getItem(position);

		// Forced visible on every bind, because a recycled view may have been hidden elsewhere.
		viewHolder.mll_user.setVisibility(View.VISIBLE);

		// 用户头像
		String avatar = user.getFaceUrl();
		// An empty avatar URL gets the default head picture set directly, so a recycled row never
		// keeps another user's image.
		if (!TextUtils.isEmpty(avatar)) {
			ImageLoader.getInstance().displayImage(
					avatar,
					viewHolder.mUserAvatar,
					UIHelper.buildDisplaySimpleImageOptions(
							R.drawable.headpic_default, true));
		} else {
			viewHolder.mUserAvatar.setImageResource(R.drawable.headpic_default);
		}

		// 用户昵称
		String name = user.getNickName();
		if (TextUtils.isEmpty(name)) {
			viewHolder.mTvUserNickname.setText("- -");
		} else if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(keyword)) {
			SpannableString tSS;
			try {
				// Both strings are lowercased so the match ignores case, and the span is applied
				// to the original name. Example: name "MiKe" and keyword "ik" give index 1, so
				// characters 1 to 3 ("iK") turn red. When the keyword is absent, indexOf gives -1,
				// setSpan throws, and the catch shows the plain name.
				String NameStr = name.toLowerCase();
				String keywordStr = keyword.toLowerCase();

				int index = NameStr.indexOf(keywordStr);
				tSS = new SpannableString(name);
				tSS.setSpan(
						new ForegroundColorSpan(context.getResources().getColor(
								R.color.main_red)), index, index
								+ keyword.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewHolder.mTvUserNickname.setText(tSS);
			} catch (Exception e) {
				viewHolder.mTvUserNickname.setText(name);
			}
		} else {
			viewHolder.mTvUserNickname.setText(name);
		}

		return convertView;
	}

	private static class ViewHolder {
		LinearLayout mUseCountTip;
		TextView mTvUserCount;
		TextView mTvUserNickname;
		ImageView mUserAvatar;
		LinearLayout mll_user;
	}

}
