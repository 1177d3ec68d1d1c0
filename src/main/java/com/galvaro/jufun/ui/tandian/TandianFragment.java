/*
 * Shows the store discovery screen: a pull-to-refresh scroll view holding an auto-scrolling banner
 * pager with a page indicator, plus a LinearListView of stores drawn by TandianCategoryAdapter.
 * onCreateView inflates the layout and calls ensureUi, which wires the click, page and refresh
 * listeners, fills both adapters from the JSON cached in DataCachePreference, and then calls
 * doStoreBizRequest. A successful response rewrites that cache and both adapters and decides
 * whether the banner, the list or the empty layout is visible. Requests also run on pull-down and,
 * through an application-wide flag checked in onVisible, when the screen is shown again. isRefresh
 * chooses between the full loading view and the pull indicator.
 */
package com.galvaro.jufun.ui.tandian;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ObservableScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.AppBasePartyAdvert;
import com.galvaro.jufun.common.model.BizStoreIndexVO;
import com.galvaro.jufun.common.model.TandianListModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.view.FlowIndicator;
import com.galvaro.jufun.common.view.LinearListView;
import com.galvaro.jufun.common.view.infiniteviewpager.InfiniteViewPager;
import com.galvaro.jufun.ui.PartyDetailActivityV2;
import com.galvaro.jufun.ui.WebviewVideoActivity;
import com.galvaro.jufun.ui.party.chosen.ChosenDetailActivity;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 探店
 */
public class TandianFragment extends BaseFragment {

    /**
     * Static reference to the fragment whose view was created last. onDestroy clears it through
     * release.
     */
    public static TandianFragment instance = null;

    private PullToRefreshScrollView mScrollView;

    //bannerlist
    private InfiniteViewPager mViewPager;
    private RelativeLayout mBannerItemLayout;
    private FlowIndicator mIndicator;
    private TandianBannerListAdapter mBannerListAdapter;

    //tandian listview
    private LinearListView mListView;
    private TandianCategoryAdapter mListAdapter;
    private LinearLayout mTandianEmtpyLayout; //空界面

    private TextView mTxtBack;
    /**
     * True only while a pull-down refresh is running. When false, the request's onStart shows the
     * full loading view instead.
     */
    private boolean isRefresh;

    public TandianFragment() {
    }

    /**
     * Attaches an empty argument Bundle.
     */
    public static TandianFragment newInstance() {
        TandianFragment fragment = new TandianFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        instance = this;

        // Clears the reload flag before ensureUi issues its own request, so a later onVisible does
        // not repeat that request.
        JuFunApplication.getInstance().removeFlag(ConstantDef.TANDIAN_FRAGMENT);
        mContentView = inflater.inflate(R.layout.fragment_tandian, container, false);
        TypefaceHelper.typeface(mContentView);
        ensureUi();
        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        AppLog.i("TandianFragment");
        // A non-empty flag under TANDIAN_FRAGMENT asks for a reload. The reload runs with the
        // loading view, and the flag is then removed so the next visibility change does not reload
        // again.
        if (!TextUtils.isEmpty(JuFunApplication.getInstance().getFlag(ConstantDef.TANDIAN_FRAGMENT))){
            isRefresh = false;
            doStoreBizRequest();
            JuFunApplication.getInstance().removeFlag(ConstantDef.TANDIAN_FRAGMENT);
        }
    }

