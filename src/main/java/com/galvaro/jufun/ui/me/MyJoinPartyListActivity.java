/*
 * Lists the current user's party orders in pages and lets an order be deleted after a confirmation
 * dialog. doGetData requests a page after the mLastId cursor, passes the rows to the base list,
 * and then moves the cursor to the id of the adapter's last row. The adapter sends delete requests
 * to mHandler as message 101 with the row position in arg1. The handler asks for confirmation,
 * then the delete request removes the row locally once it succeeds. The application flag
 * "flag_party_order_status_changed" drives a reload in onResume, and the flag is cleared on setup,
 * on resume and on destroy.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.PartyOrderRow;
import com.galvaro.jufun.common.model.UserOrderListModel;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.ui.MainActivity;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 我的活动-》我参与的活动（我的订单）
 *
 */
public class MyJoinPartyListActivity extends BaseListActivity<PartyOrderRow> {

	/**
	 * The content view must be set before ensureUi, because ensureUi and the base class look up
	 * views in it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_join_party_list);
		ensureUi();
	}

	/**
	 * Sets the title bar: the left button finishes this screen and the right button opens the list
	 * of parties the user created. It then clears any pending status-change flag and attaches the
	 * adapter. The handler is passed to the adapter before the first load so that rows can post
	 * delete requests.
	 */
	@Override
	public void ensureUi() {
		super.ensureUi();
		setTitleName("我的订单");
		setLButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity();
			}
		});

		setRTitleText("我发起的");
		setRTitleColor(R.color.cl_txt_gray);
		setRButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyPartyListActivity.goToThisActivity(mActivity);
			}
		});

		// 删除状态变更标记
		JuFunApplication.getInstance().removeFlag(
				"flag_party_order_status_changed");
		mListAdapter = new PartyOrderAdapter(mActivity);
		// 注册接收
		((PartyOrderAdapter) mListAdapter).setmHandler(mHandler);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(this);

		// Starts the first page load as soon as the list is ready.
		startTask(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	/**
	 * Requests one page of orders, using mLastId as the cursor; the code treats -1 as the first
	 * page.
	 */
	@Override
	protected void doGetData() {
		String url = Settings.generateRequestUrl("/user/order/list.do");
		RequestApi.doGetOrderList(url, mLastId, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				// The full-screen loading view appears only on the first page of a fresh load,
				// never during pull-to-refresh or later pages.
				if (mLastId == -1 && mLoadedPage == 1
						&& !mIsPullToRefreshing) {
					setLoadingView();
					mLayoutFooter.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				removeLoadingEmptyView();
				// After a failure the loading view is always removed, but the no-network view is
				// shown only when the device is actually offline.
				if (!ConnectityUtils.isNetworkConnected(mContext)) {
					setNoNetworkView();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				removeLoadingEmptyView();
				if (!ConnectityUtils.isNetworkConnected(mContext)) {
					setNoNetworkView();
				}
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				removeLoadingEmptyView();
				UserOrderListModel model = FastJsonUtil.jsonToObject(
						response.toString(), UserOrderListModel.class);
				// Rows are appended only when the response code means success and the body is not
				// null.
				if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
					List<PartyOrderRow> list = model.getBody();
					if (list != null) {
						MyJoinPartyListActivity.this.onTaskComplete(list);
					}
					// The cursor comes from the adapter's whole list, not just this page. For
					// example, after two pages whose last row has id 57, the next request passes
					// 57.
					if (mListAdapter.getList() != null
							&& mListAdapter.getList().size() > 0) {
						// 存储分页游标
						mLastId = mListAdapter.getList()
								.get(mListAdapter.getList().size() - 1).getId();
					}
				}
			}
		});
	}

	/**
	 * A flag value of "1" means some order changed elsewhere. The list is then cleared and
	 * reloaded from the first page. The flag is removed in every case, so a change triggers only
	 * one reload.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// 判断有订单状态变更，刷新列表
		String flag = JuFunApplication.getInstance().getFlag(
				"flag_party_order_status_changed");
		if (!TextUtils.isEmpty(flag) && flag.equals("1")) {
			// 清空刷新
			clearListData();
			startTask(true);
		}
		// 删除标记
		JuFunApplication.getInstance().removeFlag(
				"flag_party_order_status_changed");
	}

	/**
	 * Only request code 1, with RESULT_OK and extra "intent_extra_tag" equal to 1, triggers a full
	 * reload. Other results are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 如果退出则取消，否则执行！
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				int state = data
						.getIntExtra("intent_extra_tag", 0);
				if (state == 1) {
					// 清空刷新
					clearListData();
					startTask(true);

				}
				break;
			}
		}
	}

	/**
	 * 删除订单
	 */
	private void doDeleteOrderRequest(final PartyOrderRow orderRow) {
		// The delete request uses the id of the nested order, not the row id that serves as the
		// paging cursor.
		final int orderId = orderRow.getOrder().getId();

		RequestApi.doDeleteOrder(orderId, new JsonHttpResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				showLoadingDilalog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				dismissLoadingDialog();

			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				dismissLoadingDialog();
				BaseModel model = FastJsonUtil.jsonToObject(response.toString(),
						BaseModel.class);
				// On success the row is removed from the adapter without a reload. On failure the
				// server's message is shown as a toast.
				if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
					if (mListAdapter != null) {
						mListAdapter.removeItem(orderRow);
					}
				} else {
				    ToastManager.showToast(model.getResponseMsg());
				}
			}
		});
	}

	/**
	 * 显示警告框
	 */
	private void showAlert(final PartyOrderRow orderRow) {
		// Only the confirm button sends the delete request. The cancel button just closes the
		// dialog.
		AlertDialogUtils.show(mActivity, true, "", "确定删除该活动吗？", "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				}, "确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
						doDeleteOrderRequest(orderRow);
					}
				});
	}

	/**
	 * Handles message 101, which is a delete request from the adapter. arg1 must be a row position
	 * inside the current list; out-of-range positions are ignored.
	 */
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// 删除
			case 101:
				int position = msg.arg1;
				// 找到Id
				List<PartyOrderRow> orderList = mListAdapter.getList();
				if (position >= 0 && orderList != null
						&& orderList.size() > position) {
					showAlert(orderList.get(position));
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * The empty state offers a button that opens the main screen on its party tab.
	 */
	@Override
	protected ViewGroup getEmptyView() {
		mEmptyView.setEmptyOrCreate(
				R.drawable.empty_want,
				R.drawable.kankan_btn,
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						MainActivity.goToThisActivity(mActivity, MainActivity.INDEX_PARTY);
					}
				});
		return mEmptyView.getView();
	}

	@Override
	protected String getPageName() {
		return "我的活动";
	}

	/**
	 * Clears the flag so that a stale status change does not trigger a reload the next time this
	 * screen opens.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		JuFunApplication.getInstance().removeFlag(
				"flag_party_order_status_changed");
	}

	/**
	 * 跳转到本页
	 */
	public static void goToThisActivity(Activity activity) {
		// Opens this screen from the given activity with an explicit intent and no extras.
		Intent intent = new Intent();
		intent.setClass(activity, MyJoinPartyListActivity.class);
		activity.startActivity(intent);
	}

}
