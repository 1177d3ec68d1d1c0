/*
 * Sets the two view fields of LiveFirstChargeExtraCoinDialog from the inflated layout through the
 * Finder. Binding fails if either id is missing or has the wrong class. unbind() nulls both fields
 * and the target, and throws IllegalStateException if it is called a second time.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class LiveFirstChargeExtraCoinDialog_ViewBinding<T extends LiveFirstChargeExtraCoinDialog> implements Unbinder {
  protected T target;

  public LiveFirstChargeExtraCoinDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.dialog_content = finder.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialog_content'", LinearLayout.class);
    target.tvExtraCoin = finder.findRequiredViewAsType(source, R.id.tv_extra_coin, "field 'tvExtraCoin'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialog_content = null;
    target.tvExtraCoin = null;

    this.target = null;
  }
}
