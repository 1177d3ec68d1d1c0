/*
 * Shows the user's party orders as a paged list in which a row can be deleted after confirmation.
 * ensureUi attaches a PartyOrderAdapter wired to mHandler and starts the first load. doGetData
 * requests a page using mLastId and then moves mLastId to the id of the last loaded row. A message
 * 101 on mHandler carries a row position and opens a confirm dialog that leads to
 * doDeleteOrderRequest. A full reload is triggered either by the "flag_party_order_status_changed"
 * application flag, checked in onResume, or by a RESULT_OK result for request code 1.
 */
package com.galvaro.jufun.ui.me;

import android.annotation.SuppressLint;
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

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListFragment;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.PartyOrderRow;
import com.galvaro.jufun.common.model.UserOrderListModel;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * <b>FileName: FragmentAllOrder.java</b><br/>
 * <b>Description:</b>我的订单的单个Fragment<br/>
 */
public class FragmentAllOrder extends BaseListFragment<PartyOrderRow> implements AdapterView.OnItemClickListener {

    public static final String TAG = FragmentAllOrder.class.getSimpleName();

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static FragmentAllOrder newInstance() {
        FragmentAllOrder fragment = new FragmentAllOrder();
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
        mContentView = inflater.inflate(R.layout.fragment_all_order_party_list, container, false);
        ensureUi();
        return mContentView;
    }

    @Override
    protected void ensureUi() {
    	super.ensureUi();
        // Clearing the flag before the first load keeps a change flagged earlier from causing a
        // second reload in onResume right after this one.
        JuFunApplication.getInstance().removeFlag("flag_party_order_status_changed");
        
        this.mListAdapter = new PartyOrderAdapter(mActivity);
        ((PartyOrderAdapter)mListAdapter).setmHandler(mHandler);

        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(this);
        
     // Initial load of the first page.
     this.startTask(true);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	statusChangedRefresh();
    }
    
    private void statusChangedRefresh() {
    	String status = JuFunApplication.getInstance().getFlag("flag_party_order_status_changed");
    	// Only the exact value "1" triggers a refresh. The flag is removed first so the reload
    	// runs once per flagged change.
    	if (!TextUtils.isEmpty(status)&&status.equals("1")) {
    		JuFunApplication.getInstance().removeFlag("flag_party_order_status_changed");
    		// Clear then restart, the same refresh sequence onActivityResult uses.
    		clearListData();
            startTask(true);
		}
    }
    
    @Override
    protected View getContentView() {
    	return mContentView;
    }
    
    @Override
    protected ViewGroup getEmptyView() {
    	// The empty state reuses the collection-empty image.
    	mEmptyView.setImageResource(R.drawable.me_collection_empty);
    	return mEmptyView.getView();
    }
    
    
	@Override
	protected void doGetData() {
		String url = Settings.generateRequestUrl("/user/select_user_order.do");
        // mLastId is sent as the paging cursor and is updated from the loaded rows after each
        // successful page.
        RequestApi.doGetOrderList(url, mLastId, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                // The full-screen loading view appears only for the very first page (mLastId -1,
                // page 1) and not during a pull-to-refresh.
                if (mLastId == -1 && mLoadedPage == 1 && !mIsPullToRefreshing) {
                	setLoadingView();
                 	mLayoutFooter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                removeLoadingEmptyView();
                UserOrderListModel model = FastJsonUtil.jsonToObject(response.toString(), UserOrderListModel.class);
                if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                	List<PartyOrderRow> list = model.getBody();
					// A null body adds nothing, but the cursor is still recomputed from the rows
					// already in the adapter.
					if (list != null) {
						onTaskComplete(list);
					}
					if (mListAdapter.getList() != null && mListAdapter.getList().size() > 0) {
						// The cursor becomes the id of the adapter's last row: rows with ids 50
						// down to 41 set mLastId to 41 for the next request.
						mLastId = mListAdapter.getList().get(mListAdapter.getList().size()-1).getId();
					}
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                removeLoadingEmptyView();
                // Both failure overloads behave the same way. The no-network view is shown only
                // when the device is offline; other failures just drop the loading view.
                if (!ConnectityUtils.isNetworkConnected(mContext)){
                	setNoNetworkView();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                removeLoadingEmptyView();
                if (!ConnectityUtils.isNetworkConnected(mContext)){
                	setNoNetworkView();
                }
            }

        });
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            
                case 1:
                	// Reload only when the returned "intent_extra_tag" is 1. A missing extra reads
                	// as 0 and changes nothing.
                	int state = data.getIntExtra("intent_extra_tag", 0);
                	if (state == 1) {
                		clearListData();
                        startTask(true);
					}
                    break;
            }
        }
    }

    /**
     * 删除订单
     *
     * @param orderRow
     */
    private void doDeleteOrderRequest(final PartyOrderRow orderRow) {
        // Deletion is keyed by the nested order's id, not by the row id used as the paging cursor.
        int orderId = orderRow.getOrder().getId();
        RequestApi.doDeleteOrder(orderId, new JsonHttpResponseHandler() {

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
                super.onSuccess(statusCode, headers, response);
                dismissLoadingDialog();
                BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
                if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                    if (mListAdapter != null) {
                        // On success the row is removed locally instead of reloading the list, so
                        // mLastId keeps its current value.
                        mListAdapter.removeItem(orderRow);
                    }
                } else {
                    // A failure code shows the server's message as a toast.
                    ToastManager.showToast(model.getResponseMsg());
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
    
	private void showAlert(final PartyOrderRow orderRow) {
        // Only the confirm button starts the delete; cancel just dismisses the dialog.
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
    
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
	            case 101:
	                // arg1 holds the row position. It is bounds-checked against the current list,
	                // which may have changed since the message was sent.
	                int position = msg.arg1;
	                List<PartyOrderRow> list = mListAdapter.getList();
	                if (position >= 0 && list != null && list.size() > position) {
	                    showAlert(list.get(position));
	                }
	                break;
            }

        }
    };
    
    
    @Override
    protected String getPageName() {
    	return "我的活动_全部";
	}
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// The flag is cleared on destroy so a later instance does not act on a stale change.
    	JuFunApplication.getInstance().removeFlag("flag_party_order_status_changed");
    }
}
