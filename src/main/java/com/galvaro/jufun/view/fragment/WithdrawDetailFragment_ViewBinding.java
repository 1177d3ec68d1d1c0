/*
 * Fills the seven view fields of a WithdrawDetailFragment from its layout and clears them again on
 * unbind. The fragment keeps the Unbinder and calls unbind from onDestroyView, after which these
 * fields are null and must not be read.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class WithdrawDetailFragment_ViewBinding<T extends WithdrawDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Lookups run in statement order; the first missing id or mismatched view type throws with the
   * field name, and the fields after it stay unset.
   */
  public WithdrawDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.back = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'back'", ImageView.class);
    target.headerTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerTitle'", TextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    target.withdrawList = finder.findRequiredViewAsType(source, R.id.withdraw_list, "field 'withdrawList'", RecyclerView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.withdraw_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.headerTitle = null;
    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.withdrawList = null;
    target.container = null;

    this.target = null;
  }
}
