/*
 * Draws one row per waiting user for PartyNotVerifiedActivity, showing the avatar, nickname, a sex
 * icon, age text and a check icon. The chosenList given to the constructor is the activity's own
 * selection list, read on every bind to choose the checked or unchecked icon. A
 * notifyDataSetChanged after the activity changes the selection therefore redraws the marks.
 * Tapping the avatar opens that user's home page.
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
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.ui.me.HomePageActivityV2;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PartyNotVerifiedAdapter extends BaseListAdapter<AppUserInfo> {

	/**
	 * Holds the reference passed in; bindView only reads it.
	 */
	private ArrayList<AppUserInfo> chosenList = new ArrayList<AppUserInfo>();

	public PartyNotVerifiedAdapter(Context context, ArrayList<AppUserInfo> chosenList) {
		super(context);
		this.chosenList = chosenList;
	}

	private static class ViewHolder {
		ImageView mImgAvatar;
		ImageView mImgCheckFlag;
		TextView mTxtUserName;

		ImageView mImgSex;
		TextView mTxtAge;

		TextView mTxtPartyNum;
	}

	@Override
	protected View bindView(final int position, View view, ViewGroup parent) {

		try {
			ViewHolder holder;
			if (view == null) {
				holder = new ViewHolder();
				view = mInflater.inflate(R.layout.item_party_not_verified, null);

				holder.mImgAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
				holder.mTxtUserName = (TextView) view.findViewById(R.id.tv_username);
				holder.mImgCheckFlag = (ImageView) view.findViewById(R.id.btn_check_flag);

				holder.mImgSex = (ImageView) view.findViewById(R.id.sex);
				holder.mTxtAge = (TextView) view.findViewById(R.id.age);

				holder.mTxtPartyNum = (TextView) view.findViewById(R.id.party_num);

				view.setTag(holder);
				TypefaceHelper.typeface(view);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			final AppUserInfo partyUser = getItem(position);

			// Both branches set the icon, so a recycled row never keeps the mark of the user it
			// showed before.
			if (chosenList.contains(partyUser)) {
				holder.mImgCheckFlag.setBackgroundResource(R.drawable.party_user_checked);
			} else {
				holder.mImgCheckFlag.setBackgroundResource(R.drawable.party_user_not_checked);
			}

			// A non-empty face URL is loaded with headpic_default as the fallback; an empty one
			// sets headpic_default directly.
			if (!TextUtils.isEmpty(partyUser.getFaceUrl())) {

				ImageLoader.getInstance().displayImage(partyUser.getFaceUrl(), holder.mImgAvatar, getDisplayImageOptions(R.drawable.headpic_default, true));
			} else {
				holder.mImgAvatar.setImageResource(R.drawable.headpic_default);
			}

			holder.mTxtUserName.setText(partyUser.getNickName());

			// 性别
			if (partyUser.getSex() != null && partyUser.getSex() == 1) {
				holder.mImgSex.setImageResource(R.drawable.man_join_new2);
			} else {
				if (!TextUtils.isEmpty(partyUser.getAges())) {
					holder.mImgSex.setImageResource(R.drawable.male_join_new);
				} else {
					holder.mImgSex.setImageResource(R.drawable.male_join_new2);
				}
			}

			if (!TextUtils.isEmpty(partyUser.getAges())) {
				holder.mTxtAge.setText(partyUser.getAges());
			} else {
				holder.mTxtAge.setText("");
			}

			// The listener is set again on every bind, so a recycled avatar opens the current
			// row's partyUser. The cast requires the adapter's context to be a
			// PartyNotVerifiedActivity.
			holder.mImgAvatar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					HomePageActivityV2.goToThisActivity((PartyNotVerifiedActivity) context, partyUser.getId(), "userInfo");
				}

			});

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return view;
	}

}
