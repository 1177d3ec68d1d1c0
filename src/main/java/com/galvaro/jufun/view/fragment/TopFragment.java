/*
 * Hosts a screen with three tabs over a ViewPager. onCreateView inflates the layout, binds the
 * views and builds a Dagger component that injects the presenter, then calls the presenter's init.
 * initViewPager, which comes from TopView, installs the page fragments. Tapping a tab moves the
 * pager to page 0, 1 or 2. Selecting a page recolours the tabs through setCurrentTabButtonStatus,
 * so taps and swipes end in the same tab state. onDestroyView undoes the setup: it unbinds the
 * views, detaches the presenter and unregisters from EventBus.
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
import com.galvaro.jufun.di.components.DaggerTopFragmentComponent;
import com.galvaro.jufun.di.modules.TopFragmentModule;
import com.galvaro.jufun.presenter.TopFragmentPresenter;
import com.galvaro.jufun.view.adapter.V4FragmentPagerAdapter;
import com.galvaro.jufun.view.impl.TopView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TopFragment extends V4BaseFragment implements TopView {
    /**
     * Stays null until initViewData runs the component's inject, so nothing may use it before
     * onCreateView.
     */
    @Inject TopFragmentPresenter topFragmentPresenter;

    @BindView(R.id.back_icon) ImageView imgBack;
    @BindView(R.id.top_fans_tab) TextView topFansTab;
    @BindView(R.id.top_fans_tab_bottom) View topFansTabBottom;
    @BindView(R.id.top_gift_to_me_tab) TextView topGiftToMeTab;
    @BindView(R.id.top_gift_to_me_tab_bottom) View topGiftToMeTabBottom;
    @BindView(R.id.top_gift_to_me_other_tab) TextView topGiftToMeOtherTab;
    @BindView(R.id.top_gift_to_me_other_tab_bottom) View topGiftToMeOtherTabBottom;
    @BindView(R.id.top_view_pager) ViewPager topViewPager;

    private V4FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The touch listener below returns true for every event, which keeps touches from reaching
        // views beneath this one.
        View view = inflater.inflate(R.layout.top_fragment, container, false);
        //消费触摸事件,防止穿透到底层
        view.setOnTouchListener((v, event) -> true);

        // Binding has to happen first, because addListener dereferences the tab views and
        // initViewPager uses topViewPager.
        unbinder = ButterKnife.bind(this, view);
        initViewData();
        addListener();

        return view;
    }

    private void initViewData() {
        // The module is built with this fragment, and inject must finish before the presenter
        // field is read on the next line.
        DaggerTopFragmentComponent.builder()
                .topFragmentModule(new TopFragmentModule(this))
                .build()
                .inject(this);

        topFragmentPresenter.init();
    }

    private void addListener() {
        // Indices 0, 1 and 2 match the cases in setCurrentTabButtonStatus. Passing true makes the
        // pager scroll smoothly to the page.
        topFansTab.setOnClickListener(v -> topViewPager.setCurrentItem(0, true));

        topGiftToMeTab.setOnClickListener(v -> topViewPager.setCurrentItem(1, true));

        topGiftToMeOtherTab.setOnClickListener(v -> topViewPager.setCurrentItem(2, true));

        // Back calls finish, which closes the whole hosting activity rather than only this
        // fragment.
        imgBack.setOnClickListener(v -> finish());
    }

    /**
     * Plain factory. It takes no arguments and puts nothing into a Bundle.
     */
    public static TopFragment getCallingFragment() {
        return new TopFragment();
    }

    @Override
    public void initViewPager(List<V4BaseRefreshFragment> fragments) {
        // The order of the list sets the page positions, so the pages are expected to follow the
        // tab order fans, gift-to-me, gift-to-me-other.
        fragmentPagerAdapter = new V4FragmentPagerAdapter(getFragmentManager(), fragments);

        topViewPager.setAdapter(fragmentPagerAdapter);
        // Only onPageSelected does anything. It fires for tab taps and swipes alike and keeps the
        // tab styling in step with the pager.
        topViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setCurrentTabButtonStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Styles the first tab up front so the tabs match the pager's starting page before any
        // selection event arrives.
        setCurrentTabButtonStatus(0);
    }

    @Override
    public int getCurrentItem() {
        return topViewPager.getCurrentItem();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never reached the bind call. The guard avoids a
        // NullPointerException during teardown.
        if (unbinder != null)
            unbinder.unbind();

        topFragmentPresenter.detachView();
        // Drops this fragment's EventBus subscription together with the presenter detach.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void finish() {
        // getActivity is null once the fragment is detached. In that case finish does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * For position p, the tab at p gets color_921fcf text, a VISIBLE underline and the selected
     * state. The other two tabs get black text, an INVISIBLE underline that still keeps its layout
     * space, and no selection. For example, position 1 highlights only the gift-to-me tab. A
     * position outside 0 to 2 matches no case and leaves all three tabs unchanged.
     */
    private void setCurrentTabButtonStatus(int position) {
        switch (position) {
            case 0:
                topFansTab.setTextColor(getResources().getColor(R.color.color_921fcf));
                topFansTabBottom.setVisibility(View.VISIBLE);
                topGiftToMeTab.setTextColor(getResources().getColor(R.color.black));
                topGiftToMeTabBottom.setVisibility(View.INVISIBLE);
                topGiftToMeOtherTab.setTextColor(getResources().getColor(R.color.black));
                topGiftToMeOtherTabBottom.setVisibility(View.INVISIBLE);

                topFansTab.setSelected(true);
                topGiftToMeTab.setSelected(false);
                topGiftToMeOtherTab.setSelected(false);
                break;

            case 1:
                topFansTab.setTextColor(getResources().getColor(R.color.black));
                topFansTabBottom.setVisibility(View.INVISIBLE);
                topGiftToMeTab.setTextColor(getResources().getColor(R.color.color_921fcf));
                topGiftToMeTabBottom.setVisibility(View.VISIBLE);
                topGiftToMeOtherTab.setTextColor(getResources().getColor(R.color.black));
                topGiftToMeOtherTabBottom.setVisibility(View.INVISIBLE);

                topFansTab.setSelected(false);
                topGiftToMeTab.setSelected(true);
                topGiftToMeOtherTab.setSelected(false);
                break;

            case 2:
                topFansTab.setTextColor(getResources().getColor(R.color.black));
                topFansTabBottom.setVisibility(View.INVISIBLE);
                topGiftToMeTab.setTextColor(getResources().getColor(R.color.black));
                topGiftToMeTabBottom.setVisibility(View.INVISIBLE);
                topGiftToMeOtherTab.setTextColor(getResources().getColor(R.color.color_921fcf));
                topGiftToMeOtherTabBottom.setVisibility(View.VISIBLE);

                topFansTab.setSelected(false);
                topGiftToMeTab.setSelected(false);
                topGiftToMeOtherTab.setSelected(true);
                break;
        }
    }
}
