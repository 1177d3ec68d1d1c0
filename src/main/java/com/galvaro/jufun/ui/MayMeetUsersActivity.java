/*
 * Shows a list of users handed in by the caller. Each row has an avatar, the nickname, age and
 * star sign, a sex icon and a chat button. gotoThisActivity puts the user list and a party id into
 * the Intent, and ensureUi reads both back and gives the list to the inner adapter, so this screen
 * makes no request to load users. Tapping a row opens that user's home page. The chat icon reports
 * a button click against the party id, then opens a chat if the user is logged in.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListActivity;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.ui.me.HomePageActivityV2;
import com.galvaro.jufun.ui.message.ChatActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MayMeetUsersActivity extends BaseListActivity<AppUserInfo> implements AdapterView.OnItemClickListener {
	/**
	 * Replaced in ensureUi by the list from the Intent, which is null when that extra is absent.
	 */
	private ArrayList<AppUserInfo> meetUserList = new ArrayList<AppUserInfo>();
	/**
	 * Party id from the Intent, 0 when the extra is missing; used only when reporting chat-button
	 * clicks.
	 */
	private int mPartyId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meet_users_list);
		ensureUi();
	}

	@Override
	protected void ensureUi() {
		super.ensureUi();
		setTitleName("可能遇见");
		setLButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});
		// Both extras use the keys written by gotoThisActivity, and the cast expects the extra to
		// have been put as an ArrayList of AppUserInfo.
		meetUserList = (ArrayList<AppUserInfo>) getIntent().getSerializableExtra("intent_extra_list");
		mPartyId = getIntent().getIntExtra("intent_extra_id", 0);

		mListAdapter = new MyAdapter(MayMeetUsersActivity.this);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(this);
		// A null or empty list never reaches the adapter, so the screen shows no rows.
		if( meetUserList!=null && meetUserList.size()>0 ) {
			mListAdapter.setList(meetUserList);
		}
		
	}

	@Override
	protected String getPageName() {
		return "可能遇见";
	}

	/**
	 * Left empty because every row comes from the Intent and nothing is requested here.
	 */
	@Override
	protected void doGetData() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The list position is shifted down by one before the adapter lookup. Any exception
			// from the lookup, from a null id or from starting the home page is caught and
			// printed.
			AppUserInfo user = mListAdapter.getItem(position-1);
			HomePageActivityV2.goToThisActivity(mActivity, user.getId().intValue(), "userInfo");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class MyAdapter extends BaseListAdapter<AppUserInfo> {

		public MyAdapter(Context context) {
			super(context);
		}

		@Override
		protected View bindView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled. A row is inflated and its child views are cached in a ViewHolder
			// tag only when convertView is null; otherwise the cached holder is reused and each
			// field below is set again for the new item.
			ViewHolder viewHolder = null;
			if (null == convertView) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_meet_users, null);
				viewHolder.mImgHead = (ImageView) convertView.findViewById(R.id.img_head);
				viewHolder.mTextName = (TextView) convertView.findViewById(R.id.tv_name);
				viewHolder.mTextStarSign = (TextView) convertView.findViewById(R.id.tv_star_sign);
				viewHolder.mImgSex = (ImageView) convertView.findViewById(R.id.iv_sex);
				viewHolder.mImgChat = (ImageView) convertView.findViewById(R.id.iv_chat);
				convertView.setTag(viewHolder);
				TypefaceHelper.typeface(convertView);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			final AppUserInfo item = getItem(position);
			// Age and star sign are joined with a space, so "25" and "Leo" give "25 Leo". With no
			// age the text starts with the space, and with neither value it stays empty.
			String ages = item.getAges();
			String starSign = item.getStarSigns();
			String tv = "";
			if(!TextUtils.isEmpty(ages)) {
				tv += ages;
			}
			if(!TextUtils.isEmpty(starSign)) {
				tv += " " + starSign;
			}
			
			// Any sex value other than 1 or 2 shows no sex icon.
			int sex = item.getSex();
			if (sex == 1) {
				viewHolder.mImgSex.setImageResource(R.drawable.ic_sex_1);
			} else if (sex == 2) {
				viewHolder.mImgSex.setImageResource(R.drawable.ic_sex_0);
			} else {
				viewHolder.mImgSex.setImageDrawable(null);
			}

			// Setting empty text explicitly clears what a recycled row showed for an earlier user.
			if(!TextUtils.isEmpty(tv)) {
				viewHolder.mTextStarSign.setText(tv);
			} else {
				viewHolder.mTextStarSign.setText("");
			}

			// A fresh listener is set on every bind so that a click refers to the item now at this
			// position, not one the recycled row showed before.
			viewHolder.mImgChat.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					//发送按钮点击 Hi 并且记录
					RequestClientApi.doButtonClickRequest(mPartyId,  "Hi", 1);
					
					// The click is reported before the login check, so it is recorded even when no
					// chat opens. ifLogin is called with null, and the chat starts only when it
					// returns true.
					if( ifLogin(null) ) {
						ChatActivity.gotoThisActivity(mActivity, item.getNickName(), String.valueOf(item.getId()), item.getFaceUrl(), 1);
					} 
				}
			});

			// A non-empty face URL that fails isQiNiuImageUrl gets parameters appended with 2 and
			// both sizes 80+2+80 = 162, while a URL that passes is used as it is. A missing URL
			// shows the default head picture.
			String faceUrl = item.getFaceUrl();
			if (!TextUtils.isEmpty(faceUrl)) {
				if (!QiNiuImageUrlDef.isQiNiuImageUrl(faceUrl)) {
					faceUrl += QiNiuImageUrlDef.getQINiuImageUrl(
							2,
							new Double((80+2+80)).intValue(),
							new Double((80+2+80)).intValue());
				}
				ImageLoader.getInstance().displayImage(faceUrl, viewHolder.mImgHead,
						UIHelper.buildDisplaySimpleImageOptions(R.drawable.headpic_default, true));
			} else {
				viewHolder.mImgHead.setImageResource(R.drawable.headpic_default);
			}

			viewHolder.mTextName.setText(item.getNickName());
			return convertView;
		}

		private class ViewHolder {
			ImageView mImgHead;
			TextView mTextName;
			TextView mTextStarSign;
			ImageView mImgSex;
			ImageView mImgChat;
		}
	}

	/**
	 * Starts the screen with the users and the party id under the extra keys ensureUi reads; the
	 * list travels as a Serializable extra.
	 */
	public static void gotoThisActivity(Activity act, ArrayList<AppUserInfo> list,int partyId) {
		Intent intent = new Intent();
		intent.setClass(act, MayMeetUsersActivity.class);
		intent.putExtra("intent_extra_list", list);
		intent.putExtra("intent_extra_id", partyId);
		act.startActivity(intent);
	}

}
