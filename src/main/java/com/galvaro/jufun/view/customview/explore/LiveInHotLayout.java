/*
 * A custom view for an explore tab that shows live items either as a pull-to-refresh list or as a
 * pull-to-refresh panel holding an empty message or a location hint. The constructor stores the
 * tab as the view tag, inflates and binds the child views, injects the presenter and starts
 * loading. From then on the presenter pushes results in through updateData, showLocationHintView
 * and updateShowFlag. changeTab swaps the tag and restarts the presenter, and destoryView detaches
 * the presenter and clears the bound fields, which the null checks in the listeners and in
 * updateData rely on.
 */
package com.galvaro.jufun.view.customview.explore;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.HomeBanner;
import com.galvaro.jufun.di.components.DaggerLiveInHotLayoutComponent;
import com.galvaro.jufun.di.modules.LiveInHotLayoutModule;
import com.galvaro.jufun.presenter.LiveInHotLayoutPresenter;
import com.galvaro.jufun.view.adapter.LiveInHotAdapter;
import com.galvaro.jufun.view.customview.PullToRefreshFixedRecyclerView;
import com.galvaro.jufun.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshBase;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshScrollView;
import com.galvaro.jufun.view.impl.LiveInHotView;

import java.util.List;

import javax.inject.Inject;

/**
 * Description: 热门
 */
public class LiveInHotLayout extends BaseRefreshLayout implements LiveInHotView {

    public static final String EXPLORE_TAB = "explore_tab";
    public static final String IS_EXPLORE = "is_explore";

    @BindView(R.id.live_feed_recyclerview)
    PullToRefreshFixedRecyclerView liveFeedPullToRefreshRecyclerview;
    @BindView(R.id.null_refresh_view)
    PullToRefreshScrollView nullRefreshView;
    @BindView(R.id.empty_view)
    ViewGroup emptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    TextView emptyDes;
    @BindView(R.id.layout_location_hint)
    LinearLayout layoutLocationHint;

    @Inject
    LiveInHotLayoutPresenter presenter;

    /**
     * These flags are set by updateShowFlag and reach the adapter only through setDataList, so the
     * first adapter creation in updateData does not receive them.
     */
    private boolean isShowGameName;
    private boolean isShowConstellation;

    private Unbinder unbinder;
    private View rootView;

    private RecyclerView liveInHotRecyclerView;
    private LiveInHotAdapter liveInHotAdapter;

    public LiveInHotLayout(Context context, ExploreTab tab) {
        super(context);
        // The tab goes into the tag before createView, so it is already attached when initViewData
        // hands this view to the presenter.
        setTag(tab);
        createView();
    }

    public View createView() {
        // Because a parent is passed, inflate attaches the layout to this view and returns this
        // view, so rootView is this layout itself.
        rootView = inflate(getContext(),R.layout.live_in_hot_fragment, this);
        // Returning true makes this layout consume touches that none of its children handled, so
        // they do not fall through to views behind it.
        rootView.setOnTouchListener((view,moitonevent)-> true);
        // Binding must come before initViewData and addListener, because both use the bound
        // fields.
        unbinder = ButterKnife.bind(this, rootView);

        initViewData();
        addListener();

        return rootView;
    }


    /**
     * Order matters here: injection has to run before any presenter call, and the inner
     * RecyclerView must be fetched before addListener registers its scroll listener. The list and
     * the empty view start hidden, so nothing shows until the presenter pushes a result.
     */
    private void initViewData() {
        //初始化注入
        DaggerLiveInHotLayoutComponent.builder()
                .liveInHotLayoutModule(new LiveInHotLayoutModule(this))
                .build().inject(this);

        presenter.initData(this);

        liveInHotRecyclerView = liveFeedPullToRefreshRecyclerview.getRefreshableView();
        setRefreshHeaderView(liveFeedPullToRefreshRecyclerview);
        setRefreshHeaderView(nullRefreshView);

        initEmptyView();

        emptyView.setVisibility(GONE);
        liveFeedPullToRefreshRecyclerview.setVisibility(GONE);
        presenter.init(false);
    }

