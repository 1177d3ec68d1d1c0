/*
 * Hosts two order pages in a ViewPager, all orders and orders waiting to be used, with a row of
 * tab text views that stays in sync with the pager. Tapping a tab moves the pager. The pager's
 * page-selected callback then calls updateTab, which highlights the tab and refreshes the right
 * title button. The public partyCount and chosenCount fields decide whether that button is enabled
 * for page 0 and page 1.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragmentActivity;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseFragmentActivity implements View.OnClickListener {

    private ViewGroup mtabsContainer;
    /**
     * The index of the selected page, set only by updateTab and read by updateRButtonEnable.
     */
    private int mCurPage;

    private List<Fragment> mFrags;
    ViewPager mViewPager;
    private MyFragmentPagerAdapter mPagerAdapter;

    /**
     * Public counts that only updateRButtonEnable reads in this class. After changing them, call
     * updateRButtonEnable so the button reflects the new values.
     */
    public int partyCount;
    public int chosenCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myorder);
        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    /**
     * Looks up the pager and tabs, sets up the title bar, and wires tab clicks. It then creates
     * both pages and marks tab 0 as selected.
     */
    private void ensureUi() {
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mtabsContainer = (ViewGroup) findViewById(R.id.tabs_container);

        setTitleName("我参与的活动");


        findViewById(R.id.tab_all_party).setOnClickListener(this);
        findViewById(R.id.tab_wait_use).setOnClickListener(this);

        setLButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });

        // The order of the pages must match the order of the children in tabs_container, because
        // updateTab selects a tab by the page index.
        mFrags = new ArrayList<>();
        mFrags.add(new FragmentAllOrder());
        mFrags.add(new FragmentWaitUseOrder());

        mPagerAdapter = new MyFragmentPagerAdapter(
                getSupportFragmentManager(), mFrags);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Called directly because the pager does not report the page that is already selected at
        // start.
        updateTab(0);
    }

    /**
     * Deselects every child and then selects the child at the given index. Every child must be a
     * TextView, and the index must be a valid child position.
     */
    private void updateTab(int index) {
        mCurPage = index;
        for (int i = 0; i < mtabsContainer.getChildCount(); i++) {
            ((TextView) mtabsContainer.getChildAt(i)).setSelected(false);
        }
        ((TextView) mtabsContainer.getChildAt(index)).setSelected(true);

        updateRButtonEnable();
    }

    /**
     * The right button is red and enabled only when the count for the current page is above zero.
     * For example, page 0 with partyCount 3 is enabled, while page 1 with chosenCount 0 is gray
     * and disabled.
     */
    public void updateRButtonEnable() {
        if (mCurPage == 0) {
            if (partyCount > 0) {
                setRTitleColor(R.color.main_red);
                setRButtonEnable(true);
            } else {
                setRTitleColor(R.color.cl_txt_gray);
                setRButtonEnable(false);
            }
        } else {
            if (chosenCount > 0) {
                setRTitleColor(R.color.main_red);
                setRButtonEnable(true);
            } else {
                setRTitleColor(R.color.cl_txt_gray);
                setRButtonEnable(false);
            }
        }
    }

    /**
     * Clicking a tab only moves the pager. The highlight and button state update through
     * onPageSelected.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_all_party:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tab_wait_use:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * 跳转到本页
     */
    public static void goToThisActivity(Activity activity) {
        // Opens this screen from the given activity with an explicit intent and no extras.
        Intent intent = new Intent();
        intent.setClass(activity, MyOrderActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Serves the fragments from the list it is given, in list order. The page count is the size of
     * that list.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> frags;

        public MyFragmentPagerAdapter(FragmentManager fm,
                                      List<Fragment> frags) {
            super(fm);
            this.frags = frags;
        }

        @Override
        public Fragment getItem(int i) {
            return this.frags.get(i);
        }

        @Override
        public int getCount() {
            return this.frags.size();
        }
    }

}
