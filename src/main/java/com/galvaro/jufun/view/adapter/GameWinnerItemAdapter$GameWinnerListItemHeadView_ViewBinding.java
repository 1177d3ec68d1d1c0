/*
 * Binds the @BindView fields of GameWinnerListItemHeadView to views inside its inflated layout and
 * clears them again on unbind. The constructor looks up each field by its resource id. unbind
 * nulls the same fields and drops the target, so a second call fails.
 */
package com.galvaro.jufun.view.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class GameWinnerItemAdapter$GameWinnerListItemHeadView_ViewBinding<T extends GameWinnerItemAdapter.GameWinnerListItemHeadView> implements Unbinder {
  protected T target;

  public GameWinnerItemAdapter$GameWinnerListItemHeadView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view has another type. The head layout must therefore contain all eight ids.
    target.imgAvatar = finder.findRequiredViewAsType(source, R.id.item_avatar, "field 'imgAvatar'", SimpleDraweeView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.item_title, "field 'name'", TextView.class);
    target.head_join = finder.findRequiredViewAsType(source, R.id.head_item_join, "field 'head_join'", TextView.class);
    target.num = finder.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.right = finder.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.win = finder.findRequiredViewAsType(source, R.id.item_win, "field 'win'", TextView.class);
    target.itemUnit = finder.findRequiredViewAsType(source, R.id.item_unit, "field 'itemUnit'", TextView.class);
    target.winnerName = finder.findRequiredViewAsType(source, R.id.tv_winner_name, "field 'winnerName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.name = null;
    target.head_join = null;
    target.num = null;
    target.right = null;
    target.win = null;
    target.itemUnit = null;
    target.winnerName = null;

    this.target = null;
  }
}
