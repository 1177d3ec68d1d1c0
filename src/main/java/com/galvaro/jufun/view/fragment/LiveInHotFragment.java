/*
 * Shows a pull-to-refresh list of live items topped by a banner header, with the
 * LiveInHotFragmentPresenter injected by Dagger and driving it through the LiveInHotView
 * callbacks. onCreateView binds the views, injects the presenter, builds the header and the list,
 * and only then calls presenter.init, so the presenter must be present before any view callback
 * runs. Data comes back through updateData, which switches between the list and a second pull view
 * that holds the empty state or the location hint. Function banners record their hint-dot views in
 * viewMap, and the receive/read/task/sign callbacks toggle those dots by matching each banner's
 * controller name.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Banner;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.HomeBanner;
import com.galvaro.jufun.di.components.DaggerLiveInHotFragmentComponent;
import com.galvaro.jufun.di.modules.LiveInHotFragmentModule;
import com.galvaro.jufun.event.ReadLiveStoryEvent;
import com.galvaro.jufun.presenter.LiveInHotFragmentPresenter;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.view.BannerUtil;
import com.galvaro.jufun.view.LoopViewPager;
import com.galvaro.jufun.view.adapter.LiveInHotAdapter;
import com.galvaro.jufun.view.customview.FixedRecyclerView;
import com.galvaro.jufun.view.customview.PullToRefreshFixedRecyclerView;
import com.galvaro.jufun.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshBase;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshScrollView;
import com.galvaro.jufun.view.impl.LiveInHotView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LiveInHotFragment extends BaseRefreshFragment implements LiveInHotView {

    public static final String EXPLORE_TAB = "explore_tab";
    public static final String IS_EXPLORE = "is_explore";

    /**
     * Set by updateShowFlag and passed to the adapter only on the next updateData, so changing
     * them does not redraw rows already shown.
     */
    private boolean isShowGameName = false;
    private boolean isShowConstellation = false;


    @Inject
    LiveInHotFragmentPresenter presenter;
    private View rootView;
    private Unbinder unbinder;
    @BindView(R.id.live_feed_recyclerview)
    PullToRefreshFixedRecyclerView liveFeedPullToRefreshRecyclerview;
    private FixedRecyclerView liveInHotRecyclerView;
    private LiveInHotAdapter liveInHotAdapter;
    @BindView(R.id.layout_location_hint)
    LinearLayout layoutLocationHint;
    @BindView(R.id.null_refresh_view)
    PullToRefreshScrollView nullRefreshView;
    @BindView(R.id.empty_view)
    ViewGroup emptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    TextView emptyDes;

    private View headerBannerView;
    private LoopViewPager bannerViewpager;
    private LinearLayout smallBannerLayout;
    private View bannerLine2;
    /**
     * Maps each function banner to its hint-dot view; being a HashMap, two banners equal under
     * Banner's equals share one entry. Rebuilt in initTopBanner and cleared in onDestroyView.
     */
    private final Map<Banner, View> viewMap = new HashMap<>();

    /**
     * Kept as a field, not a local, so the forEach lambda in initTopBanner can read it after it is
     * reassigned.
     */
    int margin;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.live_in_hot_fragment, container, false);
        // Consume all touches so they don't reach views underneath
        rootView.setOnTouchListener((view, event) -> {
            return true;
        });
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // Injection must run first: presenter is null until here, and setRefreshHeaderView later
        // reads presenter.getMvpView().
        DaggerLiveInHotFragmentComponent.builder().liveInHotFragmentModule(new LiveInHotFragmentModule(this)).build().inject(this);
        presenter.initData(this);
        headerBannerView = View.inflate(getActivity(), R.layout.home_banner_layout, null);
        bannerViewpager = (LoopViewPager) headerBannerView.findViewById(R.id.viewPager);
        smallBannerLayout = (LinearLayout) headerBannerView.findViewById(R.id.layout_banner);
        bannerLine2 = headerBannerView.findViewById(R.id.view_banner_line2);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerViewpager.getLayoutParams();
        // The banner pager is 35% of the screen width tall, e.g. a 1080 px wide screen gives 378
        // px.
        params.height = (int) (SystemUtils.getScreenWidthPx() * 0.35f);
        bannerViewpager.setLayoutParams(params);

        liveInHotRecyclerView = liveFeedPullToRefreshRecyclerview.getRefreshableView();
        liveInHotAdapter = new LiveInHotAdapter(getActivity(), new ArrayList<>(), false, null);
        liveInHotRecyclerView.setAdapter(liveInHotAdapter);
        liveInHotRecyclerView.setItemAnimator(new DefaultItemAnimator());
        liveInHotRecyclerView.setLayoutManager(new WrapLinearContentLinearLayoutManager(getActivity()));

        liveInHotRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        setRefreshHeaderView(liveFeedPullToRefreshRecyclerview);
        setRefreshHeaderView(nullRefreshView);
        initEmptyView();
        // Start with both the list and the empty state hidden; INVISIBLE keeps the list laid out
        // until the first updateData decides which view to show.
        emptyView.setVisibility(View.GONE);
        liveFeedPullToRefreshRecyclerview.setVisibility(View.INVISIBLE);
        // Called last, once the adapter, header and both pull views exist, because results come
        // back through the view callbacks that use them.
        presenter.init();
    }

    /**
     * Gives a pull view an animated image header sized as a square of loading_header_gif_width.
     * PULL_FROM_START allows refreshing only by pulling down from the top.
     */
    private void setRefreshHeaderView(PullToRefreshBase pullToRefreshBase) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getActivity());
        DraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(Uri.parse("res://com.galvaro.jufun/2130838411")).setAutoPlayAnimations(true).build();
        simpleDraweeView.setController(draweeController);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width), getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        params.setMargins(0, 0, 0, 5);
        simpleDraweeView.setLayoutParams(params);
        pullToRefreshBase.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshBase.setHeaderView(simpleDraweeView);
        pullToRefreshBase.setTextColor(presenter.getMvpView().getContext().getResources().getColor(R.color.white));
    }

    private void addListener() {
        try {
            liveInHotRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // With two or fewer items there is nothing further to reach, so the
                    // end-of-list check is skipped.
                    if (layoutManager.getItemCount() <= 2) {
                        return;
                    }
                    try {
                        // True when the last attached child sits at one of the final two adapter
                        // positions, i.e. the list is scrolled near its end.
                        if (layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)) >= layoutManager.getItemCount() - 2) {
                            View lastItem = recyclerView.getChildAt(recyclerView.getChildCount() - 2);
                            if (lastItem != null) {
                                int lastItemBottom = lastItem.getBottom();
                                int recyclerBottom = recyclerView.getBottom();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // The refresh indicator is closed as soon as the request is issued, and updateData
            // closes it again when the result arrives. The null check covers a callback after
            // unbind has cleared the bound field.
            liveFeedPullToRefreshRecyclerview.setOnRefreshListener(refreshView -> {
                presenter.updateData(true);
                if (liveFeedPullToRefreshRecyclerview != null) {
                    liveFeedPullToRefreshRecyclerview.onRefreshComplete();
                }
            });

            // Same handling for the pull view shown when the list is empty or the location hint is
            // up.
            nullRefreshView.setOnRefreshListener(refreshView -> {
                presenter.updateData(true);
                if (nullRefreshView != null) {
                    nullRefreshView.onRefreshComplete();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateData(List<LiveInHotAdapter.ItemData> itemDataList, boolean isHasNext, int updateRangeStart, int updateRangeEnd, int liveNum) {
        // ButterKnife's unbind nulls the bound fields, so a result arriving after onDestroyView
        // stops here.
        if (liveFeedPullToRefreshRecyclerview == null) {
            return;
        }
        // Any data result hides the location hint that showLocationHintView may have shown.
        layoutLocationHint.setVisibility(View.GONE);

        if (nullRefreshView.getVisibility() == View.VISIBLE) {
            nullRefreshView.onRefreshComplete();
        }
        liveFeedPullToRefreshRecyclerview.onRefreshComplete();
        // An empty result swaps to nullRefreshView so the user can still pull to refresh, and
        // resets the empty image and text.
        if (itemDataList.isEmpty()) {
            liveFeedPullToRefreshRecyclerview.setVisibility(View.INVISIBLE);
            nullRefreshView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            initEmptyView();
        } else {
            liveFeedPullToRefreshRecyclerview.setVisibility(View.VISIBLE);
            nullRefreshView.setVisibility(View.GONE);
            liveInHotAdapter.setDataList(itemDataList, isHasNext, isShowGameName, isShowConstellation);

            // A start of 0 means the list was replaced, so everything is redrawn; otherwise only
            // the appended rows are announced, e.g. start 20 and end 40 gives
            // notifyItemRangeInserted(20, 20). With a nonzero start and end not above start,
            // nothing is notified.
            if (updateRangeStart == 0) {
                liveInHotAdapter.notifyDataSetChanged();
            } else if (updateRangeEnd > updateRangeStart) {
                liveInHotAdapter.notifyItemRangeInserted(updateRangeStart, updateRangeEnd - updateRangeStart);
            }
        }
    }

    @Override
    public void showLocationHintView() {
        // The list is GONE and the location hint is shown inside nullRefreshView in place of the
        // empty view, so pulling there still reaches presenter.updateData.
        liveFeedPullToRefreshRecyclerview.setVisibility(View.GONE);
        nullRefreshView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        layoutLocationHint.setVisibility(View.VISIBLE);

    }

    @Override
    public void updateShowFlag(boolean isShowGameName, boolean isShowConstellation) {
        this.isShowGameName = isShowGameName;
        this.isShowConstellation = isShowConstellation;
    }

    @Override
    public void initTopBanner(HomeBanner homeBanner) {
        // Nothing changes when there is no banner data or both the image banners and the function
        // entries are missing or empty.
        if (homeBanner == null
                || ((homeBanner.getBanners() == null || homeBanner.getBanners().isEmpty())
                && (homeBanner.getFuncs() == null || homeBanner.getFuncs().isEmpty()))) {
            return;
        }
        headerBannerView.setVisibility(View.VISIBLE);

        bannerLine2.setVisibility(View.GONE);


        if (homeBanner.getBanners() != null && !homeBanner.getBanners().isEmpty()) {
            bannerViewpager.setImageResources(homeBanner.getBanners(), new LoopViewPager.ImageCycleViewListener() {
                @Override
                public void displayImage(String imageURL, ImageView imageView) {

                }

                @Override
                public void onImageClick(int position, Banner imageCycleView) {
                }
            });
        } else {
            // Without image banners the pager is collapsed to zero height rather than hidden.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerViewpager.getLayoutParams();
            params.height = 0;
            bannerViewpager.setLayoutParams(params);
        }

        if (homeBanner.getFuncs() != null && !homeBanner.getFuncs().isEmpty()) {
            // Old items and their hint mappings are removed first so a repeated call does not
            // stack a second row.
            smallBannerLayout.removeAllViews();
            viewMap.clear();
            int bannerSize = homeBanner.getFuncs().size();
            double p = 5 - bannerSize;

            // Fewer entries get a wider spacing
            margin = 2;
            // Fewer entries get a wider margin in dp, 5 * 2^(5 - size): 4 entries give 10, 3 give
            // 20, 1 gives 80. Five or more use 2.
            if (bannerSize < 5) {
                margin = (int) (5 * Math.pow(2, p));
            }

            Stream.of(homeBanner.getFuncs()).forEach(banner -> {
                View bannerItemView = View.inflate(getActivity(), R.layout.home_banner_item, null);
                smallBannerLayout.setPadding(0, 0, SystemUtils.dpToPx(margin), 0);
                smallBannerLayout.addView(bannerItemView);

                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) bannerItemView.findViewById(R.id.imageview_banner);
                simpleDraweeView.setImageURI(Uri.parse(banner.getPhotoUrl()));

                TextView textView = (TextView) bannerItemView.findViewById(R.id.textview_title);
                textView.setText(banner.getTitle());

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerItemView.getLayoutParams();
                // The width shares the screen among the entries after one trailing margin (set as
                // right padding), each entry also taking a left margin. With a 1080 px screen, a
                // 60 px margin and 3 entries: (1080 - 60) / 3 - 60 = 280, and 3 * (280 + 60) + 60
                // = 1080. Integer division can leave a few pixels over.
                params.width = (SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(margin)) / bannerSize - SystemUtils.dpToPx(margin);
                params.leftMargin = SystemUtils.dpToPx(margin);
                bannerItemView.setLayoutParams(params);

                View hintView = bannerItemView.findViewById(R.id.view_hint);
                // The hint dot starts from the banner's track flag; later callbacks change it
                // through viewMap.
                hintView.setVisibility(banner.isTrackPoint() ? View.VISIBLE : View.GONE);
                Map<Banner, View> map = new HashMap<>();
                map.put(banner, hintView);
                viewMap.putAll(map);

                // The click opens the banner's target page; for story banners it also posts
                // ReadLiveStoryEvent on the default EventBus.
                bannerItemView.setOnClickListener(v -> {
                    BannerUtil.toBannerPage(getActivity(), banner);
                    String className = banner.getAndroidControllerName();
                    if (!TextUtils.isEmpty(className) && className.contains("StoryActivity")) {
                        EventBus.getDefault().post(new ReadLiveStoryEvent());
                    }
                });
            });
        } else {
            // Without function entries their row is collapsed to zero height.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) smallBannerLayout.getLayoutParams();
            params.height = 0;
            smallBannerLayout.setLayoutParams(params);

        }

        // The header is handed to the adapter and the whole list is redrawn so the header row
        // appears.
        liveInHotAdapter.setHeaderView(headerBannerView);
        liveInHotAdapter.notifyDataSetChanged();
    }

    private void initEmptyView() {
        emptyImg.setImageResource(R.drawable.empty_live);
        emptyDes.setText(R.string.empty_hot_live_des);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the hint views of the destroyed layout. The presenter is detached before unbind
        // nulls the bound fields that updateData checks.
        viewMap.clear();
        presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        rootView = null;
    }

    @Override
    public void refresh() {
        // Only whichever pull view is currently visible is put into the refreshing state; the list
        // is first scrolled to the top so its header is reachable.
        if (liveFeedPullToRefreshRecyclerview.getVisibility() == View.VISIBLE) {
            liveInHotRecyclerView.scrollToPosition(0);
            liveFeedPullToRefreshRecyclerview.setRefreshing(true);
        } else if (nullRefreshView.getVisibility() == View.VISIBLE) {
            nullRefreshView.setRefreshing(true);
        }

    }

    @Override
    public void refreshTimer() {
        if (presenter != null) {
            presenter.refreshTimer();
        }
    }

    public static LiveInHotFragment getCallingFragment() {
        return new LiveInHotFragment();
    }

    /**
     * isExplore and exploreTab go into the arguments Bundle, which the framework keeps when it
     * recreates the fragment. exploreTab must be Serializable for putSerializable.
     */
    public static LiveInHotFragment getCallingFragment(boolean isExplore, ExploreTab exploreTab) {
        LiveInHotFragment fragment = new LiveInHotFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_EXPLORE, isExplore);
        bundle.putSerializable(EXPLORE_TAB, exploreTab);
        fragment.setArguments(bundle);
        LogUtils.e("isExplore" + isExplore);
        return fragment;
    }

    @Override
    public void receiveLiveStory() {
        // Shows the hint dot of every banner whose controller name contains StoryActivity. It
        // leaves the banner's track flag unchanged.
        if (!viewMap.isEmpty()) {
            Set<Banner> set = viewMap.keySet();
            Iterator<Banner> iterator = set.iterator();
            while (iterator.hasNext()) {
                Banner banner = iterator.next();
                String className = banner.getAndroidControllerName();
                if (!TextUtils.isEmpty(className) && className.contains("StoryActivity")) {
                    viewMap.get(banner).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void readLiveStory() {
        // For story banners, clears the track flag and hides the dot, so a later initTopBanner
        // built from the same Banner objects starts with it hidden.
        if (!viewMap.isEmpty()) {
            Set<Banner> set = viewMap.keySet();
            Iterator<Banner> iterator = set.iterator();
            while (iterator.hasNext()) {
                Banner banner = iterator.next();
                String className = banner.getAndroidControllerName();
                if (!TextUtils.isEmpty(className) && className.contains("StoryActivity")) {
                    View view = viewMap.get(banner);
                    banner.setTrackPoint(false);
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void receiveTask(boolean isTaskDone) {
        // Does the same for banners whose controller name contains TaskCenterActivity.
        if (!viewMap.isEmpty()) {
            Set<Banner> set = viewMap.keySet();
            Iterator<Banner> iterator = set.iterator();
            while (iterator.hasNext()) {
                Banner banner = iterator.next();
                String className = banner.getAndroidControllerName();
                if (!TextUtils.isEmpty(className) && className.contains("TaskCenterActivity")) {
                    View view = viewMap.get(banner);
                    banner.setTrackPoint(false);
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setSigned(boolean isSigned) {
        // Does the same for banners whose controller name contains SignTodayForCoinActivity.
        if (!viewMap.isEmpty()) {
            Set<Banner> set = viewMap.keySet();
            Iterator<Banner> iterator = set.iterator();
            while (iterator.hasNext()) {
                Banner banner = iterator.next();
                String className = banner.getAndroidControllerName();
                if (!TextUtils.isEmpty(className) && className.contains("SignTodayForCoinActivity")) {
                    View view = viewMap.get(banner);
                    banner.setTrackPoint(false);
                    view.setVisibility(View.GONE);
                }
            }
        }
    }
}
