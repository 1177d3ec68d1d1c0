/*
 * Shows the approved participants of the party held in DataManager.mPartyInfo and, when the
 * current user created a user-organised party, adds a right button with the pending count that
 * opens the pending-approval screen. All data is read once in ensureUi; doGetData fetches nothing.
 * PartyJoinedAdapter reads the lists and the owner flag back through the getters and calls
 * setBackRefresh after removing someone, after which both the left button and the back key finish
 * with RESULT_OK instead of RESULT_CANCELED.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListActivity;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.data.DataManager;
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.model.EnumPartyType;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ToastManager;

import java.util.ArrayList;

/**
 * 参与用户列表
 *
 * 列表项视图
 * item_party_joined.xml
 */

public class PartyJoinedActivity extends BaseListActivity<AppUserInfo> {

	/**
	 * Approved users, replaced in ensureUi by the shared party info's list; the adapter removes
	 * entries from this list through getApproveList.
	 */
	private ArrayList<AppUserInfo> approveList = new ArrayList<AppUserInfo>();
	private ArrayList<AppUserInfo> waitList = new ArrayList<AppUserInfo>();
	private boolean bBackRefresh = false; //退出时 参与用户是否有改动 判断是否刷新数据
	/**
	 * End state copied from the party info; the value 2 makes the pending button show an ended
	 * toast instead of opening the pending screen.
	 */
	private int isEnd = 0;
	/**
	 * True only when the party type is the user-party key, a creator is present and the creator id
	 * equals the stored user id.
	 */
	private boolean bJuOwner = false;
	private int isOnlinePay = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_party_joined);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	public int getIsOnlinePay() {
		return isOnlinePay;
	}

	public void setIsOnlinePay(int isOnlinePay) {
		this.isOnlinePay = isOnlinePay;
	}

	public ArrayList<AppUserInfo> getApproveList() {
		return approveList;
	}

	public ArrayList<AppUserInfo> getWaitList() {
		return waitList;
	}

	public boolean isJuOwner() {
		return bJuOwner;
	}

	public void setBackRefresh(boolean bBackRefresh) {
		this.bBackRefresh = bBackRefresh;
	}

	@Override
	protected void ensureUi() {
		setFragmentCached(true);

		super.ensureUi();

		try {
			// The casts need the party info to return ArrayList instances; any exception in this
			// block is only logged and skips the rest of setup, including the buttons and the
			// adapter.
			approveList = (ArrayList<AppUserInfo>) DataManager.mPartyInfo.getAuditSuccessUserList();
			waitList = (ArrayList<AppUserInfo>) DataManager.mPartyInfo.getWaitAuditUserList();
			isEnd = DataManager.mPartyInfo.getIsEnd();
			isOnlinePay = DataManager.mPartyInfo.getPayWay();
			// 判断是否是 草根伙 发起的活动，且当前用户是否为发起者
			if (DataManager.mPartyInfo.getPartyType().getId() == EnumPartyType.USER_PARTY.KEY
					&& DataManager.mPartyInfo.getCreateUser() != null) {
				int key_juUserId = DataManager.mPartyInfo.getCreateUser().getId();
				int myuid = UserPreferences.getInstance(mContext).getUserId();
				AppLog.i("key_juUserId = " + key_juUserId + ",myuid = " + myuid);
				bJuOwner = key_juUserId == myuid ? true : false;
			}

			setTitleName("参与用户");

			setLButtonOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (bBackRefresh)
						setResult(Activity.RESULT_OK);
					else
						setResult(Activity.RESULT_CANCELED);

					AppManager.getAppManager().finishActivity(mActivity);
				}
			});

			if (bJuOwner) {
				setRButtonVisible();
				// A null pending list is shown as a count of zero.
				if (waitList == null) {
					setRTitleText("待通过(0)");
				} else {
					setRTitleText("待通过(" + waitList.size() + ")");
				}
				setRButtonOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// An ended party shows its toast even when users are still pending, so the
						// pending screen cannot be opened once isEnd is 2.
						if (isEnd == 2) {
							ToastManager.showToast("活动已结束");
						} else {
							if (waitList != null && waitList.size() != 0)
								// 跳转 “待审核用户”视图
								PartyNotVerifiedActivity.goToThisActivity(mActivity, ConstantDef.REQUEST_CODE_PARTYNOTVERFIED);
							else {
								ToastManager.showToast("待审核用户数为0");
							}
						}
					}
				});
			}

			mListAdapter = new PartyJoinedAdapter(this);
			mListView.setAdapter(mListAdapter);
			// The adapter is filled with the approved users only when the approved list is
			// non-null.
			if (approveList != null) {
				onTaskComplete(approveList); //用 已审核的用户列表来填充视图
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected String getPageName() {
		return "活动参与";
	}

	/**
	 * Left empty: the list is filled from the shared party info in ensureUi, not fetched here.
	 */
	@Override
	protected void doGetData() {
	}

	/**
	 * Left empty: row taps are handled by the listeners the adapter sets on each row.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
	}

	@Override
	public void onBackPressed() {
		// Mirrors the left button, so both ways out report whether the participant list changed.
		if (bBackRefresh)
			setResult(Activity.RESULT_OK);
		else
			setResult(Activity.RESULT_CANCELED);

		AppManager.getAppManager().finishActivity(mActivity);
	}

	/**
	 * Opens with REQUEST_CODE_PARTYJOINED; the caller gets RESULT_OK only if a participant was
	 * removed here or the pending screen returned RESULT_OK.
	 */
	public static void goToThisActivity(Activity activity) {
		Intent i = new Intent(activity, PartyJoinedActivity.class);
		activity.startActivityForResult(i, ConstantDef.REQUEST_CODE_PARTYJOINED);
	}

	// 当待审核用户发生变化时触发
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK from the pending-approval screen is handled; every other result code or
		// request code is ignored.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case ConstantDef.REQUEST_CODE_PARTYNOTVERFIED:
				try {
					bBackRefresh = true;
					// Redraws the rows and re-reads waitList.size(); waitList is not reassigned
					// here, so the new count reflects whatever that same list object now holds.
					mListAdapter.notifyDataSetChanged();
					// 从 待通过界面时刷新 待通过(x)
					if (waitList == null) {
						setRTitleText("待通过(0)");
					} else {
						setRTitleText("待通过(" + waitList.size() + ")");
					}
				} catch (Exception e) {
					try {
						e.printStackTrace();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				break;
			}
			break;
		default:
			break;
		}
	}
}
