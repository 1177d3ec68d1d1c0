/*
 * Pages explore tabs as plain views instead of fragments: each page is a LiveInHotLayout obtained
 * from ExploreLayoutManager and cached in layoutMap under the tab's discover id. instantiateItem
 * reuses a cached layout when it is detached, and destroyItem keeps the cache entry for pages next
 * to the current one. Because getItemPosition always answers POSITION_NONE, every data change
 * rebuilds all pages, and the cache lets nearby tabs get their old layouts back. refreshItem and
 * refreshTimer reach only layouts that are in the cache.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.view.customview.explore.BaseRefreshLayout;
import com.galvaro.jufun.view.customview.explore.LiveInHotLayout;
import com.galvaro.jufun.view.fragment.manager.ExploreLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExploreTabLayoutAdapter extends PagerAdapter {

    private final Context context;
    private List<ExploreTab> list;

    private static final int SAMECITY_DISCOVER_ID = 9;

    /**
     * Keyed by discover id, not by position, so an entry stays valid when tabs are reordered by
     * setData.
     */
    private Map<Integer, LiveInHotLayout> layoutMap = new HashMap<>();
    private final ViewPager viewPager;

    public ExploreTabLayoutAdapter(Context context, ViewPager viewPager, List<ExploreTab> list) {
        this.context = context;
        this.list = list;
        this.viewPager = viewPager;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LiveInHotLayout exploreItemLayout;
        if (layoutMap.containsKey(getItemId(position))) {
            exploreItemLayout = layoutMap.get(getItemId(position));
            // A cached layout can be re-added only while it has no parent, since Android throws
            // when a view that already has a parent is added. A layout still attached elsewhere is
            // dropped from the cache, and a fresh one is obtained below.
            if (exploreItemLayout.getParent() == null) {
                container.addView(exploreItemLayout);
                return exploreItemLayout;
            } else {
                layoutMap.remove(getItemId(position));
            }
        }

        LiveInHotLayout layout = ExploreLayoutManager.getInstance().getLiveInHotLayout(context, list.get(position));
        container.addView(layout);
        exploreItemLayout = layout;
        layoutMap.put(getItemId(position), exploreItemLayout);

        return exploreItemLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages within one step of the current item keep their cache entry so they can be
        // re-attached cheaply, while farther pages are evicted. With current item 3, position 1 is
        // evicted (distance 2) and position 2 is kept; either way the view leaves the container.
        if (Math.abs(viewPager.getCurrentItem() - position) > 1) {
            // Entries are matched by identity of the layout object, because the position may no
            // longer map to the same discover id.
            Optional<Map.Entry<Integer, LiveInHotLayout>> first = Stream.of(layoutMap).filter(value -> (value).getValue() == object).findFirst();
            if (first.isPresent()) {
                Map.Entry<Integer, LiveInHotLayout> integerExploreItemLayoutEntry = first.get();
                layoutMap.remove(integerExploreItemLayoutEntry.getKey());
            }
        }
        container.removeView((View) object);
    }

    public int getItemId(int position) {
        // Returns the discover id, not the position, and serves as the cache key in every
        // layoutMap call.
        return list.get(position).getDiscoverId();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as changed, so notifyDataSetChanged destroys and re-creates all of
        // them.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        ExploreTab exploreTab = list.get(position);
        String title = exploreTab.getTitle();
        // Same trimming as the fragment adapter: "Music(12)" becomes "Music", and same-city titles
        // longer than four characters become the first four plus "...".
        if (title.contains("(")) {
            title = title.substring(0, title.indexOf("("));
        }

        if (exploreTab.getDiscoverId() == SAMECITY_DISCOVER_ID && title.length() > 4) {
            title = title.substring(0, 4) + "...";
        }

        return title;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * setdata时记录之前position
     *
     * @param tabs        the new tabs
     * @param currentItem the currently selected position
     * @return the position of the previously selected tab in the new list, or 0
     */
    public int setData(List<ExploreTab> tabs, int currentItem) {
        // currentItem must be a valid index into the old list; the first tab in the new list with
        // the same discover id is returned, or 0 if none has it.
        int discoverId = list.get(currentItem).getDiscoverId();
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

    public void refreshItem(int currentItem) {
        if (list != null) {
            // A tab whose layout is not cached (never shown, or evicted) is silently skipped.
            BaseRefreshLayout layout = layoutMap.get(getItemId(currentItem));
            if (layout != null) {
                layout.refresh();
            }
        }
    }

    public void refreshTimer(int currentItem) {
        if (list != null) {
            BaseRefreshLayout layout=layoutMap.get(getItemId(currentItem));
            if(layout!=null){
                layout.refreshTimer();
            }
        }
    }
}
