/*
 * Shows the user's favorited parties as a paged list and lets them delete favorites one at a time
 * or in a batch. doGetData loads each page and passes the party count to the host activity. A long
 * press opens a confirm dialog, then delPartySingle cancels that favorite on the server and
 * removes the row locally. onEditAction switches edit mode, which shows the delete button; a batch
 * delete takes the checked ids from the adapter's map, confirms, and calls delPartyRequest.
 * onDeleteSuccess then reloads the list and leaves edit mode, telling the host through mHandler.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListFragment;
import com.galvaro.jufun.common.model.EnumPartyType;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.model.PartyCollectionListModel;
import com.galvaro.jufun.common.request.BaseEntity;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.ui.PartyDetailActivityV2;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 我的收藏_活动
 */
public class MyCollectionPartyFragment extends BaseListFragment<PartyInfo>
		implements AdapterView.OnItemLongClickListener {

	public static final String TAG = MyCollectionPartyFragment.class.getSimpleName();
	private MyCollectionPartyAdapter mAdapter;
	private TextView tvDelete;
	/**
	 * Forwards msg.what unchanged to the host as its edit status, while the fragment is attached.
	 * The cast assumes the host is always MyCollectionActivityV2.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int status = msg.what;
			//Notify activity
			if (getActivity() != null) {
				((MyCollectionActivityV2) getActivity()).setEditStatus(status);
			}
		}
	};

	/**
	 * The bundle is empty; it is only set so the fragment has arguments.
	 */
	public static MyCollectionPartyFragment newInstance() {
		MyCollectionPartyFragment fragment = new MyCollectionPartyFragment();

		Bundle bundle = new Bundle();

		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		mContentView = inflater.inflate(R.layout.fragment_collection_party_list, container, false);
		// The delete button starts a batch delete of the checked rows. onEditAction controls
		// whether it is visible.
		tvDelete = (TextView) mContentView.findViewById(R.id.tv_delete);
		tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteList();
			}
		});
		ensureUi();
		return mContentView;
	}

	@Override
	protected void ensureUi() {
		super.ensureUi();
		// The adapter gets mHandler so it can report selection changes, which the handler forwards
		// to the host activity.
		mAdapter = new MyCollectionPartyAdapter(mActivity);
		mAdapter.setListView(mListView);
		mAdapter.setmHandler(mHandler);
		mListAdapter = mAdapter;

		mListView.setOnItemLongClickListener(this);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(this);

		// The first load starts here, as soon as the list and adapter are wired up.
		startTask(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The list position is one ahead of the adapter index, so position 1 maps to item 0.
			PartyInfo partyCollection = mListAdapter.getItem(position - 1);
			// A null item or a USER_PARTY item does not open the detail page; the user gets a
			// toast instead.
			if (partyCollection != null && partyCollection.getAppBasePartyTypeId() != EnumPartyType.USER_PARTY.KEY) {
				PartyDetailActivityV2.goToThisActivity(mActivity, partyCollection.getId());
			} else {
				ToastManager.showToast("该活动已下架");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void doGetData() {
		String url = Settings.generateRequestUrl("/user/select_my_favorite_party.do");
		RequestApi.doFavoritePartyList(url, mLoadedPage, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				// The blocking loading dialog appears only on the very first load: mLastId still
				// -1, page 1, and not a pull-to-refresh. Later pages and refreshes keep the list
				// visible.
				if (mLastId == -1 && mLoadedPage == 1 && !mIsPullToRefreshing) {
					showLoadingDilalog();
					mLayoutFooter.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				dismissLoadingDialog();
				// The no-network view is shown only when the device is offline. Other JSON
				// failures just close the dialog.
				if (!ConnectityUtils.isNetworkConnected(mContext)) {
					setNoNetworkView();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				dismissLoadingDialog();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				dismissLoadingDialog();
				PartyCollectionListModel res = FastJsonUtil.jsonToObject(response.toString(), PartyCollectionListModel.class);
				// The page is handed to onTaskComplete only when the response code is a success
				// and the body is present. Otherwise the list stays as it was.
				if (StringUtils.isRepsonseSuccess(res.getResponseCode()) && res.getBody() != null) {
					onTaskComplete(res.getBody());
					// The count is read after onTaskComplete, so the host's partyCount and
					// right-button state match the adapter once the page is applied.
					if (getActivity() != null) {
						((MyCollectionActivityV2) getActivity()).partyCount = mAdapter.getCount();
						((MyCollectionActivityV2) getActivity()).updateRButtonEnable();
					}
				}
			}
		});
	}

	/**
	 * Deletes the batch in strIds with one request. Any HTTP success leads to onDeleteSuccess
	 * without checking the response body's code.
	 */
	private void delPartyRequest(String strIds) {
		String url = Settings.generateRequestUrl("/user/delete_my_favorite_party.do");
		RequestApi.doFavoriteCancel(url, strIds, new JsonHttpResponseHandler() {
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
	protected View getContentView() {
		return mContentView;
	}

	@Override
	protected ViewGroup getEmptyView() {
		// This sets the collection-specific image on the shared empty view before returning it.
		mEmptyView.setImageResource(R.drawable.me_collection_empty);

		return mEmptyView.getView();
	}


	/**
	 * Refreshes from scratch so the deleted rows disappear. Sending 0 passes edit status 0 to the
	 * host, and onEditAction(-1) takes the default branch: it leaves edit mode and hides the
	 * delete button.
	 */
	private void onDeleteSuccess() {
		this.clearListData();
		this.startTask(true);
		mHandler.sendEmptyMessage(0);
		onEditAction(-1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that are not RESULT_OK are ignored. For request code 1, the list reloads only
		// when the extra "intent_extra_tag" equals 1.
		if (resultCode != Activity.RESULT_OK) return;
		switch (requestCode) {
			case 1:
				int state = data.getIntExtra("intent_extra_tag", 0);
				if (state == 1) {
					this.clearListData();
					this.startTask(true);
				}
				break;
		}

	}


	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
		// The raw position i goes to showAlert, and delPartySingle subtracts one again when it
		// looks up the item.
		final PartyInfo partyCollection = mListAdapter.getItem(i - 1);
		if (partyCollection != null) {
			showAlert(i);
		}
		// Returning true consumes the long press, so onItemClick does not also fire for the same
		// touch.
		return true;
	}

	private void showAlert(final int id) {
		AlertView.Builder builder = new AlertView.Builder(mActivity);
		builder.setCancelable(true)
				.setTitle("提示")
				.setMessage("确定要删除吗？")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setPositiveButton("删除", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						delPartySingle(id);
					}
				}).create().show();
	}

	/**
	 * Cancels one favorite by id with type 4. On success the row is removed from the adapter
	 * locally instead of reloading the list.
	 */
	private void delPartySingle(int position) {
		PartyInfo partyCollection = mListAdapter.getItem(position - 1);
		String url = Settings.generateRequestUrl("/api/favorite/cancel");
		RequestParams params = new RequestParams();
		params.put("targetId", partyCollection.getId());
		params.put("type", 4);
		// The item is kept in a final local so the asynchronous callback removes exactly the row
		// that was confirmed.
		final PartyInfo temp = partyCollection;
		HttpHelper.doPost(url, params, new JsonHttpResponseHandler() {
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
				// The row is removed only when the body's code is a success. A failed code leaves
				// the list unchanged after the loading view is removed.
				if (StringUtils.isRepsonseSuccess(res.getCode())) {
					if (mListAdapter != null) {
						mListAdapter.removeItem(temp);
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
	 * Status 0 enters edit mode and shows the delete button. Statuses 1 and 2 change the selection
	 * and leave the button as it is. Any other value leaves edit mode and hides it. Nothing
	 * happens before ensureUi has created the adapter.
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
				case 2:
					break;
				default:
					tvDelete.setVisibility(View.GONE);
					break;
			}
		}
	}

	private void showAlert(final String ids) {
		AlertView.Builder builder = new AlertView.Builder(mActivity);
		builder.setCancelable(true)
				.setTitle("提示")
				.setMessage("确定要删除吗？")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setPositiveButton("删除", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						delPartyRequest(ids);
					}
				}).create().show();
	}

	private void deleteList() {
		// getCheckedList returns null when nothing is checked, and TextUtils.isEmpty treats that
		// as empty, so no dialog appears.
		String ids = getCheckedList();
		if (!TextUtils.isEmpty(ids)) {
			showAlert(ids);
		}
	}

	private String getCheckedList() {
		String ids = null;
		// The keys of the adapter's map are the checked ids. They are copied into a list and
		// joined by StringUtils.listToString.
		if (mAdapter.map.size() > 0) {
			List<String> list = new ArrayList<String>();
			list.addAll(mAdapter.map.keySet());
			ids = StringUtils.listToString(list);
		}
		return ids;
	}

	@Override
	protected String getPageName() {
		// This is the fixed page label returned to the base class.
		return "我的收藏_活动";
	}
}
