/*
 * Hosts a two-page pager under a pair of tab labels and a search icon. onCreateView inflates the
 * layout, binds views, injects and initialises the presenter, then wires listeners. The pager is
 * filled only when initViewPager receives the page fragments. onPageSelected keeps one tab marked
 * selected for pages 0 and 1. onDestroyView releases the bindings and detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.di.components.DaggerDiscoverFragmentComponent;
import com.galvaro.jufun.di.modules.DiscoverFragmentModule;
import com.galvaro.jufun.presenter.DiscoverFragmentPresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.FragmentPagerAdapter;
import com.galvaro.jufun.view.customview.UnderlinePageIndicator;
import com.galvaro.jufun.view.impl.DiscoverView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DiscoverFragment extends BaseFragment implements DiscoverView{

    @BindView(R.id.follow_user_tab)
    TextView followUserTab;
    @BindView(R.id.recommend_user_tab)
    TextView recommendUserTab;
    @BindView(R.id.indicator)
    UnderlinePageIndicator indicator;
    @BindView(R.id.discover_view_pager)
    ViewPager viewPager;
    @BindView(R.id.main_search_img)
    ImageView imgSearch;

    private Unbinder unbinder;
    private FragmentPagerAdapter fragmentPagerAdapter;

    @Inject
    DiscoverFragmentPresenter discoverFragmentPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.discover_fragment, container, false);
        //防止点击事件穿透该Fragment
        rootView.setOnTouchListener((view, motionEvent) -> true);
        // Binding must run before initViewData and addListener, which write to the bound fields
        // and attach listeners to them.
        unbinder = ButterKnife.bind(this, rootView);

        initViewData();

        addListener();

        return rootView;
    }

    private void initViewData(){
        // Injection must precede init, because discoverFragmentPresenter stays null until the
        // component sets it.
        DaggerDiscoverFragmentComponent.builder().discoverFragmentModule(new DiscoverFragmentModule(this)).build().inject(this);

        discoverFragmentPresenter.init();

        Bundle args = getArguments();
        if(null != args){
            // Optional tab labels: a list such as ["Follow", "Hot"] sets the first and second tab
            // texts. A missing list, or one with fewer than two items, keeps the layout's texts,
            // and items past the second are ignored.
            ArrayList<String> header = args.getStringArrayList("header");
            if (header != null && header.size() >= 2) {
                followUserTab.setText(header.get(0));
                recommendUserTab.setText(header.get(1));
            }
        }
    }

    @Override
    public void initViewPager(List<BaseRefreshFragment> fragments){
        // Pages are managed by the host activity's framework fragment manager, not this fragment's
        // child manager. setCurrentTabButtonStatus(0) marks the first tab selected to match the
        // pager's starting page.
        fragmentPagerAdapter = new FragmentPagerAdapter(getActivity().getFragmentManager(), fragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        indicator.setViewPager(viewPager);
        setCurrentTabButtonStatus(0);
    }

    private void addListener(){
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //empty
            }

            @Override
            public void onPageSelected(int position) {
                setCurrentTabButtonStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //empty
            }
        });

        // Tab clicks only move the pager with smooth scrolling; they do not set the tab highlight
        // themselves.
        followUserTab.setOnClickListener(view ->
                viewPager.setCurrentItem(0, true));

        recommendUserTab.setOnClickListener(view -> {
            EventUtils.getInstance().setClick_recommend_streamer(getContext());
            viewPager.setCurrentItem(1, true);
        });

        imgSearch.setOnClickListener(view -> {
            // Logs the search event, then navigates; getContext() must be a BaseActivity, or the
            // cast throws ClassCastException.
            EventUtils.getInstance().setHomepage_search_from_discover(getContext());
            ((BaseActivity)getContext()).getNavigator().navigateToSearch(getContext());
        });
    }

    private void setCurrentTabButtonStatus(int currentItem) {
        // Positions other than 0 and 1 leave the selection of both tabs unchanged.
        switch (currentItem) {
            case 0:
                followUserTab.setSelected(true);
                recommendUserTab.setSelected(false);
                break;
            case 1:
                followUserTab.setSelected(false);
                recommendUserTab.setSelected(true);
                break;
        }
    }

    /**
     * Creates the fragment with no arguments, so the tabs keep their layout labels.
     */
    public static DiscoverFragment getCallingFragment(){
        return new DiscoverFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because unbinder is set only once onCreateView has run.
        if(unbinder != null){
            unbinder.unbind();
        }
        discoverFragmentPresenter.detachView();
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void finish() {
        if(getActivity() != null){
            getActivity().finish();
        }
    }

    @Override
    public int getCurrentItem(){
        return viewPager.getCurrentItem();
    }
}
