/*
 * Looks up six views in a WithdrawComitFragment's layout and stores them in its fields, then
 * clears those same fields on unbind. The constructor does every lookup at once, so all fields are
 * set before construction returns, and unbind may run only once per instance.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class WithdrawComitFragment_ViewBinding<T extends WithdrawComitFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception naming the field when the id is missing or the view has
   * another type, so the layout must contain all six ids.
   */
  public WithdrawComitFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.wechatImg = finder.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechatImg'", SimpleDraweeView.class);
    target.withdrawNum = finder.findRequiredViewAsType(source, R.id.withdraw_num, "field 'withdrawNum'", NormalTypeFaceTextView.class);
    target.withdrawConfirm = finder.findRequiredViewAsType(source, R.id.withdraw_confirm, "field 'withdrawConfirm'", NormalTypeFaceTextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.toWechatId = finder.findRequiredViewAsType(source, R.id.to_wechat_id, "field 'toWechatId'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBarTitle = null;
    target.wechatImg = null;
    target.withdrawNum = null;
    target.withdrawConfirm = null;
    target.backIcon = null;
    target.toWechatId = null;

    this.target = null;
  }
}
