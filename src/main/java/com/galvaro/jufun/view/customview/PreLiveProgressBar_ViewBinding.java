/*
 * Looks up the ring and digit image views of a PreLiveProgressBar by resource id and stores them
 * in its fields, and unbind clears them.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class PreLiveProgressBar_ViewBinding<T extends PreLiveProgressBar> implements Unbinder {
  protected T target;

  public PreLiveProgressBar_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.progressImageView = finder.findRequiredViewAsType(source, R.id.progress_image_view, "field 'progressImageView'", ImageView.class);
    target.showTimerNum = finder.findRequiredViewAsType(source, R.id.iv_timer_num, "field 'showTimerNum'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressImageView = null;
    target.showTimerNum = null;

    this.target = null;
  }
}
