/*
 * Connects the four views that HandselCenterDialog uses to its fields. The constructor fetches
 * each required view by id from the source and stores it. Unbind nulls those fields and the stored
 * target, so a second unbind throws.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class HandselCenterDialog_ViewBinding<T extends HandselCenterDialog> implements Unbinder {
  protected T target;

  public HandselCenterDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These fields must be filled before the dialog's constructor calls addListener, which uses
    // rechargeRecycler right after binding.
    target.rechargeRecycler = finder.findRequiredViewAsType(source, R.id.recharge_recycler, "field 'rechargeRecycler'", RecyclerView.class);
    target.rechargeConfirm = finder.findRequiredViewAsType(source, R.id.recharge_confirm, "field 'rechargeConfirm'", TextView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rechargeRecycler = null;
    target.rechargeConfirm = null;
    target.contentLayout = null;
    target.emptyLayout = null;

    this.target = null;
  }
}
