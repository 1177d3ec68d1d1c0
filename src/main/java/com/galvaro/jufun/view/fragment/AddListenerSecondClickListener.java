/*
 * Forwards a view click to the fragment's _lambda$addListener$6, with the clicked view as the sole
 * argument.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

/**
 * Click handler used by addListener()
 */
final class AddListenerSecondClickListener implements View.OnClickListener {
  private final LiveFragment fragment;

  private AddListenerSecondClickListener(LiveFragment fragment) {
    this.fragment = fragment;
  }

  private static View.OnClickListener createInstance(LiveFragment fragment) {
    return new AddListenerSecondClickListener(fragment);
  }

  /**
   * Builds a fresh listener on each call, so two calls for the same fragment give distinct objects
   * that behave the same.
   */
  public static View.OnClickListener lambdaFactory$(LiveFragment fragment) {
    return AddListenerSecondClickListener.createInstance(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment._lambda$addListener$6(view);
  }
}
