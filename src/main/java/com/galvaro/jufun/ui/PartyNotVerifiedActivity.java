/*
 * Lists the users waiting for approval on the party held in DataManager.mPartyInfo and lets the
 * organiser select them and approve or reject them in one request. chosenList is shared with
 * PartyNotVerifiedAdapter, which draws a row as checked when its user is in that list. Pass or
 * reject builds an order id string from chosenList and posts it with status 2 or 3. On a success
 * response the chosen users leave waitList, approved ones are added to approveList, and the list
 * is redrawn. bBackRefresh then makes both back actions return RESULT_OK instead of
 * RESULT_CANCELED.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListActivity;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.data.DataManager;
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class PartyNotVerifiedActivity extends BaseListActivity implements View.OnClickListener {
	private final static String TAG = PartyNotVerifiedActivity.class.getSimpleName();

	/**
	 * The same list object is handed to the adapter, so it is changed in place with clear, add and
	 * remove rather than reassigned; otherwise the adapter's checkmarks would stop following the
	 * selection.
	 */
	private ArrayList<AppUserInfo> chosenList = new ArrayList<AppUserInfo>();
	private ArrayList<AppUserInfo> approveList = new ArrayList<AppUserInfo>();
	private ArrayList<AppUserInfo> waitList = new ArrayList<AppUserInfo>();

	/**
	 * Set after a successful audit response; decides whether the back key and the title's left
	 * button report RESULT_OK to the caller.
	 */
	private boolean bBackRefresh = false;

	private TextView tv_reject = null;
	private TextView tv_pass = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_not_verified_list);

		ensureUi();
		TypefaceHelper.typeface(mActivity);

	}

	@Override
	protected void ensureUi() {
		setFragmentCached(true);
		super.ensureUi();

		try {
			tv_reject = (TextView) this.findViewById(R.id.tv_reject);
			tv_pass = (TextView) this.findViewById(R.id.tv_pass);
			tv_reject.setOnClickListener(PartyNotVerifiedActivity.this);
			tv_pass.setOnClickListener(PartyNotVerifiedActivity.this);

			// The casts keep the list objects the getters return, not copies, so later removals
			// from waitList and additions to approveList act on those same lists.
			approveList = (ArrayList<AppUserInfo>) DataManager.mPartyInfo.getAuditSuccessUserList();

			waitList = (ArrayList<AppUserInfo>) DataManager.mPartyInfo.getWaitAuditUserList();

			setTitleName("待审核用户");
			setRTitleText("全选");

			setLButtonOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (bBackRefresh) {
						setResult(Activity.RESULT_OK);
					} else {
						setResult(Activity.RESULT_CANCELED);
					}
					AppManager.getAppManager().finishActivity(mActivity);
				}
			});

			setRButtonOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// ArrayList.equals compares elements in order, so when chosenList matches
						// waitList exactly the selection is cleared; otherwise it is replaced by
						// every waiting user. notifyDataSetChanged redraws all checkmarks.
						if (chosenList.equals(waitList)) {
							chosenList.clear();
							mListAdapter.notifyDataSetChanged();
						} else {
							chosenList.clear();
							chosenList.addAll(waitList);
							mListAdapter.notifyDataSetChanged();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			mListAdapter = new PartyNotVerifiedAdapter(this, chosenList);

			mListAdapter.setList(waitList);
			mListView.setAdapter(mListAdapter);

			mListAdapter.setOnInViewClickListener(R.id.rl_parentView, new BaseListAdapter.onInternalClickListenerImpl<AppUserInfo>() {

				@Override
				public void OnClickListener(View parentV, View v, Integer position, AppUserInfo values) {
					super.OnClickListener(parentV, v, position, values);
					try {
						AppLog.i("setOnInViewClickListener＝" + position);

						ImageView mImgCheckFlag = (ImageView) v.findViewById(R.id.btn_check_flag);

						// Toggles the tapped user in chosenList and swaps only that row's check
						// icon, without notifying the adapter.
						if (chosenList.contains(waitList.get(position))) {
							chosenList.remove(waitList.get(position));
							mImgCheckFlag.setBackgroundResource(R.drawable.party_user_not_checked);
						} else {
							chosenList.add(waitList.get(position));
							mImgCheckFlag.setBackgroundResource(R.drawable.party_user_checked);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	@Override
	public void onBackPressed() {
		if (bBackRefresh) {
			setResult(Activity.RESULT_OK);
		} else {
			setResult(Activity.RESULT_CANCELED);
		}
		AppManager.getAppManager().finishActivity(mActivity);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

	/**
	 * 提交所选报名订单的审核结果
	 */
	private void doPartyRegisterCheckRequest(int partyId, String orderId, final int status) {

		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("partyId", partyId);
			jsonObject.put("orderIds", orderId);
			jsonObject.put("status", status);

			// Posts partyId, the order id string and the status; the loading dialog is shown on
			// start and dismissed on both failure and success.
			HttpHelper.doPost(Settings.generateRequestUrl("/party/order_audit.do"), jsonObject, new JsonHttpResponseHandler() {

				@Override
				public void onStart() {
					super.onStart();
					showLoadingDilalog();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
					super.onFailure(statusCode, headers, throwable, errorResponse);
					dismissLoadingDialog();
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					dismissLoadingDialog();
					try {
						if (response != null) {
							AppLog.i("urlresponse", "待审核用户=" + response.toString());

							BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);

							// Local state changes only when StringUtils.isRepsonseSuccess accepts
							// the response code. Status 2 moves each chosen user from waitList to
							// approveList, while status 3 only removes them from waitList.
							if (StringUtils.isRepsonseSuccess(model.getResponseCode())) { // 请求成功

								if (status == 2) {

									for (int i = 0; i < chosenList.size(); i++) {
										waitList.remove(chosenList.get(i));
										approveList.add(chosenList.get(i));
									}

									if (chosenList.size() > 0) {
										bBackRefresh = true;
									}

									chosenList.clear();

									// 刷新
									mListAdapter.notifyDataSetChanged();

									ToastManager.showToast("审核通过");

									AppLog.i("tongguonum1:" + approveList.size());

								} else if (status == 3) {

									for (int i = 0; i < chosenList.size(); i++) {
										waitList.remove(chosenList.get(i));
									}

									chosenList.clear();
									// 刷新
									mListAdapter.notifyDataSetChanged();

								}

								bBackRefresh = true;
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			});

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void doGetData() {
	}

	@Override
	public void onClick(View v) {
		// Reject sends status 3 and pass sends status 2, both through the overload that builds the
		// order ids.
		switch (v.getId()) {
		case R.id.tv_reject:// 拒绝
			doPartyRegisterCheckRequest(3);
			break;
		case R.id.tv_pass:// 通过
			doPartyRegisterCheckRequest(2);
			break;
		}
	}

	private void doPartyRegisterCheckRequest(int status) {

		try {
			if (chosenList != null && chosenList.size() > 0) {

				int partyId = 0;
				String userOrderId = "";
				// When several users are chosen, each positive order id is appended followed by a
				// comma, so ids 11 and 12 give 11,12,; with one user the string is just that
				// user's id. partyId is read from DataManager.mPartyInfo on each pass.
				for (int i = 0; i < chosenList.size(); i++) {
					AppUserInfo appUserInfo = chosenList.get(i);

					partyId = DataManager.mPartyInfo.getId();
					int order_id = chosenList.get(i).getAppPartyOrderId();

					if (order_id > 0 && chosenList.size() > 1) {
						userOrderId += String.valueOf(order_id) + ",";
					} else {
						userOrderId = String.valueOf(order_id);
					}
				}

				// A request goes out only for a positive party id and a non-empty id string;
				// otherwise a failure toast is shown.
				if (partyId > 0 && !TextUtils.isEmpty(userOrderId)) {
					doPartyRegisterCheckRequest(partyId, userOrderId, status);
					AppLog.i(TAG, "orderIds = " + userOrderId);
				} else {
					ToastManager.showToast("操作失败");
				}

			} else {
				ToastManager.showToast("请选择用户");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Starts this screen for a result, so the caller learns from RESULT_OK whether an audit
	 * succeeded.
	 */
	public static void goToThisActivity(Activity activity, int RequestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, PartyNotVerifiedActivity.class);
		activity.startActivityForResult(intent, RequestCode);
	}

	@Override
	public String getPageName() {
		return "参与用户";
	}

}
