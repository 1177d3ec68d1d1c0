/*
 * Binds the views of a bet dialog to fields of the target dialog and later clears them again. The
 * constructor looks up each view by its layout id in the given source and stores it on the target,
 * so the target's fields hold views only once this object is built. unbind nulls the same twelve
 * fields and drops the target reference, so it can succeed only once per binding.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.StrokedTextView;

public class BlackJackBetDialog_ViewBinding<T extends BlackJackBetDialog> implements Unbinder {
  /**
   * Held from construction until unbind; a null value is what marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Each lookup throws an exception naming the quoted field if the id is absent from the source or
   * the view is not of the requested class. A layout missing any of these ids therefore stops
   * construction partway, with the fields looked up before it already assigned.
   */
  public BlackJackBetDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.currentCoinBalance = finder.findRequiredViewAsType(source, R.id.current_coin_balance, "field 'currentCoinBalance'", StrokedTextView.class);
    target.coinBalance = finder.findRequiredViewAsType(source, R.id.coin_balance, "field 'coinBalance'", NormalTypeFaceTextView.class);
    target.normalBetCoin = finder.findRequiredViewAsType(source, R.id.normal_bet_coin, "field 'normalBetCoin'", NormalTypeFaceTextView.class);
    target.resetNormal = finder.findRequiredViewAsType(source, R.id.reset_normal, "field 'resetNormal'", LinearLayout.class);
    target.betNormal = finder.findRequiredViewAsType(source, R.id.bet_normal, "field 'betNormal'", RelativeLayout.class);
    target.luckyBetCoin = finder.findRequiredViewAsType(source, R.id.lucky_bet_coin, "field 'luckyBetCoin'", NormalTypeFaceTextView.class);
    target.resetLucky = finder.findRequiredViewAsType(source, R.id.reset_lucky, "field 'resetLucky'", LinearLayout.class);
    target.betLucky = finder.findRequiredViewAsType(source, R.id.bet_lucky, "field 'betLucky'", RelativeLayout.class);
    target.gameHeaderDes = finder.findRequiredViewAsType(source, R.id.game_header_des, "field 'gameHeaderDes'", NormalTypeFaceTextView.class);
    target.betButton = finder.findRequiredViewAsType(source, R.id.bet_button, "field 'betButton'", NormalTypeFaceTextView.class);
    target.discoverContainerRl = finder.findRequiredViewAsType(source, R.id.discover_container_rl, "field 'discoverContainerRl'", RelativeLayout.class);
    target.gameSettingCancel = finder.findRequiredViewAsType(source, R.id.game_setting_cancel, "field 'gameSettingCancel'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call lands here, because the first call set the target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.currentCoinBalance = null;
    target.coinBalance = null;
    target.normalBetCoin = null;
    target.resetNormal = null;
    target.betNormal = null;
    target.luckyBetCoin = null;
    target.resetLucky = null;
    target.betLucky = null;
    target.gameHeaderDes = null;
    target.betButton = null;
    target.discoverContainerRl = null;
    target.gameSettingCancel = null;

    this.target = null;
  }
}
