/*
 * Fills the nine view fields of the dice history dialog from source by resource ID when
 * constructed, and sets them back to null on unbind. A missing ID or a view of the wrong class
 * makes the constructor throw, so the dialog's layout must contain all nine; unbind throws if
 * called a second time, since target is already null.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class DiceHistoryCenterDialog_ViewBinding<T extends DiceHistoryCenterDialog> implements Unbinder {
  protected T target;

  public DiceHistoryCenterDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The view with ID dice_history_title goes into tvAllProfit, which the dialog fills with the
    // total profit.
    target.tvAllProfit = finder.findRequiredViewAsType(source, R.id.dice_history_title, "field 'tvAllProfit'", TextView.class);
    target.tvLeftCoins = finder.findRequiredViewAsType(source, R.id.dice_history_left_coins, "field 'tvLeftCoins'", TextView.class);
    target.rvDiceHistory = finder.findRequiredViewAsType(source, R.id.dice_history_recycler, "field 'rvDiceHistory'", RecyclerView.class);
    target.tvConfirm = finder.findRequiredViewAsType(source, R.id.dice_history_confirm, "field 'tvConfirm'", TextView.class);
    target.ownerCoin = finder.findRequiredViewAsType(source, R.id.owner_coin, "field 'ownerCoin'", TextView.class);
    target.ownerDes = finder.findRequiredViewAsType(source, R.id.owner_des, "field 'ownerDes'", TextView.class);
    target.myCoin = finder.findRequiredViewAsType(source, R.id.my_coin, "field 'myCoin'", TextView.class);
    target.ownerContent = finder.findRequiredViewAsType(source, R.id.owner_coin_content, "field 'ownerContent'", LinearLayout.class);
    target.diceHistoryDes = finder.findRequiredViewAsType(source, R.id.dice_history_des, "field 'diceHistoryDes'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAllProfit = null;
    target.tvLeftCoins = null;
    target.rvDiceHistory = null;
    target.tvConfirm = null;
    target.ownerCoin = null;
    target.ownerDes = null;
    target.myCoin = null;
    target.ownerContent = null;
    target.diceHistoryDes = null;

    // Clearing target here is what lets the null check at the top catch a repeated unbind.
    this.target = null;
  }
}
