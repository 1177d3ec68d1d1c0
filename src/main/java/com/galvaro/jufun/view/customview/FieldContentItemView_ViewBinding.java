/*
 * Fills the three @BindView fields of a FieldContentItemView from its children and clears them in
 * unbind. Any missing required id throws during construction.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class FieldContentItemView_ViewBinding<T extends FieldContentItemView> implements Unbinder {
  protected T target;

  public FieldContentItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.soundIcon = finder.findRequiredViewAsType(source, R.id.sound_icon, "field 'soundIcon'", SimpleDraweeView.class);
    target.soundName = finder.findRequiredViewAsType(source, R.id.sound_name, "field 'soundName'", KratosTextView.class);
    // playStatus is a plain View, so no type cast is checked; any view with this id is accepted.
    target.playStatus = finder.findRequiredView(source, R.id.play_status, "field 'playStatus'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.soundIcon = null;
    target.soundName = null;
    target.playStatus = null;

    this.target = null;
  }
}
