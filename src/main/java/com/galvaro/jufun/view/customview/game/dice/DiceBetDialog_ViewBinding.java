/*
 * Connects DiceBetDialog's fields to views in its layout by resource id and clears them on unbind.
 * The fields fall into tappable bet areas, their count labels, and the dialog's balance, button
 * and header widgets. The constructor assigns 58 fields and unbind nulls the same 58 in the same
 * order. Adding a view means adding a line in both places.
 */
package com.galvaro.jufun.view.customview.game.dice;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class DiceBetDialog_ViewBinding<T extends DiceBetDialog> implements Unbinder {
  protected T target;

  public DiceBetDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The five option areas (double, odd, small, leopard, big) are fetched as plain Views with no
    // type check, so the layout can use any view type for them.
    target.doubleNumber = finder.findRequiredView(source, R.id.double_number, "field 'doubleNumber'");
    target.oddNumber = finder.findRequiredView(source, R.id.odd_number, "field 'oddNumber'");
    target.small = finder.findRequiredView(source, R.id.small, "field 'small'");
    target.leopard = finder.findRequiredView(source, R.id.leopard, "field 'leopard'");
    target.big = finder.findRequiredView(source, R.id.big, "field 'big'");
    // Point areas 1 to 6 map ids bet_point_1..bet_point_6 to fields betPoint1..betPoint6, also as
    // untyped Views.
    target.betPoint1 = finder.findRequiredView(source, R.id.bet_point_1, "field 'betPoint1'");
    target.betPoint2 = finder.findRequiredView(source, R.id.bet_point_2, "field 'betPoint2'");
    target.betPoint3 = finder.findRequiredView(source, R.id.bet_point_3, "field 'betPoint3'");
    target.betPoint4 = finder.findRequiredView(source, R.id.bet_point_4, "field 'betPoint4'");
    target.betPoint5 = finder.findRequiredView(source, R.id.bet_point_5, "field 'betPoint5'");
    target.betPoint6 = finder.findRequiredView(source, R.id.bet_point_6, "field 'betPoint6'");
    // The sum areas cover ids sum_4 through sum_17, fourteen views. No sum_3 or sum_18 is looked
    // up, so a layout with those ids leaves them unbound here.
    target.sum4 = finder.findRequiredView(source, R.id.sum_4, "field 'sum4'");
    target.sum5 = finder.findRequiredView(source, R.id.sum_5, "field 'sum5'");
    target.sum6 = finder.findRequiredView(source, R.id.sum_6, "field 'sum6'");
    target.sum7 = finder.findRequiredView(source, R.id.sum_7, "field 'sum7'");
    target.sum8 = finder.findRequiredView(source, R.id.sum_8, "field 'sum8'");
    target.sum9 = finder.findRequiredView(source, R.id.sum_9, "field 'sum9'");
    target.sum10 = finder.findRequiredView(source, R.id.sum_10, "field 'sum10'");
    target.sum11 = finder.findRequiredView(source, R.id.sum_11, "field 'sum11'");
    target.sum12 = finder.findRequiredView(source, R.id.sum_12, "field 'sum12'");
    target.sum13 = finder.findRequiredView(source, R.id.sum_13, "field 'sum13'");
    target.sum14 = finder.findRequiredView(source, R.id.sum_14, "field 'sum14'");
    target.sum15 = finder.findRequiredView(source, R.id.sum_15, "field 'sum15'");
    target.sum16 = finder.findRequiredView(source, R.id.sum_16, "field 'sum16'");
    target.sum17 = finder.findRequiredView(source, R.id.sum_17, "field 'sum17'");
    // From here on each lookup is typed, so a view whose class differs from the one given makes
    // binding throw instead of failing later at a cast.
    target.discoverContainerRl = finder.findRequiredViewAsType(source, R.id.discover_container_rl, "field 'discoverContainerRl'", RelativeLayout.class);
    // coinBalance, betButton and resetDice must be TextViews in the layout.
    target.coinBalance = finder.findRequiredViewAsType(source, R.id.coin_balance, "field 'coinBalance'", TextView.class);
    target.betButton = finder.findRequiredViewAsType(source, R.id.bet_button, "field 'betButton'", TextView.class);
    target.resetDice = finder.findRequiredViewAsType(source, R.id.reset_dice, "field 'resetDice'", TextView.class);
    // Each count label pairs with the area above it through the "_select_count" id suffix,
    // starting with the five option labels.
    target.doubleNumberSelectCount = finder.findRequiredViewAsType(source, R.id.double_number_select_count, "field 'doubleNumberSelectCount'", TextView.class);
    target.oddNumberSelectCount = finder.findRequiredViewAsType(source, R.id.odd_number_select_count, "field 'oddNumberSelectCount'", TextView.class);
    target.smallSelectCount = finder.findRequiredViewAsType(source, R.id.small_select_count, "field 'smallSelectCount'", TextView.class);
    target.leopardSelectCount = finder.findRequiredViewAsType(source, R.id.leopard_select_count, "field 'leopardSelectCount'", TextView.class);
    target.bigSelectCount = finder.findRequiredViewAsType(source, R.id.big_select_count, "field 'bigSelectCount'", TextView.class);
    // Point count labels 1 to 6 follow the same id pattern as the point areas, each typed as
    // TextView.
    target.betPoint1SelectCount = finder.findRequiredViewAsType(source, R.id.bet_point_1_select_count, "field 'betPoint1SelectCount'", TextView.class);
    target.betPoint2SelectCount = finder.findRequiredViewAsType(source, R.id.bet_point_2_select_count, "field 'betPoint2SelectCount'", TextView.class);
    target.betPoint3SelectCount = finder.findRequiredViewAsType(source, R.id.bet_point_3_select_count, "field 'betPoint3SelectCount'", TextView.class);
    target.betPoint4SelectCount = finder.findRequiredViewAsType(source, R.id.bet_point_4_select_count, "field 'betPoint4SelectCount'", TextView.class);
    target.betPoint5SelectCount = finder.findRequiredViewAsType(source, R.id.bet_point_5_select_count, "field 'betPoint5SelectCount'", TextView.class);
    target.betPoint6SelectCount = finder.findRequiredViewAsType(source, R.id.bet_point_6_select_count, "field 'betPoint6SelectCount'", TextView.class);
    // Sum count labels run from sum_4 to sum_17, the same fourteen totals as the sum areas.
    target.sum4SelectCount = finder.findRequiredViewAsType(source, R.id.sum_4_select_count, "field 'sum4SelectCount'", TextView.class);
    target.sum5SelectCount = finder.findRequiredViewAsType(source, R.id.sum_5_select_count, "field 'sum5SelectCount'", TextView.class);
    target.sum6SelectCount = finder.findRequiredViewAsType(source, R.id.sum_6_select_count, "field 'sum6SelectCount'", TextView.class);
    target.sum7SelectCount = finder.findRequiredViewAsType(source, R.id.sum_7_select_count, "field 'sum7SelectCount'", TextView.class);
    target.sum8SelectCount = finder.findRequiredViewAsType(source, R.id.sum_8_select_count, "field 'sum8SelectCount'", TextView.class);
    target.sum9SelectCount = finder.findRequiredViewAsType(source, R.id.sum_9_select_count, "field 'sum9SelectCount'", TextView.class);
    target.sum10SelectCount = finder.findRequiredViewAsType(source, R.id.sum_10_select_count, "field 'sum10SelectCount'", TextView.class);
    target.sum11SelectCount = finder.findRequiredViewAsType(source, R.id.sum_11_select_count, "field 'sum11SelectCount'", TextView.class);
    target.sum12SelectCount = finder.findRequiredViewAsType(source, R.id.sum_12_select_count, "field 'sum12SelectCount'", TextView.class);
    target.sum13SelectCount = finder.findRequiredViewAsType(source, R.id.sum_13_select_count, "field 'sum13SelectCount'", TextView.class);
    target.sum14SelectCount = finder.findRequiredViewAsType(source, R.id.sum_14_select_count, "field 'sum14SelectCount'", TextView.class);
    target.sum15SelectCount = finder.findRequiredViewAsType(source, R.id.sum_15_select_count, "field 'sum15SelectCount'", TextView.class);
    target.sum16SelectCount = finder.findRequiredViewAsType(source, R.id.sum_16_select_count, "field 'sum16SelectCount'", TextView.class);
    target.sum17SelectCount = finder.findRequiredViewAsType(source, R.id.sum_17_select_count, "field 'sum17SelectCount'", TextView.class);
    // currentCoinBalance is a separate id from coin_balance, bound to its own field.
    target.currentCoinBalance = finder.findRequiredViewAsType(source, R.id.current_coin_balance, "field 'currentCoinBalance'", TextView.class);
    // The header text and cancel control must be NormalTypeFaceTextView; a plain TextView under
    // these ids would fail the type check.
    target.gameHeaderDes = finder.findRequiredViewAsType(source, R.id.game_header_des, "field 'gameHeaderDes'", NormalTypeFaceTextView.class);
    target.gameSettingCancel = finder.findRequiredViewAsType(source, R.id.game_setting_cancel, "field 'gameSettingCancel'", NormalTypeFaceTextView.class);
    // doubleNumName is bound on its own, apart from the double area and its count label.
    target.doubleNumName = finder.findRequiredViewAsType(source, R.id.double_num_name, "field 'doubleNumName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The binding is single-use; unbinding again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order they were assigned, so the two blocks can be checked
    // side by side.
    target.doubleNumber = null;
    target.oddNumber = null;
    target.small = null;
    target.leopard = null;
    target.big = null;
    target.betPoint1 = null;
    target.betPoint2 = null;
    target.betPoint3 = null;
    target.betPoint4 = null;
    target.betPoint5 = null;
    target.betPoint6 = null;
    target.sum4 = null;
    target.sum5 = null;
    target.sum6 = null;
    target.sum7 = null;
    target.sum8 = null;
    target.sum9 = null;
    target.sum10 = null;
    target.sum11 = null;
    target.sum12 = null;
    target.sum13 = null;
    target.sum14 = null;
    target.sum15 = null;
    target.sum16 = null;
    target.sum17 = null;
    // The container, balance and button fields are cleared together, matching their typed lookups
    // in the constructor.
    target.discoverContainerRl = null;
    target.coinBalance = null;
    target.betButton = null;
    target.resetDice = null;
    // The count labels are cleared next, through the sum17 label.
    target.doubleNumberSelectCount = null;
    target.oddNumberSelectCount = null;
    target.smallSelectCount = null;
    target.leopardSelectCount = null;
    target.bigSelectCount = null;
    target.betPoint1SelectCount = null;
    target.betPoint2SelectCount = null;
    target.betPoint3SelectCount = null;
    target.betPoint4SelectCount = null;
    target.betPoint5SelectCount = null;
    target.betPoint6SelectCount = null;
    target.sum4SelectCount = null;
    target.sum5SelectCount = null;
    target.sum6SelectCount = null;
    target.sum7SelectCount = null;
    target.sum8SelectCount = null;
    target.sum9SelectCount = null;
    target.sum10SelectCount = null;
    target.sum11SelectCount = null;
    target.sum12SelectCount = null;
    target.sum13SelectCount = null;
    target.sum14SelectCount = null;
    target.sum15SelectCount = null;
    target.sum16SelectCount = null;
    target.sum17SelectCount = null;
    // The last four fields match the constructor's final lookups.
    target.currentCoinBalance = null;
    target.gameHeaderDes = null;
    target.gameSettingCancel = null;
    target.doubleNumName = null;

    // Nulling target makes any later unbind throw and drops this binding's hold on the dialog.
    this.target = null;
  }
}
