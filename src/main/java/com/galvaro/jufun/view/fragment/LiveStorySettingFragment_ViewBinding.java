/*
 * Looks up the fragment's five bound views in the source by id when constructed, and sets those
 * fields back to null on unbind.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.SwipeListview.SwipeMenuListView;

public class LiveStorySettingFragment_ViewBinding<T extends LiveStorySettingFragment> implements Unbinder {
  protected T target;

  public LiveStorySettingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from the source, naming the field in the
    // message; the typed form also checks the view's class.
    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", TextView.class);
    target.swipeMenuListView = finder.findRequiredViewAsType(source, R.id.swipeMenuListView, "field 'swipeMenuListView'", SwipeMenuListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the fragment outlive its destroyed views without holding them.
    target.headerBackgroundView = null;
    target.backIcon = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperation = null;
    target.swipeMenuListView = null;

    this.target = null;
  }
}
