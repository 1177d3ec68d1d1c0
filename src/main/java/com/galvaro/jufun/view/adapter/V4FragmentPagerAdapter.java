/*
 * Hands the support FragmentPagerAdapter one fragment per list entry. That adapter asks getItem
 * only for positions its fragment manager does not already hold.
 */
package com.galvaro.jufun.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Support-library pager adapter over a given list of fragments, one page each.
 */
public class V4FragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Final and never replaced, so the pages are fixed once the adapter is built.
     */
    private final List<? extends Fragment> fragments;

    public V4FragmentPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments) {
        super(fragmentManager);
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
}