    public void ensureUi() {

        mScrollView = (PullToRefreshScrollView) mContentView.findViewById(R.id.scrollview_tandian);
        mViewPager = (InfiniteViewPager) mContentView.findViewById(R.id.viewpager);
        mIndicator = (FlowIndicator) mContentView.findViewById(R.id.indicator);
        mBannerItemLayout = (RelativeLayout) mContentView.findViewById(R.id.banner_item_layout);
        mListView = (LinearListView) mContentView.findViewById(R.id.tandian_listview);
        mTandianEmtpyLayout = (LinearLayout) mContentView.findViewById(R.id.tandian_empty);
        mTxtBack = (TextView) mContentView.findViewById(R.id.mtv_back_all);
        mTxtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the inner scroll view, not the pull wrapper, back to the top.
                mScrollView.getRefreshableView().scrollTo(0,0);
            }
        });

        //banner轮播设置 上下翻页脚注
        mBannerListAdapter = new TandianBannerListAdapter(mContext);
        mViewPager.setAdapter(mBannerListAdapter);
        // Banner pages advance every 7000 milliseconds while auto-scroll is running.
        mViewPager.setAutoScrollTime(7000);
        mBannerListAdapter.setOnClickListener(new TandianBannerListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, AppBasePartyAdvert data) {
                try {
                    // jumpType picks the target. Type 1 opens ChosenDetailActivity when wapUrl
                    // contains "chosen" and WebviewVideoActivity otherwise. Types 2 and 4 parse
                    // wapUrl as an integer id for the party or store detail screens, and type 3
                    // opens ChosenDetailActivity. Other types do nothing. A non-numeric wapUrl
                    // throws NumberFormatException, which the catch only prints.
                    if (data.getJumpType() == 1) {
                        if (data.getWapUrl().contains("chosen")) {
                            ChosenDetailActivity.goToThisActivity(mActivity, data.getWapUrl());
                        } else {
                            WebviewVideoActivity.goToThisActivity(mContext, data);
                        }
                    } else if (data.getJumpType() == 2) {
                        PartyDetailActivityV2.goToThisActivity(mActivity, Integer.parseInt(data.getWapUrl()), position, "PartyFragment");
                    } else if (data.getJumpType() == 3) {
                        ChosenDetailActivity.goToThisActivity(mActivity, data.getWapUrl());
                    } else if (data.getJumpType() == 4) {
                        TandianDetailActivity.goToThisActivity(mActivity, Integer.parseInt(data.getWapUrl()));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //设置指示器
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the indicator in step with the selected banner page.
                mIndicator.setSeletion(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ObservableScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
                // Marks the request as a pull refresh so onStart skips the loading view, disables
                // the scroll view against a second pull, and pauses banner auto-scroll.
                // Auto-scroll restarts in onSuccess only if banners arrive; otherwise it waits for
                // the next onResume.
                isRefresh = true;
                setSwipeRefreshLoadingState();
                if(mViewPager != null){
                    mViewPager.stopAutoScroll();
                }
                doStoreBizRequest();

                // Without a network, the pull indicator is closed at once instead of waiting on
                // the request's callbacks.
                if (!ConnectityUtils.isNetworkConnected(mContext)) {
                    setSwipeRefreshLoadedState();
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
                // Pull-up loads nothing; the indicator is simply closed.
                setSwipeRefreshLoadedState();
            }
        });


        //---tandian list---

        mListAdapter = new TandianCategoryAdapter(mContext);
        mListView.setAdapter(mListAdapter);

        mListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                try {
                    // Opens the store detail screen keyed by the item's bizUserId.
                    BizStoreIndexVO model = mListAdapter.getItem(position);
                    TandianDetailActivity.goToThisActivity(mActivity,model.getBizUserId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Cached JSON from the last successful response fills the banners, indicator and list
        // before the network answers. A malformed cache or a missing body is caught and only
        // printed.
        String jsonString = DataCachePreference.getInstance(mContext).getTandianList();
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                TandianListModel model = FastJsonUtil.jsonToObject(jsonString, TandianListModel.class);
                mListAdapter.setList(model.getBody().getStoreList());
                mBannerListAdapter.setList(model.getBody().getBannerList());

                mIndicator.setCount(model.getBody().getBannerList().size());
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Fresh data is always requested after the cache fill. isRefresh is still false here, so
        // the loading view is shown.
        doStoreBizRequest();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll runs only between onResume and onPause.
        mViewPager.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewPager.stopAutoScroll();
    }

    /**
     * 正在刷新状态
     */
    private void setSwipeRefreshLoadingState() {
        if (mScrollView != null) {
            // The scroll view stays disabled while loading and is re-enabled by
            // setSwipeRefreshLoadedState.
            mScrollView.setEnabled(false);
        }
    }

    /**
     * 停止刷新状态
     */
    private void setSwipeRefreshLoadedState() {
        if (mScrollView != null) {
            // Closes the pull header and re-enables pulling. This runs on success, on failure,
            // when offline and on pull-up.
            mScrollView.onRefreshComplete();
            mScrollView.setEnabled(true);
        }
    }

    private void doStoreBizRequest() {

        RequestApi.doStoreBiz(Settings.generateRequestUrl("/store/biz_user/list.do"), new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                // Pull refreshes rely on the pull header, so only other requests show the loading
                // view.
                if (!isRefresh){
                    setLoadingView();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Failure only clears the loading view and the pull state, leaving whatever the
                // adapters already show.
                removeLoadingEmptyView();
                setSwipeRefreshLoadedState();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                removeLoadingEmptyView();
                setSwipeRefreshLoadedState();

                final TandianListModel model = FastJsonUtil.jsonToObject(response.toString(), TandianListModel.class);
                // Nothing on screen changes unless the response code counts as success.
                if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {

                    // The banner block is shown and auto-scroll restarted only when the body holds
                    // at least one banner; otherwise the block is hidden.
                    if (model.getBody() != null && !model.getBody().getBannerList().isEmpty()){

                        mBannerItemLayout.setVisibility(View.VISIBLE);
                        mBannerListAdapter.setList(model.getBody().getBannerList());
                        mIndicator.setCount(model.getBody().getBannerList().size());
                        if (mViewPager != null){
                            mViewPager.startAutoScroll();
                        }

                    }else{
                        mBannerItemLayout.setVisibility(View.GONE);
                    }

                    //缓存更新
                    DataCachePreference.getInstance(mContext).setTandianList(response.toString());

                    // The raw response has just been stored as the cache that ensureUi reads on
                    // the next start. A non-empty store list restores the scroll view and back
                    // button and hides the empty layout. An empty list hides the whole scroll
                    // view, including the banner and the pull gesture, and shows the empty layout.
                    if (model.getBody() != null && !model.getBody().getStoreList().isEmpty()){

                        mScrollView.setVisibility(View.VISIBLE);
                        mTxtBack.setVisibility(View.VISIBLE);
                        mTandianEmtpyLayout.setVisibility(View.GONE);
                        mListAdapter.setList(model.getBody().getStoreList());

                    }else {

                        mScrollView.setVisibility(View.GONE);
                        mTandianEmtpyLayout.setVisibility(View.VISIBLE);
                        mTxtBack.setVisibility(View.GONE);
                    }

                }
            }
        });

    }

    private void release() {
        // Drops the static reference so it does not outlive this fragment.
        instance = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    protected View getContentView() {
        return mContentView;
    }
}
