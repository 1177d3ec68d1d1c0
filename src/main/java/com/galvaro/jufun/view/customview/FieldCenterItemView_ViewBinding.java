/*
 * Fills the four @BindView fields of a FieldCenterItemView from its children and clears them again
 * in unbind. Each lookup is required, so a missing id or a view of the wrong type throws during
 * construction.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class FieldCenterItemView_ViewBinding<T extends FieldCenterItemView> implements Unbinder {
  protected T target;

  public FieldCenterItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.soundIcon = finder.findRequiredViewAsType(source, R.id.sound_icon, "field 'soundIcon'", SimpleDraweeView.class);
    target.soundLevel = finder.findRequiredViewAsType(source, R.id.sound_level, "field 'soundLevel'", LevelIcon.class);
    target.soundName = finder.findRequiredViewAsType(source, R.id.sound_name, "field 'soundName'", KratosTextView.class);
    target.preview = finder.findRequiredViewAsType(source, R.id.preview, "field 'preview'", KratosTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.soundIcon = null;
    target.soundLevel = null;
    target.soundName = null;
    target.preview = null;

    this.target = null;
  }
}
