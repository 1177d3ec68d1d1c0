/*
 * Assigns a GameCardItemView's four view fields by looking each id up in the given source, and
 * clears them again on unbind. The constructor does all the lookups, each required and typed to
 * its field.
 */
package com.galvaro.jufun.view.customview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class GameCardItemView_ViewBinding<T extends GameCardItemView> implements Unbinder {
  protected T target;

  public GameCardItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgGameIcon = finder.findRequiredViewAsType(source, R.id.game_icon, "field 'imgGameIcon'", SimpleDraweeView.class);
    target.tvGameName = finder.findRequiredViewAsType(source, R.id.game_name, "field 'tvGameName'", NormalTypeFaceTextView.class);
    target.cardView = finder.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", LinearLayout.class);
    target.textviewUseState = finder.findRequiredViewAsType(source, R.id.textview_use_state, "field 'textviewUseState'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgGameIcon = null;
    target.tvGameName = null;
    target.cardView = null;
    target.textviewUseState = null;

    this.target = null;
  }
}
