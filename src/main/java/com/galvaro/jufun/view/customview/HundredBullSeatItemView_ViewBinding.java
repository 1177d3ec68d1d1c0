/*
 * Fills all nine view fields of a HundredBullSeatItemView with required children of the source,
 * each checked against a concrete type, and lets unbind clear them. Every lookup runs in the
 * constructor, so one missing id or mismatched type fails the whole binding. The lookups are
 * independent of each other, so their order does not matter.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.animation.game.PapercardView;

public class HundredBullSeatItemView_ViewBinding<T extends HundredBullSeatItemView> implements Unbinder {
  protected T target;

  public HundredBullSeatItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rlSeatBaseLayout = finder.findRequiredViewAsType(source, R.id.rl_seat_base_layout, "field 'rlSeatBaseLayout'", RelativeLayout.class);
    target.seatBackgroundLayout = finder.findRequiredViewAsType(source, R.id.seat_background_layout, "field 'seatBackgroundLayout'", RelativeLayout.class);
    target.chipContainer = finder.findRequiredViewAsType(source, R.id.chip_container, "field 'chipContainer'", RelativeLayout.class);
    target.playerCardView = finder.findRequiredViewAsType(source, R.id.card_position_player, "field 'playerCardView'", PapercardView.class);
    // The two bet counters must be StrokedTextView in the layout, while the gold view below must
    // be StrokeTextView. Each lookup demands its own type, so a layout using another type for
    // these ids fails.
    target.currUserBetCountView = finder.findRequiredViewAsType(source, R.id.tv_self_bet, "field 'currUserBetCountView'", StrokedTextView.class);
    target.currTotalBetCountView = finder.findRequiredViewAsType(source, R.id.tv_total_bet, "field 'currTotalBetCountView'", StrokedTextView.class);
    target.stvGoldComeUp = finder.findRequiredViewAsType(source, R.id.stv_gold_come_up, "field 'stvGoldComeUp'", StrokeTextView.class);
    target.currBakerPointLayout = finder.findRequiredViewAsType(source, R.id.ll_baker_point_layout, "field 'currBakerPointLayout'", LinearLayout.class);
    target.currBakerPoint = finder.findRequiredViewAsType(source, R.id.iv_baker_point, "field 'currBakerPoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a repeat call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlSeatBaseLayout = null;
    target.seatBackgroundLayout = null;
    target.chipContainer = null;
    target.playerCardView = null;
    target.currUserBetCountView = null;
    target.currTotalBetCountView = null;
    target.stvGoldComeUp = null;
    target.currBakerPointLayout = null;
    target.currBakerPoint = null;

    // Dropping the reference after nulling the fields releases the view and marks this binding as
    // used.
    this.target = null;
  }
}
