/*
 * Looks up each bound child of HappyBullSeatItemView by resource id and assigns it to the matching
 * field, then clears those fields again in unbind. The constructor does every lookup at once, so a
 * missing id or a wrong view type fails during binding rather than later during use. unbind may
 * run only once, because it throws when the target has already been cleared.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.animation.game.PapercardView;

public class HappyBullSeatItemView_ViewBinding<T extends HappyBullSeatItemView> implements Unbinder {
  /**
   * Held until unbind so the fields can be nulled; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each findRequiredViewAsType call finds the view with the given id inside source and casts it
   * to the given class. The quoted field name goes into the error text when the view is absent.
   */
  public HappyBullSeatItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nullSeatContent = finder.findRequiredViewAsType(source, R.id.null_seat_content, "field 'nullSeatContent'", RelativeLayout.class);
    target.seatAvatarImageView = finder.findRequiredViewAsType(source, R.id.seat_avatar_image_view, "field 'seatAvatarImageView'", SeatAvatarImageView.class);
    target.seatContent = finder.findRequiredViewAsType(source, R.id.seat_content, "field 'seatContent'", RelativeLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.betAllCoin = finder.findRequiredViewAsType(source, R.id.bet_all_coin, "field 'betAllCoin'", TextView.class);
    target.betting = finder.findRequiredViewAsType(source, R.id.betting, "field 'betting'", TextView.class);
    target.blackBetAllCoin = finder.findRequiredViewAsType(source, R.id.black_bet_all_coin, "field 'blackBetAllCoin'", TextView.class);
    target.pokerNormalLayout = finder.findRequiredViewAsType(source, R.id.poker_normal_layout, "field 'pokerNormalLayout'", PapercardView.class);
    target.secondNum = finder.findRequiredViewAsType(source, R.id.second_num, "field 'secondNum'", ImageView.class);
    target.firstNum = finder.findRequiredViewAsType(source, R.id.first_num, "field 'firstNum'", ImageView.class);
    target.nullSeatContentBackground = finder.findRequiredViewAsType(source, R.id.null_seat_content_background, "field 'nullSeatContentBackground'", SimpleDraweeView.class);
    target.nullSeatContentSeatIcon = finder.findRequiredViewAsType(source, R.id.null_seat_content_seat_icon, "field 'nullSeatContentSeatIcon'", SimpleDraweeView.class);
    // seatContentBackground is declared as a plain View, so this lookup needs no type check or
    // cast.
    target.seatContentBackground = finder.findRequiredView(source, R.id.seat_content_background, "field 'seatContentBackground'");
    target.seatContentBorder = finder.findRequiredViewAsType(source, R.id.seat_content_border, "field 'seatContentBorder'", SimpleDraweeView.class);
    target.pokerNormalContent = finder.findRequiredViewAsType(source, R.id.poker_normal_content, "field 'pokerNormalContent'", RelativeLayout.class);
    target.bullPokerBg = finder.findRequiredViewAsType(source, R.id.bull_poker_bg, "field 'bullPokerBg'", ImageView.class);
    target.bullPokerView = finder.findRequiredViewAsType(source, R.id.bull_poker_iv, "field 'bullPokerView'", ImageView.class);
  }

  /**
   * Nulls every field the constructor set and then drops the target; a second call finds target
   * null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nullSeatContent = null;
    target.seatAvatarImageView = null;
    target.seatContent = null;
    target.contentLayout = null;
    target.betAllCoin = null;
    target.betting = null;
    target.blackBetAllCoin = null;
    target.pokerNormalLayout = null;
    target.secondNum = null;
    target.firstNum = null;
    target.nullSeatContentBackground = null;
    target.nullSeatContentSeatIcon = null;
    target.seatContentBackground = null;
    target.seatContentBorder = null;
    target.pokerNormalContent = null;
    target.bullPokerBg = null;
    target.bullPokerView = null;

    this.target = null;
  }
}
