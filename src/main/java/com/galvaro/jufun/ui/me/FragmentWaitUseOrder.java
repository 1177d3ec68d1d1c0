/*
 * Shows a paged list of orders fetched from the select_nouse_order endpoint, as one tab built on a
 * list fragment base class. ensureUi creates the adapter, hands it mHandler and starts the first
 * load. doGetData sends each request, feeds every returned page to onTaskComplete, then moves the
 * mLastId cursor to the last row the adapter holds. An application-wide flag is cleared on
 * creation and on destroy and checked in onResume, so that a value of "1" there clears the list
 * and reloads it from the start.
 */
package com.galvaro.jufun.ui.me;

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
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentWaitUseOrder extends BaseListFragment<PartyOrderRow> {
	public static final String TAG = FragmentWaitUseOrder.class.getSimpleName();
    /**
     * Key in JuFunApplication's flag store; only the exact value "1" under this key makes
     * statusChangedRefresh reload.
     */
    private static final String FLAG_STATUS_CHANGED = "flag_party_order_status_changed";

	/**
	 * The bundle is empty, but attaching it means getArguments returns a bundle rather than null.
	 */
	public static FragmentWaitUseOrder newInstance() {
		FragmentWaitUseOrder f = new FragmentWaitUseOrder();
		Bundle bundle = new Bundle();
		f.setArguments(bundle);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        mContentView=inflater.inflate(R.layout.fragment_collection_party_list,container,false);
        ensureUi();
		return mContentView;
	}

    @Override
    protected void ensureUi(){
        super.ensureUi();
        // Clearing the flag before the first load stops the onResume that follows from starting a
        // second, duplicate load straight after startTask below.
        JuFunApplication.getInstance().removeFlag(FLAG_STATUS_CHANGED);
        mListAdapter=new PartyOrderAdapter(mActivity);
        ((PartyOrderAdapter)mListAdapter).setmHandler(mHandler);
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mListAdapter);
        startTask(true);
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

    @Override
    public void onResume(){
        super.onResume();
        statusChangedRefresh();
    }

    private void statusChangedRefresh(){
        String changed=JuFunApplication.getInstance().getFlag(FLAG_STATUS_CHANGED);
        // isEmpty also covers a missing (null) flag, so no flag means no refresh; the flag is
        // removed before reloading so one setting causes exactly one reload.
        if(!TextUtils.isEmpty(changed) && changed.equals("1")){
            JuFunApplication.getInstance().removeFlag(FLAG_STATUS_CHANGED);
            clearListData();
            startTask(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }
    /**
     * msg.what is passed on unchanged; the cast requires the hosting activity to be a
     * MyCollectionActivityV2.
     */
    public Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int status = msg.what;
            ((MyCollectionActivityV2)getActivity()).setEditStatus(status);
        }
    };

    @Override
    protected void doGetData() {
        String url= Settings.generateRequestUrl("/user/select_nouse_order.do");
        RequestApi.doGetOrderList(url,mLastId,new JsonHttpResponseHandler(){
            @Override
            public void onStart() {
                super.onStart();
                // The full loading view appears only for the initial load (mLastId -1 on page 1)
                // when it is not a pull-to-refresh, so paging and pull gestures keep the current
                // rows visible.
                if(mLastId==-1&&mLoadedPage==1&&!mIsPullToRefreshing){
                    setLoadingView();
                    mLayoutFooter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                removeLoadingEmptyView();
                // The loading/empty view is always removed on failure, but the no-network view
                // replaces it only when the device is offline; a server error while online shows
                // neither.
                if(!ConnectityUtils.isNetworkConnected(mContext)){
                    setNoNetworkView();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                removeLoadingEmptyView();
                if(!ConnectityUtils.isNetworkConnected(mContext)){
                    setNoNetworkView();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                removeLoadingEmptyView();
                UserOrderListModel resp= FastJsonUtil.jsonToObject(response.toString(),UserOrderListModel.class);
                // A null body leaves the list unchanged, yet the cursor below is still recomputed
                // from what the adapter already holds.
                if(StringUtils.isRepsonseSuccess(resp.getResponseCode())){
                    List<PartyOrderRow> list=resp.getBody();
                    if(list!=null){
                        onTaskComplete(list);
                    }
                    // The cursor comes from the adapter's whole list, not just the page received:
                    // with rows of ids 9, 7, 4 loaded, mLastId becomes 4 for the next request; an
                    // empty list keeps the previous value, such as -1.
                    if(mListAdapter.getList()!=null&&mListAdapter.getList().size()>0)
                        mLastId=mListAdapter.getList().get(mListAdapter.getList().size()-1).getId();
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
        // The empty-state image is set again each time the base class asks for the empty view.
        mEmptyView.setImageResource(R.drawable.order_wait_empty);
        return mEmptyView.getView();
    }

    /**
     * Posts the comma-style id string as articlesIds with isFavorite 1; only when the response
     * code reports success and an adapter exists is the list cleared and reloaded from its first
     * page.
     */
    private void onDeleteFavItem(String ids){
        try {
            JSONObject params=new JSONObject();
            params.put("articlesIds",ids);
            params.put("isFavorite",1);
            String url= Settings.generateRequestUrl("/h5/articles/update_favorite.do");
            HttpHelper.doPost(url,params,new JsonHttpResponseHandler(){
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    BaseModel booleanResponse= FastJsonUtil.jsonToObject(response.toString(),BaseModel.class);
                    if(StringUtils.isRepsonseSuccess(booleanResponse.getResponseCode())&&mListAdapter!=null){
                        clearListData();
                        startTask(true);
                    }
                }
            });

        } catch (JSONException e) {
            // A failure while building the JSON parameters only prints the trace; no request is
            // sent.
            e.printStackTrace();
        }
    }
    @Override
    protected String getPageName() {
        return "我的订单_待使用";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing on destroy keeps a flag set for this instance from triggering a reload in the
        // next one created.
        JuFunApplication.getInstance().removeFlag(FLAG_STATUS_CHANGED);
    }
}
