/*
 * Declares a view for one explore tab: switchContent swaps in the BaseRefreshLayout to display,
 * checkLocationEnable answers whether a tab may use location, and locationFailed reports a failed
 * lookup.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.view.customview.explore.BaseRefreshLayout;

public interface ExploreItemView extends MvpView {

    Context getContext();

    void onExploreSelect(ExploreTab exploreTab);

    void finish();

    void locationFailed();

    void switchContent(BaseRefreshLayout viewPagerItemLayout);

    boolean checkLocationEnable(ExploreTab exploreTab);

    int getCurrentItem();
}
