/*
 * Shows the parties the user created as a list loaded from /user/select_user_party.do, and lets
 * ended or cancelled ones be deleted. onCreate sets the layout and calls ensureUi, which wires the
 * adapter and both item listeners, then starts the first load with startTask(true). The inherited
 * doGetData hook is overridden to post the list request, and a successful non-null body is handed
 * to onTaskComplete. A long press on a cancelled or ended party opens a confirm dialog; confirming
 * posts a delete and drops the row from the adapter locally. A new intent or a successful
 * create-party result reloads the list, and the empty view's button opens the main screen's party
 * tab.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListActivity;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.EnumPartyType;
import com.galvaro.jufun.common.model.UserPartyItemModel;
import com.galvaro.jufun.common.model.UserPartyListModel;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.ui.MainActivity;
import com.galvaro.jufun.ui.PartyDetailActivityV2;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 我发起的活动
 * 
 * 
 */
public class MyPartyListActivity extends BaseListActivity<UserPartyItemModel> implements
		AdapterView.OnItemLongClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_party_list);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	@Override
	protected void ensureUi() {
		super.ensureUi();
		setTitleName("我发起的活动");
		setLButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});
		// This activity is registered both as the item click listener and as the long-click
		// listener, so onItemClick and onItemLongClick below receive the list's events.
		mListAdapter = new MyPartyListAdapter(this);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(this);
		mListView.setOnItemLongClickListener(this);
		// 开始请求网络数据
		startTask(true);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Any non-null intent delivered to this running instance triggers a full reload from the
		// first page.
		if (intent != null) {
			startTask(true);
		}
	}

	public void doPartyListRequest() {
		String url = Settings.generateRequestUrl("/user/select_user_party.do");
		// The request body is the inherited jsonObject field, which is not built here; the delete
		// request below adds a key to the same object.
		HttpHelper.doPost(url, jsonObject, new JsonHttpResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				// The dialog appears only on the very first load that is not a pull-to-refresh.
				// For example, mLastId -1, mLoadedPage 1 and no refresh gives a dialog and hides
				// the footer, while mLoadedPage 2 gives neither.
				if (mLastId == -1 && mLoadedPage == 1 && !mIsPullToRefreshing) {
					showLoadingDilalog();
					mLayoutFooter.setVisibility(View.GONE);
				}
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				dismissLoadingDialog();

				UserPartyListModel model = FastJsonUtil.jsonToObject(response.toString(),
						UserPartyListModel.class);
				// A non-success response code or a null body returns without calling
				// onTaskComplete, so the list keeps its previous rows; the dialog was already
				// dismissed above.
				if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
					List<UserPartyItemModel> list = model.getBody();
					if (list == null)
					{
						return;
					}

					onTaskComplete(list);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
					JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				dismissLoadingDialog();
				// The no-network view is shown only when the device is offline; a failure while
				// connected just closes the dialog.
				if (!ConnectityUtils.isNetworkConnected(mContext)) {
					setNoNetworkView();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
					Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				dismissLoadingDialog();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (mListAdapter != null) {
			// The list view's position is shifted down by one before indexing the adapter, so
			// adapter index 0 corresponds to list position 1.
			UserPartyItemModel party = mListAdapter.getItem(position - 1);
			// Parties of type USER_PARTY are never opened: tapping one only shows a toast, and
			// every other type opens the detail screen with the party id.
			if (party.getAppBasePartyTypeId() != EnumPartyType.USER_PARTY.KEY) {
				PartyDetailActivityV2.goToThisActivity(mActivity, party.getId());
			} else {
				ToastManager.showToast("该活动已下架");
			}
		}
	}

	@Override
	protected void doGetData() {
		doPartyListRequest();
	}

	private void showAlert(final UserPartyItemModel party) {

		new AlertView.Builder(mActivity)
				.setCancelable(true)
				.setTitle("提示")
				.setMessage(
						"确定要删除该活动吗？")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton("删除", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						doDeletePartyRequest(party);
					}
				}).create().show();
	}

	private void doDeletePartyRequest(final UserPartyItemModel party) {
		try {
			String url = Settings.generateRequestUrl("/user/delete_user_party.do");
			// partyId is put into the shared jsonObject, so it stays in that object after this
			// request.
			jsonObject.put("partyId", party.getId());
			HttpHelper.doPost(url, jsonObject, new JsonHttpResponseHandler() {
				@Override
				public void onStart() {
					super.onStart();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString,
						Throwable throwable) {
					super.onFailure(statusCode, headers, responseString, throwable);
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					super.onSuccess(statusCode, headers, response);

					BaseModel model = FastJsonUtil
							.jsonToObject(response.toString(), BaseModel.class);
					// On success the row is removed from the adapter locally rather than by
					// reloading from the server.
					if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
						ToastManager.showToast("删除活动成功");
						if (mListAdapter != null && mListAdapter.getList() != null) {
							mListAdapter.removeItem(party);
						}
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (mListAdapter != null) {
			UserPartyItemModel party = mListAdapter.getItem(position - 1);
			// Only status 4 (cancelled) or 3 (ended) offers deletion, using the adapter's
			// EnumPartyStatus keys; long presses on other rows do nothing.
			if (party.getStatus() == MyPartyListAdapter.EnumPartyStatus.PARTY_ISCANCEL.KEY
					|| party.getStatus() == MyPartyListAdapter.EnumPartyStatus.PARTY_ISEND.KEY) {
				showAlert(party);
			}
		}
		// Returning true consumes the long press on every row, including rows that opened no
		// dialog, so no item click follows it.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int,
	 * android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK coming back from the create-party request code reloads the list; other
		// results are ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == ConstantDef.REQUEST_CODE_PARTY_CREATE) {
				startTask(true);
			}
		}
	};

	@Override
	protected ViewGroup getEmptyView() {
		// The empty view's button opens MainActivity at its party tab index.
		mEmptyView.setEmptyOrCreate(R.drawable.empty_want, R.drawable.kankan_btn, new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				MainActivity.goToThisActivity(mActivity, MainActivity.INDEX_PARTY);				
			}});
		return mEmptyView.getView();
	}
	/**
	 * 进入本页面
	 * 
	 * @param activity
	 */
	public static void goToThisActivity(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, MyPartyListActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected String getPageName() {
		return "我的发起活动";
	}
}
