/*
 * Forwards touch events to the fragment's _lambda$addSeekOnTouch$63 and returns that method's
 * boolean as the listener's result.
 */
package com.galvaro.jufun.view.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Event handler class for addSeekOnTouch()
 */
final class SeekOnTouchListener implements View.OnTouchListener {
  private final LiveFragment fragment;

  private SeekOnTouchListener(LiveFragment fragment) {
    this.fragment = fragment;
  }

  private static View.OnTouchListener createInstance(LiveFragment fragment) {
    return new SeekOnTouchListener(fragment);
  }

  public static View.OnTouchListener lambdaFactory$(LiveFragment fragment) {
    return SeekOnTouchListener.createInstance(fragment);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Under Android's OnTouchListener contract, true marks the event as consumed so the view's own
    // touch handling is skipped, while false lets it proceed.
    return fragment._lambda$addSeekOnTouch$63(v, event);
  }
}
