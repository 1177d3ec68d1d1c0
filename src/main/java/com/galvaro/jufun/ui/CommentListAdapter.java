/*
 * Fills reusable list rows with one comment each: avatar, nickname, a timestamp formatted by year,
 * an optional reply target, and the trimmed text. A holder of child views is built once per
 * inflated row and kept in the view tag, so recycled rows skip the lookups. Every shown field is
 * set on each call, with default values for missing data, so a recycled row does not keep text or
 * images from its earlier item.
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
import com.galvaro.jufun.common.model.AppPartyComment;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.DateUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CommentListAdapter extends BaseListAdapter<AppPartyComment> {

	public CommentListAdapter(Context context) {
		super(context);
	}

	@Override
	protected View bindView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the root's layout params from the XML are not
			// applied to the row.
			convertView = mInflater.inflate(R.layout.item_comment, null);
			holder.mImgAvatar = (ImageView) convertView
					.findViewById(R.id.avatar);
			holder.mTextUsername = (TextView) convertView
					.findViewById(R.id.username);
			holder.mTextTimestamp = (TextView) convertView
					.findViewById(R.id.timestamp);
			holder.mTextContent = (TextView) convertView
					.findViewById(R.id.content);
			holder.mTxtReplay = (TextView) convertView
					.findViewById(R.id.replay_txt);
			holder.mTxtTargetUserName = (TextView) convertView
					.findViewById(R.id.target_username);
			convertView.setTag(holder);
			// The font is applied only when a row is first inflated, because a recycled row
			// already has it.
			TypefaceHelper.typeface(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AppPartyComment comment = getItem(position);
		// An empty face URL sets the default drawable directly, so a recycled row never keeps the
		// previous user's avatar.
		if (!TextUtils.isEmpty(comment.getAppUserInfo().getFaceUrl())) {
			ImageLoader.getInstance().displayImage(
					comment.getAppUserInfo().getFaceUrl(), holder.mImgAvatar,
					getSimpleDisplayImageOptions(R.drawable.headpic_default,
							true));
		} else {
			holder.mImgAvatar.setImageResource(R.drawable.headpic_default);
		}
		if (!TextUtils.isEmpty(comment.getAppUserInfo().getNickName())) {
			holder.mTextUsername.setText(comment.getAppUserInfo()
					.getNickName());
		} else {
			holder.mTextUsername.setText("");
		}
		if (!TextUtils.isEmpty(comment.getCreatTime())) {
              // The current time is formatted and then parsed back so both dates come from
              // DateUtils.toDate; a comment from this year uses getTime, and an older one uses
              // getTimeForYear.
              if(DateUtils.isSameYear(DateUtils.toDate(comment.getCreatTime()), DateUtils.toDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")))){
            	  holder.mTextTimestamp
				       .setText(DateUtils.getTime(comment.getCreatTime()));
              }else{
            	  holder.mTextTimestamp
			       .setText(DateUtils.getTimeForYear(comment.getCreatTime()));
              }
		} else {
			holder.mTextTimestamp.setText("");
		}
		// The reply label and target name show only when the target id is positive, the target
		// user is present and the nickname is non-empty; otherwise both are hidden.
		if (comment.getAppUserInfoBId()>0 && comment.getAppUserInfoB() != null && !TextUtils.isEmpty(comment.getAppUserInfoB().getNickName())) {
			holder.mTxtReplay.setVisibility(View.VISIBLE);
			holder.mTxtTargetUserName.setVisibility(View.VISIBLE);
			holder.mTxtTargetUserName.setText(comment.getAppUserInfoB().getNickName() + ":");
			holder.mTextContent.setText(comment.getContent().trim());
		} else {
			holder.mTxtTargetUserName.setVisibility(View.GONE);
			holder.mTxtReplay.setVisibility(View.GONE);
			holder.mTextContent.setText(comment.getContent().trim());
		}
		return convertView;
	}

	/**
	 * Caches the six child views of one row so findViewById runs only once per inflated row.
	 */
	private static class ViewHolder {
		ImageView mImgAvatar;
		TextView mTextUsername;
		TextView mTextTimestamp;
		TextView mTextContent;
		TextView mTxtReplay;
		TextView mTxtTargetUserName;
	}

}
