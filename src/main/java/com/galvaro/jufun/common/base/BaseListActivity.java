/*
 * Base activity for paged list screens that load one page at a time into a BaseListAdapter.
 * ensureUi wires the footer, the list (pull-to-refresh or plain) and the long-press and scroll
 * listeners. Scrolling to the end calls startTask(false), which writes lastId, pageNumber and
 * pageSize into jsonObject and calls the subclass's doGetData. The subclass passes the result to
 * onTaskComplete, which appends it and decides from its size whether more pages exist. A pull
 * gesture goes through mOnRefreshListener, refreshData(true) and startTask(true), and mIsNoMore
 * doubles as the guard that blocks a second scroll-triggered request while one is pending.
 */
package com.galvaro.jufun.common.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galvaro.jufun.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.List;

import org.json.JSONObject;

@SuppressLint("WrongViewCast")
public abstract class BaseListActivity<T> extends BaseFragmentActivity
        implements AdapterView.OnItemClickListener {

    /**
     * Request parameters reused by every request; each startTask or onRefreshList overwrites the
     * same three keys before doGetData reads them.
     */
    protected JSONObject jsonObject = new JSONObject();

    protected static final int BEGIN_PAGE = 1;
    protected static final int PAGE_SIZE = 15;
    private static final String KEY_IS_NO_MORE = "is-no-more";
    private static final String KEY_LOADED_PAGES = "loaded-pages";

    /**
     * Scroll position recorded by onScroll; mLastVisibleCount is the index just past the last
     * visible row.
     */
    int mFirstVisibleItem;
    int mLastVisibleCount;
    int mTotalPage;

    private boolean mShowPageFloating = false;
    private boolean mFragmentCached = false;
    protected boolean mPagingDisabled = false;
    private boolean mIsNeedingClearList = false;
    protected boolean mHaveHeaderView = false;
    private boolean mPullToRefreshEnabled = true;
    protected boolean mIsPullToRefreshing = false;
    protected ProgressBar mFooterProgressBar;
    protected TextView mTxtListFooter;
    protected RelativeLayout mLayoutFooter;

    protected BaseListAdapter<T> mListAdapter;

    /**
     * Page number sent as pageNumber: reset to BEGIN_PAGE on a first-page load and advanced in
     * onTaskComplete only after a full page arrives.
     */
    protected int mLoadedPage;
    /**
     * Sent as lastId; -1 is written whenever loading restarts from the first page.
     */
    protected int mLastId = -1;
    /**
     * True both when the server has no more pages and while a request is in flight, so onScroll
     * never starts an overlapping load.
     */
    protected boolean mIsNoMore;

    protected ListView mListView;
    protected PullToRefreshListView mPullToRefreshListView;

    protected void hideFooter(){
        mFooterProgressBar.setVisibility(View.GONE);
        mTxtListFooter.setText("");
        mLayoutFooter.setVisibility(View.GONE);
    }

    protected void showFooter(){
        mFooterProgressBar.setVisibility(View.VISIBLE);
        mTxtListFooter.setText("");
        mLayoutFooter.setVisibility(View.VISIBLE);
    }

    /**
     * Needs the content layout with R.id.list to be set first, and mPullToRefreshEnabled must
     * already hold its final value.
     */
    protected void ensureUi() {

        // for the footer
        mLayoutFooter = (RelativeLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.list_footer, null, false);
        mTxtListFooter = (TextView) mLayoutFooter.findViewById(R.id.txt_footer);
        mFooterProgressBar = (ProgressBar) mLayoutFooter
                .findViewById(R.id.footer_progress);

        if (mPullToRefreshEnabled) {
            mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.list);
            mListView = mPullToRefreshListView.getRefreshableView();
            if (mPullToRefreshListView != null && mOnRefreshListener != null) {
                mPullToRefreshListView.setOnRefreshListener(mOnRefreshListener);
            }
        } else {
            mListView = (ListView) findViewById(R.id.list);
        }
        mListView.setDivider(null);

        // When the screen is marked cached the footer is not added again.
        if (!isFragmentCached()) {
            mLayoutFooter.setVisibility(View.GONE);
            mListView.addFooterView(mLayoutFooter, null, false);
        }

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View contentView,
                                           int position, long id) {
                // Returning false when no adapter exists lets the long press fall through to other
                // handling.
                if (mListAdapter == null) {
                    return false;
                }

                mListAdapter.setPosition(position);

                return true;
            }
        });
        mListView.setOnScrollListener(mPauseOnScrollListener);
    }


    /**
     * Image loading keeps running during scroll; this listener is used for its onScroll hook that
     * drives paging.
     */
    PauseOnScrollListener mPauseOnScrollListener = new PauseOnScrollListener(ImageLoader.getInstance(), false, true) {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (this != null) {
                mFirstVisibleItem = firstVisibleItem;
                mLastVisibleCount = mFirstVisibleItem + visibleItemCount;

                // load the next page when the last item comes into view
                if (!mIsNoMore) {
                    // The last row, including the footer, is visible; firstVisibleItem > 0 keeps a
                    // list that fits on one screen from paging on its own.
                    if (firstVisibleItem > 0
                            && firstVisibleItem + visibleItemCount == totalItemCount) {
                        if (!isPullToRefreshing()) {
                            mLayoutFooter.setVisibility(View.VISIBLE);
                            startTask(false);
                        }
                    }
                }

                int curVisiblePage = mLastVisibleCount / PAGE_SIZE + 1;
                if (curVisiblePage > mTotalPage && mTotalPage > 0) {
                    curVisiblePage = mTotalPage;
                }
                doOnScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    };

    protected void doOnScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * With paging disabled and no pull in progress the list is cleared and shown as loading, and
     * no paging parameters are written. fromFirstPage=true resets the page to BEGIN_PAGE and
     * lastId to -1.
     */
    protected void startTask(boolean fromFirstPage) {
        if (mPagingDisabled && !isPullToRefreshing()) {
            clearListData();
            setLoadingView();
        } else {
            if (fromFirstPage) {
                mLayoutFooter.setVisibility(View.GONE);
                mLoadedPage = BEGIN_PAGE;
                if (mIsNeedingClearList) {
                    clearListData();
                }
                mLastId = -1;
            }
            // Set before the request so onScroll stays idle until onTaskComplete reports a full
            // page.
            mIsNoMore = true;
            try {
                jsonObject.put("lastId", mLastId);
                jsonObject.put("pageNumber", mLoadedPage);
                jsonObject.put("pageSize", PAGE_SIZE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        doGetData();
    }


    protected abstract void doGetData();


    /**
     * Called by the subclass when doGetData's result arrives; mListAdapter must be set by then. A
     * pull refresh clears the old rows first, so the new first page replaces them instead of being
     * appended.
     */
    protected void onTaskComplete(List<T> list) {
        if (mPullToRefreshEnabled) {
            if (isPullToRefreshing()) {
                setPullToRefreshing(false);
                onPTRRefreshComplete();
                clearListData();
            } else {
                removeLoadingEmptyView();
            }
        } else {
            removeLoadingEmptyView();
        }

        // Set by doRetryAction, so a retry starts from an empty list.
        if (mIsNeedingClearList) {
            clearListData();
            mIsNeedingClearList = false;
            removeLoadingEmptyView();
        }

        if (list != null) {

            checkUpdatedItem(list);

            if (mPagingDisabled) {
                mFooterProgressBar.setVisibility(View.GONE);
                mLayoutFooter.setVisibility(View.VISIBLE);
            } else {
                int listCnt = list.size();
                // A short page ends paging: with PAGE_SIZE 15, 15 items set mIsNoMore false and
                // move mLoadedPage from 1 to 2, while 9 items hide the footer and stop further
                // loads.
                if (listCnt == 0 || listCnt < PAGE_SIZE) {
                    mIsNoMore = true;
                    mFooterProgressBar.setVisibility(View.GONE);
                    mLayoutFooter.setVisibility(View.GONE);
                } else {
                    mIsNoMore = false;
                    mFooterProgressBar.setVisibility(View.VISIBLE);
                    mFooterProgressBar.incrementProgressBy(1);
                    mFooterProgressBar.invalidate();
                    mTxtListFooter.setText(R.string.loading);
                    mLoadedPage++;
                }
            }
        }

        // An adapter still empty after merging shows the empty view, unless a header view is
        // present, and disables paging.
        if (mListAdapter.getCount() < 1) {
            if (!mHaveHeaderView) {
                if (mPullToRefreshListView != null) {
                    mPullToRefreshListView.setEmptyView(getEmptyView());
                } else {
                    setEmptyView(getEmptyView());
                }
            }
            mIsNoMore = true;
            mLayoutFooter.setVisibility(View.GONE);
        }
    }

    protected ViewGroup getEmptyView() {
        mEmptyView.resetNA2NoData();
        return mEmptyView.getView();
    }

    protected ViewGroup getErrorCodeView() {
        return mEmptyView.getView();
    }

    /**
     * Clears the adapter's own list object in place, which is the list the subclass last handed
     * over through setList.
     */
    protected void clearListData() {
        List<T> list = mListAdapter.getList();
        if (list != null) {
            list.clear();
        }
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void doRetryAction() {
        mIsNeedingClearList = true;
        refreshData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadedPage = BEGIN_PAGE;
        mIsNoMore = true;
        // Restores paging state so a recreated screen continues from the same page.
        if (savedInstanceState != null) {
            mIsNoMore = savedInstanceState.getBoolean(KEY_IS_NO_MORE, true);
            mLoadedPage = savedInstanceState.getInt(KEY_LOADED_PAGES, BEGIN_PAGE);
        }

        if (mPullToRefreshEnabled) {
            // Placeholder instance; ensureUi replaces it with the view found in the layout.
            mPullToRefreshListView = new PullToRefreshListView(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean(KEY_IS_NO_MORE, mIsNoMore);
            outState.putInt(KEY_LOADED_PAGES, mLoadedPage);
        }
    }

    /**
     * Returns how many items were merged, 0 for a null or empty list; the first batch becomes the
     * adapter's list and later ones are appended.
     */
    protected int checkUpdatedItem(List<T> list) {
        int listCnt = 0;
        if (mListAdapter == null || list == null || list.size() == 0) {
            return listCnt;
        }
        List<T> updateList = mListAdapter.getList();
        if (updateList == null || updateList.size() < 1) {
            mListAdapter.setList(list);
        } else {
            mListAdapter.addList(list);
        }
        listCnt = list.size();
        return listCnt;
    }

    /**
     * Returns true only when a long-press selection was actually cleared.
     */
    public boolean resetPosition() {
        boolean isChanged = false;
        if (mListAdapter.getPosition() != -1) {
            mListAdapter.setPosition(-1);
            isChanged = true;
        }
        return isChanged;
    }

    public PullToRefreshListView getPullToRefreshListView() {
        return mPullToRefreshEnabled ? mPullToRefreshListView : null;
    }

    public void setPullToRefreshListView(PullToRefreshListView pullToRefreshListView) {
        mPullToRefreshListView = pullToRefreshListView;
    }

    public boolean isPullToRefreshEnabled() {
        return mPullToRefreshEnabled;
    }

    /**
     * 设置是否启用下拉刷新
     *
     * @param enabled
     */
    public void setPullToRefreshEnabled(boolean enabled) {
        mPullToRefreshEnabled = enabled;
    }

    public boolean isShowPageFloating() {
        return mShowPageFloating;
    }

    /**
     * 设置是否显示页浮框
     *
     * @param bShow
     */
    public void setShowPageFloating(boolean bShow) {
        mShowPageFloating = bShow;
    }

    public boolean isPagingDisabled() {
        return mPagingDisabled;
    }

    /**
     * 禁止分页功能
     *
     * @param disabled
     */
    public void setPagingDisabled(boolean disabled) {
        mPagingDisabled = disabled;
    }

    public PullToRefreshBase.OnRefreshListener<ListView> getOnRefreshListener() {
        return mOnRefreshListener;
    }

    public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener<ListView> listener) {
        mOnRefreshListener = listener;
    }

    /**
     * Alternative refresh path that sets the refreshing flag itself and requests the first page
     * directly without clearing the list first; onTaskComplete clears it when the result arrives.
     */
    protected void onRefreshList() {
        if (mPullToRefreshEnabled) {
            mLayoutFooter.setVisibility(View.GONE);
            mIsPullToRefreshing = true;

            if (!mPagingDisabled) {
                // The request asks for page BEGIN_PAGE, and onTaskComplete advances mLoadedPage
                // after a full page.
                mLoadedPage = BEGIN_PAGE;
                try {
                    jsonObject.put("lastId", -1);
                    jsonObject.put("pageNumber", mLoadedPage);
                    jsonObject.put("pageSize", PAGE_SIZE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mLastId = -1;
            doGetData();
        }
    }

    /**
     * Always restarts from the first page; the argument only decides whether the footer is shown
     * while loading.
     */
    @Override
    protected synchronized void refreshData(boolean bFromFirstPage) {
        if (!bFromFirstPage) {
            mLayoutFooter.setVisibility(View.VISIBLE);
        }

        startTask(true);
    }

    private PullToRefreshBase.OnRefreshListener<ListView> mOnRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Setting the flag first makes startTask skip the paging-disabled clearing branch and
            // sends onTaskComplete down its refresh branch.
            setPullToRefreshing(true);
            String label = DateUtils.formatDateTime(
                    mContext.getApplicationContext(), System.currentTimeMillis(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                            | DateUtils.FORMAT_ABBREV_ALL);
            // Update the LastUpdatedLabel
            mPullToRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            refreshData(true);
        }
    };

    /**
     * Ends the pull-to-refresh animation; a no-op when pull-to-refresh is off or no view exists.
     */
    public final void onPTRRefreshComplete() {
        if (mPullToRefreshEnabled && mPullToRefreshListView != null) {
            mPullToRefreshListView.onRefreshComplete();
        }
    }

    /**
     * Synchronized because the flag is read and written from the refresh listener, from startTask
     * and from onTaskComplete.
     */
    public synchronized boolean isPullToRefreshing() {
        return mIsPullToRefreshing;
    }

    public synchronized void setPullToRefreshing(boolean isRefreshing) {
        this.mIsPullToRefreshing = isRefreshing;
    }

    public boolean isFragmentCached() {
        return mFragmentCached;
    }

    /**
     * Must be set before ensureUi, which skips adding the footer when this is true.
     */
    public void setFragmentCached(boolean cached) {
        mFragmentCached = cached;
    }
}
