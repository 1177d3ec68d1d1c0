/*
 * Assigns the six view fields of a SettingArrowItemView from views found by id in source, and
 * clears them on unbind. Typed lookups fail when an id is missing or its view has another class.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class SettingArrowItemView_ViewBinding<T extends SettingArrowItemView> implements Unbinder {
  protected T target;

  public SettingArrowItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nameView = finder.findRequiredViewAsType(source, R.id.name, "field 'nameView'", NormalTypeFaceTextView.class);
    target.noteView = finder.findRequiredViewAsType(source, R.id.note, "field 'noteView'", NormalTypeFaceTextView.class);
    // The one untyped lookup, matching the divider's declaration as a plain View.
    target.spitLine = finder.findRequiredView(source, R.id.spit_line, "field 'spitLine'");
    target.arrowIcon = finder.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
    target.imageviewSelect = finder.findRequiredViewAsType(source, R.id.imageview_select, "field 'imageviewSelect'", ImageView.class);
    target.textviewCopy = finder.findRequiredViewAsType(source, R.id.textview_copy, "field 'textviewCopy'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameView = null;
    target.noteView = null;
    target.spitLine = null;
    target.arrowIcon = null;
    target.imageviewSelect = null;
    target.textviewCopy = null;

    this.target = null;
  }
}
