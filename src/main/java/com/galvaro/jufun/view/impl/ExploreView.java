/*
 * Declares a tabbed explore view that receives its ExploreTab list, can refresh and reports its
 * current tab index.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.ExploreTab;

import java.util.List;

public interface ExploreView extends MvpView {

    Context getContext();

    void updateTabs(List<ExploreTab> exploreTabs);

    void refresh();

    void finish();

    int getCurrentItem();
}
