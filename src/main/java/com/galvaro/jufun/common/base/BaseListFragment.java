/*
 * Base fragment for a paged list that can optionally use pull-to-refresh. ensureUi binds the list,
 * footer and listeners. startTask or onRefreshList write lastId, pageNumber and pageSize into the
 * shared jsonObject and call the subclass's doGetData, and the subclass then hands the fetched
 * rows to onTaskComplete, which merges them into the adapter and sets the footer and mIsNoMore.
 * Scrolling to the bottom while mIsNoMore is false requests the next page through
 * startTask(false). A pull gesture flags a refresh, so onTaskComplete drops the old rows before
 * adding page 1. mLoadedPage and mIsNoMore survive instance-state saves.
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
import com.galvaro.jufun.common.util.AppLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.List;

import org.json.JSONObject;

/**
 * List Fragment, 列表Fragment
 */
@SuppressLint("WrongViewCast")
public abstract class BaseListFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener {

	/**
	 * Bundle keys under which onSaveInstanceState stores the paging state and onCreate restores
	 * it.
	 */
	private static final String KEY_LOADED_PAGES = "loaded-pages";
	private static final String KEY_IS_NO_MORE = "is-no-more";

	/**
	 * First page number; every reload from the top resets mLoadedPage to this.
	 */
	protected static final int BEGIN_PAGE = 1;
	/**
	 * Rows per request; a response shorter than this is treated as the last page.
	 */
	protected static final int PAGE_SIZE = 15;

	/**
	 * Request parameters shared with doGetData; startTask and onRefreshList overwrite lastId,
	 * pageNumber and pageSize here before each fetch.
	 */
	protected JSONObject jsonObject = new JSONObject();
	
	/**
	 * Page number sent with the next request; onTaskComplete increments it after each full page.
	 */
	protected int mLoadedPage;
	/**
	 * True when no further page should be fetched; onScroll only loads more while this is false.
	 */
	protected boolean mIsNoMore;
	protected TextView mTxtListFooter;
	protected RelativeLayout mLayoutFooter;
	protected ProgressBar mFooterProgressBar;
	protected PullToRefreshListView mPullToRefreshListView;
	protected BaseListAdapter<T> mListAdapter;
	protected ListView mListView;
	private boolean mShowPageFloating = false;
	private boolean mFragmentCached = false;

	/**
	 * When true, startTask leaves the request parameters alone unless a refresh is running, and
	 * onTaskComplete shows the footer without deciding whether more pages exist.
	 */
	protected boolean mPagingDisabled = false;

	/**
	 * Set by doRetryAction so that startTask(true) and onTaskComplete empty the adapter before
	 * showing new rows; onTaskComplete resets it to false.
	 */
	protected boolean mIsNeedingClearList = false;

	protected boolean mHaveHeaderView = false;
	private boolean mPullToRefreshEnabled = true;

	/**
	 * Read and written through synchronized accessors, except in onRefreshList, which sets it
	 * directly.
	 */
	protected boolean mIsPullToRefreshing = false;

	/**
	 * Sent as lastId; set back to -1 whenever the list reloads from the first page.
	 */
	protected int mLastId = -1;
	
	protected boolean isPullRefresh = false;

	protected void hideFooter() {
		mFooterProgressBar.setVisibility(View.GONE);
		mTxtListFooter.setText("");
		mLayoutFooter.setVisibility(View.GONE);
	}
	/**
	 * Shows the footer with its spinner and blank text, as while a page is loading.
	 */
	protected void showFooter() {
		mFooterProgressBar.setVisibility(View.VISIBLE);
		mTxtListFooter.setText("");
		mLayoutFooter.setVisibility(View.VISIBLE);
	}

