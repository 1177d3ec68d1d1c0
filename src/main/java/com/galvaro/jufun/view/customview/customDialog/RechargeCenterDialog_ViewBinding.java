/*
 * Binds the recharge dialog's view fields to views looked up by resource id in a source object,
 * and clears them again on unbind. The constructor fills all ten fields at once through the
 * Finder. unbind then nulls the same fields and drops the target reference, so the two calls pair
 * up once per binding.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class RechargeCenterDialog_ViewBinding<T extends RechargeCenterDialog> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing or the view has the wrong class, so a layout without
   * any of these ids fails here rather than later. The quoted field name is used only in that
   * error message.
   */
  public RechargeCenterDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvCoinNum = finder.findRequiredViewAsType(source, R.id.recharge_title, "field 'tvCoinNum'", TextView.class);
    target.rechargeRecycler = finder.findRequiredViewAsType(source, R.id.recharge_recycler, "field 'rechargeRecycler'", RecyclerView.class);
    target.tvConfirm = finder.findRequiredViewAsType(source, R.id.recharge_confirm, "field 'tvConfirm'", TextView.class);
    target.payContent = finder.findRequiredViewAsType(source, R.id.pay_content, "field 'payContent'", RelativeLayout.class);
    target.weixinBuy = finder.findRequiredViewAsType(source, R.id.weixin_buy, "field 'weixinBuy'", LinearLayout.class);
    target.aliBuy = finder.findRequiredViewAsType(source, R.id.ali_buy, "field 'aliBuy'", LinearLayout.class);
    // buyBg is the only lookup done without a class, so it is assigned with no cast to a specific
    // widget type.
    target.buyBg = finder.findRequiredView(source, R.id.buy_bg, "field 'buyBg'");
    target.strut = finder.findRequiredViewAsType(source, R.id.strut, "field 'strut'", Space.class);
    target.close = finder.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'close'", ImageView.class);
    target.mTxtPayTips = finder.findRequiredViewAsType(source, R.id.pay_tips,"field 'mTxtPayTips'",TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCoinNum = null;
    target.rechargeRecycler = null;
    target.tvConfirm = null;
    target.payContent = null;
    target.weixinBuy = null;
    target.aliBuy = null;
    target.buyBg = null;
    target.strut = null;
    target.close = null;
    target.mTxtPayTips = null;

    // Dropping the reference last means the guard above rejects any later call.
    this.target = null;
  }
}
