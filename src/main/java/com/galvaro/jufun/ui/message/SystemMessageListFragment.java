/*
 * Shows one category of messages as a paged pull-to-refresh list, loaded from the server by
 * category id plus the id of the last loaded item, with an edit mode for deleting chosen messages
 * or clearing all of them. newInstance packs the title and category id into arguments;
 * onCreateView binds the views and calls ensureUi, which reads those arguments, installs the
 * adapter and wires the right button that toggles edit mode; onActivityCreated then starts the
 * first load. Edit mode is spread over four pieces of state that must change together:
 * isShowCheckBox, the bottom bar's visibility, the pull mode and the adapter's check box flag. The
 * toggle, a successful delete and a successful clear each reset all four. Tapping a row opens the
 * detail screen and marks that message read on the server.
 */
package com.galvaro.jufun.ui.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListFragment;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.MessageInfo;
import com.galvaro.jufun.common.model.MessageListModel;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.AlertView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class SystemMessageListFragment extends
		BaseListFragment<MessageInfo>implements View.OnClickListener {

	public static final String TAG = SystemMessageListFragment.class
			.getSimpleName();

	/**
	 * The argument keys "title" and "categoryId" must match what ensureUi reads; the user id goes
	 * under its own key, which this class never reads back.
	 */
	public static SystemMessageListFragment newInstance(int userId,
			String title, int categoryId) {
		SystemMessageListFragment fragment = new SystemMessageListFragment();
		Bundle bd = new Bundle();
		bd.putInt("intent_extra_user_id", userId);
		bd.putString("title", title);
		bd.putInt("categoryId", categoryId);
		fragment.setArguments(bd);
		return fragment;
	}

	/**
	 * mMsgLayout is the bottom bar shown only in edit mode and holds the delete and clean buttons.
	 */
	private LinearLayout mMsgLayout,mDeleteLayout,mCleanLayout;
	/**
	 * Shows how many rows are selected; delete() parses this text to decide whether to send
	 * anything.
	 */
	private TextView txtMsgNum;
	private boolean isShowCheckBox = false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// mContentView is the view returned here and again from getContentView, so it must be set
		// before ensureUi runs.
		mContentView = inflater.inflate(R.layout.fragment_systemmessagelist,
				container, false);
		TypefaceHelper.typeface(mContentView.findViewById(R.id.content));
		mMsgLayout = (LinearLayout)mContentView.findViewById(R.id.ll_msg);
		mDeleteLayout = (LinearLayout)mContentView.findViewById(R.id.ll_delete);
		mCleanLayout = (LinearLayout)mContentView.findViewById(R.id.ll_clean);
		txtMsgNum = (TextView)mContentView.findViewById(R.id.txt_msg_num);
		mDeleteLayout.setOnClickListener(this);
		mCleanLayout.setOnClickListener(this);
		ensureUi();
		return mContentView;
	}
	
	@Override 
	public void onActivityCreated(Bundle savedInstanceState) { 
		super.onActivityCreated(savedInstanceState);
	    // The first load starts only after ensureUi has set the adapter, because the response
	    // handler reads mListAdapter.
	    startTask(false);	
	}

	private String title;
	private int categoryId;
	@Override
	protected void ensureUi() {
		// Setup runs inside try, so missing arguments or views leave the rest of the setup undone
		// and only print the stack trace.
		try {
			super.ensureUi();
			
			Bundle bd = getArguments();
			title = bd.getString("title");
			categoryId = bd.getInt("categoryId");
			
			setTitleName(title);
			setLButtonOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppManager.getAppManager().finishActivity(mActivity);
				}
			});
			mListAdapter = new SystemMessageListViewAdapter(mActivity,this);
			mListView.setAdapter(mListAdapter);
			mListView.setOnItemClickListener(this);
			setRButtonOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						// Leaving edit mode resets the counter to 0, hides the bar and turns
						// pull-to-refresh back on. Entering it turns pulling off, so a gesture
						// cannot reload the list under the selection, and it empties the adapter's
						// isSelected list.
						if(isShowCheckBox){
							setRTitleText(R.string.edit);
							isShowCheckBox = false;
							updateNum(0);
							mMsgLayout.setVisibility(View.GONE);
							if (mPullToRefreshListView != null) {
								mPullToRefreshListView
										.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}
							((SystemMessageListViewAdapter)mListAdapter).setShowCheckBox(false);
						}else{
							setRTitleText(R.string.complete);
							isShowCheckBox = true;
							mMsgLayout.setVisibility(View.VISIBLE);
							//set disabled when editing
							if (mPullToRefreshListView != null) {
								mPullToRefreshListView
										.setMode(PullToRefreshBase.Mode.DISABLED);
							}
							((SystemMessageListViewAdapter)mListAdapter).setShowCheckBox(true);
							((SystemMessageListViewAdapter)mListAdapter).isSelected.clear();
						}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//将该消息设置成已读
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// ListView positions run one ahead of the adapter items, so tapping the first message
		// gives position 1 and item 0.
		MessageInfo message = mListAdapter.getItem(position-1);
		SystemmessageActivity.gotoThisActivity(mActivity,categoryId, message.getTargetId(),message.getMsg(),title);
		// The raw position is passed on, because read applies the same minus-one offset.
		read(position);
	}

	@Override
	protected void doGetData() {
		getSystemMessageList();
	}

	public void updateNum(int num) {
		txtMsgNum.setText(String.valueOf(num));
	}
	
	
	/**
	 * Sends the message id to the read endpoint. Only when the response code counts as success
	 * does it set that item's status to 1 and redraw the list. The item is looked up again by
	 * position when the response arrives.
	 */
	private void read(final int position) {
		RequestParams params = new RequestParams();
		params.put("id", mListAdapter.getItem(position-1).getId());
		RequestApi.doMsgRead(Settings.generateRequestUrl("/msg/system/read.do"), mListAdapter.getItem(position-1).getId(), new JsonHttpResponseHandler() {
			public void onSuccess(int statusCode, Header[] headers, org.json.JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				BaseModel res = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
				if (StringUtils.isRepsonseSuccess(res.getResponseCode())) {
					if (mListAdapter !=null) {
						mListAdapter.getItem(position-1).setStatus(1);	
						mListAdapter.notifyDataSetChanged();	
					}
	            }
		}            
	});	
	}
	
	/**
	 * Asks for confirmation first. Cancel only closes the dialog. Confirm calls the clear-all
	 * endpoint, which toasts the raw response text on failure. On success it swaps in an empty
	 * list and leaves edit mode.
	 */
	private void clean(){
		AlertView.Builder build = new AlertView.Builder(mActivity);
		build.setCancelable(true);
		build.setMessage("是否要清空消息？");
		build.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
					}
				});
		build.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						RequestApi.doMsgClearAll(Settings.generateRequestUrl("/msg/system/clearAll.do"),new JsonHttpResponseHandler(){
							@Override
							public void onFailure(int statusCode,
									Header[] headers,
									String responseString,
									Throwable throwable) {
								super.onFailure(statusCode, headers,
										responseString, throwable);
								 ToastManager
											.showToast(responseString);
							}
							
							@Override
							public void onSuccess(int statusCode, Header[] headers,
									org.json.JSONObject response) {
								super.onSuccess(statusCode, headers, response);
								BaseModel res = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
								if (StringUtils.isRepsonseSuccess(res.getResponseCode())) {
									 ToastManager.showToast("清空成功");
									 mListAdapter.setList(new ArrayList<MessageInfo>());
									 isShowCheckBox = false;
									 mMsgLayout.setVisibility(View.GONE);
									 if (mPullToRefreshListView != null) {
										 mPullToRefreshListView
												 .setMode(PullToRefreshBase.Mode.PULL_FROM_START);
									 }
									 setRTitleText(R.string.edit);
									 ((SystemMessageListViewAdapter)mListAdapter).setShowCheckBox(false);
									 mListAdapter.notifyDataSetChanged();
					            }
						}
							
						});
					}
				});
		build.create().show();
	}
	
	
	
	/**
	 * After a delete this field points at the adapter's own isSelected list, not at a separate
	 * copy.
	 */
	private List<MessageInfo> selectedIds = new ArrayList<MessageInfo>();
	private void delete(){
		try {
			StringBuilder idsBuilder = new StringBuilder();
			// A count of 0 sends no request. Text that is not a number throws, and the catch below
			// only prints the error.
			if(Integer.parseInt(txtMsgNum.getText().toString())!=0){
				selectedIds = ((SystemMessageListViewAdapter)mListAdapter).isSelected;
				for (MessageInfo msgInfo : selectedIds) {
					// Every id is followed by a comma, so ids 5 and 9 become "5,9,".
					idsBuilder.append(msgInfo.getId() + ",");
					// Rows leave the adapter before the request is sent, so they disappear locally
					// whatever the server replies.
					mListAdapter.removeItem(msgInfo);
				}
				
				RequestApi.doMsgDeleteMore(Settings.generateRequestUrl("/msg/system/deleteMore.do"), idsBuilder, new JsonHttpResponseHandler(){
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							org.json.JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						BaseModel res = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
						if (StringUtils.isRepsonseSuccess(res.getResponseCode())) {
							// Only a successful reply leaves edit mode and sets the counter text
							// back to "0".
							isShowCheckBox = false;
							mMsgLayout.setVisibility(View.GONE);
							setRTitleText(R.string.edit);
							txtMsgNum.setText("0");
							if (mPullToRefreshListView != null) {
								mPullToRefreshListView
										.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}
							if(mListAdapter !=null){
								((SystemMessageListViewAdapter)mListAdapter).setShowCheckBox(false);
							}
						}
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) {
		// Only the delete and clean bars are registered with this listener; any other id falls
		// through.
		switch (v.getId()) {
		case R.id.ll_delete:
			delete();
			break;
		case R.id.ll_clean:
			clean();
			break;

		default:
			break;
		}
	}

	/*
	 * 获取数据列表
	 */
	private void getSystemMessageList() {
		// mLastId works as the paging cursor: the server gets it together with the category and
		// returns the items that follow it.
		RequestApi.doGetMsgList(Settings.generateRequestUrl("/msg/system/list.do") , categoryId, mLastId, new JsonHttpResponseHandler(){
			@Override
			public void onStart() {
				super.onStart();
				// The blocking dialog appears only for the very first load (mLastId still -1, page
				// 1) and never during a pull refresh. The footer is hidden at the same time.
				if (mLastId == -1 && mLoadedPage == 1
						&& !mIsPullToRefreshing) {
					showLoadingDilalog();
					mLayoutFooter.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, org.json.JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				dismissLoadingDialog();
				// The no-network view replaces the list only when the device is actually offline;
				// other failures just close the dialog.
				if (!ConnectityUtils.isNetworkConnected(mContext)) {
					setNoNetworkView();
				}
			}

			public void onSuccess(int statusCode, Header[] headers, org.json.JSONObject response) {
				dismissLoadingDialog();
				MessageListModel msgList = FastJsonUtil.jsonToObject(response.toString(), MessageListModel.class);
				// A success code alone is not enough: a null body skips onTaskComplete and leaves
				// the cursor and the edit button as they were.
				if (StringUtils.isRepsonseSuccess(msgList.getResponseCode()) && msgList.getBody() != null) {
					onTaskComplete(msgList.getBody());
					if (mListAdapter.getList() != null && mListAdapter.getList().size() > 0 ) {
						// The cursor becomes the id of the last row, so rows with ids 30, 29 and
						// 28 make the next request start after 28.
						mLastId = mListAdapter.getList().get(mListAdapter.getList().size()-1).getId();
						setRTitleText("编辑");
						setRButtonVisible(true);
					} else {
						// An empty list hides the edit button, because there is nothing to select.
						setRButtonVisible(false);
					}
            }
			}
		});
	}

	@Override
	protected ViewGroup getEmptyView() {
		try {
			// Categories 1 and 2 get their own empty image and hide the edit button; any other
			// category keeps whatever image mEmptyView already has.
			if (categoryId == 1) {
				setRButtonVisible(false);
				mEmptyView.setImageResource(R.drawable.msg_system_empty);
			} else if(categoryId==2){
				setRButtonVisible(false);
				mEmptyView.setImageResource(R.drawable.msg_party_empty);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mEmptyView.getView();
	}

	@Override
	protected View getContentView() {
		return mContentView;
	}

	@Override
	protected String getPageName() {
		return "系统消息";
	}

}
