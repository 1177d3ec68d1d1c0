/*
 * Hosts one explore page with three tabs (hot live rooms, newest live rooms and recommended users)
 * and swaps the matching content fragment into fragment_container when a tab is chosen.
 * onCreateView inflates and binds the layout. initViewData then picks the fragment manager, sets
 * up the pull-to-refresh location hint and shows tab 0, and addListener wires tab clicks to
 * changeTab. The hint is shown for tabs that need a position when no valid coordinates are known;
 * pulling it asks the presenter to locate. refresh and refreshTimer are forwarded to whichever
 * content fragment is current.
 */
package com.galvaro.jufun.view.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.request.LatLong;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.presenter.ExploreItemFragmentPresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.customview.explore.BaseRefreshLayout;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshBase;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshScrollView;
import com.galvaro.jufun.view.impl.ExploreItemView;

import javax.inject.Inject;

/**
 * 探索发现的三大界面，直播列表、明星列表
 */
public class ExploreItemFragment extends BaseRefreshFragment implements ExploreItemView {

    /**
     * Supplies the tab and starts location requests. It is assigned by
     * ExploreItemFragment_MembersInjector and detached in onDestroyView.
     */
    @Inject
    ExploreItemFragmentPresenter presenter;

    /**
     * Arguments key under which getCallingFragment stores the ExploreTab.
     */
    public static final String EXPLORE_TAB = "explore_tab";

