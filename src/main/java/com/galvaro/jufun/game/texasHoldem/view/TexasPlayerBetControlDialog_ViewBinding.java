/*
 * Assigns the dialog's timer text view and button row from the content view, looking each up by id
 * and type, and clears them again on unbind. findRequiredViewAsType raises an error when a view is
 * missing or has the wrong type, so a broken layout fails at bind time instead of leaving a null
 * field.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.StrokeTextView;

public class TexasPlayerBetControlDialog_ViewBinding<T extends TexasPlayerBetControlDialog>
    implements Unbinder {
  protected T target;

  public TexasPlayerBetControlDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.timerStrokeTextView = finder.findRequiredViewAsType(source, R.id.timer_stroke_text_view, "field 'timerStrokeTextView'", StrokeTextView.class);
    target.buttonLayout = finder.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;
    // Unbind works once: target is set to null at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.timerStrokeTextView = null;
    target.buttonLayout = null;

    this.target = null;
  }
}
