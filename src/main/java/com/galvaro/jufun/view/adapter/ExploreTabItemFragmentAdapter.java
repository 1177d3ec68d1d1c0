/*
 * Holds the three fixed sub-pages of one explore tab (hot, history feed and popular users), each
 * built for that tab. The super constructor gets no ViewPager here. Tags carry both the tab's
 * discover id and the page position, so the sub-pages of different tabs don't collide in one
 * FragmentManager. refreshItem and refreshItemTimer find a sub-page by that tag and forward the
 * call.
 */
package com.galvaro.jufun.view.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.view.fragment.BaseRefreshFragment;
import com.galvaro.jufun.view.fragment.LiveInFragment;
import com.galvaro.jufun.view.fragment.LiveInHotFragment;
import com.galvaro.jufun.view.fragment.PopularUsersFragment;

public class ExploreTabItemFragmentAdapter extends FragmentAdapter {

    private final ExploreTab tab;

    public ExploreTabItemFragmentAdapter(FragmentManager supportFragmentManager, ExploreTab tab) {
        super(supportFragmentManager, null);
        this.tab = tab;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; any position outside 0 to 2 would make getItem return
        // null.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        BaseRefreshFragment fragment = null;
        switch (position) {
            case 0:
                //当前热门
                fragment = LiveInHotFragment.getCallingFragment(true, tab);
                break;
            case 1:
                //当前历史
                fragment = LiveInFragment.getCallingFragment(FeedType.HISTORY, true, tab);
                break;
            case 2:
                //当前用户排行
                fragment = PopularUsersFragment.getCallingFragment(true, tab);
                break;
        }

        return fragment;
    }

    public void refreshItem(int currentItem) {
        int itemId = getItemId(currentItem);
        String name = makeFragmentName(0, itemId);
        // Only a fragment already added under the matching tag is refreshed; if it is not there,
        // the call does nothing.
        BaseRefreshFragment fragment = (BaseRefreshFragment) mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            fragment.refresh();
        }
    }

    public void refreshItemTimer(int currentItem) {
        int itemId = getItemId(currentItem);
        String name = makeFragmentName(0, itemId);
        // Same lookup as refreshItem, but restarts the fragment's timer instead of reloading its
        // data.
        BaseRefreshFragment fragment = (BaseRefreshFragment) mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            fragment.refreshTimer();
        }
    }

    /**
     * @param viewId   the viewPager's id
     * @param position the order of item
     * @return the tag of the fragment at the given position
     */
    @Override
    public String makeFragmentName(int viewId, int position) {
        // For discover id 9 and position 2 this gives "android:switcher:9:2"; viewId is ignored.
        return "android:switcher:" + tab.getDiscoverId() + ":" + position;
    }
}
