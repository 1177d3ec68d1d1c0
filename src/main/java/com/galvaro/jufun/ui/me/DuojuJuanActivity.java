/*
 * Shows the user's unused party tickets and coupons as a paged list and opens the detail screen
 * for a tapped row. Each time the screen resumes, the list is cleared and loading starts again.
 * doGetData sends one request with the current page number and the id of the last loaded order. A
 * successful reply goes to onTaskComplete, and the id of the new last row then becomes the cursor
 * for the next page. When there is no data, an empty view offers a jump to the party tab of
 * MainActivity.
 */
package com.galvaro.jufun.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListActivity;
import com.galvaro.jufun.common.model.AppDuojuJuanModel;
import com.galvaro.jufun.common.model.AppPartyOrder;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.ui.MainActivity;

import org.apache.http.Header;
import org.json.JSONObject;

public class DuojuJuanActivity extends BaseListActivity<AppPartyOrder> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_duojujuan_list);
        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    /**
     * Sets the title and the back button, which closes this screen through AppManager, then runs
     * the base setup. The adapter is created after super.ensureUi(), and this activity handles
     * item clicks itself.
     */
    @Override
    public void ensureUi() {
        this.setTitleName(R.string.me_duojujuan);
        this.setLButtonOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });

        super.ensureUi();
        mListAdapter = new DuojuJuanAdapter(mContext);
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * The list is cleared on every resume, so returning from the detail screen reloads from the
     * start instead of showing stale rows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.clearListData();
        this.startTask(true);
    }

    /**
     * 用户选票请求
     */
    private void doUserSelectTicketRequest() {
        try {
            RequestApi.doUserSelectOrder(Settings.generateRequestUrl("/user/order/no_use/list.do"), mLoadedPage, mLastId, new JsonHttpResponseHandler() {

                // The full-screen loading view appears only for the very first fetch (mLastId -1,
                // page 1) and only when the fetch is not a pull-to-refresh. Later pages and
                // refreshes keep the current list visible.
                @Override
                public void onStart() {
                    super.onStart();
                    if (mLastId == -1 && mLoadedPage == 1 && !mIsPullToRefreshing) {
                        setLoadingView();
                        mLayoutFooter.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable throwable,
                        org.json.JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    removeLoadingEmptyView();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    removeLoadingEmptyView();
                    AppDuojuJuanModel listModel = FastJsonUtil.jsonToObject(response.toString(), AppDuojuJuanModel.class);
                    // Rows are added only when the response code counts as success and a body is
                    // present. Any other reply just removes the loading view.
                    if (StringUtils.isRepsonseSuccess(listModel.getResponseCode()) && listModel.getBody() != null) {
                        onTaskComplete(listModel.getBody());
                        // Stores the id of the last row now in the adapter as the cursor for the
                        // next page. For example, if the list ends with order id 57, the next
                        // request sends 57.
                        if (mListAdapter != null && mListAdapter.getList() != null && mListAdapter.getList().size() > 0) {
                            mLastId = mListAdapter.getList().get(mListAdapter.getList().size() - 1).getId();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void doGetData() {
        doUserSelectTicketRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Shifts the list position down by one to get the adapter index. Any exception, such
            // as an out-of-range index, is caught and printed, and nothing opens.
            AppPartyOrder list = mListAdapter.getItem(position - 1);
            DuojuJuanDetailActivity.goToThisActivity(mActivity, list.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected ViewGroup getEmptyView() {
        // The empty view's action button opens MainActivity on its party tab.
        mEmptyView.setEmptyOrCreate(R.drawable.empty_duojujuan, R.drawable.duojujuan_kankan, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MainActivity.goToThisActivity(mActivity, MainActivity.INDEX_PARTY);
            }
        });
        return mEmptyView.getView();
    }

    public static void goToThisActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DuojuJuanActivity.class);
        context.startActivity(intent);
    }

}
