/*
 * Shows a swipeable three-page pager with a tab row for week, month and year, and keeps the tabs
 * and pager in step. onCreateView inflates and binds the views, builds the Dagger component to
 * inject the presenter, reads the list type from the arguments and passes it to the presenter's
 * init. The page fragments arrive later through initViewPager. Tab taps move the pager, and page
 * changes restyle the tabs, so both paths end in setCurrentTabButtonStatus. Create instances
 * through getCallingFragment so the type is stored in the arguments.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.di.components.DaggerTopGiftFragmentComponent;
import com.galvaro.jufun.di.modules.TopGiftFragmentModule;
import com.galvaro.jufun.presenter.TopGiftFragmentPresenter;
import com.galvaro.jufun.view.adapter.V4FragmentPagerAdapter;
import com.galvaro.jufun.view.impl.TopGiftView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 送礼收礼页面
 */
public class TopGiftFragment extends V4BaseRefreshFragment implements TopGiftView {
    /**
     * Pages 0, 1 and 2 match the week, month and year tabs; the pager has no adapter until
     * initViewPager runs.
     */
    @BindView(R.id.top_view_pager)
    ViewPager topViewPager;
    @BindView(R.id.week)
    TextView weekTab;
    @BindView(R.id.month)
    TextView monthTab;
    @BindView(R.id.year)
    TextView yearTab;
    @BindView(R.id.tab_bar)
    LinearLayout tabBar;

    /**
     * Assigned by the component's inject call in initViewData, just before init is called on it.
     */
    @Inject
    TopGiftFragmentPresenter topGiftFragmentPresenter;

    /**
     * Key shared by setTopFragmentType, which writes the enum, and initViewData, which reads it
     * back.
     */
    private static final String EXTRA_KEY_TYPE = "extra_key_type";

    /**
     * Stays null when the fragment has no arguments, and is then passed to the presenter's init as
     * null.
     */
    private TopGiftFragmentType topGiftFragmentType;

    private V4FragmentPagerAdapter fragmentPagerAdapter;
    private Unbinder unbinder;

    public enum TopGiftFragmentType {GIFT_TO_ME, GIFT_TO_OTHER}

    /**
     * Returns this so the factory can chain it onto construction. The type goes into the arguments
     * before onCreateView, which reads it back for the presenter, so it survives re-creation.
     */
    private TopGiftFragment setTopFragmentType(TopGiftFragmentType topGiftFragmentType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_KEY_TYPE, topGiftFragmentType);
        setArguments(bundle);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.top_gift_fragment, container, false);
        rootView.setOnTouchListener((v, event) -> true);//点击其他区域不穿透显示视角
        // addListener uses the bound pager and tabs, so binding has to come first; the Unbinder is
        // kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }


    private void initViewData() {
        // The module is given this fragment, and injection must finish before the presenter's init
        // on the last line of this method.
        DaggerTopGiftFragmentComponent.builder()
                .topGiftFragmentModule(new TopGiftFragmentModule(this))
                .build()
                .inject(this);
        Bundle bundle = getArguments();
        // Arguments are null if the constructor was used directly instead of getCallingFragment,
        // and the type is then left null.
        if (bundle != null) {
            topGiftFragmentType = (TopGiftFragmentType) bundle.getSerializable(EXTRA_KEY_TYPE);
        }
        topGiftFragmentPresenter.init(topGiftFragmentType);
    }


    private void addListener() {
        topViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlight right when the user swipes, not only when a tab is tapped.
                setCurrentTabButtonStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Clicks only move the pager with animation; the restyling follows through onPageSelected.
        // For example, tapping month on page 0 selects page 1, and case 1 then highlights
        // monthTab.
        weekTab.setOnClickListener((v) -> topViewPager.setCurrentItem(0, true));
        monthTab.setOnClickListener((v) -> topViewPager.setCurrentItem(1, true));
        yearTab.setOnClickListener((v) -> topViewPager.setCurrentItem(2, true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards unbind for the case where binding never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        // Detaches the presenter from this view once the bindings are cleared.
        topGiftFragmentPresenter.detachView();
    }

    /**
     * Creates a new instance with its type already in the arguments, so the type is still there
     * when the fragment is re-created.
     */
    public static TopGiftFragment getCallingFragment(TopGiftFragmentType topGiftFragmentType) {
        return new TopGiftFragment().setTopFragmentType(topGiftFragmentType);
    }

    @Override
    public void initViewPager(List<V4BaseRefreshFragment> fragments) {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        fragmentPagerAdapter = new V4FragmentPagerAdapter(getChildFragmentManager(), fragments);
        topViewPager.setAdapter(fragmentPagerAdapter);
        // Highlights the week tab so the tab row matches page 0 when the pager starts.
        setCurrentTabButtonStatus(0);
    }

    @Override
    public int getCurrentItem() {
        // Lets the view interface report the visible page: 0 for week, 1 for month, 2 for year.
        return topViewPager.getCurrentItem();
    }

    @Override
    public Context getContext() {
        // Returns the host activity in place of Fragment's own context; this is null while the
        // fragment is not attached.
        return getActivity();
    }

    /**
     * Gives exactly one tab the selected state and the selected background, and makes the other
     * two translucent; a position outside 0 to 2 matches no case and leaves the tabs as they were.
     */
    private void setCurrentTabButtonStatus(int position) {
        switch (position) {
            case 0:
                weekTab.setSelected(true);
                weekTab.setBackgroundResource(R.drawable.top_tab_bar_selected_bg);
                monthTab.setSelected(false);
                monthTab.setBackgroundResource(R.color.translucent);
                yearTab.setSelected(false);
                yearTab.setBackgroundResource(R.color.translucent);
                break;

            case 1:
                weekTab.setSelected(false);
                weekTab.setBackgroundResource(R.color.translucent);
                monthTab.setSelected(true);
                monthTab.setBackgroundResource(R.drawable.top_tab_bar_selected_bg);
                yearTab.setSelected(false);
                yearTab.setBackgroundResource(R.color.translucent);
                break;

            case 2:
                weekTab.setSelected(false);
                weekTab.setBackgroundResource(R.color.translucent);
                monthTab.setSelected(false);
                monthTab.setBackgroundResource(R.color.translucent);
                yearTab.setSelected(true);
                yearTab.setBackgroundResource(R.drawable.top_tab_bar_selected_bg);
                break;
        }
    }
}
