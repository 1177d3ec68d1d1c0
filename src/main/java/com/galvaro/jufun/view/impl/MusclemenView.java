/*
 * Screen contract that receives MusclemenFragmentPresenter items through init, exposes its
 * Activity and can finish.
 */
package com.galvaro.jufun.view.impl;

import android.app.Activity;

import com.galvaro.jufun.presenter.MusclemenFragmentPresenter;

import java.util.List;

public interface MusclemenView extends MvpView {
  void finish();

  Activity getContext();

  void init(List<MusclemenFragmentPresenter.Item> userItems);
}
