/*
 * Assigns RecommendFragment's five view fields from the inflated layout and clears them again
 * later. The fragment keeps the returned object and calls unbind from onDestroyView.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class RecommendFragment_ViewBinding<T extends RecommendFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  protected T target;

  public RecommendFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, raises an error naming
    // the quoted field.
    target.back = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'back'", ImageView.class);
    target.headerTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerTitle'", TextView.class);
    target.btnCancelAll = finder.findRequiredViewAsType(source, R.id.recommend_cancel_btn, "field 'btnCancelAll'", TextView.class);
    target.recommendList = finder.findRequiredViewAsType(source, R.id.recommend_list, "field 'recommendList'", RecyclerView.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.recommend_confirm_btn, "field 'btnConfirm'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind sets target to null at its end, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.headerTitle = null;
    target.btnCancelAll = null;
    target.recommendList = null;
    target.btnConfirm = null;

    this.target = null;
  }
}
