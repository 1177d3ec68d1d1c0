/*
 * Home screen with three tab labels (follow, hot, recent) over a ViewPager, plus a popup menu
 * opened from the more button. onCreateView binds the views, builds the Dagger component and
 * starts the presenter. initViewPager and updateMemuData are HomeView callbacks that fill the
 * pager and the menu. Tab clicks and page swipes both go to setCurrentTabButtonStatus, which
 * recolours the labels. The more button's tag holds a Boolean that decides whether the pressed
 * icon is shown. The tag is saved across recreation and reset by the popup's dismiss listener.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.ClientMenu;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.di.components.DaggerHomeFragmentComponent;
import com.galvaro.jufun.di.modules.HomeFragmentModule;
import com.galvaro.jufun.presenter.HomeFragmentPresenter;
import com.galvaro.jufun.util.AlertDailogUtils;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.ClientMenuItemAdapter;
import com.galvaro.jufun.view.adapter.FragmentPagerAdapter;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.galvaro.jufun.view.impl.HomeView;

import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment implements HomeView {
    @BindView(R.id.hot_live_tab)
    TextView hotLiveTab;
    @BindView(R.id.recent_live_tab)
    TextView recentLiveTab;
    @BindView(R.id.home_view_pager)
    ViewPager homeViewPager;
    @BindView(R.id.main_search_img)
    ImageView imgSearch;

    @BindView(R.id.main_more_img)
    ImageView moreButton;
    private Unbinder unbinder;
    /**
     * Bundle key for the more button's Boolean tag, written in onSaveInstanceState and read in
     * onCreateView.
     */
    public static final String MORE_BUTTON_STATE_KEY = "more_button_state_key";

    @Inject
    HomeFragmentPresenter homeFragmentPresenter;
    /**
     * Popup height in pixels: one row height for each menu item, up to four rows. It stays 0 until
     * updateMemuData runs with a non-empty list.
     */
    private int rightMenuHeight;
    /**
     * RecyclerView inside the popup content. It is found in initViewData and gets its adapter in
     * updateMemuData.
     */
    RecyclerView rightMenuView;
    private PopupWindow moreWindow;
    /**
     * Inflated once with no parent and reused as the content of every popup showing.
     */
    private View moreWindowContent;
    /**
     * Popup width in pixels, taken from a dimension in updateMemuData, and 0 before that.
     */
    private int rightMenuWidth;

    /**
     * Created on the first non-empty menu list, then reused, with only its data replaced.
     */
    private ClientMenuItemAdapter clientMenuItemAdapter;

    @BindView(R.id.follow_tab)
    TextView followUserTab;
    private FragmentPagerAdapter fragmentPagerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_fragment, container, false);
        // Consume all touches so they do not fall through to views underneath
        rootView.setOnTouchListener((v, event) -> {
            return true;

        });
        // Binding must come first, because initViewData and addListener both use the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        // Stores a Boolean that is true only if the saved state held true. A fresh start or a
        // missing key gives false, because getBoolean defaults to false.
        moreButton.setTag(savedInstanceState != null && savedInstanceState.getBoolean(MORE_BUTTON_STATE_KEY));
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (moreWindow != null && moreWindow.isShowing()) {
            moreWindow.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The presenter is detached after unbinding, so later presenter calls no longer reach this
        // view.
        homeFragmentPresenter.detachView();
        Log.e("onDestroyView", "onDestroyView:" + getClass().getName());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("onDetach", "onDetach:" + getClass().getName());
    }

    private void initViewData() {
        // Injection must happen before the next line; until then homeFragmentPresenter is null.
        DaggerHomeFragmentComponent.builder().homeFragmentModule(new HomeFragmentModule(this))
                .build().inject(this);
        homeFragmentPresenter.init();
        // The size is set in the PX unit because getDimensionPixelSize has already converted it to
        // pixels.
        hotLiveTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.main_tab_size));
        recentLiveTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.main_tab_size));
        followUserTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.main_tab_size));

        // Inflated with a null root, so the popup's size comes from rightMenuWidth and
        // rightMenuHeight rather than the layout's root parameters.
        moreWindowContent = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_more_view, null);
        rightMenuView = (RecyclerView) moreWindowContent
                .findViewById(R.id.recycler_content);


        // Called after rightMenuView and moreWindowContent exist, because updateMemuData uses
        // both.
        homeFragmentPresenter.initMenuData();

    }

    @Override
    public void initViewPager(List<BaseRefreshFragment> fragments) {
        // Uses the activity's FragmentManager, not this fragment's child manager.
        fragmentPagerAdapter = new FragmentPagerAdapter(
                getActivity().getFragmentManager(),
                fragments
        );
        homeViewPager.setAdapter(fragmentPagerAdapter);
        homeViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // LiveType codes are used as page indices, so the fragments list must be ordered follow,
        // hot, recent. HOT, code 1, opens without animation.
        setCurrentTabButtonStatus(LiveType.HOT);
        homeViewPager.setCurrentItem(LiveType.HOT.getCode(), false);
        homeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A position with no LiveType gives NONE, which no case in the switch handles, so
                // the label colours stay unchanged.
                setCurrentTabButtonStatus(LiveType.valueOf(position));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getCurrentItem() {
        return homeViewPager.getCurrentItem();
    }

    private void addListener() {
        // Recolouring happens here as well because setCurrentItem on the page already shown fires
        // no onPageSelected.
        hotLiveTab.setOnClickListener(view -> {
            homeViewPager.setCurrentItem(LiveType.HOT.getCode(), true);
            setCurrentTabButtonStatus(LiveType.HOT);

        });
        recentLiveTab.setOnClickListener(view -> {
            homeViewPager.setCurrentItem(LiveType.RECENT.getCode(), true);
            setCurrentTabButtonStatus(LiveType.RECENT);

        });
        followUserTab.setOnClickListener(v -> {
            homeViewPager.setCurrentItem(LiveType.FOLLOW.getCode(), true);
            setCurrentTabButtonStatus(LiveType.FOLLOW);
        });


        imgSearch.setOnClickListener(v -> {
            //添加动效
            Pop.show(v);
            EventUtils.getInstance().setHomepage_search_from_home(getContext());
            ((BaseActivity) getContext()).getNavigator().navigateToSearch(getContext());
        });

        moreButton.setOnClickListener(view -> {
            // The pressed icon is set unless the tag is Boolean true.
            if (moreButtonBackgroundShouldBeChanged()) {
                moreButton.setImageResource(R.drawable.all_more_press);
            }
            Pop.show(view);
            showMoreWindow(view, moreWindowContent);
        });

    }

    private boolean moreButtonBackgroundShouldBeChanged() {
        // True when the tag is null or false. For example, after a fresh start the tag is false,
        // so the pressed icon is used.
        return (moreButton.getTag() != null && !(boolean) moreButton.getTag())
                || moreButton.getTag() == null;
    }

    private void showMoreWindow(View v, View moreWindowContent) {
        // The popup is built once and reused. Its size is set from rightMenuWidth and
        // rightMenuHeight on every show, which are 0 until updateMemuData sets them.
        if (moreWindow == null) {
            // The third argument makes the window focusable. Its size here is only the first one;
            // it is set again below on every show.
            moreWindow = new PopupWindow(moreWindowContent,
                    rightMenuWidth,
                    rightMenuHeight,
                    true);
            moreWindow.setTouchable(true);
            Drawable background = new ColorDrawable(Color.TRANSPARENT);
            moreWindow.setBackgroundDrawable(background);
            moreWindow.setOnDismissListener(() -> {
                // The listener can run after the fragment has left its activity, so the button is
                // touched only while an activity exists.
                if (getActivity() != null) {
                    moreButton.setImageResource(R.drawable.all_more);

                    boolean isMoreWindowOpened = false;
                    moreButton.setTag(isMoreWindowOpened);
                }
            });
        }
        // Reapplied on each show, because updateMemuData may have changed the size since the
        // window was built.
        moreWindow.setWidth(rightMenuWidth);
        moreWindow.setHeight(rightMenuHeight);
        // Requires the anchor to sit in a RelativeLayout, or the cast fails.
        int imgMoreWidthAddRightMargin = v.getMeasuredWidth() + ((RelativeLayout.LayoutParams) v.getLayoutParams()).rightMargin;
        // For example, a width of 300 px, a 60 px button and a 20 px right margin give an xOffset
        // of 220, added to the anchor's left edge.
        int xOffset = moreWindow.getWidth() - imgMoreWidthAddRightMargin;
        moreWindow.showAsDropDown(v, xOffset, 0);
        // Pushes the width and height set above onto the window that is now showing.
        moreWindow.update();


    }

    private void setCurrentTabButtonStatus(LiveType liveType) {
        // NONE matches no case, so it leaves all colours as they were.
        Resources resources = getResources();
        switch (liveType) {
            case HOT:
                hotLiveTab.setTextColor(resources.getColor(R.color.color_theme_765));
                recentLiveTab.setTextColor(resources.getColor(R.color.white));
                followUserTab.setTextColor(resources.getColor(R.color.white));
                break;

            case RECENT:
                hotLiveTab.setTextColor(resources.getColor(R.color.white));
                recentLiveTab.setTextColor(resources.getColor(R.color.color_theme_765));
                followUserTab.setTextColor(resources.getColor(R.color.white));
                break;

            case FOLLOW:
                hotLiveTab.setTextColor(resources.getColor(R.color.white));
                recentLiveTab.setTextColor(resources.getColor(R.color.white));
                followUserTab.setTextColor(resources.getColor(R.color.color_theme_765));
                break;

        }
    }

    @Override
    public void updateMemuData(List<ClientMenu> clientMenus) {
        // An empty list hides the button and returns, keeping the earlier size and adapter.
        if (clientMenus.size() > 0) {
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
            return;
        }

        // For example, with a 48 px row, 2 items give 96 px, and 6 items are capped at 192 px, so
        // the rest scroll.
        if (clientMenus.size() < 4) {
            rightMenuHeight = (int) (getResources().getDimension(R.dimen.home_right_tab_height) * clientMenus.size());
        } else {
            rightMenuHeight = (int) (getResources().getDimension(R.dimen.home_right_tab_height) * 4);
        }
        // The inner layout gets the same size as the popup window.
        LinearLayout linear_menu = (LinearLayout) moreWindowContent.findViewById(R.id.linear_menu);
        rightMenuWidth = (int) getResources().getDimension(R.dimen.home_right_tab_widht);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                rightMenuWidth, rightMenuHeight);
        linear_menu.setLayoutParams(lp);

        // The first non-empty list builds the adapter and list setup; later lists only swap the
        // data and refresh.
        if (clientMenuItemAdapter == null) {
            clientMenuItemAdapter = new ClientMenuItemAdapter(getActivity(), clientMenus);
            rightMenuView.setItemAnimator(new DefaultItemAnimator());
            rightMenuView.setLayoutManager(new WrapLinearContentLinearLayoutManager(getContext()));
            rightMenuView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rightMenuView.setAdapter(clientMenuItemAdapter);
        } else {
            clientMenuItemAdapter.setClientMenus(clientMenus);
            clientMenuItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showReward(UserDetailInfo userDetailInfo) {
        // The dialog appears only for a positive first reward; zero or negative values do nothing.
        if (userDetailInfo.getUserFirstReward() > 0) {
            LogUtils.i(userDetailInfo.getUserFirstReward() + "");
            AlertDailogUtils.showLiveRetchangeDialog(getActivity(), userDetailInfo.getUserFirstReward());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves true only when the tag is Boolean true; null and false both save false.
        outState.putBoolean(MORE_BUTTON_STATE_KEY, moreButton.getTag() != null && (boolean) moreButton.getTag());
    }

    /**
     * Returns a new fragment with no arguments set.
     */
    public static HomeFragment getCallingFragment() {
        return new HomeFragment();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Codes match ViewPager page indices; NONE, with code -1, is the fallback for positions that
     * have no tab.
     */
    public enum LiveType {
        NONE(-1), FOLLOW(0), HOT(1), RECENT(2);
        private int code;

        LiveType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Overloads the enum's valueOf(String) with an int version. Any code other than 0, 1 or 2
         * gives NONE; for example, 3 maps to NONE.
         */
        public static LiveType valueOf(int code) {
            LiveType result = NONE;
            switch (code) {
                case 0:
                    result = FOLLOW;
                    break;
                case 1:
                    result = HOT;
                    break;
                case 2:
                    result = RECENT;
                    break;
            }
            return result;
        }

    }
}
