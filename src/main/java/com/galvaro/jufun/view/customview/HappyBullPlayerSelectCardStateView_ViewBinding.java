/*
 * Looks up each annotated child of HappyBullPlayerSelectCardStateView by id and expected type and
 * stores it in the matching field; unbind sets those fields back to null. The quoted field names
 * appear only in the error ButterKnife raises when a required view is missing or has the wrong
 * type.
 */
package com.galvaro.jufun.view.customview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class HappyBullPlayerSelectCardStateView_ViewBinding<T extends HappyBullPlayerSelectCardStateView> implements Unbinder {
  protected T target;

  public HappyBullPlayerSelectCardStateView_ViewBinding(T target, Finder finder, Object source) {
    this.target=target;

    target.tenCard = finder.findRequiredViewAsType(source,R.id.ten_card, "field \'tenCard\'", TextView.class);
    target.oneCard = finder.findRequiredViewAsType(source,R.id.one_card, "field \'oneCard\'", TextView.class);
    target.fiveCard = finder.findRequiredViewAsType(source,R.id.five_card, "field \'fiveCard\'", TextView.class);
    target.twentyFive = finder.findRequiredViewAsType(source,R.id.twenty_five, "field \'twentyFive\'", TextView.class);
    target.timerView = finder.findRequiredViewAsType(source,R.id.timer, "field \'timerView\'", NumBoldTextView.class);
    target.buttonLayout = finder.findRequiredViewAsType(source,R.id.button_layout, "field \'buttonLayout\'", LinearLayout.class);
    target.gameTimerWaveView = finder.findRequiredViewAsType(source,R.id.game_timer_wave_view, "field \'gameTimerWaveView\'", CircularFillableLoaders.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second unbind call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tenCard = null;
    target.oneCard = null;
    target.fiveCard = null;
    target.twentyFive = null;
    target.timerView = null;
    target.buttonLayout = null;
    target.gameTimerWaveView = null;

    this.target=null;
  }
}
