/*
 * Fills the six annotated fields of a BlackJackPlayerSelectCardStateView by resource id when
 * constructed, and nulls them on unbind. The view binds in initViewData before addListener runs,
 * so these fields are set by the time click listeners are attached.
 */
package com.galvaro.jufun.view.customview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class BlackJackPlayerSelectCardStateView_ViewBinding<T extends BlackJackPlayerSelectCardStateView> implements Unbinder {
  protected T target;

  public BlackJackPlayerSelectCardStateView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups with the expected type: a missing id or a view of another class makes
    // construction fail.
    target.unaddCard = finder.findRequiredViewAsType(source, R.id.unadd_card, "field 'unaddCard'", TextView.class);
    target.doubleCard = finder.findRequiredViewAsType(source, R.id.double_card, "field 'doubleCard'", TextView.class);
    target.addCard = finder.findRequiredViewAsType(source, R.id.add_card, "field 'addCard'", TextView.class);
    target.timerView = finder.findRequiredViewAsType(source, R.id.timer, "field 'timerView'", NumBoldTextView.class);
    target.buttonLayout = finder.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    target.gameTimerWaveView = finder.findRequiredViewAsType(source, R.id.game_timer_wave_view, "field 'gameTimerWaveView'", CircularFillableLoaders.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.unaddCard = null;
    target.doubleCard = null;
    target.addCard = null;
    target.timerView = null;
    target.buttonLayout = null;
    target.gameTimerWaveView = null;

    this.target = null;
  }
}
