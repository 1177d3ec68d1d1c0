/*
 * Assigns the seven view fields of LiveFirstChargeDialog from the inflated layout and clears them
 * again later. The constructor looks up each id in source through the Finder and stores the cast
 * view. unbind() sets every field to null and drops the target, so it may run only once per
 * binding.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class LiveFirstChargeDialog_ViewBinding<T extends LiveFirstChargeDialog> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required. A missing id or a view of another class makes the Finder throw, and
   * the quoted field name appears in that error.
   */
  public LiveFirstChargeDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.dialogContent = finder.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", RelativeLayout.class);
    target.ivUserFirstCharge = finder.findRequiredViewAsType(source, R.id.iv_user_first_charge, "field 'ivUserFirstCharge'", SimpleDraweeView.class);
    target.weixinBuy = finder.findRequiredViewAsType(source, R.id.weixin_buy, "field 'weixinBuy'", LinearLayout.class);
    target.aliBuy = finder.findRequiredViewAsType(source, R.id.ali_buy, "field 'aliBuy'", LinearLayout.class);
    target.selectZhifubao = finder.findRequiredViewAsType(source, R.id.select_zhifubao, "field 'selectZhifubao'", ImageView.class);
    target.selectWeixin = finder.findRequiredViewAsType(source, R.id.select_weixin, "field 'selectWeixin'", ImageView.class);
    target.ivDialogClose = finder.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'ivDialogClose'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind() ends up here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogContent = null;
    target.ivUserFirstCharge = null;
    target.weixinBuy = null;
    target.aliBuy = null;
    target.selectZhifubao = null;
    target.selectWeixin = null;
    target.ivDialogClose = null;

    this.target = null;
  }
}
