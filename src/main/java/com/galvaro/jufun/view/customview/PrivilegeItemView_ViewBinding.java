/*
 * Fills the seven view fields of a PrivilegeItemView from its inflated hierarchy and clears them
 * again on unbind. The constructor does every lookup at once. unbind nulls the same fields and
 * drops the target, so each binding serves exactly one bind and unbind cycle.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class PrivilegeItemView_ViewBinding<T extends PrivilegeItemView> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and checked against the given class. The quoted field name goes into
   * the error message when an id is missing or has the wrong type.
   */
  public PrivilegeItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.privilegeIcon = finder.findRequiredViewAsType(source, R.id.privilege_icon, "field 'privilegeIcon'", SimpleDraweeView.class);
    target.privilegeName = finder.findRequiredViewAsType(source, R.id.privilege_name, "field 'privilegeName'", KratosTextView.class);
    target.privilegeDescription = finder.findRequiredViewAsType(source, R.id.privilege_description, "field 'privilegeDescription'", KratosTextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", KratosTextView.class);
    target.tvRight1 = finder.findRequiredViewAsType(source, R.id.tv_right_1, "field 'tvRight1'", KratosTextView.class);
    target.line = finder.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.iconNew = finder.findRequiredViewAsType(source, R.id.icon_new, "field 'iconNew'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.privilegeIcon = null;
    target.privilegeName = null;
    target.privilegeDescription = null;
    target.tvRight = null;
    target.tvRight1 = null;
    target.line = null;
    target.iconNew = null;

    // Dropping the reference lets the view be collected even if this binding object is still held.
    this.target = null;
  }
}
