/*
 * Looks up each child view a seat item needs by its resource id and stores it in the matching
 * field of the SeatItemView, then clears those fields again on unbind. All lookups run in the
 * constructor through the ButterKnife Finder, and the description string given with each id is
 * used in the error raised when a required view is missing or has another type. The target
 * reference is the only state the binding keeps. Once unbind nulls that reference, the binding
 * cannot be used again.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.animation.game.PapercardView;

public class SeatItemView_ViewBinding<T extends SeatItemView> implements Unbinder {
  /**
   * Kept so unbind can reach the same view whose fields were filled, and set to null once
   * unbinding is done so the state check in unbind can tell a binding that is already cleared.
   */
  protected T target;

  /**
   * The constructor must run after the seat layout has been inflated into source, because every
   * lookup here is required and fails at once if its id is absent. Nothing is partly bound on
   * failure that later code could rely on.
   */
  public SeatItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequiredViewAsType call also checks the found view against the given class, so
    // changing a view's type in the layout without changing it here (or the field type) fails
    // during binding rather than later.
    target.nullSeatContent = finder.findRequiredViewAsType(source, R.id.null_seat_content, "field 'nullSeatContent'", RelativeLayout.class);
    target.seatAvatarImageView = finder.findRequiredViewAsType(source, R.id.seat_avatar_image_view, "field 'seatAvatarImageView'", SeatAvatarImageView.class);
    target.seatContent = finder.findRequiredViewAsType(source, R.id.seat_content, "field 'seatContent'", RelativeLayout.class);
    target.diceNormalLayout = finder.findRequiredViewAsType(source, R.id.dice_normal_layout, "field 'diceNormalLayout'", LinearLayout.class);
    target.diceDetailItem = finder.findRequiredViewAsType(source, R.id.dice_detail_item, "field 'diceDetailItem'", SeatItemDiceImageView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.betAllCoin = finder.findRequiredViewAsType(source, R.id.bet_all_coin, "field 'betAllCoin'", TextView.class);
    target.betting = finder.findRequiredViewAsType(source, R.id.betting, "field 'betting'", TextView.class);
    target.blackBetAllCoin = finder.findRequiredViewAsType(source, R.id.black_bet_all_coin, "field 'blackBetAllCoin'", TextView.class);
    target.blackJackPokerLayout = finder.findRequiredViewAsType(source, R.id.black_jack_poker_layout, "field 'blackJackPokerLayout'", RelativeLayout.class);
    target.pokerNormalLayout = finder.findRequiredViewAsType(source, R.id.poker_normal_layout, "field 'pokerNormalLayout'", PapercardView.class);
    target.or = finder.findRequiredViewAsType(source, R.id.or, "field 'or'", ImageView.class);
    target.secondNum = finder.findRequiredViewAsType(source, R.id.second_num, "field 'secondNum'", NormalTypeFaceTextView.class);
    target.firstNum = finder.findRequiredViewAsType(source, R.id.first_num, "field 'firstNum'", NormalTypeFaceTextView.class);
    target.nullSeatContentBackground = finder.findRequiredViewAsType(source, R.id.null_seat_content_background, "field 'nullSeatContentBackground'", SimpleDraweeView.class);
    target.nullSeatContentSeatIcon = finder.findRequiredViewAsType(source, R.id.null_seat_content_seat_icon, "field 'nullSeatContentSeatIcon'", SimpleDraweeView.class);
    // This is the only lookup without a type check, so seatContentBackground is held as a plain
    // View and any view class in the layout is accepted.
    target.seatContentBackground = finder.findRequiredView(source, R.id.seat_content_background, "field 'seatContentBackground'");
    target.pokerNormalContent = finder.findRequiredViewAsType(source, R.id.poker_normal_content, "field 'pokerNormalContent'", RelativeLayout.class);
    target.seatContentBorder = finder.findRequiredViewAsType(source, R.id.seat_content_border, "field 'seatContentBorder'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first call target is null, so calling unbind twice
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor is nulled here, so the view no longer holds references
    // to its children; a field added above must also be cleared in this list.
    target.nullSeatContent = null;
    target.seatAvatarImageView = null;
    target.seatContent = null;
    target.diceNormalLayout = null;
    target.diceDetailItem = null;
    target.contentLayout = null;
    target.betAllCoin = null;
    target.betting = null;
    target.blackBetAllCoin = null;
    target.blackJackPokerLayout = null;
    target.pokerNormalLayout = null;
    target.or = null;
    target.secondNum = null;
    target.firstNum = null;
    target.nullSeatContentBackground = null;
    target.nullSeatContentSeatIcon = null;
    target.seatContentBackground = null;
    target.pokerNormalContent = null;
    target.seatContentBorder = null;

    // Dropping the target last is what turns later unbind calls into the exception above.
    this.target = null;
  }
}
