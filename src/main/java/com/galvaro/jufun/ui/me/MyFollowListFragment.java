/*
 * Shows the users a given user follows, or the users who follow them, loading server results page
 * by page. The user id and mode tag arrive as arguments read in onCreate; ensureUi sets the title
 * and attaches MyFollowListViewAdapter, and onActivityCreated starts the first load. doGetData
 * picks the endpoint from the tag and passes mLastId as the paging cursor. On success it hands the
 * body to onTaskComplete and moves mLastId to the last loaded item's id. Tapping a row opens that
 * user's home page, and a returned tag of 1 clears the list and reloads it.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListFragment;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.UserAttentionModel;
import com.galvaro.jufun.common.model.UserFollowModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;

import org.apache.http.Header;
import org.json.JSONObject;

public class MyFollowListFragment extends BaseListFragment<UserAttentionModel> {
    public static final String TAG = MyFollowListFragment.class.getSimpleName();
    private int mUserId;
    private int mFollowTag;

    /**
     * Arguments use the same keys as the host activity's intent extras.
     */
    public static MyFollowListFragment newInstance(int id, int tag) {
        MyFollowListFragment fragment = new MyFollowListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_extra_user_id", id);
        bundle.putInt("intent_extra_tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserId = getArguments().getInt("intent_extra_user_id", 0);
        mFollowTag = getArguments().getInt("intent_extra_tag", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContentView = inflater.inflate(R.layout.fragment_follow_list, container, false);
        TypefaceHelper.typeface(mContentView.findViewById(R.id.content));
        ensureUi();
        return mContentView;
    }

    /**
     * The title comes from a string resource when the viewed user id equals the logged-in user's
     * id, and from a fixed string otherwise; any tag other than MY_FOLLOW selects the fans titles.
     */
    @Override
    protected void ensureUi() {
        int uid =  UserPreferences.getInstance(mContext).getUserId();
        if(mFollowTag == MyFollowActivity.MY_FOLLOW) {
            if(uid == mUserId ) {
                setTitleName(R.string.me_follow);
            } else {
                setTitleName("关注");
            }
        } else {
            if(uid == mUserId ) {
                setTitleName(R.string.me_fans);
            } else {
                setTitleName("粉丝");
            }
        }

        super.ensureUi();

        setLButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });


        // A new adapter is created each time the view is built, replacing any earlier one.
        mListAdapter = new MyFollowListViewAdapter(mContext);
        mListView.setAdapter(mListAdapter);

        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startTask(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListAdapter != null) {
            // The list position is one ahead of the adapter index, so position 1 maps to item 0.
            UserAttentionModel model = mListAdapter.getItem(Long.valueOf(position-1).intValue());
            Intent intent = new Intent();
            intent.setClass(mActivity, HomePageActivityV2.class);
            intent.putExtra("uid", model.getUserId());
            intent.putExtra("intent_extra_tag", "userInfo");
            // Started for a result so that onActivityResult can reload the list when the home page
            // returns tag 1.
            startActivityForResult(intent, ConstantDef.REQUEST_CODE_HOME_PAGE);
        }
    }

    @Override
    protected void doGetData() {
        String requestUrl;
        if(mFollowTag == MyFollowActivity.MY_FOLLOW) {
            requestUrl = Settings.generateRequestUrl(String.format("/user/select_my_favorite_user.do"));
        } else {
            requestUrl = Settings.generateRequestUrl(String.format("/user/select_my_fan.do"));
        }

        // mLastId is the paging cursor. onStart treats -1 together with page 1 and no
        // pull-to-refresh as the first load, showing the loading dialog and hiding the footer.
        RequestApi.doUserProfileFollowMe(
              requestUrl,
              mUserId,
              mLastId,
              new JsonHttpResponseHandler() {

                  @Override
                  public void onStart() {
                      super.onStart();
                      if (mLastId == -1 && mLoadedPage == 1 && !mIsPullToRefreshing) {
                          showLoadingDilalog();
                          mLayoutFooter.setVisibility(View.GONE);
                      }

                  }

                  @Override
                  public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                      super.onSuccess(statusCode, headers, response);
                      dismissLoadingDialog();

                      UserFollowModel model = FastJsonUtil.jsonToObject(response.toString(), UserFollowModel.class);
                      // Only a successful response code with a non-null body is passed on;
                      // otherwise the request ends with just the dialog dismissed.
                      if (StringUtils.isRepsonseSuccess(model.getResponseCode()) && model.getBody() != null) {
                          onTaskComplete(model.getBody());
                          if (null != mListAdapter && null != mListAdapter.getList() && mListAdapter.getList().size() > 0) {
                              // The next request's cursor is the id of the last item now in the
                              // adapter; for example, items with ids 9, 7 and 4 make the next
                              // request use 4.
                              mLastId = mListAdapter.getList().get(mListAdapter.getList().size() - 1).getId();
                          }
                      }

                  }

                  @Override
                  public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                      super.onFailure(statusCode, headers, throwable, errorResponse);
                      dismissLoadingDialog();
                      // The no-network view is shown only when the device is offline; other
                      // failures just dismiss the dialog.
                      if (!ConnectityUtils.isNetworkConnected(mContext)) {
                          setNoNetworkView();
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
        // The empty-state image uses the same MY_FOLLOW check as the title and the endpoint.
        if(mFollowTag == MyFollowActivity.MY_FOLLOW) {
            mEmptyView.setImageResource(R.drawable.me_follow_empty);
        } else {
            mEmptyView.setImageResource(R.drawable.me_fans_empty);
        }
        return mEmptyView.getView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ConstantDef.REQUEST_CODE_HOME_PAGE:
                    int state = data.getIntExtra("intent_extra_tag",0);
                    // A home page result with tag 1 clears the loaded rows and starts a fresh
                    // load; any other tag, result code or request code leaves the list as it is.
                    if(state == 1 ) {
                        clearListData();
                        startTask(true);
                    }
                    break;
            }
        }
    }

    @Override
    protected String getPageName() {
        // The page name follows the same MY_FOLLOW check, so any other tag reports the fans page.
        return mFollowTag == MyFollowActivity.MY_FOLLOW ? "我的关注页" : "我的粉丝页";
    }
}
