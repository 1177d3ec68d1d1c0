/*
 * Shows one tab of live feeds, with the tab kind taken from the fragment arguments that the
 * getCallingFragment factories write. onCreateView binds the views, injects the presenter through
 * Dagger, picks an adapter and layout manager for the tab, adds the pull-to-refresh headers and
 * then starts the presenter. The presenter answers through the LiveInFeedsView callbacks, chiefly
 * updateFeeds and updateFollowFeed, which switch between the feed list and an empty-state scroll
 * view. Both containers share one refresh action, and onDestroyView unbinds the views and detaches
 * the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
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
import com.galvaro.jufun.di.components.DaggerLiveInFeedsFragmentComponent;
import com.galvaro.jufun.di.modules.LiveInFeedsFragmentModule;
import com.galvaro.jufun.presenter.LiveInFeedsFragmentPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.SearchFriendsActivity;
import com.galvaro.jufun.view.adapter.AnimationAdapter;
import com.galvaro.jufun.view.adapter.LiveInFeedAdapter;
import com.galvaro.jufun.view.adapter.LiveInFeedBaseAdapter;
import com.galvaro.jufun.view.adapter.NormalLiveInFeedAdapter;
import com.galvaro.jufun.view.adapter.ScaleInAnimationAdapter;
import com.galvaro.jufun.view.customview.FixedRecyclerView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PullToRefreshFixedRecyclerView;
import com.galvaro.jufun.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshBase;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshScrollView;
import com.galvaro.jufun.view.impl.LiveInFeedsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LiveInFragment extends BaseRefreshFragment implements LiveInFeedsView {
    /**
     * Argument key for the FeedType code, which initViewData reads back with FeedType.valueOfCode.
     */
    public static final String LIVE_TAB_TYPE = "live_tab_type";
    public static final String EXPLORE_TAB = "explore_tab";
    public static final String IS_EXPLORE = "is_explore";
    @BindView(R.id.live_feed_recyclerview)
    PullToRefreshFixedRecyclerView liveFeedPullToRefreshRecyclerview;
    @BindView(R.id.empty_view)
    ViewGroup emptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;
    /**
     * Container for the follow-tab empty state, which offers the friend-search entry points wired
     * in initEmptyViewStub.
     */
    @BindView(R.id.empty_follow_anchor_view)
    ViewGroup viewStub;
    @Inject
    LiveInFeedsFragmentPresenter liveInFeedsFragmentPresenter;
    @BindView(R.id.null_refresh_view)
    PullToRefreshScrollView nullRefreshView;
    private Unbinder unbinder;
    private View rootView;
    /**
     * May be replaced in updateRecentFeeds when no scale adapter exists yet, so other methods must
     * read this field each time rather than keep a copy.
     */
    private LiveInFeedBaseAdapter liveInFeedBaseAdapter;
    /**
     * Set only for the RECENT tab, where it wraps liveInFeedBaseAdapter; it stays null for the
     * other tabs.
     */
    private AnimationAdapter scaleAdapter;
    private FixedRecyclerView liveFeedRecyclerview;
    private FeedType liveTabType;
    /**
     * These flags are passed to the adapter only when one is built or recent feeds are set again,
     * so updateShowFlag has no effect on rows that are already bound.
     */
    private boolean isShowGameName;
    private boolean isShowConstellation;


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.live_in_fragment, container, false);
        // Returning true consumes every touch that reaches the root, so the touch is not passed on
        // to views behind this fragment.
        rootView.setOnTouchListener((v, event) -> {
            return true;
        });
        // Binding must come before initViewData and addListener, because both use the bound views;
        // the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    @Override
    public void onPause() {
        // Clears Fresco's in-memory image cache on every pause, before the superclass runs its own
        // pause steps.
        SystemUtils.clearFrescoMemoryCache();
        super.onPause();
    }

    private void initViewData() {
        // Injection has to come first, since the next line and every later callback use the
        // injected presenter; the module is given this fragment as its view.
        DaggerLiveInFeedsFragmentComponent.builder().liveInFeedsFragmentModule(new LiveInFeedsFragmentModule(this)).build().inject(this);
        liveInFeedsFragmentPresenter.initData(this);
        liveFeedRecyclerview = liveFeedPullToRefreshRecyclerview.getRefreshableView();
        // This assumes the fragment was made through a getCallingFragment factory, so the
        // arguments hold LIVE_TAB_TYPE.
        liveTabType = FeedType.valueOfCode(getArguments().getInt(LIVE_TAB_TYPE));
        // The adapter starts with an empty list and no next page; rows arrive later through
        // updateFeeds or updateFollowFeed.
        liveInFeedBaseAdapter = LiveInFeedBaseAdapter.getAdapter(getActivity(), new ArrayList<>(), false, liveTabType, isShowGameName, isShowConstellation);

        // RECENT gets a one-column grid wrapped in the scale-in animation adapter, while the other
        // tabs get a linear manager with the default item animator.
        if ( liveTabType == FeedType.RECENT) {
            scaleAdapter = new ScaleInAnimationAdapter(liveInFeedBaseAdapter);
            scaleAdapter.setFirstOnly(true);
            scaleAdapter.setDuration(1000);
            scaleAdapter.setInterpolator(new OvershootInterpolator(.5f));
            liveFeedRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            liveFeedRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            liveFeedRecyclerview.setAdapter(scaleAdapter);
        } else {
            liveFeedRecyclerview.setAdapter(liveInFeedBaseAdapter);
            liveFeedRecyclerview.setLayoutManager(new WrapLinearContentLinearLayoutManager(getActivity()));
            liveFeedRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            liveFeedRecyclerview.setItemAnimator(new DefaultItemAnimator());
        }
        // Both containers get the same header, so a pull works whether the list or the empty view
        // is showing.
        setRefreshHeaderView(liveFeedPullToRefreshRecyclerview);
        setRefreshHeaderView(nullRefreshView);

        liveInFeedsFragmentPresenter.init(liveTabType);
    }

    /**
     * Builds an animated Fresco view sized square from loading_header_gif_width, with a 5px bottom
     * margin, and installs it as the refresh header.
     */
    private void setRefreshHeaderView(PullToRefreshBase refreshBase) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getActivity());
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.galvaro.jufun/2130838411")).setAutoPlayAnimations(true).build();
        simpleDraweeView.setController(controller);
        LinearLayout.LayoutParams animLayoutParams = new LinearLayout.LayoutParams(getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        animLayoutParams.setMargins(0, 0, 0, 5);
        simpleDraweeView.setLayoutParams(animLayoutParams);
        // Only a pull from the top starts a refresh.
        refreshBase.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshBase.setHeaderView(simpleDraweeView);
        refreshBase.setTextColor(liveInFeedsFragmentPresenter.getMvpView().getContext().getResources().getColor(R.color.white));
    }

    private void addListener() {
        liveFeedRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int itemCount = layoutManager.getItemCount();
                if (liveTabType == FeedType.FOLLOW) {
                    // Any exception in this check is printed and swallowed, so a scroll event can
                    // never crash the screen.
                    try {
                        // The check passes when the list holds six or more items and the last
                        // child on screen is in one of the final two positions. For example, with
                        // itemCount 10 the last visible position must be 8 or 9.
                        if (itemCount >= 6 && layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)) >= itemCount - 2) {
                            View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 2);
                            if (lastChild != null) {
                                lastChild.getBottom();
                                recyclerView.getBottom();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (liveTabType == FeedType.HISTORY) {
                    try {
                        // The HISTORY check runs only while the presenter reports that explore
                        // requests are not finished, and it has no minimum item count.
                        if (!liveInFeedsFragmentPresenter.isExploreRequestEnd()) {
                            if (layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)) >= itemCount - 3) {
                                View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 3);
                                if (lastChild != null) {
                                    lastChild.getBottom();
                                    recyclerView.getBottom();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        if (itemCount >= 6 && layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)) >= itemCount - 3) {
                            View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 3);
                            if (lastChild != null) {
                                lastChild.getBottom();
                                recyclerView.getBottom();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Asks the presenter for a full refresh and closes the indicator at once. The null check
        // covers a callback that arrives after ButterKnife has cleared the bound fields.
        liveFeedPullToRefreshRecyclerview.setOnRefreshListener(refreshView -> {
            liveInFeedsFragmentPresenter.updateFeeds(true);
            if (liveFeedPullToRefreshRecyclerview != null) {
                liveFeedPullToRefreshRecyclerview.onRefreshComplete();
            }
        });
        nullRefreshView.setOnRefreshListener(refreshView -> {
            liveInFeedsFragmentPresenter.updateFeeds(true);
            if (nullRefreshView != null) {
                nullRefreshView.onRefreshComplete();
            }
        });
    }

    /**
     * Both refresh indicators are closed first. An empty list switches to the empty state;
     * otherwise the list is shown and RECENT takes its own update path.
     */
    @Override
    public void updateFeeds(final FeedType liveTabType, final List<Feed> feeds, final boolean isHasNext, final boolean isRefresh) {
        // The recycler view field stands in as the check that the views are still bound.
        if (liveFeedPullToRefreshRecyclerview != null) {
            if (nullRefreshView.getVisibility() == View.VISIBLE) {
                nullRefreshView.onRefreshComplete();
            }
            liveFeedPullToRefreshRecyclerview.onRefreshComplete();
            if (feeds.isEmpty()) {
                setEmptyView(liveTabType);
            } else {
                liveFeedPullToRefreshRecyclerview.setVisibility(View.VISIBLE);
                nullRefreshView.setVisibility(View.GONE);
                if (liveTabType == FeedType.RECENT) {
                    updateRecentFeeds(feeds, isHasNext, isRefresh);
                } else {
                    updateNormalFeeds(feeds, isHasNext, isRefresh);
                }
            }
        }
    }

    /**
     * FOLLOW shows the friend-search panel. HISTORY and every other tab show the shared image with
     * text chosen by initEmptyView.
     */
    private void setEmptyView(FeedType liveTabType) {
        liveFeedPullToRefreshRecyclerview.setVisibility(View.GONE);
        nullRefreshView.setVisibility(View.VISIBLE);
        if (liveTabType == FeedType.FOLLOW) {
            viewStub.setVisibility(View.VISIBLE);
            initEmptyViewStub(viewStub);
        } else if (liveTabType == FeedType.HISTORY) {
            emptyView.setVisibility(View.VISIBLE);
            initEmptyView(liveTabType);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            initEmptyView(liveTabType);
        }
    }

    /**
     * The empty state appears only when both the history and the feed list are null or empty. One
     * history entry and no feeds still shows the list.
     */
    @Override
    public void updateFollowFeed(final FeedType feedType, final List<Feed> feeds, final List<FollowHistory> followHistory, final boolean isHasNext, final boolean isRefresh) {
        if (liveFeedPullToRefreshRecyclerview != null) {
            if (nullRefreshView.getVisibility() == View.VISIBLE) {
                nullRefreshView.onRefreshComplete();
            }
            liveFeedPullToRefreshRecyclerview.onRefreshComplete();
            if ((followHistory == null || followHistory.isEmpty()) && (feeds == null || feeds.isEmpty())) {
                liveFeedPullToRefreshRecyclerview.setVisibility(View.GONE);
                nullRefreshView.setVisibility(View.VISIBLE);
                setEmptyView(feedType);
            } else {
                liveFeedPullToRefreshRecyclerview.setVisibility(View.VISIBLE);
                nullRefreshView.setVisibility(View.GONE);
                ((LiveInFeedAdapter) liveInFeedBaseAdapter).setHistoryFeed(followHistory, isRefresh);
                liveInFeedBaseAdapter.setRealmFeeds(feeds, isHasNext);
                liveInFeedBaseAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A refresh redraws the whole adapter. A next page instead notifies a range that starts at the
     * adapter's current item count and spans feeds.size() items.
     */
    private void updateNormalFeeds(List<Feed> feeds, boolean isHasNext, boolean isRefresh) {
        liveInFeedBaseAdapter.setRealmFeeds(feeds, isHasNext);
        if (isRefresh) {
            liveInFeedBaseAdapter.notifyDataSetChanged();
        } else {
            liveInFeedBaseAdapter.notifyItemRangeChanged(liveInFeedBaseAdapter.getItemCount(), feeds.size());
        }
    }

    /**
     * With no scale adapter, this builds a new adapter from these feeds, wraps it for scale-in
     * animation and shows it in a two-column grid. Otherwise it hands the feeds and display flags
     * to the existing NormalLiveInFeedAdapter and notifies through the wrapper.
     */
    private void updateRecentFeeds(List<Feed> feeds, boolean isHasNext, boolean isRefresh) {
        if (scaleAdapter == null) {
            liveInFeedBaseAdapter = LiveInFeedBaseAdapter.getAdapter(getActivity(), feeds, isHasNext, FeedType.RECENT, isShowGameName, isShowConstellation);
            scaleAdapter = new ScaleInAnimationAdapter(liveInFeedBaseAdapter);
            scaleAdapter.setFirstOnly(true);
            scaleAdapter.setDuration(1000);
            scaleAdapter.setInterpolator(new OvershootInterpolator(.5f));
            liveFeedRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            liveFeedRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            liveFeedRecyclerview.setAdapter(scaleAdapter);
        } else {
            ((NormalLiveInFeedAdapter) liveInFeedBaseAdapter).setRealmFeeds(feeds, isHasNext, isShowGameName, isShowConstellation);
            if (isRefresh) {
                scaleAdapter.notifyDataSetChanged();
            } else {
                scaleAdapter.notifyItemRangeChanged(liveInFeedBaseAdapter.getItemCount(), feeds.size());
            }
        }
    }

    /**
     * Address book and Weibo searches go through the presenter, while Nearby navigates directly.
     * That needs the host context to be a BaseActivity.
     */
    private void initEmptyViewStub(View view) {
        final View pbook = view.findViewById(R.id.address_book_content);
        pbook.setOnClickListener((v) -> {
            liveInFeedsFragmentPresenter.toSearchByAddressBook();
        });
        final View weibo = view.findViewById(R.id.weibo_content);
        weibo.setOnClickListener((v) -> {
            liveInFeedsFragmentPresenter.toSearchByWeibo();
        });
        final View nearby = view.findViewById(R.id.nearby_content);
        nearby.setOnClickListener((v) -> {
            ((BaseActivity) getContext()).getNavigator().navigateToSearchFriends(getContext(), SearchFriendsActivity.SearchFriendsType.NEARBY);
        });
    }

    /**
     * Every case uses the same image, and HISTORY reuses the RECENT text. Any FeedType not listed
     * keeps whatever text the view already had.
     */
    private void initEmptyView(FeedType type) {
        emptyImg.setImageResource(R.drawable.empty_live);
        switch (type) {
            case HOT:
                emptyDes.setText(R.string.empty_hot_live_des);
                break;
            case RECENT:
                emptyDes.setText(R.string.empty_recent_live_des);
                break;
            case FOLLOW:
                emptyDes.setText(R.string.empty_follow_live_des);
                break;
            case HISTORY:
                emptyDes.setText(R.string.empty_recent_live_des);
                break;
        }
    }

    /**
     * Returns the hosting activity, which is null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * The views are unbound and the root is dropped after the superclass step, and only then is
     * the presenter detached.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        rootView = null;
        liveInFeedsFragmentPresenter.detachView();
    }

    /**
     * Only the tab code is stored, and initViewData decodes it back into a FeedType.
     */
    public static LiveInFragment getCallingFragment(FeedType liveTabType) {
        LiveInFragment liveInFragment = new LiveInFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LiveInFragment.LIVE_TAB_TYPE, liveTabType.code);
        liveInFragment.setArguments(bundle);
        return liveInFragment;
    }

    /**
     * The header string goes under the key "header", which this class never reads.
     */
    public static LiveInFragment getCallingFragment(FeedType liveTabType, String header) {
        LiveInFragment liveInFragment = new LiveInFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LiveInFragment.LIVE_TAB_TYPE, liveTabType.code);
        bundle.putString("header", header);
        liveInFragment.setArguments(bundle);
        return liveInFragment;
    }

    /**
     * The explore flag and tab are stored under IS_EXPLORE and EXPLORE_TAB, which this class never
     * reads. The tab is stored as a Serializable.
     */
    public static LiveInFragment getCallingFragment(FeedType liveTabType, boolean isExplore,ExploreTab tab) {
        LiveInFragment liveInFragment = new LiveInFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LiveInFragment.LIVE_TAB_TYPE, liveTabType.code);
        bundle.putBoolean(LiveInFragment.IS_EXPLORE, isExplore);
        bundle.putSerializable(LiveInFragment.EXPLORE_TAB, tab);
        liveInFragment.setArguments(bundle);
        return liveInFragment;
    }

    /**
     * Only the FOLLOW tab reacts to this call; the other tabs ignore it.
     */
    @Override
    public void refreshFollowView() {
        if (liveTabType == FeedType.FOLLOW) {
            refresh();
        }
    }

    @Override
    public void updateShowFlag(boolean isShowGameName, boolean isShowConstellation) {
        this.isShowGameName = isShowGameName;
        this.isShowConstellation = isShowConstellation;
    }

    /**
     * Whichever container is visible is put into the refreshing state, and the list is first
     * scrolled to the top. If neither container is visible, nothing happens.
     */
    @Override
    public void refresh() {
        if (liveFeedPullToRefreshRecyclerview.getVisibility() == View.VISIBLE) {
            liveFeedRecyclerview.scrollToPosition(0);
            liveFeedPullToRefreshRecyclerview.setRefreshing(true);
        } else if (nullRefreshView.getVisibility() == View.VISIBLE) {
            nullRefreshView.setRefreshing(true);
        }
    }

    /**
     * The null check covers a call made before injection has filled in the presenter.
     */
    @Override
    public void refreshTimer() {
        if (liveInFeedsFragmentPresenter != null) {
            liveInFeedsFragmentPresenter.refreshTimer();
        }
    }

}
