/*
 * Shows the user's favorited parties in a paged list and lets them remove entries either one at a
 * time by long press or in bulk through an edit mode. The list is reloaded from scratch on every
 * resume, after a bulk delete, and when a request-code 1 result reports state 1. doGetData pages
 * forward using the last loaded item's id as the cursor. editStatus drives the title bar: 0 is
 * normal and 1 and 2 are edit states. The adapter learns each transition through onEditAction and
 * can push a new status back through mHandler.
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
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListActivity;
import com.galvaro.jufun.common.model.AppPartyFavorite;
import com.galvaro.jufun.common.model.AppPartyFavoriteModel;
import com.galvaro.jufun.common.request.BaseEntity;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 我想去的聚会
 * 
 */
public class MeWantActivity extends BaseListActivity<AppPartyFavorite> implements AdapterView.OnItemLongClickListener {
	
	private TextView tvDelete;
	
	private MyFavoriteAdapter mAdapter;
	
	private int mCurPage;
	public int partyCount;
	public int editStatus = 0;
	/**
	 * Runs on the thread that created the activity; the adapter and onDeleteSuccess send the
	 * wanted edit status as msg.what, which becomes editStatus and refreshes the title bar.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int status = msg.what;
			setEditStatus(status);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_want);
		ensureUi();
	}
	
	@Override
	public void ensureUi() {
		super.ensureUi();
		// The adapter gets the list view and mHandler so it can report edit-status changes back;
		// mListAdapter must point at it because the paging and long-press code read items through
		// mListAdapter.
		mAdapter = new MyFavoriteAdapter(mActivity);
		mAdapter.setListView(mListView);
		mAdapter.setmHandler(mHandler);
		mListAdapter = mAdapter;
		mListView.setOnItemLongClickListener(this);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(this);
		
		setLButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While editing (status 1 or 2) the left button leaves edit mode instead of
				// closing the screen.
				if (editStatus > 0) {
					editStatus = 0;
					resetEditStatus();
				} else {
					AppManager.getAppManager().finishActivity(mActivity);
				}
			}
		});
		
		setRButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateAction();
			}
		});
		
		setTitleName("我想去的");
		setRTitleText("编辑");
		
		tvDelete = (TextView) findViewById(R.id.tv_delete);
		tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteList();
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The list is cleared and requested again every time the screen comes to the front,
		// including the first time after onCreate.
		clearListData();
		startTask(true);
	}
	
	// 状态变更逻辑
	private void updateAction() {
		// The adapter is told the status being left, then the status advances 0→1, 1→2, 2→1,
		// anything else→0. For example, tapping at 0 passes 0, which shows the delete view, and
		// leaves editStatus at 1 with the button reading "全选". A status of -1 makes taps do
		// nothing.
		if (editStatus != -1) {
			
			onEditAction(editStatus);
			
			if (editStatus == 0) {
				editStatus = 1;
			} else if (editStatus == 1) {
				editStatus = 2;
			} else if (editStatus == 2) {
				editStatus = 1;
			} else {
				editStatus = 0;
			}
			updateRTile();
		}
	}
	
	/**
	 * Leaves edit mode: the title returns to state 0, and -1 hides the delete view and tells the
	 * adapter.
	 */
	private void resetEditStatus() {
		editStatus = 0;
		updateRTile();
		onEditAction(-1);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
	
	@Override
	protected void doGetData() {
		RequestApi.doFavoritePartyList(Settings.generateRequestUrl("/user/favorite/list.do"), mLastId,
				new JsonHttpResponseHandler() {
					
					@Override
					public void onStart() {
						super.onStart();
						
						// The blocking dialog appears only for the first page of a fresh load, not
						// for later pages or pull-to-refresh.
						if (mLastId == -1 && !mIsPullToRefreshing) {
							showLoadingDilalog();
							mLayoutFooter.setVisibility(View.GONE);
						}
					}
					
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable,
							JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable, errorResponse);
						dismissLoadingDialog();
						hideFooter();
						// Only a failure with no connectivity switches to the no-network view;
						// other failures just stop the loading indicators.
						if (!ConnectityUtils.isNetworkConnected(mContext)) {
							setNoNetworkView();
						}
					}
					
					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString, throwable);
						dismissLoadingDialog();
						hideFooter();
					}
					
					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						
						dismissLoadingDialog();
						hideFooter();
						
