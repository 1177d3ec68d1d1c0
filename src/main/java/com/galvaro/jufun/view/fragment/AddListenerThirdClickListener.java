/*
 * Delivers a view click to the fragment's _lambda$addListener$7, carrying the clicked view along.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

/**
 * Click handler used by addListener()
 */
final class AddListenerThirdClickListener implements View.OnClickListener {
  /**
   * Holds the fragment that receives every click; it is set once and stays reachable for as long
   * as this listener is referenced.
   */
  private final LiveFragment fragment;

  private AddListenerThirdClickListener(LiveFragment fragment) {
    this.fragment = fragment;
  }

  private static View.OnClickListener createInstance(LiveFragment fragment) {
    return new AddListenerThirdClickListener(fragment);
  }

  public static View.OnClickListener lambdaFactory$(LiveFragment fragment) {
    return AddListenerThirdClickListener.createInstance(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment._lambda$addListener$7(view);
  }
}