    @BindView(R.id.hot_live_tab)
    TextView hotLiveTab;
    @BindView(R.id.recommend_user_tab)
    TextView recommendUserTab;
    @BindView(R.id.new_live_tab)
    TextView newLiveTab;
    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.layout_location_hint)
    PullToRefreshScrollView layoutLocationHint;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Child fragment manager on API 17 and above, the activity's manager below that. It is chosen
     * in initViewData and used for every content swap.
     */
    private FragmentManager fragmentManager;
    private ObjectAnimator redAnim;
    private ObjectAnimator grayAnim;
    private ObjectAnimator grayAnim1;
    private ObjectAnimator redAnim1;
    /**
     * Selected tab: 0 is hot live, 1 is newest live and 2 is recommended users, matching the click
     * listeners in addListener.
     */
    private int currentPosition = 0;

    /**
     * Content fragment last passed to switchContent. It is null before the first swap and after
     * onDestroyView, which is why refresh and refreshTimer check it.
     */
    private BaseRefreshFragment currentFragment;

    private Unbinder unbinder;

    private View rootView;

    @SuppressWarnings("deprecation")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.explore_tab_item_fragment, container, false);
        // Returning true consumes each touch that reaches the root view itself, so touches on its
        // empty areas are not passed further.
        rootView.setOnTouchListener((v, event) -> true);
        // Binding has to come before initViewData and addListener, because both read the bound
        // views.
        unbinder = ButterKnife.bind(this, rootView);

        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // Platform fragments have getChildFragmentManager only from API 17, so older devices fall
        // back to the activity's fragment manager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            fragmentManager = getFragmentManager();
        } else {
            fragmentManager = getChildFragmentManager();
        }
        redAnim = ObjectAnimator.ofInt(hotLiveTab, "textColor", getResources().getColor(R.color.main_pink), getResources().getColor(R.color.gray));
        redAnim.setEvaluator(new ArgbEvaluator());
        redAnim.setDuration(1000);

        grayAnim = ObjectAnimator.ofInt(newLiveTab, "textColor", getResources().getColor(R.color.gray), getResources().getColor(R.color.main_pink));
        grayAnim.setEvaluator(new ArgbEvaluator());
        grayAnim.setDuration(1000);

        redAnim1 = ObjectAnimator.ofInt(newLiveTab, "textColor", getResources().getColor(R.color.main_pink), getResources().getColor(R.color.gray));
        redAnim1.setEvaluator(new ArgbEvaluator());
        redAnim1.setDuration(1000);

        grayAnim1 = ObjectAnimator.ofInt(recommendUserTab, "textColor", getResources().getColor(R.color.gray), getResources().getColor(R.color.main_pink));
        grayAnim1.setEvaluator(new ArgbEvaluator());
        grayAnim1.setDuration(1000);

        // The hint starts hidden; checkLocationEnable is what shows it.
        layoutLocationHint.setVisibility(View.GONE);
        setRefreshHeaderView(layoutLocationHint);

        // Passing true forces the first swap, which changeTab would otherwise skip because
        // currentPosition already equals the requested tab.
        changeTab(true, currentPosition);
    }

    @Override
    public boolean checkLocationEnable(ExploreTab mTab) {
        boolean isLocationEnable = true;
        // Only tabs with discover id 1 or 9 need a location. Any other id, or a null tab, returns
        // true without touching the hint.
        if (mTab != null && (mTab.getDiscoverId() == 1 || mTab.getDiscoverId() == 9)) {
            LatLong mCurrentLatLong = KratosApplication.getCurrentLatLong();
            // A zero longitude or latitude counts as unknown. For example, coordinates (0, 31.2)
            // show the hint and return false, while (121.5, 31.2) hide it and return true.
            if (mCurrentLatLong == null || mCurrentLatLong.getLongitude() == 0 || mCurrentLatLong.getLatitude() == 0) {// 位置信息不可用
                layoutLocationHint.setVisibility(View.VISIBLE);
                isLocationEnable = false;
            } else {// 显示当前的列表
                layoutLocationHint.setVisibility(View.GONE);
            }
        }
        return isLocationEnable;
    }

    @Override
    public void switchContent(BaseRefreshLayout mRootView) {

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void initViewPager() {

    }

    // 初始化今热门直播间的Fragment
    private void initLiveInHotFragment() {
        switchContent(LiveInHotFragment.getCallingFragment(true, presenter.getTab()));
        LogUtils.e("探索发现热门list");
    }

    // 初始化最新直播间的Fragment
    private void initLiveInFragment() {
        switchContent(LiveInFragment.getCallingFragment(FeedType.HISTORY, true, presenter.getTab()));
    }

    // 初始化明星的Fragment
    private void initPopularUsersFragment() {
        switchContent(PopularUsersFragment.getCallingFragment(true, presenter.getTab()));
    }

    private void switchContent(BaseRefreshFragment to) {
        // Both branches end the same way: replace puts the new fragment into fragment_container in
        // a committed transaction, and it becomes currentFragment.
        if (currentFragment != null) {
            //先判断是否被add过 
            if (currentFragment.isAdded()) {
                fragmentManager.beginTransaction().remove(currentFragment);
            }
            fragmentManager.beginTransaction().replace(R.id.fragment_container, to).commit();
            currentFragment = to;
        } else {
            fragmentManager.beginTransaction().replace(R.id.fragment_container, to).commit();
            currentFragment = to;
        }
    }

    private void addListener() {
        hotLiveTab.setOnClickListener(v -> changeTab(false, 0));

        newLiveTab.setOnClickListener(v -> changeTab(false, 1));

        recommendUserTab.setOnClickListener(v -> {
            // The click is recorded for event tracking before the tab changes, even when tab 2 is
            // already selected.
            EventUtils.getInstance().setClick_recommend_streamer(getContext());
            changeTab(false, 2);
        });

        // An empty listener still makes the hint clickable, so taps on it are consumed by the
        // hint.
        layoutLocationHint.setOnClickListener(v -> {
            //不处理点击事件
        });

        // A pull starts a location lookup. The spinner stays until onExploreSelect or
        // locationFailed calls onRefreshComplete.
        layoutLocationHint.setOnRefreshListener(refreshView -> presenter.startLocation());
    }

    private void changeTab(boolean isInitFragment, int tabPosition) {
        // Tapping the tab already shown does nothing unless this is the initial call.
        if (tabPosition != currentPosition || isInitFragment) {
            // Colours and currentPosition change first. A position outside 0 to 2 still updates
            // currentPosition, but no case below matches, so the content stays and only
            // refreshTimer runs.
            setCurrentTabButtonStatus(tabPosition);
            switch (tabPosition) {
                case 0:
                    initLiveInHotFragment();
                    break;
                case 1:
                    initLiveInFragment();
                    break;
                case 2:
                    initPopularUsersFragment();
                    break;
            }
            if (currentFragment != null) {
                currentFragment.refreshTimer();
            }
        }
    }

    /**
     * Pink marks the selected tab and gray the other two. currentPosition is updated only here, so
     * tab changes must go through this method.
     */
    private void setCurrentTabButtonStatus(int currentTag) {
        switch (currentTag) {
            case 0: {
                hotLiveTab.setTextColor(getResources().getColor(R.color.main_pink));
                newLiveTab.setTextColor(getResources().getColor(R.color.gray));
                recommendUserTab.setTextColor(getResources().getColor(R.color.gray));
                break;
            }
            case 1: {
                hotLiveTab.setTextColor(getResources().getColor(R.color.gray));
                newLiveTab.setTextColor(getResources().getColor(R.color.main_pink));
                recommendUserTab.setTextColor(getResources().getColor(R.color.gray));
                break;
            }
            case 2: {
                hotLiveTab.setTextColor(getResources().getColor(R.color.gray));
                newLiveTab.setTextColor(getResources().getColor(R.color.gray));
                recommendUserTab.setTextColor(getResources().getColor(R.color.main_pink));
                break;
            }
        }

        currentPosition = currentTag;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clearing the reference turns refresh and refreshTimer into no-ops until a new content
        // fragment is swapped in.
        currentFragment = null;
        presenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Builds a new instance and stores the tab in its arguments under EXPLORE_TAB, so the tab is
     * kept when the system re-creates the fragment.
     */
    public static ExploreItemFragment getCallingFragment(ExploreTab exploreTab) {
        ExploreItemFragment fragment = new ExploreItemFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXPLORE_TAB, exploreTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public int getCurrentItem() {
        return currentPosition;
    }

    @Override
    public void onExploreSelect(ExploreTab mTab) {
        layoutLocationHint.onRefreshComplete();// 关闭当前刷新
        // Within this class the hint becomes visible only when checkLocationEnable fails. This
        // branch re-checks after a location attempt and reloads the content once the coordinates
        // are valid; if they are still zero, the hint stays.
        if (layoutLocationHint.getVisibility() == View.VISIBLE) {// 刷新当前的显示
            if (checkLocationEnable(mTab) && currentFragment != null) {
                currentFragment.refresh();
            }
        }
    }

    @Override
    public void locationFailed() {
        layoutLocationHint.onRefreshComplete();// 关闭当前刷新
    }

    private void setRefreshHeaderView(PullToRefreshBase refreshBase) {
        SimpleDraweeView mImgLoadingAnim = new SimpleDraweeView(getActivity());

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.galvaro.jufun/" + R.drawable.ic_loading_anim))
                .setAutoPlayAnimations(true)
                .build();

        mImgLoadingAnim.setController(controller);
        LinearLayout.LayoutParams mAnimLayoutParams = new LinearLayout.LayoutParams(getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width), getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        mAnimLayoutParams.setMargins(0, 0, 0, 5);
        mImgLoadingAnim.setLayoutParams(mAnimLayoutParams);

        // Only a pull down from the top starts a refresh.
        refreshBase.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshBase.setHeaderView(mImgLoadingAnim);
    }

    @Override
    public void refresh() {
        // Delegates to the current content fragment, and does nothing before the first tab is
        // shown or after the view is destroyed.
        if (currentFragment != null) {
            currentFragment.refresh();
        }
    }

    @Override
    public void refreshTimer() {
        // Same guard as refresh: the timer call is forwarded only while a content fragment is set.
        if (currentFragment != null) {
            currentFragment.refreshTimer();
        }
    }
}
