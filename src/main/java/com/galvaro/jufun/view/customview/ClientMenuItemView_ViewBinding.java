/*
 * Looks up the icon, label and split-line views of a ClientMenuItemView by id in the source and
 * stores them in the target's fields. unbind nulls all three and the target reference, and it
 * throws if called a second time.
 */
package com.galvaro.jufun.view.customview;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class ClientMenuItemView_ViewBinding<T extends ClientMenuItemView> implements Unbinder {
  protected T target;

  public ClientMenuItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgAvatar = finder.findRequiredViewAsType(source, R.id.menu_icon, "field 'imgAvatar'", SimpleDraweeView.class);
    // The label must be a KratosTextView; any other view class under this id makes the lookup
    // fail.
    target.name = finder.findRequiredViewAsType(source, R.id.menu_name, "field 'name'", KratosTextView.class);
    target.splitLine = finder.findRequiredViewAsType(source, R.id.linear_split_line, "field 'splitLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.name = null;
    target.splitLine = null;

    this.target = null;
  }
}
