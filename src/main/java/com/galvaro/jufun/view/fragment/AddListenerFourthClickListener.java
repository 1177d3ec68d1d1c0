/*
 * Routes a click on a view to the fragment's _lambda$addListener$8, passing the clicked view
 * straight through.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

/**
 * Click handler used by addListener()
 */
final class AddListenerFourthClickListener implements View.OnClickListener {
  private final LiveFragment fragment;

  private AddListenerFourthClickListener(LiveFragment fragment) {
    this.fragment = fragment;
  }

  private static View.OnClickListener createInstance(LiveFragment fragment) {
    return new AddListenerFourthClickListener(fragment);
  }

  public static View.OnClickListener lambdaFactory$(LiveFragment fragment) {
    return AddListenerFourthClickListener.createInstance(fragment);
  }

  @Override
  public void onClick(View view) {
    // The fragment reference is fixed at construction, so this listener stays bound to that one
    // fragment instance for its whole lifetime.
    fragment._lambda$addListener$8(view);
  }
}
