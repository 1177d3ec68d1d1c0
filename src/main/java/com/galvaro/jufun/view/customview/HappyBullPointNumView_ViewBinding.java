/*
 * Finds the two required ImageViews by id and assigns them to the view's fields. unbind sets them
 * to null and throws if called a second time, because target is set to null at the end.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class HappyBullPointNumView_ViewBinding<T extends HappyBullPointNumView> implements Unbinder {
  protected T target;

  public HappyBullPointNumView_ViewBinding(T target, Finder finder, Object source) {
    this.target=target;

    target.firstNum = finder.findRequiredViewAsType(source,R.id.first_num, "field \'firstNum\'", ImageView.class);
    target.secondNum = finder.findRequiredViewAsType(source,R.id.second_num, "field \'secondNum\'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstNum = null;
    target.secondNum = null;

    this.target=null;
  }
}
