/*
 * Binds the nine @BindView fields of GameWinnerListItemView to views in its inflated row layout
 * and releases them on unbind. Each lookup is by resource id, and unbind nulls every field before
 * dropping the target.
 */
package com.galvaro.jufun.view.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class GameWinnerItemAdapter$GameWinnerListItemView_ViewBinding<T extends GameWinnerItemAdapter.GameWinnerListItemView> implements Unbinder {
  protected T target;

  public GameWinnerItemAdapter$GameWinnerListItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails with the quoted field text if its id is missing from the layout.
    target.imgAvatar = finder.findRequiredViewAsType(source, R.id.item_avatar, "field 'imgAvatar'", SimpleDraweeView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.item_title, "field 'name'", TextView.class);
    target.join = finder.findRequiredViewAsType(source, R.id.item_join, "field 'join'", TextView.class);
    target.num = finder.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.right = finder.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.itemNum = finder.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.win = finder.findRequiredViewAsType(source, R.id.item_win, "field 'win'", TextView.class);
    // spitLine uses findRequiredView with no type check because the field is a plain View; it
    // still fails if the id is absent.
    target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
    target.itemUnit = finder.findRequiredViewAsType(source, R.id.item_unit, "field 'itemUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.name = null;
    target.join = null;
    target.num = null;
    target.right = null;
    target.itemNum = null;
    target.win = null;
    target.spitLine = null;
    target.itemUnit = null;

    this.target = null;
  }
}
