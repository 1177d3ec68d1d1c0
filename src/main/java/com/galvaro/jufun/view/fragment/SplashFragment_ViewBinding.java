/*
 * Binds SplashFragment's countdown text and background image from their ids in source, throwing if
 * either is missing or of the wrong type. unbind nulls both fields and then the target.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.KratosTextView;

public class SplashFragment_ViewBinding<T extends SplashFragment> implements Unbinder {
  protected T target;

  public SplashFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.showTime = finder.findRequiredViewAsType(source, R.id.show_time, "field 'showTime'", KratosTextView.class);
    target.splashBg = finder.findRequiredViewAsType(source, R.id.splash_bg, "field 'splashBg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.showTime = null;
    target.splashBg = null;

    this.target = null;
  }
}
