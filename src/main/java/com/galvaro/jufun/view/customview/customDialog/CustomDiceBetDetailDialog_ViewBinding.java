/*
 * Fills the five @BindView fields of CustomDiceBetDetailDialog in its constructor and clears them
 * in unbind(). Each lookup goes through findRequiredViewAsType with the field's description, so
 * every ID must exist in the source and have the stated view type.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class CustomDiceBetDetailDialog_ViewBinding<T extends CustomDiceBetDetailDialog> implements Unbinder {
  /**
   * Holds the dialog until unbind(), which sets it to null to mark the bindings as cleared.
   */
  protected T target;

  public CustomDiceBetDetailDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nameText = finder.findRequiredViewAsType(source, R.id.name, "field 'nameText'", NormalTypeFaceTextView.class);
    target.alertShareHeaderDes = finder.findRequiredViewAsType(source, R.id.alert_share_header_des, "field 'alertShareHeaderDes'", NormalTypeFaceTextView.class);
    target.alertShareCloseIv = finder.findRequiredViewAsType(source, R.id.alert_share_close_iv, "field 'alertShareCloseIv'", ImageView.class);
    target.alertShareHeader = finder.findRequiredViewAsType(source, R.id.alert_share_header, "field 'alertShareHeader'", RelativeLayout.class);
    target.betContentLayout = finder.findRequiredViewAsType(source, R.id.bet_content_layout, "field 'betContentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind() works only once, because the target is nulled at its end and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameText = null;
    target.alertShareHeaderDes = null;
    target.alertShareCloseIv = null;
    target.alertShareHeader = null;
    target.betContentLayout = null;

    this.target = null;
  }
}
