/*
 * Assigns the dialog's view fields from the source when constructed, and clears them again in
 * unbind. Each of the eleven lookups goes through findRequiredViewAsType with the view's id, the
 * expected class and a field description. In ButterKnife that lookup fails with an error naming
 * the field if the view is missing or has the wrong type. unbind sets every field back to null and
 * then drops the target, so calling unbind a second time throws instead of doing nothing.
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

public class BaijialeBetDialog_ViewBinding<T extends BaijialeBetDialog> implements Unbinder {
  /**
   * Held only until unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  public BaijialeBetDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text only appears in the error message when the lookup fails.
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
    target.gameSettingCancel = finder.findRequiredViewAsType(source, R.id.game_setting_cancel, "field 'gameSettingCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, views such as coinBalance are null, which the dialog's setCoinNum checks for
    // before writing.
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
    target.gameSettingCancel = null;

    this.target = null;
  }
}