	/**
	 * Binds views from getContentView, so it must run after the content view exists and before
	 * onTaskComplete, which uses the footer fields.
	 */
	protected void ensureUi() {
		// Setup footer
		if (mLayoutFooter == null || !isFragmentCached()) {
			mLayoutFooter = (RelativeLayout)LayoutInflater.from(mContext).inflate(R.layout.list_footer, null, false);
		}
		mTxtListFooter = (TextView) mLayoutFooter.findViewById(R.id.txt_footer);
		mFooterProgressBar = (ProgressBar) mLayoutFooter.findViewById(R.id.footer_progress);

		if (mPullToRefreshEnabled) {
			mPullToRefreshListView = (PullToRefreshListView) getContentView().findViewById(R.id.list);
			mListView = mPullToRefreshListView.getRefreshableView();

			if (mPullToRefreshListView != null && mOnRefreshListener != null) {
				mPullToRefreshListView.setOnRefreshListener(mOnRefreshListener);
			}
		} else {
			mListView = (ListView) getContentView().findViewById(R.id.list);
		}
		mListView.setDivider(null);
		// Only an uncached fragment adds the footer, matching the reuse rule above.
		if (!isFragmentCached()) {
			mLayoutFooter.setVisibility(View.GONE);
			mListView.addFooterView(mLayoutFooter, null, false);
		}

		// A long press stores the pressed position in the adapter and consumes the event only when
		// an adapter exists; resetPosition clears it again.
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView< ? > parent, View contentView, int position, long id) {
				boolean enable = false;
				if (mListAdapter != null) {
					enable = true;
					mListAdapter.setPosition(position);
				}
				return enable;
			}
		});
		mListView.setOnScrollListener(mPauseOnScrollListener);
	}

	/**
	 * With fromFirstPage true, the footer, page counter and lastId are reset (and the adapter
	 * emptied after a retry) before the request; with false, the current mLoadedPage is requested.
	 * doGetData runs in both cases, even when paging is disabled and no parameters are written.
	 */
	protected void startTask(boolean fromFirstPage) {
		if (!mPagingDisabled || isPullToRefreshing()) {

			if (fromFirstPage) {
				// 初始化每次需要更新的数据
				if (null != mLayoutFooter) {
					mLayoutFooter.setVisibility(View.GONE);
				}
				mLoadedPage = BEGIN_PAGE;
				if (mIsNeedingClearList) {
					clearListData();
				}
				mLastId = -1;
			}
			// Blocks onScroll from starting a second request until onTaskComplete decides whether
			// more pages exist.
			mIsNoMore = true;
			// Example: a first load sends lastId -1, pageNumber 1, pageSize 15.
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
	 * Takes the rows the subclass fetched. A null list skips merging and the footer update, but
	 * the refresh cleanup and empty-list check still run. mListAdapter must be set by then.
	 */
	protected void onTaskComplete(List<T> listData) {
		// A finished pull-to-refresh stops the spinner and drops the old rows, so the new page 1
		// replaces them instead of being appended.
		if (mPullToRefreshEnabled && isPullToRefreshing()) {
			// 下拉刷新完成后清空列表数据
			setPullToRefreshing(false);
			onPTRRefreshComplete();
			clearListData();
		} else {
			removeLoadingEmptyView();
		}

		if (mIsNeedingClearList) {
			clearListData();
			mIsNeedingClearList = false;
			removeLoadingEmptyView();
		}
		// 更新列表数据，并判断返回数据是否有更多
		if (listData != null) {
			checkUpdatedItem(listData);

			if (mPagingDisabled) {
				mFooterProgressBar.setVisibility(View.GONE);
				mLayoutFooter.setVisibility(View.VISIBLE);
			} else {
				final int listCnt = listData.size();
				// Example: 15 rows mean another page may exist, so mLoadedPage goes from 1 to 2; 9
				// rows end paging and hide the footer.
				if (listCnt == 0 || listCnt < PAGE_SIZE) {
					mIsNoMore = true;
					mFooterProgressBar.setVisibility(View.GONE);
					mLayoutFooter.setVisibility(View.GONE);
					AppLog.i(BaseListFragment.class.getSimpleName(), "listCnt = " + listCnt);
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

		// Runs even after a null list, so a list that is still empty shows the empty view instead
		// of the footer; with a header view, no empty view is installed.
		if (mListAdapter.getCount() < 1) {
			if (!mHaveHeaderView) {
				// 加载空白view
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

	/**
	 * Get the view to be displayed when the list is empty
	 * 
	 * @return the empty view, reset to the no data state
	 */
	protected ViewGroup getEmptyView() {
		// Resets the shared empty view to the no-data state each time, replacing any network or
		// error state set earlier.
		mEmptyView.resetNA2NoData();
		return mEmptyView.getView();
	}

	/**
	 * Returns the empty view in whatever state it was last given, without resetting it.
	 */
	protected ViewGroup getErrorCodeView() {
		return mEmptyView.getView();
	}
	
	/**
	 * Clear the data in the list adapter and execute
	 * <code>notifyDataSetChanged</code>.
	 */
	protected void clearListData() {
		// Empties the adapter's list in place; the notify runs even when the list is null, so the
		// view still redraws.
		List<T> list = mListAdapter.getList();
		if (list != null) {
			list.clear();
		}
		mListAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults mean page 1 and no further page; a saved state overrides both.
		mLoadedPage = BEGIN_PAGE;
		mIsNoMore = true;
		if (savedInstanceState != null) {
			mIsNoMore = savedInstanceState.getBoolean(KEY_IS_NO_MORE, true);
			mLoadedPage = savedInstanceState.getInt(KEY_LOADED_PAGES, BEGIN_PAGE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			outState.putBoolean(KEY_IS_NO_MORE, mIsNoMore);
			outState.putInt(KEY_LOADED_PAGES, mLoadedPage);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The pull-to-refresh view is made before the base class builds the view; subclasses can
		// replace it by overriding onCreatePullToRefreshListView.
		if (mPullToRefreshEnabled) {
			mPullToRefreshListView = onCreatePullToRefreshListView(inflater, savedInstanceState);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected View getContentView() {
		return null;
	}

	/**
	 * Replaces the adapter list when it is empty and appends to it otherwise. Returns the number
	 * of rows added, which is 0 for null or empty input or a missing adapter.
	 */
	protected int checkUpdatedItem(List<T> dataList) {
		int rtnVal = 0;
		if (mListAdapter != null && dataList != null && dataList.size() != 0) {
			List<T> list = mListAdapter.getList();
			if (list == null || list.size() < 1) {
				mListAdapter.setList(dataList);
			} else {
				mListAdapter.addList(dataList);
			}
			rtnVal = dataList.size();
		}
		return rtnVal;
	}

	public boolean resetPosition() {
		boolean hasPosition = false;
		if (mListAdapter.getPosition() != AbsListView.INVALID_POSITION) {
			mListAdapter.setPosition(AbsListView.INVALID_POSITION);
			hasPosition = true;
		}
		return hasPosition;
	}

	protected PullToRefreshListView onCreatePullToRefreshListView(LayoutInflater inflater, Bundle savedInstanceState) {
		return new PullToRefreshListView(getActivity());
	}

	public PullToRefreshListView getPullToRefreshListView() {
		// Returns null when pull-to-refresh is off, even if a view was created.
		return mPullToRefreshEnabled ? mPullToRefreshListView : null;
	}

	public void setPullToRefreshListView(PullToRefreshListView mPullToRefreshListView) {
		this.mPullToRefreshListView = mPullToRefreshListView;
	}

	public boolean isPullToRefreshEnabled() {
		return mPullToRefreshEnabled;
	}

	/**
	 * onCreateView and ensureUi read this flag, so it only takes effect if set before they run.
	 */
	public void setPullToRefreshEnabled(boolean pullToRefreshEnabled) {
		this.mPullToRefreshEnabled = pullToRefreshEnabled;
	}

	public boolean isShowPageFloating() {
		return mShowPageFloating;
	}

	public void setShowPageFloating(boolean mShowPageFloating) {
		this.mShowPageFloating = mShowPageFloating;
	}

	public boolean isPagingDisabled() {
		return mPagingDisabled;
	}

	public void setPagingDisabled(boolean mPagingDisabled) {
		this.mPagingDisabled = mPagingDisabled;
	}

	public PullToRefreshBase.OnRefreshListener< ListView> getOnRefreshListener() {
		return mOnRefreshListener;
	}

	public void setOnRefreshListener(final PullToRefreshBase.OnRefreshListener< ListView> onRefreshListener) {
		this.mOnRefreshListener = onRefreshListener;
	}

	// For updating the listview contents from the first page
	protected void onRefreshList() {
		// Does nothing when pull-to-refresh is off. Unlike startTask(true), it neither empties the
		// adapter nor sets mIsNoMore here; onTaskComplete clears the old rows once it sees the
		// refresh flag.
		if (mPullToRefreshEnabled) {
			mIsPullToRefreshing = true;
			mLayoutFooter.setVisibility(View.GONE);
			if (!mPagingDisabled) {
				// Page 1 is requested now, and a full response then moves mLoadedPage to
				// 2.
				mLoadedPage = BEGIN_PAGE;
				try {
					jsonObject.put("pageNumber", mLoadedPage);
					jsonObject.put("pageSize", PAGE_SIZE);
					jsonObject.put("lastId", -1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// Reset even when paging is disabled, so a refresh never continues from an old id.
			mLastId = -1;
			
			doGetData();
		}
	}

	/**
	 * Reloads from page 1. With noNeedMorePage false the footer is shown first, but
	 * startTask(true) hides it again whenever paging is on or a refresh is running.
	 */
	protected synchronized void refreshData(boolean noNeedMorePage) {
		if (!noNeedMorePage) {
			mLayoutFooter.setVisibility(View.VISIBLE);
		}
		startTask(true);
	}

	@Override
	protected void doRetryAction() {
		// Marks the list for clearing so existing rows are removed before the reloaded page 1
		// appears.
		mIsNeedingClearList = true;
		refreshData(true);
	}

	/**
	 * Notify that pull to refresh request is completed
	 */
	public final void onPTRRefreshComplete() {
		if (mPullToRefreshEnabled && mPullToRefreshListView != null) {
			mPullToRefreshListView.onRefreshComplete();
		}
	}

	/**
	 * PauseOnScrollListener scroll listener for the image download for better performance
	 */
	PauseOnScrollListener mPauseOnScrollListener = new PauseOnScrollListener(ImageLoader.getInstance(), false, true) {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Ignores scroll callbacks once the fragment is detached from its activity.
			if (getActivity() != null) {
				mFirstVisibleItem = firstVisibleItem;
				mLastVisibleCount = firstVisibleItem + visibleItemCount;
				int newPage = mLastVisibleCount / PAGE_SIZE + 1;
				// Example: first visible item 5, 11 visible, 16 in total gives 5 + 11 == 16, so
				// startTask(false) requests mLoadedPage; firstVisibleItem > 0 keeps a list that
				// fits on screen from loading more.
				if (!mIsNoMore && firstVisibleItem > 0 && (firstVisibleItem + visibleItemCount) == totalItemCount) {
					if (!isPullToRefreshing()) {
						mLayoutFooter.setVisibility(View.VISIBLE);
						startTask(false);
					}
				}
				if (newPage > mTotalPage && mTotalPage > 0) {
					newPage = mTotalPage;
				}
			}
		}
	};
	public boolean isFragmentCached() {
		return mFragmentCached;
	}

	/**
	 * Must be set before ensureUi so the footer is reused rather than inflated and added again.
	 */
	public void setFragmentCached(boolean mFragmentCached) {
		this.mFragmentCached = mFragmentCached;
	}

	// ============================= For Page Floating ======================

	int mFirstVisibleItem;
	int mLastVisibleCount;
	int mTotalPage;
	private PullToRefreshBase.OnRefreshListener< ListView> mOnRefreshListener = new PullToRefreshBase.OnRefreshListener< ListView>() {
		// On a pull gesture, flags the refresh, stamps the current date and time as the
		// last-updated label, and reloads from page 1; onTaskComplete later ends the spinner.
		public void onRefresh(PullToRefreshBase< ListView> refreshView) {
			setPullToRefreshing(true);
			String label = DateUtils.formatDateTime(mContext.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
					| DateUtils.FORMAT_ABBREV_ALL);

			// Update the LastUpdatedLabel
			mPullToRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			refreshData(true);
		}
	};

	/**
	 * 判断list是否正在下拉刷新
	 */
	public synchronized boolean isPullToRefreshing() {
		return mIsPullToRefreshing;
	}
	public synchronized void setPullToRefreshing(boolean ising) {
		mIsPullToRefreshing = ising;
	}
}