    private void setRefreshHeaderView(PullToRefreshBase refreshBase){
        // Builds a square animated Fresco image from a resource URI, using the
        // loading_header_gif_width dimension for both sides with a 5px bottom margin. It is
        // installed as the pull header, and pulling is allowed from the start only.
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.galvaro.jufun/2130838411"))
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(controller);

        LinearLayout.LayoutParams animLayoutParams = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width)
                ,getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        animLayoutParams.setMargins(0,0,0,5);
        simpleDraweeView.setLayoutParams(animLayoutParams);
        refreshBase.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshBase.setHeaderView(simpleDraweeView);
    }


    private void addListener() {
        liveInHotRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                // Lists with fewer than 3 items skip the end-of-list check.
                if (totalItemCount < 3) return;

                // This is the adapter position of the last attached child. For example, with 10
                // items and the last child at position 8, the test below holds because 8 >= 10 -
                // 2.
                int lastVisibleItem = layoutManager.getPosition(
                        layoutManager.getChildAt(layoutManager.getChildCount() - 1));


                int offsetNum = 2;
                if (lastVisibleItem >= totalItemCount - offsetNum ) {
                    View childView = recyclerView.getChildAt(recyclerView.getChildCount() - offsetNum);
                    if (childView != null && childView.getBottom() <= recyclerView.getBottom()) {

                    }
                }
            }
        });

        // The presenter is asked to reload, and the spinner is stopped at once without waiting for
        // data. The null check covers the field having been cleared by unbind in destoryView.
        liveFeedPullToRefreshRecyclerview.setOnRefreshListener(refreshView -> {
            presenter.updateData(true);
            if (liveFeedPullToRefreshRecyclerview != null) {
                liveFeedPullToRefreshRecyclerview.onRefreshComplete();
            }
        });

        nullRefreshView.setOnRefreshListener(refreshView -> {
            presenter.updateData(true);
            if (nullRefreshView != null) {
                nullRefreshView.onRefreshComplete();
            }
        });
    }


    /**
     * Called by the presenter with each result, where start and end bound the newly added range.
     * It returns early once the view fields have been unbound, hides the location hint and stops
     * both refresh spinners before choosing between the list and the empty panel.
     */
    @Override
    public void updateData(List<LiveInHotAdapter.ItemData> dataList, boolean hasMore,
                           int start, int end, int discoverId) {

        if (liveFeedPullToRefreshRecyclerview == null)
            return;

        layoutLocationHint.setVisibility(GONE);

        if (nullRefreshView.getVisibility() == VISIBLE) {
            nullRefreshView.onRefreshComplete();
        }
        liveFeedPullToRefreshRecyclerview.onRefreshComplete();

        // An empty result shows the empty message inside the scrollable null panel, so the user
        // can still pull to refresh.
        if (dataList.isEmpty()) {
            liveFeedPullToRefreshRecyclerview.setVisibility(GONE);
            nullRefreshView.setVisibility(VISIBLE);
            emptyView.setVisibility(VISIBLE);
            initEmptyView();
            liveFeedPullToRefreshRecyclerview.setTextColor(getResources().getColor(R.color.black));
        } else {
            liveFeedPullToRefreshRecyclerview.setTextColor(getResources().getColor(R.color.white));
            nullRefreshView.setVisibility(GONE);
            // The first non-empty result creates the adapter and the layout manager. Later results
            // reuse the adapter and swap its list.
            if (liveInHotAdapter == null) {//第一次加载数据
                liveInHotAdapter = new LiveInHotAdapter(getContext(), dataList,
                        false,null);
                liveInHotAdapter.setDiscoverData(discoverId);
                liveInHotRecyclerView.setItemAnimator(new DefaultItemAnimator());
                liveInHotRecyclerView.setLayoutManager(new WrapLinearContentLinearLayoutManager(getContext()));
                liveInHotRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                liveInHotRecyclerView.setAdapter(liveInHotAdapter);
            } else {
                liveInHotAdapter.setDiscoverData(discoverId);
                liveInHotAdapter.setDataList(dataList, hasMore,
                        isShowGameName,isShowConstellation);
                // A start of 0 means a full reload and redraws everything. Otherwise the new rows
                // are inserted: start 20 and end 30 inserts 10 rows at position 20. When end <=
                // start, no change is notified.
                if (start == 0) {//第一页数据重新加载
                    liveInHotAdapter.notifyDataSetChanged();
                } else if (end > start) {//非第一页
                    liveInHotAdapter.notifyItemRangeInserted(start, end - start);
                }
            }
            liveFeedPullToRefreshRecyclerview.setVisibility(VISIBLE);
        }
    }

    /**
     * The null panel is reused as the container for the location hint, with the empty message
     * hidden. The next updateData hides the hint again.
     */
    @Override
    public void showLocationHintView() {
        liveFeedPullToRefreshRecyclerview.setVisibility(GONE);
        nullRefreshView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        layoutLocationHint.setVisibility(VISIBLE);
    }

    @Override
    public void updateShowFlag(boolean isShowGameName, boolean isShowConstellation) {
        this.isShowGameName = isShowGameName;
        this.isShowConstellation = isShowConstellation;
    }

    @Override
    public void initTopBanner(HomeBanner homeBanner) {
        //do nothing
    }

    /**
     * Called again on every empty result, so the image and text are always reset to the
     * empty-state content.
     */
    private void initEmptyView() {
        emptyImg.setImageResource(R.drawable.empty_message);
        emptyDes.setText(R.string.empty_hot_live_des);
    }

    @Override
    public void destoryView() {
        presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }

        setTag(null);
        rootView = null;
    }

    /**
     * Triggers a refresh on whichever panel is visible. When neither is visible, as right after
     * construction or changeTab, nothing happens.
     */
    @Override
    public void refresh() {
        if (liveFeedPullToRefreshRecyclerview.getVisibility() == VISIBLE) {//有数据
            liveInHotRecyclerView.scrollToPosition(0);
            liveFeedPullToRefreshRecyclerview.setRefreshing(true);
        } else if (nullRefreshView.getVisibility() == VISIBLE) {//无数据
            nullRefreshView.setRefreshing(true);
        }
    }



    @Override
    public void refreshTimer() {
        if(presenter != null){
            presenter.refreshTimer();
        }
    }

    @Override
    public void changeTab(ExploreTab currentItem) {
        liveInHotRecyclerView.scrollToPosition(0);
        liveFeedPullToRefreshRecyclerview.setVisibility(GONE);
        nullRefreshView.setVisibility(GONE);

        setTag(currentItem);
        presenter.initData(this);
        presenter.init(false);
    }

    @Override
    public void readLiveStory() {
        // do nothing
    }

    @Override
    public void receiveTask(boolean shouldReceiveTask) {
        // do nothing
    }

    @Override
    public void setSigned(boolean isSigned) {
        // do nothing
    }

    @Override
    public void receiveLiveStory() {
        // do nothing
    }

    public static LiveInHotLayout getLayout(Context context,ExploreTab module) {
        return new LiveInHotLayout(context,module);
    }

}
