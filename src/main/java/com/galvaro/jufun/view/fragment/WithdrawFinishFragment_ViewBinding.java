/*
 * Fills the five view fields of a WithdrawFinishFragment from its layout and nulls them on unbind;
 * the fragment calls unbind from onDestroyView.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class WithdrawFinishFragment_ViewBinding<T extends WithdrawFinishFragment> implements Unbinder {
  protected T target;

  public WithdrawFinishFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws with the quoted field name when the id is missing or the view
    // has another type.
    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.withdrawNum = finder.findRequiredViewAsType(source, R.id.withdraw_num, "field 'withdrawNum'", NormalTypeFaceTextView.class);
    target.withdrawConfirm = finder.findRequiredViewAsType(source, R.id.withdraw_confirm, "field 'withdrawConfirm'", NormalTypeFaceTextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.toWechatId = finder.findRequiredViewAsType(source, R.id.to_wechat_id, "field 'toWechatId'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target makes any second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBarTitle = null;
    target.withdrawNum = null;
    target.withdrawConfirm = null;
    target.backIcon = null;
    target.toWechatId = null;

    // Dropping the reference lets the fragment be collected even if this binding outlives it.
    this.target = null;
  }
}
