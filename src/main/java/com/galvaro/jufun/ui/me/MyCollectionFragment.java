/*
 * Shows the user's favourited parties as a paged list and lets them select and cancel favourites
 * in bulk. doGetData fetches a page and hands its rows to the base list fragment. The title-bar
 * buttons drive an edit mode held in the adapter's STATE_EDIT field and its selection map. The
 * delete button sends the selected ids to the cancel endpoint, and on success the fragment resets
 * edit mode and reloads the list. The adapter's STATE_EDIT and map are the shared state that the
 * fragment's buttons and the adapter's rows both read and change.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListFragment;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.response.PartyListRes;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.json.JSONObject;

public class MyCollectionFragment extends BaseListFragment<PartyListRes.PartyRow>{
	public static final String TAG = MyCollectionFragment.class.getSimpleName();
	
	/**
	 * Delete button, visible only while edit mode is on; tapping it sends every id held in the
	 * adapter's selection map.
	 */
	private TextView tvDelete;
	private MyCollectionAdapter mMyCollectionAdapter;

	
	public static MyCollectionFragment newInstance() {
		MyCollectionFragment fragment = new MyCollectionFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The layout is stored in mContentView before ensureUi runs, because ensureUi looks up its
		// views inside it.
		mContentView = inflater.inflate(R.layout.fragment_collection_list, container, false);	
		
		ensureUi();
		
		return mContentView;
	}
	
	@Override
	protected void ensureUi() {
		super.ensureUi();
		setTitleName(R.string.my_collection);
		setRTitleText("编辑"); 
		// The right button steps through the adapter's STATE_EDIT: 0 (browsing) goes to 1
		// (editing), 1 selects every row and goes to 2, and 2 clears the selection and goes back
		// to 1. After the first press it keeps toggling between select-all and deselect-all.
		setRButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty list has nothing to edit or select, so the press is ignored and the
				// state stays at 0.
				if (mListAdapter.getCount() == 0) {
					// no data
					return;
				}
				if (mMyCollectionAdapter.STATE_EDIT == 0) {
					// action on
					tvDelete.setVisibility(View.VISIBLE);
					mMyCollectionAdapter.STATE_EDIT = 1;
					setRTitleText("全选");
					// Rebinds every row so that each one picks up the new edit state.
					mListAdapter.notifyDataSetChanged();
				} else if(mMyCollectionAdapter.STATE_EDIT == 1) {
					// select all, title change
					setRTitleText("取消全选");
					mMyCollectionAdapter.STATE_EDIT = 2;
					mMyCollectionAdapter.checkAll(true);
				} else if(mMyCollectionAdapter.STATE_EDIT == 2) {
					// deselect all, title change
					setRTitleText("全选");
					mMyCollectionAdapter.STATE_EDIT = 1;
					mMyCollectionAdapter.checkAll(false);
				} else{
					// action off
					setRTitleText("编辑");
					tvDelete.setVisibility(View.GONE);
					mMyCollectionAdapter.STATE_EDIT = 0;
					mListAdapter.notifyDataSetChanged();
				}
			}
		});
		// While editing, the left button only leaves edit mode and clears the selection. Only a
		// press outside edit mode finishes the activity.
		setLButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mMyCollectionAdapter.STATE_EDIT != 0) {
					tvDelete.setVisibility(View.GONE);
					setRTitleText("编辑");
					mMyCollectionAdapter.checkAll(false);
					mMyCollectionAdapter.STATE_EDIT = 0;
					mListAdapter.notifyDataSetChanged();
				} else {
					AppManager.getAppManager().finishActivity(mActivity);
				}
			}
		});
		
		// The listeners above read this field only when clicked, so assigning it here is early
		// enough. mListAdapter and mMyCollectionAdapter are the same object, so the base class's
		// count and clear operations and the edit state all see the same rows.
		mMyCollectionAdapter = new MyCollectionAdapter(mActivity,this);
		mListAdapter = mMyCollectionAdapter;
		mListView.setOnItemClickListener(this);
		mListView.setAdapter(mListAdapter);
		tvDelete = (TextView) mContentView.findViewById(R.id.tv_delete);
		tvDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				deleteFavs();
			}
		});
		// Starts the first load once the list view, adapter and buttons exist.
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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	protected void doGetData() {
		// Requests page mLoadedPage of the favourites list, so repeated loads can page through it.
		final String url = Settings.generateRequestUrl("/user/select_my_favorite_party.do");
		RequestApi.doFavoritePartyList(url, mLoadedPage, new JsonHttpResponseHandler(){
		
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
			// Only a lost connection swaps in the no-network view and hides the right button. Any
			// other failure just closes the dialog and leaves the current rows as they are.
			if (!ConnectityUtils.isNetworkConnected(mContext)) {
				setNoNetworkView();
				// 没有数据 右上角menu隐藏
				setRButtonVisible(false);
			}
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			dismissLoadingDialog();
			PartyListRes res = FastJsonUtil.jsonToObject(response.toString(), PartyListRes.class);
			// A response whose code is not a success is ignored, apart from the dialog that has
			// already been dismissed.
			if (StringUtils.isRepsonseSuccess(res.getCode())) {
				// A null list skips onTaskComplete, so no rows are appended.
				if(res.getInfo().getList() != null){
					 onTaskComplete(res.getInfo().getList());
				}
				// The response can arrive after the fragment is detached, and resources are read
				// only while it is added. A gray right title marks an empty list whose edit button
				// does nothing; red marks a list that has rows.
				if (isAdded()) {
					if (mListAdapter.getCount() == 0) {
		            	getTitleView().setRTitleColor(mContext.getResources().getColor(R.color.font_gray));
		            } else {
		            	getTitleView().setRTitleColor(mContext.getResources().getColor(R.color.main_red));
		            }
				}
			}
		}
		});
	}
	
	@Override
	protected View getContentView() {
		return mContentView;
	}

	@Override
	protected ViewGroup getEmptyView() {
		mEmptyView.setImageResource(R.drawable.me_collection_empty);
		return mEmptyView.getView();
	}

	private void deleteFavs() {
		// The keys are the selected party ids; the values are not used.
		Map<String, String> map = mMyCollectionAdapter.map;
		List<String> list = new ArrayList<String>();
		Set<String> set = map.keySet();
		// With an empty selection no request is sent, so a delete tap with nothing selected does
		// nothing.
		if (set.size() > 0) {
			list.addAll(set);
			String strIds = StringUtils.listToString(list);
			delPartyRequest(strIds); // 删除请求
		}
	}
	
	// 取消收藏(传ids)
		private void delPartyRequest(String strIds){
			// All the ids travel in the single targetId value, so one request cancels every
			// selected favourite.
			RequestParams params = new RequestParams();
			params.put("targetId", strIds);
			params.put("type", 4);
			
			HttpHelper.doPost(Settings.generateRequestUrl("/api/favorite/cancel"), params,
					new JsonHttpResponseHandler(){
						@Override
						public void onStart() {
							super.onStart();
							// The loading view shown here is removed on success and on both
							// failure paths below.
							setLoadingView();
						}
						
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							removeLoadingEmptyView();
							super.onSuccess(statusCode, headers, response);
							// The response is parsed only to check its code. A null parse or a
							// failure code leaves the selection and edit mode untouched.
							PartyListRes res = FastJsonUtil.jsonToObject(response.toString(), PartyListRes.class);
							if (res != null && StringUtils.isRepsonseSuccess(res.getCode())) {
								onDeleteSuccess();
							}
						}
						
						@Override
						public void onFailure(int statusCode, Header[] headers,
								Throwable throwable, JSONObject errorResponse) {
							super.onFailure(statusCode, headers, throwable, errorResponse);
							removeLoadingEmptyView();
						}
						
						// The loopj handler calls this overload when the failure body is not a
						// JSON object. Both overloads remove the loading view, so it cannot stay
						// on screen whichever form the error takes.
						@Override
						public void onFailure(int statusCode, Header[] headers,
								String responseString, Throwable throwable) {
							super.onFailure(statusCode, headers, responseString, throwable);
							removeLoadingEmptyView();
						}
						
					});
		}
		
		private void onDeleteSuccess(){
			// The selection is cleared so deleted ids don't stay checked against the reloaded
			// rows. clearListData runs before startTask so the reload replaces the old rows
			// instead of appending to them.
			mMyCollectionAdapter.map.clear(); // 清空集合
			mMyCollectionAdapter.STATE_EDIT = 0; // 重置状态
			tvDelete.setVisibility(View.GONE);
			setRTitleText("编辑");
			clearListData();
			startTask(true); // 重新请求json
		}
		
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			// The list is reloaded only when request code 1 returns RESULT_OK with
			// intent_extra_tag equal to 1. Any other result leaves the list unchanged.
			if (resultCode == Activity.RESULT_OK) {
				switch (requestCode) {
				case 1:
					final int state = data.getIntExtra("intent_extra_tag", 0);
					if (state == 1) { // 返回刷新数据列表
						clearListData();
						startTask(true);
					}
					break;
				}
			}
		}
}
