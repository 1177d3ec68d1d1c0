/*
 * Binds each approved participant to a row with avatar, name, join time, sex icon, age and an
 * organizer badge on the first row, and lets the party creator remove other participants. The
 * adapter must be created with a PartyJoinedActivity as its context: it reads isJuOwner and
 * getApproveList from it and calls setBackRefresh after a successful removal. A creator's tap on
 * someone else's row flips that user's joinFlag, which bindView turns into a visible reject panel
 * and a down arrow; tapping the panel posts the user's order id and, on a success code, drops the
 * user from the approve list and redraws.
 */
package com.galvaro.jufun.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.ui.me.HomePageActivityV2;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.http.Header;
import org.json.JSONObject;

public class PartyJoinedAdapter extends BaseListAdapter<AppUserInfo> {

	public PartyJoinedAdapter(Context context) {
		super(context);
	}

	@Override
	protected View bindView(final int position, View convertView, final ViewGroup parent) {
		try {
			ViewHolder viewHolder = null;
			if (convertView == null) {

				viewHolder = new ViewHolder();

				convertView = mInflater.inflate(R.layout.item_party_joined, null);
				viewHolder.mImgAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
				viewHolder.mIvArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
				viewHolder.mTxtTime = (TextView) convertView.findViewById(R.id.tv_time);
				viewHolder.mTxtUserName = (TextView) convertView.findViewById(R.id.tv_username);
				viewHolder.mItemReject = (RelativeLayout) convertView.findViewById(R.id.item_reject);
				viewHolder.mBtnReject = (Button) convertView.findViewById(R.id.btn_reject);
				viewHolder.mImgOrganizer = (ImageView) convertView.findViewById(R.id.organizer);

				viewHolder.mImgSex = (ImageView) convertView.findViewById(R.id.sex);
				viewHolder.mTxtAge = (TextView) convertView.findViewById(R.id.age);
				viewHolder.mTxtPartyNum = (TextView) convertView.findViewById(R.id.party_num);

				convertView.setTag(viewHolder);
				TypefaceHelper.typeface(convertView);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			final AppUserInfo partyUser = getItem(position);

			// Only the first row gets the organizer badge; the rule depends on position, not on
			// the user data.
			if (position == 0) {
				viewHolder.mImgOrganizer.setVisibility(View.VISIBLE);
			} else {
				viewHolder.mImgOrganizer.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(partyUser.getFaceUrl())) {
				ImageLoader.getInstance().displayImage(partyUser.getFaceUrl(), viewHolder.mImgAvatar,
						getDisplayImageOptions(R.drawable.headpic_default, true));
			} else {
				viewHolder.mImgAvatar.setImageResource(R.drawable.headpic_default);
			}

			viewHolder.mTxtUserName.setText(partyUser.getNickName());
			viewHolder.mTxtTime.setText(partyUser.getCreateTime());

			//删除用户
			viewHolder.mItemReject.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int uid = partyUser.getId();
					int myuid = UserPreferences.getInstance(context).getUserId();
					if (uid != myuid) {
						doPartyRegisterCheckRequest(partyUser.getAppPartyOrderId(), position);  //剔除活动
					}
				}
			});

			// set the info
			if (partyUser.getSex() != null && partyUser.getSex() == 1) {
				// The sex icon is set on every bind so a recycled row never keeps its
				// previous icon.
				viewHolder.mImgSex.setImageResource(R.drawable.man_join_new2);
			} else if (!TextUtils.isEmpty(partyUser.getAges())) {
				// A sex other than 1, including null, picks between two icons depending on whether
				// an age string is present.
				viewHolder.mImgSex.setImageResource(R.drawable.male_join_new);
			} else {
				viewHolder.mImgSex.setImageResource(R.drawable.male_join_new2);
			}

			// An empty age is written as an empty string so a recycled row does not keep the
			// previous user's age.
			if (!TextUtils.isEmpty(partyUser.getAges())) {
				viewHolder.mTxtAge.setText(partyUser.getAges());
			} else {
				viewHolder.mTxtAge.setText("");
			}

			// joinFlag lives on the user object, so an open or closed reject panel survives
			// scrolling and view recycling.
			if (partyUser.isJoinFlag()) {
				viewHolder.mItemReject.setVisibility(View.VISIBLE);
				viewHolder.mIvArrow.setBackgroundResource(R.drawable.common_arrow_down);
			} else {
				viewHolder.mItemReject.setVisibility(View.GONE);
				viewHolder.mIvArrow.setBackgroundResource(R.drawable.common_arrow_right);
			}