						AppPartyFavoriteModel model = FastJsonUtil.jsonToObject(response.toString(),
								AppPartyFavoriteModel.class);
						// Items are appended and the edit button updated only when the response
						// code passes and a body is present.
						if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
							
							if (model.getBody() != null) {
								onTaskComplete(model.getBody());
								
								// 更新编辑
								partyCount = mAdapter.getCount();
								updateRButtonEnable();
							}
							
							// The last item's id becomes the cursor for the next page; e.g. if the
							// last loaded row has id 57, the next doGetData sends 57. With an
							// empty list mLastId keeps its value.
							if (mListAdapter.getList() != null && mListAdapter.getList().size() > 0) {
								mLastId = mListAdapter.getList().get(mListAdapter.getList().size() - 1).getId();
							}
						}
					}
				});
	}
	
	/**
	 * Grey and disabled when no party is loaded, main color and enabled otherwise; the whole check
	 * runs only while mCurPage is 0.
	 */
	public void updateRButtonEnable() {
		
		if (mCurPage == 0) {
			if (partyCount > 0) {
				setRTitleColor(R.color.main);
				setRButtonEnable(true);
			} else {
				setRTitleColor(R.color.cl_txt_gray);
				setRButtonEnable(false);
			}
		}
	}
	
	/**
	 * Bulk removal of the checked ids; any HTTP success triggers onDeleteSuccess, which reloads
	 * from the server rather than removing rows locally.
	 */
	private void delPartyRequest(String strIds) {
		
		RequestApi.doFavoriteCancel(Settings.generateRequestUrl("/user/favorite/cancels.do"), strIds,
				new JsonHttpResponseHandler() {
					
					@Override
					public void onStart() {
						super.onStart();
						showLoadingDilalog();
					}
					
					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString, throwable);
						dismissLoadingDialog();
					}
					
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable, errorResponse);
						dismissLoadingDialog();
					}
					
					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						dismissLoadingDialog();
						super.onSuccess(statusCode, headers, response);
						onDeleteSuccess();
					}
				});
	}
	
	@Override
	protected ViewGroup getEmptyView() {
		// With no favorites, the empty view's button sends the user to the party tab of
		// MainActivity.
		mEmptyView.setEmptyOrCreate(R.drawable.empty_want, R.drawable.kankan_btn, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.goToThisActivity(mActivity, MainActivity.INDEX_PARTY);
			}
		});
		return mEmptyView.getView();
	}
	
	/**
	 * Reloads the list, then message 0 returns editStatus to 0 through the handler on a later loop
	 * pass, and -1 hides the delete view.
	 */
	private void onDeleteSuccess() {
		clearListData();
		startTask(true);
		mHandler.sendEmptyMessage(0);
		onEditAction(-1);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result for request code 1 whose extra state is 1 forces a reload; other
		// results are ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 1: {
					int state = data.getIntExtra("intent_extra_tag", 0);
					if (state == 1) {
						clearListData();
						startTask(true);
					}
					break;
				}
			}
		}
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
		// The list's positions run one ahead of the adapter's, so row position 3 reads adapter
		// item 2; the raw position is passed on and delPartySingle subtracts the one again.
		AppPartyFavorite partyCollection = mListAdapter.getItem(position - 1);
		if (partyCollection != null) {
			showAlert(position);
		}
		// Returning true consumes the long press.
		return true;
	}
	
	private void showAlert(final int id) {
		new AlertView.Builder(mActivity).setCancelable(true).setTitle("提示").setMessage("确定要删除吗？")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton("删除", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						delPartySingle(id);
					}
				}).create().show();
	}
	
	/**
	 * Cancels one favorite by its id with type 4. The item is looked up before the request, so the
	 * success handler removes that same object from the adapter without reloading. A response code
	 * that fails the check leaves the row in place.
	 */
	private void delPartySingle(int position) {
		final AppPartyFavorite partyCollection = mListAdapter.getItem(position - 1);
		RequestParams params = new RequestParams();
		params.put("targetId", partyCollection.getId());
		params.put("type", 4);
		HttpHelper.doPost(Settings.generateRequestUrl("/api/favorite/cancel"), params, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				setLoadingView();
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				removeLoadingEmptyView();
				super.onSuccess(statusCode, headers, response);
				BaseEntity res = new Gson().fromJson(response.toString(), BaseEntity.class);
				if (StringUtils.isRepsonseSuccess(res.getCode())) {
					if (mListAdapter != null) {
						mListAdapter.removeItem(partyCollection);
					}
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				removeLoadingEmptyView();
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				removeLoadingEmptyView();
			}
			
		});
	}
	
	/**
	 * Forwards every status to the adapter; only 0 shows the delete view, 1 and 2 leave it as is,
	 * and anything else hides it. Nothing happens before ensureUi has created mAdapter.
	 */
	public void onEditAction(int status) {
		AppLog.d("xxxcheck:" + status);
		if (mAdapter != null) {
			mAdapter.onEditAction(status);
			switch (status) {
				case 0:
					tvDelete.setVisibility(View.VISIBLE);
					break;
				case 1:
					break;
				case 2:
					break;
				default:
					tvDelete.setVisibility(View.GONE);
					break;
			}
		}
	}
	
	public void setEditStatus(int status) {
		editStatus = status;
		updateRTile();
	}
	
	/**
	 * Status 0 and any unknown value show "编辑" with the normal back icon; 1 and 2 show the
	 * select-all labels with the cancel icon, matching the left button's exit-edit behavior.
	 */
	private void updateRTile() {
		switch (editStatus) {
			case 0:
				setRTitleText("编辑");
				setLBackground(R.drawable.btn_back_new);
				break;
			
			case 1:
				setRTitleText("全选");
				setLBackground(R.drawable.ic_back_cancel);
				break;
			
			case 2:
				setRTitleText("取消全选");
				setLBackground(R.drawable.ic_back_cancel);
				break;
			
			default:
				setRTitleText("编辑");
				setLBackground(R.drawable.btn_back_new);
				break;
		}
	}
	
	/**
	 * Confirmation for a bulk delete; the int overload above handles a single long-pressed row.
	 */
	private void showAlert(final String ids) {
		new AlertView.Builder(mActivity).setCancelable(true).setTitle("提示").setMessage("确定要删除吗？")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton("删除", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						delPartyRequest(ids);
					}
				}).create().show();
	}
	
	/**
	 * Nothing happens when no row is checked, since getCheckedList returns null then.
	 */
	private void deleteList() {
		String ids = getCheckedList();
		if (!TextUtils.isEmpty(ids)) {
			showAlert(ids);
		}
	}
	
	/**
	 * The ids are the keys of the adapter's checked map, joined by StringUtils.listToString in the
	 * order the map's keySet yields them.
	 */
	private String getCheckedList() {
		String ids = null;
		if (mAdapter.map.size() > 0) {
			List<String> list = new ArrayList<String>();
			list.addAll(mAdapter.map.keySet());
			ids = StringUtils.listToString(list);
		}
		return ids;
	}
	
	/**
	 * 跳转至该页面
	 * 
	 * @param activity
	 */
	public static void goToThisActivity(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, MeWantActivity.class);
		activity.startActivity(intent);
	}
}
