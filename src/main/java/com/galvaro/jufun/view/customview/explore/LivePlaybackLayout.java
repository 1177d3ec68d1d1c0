/*
 * Shows one explore tab's live feeds with their follow history in a pull-to-refresh list, and
 * switches to an empty-state scroll view when there is no history. The constructor tags the view
 * with its tab, inflates the layout, binds the views, injects the presenter and asks it to load.
 * The presenter reports back through the LiveInFeedsView methods, chiefly updateFollowFeed, which
 * builds the adapter on the first data and refreshes it after that. Pulling either view, or
 * scrolling near the end while more data remains, asks the presenter for feeds. changeTab retags
 * and reloads this same instance, and destoryView unbinds the views and detaches the presenter.
 */
package com.galvaro.jufun.view.customview.explore;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.FollowHistory;
import com.galvaro.jufun.di.components.DaggerLivePlaybackLayoutComponent;
import com.galvaro.jufun.di.modules.LivePlaybackLayoutModule;
import com.galvaro.jufun.presenter.LivePlaybackLayoutPresenter;
import com.galvaro.jufun.view.adapter.LiveInFeedAdapter;
import com.galvaro.jufun.view.adapter.LiveInFeedBaseAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PullToRefreshFixedRecyclerView;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshBase;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshScrollView;
import com.galvaro.jufun.view.impl.LiveInFeedsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LivePlaybackLayout extends BaseRefreshLayout implements LiveInFeedsView {
    public static final String EXPLORE_TAB = "explore_tab";
    private Unbinder unbinder;
    @BindView(R.id.live_feed_recyclerview)
    PullToRefreshFixedRecyclerView liveFeedPullToRefreshRecyclerview;
    @BindView(R.id.null_refresh_view)
    PullToRefreshScrollView nullRefreshView;
    @BindView(R.id.empty_view)
    ViewGroup emptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;
    @BindView(R.id.empty_follow_anchor_view)
    ViewGroup viewStub;
    /**
     * The inner RecyclerView taken from the pull-to-refresh wrapper in initViewData; the scroll
     * listener, layout manager and adapter are attached to it.
     */
    private RecyclerView liveFeedRecyclerview;
    /**
     * Stays null until updateFollowFeed first receives non-empty history, and is kept across
     * changeTab.
     */
    private LiveInFeedBaseAdapter liveInFeedBaseAdapter;
    /**
     * These flags, set by updateShowFlag, are passed only when the adapter is first created, so
     * changes made later do not reach an adapter that already exists.
     */
    private boolean isShowGameName;
    private boolean isShowConstellation;
    @Inject
    LivePlaybackLayoutPresenter liveInFeedsFragmentPresenter;
    private View rootView;
    /**
     * The tab is stored as the view's tag before createView runs, so it is already set when the
     * presenter is initialized.
     */
    public LivePlaybackLayout(Context context, ExploreTab tab) {
        super(context);
        setTag(tab);
        createView();
    }

    public void createView() {
        rootView = inflate(getContext(), R.layout.live_in_fragment, this);
        // Consuming every touch on the root keeps touches from falling through to views beneath
        // this layout.
        rootView.setOnTouchListener((v, event) -> {//discard touch event
            return true;
        });
        // Binding must come before initViewData, which dereferences the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
    }
    private void initViewData() {
        // Injection must come first because the presenter field is null until inject assigns it.
        DaggerLivePlaybackLayoutComponent.builder()
                .livePlaybackLayoutModule(new LivePlaybackLayoutModule(this))
                .build()
                .inject(this);

        liveInFeedsFragmentPresenter.initData(this);
        liveFeedRecyclerview = liveFeedPullToRefreshRecyclerview.getRefreshableView();
        setRefreshHeaderView(liveFeedPullToRefreshRecyclerview);
        setRefreshHeaderView(nullRefreshView);
        // Both views stay hidden until the presenter delivers data, and updateFollowFeed then
        // shows exactly one of them.
        nullRefreshView.setVisibility(View.GONE);
        liveFeedPullToRefreshRecyclerview.setVisibility(View.GONE);
        liveInFeedsFragmentPresenter.init();
    }
    /**
     * Gives a pull-to-refresh view an autoplaying animated header, square and
     * loading_header_gif_width on each side, with refreshing allowed only by pulling from the
     * start.
     */
    private void setRefreshHeaderView(PullToRefreshBase refreshBase) {
        //setting header view
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.galvaro.jufun/2130838411"))
                .setAutoPlayAnimations(true).build();
        simpleDraweeView.setController(controller);
        LinearLayout.LayoutParams animLayoutParams =
                new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                        getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));

        animLayoutParams.setMargins(0, 0, 0, 5);
        simpleDraweeView.setLayoutParams(animLayoutParams);
        refreshBase.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshBase.setHeaderView(simpleDraweeView);
    }
    private void addListener() {

        liveFeedRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int itemCount = layoutManager.getItemCount();
                // Loading more is considered once the last laid-out item is within three of the
                // end; with 20 items, a last visible position of 17 or more qualifies.
                if (!liveInFeedsFragmentPresenter.isExploreRequestEnd() && layoutManager.getPosition
                        (layoutManager.getChildAt(layoutManager.getChildCount() - 1)) >= (itemCount -
                        3)) {
                    // With 6 children this checks child index 3. With fewer than 3 children the
                    // index is negative, getChildAt returns null, and nothing is requested.
                    View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 3);
                    if (lastChild != null && (lastChild.getBottom() <= recyclerView.getBottom())) {
                        // false marks a load-more request, as opposed to true from the two pull
                        // handlers.
                        liveInFeedsFragmentPresenter.updateFeeds(false);
                    }
                }
            }
        });
        // A pull on either the list or the empty view triggers a full reload.
        liveFeedPullToRefreshRecyclerview.setOnRefreshListener(refreshView -> liveInFeedsFragmentPresenter
                .updateFeeds(true));

        nullRefreshView.setOnRefreshListener(refreshView -> liveInFeedsFragmentPresenter.updateFeeds(true));
    }

    @Override
    public void updateFeeds(FeedType feedType, List<Feed> feeds, boolean isHasNext, boolean isRefresh) {

    }

    private void setEmptyView() {
        liveFeedPullToRefreshRecyclerview.setVisibility(View.GONE);
        nullRefreshView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        initEmptyView();
    }

    @Override
    public void updateFollowFeed(FeedType feedType, List<Feed> feeds, List<FollowHistory> listData, boolean isHasNext, boolean
            isRefresh) {
        // ButterKnife's unbind sets this field to null, so calls that arrive after destoryView
        // change nothing.
        if (liveFeedPullToRefreshRecyclerview != null) {
            // The empty view's refresh is completed only while it is shown, but the list's refresh
            // is always completed.
            if (nullRefreshView.getVisibility() == VISIBLE) {
                nullRefreshView.onRefreshComplete();
            }
            liveFeedPullToRefreshRecyclerview.onRefreshComplete();

            // Only the history decides which view is shown: null or empty history shows the empty
            // state even when feeds is non-empty.
            if (listData != null && !listData.isEmpty()) {
                liveFeedPullToRefreshRecyclerview.setVisibility(View.VISIBLE);
                nullRefreshView.setVisibility(View.GONE);
                if (liveInFeedBaseAdapter == null) {
                    // getAdapter must return a LiveInFeedAdapter, or the casts below throw
                    // ClassCastException. On first creation, feeds and isHasNext are set after it.
                    liveInFeedBaseAdapter = LiveInFeedBaseAdapter.getAdapter(getContext(), new ArrayList<>(), false,
                            FeedType.HISTORY, isShowGameName, isShowConstellation);
                    ((LiveInFeedAdapter) liveInFeedBaseAdapter).setHistoryFeed(listData, isRefresh);
                    // Feeds and the has-next flag are applied after the history, in the same order
                    // as in the update branch.
                    liveInFeedBaseAdapter.setRealmFeeds(feeds, isHasNext);
                    // The layout manager, animator and adapter are attached once, here; later
                    // updates only replace the data.
                    liveFeedRecyclerview.setLayoutManager(new LinearLayoutManager
                            (getContext()));
                    liveFeedRecyclerview.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
                    liveFeedRecyclerview.setItemAnimator(new DefaultItemAnimator());
                    liveFeedRecyclerview.setAdapter(liveInFeedBaseAdapter);
                } else {
                    ((LiveInFeedAdapter) liveInFeedBaseAdapter).setHistoryFeed(listData, isRefresh);
                    liveInFeedBaseAdapter.setRealmFeeds(feeds, isHasNext);
                    // After new data the adapter is told the whole data set changed, not which
                    // items did.
                    liveInFeedBaseAdapter.notifyDataSetChanged();
                }
            } else {
                liveFeedPullToRefreshRecyclerview.setVisibility(View.GONE);
                nullRefreshView.setVisibility(View.VISIBLE);
                setEmptyView();
            }
        }
    }

    @Override
    public void refreshFollowView() {

    }

    /**
     * Fills the empty state with the recent-live image and description.
     */
    private void initEmptyView() {
        emptyImg.setImageResource(R.drawable.empty_live);
        emptyDes.setText(R.string.empty_recent_live_des);

    }

    @Override
    public void destoryView() {
        // After unbind the bound fields are null, so updateFollowFeed skips later presenter
        // callbacks.
        if (unbinder != null) {
            unbinder.unbind();
        }
        setTag(null);
        rootView = null;
        liveInFeedsFragmentPresenter.detachView();
    }

    public static LivePlaybackLayout getLayout(Context context, ExploreTab exploreTab) {
        return new LivePlaybackLayout(context, exploreTab);
    }

    @Override
    public void updateShowFlag(boolean isShowGameName, boolean isShowConstellation) {
        this.isShowGameName = isShowGameName;
        this.isShowConstellation = isShowConstellation;
    }

    @Override
    public void refresh() {
        // Refreshes whichever view is visible, scrolling the list to the top first; before the
        // first data neither view is visible and nothing happens.
        if (liveFeedPullToRefreshRecyclerview.getVisibility() == VISIBLE) {
            liveFeedRecyclerview.scrollToPosition(0);
            liveFeedPullToRefreshRecyclerview.setRefreshing(true);
        } else {
            if (nullRefreshView.getVisibility() == VISIBLE) {
                nullRefreshView.setRefreshing(true);
            }
        }

    }

    @Override
    public void refreshTimer() {
        if (liveInFeedsFragmentPresenter != null) {
            liveInFeedsFragmentPresenter.refreshTimer();
        }
    }


    @Override
    public void changeTab(ExploreTab exploreTab) {
        // Both views are hidden until the presenter reports for the new tab; the existing adapter
        // is reused, so that data goes through updateFollowFeed's update branch.
        liveFeedRecyclerview.scrollToPosition(0);
        liveFeedPullToRefreshRecyclerview.setVisibility(View.GONE);
        nullRefreshView.setVisibility(View.GONE);
        setTag(exploreTab);
        liveInFeedsFragmentPresenter.initData(this);
        liveInFeedsFragmentPresenter.init();
    }
}
