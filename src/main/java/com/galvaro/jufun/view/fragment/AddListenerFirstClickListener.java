/*
 * Turns a click on a view into a call to the fragment's _lambda$addListener$5, handing the clicked
 * view through unchanged.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

/**
 * Click handler used by addListener()
 */
final class AddListenerFirstClickListener implements View.OnClickListener {
  private final LiveFragment fragment;

  private AddListenerFirstClickListener(LiveFragment fragment) {
    this.fragment = fragment;
  }

  private static View.OnClickListener createInstance(LiveFragment fragment) {
    return new AddListenerFirstClickListener(fragment);
  }

  /**
   * Public entry point for callers; the constructor is private, so every instance is built here
   * via createInstance.
   */
  public static View.OnClickListener lambdaFactory$(LiveFragment fragment) {
    return AddListenerFirstClickListener.createInstance(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment._lambda$addListener$5(view);
  }
}
