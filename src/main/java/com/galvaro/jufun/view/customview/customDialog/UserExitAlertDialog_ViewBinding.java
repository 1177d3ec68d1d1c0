/*
 * Copies seven views of the exit alert layout into UserExitAlertDialog's package-visible fields,
 * and clears them on unbind. The constructor resolves every view immediately, so a missing id or a
 * wrong view class fails when binding, not later when the Builder touches a field. unbind nulls
 * the same seven fields and then the target reference.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class UserExitAlertDialog_ViewBinding<T extends UserExitAlertDialog> implements Unbinder {
  protected T target;

  /**
   * The title, sure and cancel views are requested as NormalTypeFaceTextView, so the layout must
   * declare those ids with that class or the lookup throws.
   */
  public UserExitAlertDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.alertIconImg = finder.findRequiredViewAsType(source, R.id.alert_icon_img, "field 'alertIconImg'", ImageView.class);
    target.alertTitleTv = finder.findRequiredViewAsType(source, R.id.alert_title_tv, "field 'alertTitleTv'", NormalTypeFaceTextView.class);
    target.alertSureBtn = finder.findRequiredViewAsType(source, R.id.alert_sure_btn, "field 'alertSureBtn'", NormalTypeFaceTextView.class);
    target.alertCancelBtn = finder.findRequiredViewAsType(source, R.id.alert_cancel_btn, "field 'alertCancelBtn'", NormalTypeFaceTextView.class);
    target.btnParentLayout = finder.findRequiredViewAsType(source, R.id.btn_parent_layout, "field 'btnParentLayout'", LinearLayout.class);
    target.okTextView = finder.findRequiredViewAsType(source, R.id.ok_textview, "field 'okTextView'", TextView.class);
    target.subtitleTextView = finder.findRequiredViewAsType(source, R.id.alert_subtitle_tv, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.alertIconImg = null;
    target.alertTitleTv = null;
    target.alertSureBtn = null;
    target.alertCancelBtn = null;
    target.btnParentLayout = null;
    target.okTextView = null;
    target.subtitleTextView = null;

    this.target = null;
  }
}
