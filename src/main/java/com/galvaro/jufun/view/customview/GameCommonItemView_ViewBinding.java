/*
 * Assigns the row's icon, description and name views by id lookup in the source, and clears them
 * on unbind.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class GameCommonItemView_ViewBinding<T extends GameCommonItemView> implements Unbinder {
  protected T target;

  public GameCommonItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the id is missing or the view found has a different type.
    target.imgGameIcon = finder.findRequiredViewAsType(source, R.id.game_icon, "field 'imgGameIcon'", SimpleDraweeView.class);
    target.tvGameDes = finder.findRequiredViewAsType(source, R.id.game_des, "field 'tvGameDes'", NormalTypeFaceTextView.class);
    target.tvGameName = finder.findRequiredViewAsType(source, R.id.game_name, "field 'tvGameName'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgGameIcon = null;
    target.tvGameDes = null;
    target.tvGameName = null;

    this.target = null;
  }
}
