/*
 * Shows a pull-to-refresh grid of user cards and loads pages through an injected presenter.
 * onCreateView inflates the layout, binds views, injects the presenter and hands it this view,
 * builds both refresh headers, then starts loading with presenter.init; the presenter answers
 * through updatePopularUsers and updateShowFlag. Two refreshable containers share the screen: the
 * recycler list when there are users and a scroll view with an empty placeholder when there are
 * none, and a pull on either asks for a full reload. Scrolling near the end asks for the next
 * page, and onDestroyView unbinds the views and detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.PictureDictResponse;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.VipResponse;
import com.galvaro.jufun.di.components.DaggerPopularUsersFragmentComponent;
import com.galvaro.jufun.di.modules.PopularUsersFragmentModule;
import com.galvaro.jufun.presenter.PopularUsersFragmentPresenter;
import com.galvaro.jufun.view.adapter.AnimationAdapter;
import com.galvaro.jufun.view.adapter.PopularUsersAdapter;
import com.galvaro.jufun.view.adapter.ScaleInAnimationAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PullToRefreshRecyclerView;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshBase;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshScrollView;
import com.galvaro.jufun.view.impl.PopularUsersView;

import java.util.List;

import javax.inject.Inject;

public class PopularUsersFragment extends BaseRefreshFragment implements PopularUsersView {
    /**
     * Argument keys under which the two-argument factory stores its values in the fragment's
     * Bundle.
     */
    public static final String EXPLORE_TAB = "explore_tab";
    public static final String IS_EXPLORE = "is_explore";
    /**
     * The animating wrapper that is actually set on the RecyclerView; whether it is null decides
     * if updatePopularUsers builds a new adapter chain or updates the existing one.
     */
    private AnimationAdapter scaleAdapter;
    /**
     * Inner adapter holding the user data; data changes go to it while change notifications go
     * through scaleAdapter.
     */
    private PopularUsersAdapter adapter;
    private View rootView;
    private RecyclerView liveFeedRecyclerview;
    private Unbinder unbinder;
    /**
     * Stays null until initViewData runs the component injection, which is why refreshTimer checks
     * it.
     */
    @Inject
    PopularUsersFragmentPresenter presenter;
    @BindView(R.id.popular_users_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.null_refresh_view)
    PullToRefreshScrollView nullRefreshView;
    @BindView(R.id.empty_view)
    ViewGroup emptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;
    /**
     * Display flags set by updateShowFlag and handed to the adapter on each update, so a change
     * shows only at the next updatePopularUsers call.
     */
    private boolean isShowGameName;
    private boolean isShowConstellation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.popular_users_fragment, container, false);
        // Consume all touches so they don't reach views underneath
        rootView.setOnTouchListener((View view, MotionEvent motionEvent) -> true);
        // Binding must come before initViewData, which reads pullToRefreshRecyclerView and
        // nullRefreshView, and addListener needs the liveFeedRecyclerview that initViewData sets.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // Injection comes first because presenter is null until the component fills it; the
        // presenter then receives this view before any loading starts.
        DaggerPopularUsersFragmentComponent.builder()
                .popularUsersFragmentModule(new PopularUsersFragmentModule(this))
                .build()
                .inject(this);
        presenter.initData(this);
        // The inner RecyclerView of the pull wrapper is the one that later gets the adapter, the
        // layout manager and the scroll listener.
        liveFeedRecyclerview = pullToRefreshRecyclerView.getRefreshableView();
        // Only pulling from the start is enabled here; later pages come from the scroll listener
        // in addListener.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        setNullFeedData();
        // This header and the one built in setNullFeedData are separate instances made the same
        // way, because an Android View can have only one parent at a time.
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getActivity());
        // The controller loads an image from an app resource URI and starts any animation in it on
        // its own.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.galvaro.jufun/2130838411"))
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(draweeController);
        // The same dimension serves as width and height, giving a square header with a 5 pixel
        // bottom margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        layoutParams.setMargins(0, 0, 0, 5);
        simpleDraweeView.setLayoutParams(layoutParams);
        pullToRefreshRecyclerView.setHeaderView(simpleDraweeView);
        // Loading starts only after both containers and their headers are set up, since the first
        // response may be shown in either one.
        presenter.init();
    }

    /**
     * Prepares the empty-state scroll view so that a pull on it can also start a reload while the
     * list is hidden.
     */
    private void setNullFeedData() {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getActivity());
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.galvaro.jufun/2130838411"))
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(draweeController);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        layoutParams.setMargins(0, 0, 0, 5);
        simpleDraweeView.setLayoutParams(layoutParams);
        nullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        nullRefreshView.setHeaderView(simpleDraweeView);
    }

    private void addListener() {
        // Load the next page when the list is scrolled close to its end
        liveFeedRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checked only when the scroll state changes, such as when a drag or fling stops,
                // not on every scrolled pixel.
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Example: with 30 items and the last attached child at adapter position 20, 20 >=
                // 18 passes; the child 12 places from the end of the attached children must then
                // sit fully within the RecyclerView's bottom. getChildAt returns null when fewer
                // than 12 children are attached, so nothing loads then, and a list under 15 items
                // never requests more this way.
                int itemCount = layoutManager.getItemCount();
                if (itemCount >= 15 && layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)) >= itemCount - 12) {
                    View view = recyclerView.getChildAt(recyclerView.getChildCount() - 12);
                    if (view != null && view.getBottom() <= recyclerView.getBottom()) {
                        // false marks a next-page load rather than a full refresh.
                        presenter.onLoadData(false);
                    }
                }
            }
        });

        // A pull on either container reloads from scratch with true, whichever one is showing.
        pullToRefreshRecyclerView.setOnRefreshListener(refreshView -> {
            presenter.onLoadData(true);
        });

        nullRefreshView.setOnRefreshListener(refreshView -> {
            presenter.onLoadData(true);
        });
    }

    @Override
    public void updatePopularUsers(PictureDictResponse pictureDictResponse, List<UserDetailInfo> users,
                                   boolean hasNext, List<VipResponse> vipList, boolean isRefresh) {
        // Once onDestroyView has unbound the views these fields are null, so a presenter callback
        // arriving afterwards returns here.
        if (pullToRefreshRecyclerView == null) {
            return;
        }
        // The empty-state view's refresh is completed only while it is showing, while the list's
        // refresh is completed on every response.
        if (nullRefreshView.getVisibility() == View.VISIBLE) {
            nullRefreshView.onRefreshComplete();
        }
        pullToRefreshRecyclerView.onRefreshComplete();
        // An empty result switches to the empty-state container and fills its image and text; a
        // non-empty one switches back to the list.
        if (users.isEmpty()) {
            pullToRefreshRecyclerView.setVisibility(View.GONE);
            nullRefreshView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(R.drawable.empty_popular_users);
            emptyDes.setText(R.string.empty_popular_users_des);
        } else {
            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
            nullRefreshView.setVisibility(View.GONE);
        }
        // The first response after the view is created builds the adapter chain; onDestroyView
        // resets scaleAdapter, so a recreated view gets a new chain on its new RecyclerView.
        if (scaleAdapter == null) {
            adapter = new PopularUsersAdapter(getActivity(), pictureDictResponse, users, hasNext, vipList,
                    isShowGameName, isShowConstellation);
            // The data adapter is wrapped so items scale in over 1000 ms with a mild overshoot,
            // with setFirstOnly(true) set on the wrapper.
            scaleAdapter = new ScaleInAnimationAdapter(adapter);
            scaleAdapter.setFirstOnly(true);
            scaleAdapter.setDuration(1000);
            scaleAdapter.setInterpolator(new OvershootInterpolator(.5f));
            // Lays the cards out three per row.
            liveFeedRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            liveFeedRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            liveFeedRecyclerview.setAdapter(scaleAdapter);
        } else {
            // Later responses replace the adapter data using the current show flags; a refresh
            // redraws the whole list while a next page notifies only a range.
            adapter.setUsers(pictureDictResponse, users, hasNext, vipList, isShowGameName, isShowConstellation);
            if (isRefresh) {
                scaleAdapter.notifyDataSetChanged();
            } else {
                scaleAdapter.notifyItemRangeChanged(adapter.getItemCount(), users.size());
            }
        }
    }

    @Override
    public void updateShowFlag(boolean showGameName, boolean showConstellation) {
        this.isShowGameName = showGameName;
        this.isShowConstellation = showConstellation;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder)
            unbinder.unbind();
        // Clearing scaleAdapter makes the first update after a recreated view build a fresh
        // adapter chain; the presenter is detached only after the views are released.
        rootView = null;
        scaleAdapter = null;
        presenter.detachView();
    }

    /**
     * Creates the fragment with no arguments, so neither IS_EXPLORE nor EXPLORE_TAB is present in
     * its Bundle.
     */
    public static PopularUsersFragment getCallingFragment() {
        return new PopularUsersFragment();
    }

    /**
     * Stores the flag and the tab under the two keys; putSerializable accepts exploreTab only
     * because ExploreTab is Serializable.
     */
    public static PopularUsersFragment getCallingFragment(boolean isExplore, ExploreTab exploreTab) {
        PopularUsersFragment fragment = new PopularUsersFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_EXPLORE, isExplore);
        bundle.putSerializable(EXPLORE_TAB, exploreTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void refresh() {
        if (pullToRefreshRecyclerView.getVisibility() == View.VISIBLE) {
            liveFeedRecyclerview.scrollToPosition(0);
            pullToRefreshRecyclerView.setRefreshing(true);
        } else if (nullRefreshView.getVisibility() == View.VISIBLE) {
            nullRefreshView.setRefreshing(true);
        }
    }

    @Override
    public void refreshTimer() {
        // presenter is still null before onCreateView has injected it, so a call that early is
        // ignored.
        if (presenter != null)
            presenter.refreshTimer();
    }
}
