/*
 * A pull-to-refresh panel shows a three-column grid of users for one explore tab, or an
 * empty-state scroll view when the user list is empty. The constructor stores the tab as the view
 * tag, inflates and binds the layout, injects the presenter, starts its first load and then
 * attaches the listeners. Results arrive through updatePopularUsers, and display flags arrive
 * through updateShowFlag. Pulling either view calls presenter.onLoadData(true), and scrolling near
 * the end of the grid calls presenter.onLoadData(false). changeTab reuses the same views, adapters
 * and presenter for another tab, and destoryView unbinds the views and detaches the presenter.
 */
package com.galvaro.jufun.view.customview.explore;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.galvaro.jufun.di.components.DaggerPopularUsersLayoutComponent;
import com.galvaro.jufun.di.modules.PopularUsersLayoutModule;
import com.galvaro.jufun.presenter.PopularUsersLayoutPresenter;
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

public class PopularUsersLayout  extends BaseRefreshLayout implements PopularUsersView {
    public final static String EXPLORE_TAB = "explore_tab";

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
     * Filled by the Dagger component in initViewData, so it is null until that runs; refreshTimer
     * checks for that.
     */
    @Inject
    PopularUsersLayoutPresenter presenter;

    /**
     * The RecyclerView inside pullToRefreshRecyclerView; it gets its layout manager and adapter
     * only when the first result arrives.
     */
    private RecyclerView liveFeedRecyclerview;
    private Unbinder unbinder;
    private View rootView;

    /**
     * Null until the first updatePopularUsers call; it decides whether that call builds the
     * adapters or reloads the existing ones through adapter.
     */
    private AnimationAdapter scaleAdapter;
    private PopularUsersAdapter adapter;

    /**
     * These are passed to the adapter on every updatePopularUsers call, so a flag change takes
     * effect only with the next batch of users.
     */
    private boolean isShowGameName;
    private boolean isShowConstellation;

    public PopularUsersLayout(final Context context, ExploreTab exploreTab) {
        super(context);
        // The tab is set as the tag before createView, so it is already on the view when the
        // presenter is initialised.
        setTag(exploreTab);
        createView();
    }

    public void createView() {
        rootView = inflate(getContext(), R.layout.popular_users_fragment, this);
        // inflate with a parent returns that parent, so this listener is on the layout itself;
        // returning true consumes touches that no child took.
        rootView.setOnTouchListener((v,event) -> true);
        // Binding must come before initViewData, which reads every bound field.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
    }

    private void initViewData() {
        // Injection must come first, because presenter is used on the next line.
        DaggerPopularUsersLayoutComponent.builder()
                .popularUsersLayoutModule(new PopularUsersLayoutModule(this))
                .build()
                .inject(this);
        presenter.initData(this);

        liveFeedRecyclerview = pullToRefreshRecyclerView.getRefreshableView();
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        setNullFeedData();
        // The same animated resource is also used as the empty-state header, but each pull view
        // needs its own SimpleDraweeView instance.
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.galvaro.jufun/2130838411"))
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(controller);
        // The header is a square with loading_header_gif_width on both sides and a 5 px bottom
        // margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        layoutParams.setMargins(0,0,0,5);
        simpleDraweeView.setLayoutParams(layoutParams);
        pullToRefreshRecyclerView.setHeaderView(simpleDraweeView);

        // Both views stay hidden until the first result, so no stale grid or empty message shows
        // during the first load.
        nullRefreshView.setVisibility(GONE);
        pullToRefreshRecyclerView.setVisibility(GONE);
        presenter.init();
    }

    /**
     * Gives the empty-state scroll view its own pull-from-start refresh and its own animated
     * header.
     */
    private void setNullFeedData() {
        SimpleDraweeView nullSimpleDraweeView = new SimpleDraweeView(getContext());
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.galvaro.jufun/2130838411"))
                .setAutoPlayAnimations(true)
                .build();
        nullSimpleDraweeView.setController(controller);
        LinearLayout.LayoutParams animLayoutParams = new LinearLayout.LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        animLayoutParams.setMargins(0,0,0,5);
        nullSimpleDraweeView.setLayoutParams(animLayoutParams);

        nullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        nullRefreshView.setHeaderView(nullSimpleDraweeView);
    }

