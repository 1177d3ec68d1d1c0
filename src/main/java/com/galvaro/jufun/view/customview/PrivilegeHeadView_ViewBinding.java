/*
 * Looks up the five bound views of PrivilegeHeadView by id and type, failing at once if one is
 * absent or mistyped. unbind nulls them and the target; a second unbind throws
 * IllegalStateException. After unbind, setData would reach null fields.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class PrivilegeHeadView_ViewBinding<T extends PrivilegeHeadView> implements Unbinder {
  protected T target;

  public PrivilegeHeadView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", SimpleDraweeView.class);
    target.levelName = finder.findRequiredViewAsType(source, R.id.level_name, "field 'levelName'", KratosTextView.class);
    target.levelDescription = finder.findRequiredViewAsType(source, R.id.level_des, "field 'levelDescription'", KratosTextView.class);
    target.myLevelProgress = finder.findRequiredViewAsType(source, R.id.user_level, "field 'myLevelProgress'", MyLevelProgress.class);
    target.levelNum = finder.findRequiredViewAsType(source, R.id.level_num, "field 'levelNum'", KratosTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.levelIcon = null;
    target.levelName = null;
    target.levelDescription = null;
    target.myLevelProgress = null;
    target.levelNum = null;

    this.target = null;
  }
}
