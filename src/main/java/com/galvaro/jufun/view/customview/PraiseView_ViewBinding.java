/*
 * Looks up the icon and nickname views of a PraiseView by resource id and stores them in its
 * fields, and unbind clears them.
 */
package com.galvaro.jufun.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class PraiseView_ViewBinding<T extends PraiseView> implements Unbinder {
  protected T target;

  public PraiseView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleDraweeView = finder.findRequiredViewAsType(source, R.id.icon_view, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.myNickView = finder.findRequiredViewAsType(source, R.id.my_nick_view, "field 'myNickView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.myNickView = null;

    this.target = null;
  }
}
