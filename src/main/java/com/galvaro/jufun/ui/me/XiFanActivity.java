/*
 * Shows the user's favorited articles as a paged list and lets the user check several of them and
 * remove them from favorites. The right title button drives an edit state kept in editStatus.
 * updateRTile turns that state into button text and a back icon, and onEditAction passes it to the
 * adapter while showing or hiding the delete bar. The adapter reports state changes back through
 * mHandler, whose message code becomes the new editStatus. Deleting reads the ids held in the
 * adapter's map, asks for confirmation, posts them, then clears the list and starts loading again.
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

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListActivity;
import com.galvaro.jufun.common.model.AppArticlesInfo;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.MyFavChosenListModel;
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
import com.galvaro.jufun.ui.party.chosen.ChosenDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class XiFanActivity extends BaseListActivity <AppArticlesInfo> implements AdapterView.OnItemLongClickListener {
	private int mCurPage;
	private TextView tvDelete;
	/**
	 * 0 is the normal view. 1 and 2 are the two edit states, whose right button reads select-all
	 * and cancel-select-all. -1 makes updateAction do nothing.
	 */
	public int editStatus = 0;
	/**
	 * Item count the adapter held after the last successful load; zero disables the right button.
	 */
	public int chosenCount;
	
	/**
	 * Created with the activity, so it handles messages on that thread. msg.what is taken as the
	 * new edit state, which lets the adapter and the delete callback reset the title.
	 */
	public Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int status = msg.what;
			setEditStatus(status);
		}
	};
	
	private MyFavChosenListAdapter mAdapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xifan);
		ensureUi();
	}
	
	@Override
	public void ensureUi() {
		setTitleName("喜翻");
		setRTitleText("编辑");
		super.ensureUi();
		tvDelete = (TextView) findViewById(R.id.tv_delete);
		tvDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				deleteList();
			}
		});
		setRButtonOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				updateAction();
			}
		});
		
		setLButtonOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// In an edit state the back button leaves edit mode instead of closing the screen.
				if(editStatus >0){
					editStatus = 0;
					resetEditStatus();
				}else{
				AppManager.getAppManager().finishActivity(mActivity);
				}
			}
		});
		
		// The adapter gets the list view and mHandler so it can report state back; mListAdapter is
		// the base class's reference to the same adapter and is used for item lookups.
		mAdapter = new MyFavChosenListAdapter(mActivity);
		mAdapter.setListView(mListView);
		mAdapter.setmHandler(mHandler);
		mListAdapter = mAdapter;
		mListView.setOnItemClickListener(this);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemLongClickListener(this);
		// The first page is requested as soon as the UI is built; doGetData requests the same list
		// again later.
		doChosenListRequest();
	}
	
	private void resetEditStatus(){
		editStatus = 0;
		updateRTile();
		// Passing -1 hides the delete bar and hands -1 to the adapter.
		onEditAction(-1);
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		try {
			// The adapter index is the list position minus one, so position 3 reads item 2; any
			// exception from the lookup or the launch is caught and only printed.
			AppArticlesInfo chosen = mListAdapter.getItem(position-1);
			if (chosen != null) {
				ChosenDetailActivity.goToThisActivity(mActivity, 
						getChosenUrl(chosen.getH5url(), chosen.getId()), chosen);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Appends the id as a query parameter: "a.html" with aid 42 gives "a.html?chosenId=42".
	 */
	private String getChosenUrl(String url, int aid) {
		StringBuffer sb = new StringBuffer(url);
		sb.append("?chosenId=").append(aid);
		return sb.toString();
	}

	@Override
	protected void doGetData() {
		doChosenListRequest();
	}
	
	private void doChosenListRequest() {
		RequestApi.doChosenFavList(mLoadedPage, new JsonHttpResponseHandler() {
			
			@Override
			public void onStart() {
				super.onStart();
				// The blocking dialog appears only for the very first load: no last id, page 1,
				// and not a pull-to-refresh.
				if (mLastId == -1 && mLoadedPage == 1 && !mIsPullToRefreshing) {
					showLoadingDilalog();
					mLayoutFooter.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				dismissLoadingDialog();
				// The no-network view is shown only when the device is offline; a server error
				// just closes the dialog.
				if(!ConnectityUtils.isNetworkConnected(mContext)){
					setNoNetworkView();
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				dismissLoadingDialog();
				if(!ConnectityUtils.isNetworkConnected(mContext)){
					setNoNetworkView();
				}
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				dismissLoadingDialog();
				MyFavChosenListModel model = FastJsonUtil.jsonToObject(response.toString(), 
						MyFavChosenListModel.class);
				// Only a success code reaches onTaskComplete. The count is read after it, so the
				// right button matches the items now in the adapter.
				if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
					onTaskComplete(model.getBody());
					chosenCount=mAdapter.getCount();
					updateRButtonEnable();
				}
			}
			
			
		});
	}
	
	/**
	 * The adapter receives the state before it advances. From 0 it gets 0 and the screen moves to
	 * 1, from 1 it gets 1 and moves to 2, and from 2 it gets 2 and returns to 1. After the first
	 * press the button alternates between 1 and 2 until the back button resets it to 0.
	 */
	private void updateAction(){
		
		if (editStatus != -1) {
			onEditAction(editStatus);
			if(editStatus==0)
			{
				editStatus=1;
				
			}else if(editStatus==1){
				editStatus=2;
				
			}else if(editStatus==2){
				editStatus=1;
				
			}else{
				editStatus=0;
			}
			updateRTile();
		}
	}
	
	private void updateRButtonEnable() {
		if(chosenCount>0){
			setRTitleColor(R.color.main_red);
			setRButtonEnable(true);
		}else{
			setRTitleColor(R.color.cl_txt_gray);
			setRButtonEnable(false);
		}
	}

	@Override
	protected ViewGroup getEmptyView() {
		// The empty view's button opens the main screen on its find tab.
		mEmptyView.setEmptyOrCreate(R.drawable.empty_want,R.drawable.kankan_btn,new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MainActivity.goToThisActivity(mActivity, MainActivity.INDEX_FIND);
			}
		});
		return mEmptyView.getView();
	}
	
	
	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view,
			final int i, long l) {
		AppArticlesInfo chosen = mListAdapter.getItem(i-1);
		return true;
	}
	
	/**
	 * Sends the joined ids with isFavorite set to 1 to the favorite update endpoint.
	 */
	private void onDeleteFavItem(String articlesIds) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("articlesIds", articlesIds);
			jsonObject.put("isFavorite", 1);
			HttpHelper.doPost(Settings.generateRequestUrl("/h5/articles/update_favorite.do"), 
					jsonObject, new JsonHttpResponseHandler(){

				@Override
				public void onStart() {
					super.onStart();
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers,
						String responseString,
						Throwable throwable) {
					super.onFailure(statusCode, headers, responseString, throwable);
				}
				
				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
					
					// On success the selection map and the list data are cleared before
					// startTask(true) loads again, so old rows and checked ids do not carry over.
					// The handler message then returns the title to state 0, and onEditAction(-1)
					// hides the delete bar.
					if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
						if (mListAdapter != null) {
							if (mAdapter != null) {
								mAdapter.map.clear();
							}
							clearListData();
							startTask(true);
							mHandler.sendEmptyMessage(0);
							onEditAction(-1);
						
						}
					}
					
				}
				
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
	}
	
	
	public void onEditAction(int status) {
		AppLog.d("xxxcheck:"+status);
	
		// Status 0 shows the delete bar, 1 and 2 leave it as it is, and -1 or any other value
		// hides it; the adapter receives every value.
		if (mAdapter != null) {
			mAdapter.onEditAction(status);
			switch (status) {
			case 0:
				tvDelete.setVisibility(View.VISIBLE);
				break;
			case 1:
			case 2:
				
				break;
			case -1:
			default:
				tvDelete.setVisibility(View.GONE);
				break;
			}
		}
	}
	public void setEditStatus(int status){
		editStatus=status;
		updateRTile();
		}
	
	
	/**
	 * Edit states 1 and 2 swap the back icon for a cancel icon, matching the back button's
	 * exit-edit behavior; any other value is treated like 0.
	 */
	private void updateRTile(){
		switch(editStatus) {
	    case 0:
	    	setRTitleText("编辑");
	    	this.setLBackground(R.drawable.btn_back_new);
	        break;
	    case 1:
	    	setRTitleText("全选");
	    	this.setLBackground(R.drawable.ic_back_cancel);
	    	break;
	    case 2:
	    	setRTitleText("取消全选");
	    	this.setLBackground(R.drawable.ic_back_cancel);
	    	break;
		default:
			setRTitleText("编辑");
			setLBackground(R.drawable.btn_back_new);
			break;
		}
		}
   
    
    private void showAlert(final String ids) {
    	new AlertView.Builder(mActivity)
		.setCancelable(true)
		.setTitle("提示")
		.setMessage("确定要删除吗？")
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		})
		.setPositiveButton("删除", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				onDeleteFavItem(ids);
			}
		}).create().show();
    }
    
	/**
	 * Nothing happens when no item is checked, because getCheckedList then returns null.
	 */
	private void deleteList() {
		String ids = getCheckedList();
		if (!TextUtils.isEmpty(ids)) {
			showAlert(ids);
		}
	}
    
    
    /**
     * The ids are the keys of the adapter's map, so each checked item counts once; an empty map
     * gives null.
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
    
	public static void goToThisActivity(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, XiFanActivity.class);
		activity.startActivity(intent);
	}
	
	
	
	
}
