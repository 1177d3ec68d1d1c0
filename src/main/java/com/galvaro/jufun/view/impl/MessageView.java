/*
 * Message screen contract: it can finish, gives a Context, builds a pager from Fragments and takes
 * a network-change callback.
 */
package com.galvaro.jufun.view.impl;

import android.app.Fragment;
import android.content.Context;

import java.util.List;

public interface MessageView extends MvpView {
  void finish();

  Context getContext();

  void initViewPager(List<Fragment> fragments);
  void networkChanged();
}
