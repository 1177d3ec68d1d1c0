/*
 * Declares a paged view built from a list of BaseRefreshFragment pages, which reports its current
 * page index.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.view.fragment.BaseRefreshFragment;

import java.util.List;

public interface DiscoverView extends MvpView {

    Context getContext();

    void initViewPager(List<BaseRefreshFragment> fragments);

    void finish();

    int getCurrentItem();
}
