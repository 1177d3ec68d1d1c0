/*
 * Pager screen contract: it builds pages from V4BaseRefreshFragment instances, reports the current
 * page index and can finish.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.view.fragment.V4BaseRefreshFragment;

import java.util.List;

public interface TopView extends MvpView {
  void initViewPager(List<V4BaseRefreshFragment> fragments);
  Context getContext();
  int getCurrentItem();
  void finish();
}
