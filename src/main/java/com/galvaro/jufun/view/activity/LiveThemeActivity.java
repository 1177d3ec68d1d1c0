/*
 * Shows a two-page theme screen: a ViewPager holding a CENTER and a MINE LiveThemeFragment, under
 * a header with two tab labels and a back icon. onCreate inflates the layout and binds the views
 * before initData and addListener run, because both use the bound fields. Tab clicks only move the
 * pager. The tab styling changes only through the pager's page-selected callback and setTabState,
 * so swipes and clicks restyle the tabs the same way.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.adapter.FragmentPagerAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.fragment.LiveThemeFragment;

import java.util.Arrays;

public class LiveThemeActivity extends BaseActivity {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    NormalTypeFaceTextView headerBarTitleText;
    @BindView(R.id.theme_store_tab)
    NormalTypeFaceTextView themeStoreTab;
    @BindView(R.id.user_theme_tab)
    NormalTypeFaceTextView userThemeTab;
    @BindView(R.id.header_view)
    RelativeLayout headerView;
    @BindView(R.id.theme_pager)
    ViewPager themePager;

    /**
     * Holds the CENTER fragment at index 0 and the MINE fragment at index 1; the tab click
     * handlers and setTabState rely on that order.
     */
    private FragmentPagerAdapter fragmentPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_theme_activity_layout);
        setStatusBar(StatusBarType.MAIN);
        ButterKnife.bind(this);

        initData();
        addListener();
    }

    private void initData() {
        LiveThemeFragment centerThemeFragment =
                LiveThemeFragment.getCallingFragment(LiveThemeFragment.ThemeTabType.CENTER);
        LiveThemeFragment mineThemeFragment =
                LiveThemeFragment.getCallingFragment(LiveThemeFragment.ThemeTabType.MINE);
        fragmentPagerAdapter = new FragmentPagerAdapter(getFragmentManager(),
                Arrays.asList(centerThemeFragment, mineThemeFragment));
        // With only two pages, a limit of 2 keeps both fragments alive instead of recreating one
        // on each switch.
        themePager.setOffscreenPageLimit(2);
        themePager.setAdapter(fragmentPagerAdapter);
        // The page-change listener is attached later, in addListener, so this selection does not
        // call setTabState; the starting tab look comes from the layout.
        themePager.setCurrentItem(0, false);
    }

    private void addListener() {
        // Returning true consumes touches that reach the header itself, so they are not passed on
        // to views behind it.
        headerView.setOnTouchListener((view, event) -> true);
        backIcon.setOnClickListener(view -> finish());
        themeStoreTab.setOnClickListener(view -> themePager.setCurrentItem(0));
        userThemeTab.setOnClickListener(view -> themePager.setCurrentItem(1));
        themePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Position 0 marks the store tab selected (white text on the left selected background) and the
     * user tab unselected in pink. Any other position does the reverse; for example, position 1
     * selects the user tab.
     */
    private void setTabState(int position){

        if(position == 0){
            themeStoreTab.setBackgroundResource(R.drawable.titlebar_select_bg_left);
            themeStoreTab.setTextColor(getResources().getColor(R.color.white));
            userThemeTab.setBackgroundResource(R.drawable.titlebar_unselect_bg_right);
            userThemeTab.setTextColor(getResources().getColor(R.color.main_pink));
        }else{
            userThemeTab.setBackgroundResource(R.drawable.titlebar_select_bg_right);
            userThemeTab.setTextColor(getResources().getColor(R.color.white));
            themeStoreTab.setBackgroundResource(R.drawable.titlebar_unselect_bg_left);
            themeStoreTab.setTextColor(getResources().getColor(R.color.main_pink));
        }

    }

    public static Intent getCallingIntent(Context context){
        return new Intent(context, LiveThemeActivity.class);
    }



}
