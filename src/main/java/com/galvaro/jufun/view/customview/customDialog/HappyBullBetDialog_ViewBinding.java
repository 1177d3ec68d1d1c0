/*
 * Fills each bound view field of a HappyBullBetDialog by looking up its id in the source and
 * casting the view to the field's declared type, then sets them back to null on unbind. A missing
 * id or wrong view type makes the lookup fail, using the quoted field description in its message.
 * The target is kept until unbind, so a second unbind can be detected.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.StrokedTextView;

public class HappyBullBetDialog_ViewBinding<T extends HappyBullBetDialog> implements Unbinder {
  protected T target;

  public HappyBullBetDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here instead of leaving
    // the field null.
    target.currentCoinBalance = finder.findRequiredViewAsType(source, R.id.current_coin_balance, "field 'currentCoinBalance'", StrokedTextView.class);
    target.coinBalance = finder.findRequiredViewAsType(source, R.id.coin_balance, "field 'coinBalance'", NormalTypeFaceTextView.class);
    target.betNormal = finder.findRequiredViewAsType(source, R.id.bet_normal, "field 'betNormal'", RelativeLayout.class);
    target.normalCoin = finder.findRequiredViewAsType(source, R.id.normal_coin, "field 'normalCoin'", NormalTypeFaceTextView.class);
    target.gameHeaderDes = finder.findRequiredViewAsType(source, R.id.game_header_des, "field 'gameHeaderDes'", NormalTypeFaceTextView.class);
    target.betButton = finder.findRequiredViewAsType(source, R.id.bet_button, "field 'betButton'", NormalTypeFaceTextView.class);
    target.gameSettingCancel = finder.findRequiredViewAsType(source, R.id.game_setting_cancel, "field 'gameSettingCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.currentCoinBalance = null;
    target.coinBalance = null;
    target.betNormal = null;
    target.normalCoin = null;
    target.gameHeaderDes = null;
    target.betButton = null;
    target.gameSettingCancel = null;

    this.target = null;
  }
}
