/*
 * Binds chosen-article comments into rows that show an avatar, a nickname, a timestamp and the
 * content, with a reply label and the target's nickname when the comment answers another user.
 * bindView reuses a row's ViewHolder, clears its fields, then fills them from the item.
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
import com.galvaro.jufun.common.model.ChosenArticlesCommentModel;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.DateUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ChosenCommentListAdapter extends
		BaseListAdapter<ChosenArticlesCommentModel> {
	public ChosenCommentListAdapter(Context context) {
		super(context);
	}

	@Override
	protected View bindView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_comment, null);
			viewHolder.mImgAvatar = (ImageView) convertView
					.findViewById(R.id.avatar);
			viewHolder.mTextUsername = (TextView) convertView
					.findViewById(R.id.username);
			viewHolder.mTextTimestamp = (TextView) convertView
					.findViewById(R.id.timestamp);
			viewHolder.mTextContent = (TextView) convertView
					.findViewById(R.id.content);
			viewHolder.mTxtReplay = (TextView) convertView
					.findViewById(R.id.replay_txt);
			viewHolder.mTxtTargetUserName = (TextView) convertView
					.findViewById(R.id.target_username);
			convertView.setTag(viewHolder);
			// Fonts are applied once, when the row is inflated; reused rows keep them.
			TypefaceHelper.typeface(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final ChosenArticlesCommentModel item = getItem(position);
		// Fields are reset before binding so a reused row shows no text or reply label from its
		// previous comment if binding stops early.
		viewHolder.mTextUsername.setText("");
		viewHolder.mTextTimestamp.setText("");
		viewHolder.mTextContent.setText("");
		viewHolder.mTxtReplay.setVisibility(View.GONE);
		viewHolder.mTxtTargetUserName.setVisibility(View.GONE);
		try {
			// Without a face URL the default head picture is set directly, which replaces any
			// avatar left from the reused row.
			if (!TextUtils.isEmpty(item.getUserComment().getFaceUrl())) {
				ImageLoader.getInstance().displayImage(
						item.getUserComment().getFaceUrl(),
						viewHolder.mImgAvatar,
						getDisplayImageOptions(R.drawable.headpic_default,
								true));
			} else
				viewHolder.mImgAvatar.setImageResource(R.drawable.headpic_default);
			if (!TextUtils.isEmpty(item.getUserComment().getNickName())) {
				viewHolder.mTextUsername
						.setText(item.getUserComment().getNickName());
			}
			if (!TextUtils.isEmpty(item.getCreatTime())) {
				// Times from the current year are formatted by DateUtils.getTime; older times by
				// getTimeForYear.
				if (DateUtils.isSameYear(DateUtils.toDate(item.getCreatTime()),
						DateUtils.toDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")))) {
					viewHolder.mTextTimestamp.setText(DateUtils.getTime(item
							.getCreatTime()));
				} else {
					viewHolder.mTextTimestamp.setText(DateUtils
							.getTimeForYear(item.getCreatTime()));
				}
			}

			// The reply form needs both a positive getAppUserInfoIdB and a non-empty target
			// nickname. For example, target "abc" shows "abc:" before the content. Otherwise the
			// labels stay hidden and only the content shows; it is trimmed in both cases.
			if (item.getAppUserInfoIdB() > 0
					&& !TextUtils.isEmpty(item.getBeUserComment().getNickName())) {
				viewHolder.mTxtReplay.setVisibility(View.VISIBLE);
				viewHolder.mTxtTargetUserName.setVisibility(View.VISIBLE);
				viewHolder.mTxtTargetUserName.setText(item.getBeUserComment().getNickName() + ":");
				viewHolder.mTextContent.setText(item.getContent().trim());
			} else {
				viewHolder.mTxtTargetUserName.setVisibility(View.GONE);
				viewHolder.mTxtReplay.setVisibility(View.GONE);
				viewHolder.mTextContent.setText(item.getContent().trim());
			}

		} catch (Exception e) {
			// Any exception while filling the row is printed, and the row is returned with
			// whatever was set so far.
			e.printStackTrace();
		}
		return convertView;
	}

	private static class ViewHolder {
		ImageView mImgAvatar;
		TextView mTextUsername;
		TextView mTextTimestamp;
		TextView mTextContent;
		TextView mTxtReplay;
		TextView mTxtTargetUserName;
	}
}
