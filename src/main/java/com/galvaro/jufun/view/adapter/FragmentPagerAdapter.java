package com.galvaro.jufun.view.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.List;

/**
 * Pager adapter over a given list of framework fragments, one page each. setFragments replaces
 * the list; pages are then rebuilt on notifyDataSetChanged.
 */
public class FragmentPagerAdapter extends FragmentAdapter {

    private List<? extends Fragment> fragments;

    public FragmentPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments) {
        super(fragmentManager, null);
        this.fragments = fragments;
    }

    public void setFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Pages are tagged by their fragment, so a page whose fragment changed is not taken for the
     * old one.
     */
    @Override
    public int getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int position = fragments.indexOf(object);
        return position >= 0 ? position : POSITION_NONE;
    }
}
