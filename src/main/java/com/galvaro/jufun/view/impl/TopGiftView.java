/*
 * Ranking pager contract: it builds a pager from V4BaseRefreshFragment pages and reports the
 * current page index.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.view.fragment.V4BaseRefreshFragment;

import java.util.List;

public interface TopGiftView extends MvpView {
    void initViewPager(List<V4BaseRefreshFragment> fragments);

    Context getContext();
    int getCurrentItem();
}
