/*
 * Supplies one ExploreItemFragment per ExploreTab to a ViewPager through FragmentAdapter, and tags
 * each fragment by the tab's discover id instead of its position, so a tab can find its fragment
 * again after the tab list is replaced. setData swaps in a new list and reports where the
 * previously selected tab now sits, so the caller can restore the selection. refreshItem and
 * refreshTimer rebuild a tag with makeFragmentName, look the fragment up in the FragmentManager
 * and forward the call to it. Page titles are trimmed before display.
 */
package com.galvaro.jufun.view.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.view.fragment.BaseRefreshFragment;
import com.galvaro.jufun.view.fragment.ExploreItemFragment;

import java.util.List;

public class ExploreTabFragmentAdapter extends FragmentAdapter {

    private List<ExploreTab> list;

    /**
     * Discover id whose titles are cut to four characters in getPageTitle.
     */
    private static final int SAMECITY_DISCOVER_ID = 9;

    public ExploreTabFragmentAdapter(FragmentManager supportFragmentManager, ViewPager viewPager, List<ExploreTab> list) {
        super(supportFragmentManager, viewPager);
        this.list = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        ExploreTab exploreTab = list.get(position);
        String title = exploreTab.getTitle();
        // Drops everything from the first "(" on, e.g. "Music(12)" becomes "Music"; title must not
        // be null or contains throws.
        if (title.contains("(")) {
            title = title.substring(0, title.indexOf("("));
        }

        // Only same-city tabs are shortened, e.g. "ABCDEFG" becomes "ABCD..." while a
        // four-character title is left as it is.
        if (exploreTab.getDiscoverId() == SAMECITY_DISCOVER_ID && title.length() > 4) {
            title = title.substring(0, 4) + "...";
        }

        return title;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        return ExploreItemFragment.getCallingFragment(list.get(position));
    }

    /**
     * setdata时记录之前position
     *
     * @param tabs        the new tabs
     * @param currentItem the currently selected position
     * @return the position of the previously selected tab in the new list, or 0
     */
    public int setData(List<ExploreTab> tabs, int currentItem) {
        // The id is read from the old list before it is replaced, so currentItem must be a valid
        // index into the old list. Old ids [3, 9, 5] with currentItem 1 give id 9; new ids [5, 7,
        // 9] then return 2, and a new list without 9 returns 0.
        int discoverId = list.get(currentItem).getDiscoverId();
        // Only the reference is swapped; the pager is not notified here, so the caller must do
        // that after using the returned index.
        list = tabs;

        int selectItem = 0;
        for (int i = 0; i < tabs.size(); i++) {
            if (discoverId == tabs.get(i).getDiscoverId()) {
                selectItem = i;
                break;
            }
        }

        return selectItem;
    }


    @Override
    public String makeFragmentName(int viewId, int position) {
        // The tag depends only on the tab's discover id, so a tab keeps the same tag wherever it
        // moves in the list, and two tabs sharing an id would share one fragment tag.
        return "android:switcher:" + list.get(position).getDiscoverId();
    }

    public void refreshItem(int currentItem) {
        if (list != null) {
            int itemId = getItemId(currentItem);
            String name = makeFragmentName(0, itemId);
            // If no fragment is attached under this tag, the lookup gives null and nothing is
            // refreshed.
            BaseRefreshFragment fragment = (BaseRefreshFragment) mFragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                fragment.refresh();
            }
        }
    }

    public void refreshTimer(int currentItem) {
        if (list != null) {
            int itemId = getItemId(currentItem);
            String name = makeFragmentName(0, itemId);
            BaseRefreshFragment fragment = (BaseRefreshFragment) mFragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                fragment.refreshTimer();
            }
        }
    }
}
