/*
 * Fills each view field of DrawGuessShowAnswerTimerProgressBar by finding its id under source and
 * casting it to the field's type. unbind clears those same fields again, so the widget drops its
 * view references.
 */
package com.galvaro.jufun.view.customview;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class DrawGuessShowAnswerTimerProgressBar_ViewBinding<T extends DrawGuessShowAnswerTimerProgressBar> implements
    Unbinder {
  /**
   * Held until unbind. Null afterwards, which marks the binding as cleared.
   */
  protected T target;

  /**
   * All lookups run in the constructor. findRequiredViewAsType throws, naming the field, when an
   * id is missing or has a different view type. A layout change therefore fails at bind time
   * rather than at first use.
   */
  public DrawGuessShowAnswerTimerProgressBar_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.timerTitle = finder.findRequiredViewAsType(source, R.id.timer_title, "field 'timerTitle'", StrokeTextView.class);
    target.lookSubject = finder.findRequiredViewAsType(source, R.id.look_subject, "field 'lookSubject'", StrokeTextView.class);
    target.giftRepeatProgress = finder.findRequiredViewAsType(source, R.id.gift_repeat_progress, "field 'giftRepeatProgress'", ProgressBar.class);
    target.timerTextView = finder.findRequiredViewAsType(source, R.id.timer_text_view, "field 'timerTextView'", NumBoldTextView.class);
    target.unit = finder.findRequiredViewAsType(source, R.id.unit, "field 'unit'", NormalTypeFaceTextView.class);
    target.timerLayout = finder.findRequiredViewAsType(source, R.id.timer_layout, "field 'timerLayout'", RelativeLayout.class);
    target.resetTimer = finder.findRequiredViewAsType(source, R.id.reset_timer, "field 'resetTimer'", RelativeLayout.class);
    target.publicAnswer = finder.findRequiredViewAsType(source, R.id.public_answer, "field 'publicAnswer'", RelativeLayout.class);
    target.buttonLayout = finder.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    target.bottomButton = finder.findRequiredViewAsType(source, R.id.bottom_button, "field 'bottomButton'", NormalTypeFaceTextView.class);
  }

  /**
   * Nulls every bound field and then the target. A second call finds the target null and throws.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timerTitle = null;
    target.lookSubject = null;
    target.giftRepeatProgress = null;
    target.timerTextView = null;
    target.unit = null;
    target.timerLayout = null;
    target.resetTimer = null;
    target.publicAnswer = null;
    target.buttonLayout = null;
    target.bottomButton = null;

    this.target = null;
  }
}
