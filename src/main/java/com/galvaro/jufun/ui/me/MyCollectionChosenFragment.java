/*
 * Shows the user's favourited articles as a paged list, opens an article when its row is tapped,
 * and removes selected favourites. `ensureUi` builds the adapter, wires the listeners and requests
 * the first page; `doGetData` repeats that request for later pages. A successful response goes to
 * `onTaskComplete`, and the host activity then receives the adapter's count and re-checks its
 * right button. Deleting goes from `tvDelete` through `deleteList` and a confirmation dialog to a
 * POST; once the POST succeeds, the selection is cleared and the list reloads from scratch. The
 * host is cast to `MyCollectionActivityV2` in several places, so this fragment only works inside
 * that activity.
 */
package com.galvaro.jufun.ui.me;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListFragment;
import com.galvaro.jufun.common.model.AppArticlesInfo;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.MyFavChosenListModel;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.ui.party.chosen.ChosenDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectionChosenFragment extends BaseListFragment<AppArticlesInfo> implements AdapterView.OnItemLongClickListener {

    public static final String TAG = MyCollectionChosenFragment.class.getSimpleName();

    private MyFavChosenListAdapter mAdapter;

    private TextView tvDelete;

    /**
     * The arguments bundle is empty; it exists only so `getArguments` returns a bundle.
     */
    public static MyCollectionChosenFragment newInstance() {
        MyCollectionChosenFragment fragment = new MyCollectionChosenFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // `mContentView` has to be assigned before `ensureUi` runs, because `getContentView`
        // returns it.
        mContentView = inflater.inflate(R.layout.fragment_collection_party_list, container, false);

        tvDelete = (TextView) mContentView.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteList();
            }
        });

        ensureUi();
        return mContentView;
    }

    @Override
    protected void ensureUi() {
        super.ensureUi();

        // `mHandler` is a field initialiser, so it already exists when it is handed to the adapter
        // here; the adapter reports edit-status changes through it.
        mAdapter = new MyFavChosenListAdapter(mActivity);
        mAdapter.setListView(mListView);
        mAdapter.setmHandler(mHandler);
        mListAdapter = mAdapter;
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemLongClickListener(this);
        // The first page is requested as soon as the UI is built, not in `onResume`.
        doChosenListRequest();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The handler relays `msg.what` unchanged to the host activity's `setEditStatus`; it is bound
     * to the looper of the thread that creates the fragment.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int status = msg.what;

            ((MyCollectionActivityV2)getActivity()).setEditStatus(status);
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // List positions are shifted down by one to get adapter indexes. Any exception from
            // the lookup or from building the URL is caught and printed, so a bad row simply does
            // nothing.
            AppArticlesInfo chosen = mListAdapter.getItem(position - 1);
            if (null != chosen) {
                ChosenDetailActivity.goToThisActivity(mActivity,getChosenUrl(chosen.getH5url(),chosen.getId().intValue()), chosen);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the article id as a query parameter. For example, "page.html" with id 7 becomes
     * "page.html?chosenId=7", and "page.html?t=1" becomes "page.html?t=1&chosenId=7".
     */
    private String getChosenUrl(String chosenUrl,int chonsenId) {
        return chosenUrl + (chosenUrl.contains("?") ? "&" : "?") + "chosenId=" + chonsenId;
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
                // The blocking spinner appears only on the very first load; pull-to-refresh and
                // later pages load without it.
                if (mLastId == -1 && mLoadedPage == 1 && !mIsPullToRefreshing) {
                    showLoadingDilalog();
                    mLayoutFooter.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissLoadingDialog();
                // Both failure overloads close the dialog; only a lost connection replaces the
                // content with the no-network view, and any other failure leaves the current list
                // as it is.
                if (!ConnectityUtils.isNetworkConnected(mContext)) {
                    setNoNetworkView();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                dismissLoadingDialog();
                if (!ConnectityUtils.isNetworkConnected(mContext)) {
                    setNoNetworkView();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissLoadingDialog();
                MyFavChosenListModel model = FastJsonUtil.jsonToObject(response.toString(), MyFavChosenListModel.class);
                // A response whose code is not a success is ignored and shows no message.
                if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                    onTaskComplete(model.getBody());
                    // The reply can arrive after the fragment has detached, so the activity is
                    // checked for null; the count is read after `onTaskComplete` has handled the
                    // body.
                    if (getActivity() != null) {
                        ((MyCollectionActivityV2) getActivity()).chosenCount = mAdapter.getCount();
                        ((MyCollectionActivityV2) getActivity()).updateRButtonEnable();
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
        // The empty-state image is set on every request for the view.
        mEmptyView.setImageResource(R.drawable.me_chosen_collection_empty);
        return mEmptyView.getView();
    }

    @Override
    protected String getPageName() {
        return "我的收藏_精选";
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Returning true consumes the long press, so `onItemClick` does not fire for the same
        // gesture.
        AppArticlesInfo chosen = mListAdapter.getItem(position - 1);
        return true;
    }

    /**
     * On success the selection is cleared before `clearListData` and `startTask(true)` reload the
     * list, so ids of removed rows do not stay selected. A failed request changes nothing on
     * screen, and a `JSONException` while building the parameters is only printed.
     */
    private void onDeleteFavItem(String ids) {
        try {
            JSONObject params = new JSONObject();
            params.put("articlesIds", ids);
            params.put("isFavorite", 1);
            HttpHelper.doPost(Settings.generateRequestUrl("/h5/articles/update_favorite.do"), params, new JsonHttpResponseHandler() {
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
                    BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
                    if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                        // 删除项目
                        if (mListAdapter != null) {
                            if(mAdapter != null) {
                                mAdapter.map.clear();
                            }
                            clearListData();
                            startTask(true);
                        }
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The status is passed to the adapter first. Status 0 shows the delete button, 1 and 2 leave
     * its visibility unchanged, and any other value hides it.
     */
    public void onEditAction(int status) {
        AppLog.d("xxxcheck:" + status);
        if(mAdapter != null) {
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
            }
        }
    }

    /**
     * show alert dialog to notify user
     */
    private void showAlert(final String ids) {
        // The dialog can be cancelled. Only the positive button sends the ids captured when the
        // dialog was opened; the negative button just closes it.
        new AlertView.Builder(mActivity).setCancelable(true).setTitle("提示").setMessage("确定要删除吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onDeleteFavItem(ids);
                    }
                }
                ).create().show();
    }

    private void deleteList() {
        String ids = getCheckedList();
        // `getCheckedList` returns null when nothing is selected, so tapping delete then does
        // nothing, not even opening the dialog.
        if(!TextUtils.isEmpty(ids)) {
            showAlert(ids);
        }
    }

    private String getCheckedList() {
        String ids = null;
        // The ids come from the keys of the adapter's `map`, so their order follows that map's
        // iteration order, not the list order; `StringUtils.listToString` decides how they are
        // joined.
        if(mAdapter.map.size() > 0) {
            List<String> list = new ArrayList<String>();
            list.addAll(mAdapter.map.keySet());
            ids = StringUtils.listToString(list);
        }
        return ids;
    }

}
