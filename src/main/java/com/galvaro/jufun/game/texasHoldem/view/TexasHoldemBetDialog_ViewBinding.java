/*
 * Looks up each required view of the dialog by id, assigns it to the matching field, and clears
 * those same fields on unbind. findRequiredViewAsType checks both that each view is present and
 * its type, and uses the quoted field description in its error message. The binding keeps its
 * target until unbind, which can succeed only once.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PopRelativeLayout;
import com.galvaro.jufun.view.customview.StrokedTextView;

public class TexasHoldemBetDialog_ViewBinding<T extends TexasHoldemBetDialog> implements Unbinder {
  protected T target;

  public TexasHoldemBetDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.currentCoinBalance = finder.findRequiredViewAsType(source, R.id.current_coin_balance, "field 'currentCoinBalance'", StrokedTextView.class);
    target.coinBalance = finder.findRequiredViewAsType(source, R.id.coin_balance, "field 'coinBalance'", NormalTypeFaceTextView.class);
    target.selectTypeDes = finder.findRequiredViewAsType(source, R.id.select_type_des, "field 'selectTypeDes'", StrokedTextView.class);
    target.betNormal = finder.findRequiredViewAsType(source, R.id.bet_normal, "field 'betNormal'", PopRelativeLayout.class);
    target.betMax = finder.findRequiredViewAsType(source, R.id.bet_max, "field 'betMax'", PopRelativeLayout.class);
    target.reset = finder.findRequiredViewAsType(source, R.id.reset, "field 'reset'", NormalTypeFaceTextView.class);
    target.gameHeaderDes = finder.findRequiredViewAsType(source, R.id.game_header_des, "field 'gameHeaderDes'", NormalTypeFaceTextView.class);
    target.betButton = finder.findRequiredViewAsType(source, R.id.bet_button, "field 'betButton'", NormalTypeFaceTextView.class);
    target.discoverContainerRl = finder.findRequiredViewAsType(source, R.id.discover_container_rl, "field 'discoverContainerRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.currentCoinBalance = null;
    target.coinBalance = null;
    target.selectTypeDes = null;
    target.betNormal = null;
    target.betMax = null;
    target.reset = null;
    target.gameHeaderDes = null;
    target.betButton = null;
    target.discoverContainerRl = null;

    // Clearing target marks this binding as used, so a repeated unbind is detected.
    this.target = null;
  }
}
