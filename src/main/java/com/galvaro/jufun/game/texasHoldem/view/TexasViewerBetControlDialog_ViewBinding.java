/*
 * Looks up the dialog's two view fields by id from the source, and each lookup is required. On
 * unbind it clears both fields and its own reference.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NumBoldTextView;

public class TexasViewerBetControlDialog_ViewBinding<T extends TexasViewerBetControlDialog> implements Unbinder {
  protected T target;

  public TexasViewerBetControlDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.timerView = finder.findRequiredViewAsType(source, R.id.timer, "field 'timerView'", NumBoldTextView.class);
    target.buttonLayout = finder.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timerView = null;
    target.buttonLayout = null;

    this.target = null;
  }
}