    private void addListener() {
        liveFeedRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Loads the next page once the list is scrolled close to its end
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Lists with fewer than 15 items never request a further page.
                if (layoutManager.getItemCount() < 15) {
                    return;
                }
                // This is the adapter position of the last attached child, which means the lowest
                // laid-out cell.
                int firstVisibleItem = layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
                // Example: with 30 items, a last position of 18 or more passes this check (30 - 12
                // = 18).
                if (firstVisibleItem >= layoutManager.getItemCount() - 12) {
                    // This takes the child 12 places before the end of the attached children,
                    // which is four rows of three. getChildAt returns null when fewer than 12
                    // children are attached, so the next check skips paging then.
                    View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 3 * 4);
                    if (lastChild != null) {
                        boolean smallerThanScreenHeight = lastChild.getBottom() <= recyclerView.getBottom();
                        if (smallerThanScreenHeight) {
                            presenter.onLoadData(false);
                        }
                    }
                }
            }
        });

        // Both pull views ask for a full reload (true). Only the scroll listener asks for a
        // further page (false).
        pullToRefreshRecyclerView.setOnRefreshListener(refreshView -> presenter.onLoadData(true));
        nullRefreshView.setOnRefreshListener(refreshView -> presenter.onLoadData(true));
    }

    @Override
    public void updatePopularUsers(PictureDictResponse pictureDictResponse, List<UserDetailInfo> userDetailInfos, boolean isHasNext, List<VipResponse> vipResponses, boolean isRefresh) {
        // The bound views are null after destoryView, so a result that comes in after teardown is
        // ignored.
        if (pullToRefreshRecyclerView != null) {
            // The empty view's spinner is stopped only if that view is showing. The grid's spinner
            // is always stopped.
            if (nullRefreshView.getVisibility() == VISIBLE) {
                nullRefreshView.onRefreshComplete();
            }
            pullToRefreshRecyclerView.onRefreshComplete();

            // An empty list swaps the grid for the scroll view and fills in the empty image and
            // text. The empty view is not hidden again when users return.
            if (userDetailInfos.isEmpty()) {
                pullToRefreshRecyclerView.setVisibility(GONE);
                nullRefreshView.setVisibility(VISIBLE);
                emptyView.setVisibility(VISIBLE);
                emptyImg.setImageResource(R.drawable.empty_popular_users);
                emptyDes.setText(R.string.empty_popular_users_des);
            } else {
                pullToRefreshRecyclerView.setVisibility(VISIBLE);
                nullRefreshView.setVisibility(GONE);
            }

            if (scaleAdapter == null) {
                adapter = new PopularUsersAdapter(getContext(), pictureDictResponse, userDetailInfos, isHasNext, vipResponses, isShowGameName, isShowConstellation);
                scaleAdapter = new ScaleInAnimationAdapter(adapter);
                // Each item is animated only the first time it is shown: a 1000 ms scale-in with
                // an overshoot tension of 0.5.
                scaleAdapter.setFirstOnly(true);
                scaleAdapter.setDuration(1000);
                scaleAdapter.setInterpolator(new OvershootInterpolator(0.5f));

                // The three columns here match the 3 * 4 offset used by the paging check in the
                // scroll listener.
                liveFeedRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
                liveFeedRecyclerview.setOverScrollMode(OVER_SCROLL_NEVER);
                liveFeedRecyclerview.setAdapter(scaleAdapter);
            } else {
                adapter.setUsers(pictureDictResponse, userDetailInfos, isHasNext, vipResponses, isShowGameName, isShowConstellation);
                // A further page may come in the very list the adapter already holds, grown in
                // place by the presenter, so the old row count is not known here: all rows are
                // redrawn, as on a refresh.
                scaleAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void updateShowFlag(boolean isShowGameName, boolean isShowConstellation) {
        // The flags are only stored here; the adapter receives them on the next updatePopularUsers
        // call.
        this.isShowGameName = isShowGameName;
        this.isShowConstellation = isShowConstellation;
    }

    @Override
    public void destoryView() {
        if (unbinder != null) {
            unbinder.unbind();
        }

        // After this, the bound fields are null, so updatePopularUsers, refresh and changeTab must
        // not reach them.
        setTag(null);
        rootView = null;
        presenter.detachView();
    }

    public static PopularUsersLayout getLayout(Context context, ExploreTab exploreTab) {
        return new PopularUsersLayout(context, exploreTab);
    }

    @Override
    public void refresh() {
        // A refresh goes to whichever view is visible. While the first load is pending, both are
        // hidden and nothing happens.
        if (pullToRefreshRecyclerView.getVisibility() == VISIBLE) {
            liveFeedRecyclerview.scrollToPosition(0);
            pullToRefreshRecyclerView.setRefreshing(true);
        }
        else if (nullRefreshView.getVisibility() == VISIBLE) {
            nullRefreshView.setRefreshing(true);
        }
    }

    @Override
    public void refreshTimer() {
        if (presenter != null) {
            presenter.refreshTimer();
        }
    }

    @Override
    public void changeTab(ExploreTab exploreTab) {
        // Both views are hidden so the old tab's users are not shown before new results arrive.
        // The adapters are kept, so the next result takes the setUsers branch.
        liveFeedRecyclerview.scrollToPosition(0);
        pullToRefreshRecyclerView.setVisibility(GONE);
        nullRefreshView.setVisibility(GONE);
        setTag(exploreTab);
        // This repeats the constructor's sequence: the tag first, then initData, then init.
        presenter.initData(this);
        presenter.init();
    }
}
