/*
 * Looks up each view of the dice bet setting dialog by resource ID and stores it in the matching
 * field of the target dialog, then clears those fields again on unbind. The constructor does every
 * lookup at once, so the layout holding these IDs must already be in place in source when it runs.
 * unbind may run once per binding. The target's fields are written directly, so they must stay
 * non-private and keep the declared types.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.AddAndSubView;
import com.galvaro.jufun.view.customview.ToggleButton;

public class DiceBetSettingCenterDialog_ViewBinding<T extends DiceBetSettingCenterDialog> implements Unbinder {
  /**
   * The dialog whose fields are filled; it is null once unbind has run, which is how a second
   * unbind is detected.
   */
  protected T target;

  public DiceBetSettingCenterDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // source is the view tree searched by finder; findRequiredViewAsType throws when an ID is
    // absent or the view is not of the requested class, so a layout missing any of these IDs fails
    // here rather than leaving a null field. The quoted field name only feeds that failure
    // message.
    target.cvMinNum = finder.findRequiredViewAsType(source, R.id.dicebet_minnum, "field 'cvMinNum'", AddAndSubView.class);
    target.cvMaxnum = finder.findRequiredViewAsType(source, R.id.dicebet_maxnum, "field 'cvMaxnum'", AddAndSubView.class);
    target.cvLeft = finder.findRequiredViewAsType(source, R.id.dicebet_left, "field 'cvLeft'", AddAndSubView.class);
    target.tvConfirm = finder.findRequiredViewAsType(source, R.id.game_setting_confirm, "field 'tvConfirm'", TextView.class);
    target.gameSettingTitle = finder.findRequiredViewAsType(source, R.id.game_setting_title, "field 'gameSettingTitle'", TextView.class);
    target.iconPlayer = finder.findRequiredViewAsType(source, R.id.icon_player, "field 'iconPlayer'", TextView.class);
    target.iconEnd = finder.findRequiredViewAsType(source, R.id.icon_end, "field 'iconEnd'", TextView.class);
    target.gameSettingSelectType = finder.findRequiredViewAsType(source, R.id.game_setting_select_type, "field 'gameSettingSelectType'", LinearLayout.class);
    target.gameSettingMinnumLayout = finder.findRequiredViewAsType(source, R.id.game_setting_minnum_layout, "field 'gameSettingMinnumLayout'", LinearLayout.class);
    // The split lines are fetched with findRequiredView and no class, so their fields only need to
    // accept a plain View.
    target.gameSettingMinnumSplit = finder.findRequiredView(source, R.id.game_setting_minnum_split, "field 'gameSettingMinnumSplit'");
    target.gameSettingMaxnumLayout = finder.findRequiredViewAsType(source, R.id.game_setting_maxnum_layout, "field 'gameSettingMaxnumLayout'", LinearLayout.class);
    target.gameSettingMaxnumSplit = finder.findRequiredView(source, R.id.game_setting_maxnum_split, "field 'gameSettingMaxnumSplit'");
    target.iconAddDescription = finder.findRequiredViewAsType(source, R.id.icon_add_description, "field 'iconAddDescription'", LinearLayout.class);
    target.gameSettingLeftSplit = finder.findRequiredView(source, R.id.game_setting_left_split, "field 'gameSettingLeftSplit'");
    // iconAdd is the app's own ToggleButton, not the Android widget; the layout must use that
    // class or the type check fails.
    target.iconAdd = finder.findRequiredViewAsType(source, R.id.icon_add, "field 'iconAdd'", ToggleButton.class);
    target.plus = finder.findRequiredViewAsType(source, R.id.plus, "field 'plus'", TextView.class);
    target.equal = finder.findRequiredViewAsType(source, R.id.equal, "field 'equal'", TextView.class);
    target.iconAddTv = finder.findRequiredViewAsType(source, R.id.icon_add_tv, "field 'iconAddTv'", TextView.class);
    target.gameSettingMusicLayout = finder.findRequiredViewAsType(source, R.id.game_setting_music_layout, "field 'gameSettingMusicLayout'", LinearLayout.class);
    target.gameSettingMusicSplit = finder.findRequiredView(source, R.id.game_setting_music_split, "field 'gameSettingMusicSplit'");
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.singleRoundMaxnumSplit = finder.findRequiredView(source, R.id.single_round_maxnum_split, "field 'singleRoundMaxnumSplit'");
    // The single-round maximum control reuses AddAndSubView like the minimum, maximum and left
    // counters above.
    target.singleRoundMaxSubView = finder.findRequiredViewAsType(source, R.id.single_round_max_sub_view, "field 'singleRoundMaxSubView'", AddAndSubView.class);
    target.singleRoundMaxBet = finder.findRequiredViewAsType(source, R.id.single_round_max_bet, "field 'singleRoundMaxBet'", LinearLayout.class);
    target.minBetText = finder.findRequiredViewAsType(source, R.id.min_bet_text, "field 'minBetText'", TextView.class);
    target.maxBetText = finder.findRequiredViewAsType(source, R.id.max_bet_text, "field 'maxBetText'", TextView.class);
    target.singleRoundMaxBetText = finder.findRequiredViewAsType(source, R.id.single_round_max_bet_text, "field 'singleRoundMaxBetText'", TextView.class);
    target.coinBalanceText = finder.findRequiredViewAsType(source, R.id.coin_balance_text, "field 'coinBalanceText'", TextView.class);
    target.gameSettingCancel = finder.findRequiredViewAsType(source, R.id.game_setting_cancel, "field 'gameSettingCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    // After this method the dialog no longer holds any of its views, and code still reading these
    // fields gets null.
    T target = this.target;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cvMinNum = null;
    target.cvMaxnum = null;
    target.cvLeft = null;
    target.tvConfirm = null;
    target.gameSettingTitle = null;
    target.iconPlayer = null;
    target.iconEnd = null;
    target.gameSettingSelectType = null;
    target.gameSettingMinnumLayout = null;
    target.gameSettingMinnumSplit = null;
    target.gameSettingMaxnumLayout = null;
    target.gameSettingMaxnumSplit = null;
    target.iconAddDescription = null;
    target.gameSettingLeftSplit = null;
    target.iconAdd = null;
    target.plus = null;
    target.equal = null;
    target.iconAddTv = null;
    target.gameSettingMusicLayout = null;
    target.gameSettingMusicSplit = null;
    target.contentLayout = null;
    target.singleRoundMaxnumSplit = null;
    target.singleRoundMaxSubView = null;
    target.singleRoundMaxBet = null;
    target.minBetText = null;
    target.maxBetText = null;
    target.singleRoundMaxBetText = null;
    target.coinBalanceText = null;
    target.gameSettingCancel = null;

    // Clearing target last marks this binding as used up for the check at the top.
    this.target = null;
  }
}