			// Captured for the listener below; the arrow it sets there matches what the next bind,
			// triggered by notifyDataSetChanged, derives from joinFlag.
			final ImageView tIvArrow = viewHolder.mIvArrow;
			final RelativeLayout tItemReject = viewHolder.mItemReject;
			// 发起者点击展开或收起删除项，其他用户进入个人主页
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// If the context is not a PartyJoinedActivity this cast throws, and the
						// exception is only logged, so the tap has no effect.
						if (((PartyJoinedActivity) context).isJuOwner()) {
							int uid = partyUser.getId();
							int myuid = UserPreferences.getInstance(context).getUserId();
							if (uid != myuid) {
								// The panel's current visibility decides the toggle: hidden opens
								// it by setting joinFlag true, visible closes it by setting it
								// false.
								if (tItemReject.getVisibility() != View.VISIBLE) {
									partyUser.setJoinFlag(true);
									notifyDataSetChanged();
									tIvArrow.setBackgroundResource(R.drawable.common_arrow_down);
								} else {
									partyUser.setJoinFlag(false);
									notifyDataSetChanged();
									tIvArrow.setBackgroundResource(R.drawable.common_arrow_right);
								}
							}
						} else {
							// Non-creators open the tapped user's home page; creators reach it
							// only through the avatar.
							HomePageActivityV2.goToThisActivity((PartyJoinedActivity) context,
									partyUser.getId(), "userInfo");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			// 进入用户个人信息界面
			viewHolder.mImgAvatar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The avatar opens the home page for every viewer, including the creator and
					// on the user's own row.
					HomePageActivityV2.goToThisActivity((PartyJoinedActivity) context, partyUser.getId(),
							"userInfo");
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	/**
	 * Cached once per inflated row and stored as the row's tag, so a recycled row skips the
	 * findViewById lookups.
	 */
	private static class ViewHolder {
		ImageView mImgAvatar;
		ImageView mIvArrow;

		TextView mTxtUserName;
		TextView mTxtTime;
		ImageView mImgCheckFlag;
		RelativeLayout mItemReject;
		Button mBtnReject;
		ImageView mImgOrganizer;  //组织者

		ImageView mImgSex;
		TextView mTxtAge;
		TextView mTxtPartyNum;
	}

	/**
	 * 请求剔除活动
	 * @param orderId 订单号
	 */
	private void doPartyRegisterCheckRequest(int orderId, final int position) {
		try {
			// The entry is taken from the activity's approve list at the adapter position; an
			// out-of-range position throws here, the exception is only logged and no request is
			// sent.
			final Object target = ((PartyJoinedActivity) context).getApproveList().get(position);

			// set url params
			JSONObject jsonObject = new JSONObject();
			// The request body carries the order id as its only field, for example {"orderId":
			// 42}.
			jsonObject.put("orderId", orderId);

			// 请求剔除
			HttpHelper.doPost(Settings.generateRequestUrl("/party/out_join_user.do"), jsonObject,
					new JsonHttpResponseHandler() {
						@Override
						public void onStart() {
							super.onStart();
						}

						@Override
						public void onFailure(int statusCode, Header[] headers, String responseString,
								Throwable throwable) {
							// A failure only reaches the default handler; the list and the refresh
							// flag stay unchanged.
							super.onFailure(statusCode, headers, responseString, throwable);
						}

						@Override
						public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
							super.onSuccess(statusCode, headers, response);
							// A null body or a response code that is not a success leaves the list
							// and the refresh flag as they are.
							if (response != null) {
								try {

									String strJson = response.toString();
									AppLog.i("urlresponse", "参与活动=" + strJson);

									// 用于取得resultObject等通用参数
									BaseModel currentModel = FastJsonUtil.jsonToObject(response.toString(),
											BaseModel.class);
									// Removal uses the entry captured at tap time, so a list
									// shift before the response does not matter.
									// setBackRefresh(true) makes the activity return
									// RESULT_OK.
									if (StringUtils.isRepsonseSuccess(currentModel.getResponseCode())) {
										((PartyJoinedActivity) context).getApproveList().remove(target);
										notifyDataSetChanged();
										((PartyJoinedActivity) context).setBackRefresh(true);  //通知父界面改动了参与用户
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
