/*
 * Assigns the name, toggle and divider fields of a SettingSwitchItemView from views found by id in
 * source, and nulls them again on unbind.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class SettingSwitchItemView_ViewBinding<T extends SettingSwitchItemView> implements Unbinder {
  protected T target;

  public SettingSwitchItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nameView = finder.findRequiredViewAsType(source, R.id.name, "field 'nameView'", NormalTypeFaceTextView.class);
    target.toggleButton = finder.findRequiredViewAsType(source, R.id.toggle_button, "field 'toggleButton'", ToggleButton.class);
    target.spitLine = finder.findRequiredView(source, R.id.spit_line, "field 'spitLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameView = null;
    target.toggleButton = null;
    target.spitLine = null;

    this.target = null;
  }
}
