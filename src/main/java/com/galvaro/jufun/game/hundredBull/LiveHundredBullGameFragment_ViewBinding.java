/*
 * Binds 25 views from a layout to fields of a LiveHundredBullGameFragment and later releases them.
 * The constructor looks up each view by resource id in source through the Finder, casts it to the
 * field's type and assigns it straight onto target. unbind sets the same 25 fields back to null
 * and drops the target reference. The calls must come in order: the constructor once, then unbind
 * at most once, since a second unbind throws.
 */
package com.galvaro.jufun.game.hundredBull;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.animation.game.CastCardView;
import com.galvaro.jufun.view.animation.game.PapercardView;
import com.galvaro.jufun.view.customview.StrokeTextView;

public class LiveHundredBullGameFragment_ViewBinding<T extends LiveHundredBullGameFragment> implements Unbinder {
  /**
   * Stays set from construction until unbind; a null value marks the bindings as already cleared
   * and is what unbind tests.
   */
  protected T target;

  /**
   * The fields are assigned directly, so each one must be visible to this class rather than
   * private, and must have a type the looked-up view can be assigned to.
   */
  public LiveHundredBullGameFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not of the given class,
    // and the quoted text names the field in that error. A failure midway leaves the fields
    // assigned before it set and the later ones untouched.
    target.layoutCountdown = finder.findRequiredViewAsType(source, R.id.layout_bull_countdown, "field 'layoutCountdown'", RelativeLayout.class);
    target.countdownSeconds = finder.findRequiredViewAsType(source, R.id.countdown_seconds, "field 'countdownSeconds'", TextView.class);
    target.tipForBetArea = finder.findRequiredViewAsType(source, R.id.tip_choose_bet_area, "field 'tipForBetArea'", ImageView.class);
    target.tipForWaitNext = finder.findRequiredViewAsType(source, R.id.tip_wait_for_next, "field 'tipForWaitNext'", ImageView.class);
    target.bankerUserInfo = finder.findRequiredViewAsType(source, R.id.banker_user_info, "field 'bankerUserInfo'", LinearLayout.class);
    target.bankerAvatar = finder.findRequiredViewAsType(source, R.id.banker_user_avatar, "field 'bankerAvatar'", SimpleDraweeView.class);
    target.bankerName = finder.findRequiredViewAsType(source, R.id.banker_user_name, "field 'bankerName'", TextView.class);
    target.bankerCoins = finder.findRequiredViewAsType(source, R.id.banker_user_coins, "field 'bankerCoins'", TextView.class);
    target.layoutBullResult = finder.findRequiredViewAsType(source, R.id.layout_bull_result, "field 'layoutBullResult'", RelativeLayout.class);
    target.tvSelfChangeNum = finder.findRequiredViewAsType(source, R.id.tv_self_change_num, "field 'tvSelfChangeNum'", TextView.class);
    target.iconUserCoin = finder.findRequiredViewAsType(source, R.id.icon_user_coins, "field 'iconUserCoin'", ImageView.class);
    target.tvBankerChangeNum = finder.findRequiredViewAsType(source, R.id.tv_banker_change_num, "field 'tvBankerChangeNum'", TextView.class);
    target.stvBankerGoldComeUp = finder.findRequiredViewAsType(source, R.id.stv_banker_gold_come_up, "field 'stvBankerGoldComeUp'", StrokeTextView.class);
    target.llBakerPointLayout = finder.findRequiredViewAsType(source, R.id.ll_baker_point_layout, "field 'llBakerPointLayout'", LinearLayout.class);
    target.ivBakerPoint = finder.findRequiredViewAsType(source, R.id.iv_baker_point, "field 'ivBakerPoint'", ImageView.class);
    target.ivApplyForOwner = finder.findRequiredViewAsType(source, R.id.apply_for_owner, "field 'ivApplyForOwner'", ImageView.class);
    target.rlBetAreaLayout = finder.findRequiredViewAsType(source, R.id.rl_bet_area_layout, "field 'rlBetAreaLayout'", RelativeLayout.class);
    target.rvSeatSelectRecyclerview = finder.findRequiredViewAsType(source, R.id.seat_select_recyclerview, "field 'rvSeatSelectRecyclerview'", RecyclerView.class);
    target.tvCoinRecharge = finder.findRequiredViewAsType(source, R.id.tv_go_recharge, "field 'tvCoinRecharge'", TextView.class);
    target.tvUserCoins = finder.findRequiredViewAsType(source, R.id.tv_user_coins, "field 'tvUserCoins'", TextView.class);
    target.chipListRecyclerview = finder.findRequiredViewAsType(source, R.id.jetton_select_recyclerview, "field 'chipListRecyclerview'", RecyclerView.class);
    // PapercardView and CastCardView are custom classes, so the layout must declare these ids with
    // exactly these view types or the cast check fails.
    target.bankerPokerLayout = finder.findRequiredViewAsType(source, R.id.card_position_banker, "field 'bankerPokerLayout'", PapercardView.class);
    target.mSurplusCardView = finder.findRequiredViewAsType(source, R.id.surplus_poker_view, "field 'mSurplusCardView'", CastCardView.class);
    target.layoutTipForNext = finder.findRequiredViewAsType(source, R.id.layout_tip_next, "field 'layoutTipForNext'", LinearLayout.class);
    target.tipToNextSeconds = finder.findRequiredViewAsType(source, R.id.second_for_next, "field 'tipToNextSeconds'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the null check and all the clearing below work on the same
    // reference.
    T target = this.target;
    // A second unbind, or one after the target is cleared, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the fragment from holding references to these views after
    // unbind, in the same order they were assigned above.
    target.layoutCountdown = null;
    target.countdownSeconds = null;
    target.tipForBetArea = null;
    target.tipForWaitNext = null;
    target.bankerUserInfo = null;
    target.bankerAvatar = null;
    target.bankerName = null;
    target.bankerCoins = null;
    target.layoutBullResult = null;
    target.tvSelfChangeNum = null;
    target.iconUserCoin = null;
    target.tvBankerChangeNum = null;
    target.stvBankerGoldComeUp = null;
    target.llBakerPointLayout = null;
    target.ivBakerPoint = null;
    target.ivApplyForOwner = null;
    target.rlBetAreaLayout = null;
    target.rvSeatSelectRecyclerview = null;
    target.tvCoinRecharge = null;
    target.tvUserCoins = null;
    target.chipListRecyclerview = null;
    target.bankerPokerLayout = null;
    target.mSurplusCardView = null;
    target.layoutTipForNext = null;
    target.tipToNextSeconds = null;

    // Clearing the target last is what makes the check above reject any later unbind call.
    this.target = null;
  }
}
