/*
 * Binds the views of a LiveMegabucksGameFragment into its fields, looking each one up in the given
 * source through a ButterKnife Finder as soon as the binder is built. The constructor fills every
 * field, so the fragment can use these views only after this binder exists. unbind() sets the same
 * fields back to null and then drops its own reference to the fragment, which makes a second
 * unbind() call throw.
 */
package com.galvaro.jufun.game.luckFruit;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class LiveMegabucksGameFragment_ViewBinding<T extends LiveMegabucksGameFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; once unbind() sets it to null, that null value
   * marks the bindings as already cleared.
   */
  protected T target;

  public LiveMegabucksGameFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails with an exception when the id is missing from the source or the view
    // has another type, and the quoted field description names the field in that error message.
    target.startGame = finder.findRequiredViewAsType(source, R.id.start_game, "field 'startGame'", ImageView.class);
    target.ivTurntableAllAroundLamp = finder.findRequiredViewAsType(source, R.id.iv_turntable_all_around_lamp, "field 'ivTurntableAllAroundLamp'", ImageView.class);
    target.ivChangeBetMultiple = finder.findRequiredViewAsType(source, R.id.iv_change_bet_multiple, "field 'ivChangeBetMultiple'", ImageView.class);
    // This id is checked and cast as a TextView, so the fragment's ivBetMultiple field must be
    // declared with a type that accepts a TextView.
    target.ivBetMultiple = finder.findRequiredViewAsType(source, R.id.iv_bet_multiple, "field 'ivBetMultiple'", TextView.class);
    target.gameLayout = finder.findRequiredViewAsType(source, R.id.rl_luck_fruit_game_layout, "field 'gameLayout'", RelativeLayout.class);
    target.tLayoutOne = finder.findRequiredViewAsType(source, R.id.turntable_layout_one, "field 'tLayoutOne'", LinearLayout.class);
    target.tLayoutTwo = finder.findRequiredViewAsType(source, R.id.turntable_layout_two, "field 'tLayoutTwo'", LinearLayout.class);
    target.tLayoutThree = finder.findRequiredViewAsType(source, R.id.turntable_layout_three, "field 'tLayoutThree'", LinearLayout.class);
    target.tShadeLayoutOne = finder.findRequiredViewAsType(source, R.id.turntable_shade_layout_one, "field 'tShadeLayoutOne'", LinearLayout.class);
    target.tShadeLayoutTwo = finder.findRequiredViewAsType(source, R.id.turntable_shade_layout_two, "field 'tShadeLayoutTwo'", LinearLayout.class);
    target.tShadeLayoutThree = finder.findRequiredViewAsType(source, R.id.turntable_shade_layout_three, "field 'tShadeLayoutThree'", LinearLayout.class);
    target.llCoinsLayout = finder.findRequiredViewAsType(source, R.id.ll_coins_layout, "field 'llCoinsLayout'", LinearLayout.class);
    target.tvWinCoinsCount = finder.findRequiredViewAsType(source, R.id.tv_win_coins_count, "field 'tvWinCoinsCount'", TextView.class);
    target.tvUserCoins = finder.findRequiredViewAsType(source, R.id.tv_user_coins, "field 'tvUserCoins'", TextView.class);
    target.tvGoRecharge = finder.findRequiredViewAsType(source, R.id.tv_go_recharge, "field 'tvGoRecharge'", TextView.class);
    target.mTxtWinTips = finder.findRequiredViewAsType(source, R.id.win_tips, "field 'mTxtWinTips'", TextView.class);
    target.mWinLayout = finder.findRequiredViewAsType(source, R.id.win_layout, "field 'mWinLayout'", RelativeLayout.class);
    target.menuBetCountLayout = finder.findRequiredViewAsType(source, R.id.menu_bet_count_layout, "field 'menuBetCountLayout'", LinearLayout.class);
    target.menuBetItemLayout = finder.findRequiredViewAsType(source, R.id.menu_bet_item_layout, "field 'menuBetItemLayout'", LinearLayout.class);
    target.flBigWinBg = finder.findRequiredViewAsType(source, R.id.fl_big_win_bg, "field 'flBigWinBg'", FrameLayout.class);
    target.ivBigWinLight = finder.findRequiredViewAsType(source, R.id.iv_big_win_light, "field 'ivBigWinLight'", ImageView.class);
    // The plain findRequiredView call does not cast, so emiter is bound as a View of whatever type
    // the layout supplies.
    target.emiter = finder.findRequiredView(source, R.id.emiter, "field 'emiter'");
  }

  @Override
  public void unbind() {
    // Works on a local copy of the field so that the null check and all the resets use one
    // reference.
    T target = this.target;
    // A second unbind(), or a call after the target was cleared, stops here and does not touch the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to these views; the fragment must not use
    // them after unbind().
    target.startGame = null;
    target.ivTurntableAllAroundLamp = null;
    target.ivChangeBetMultiple = null;
    target.ivBetMultiple = null;
    target.gameLayout = null;
    target.tLayoutOne = null;
    target.tLayoutTwo = null;
    target.tLayoutThree = null;
    target.tShadeLayoutOne = null;
    target.tShadeLayoutTwo = null;
    target.tShadeLayoutThree = null;
    target.llCoinsLayout = null;
    target.tvWinCoinsCount = null;
    target.tvUserCoins = null;
    target.tvGoRecharge = null;
    target.mTxtWinTips = null;
    target.mWinLayout = null;
    target.menuBetCountLayout = null;
    target.menuBetItemLayout = null;
    target.flBigWinBg = null;
    target.ivBigWinLight = null;
    target.emiter = null;

    // Clearing the target last makes the null check above fail on any later call.
    this.target = null;
  }
}
