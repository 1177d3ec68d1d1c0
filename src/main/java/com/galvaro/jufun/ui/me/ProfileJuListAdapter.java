/*
 * Binds a list of UserPartyItemModel entries to profile_ju_list_item rows for a profile's party
 * list. getView reuses rows through a Holder kept as the row tag, then fills the name, date,
 * "#title#intro" text, lock icon, cover and avatar for the item at that position. Tapping the
 * avatar opens the owner's home page. When isme is true, an arrow is shown, and tapping it passes
 * the row index to the OnJuOptionClickListener. The adapter reads the list it was given directly,
 * so changes to that list appear after notifyDataSetChanged.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.model.UserPartyItemModel;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.UIHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProfileJuListAdapter extends BaseAdapter {

	private Activity mContext;
	private List<UserPartyItemModel> mList;
	private OnJuOptionClickListener mOnJuOptionClickListener;
	/**
	 * Controls only the option arrow's visibility and is set once in the constructor.
	 */
	private boolean isMe = false;

	public ProfileJuListAdapter(Activity context, List<UserPartyItemModel> list, OnJuOptionClickListener listener, boolean isme) {
		this.mContext = context;
		this.mList = list;
		this.mOnJuOptionClickListener = listener;
		this.isMe = isme;
	}

	@Override
	public int getCount() {
		// Requires a non-null list.
		return mList.size();
	}

	@Override
	public UserPartyItemModel getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Holder holder;
		// A new row looks up its views once and stores them in a Holder tag, and recycled rows
		// reuse that Holder. The typeface is applied only on inflation, because recycled rows keep
		// theirs.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(this.mContext).inflate(R.layout.profile_ju_list_item, parent, false);
			holder.username = (TextView) convertView.findViewById(R.id.tv_username);
			holder.date = (TextView) convertView.findViewById(R.id.tv_date);
			holder.text = (TextView) convertView.findViewById(R.id.tv_text);
			holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_useravatar);
			holder.icArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
			holder.ivShowFlag = (ImageView) convertView.findViewById(R.id.iv_show_flag);
			convertView.setTag(holder);
			TypefaceHelper.typeface(convertView);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Every field is set on both branches, because a recycled row still carries the previous
		// item's state.
		if (isMe) {
			holder.icArrow.setVisibility(View.VISIBLE);
		} else {
			holder.icArrow.setVisibility(View.GONE);
		}

		final UserPartyItemModel juinfo = getItem(position);

		final int userId = juinfo.getAppUserInfoId();
		// 사용자 이름 설정
		String username = juinfo.getNickName();
		// A null or empty nickname clears the text view.
		if (null != username && !username.equals("")) {
			holder.username.setText(username);
		} else {
			holder.username.setText("");
		}

		int isShow = juinfo.getIsShow();
		// Captured for the arrow listener. The listener is replaced on every bind, so it always
		// reports the current position.
		final int index = position;

		// 设置时间，不是今年时显示年份
		String date = juinfo.getBeginTime();
		if (!TextUtils.isEmpty(date)) {
			// Compares the year of the begin time with the current year. The same year uses
			// getTime, and any other year uses getTimeForYear.
			if (DateUtils.isSameYear(DateUtils.toDate(date), DateUtils.toDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")))) {
				holder.date.setText(DateUtils.getTime(date));
			} else {
				holder.date.setText(DateUtils.getTimeForYear(date));
			}
		} else {
			holder.date.setText("");
		}

		// isShow 0 shows the locked icon, and any other value shows the unlocked one.
		if (isShow == 0) {
			holder.ivShowFlag.setImageResource(R.drawable.ic_locked);

		} else {
			holder.ivShowFlag.setImageResource(R.drawable.ic_unlocked);
		}
		// 内容格式：#标题#简介

		String title = juinfo.getName();
		String text = juinfo.getIntro();

		text = (null == text) ? "" : text;

		// A null intro becomes empty, so the name "Picnic" with a null intro shows "#Picnic#".
		holder.text.setText("#" + title + "#" + text);

		// 프로필 이미지 이벤트
		holder.avatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HomePageActivityV2.goToThisActivity(mContext, userId, "userInfo");
			}
		});
		// 设置图片封面
		if (!TextUtils.isEmpty(juinfo.getCoverUrl())) {

			String coverUrl = "";

			// Cover URLs that isQiNiuImageUrl accepts are used as they are. Others get the suffix
			// that getQINiuImageUrl builds from 0, 360 and 240.
			if (QiNiuImageUrlDef.isQiNiuImageUrl(juinfo.getCoverUrl()))
				coverUrl = juinfo.getCoverUrl();
			else {
				coverUrl = juinfo.getCoverUrl() + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(360.0).intValue(), new Double(240.0).intValue());
			}
			AppLog.i("home page cover url= " + coverUrl);
			ImageLoader.getInstance().displayImage(coverUrl, holder.cover, UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error, true));
		} else {
			// Cancelling the pending load keeps a recycled row from later showing the previous
			// item's cover.
			ImageLoader.getInstance().cancelDisplayTask(holder.cover);
			holder.cover.setImageDrawable(null);
		}

		// 设置用户头像
		String avatarUrl = juinfo.getFaceUrl();
		if (null != avatarUrl && !avatarUrl.equals("")) {
			ImageLoader.getInstance().displayImage(avatarUrl, holder.avatar, UIHelper.buildDisplayImageOptions(R.drawable.default_193, true));

		} else {
			// Cancels any pending avatar load, so the default image is not replaced by the
			// previous item's face.
			ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
			holder.avatar.setImageResource(R.drawable.default_193);
		}
		holder.icArrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mOnJuOptionClickListener != null) {
					mOnJuOptionClickListener.openOption(index);
				}
			}
		});

		return convertView;
	}

	public List<UserPartyItemModel> getList() {
		return this.mList != null ? this.mList : null;
	}

	private static class Holder {
		public TextView username;
		public TextView date;
		public TextView text;
		public ImageView cover;
		public ImageView avatar;
		public ImageView icArrow;
		public ImageView ivShowFlag;
	}

	/**
	 * Implemented by the host, which receives the row index passed from the arrow tap.
	 */
	public interface OnJuOptionClickListener {
		public void openOption(int index);
	}
}
