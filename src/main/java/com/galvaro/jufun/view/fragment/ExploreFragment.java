/*
 * Runs the explore screen, a ViewPager of tabs served by ExploreTabLayoutAdapter with TabView as
 * its tab strip, plus a search icon. Dagger injects the presenter in initViewData before initData
 * runs. updateTabs builds the adapter on its first call. Later calls replace the tab data, keep a
 * page selected, and reattach TabView if it has no pager. Selecting a page refreshes the adapter's
 * timer for that page, and refresh reloads the current page. onDestroyView unbinds the views,
 * detaches the presenter and clears the shared ExploreLayoutManager.
 */
package com.galvaro.jufun.view.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.di.components.DaggerExploreFragmentComponent;
import com.galvaro.jufun.di.modules.ExploreFragmentModule;
import com.galvaro.jufun.presenter.ExploreFragmentPresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.ExploreTabLayoutAdapter;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.customview.TabView;
import com.galvaro.jufun.view.fragment.manager.ExploreLayoutManager;
import com.galvaro.jufun.view.impl.ExploreView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 描述：发现Fragment
 */

public class ExploreFragment extends BaseFragment implements ExploreView {

    @BindView(R.id.tabView)
    TabView tabView;
    @BindView(R.id.hot_live_tab)
    TextView hotLiveTab;
    @BindView(R.id.recommend_user_tab)
    TextView recommendUserTab;
    @BindView(R.id.new_live_tab)
    TextView newLiveTab;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.layout_menu)
    RelativeLayout layoutMenu;
    @BindView(R.id.discover_view_pager)
    ViewPager viewPager;
    @BindView( R.id.main_search_img )
    ImageView mImgSearch;
    private ExploreTabLayoutAdapter pagerAdapter;
    @Inject
    ExploreFragmentPresenter presenter;
    private Unbinder unbinder;

    private Map<Integer, Fragment> fragments = new HashMap<Integer, Fragment>();

    /**
     * Written only when the pager's scroll state returns to idle, so during a swipe it still holds
     * the previous page.
     */
    private int currentItemIndex = 0;   //当前选中的项（面板）


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.explore_fragment, container, false);
        // Returning true consumes every touch that reaches the root view itself, so it does not
        // fall through to whatever lies beneath this fragment.
        rootView.setOnTouchListener((View v, MotionEvent event) -> {
            return true;
        });
        // Views must be bound before addListener touches them.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();

        return rootView;
    }
    private void initViewData() {
        // The presenter is null until this inject call, so initData has to follow it.
        DaggerExploreFragmentComponent.builder().exploreFragmentModule(new ExploreFragmentModule(this)).build().inject(this);
        presenter.initData();

    }
    private void addListener() {
        mImgSearch.setOnClickListener( v -> {
            Pop.show(v);
            //统计（从首页进入搜索）
            EventUtils.getInstance().setHomepage_search_from_home(getContext());
            ((BaseActivity)getContext()).getNavigator().navigateToSearch(getContext());
        });
        tabView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(final int position) {
                // A page can be selected before updateTabs has created the adapter, and this check
                // covers that case.
                if (pagerAdapter != null) {
                    pagerAdapter.refreshTimer(viewPager.getCurrentItem());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the idle state is used, which records the page once the scroll settles.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:

                        currentItemIndex = viewPager.getCurrentItem();

                        break;
                    default:
                        break;
                }

            }
        });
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
        presenter.detachView();
        // ExploreLayoutManager is reached through getInstance, so its contents outlive this view
        // unless they are cleared here.
        ExploreLayoutManager.getInstance().clear();
    }

    /**
     * Returns a new fragment on every call, despite the name.
     */
    public static ExploreFragment getCallingFragment() {
        return new ExploreFragment();
    }

    @Override
    public Context getContext() {
        // Returns the activity, which is null while the fragment is detached.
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
        // Reads the pager directly, so this must not be called after onDestroyView has cleared the
        // bound views.
        return viewPager.getCurrentItem();
    }


    @Override
    public void updateTabs(List<ExploreTab> exploreTabs) {

        // On every call the tab strip is set to fill its parent minus a 36dp right margin.
        RelativeLayout.LayoutParams linParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT,
                                                   RelativeLayout.LayoutParams.MATCH_PARENT );
        linParams.rightMargin = SystemUtils.dpToPx(36);
        tabView.setLayoutParams( linParams );
        if (pagerAdapter == null) {
            pagerAdapter = new ExploreTabLayoutAdapter(getActivity(), viewPager, exploreTabs);
            viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            viewPager.setAdapter(pagerAdapter);
            int dimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                                                            getResources().getDisplayMetrics());
            tabView.setViewPager( viewPager );
        } else {
            // setData receives the current page and returns the index that should be shown for the
            // new tab list.
            int currentItem = pagerAdapter.setData(exploreTabs, viewPager.getCurrentItem());
            pagerAdapter.notifyDataSetChanged();
            if (tabView != null) {
                // A TabView that has lost its pager is rebound to the pager and adapter; otherwise
                // it is only told that the data changed.
                if (tabView.getPager() == null) {
                    viewPager.setAdapter(pagerAdapter);
                    tabView.setViewPager(viewPager);
                } else {
                    tabView.notifyDataSetChanged();
                }
            }
            // The current item is set only when it differs, which avoids a redundant page change.
            if (currentItem != viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(currentItem);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void refresh() {
        // Does nothing until updateTabs has created the adapter.
        if (pagerAdapter != null) {
            pagerAdapter.refreshItem(viewPager.getCurrentItem());
        }
    }

}
