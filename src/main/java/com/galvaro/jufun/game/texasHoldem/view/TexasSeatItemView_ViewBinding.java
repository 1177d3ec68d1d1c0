/*
 * Binds each annotated field of TexasSeatItemView to its view in the inflated layout, and clears
 * those fields again on unbind. The constructor looks up each view by id and expected type. unbind
 * nulls the same fields and then the stored target, so the view is no longer reachable from this
 * binding.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.animation.game.PapercardView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.SeatAvatarImageView;
import com.galvaro.jufun.view.customview.StrokeTextView;

public class TexasSeatItemView_ViewBinding<T extends TexasSeatItemView> implements Unbinder {
  protected T target;

  public TexasSeatItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is missing or
    // the view has another type, so a layout lacking any of these ids fails at bind time rather
    // than at first use.
    target.nullSeatContent = finder.findRequiredViewAsType(source, R.id.null_seat_content, "field 'nullSeatContent'",
        RelativeLayout.class);
    target.seatAvatarImageView = finder.findRequiredViewAsType(source, R.id.seat_avatar_image_view, "field 'seatAvatarImageView'",
        SeatAvatarImageView.class);

    target.betting = finder.findRequiredViewAsType(source, R.id.betting, "field 'betting'", StrokeTextView.class);
    target.seatContent = finder.findRequiredViewAsType(source, R.id.seat_content, "field 'seatContent'", RelativeLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'",
        RelativeLayout.class);
    target.userType = finder.findRequiredViewAsType(source, R.id.user_type, "field 'userType'",
        NormalTypeFaceTextView.class);
    target.userStatus = finder.findRequiredViewAsType(source, R.id.user_status, "field 'userStatus'",
        NormalTypeFaceTextView.class);
    target.blackBetAllCoin = finder.findRequiredViewAsType(source, R.id.black_bet_all_coin,
        "field 'blackBetAllCoin'", StrokeTextView.class);
    target.texasCardSum = finder.findRequiredViewAsType(source, R.id.texas_card_sum, "field 'texasCardSum'",
        StrokeTextView.class);
    target.pokerNormalLayout = finder.findRequiredViewAsType(source, R.id.poker_normal_layout, "field 'pokerNormalLayout'",
        PapercardView.class);


  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this check makes a second unbind throw
    // IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nullSeatContent = null;
    target.seatAvatarImageView = null;

    target.betting = null;
    target.seatContent = null;
    target.contentLayout=null;
    target.userType=null;
    target.userStatus=null;
    target.blackBetAllCoin = null;
    target.texasCardSum = null;

    target.pokerNormalLayout = null;


    this.target = null;
  }
}
