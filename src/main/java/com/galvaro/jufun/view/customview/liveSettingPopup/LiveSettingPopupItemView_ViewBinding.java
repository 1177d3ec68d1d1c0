/*
 * On construction, looks up the icon and content views in the given source and assigns them to the
 * target's fields. unbind() clears both fields and drops the target; a second unbind() throws
 * IllegalStateException.
 */
package com.galvaro.jufun.view.customview.liveSettingPopup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.KratosTextView;

public class LiveSettingPopupItemView_ViewBinding<T extends LiveSettingPopupItemView> implements Unbinder {
  protected T target;

  public LiveSettingPopupItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.icon = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    // The content view is also checked against KratosTextView, so a layout with a different view
    // type at that id fails here.
    target.contentTextView = finder.findRequiredViewAsType(source, R.id.content, "field 'contentTextView'", KratosTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.contentTextView = null;

    this.target = null;
  }
}
