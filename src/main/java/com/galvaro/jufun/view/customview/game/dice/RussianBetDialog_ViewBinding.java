/*
 * Connects RussianBetDialog's fields to views in its layout by id and clears them on unbind. The
 * constructor assigns 23 fields and unbind nulls the same 23. Along with the option areas it binds
 * a scroll view and a RecyclerView. Its count labels are typed as BetNumView, where the dice
 * binding uses TextView.
 */
package com.galvaro.jufun.view.customview.game.dice;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.BetNumView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class RussianBetDialog_ViewBinding<T extends RussianBetDialog> implements Unbinder {
  protected T target;

  public RussianBetDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The seven option areas are untyped Views. Compared with the dice binding, this set adds
    // zeroOddNumber and zeroNumber.
    target.doubleNumber = finder.findRequiredView(source, R.id.double_number, "field 'doubleNumber'");
    target.oddNumber = finder.findRequiredView(source, R.id.odd_number, "field 'oddNumber'");
    target.zeroOddNumber = finder.findRequiredView(source, R.id.zero_odd_number, "field 'zeroOddNumber'");
    target.zeroNumber = finder.findRequiredView(source, R.id.zero_number, "field 'zeroNumber'");
    target.small = finder.findRequiredView(source, R.id.small, "field 'small'");
    target.leopard = finder.findRequiredView(source, R.id.leopard, "field 'leopard'");
    target.big = finder.findRequiredView(source, R.id.big, "field 'big'");
    // Balance, bet and reset controls use the same ids and types as in the dice binding.
    target.coinBalance = finder.findRequiredViewAsType(source, R.id.coin_balance, "field 'coinBalance'", TextView.class);
    target.betButton = finder.findRequiredViewAsType(source, R.id.bet_button, "field 'betButton'", TextView.class);
    target.resetDice = finder.findRequiredViewAsType(source, R.id.reset_dice, "field 'resetDice'", TextView.class);
    // Each option's count label must be a BetNumView; a layout using a plain TextView under these
    // ids makes binding throw.
    target.doubleNumberSelectCount = finder.findRequiredViewAsType(source, R.id.double_number_select_count, "field 'doubleNumberSelectCount'", BetNumView.class);
    target.zeroNumberSelectCount = finder.findRequiredViewAsType(source, R.id.zero_number_select_count, "field 'zeroNumberSelectCount'", BetNumView.class);
    target.zeroOddNumberSelectCount = finder.findRequiredViewAsType(source, R.id.zero_odd_number_select_count, "field 'zeroOddNumberSelectCount'", BetNumView.class);
    target.oddNumberSelectCount = finder.findRequiredViewAsType(source, R.id.odd_number_select_count, "field 'oddNumberSelectCount'", BetNumView.class);
    target.smallSelectCount = finder.findRequiredViewAsType(source, R.id.small_select_count, "field 'smallSelectCount'", BetNumView.class);
    target.leopardSelectCount = finder.findRequiredViewAsType(source, R.id.leopard_select_count, "field 'leopardSelectCount'", BetNumView.class);
    target.bigSelectCount = finder.findRequiredViewAsType(source, R.id.big_select_count, "field 'bigSelectCount'", BetNumView.class);
    target.currentCoinBalance = finder.findRequiredViewAsType(source, R.id.current_coin_balance, "field 'currentCoinBalance'", TextView.class);
    // The header text and cancel control must be NormalTypeFaceTextView, as in the dice dialog.
    target.gameHeaderDes = finder.findRequiredViewAsType(source, R.id.game_header_des, "field 'gameHeaderDes'", NormalTypeFaceTextView.class);
    target.gameSettingCancel = finder.findRequiredViewAsType(source, R.id.game_setting_cancel, "field 'gameSettingCancel'", NormalTypeFaceTextView.class);
    target.discoverContainerRl = finder.findRequiredViewAsType(source, R.id.discover_container_rl, "field 'discoverContainerRl'", RelativeLayout.class);
    // russianScroll must be a NestedScrollView from the support library.
    target.russianScroll = finder.findRequiredViewAsType(source, R.id.russian_scroll, "field 'russianScroll'", NestedScrollView.class);
    // The field betRecycler is looked up under the id het_recycler, so the layout must use that id
    // for binding to succeed.
    target.betRecycler = finder.findRequiredViewAsType(source, R.id.het_recycler, "field 'betRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in the order they were assigned, including the two zero options.
    target.doubleNumber = null;
    target.oddNumber = null;
    target.zeroOddNumber = null;
    target.zeroNumber = null;
    target.small = null;
    target.leopard = null;
    target.big = null;
    target.coinBalance = null;
    target.betButton = null;
    target.resetDice = null;
    // The seven BetNumView count labels are cleared together.
    target.doubleNumberSelectCount = null;
    target.zeroNumberSelectCount = null;
    target.zeroOddNumberSelectCount = null;
    target.oddNumberSelectCount = null;
    target.smallSelectCount = null;
    target.leopardSelectCount = null;
    target.bigSelectCount = null;
    target.currentCoinBalance = null;
    target.gameHeaderDes = null;
    target.gameSettingCancel = null;
    // The container, scroll view and RecyclerView are the last fields bound, so they are the last
    // cleared.
    target.discoverContainerRl = null;
    target.russianScroll = null;
    target.betRecycler = null;

    // This binding cannot be reused after this line.
    this.target = null;
  }
}
