/*
 * Fills the eleven view fields of a PlayerDrawGuessPopup from views found by id in a source
 * object, and nulls them again. The constructor asks the Finder for each required view, and ten of
 * them are checked against their field's type. The popup then wires its listeners on these fields,
 * so a missing id stops binding with an error before any listener is set. unbind clears every
 * field and its own target reference, so the binding can be unbound only once.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.ColorPicker;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.customview.canvas.CanvasView;

public class PlayerDrawGuessPopup_ViewBinding<T extends PlayerDrawGuessPopup> implements Unbinder {
  /**
   * Set by the constructor and cleared only by unbind, which uses it to reach the popup's fields.
   */
  protected T target;

  public PlayerDrawGuessPopup_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the id is missing or has another
    // view type.
    target.drawEnd = finder.findRequiredViewAsType(source, R.id.draw_end, "field 'drawEnd'", NormalTypeFaceTextView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.backgroundLayout = finder.findRequiredViewAsType(source, R.id.background_layout, "field 'backgroundLayout'", RelativeLayout.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", StrokeTextView.class);
    target.subjectNameTextView = finder.findRequiredViewAsType(source, R.id.subject_name, "field 'subjectNameTextView'", StrokeTextView.class);
    target.canvas = finder.findRequiredViewAsType(source, R.id.canvas, "field 'canvas'", CanvasView.class);
    target.colorPicker = finder.findRequiredViewAsType(source, R.id.color_picker, "field 'colorPicker'", ColorPicker.class);
    target.replaceSubject = finder.findRequiredViewAsType(source, R.id.replace_subject, "field 'replaceSubject'", NormalTypeFaceTextView.class);
    target.undo = finder.findRequiredViewAsType(source, R.id.undo, "field 'undo'", NormalTypeFaceTextView.class);
    target.clear = finder.findRequiredViewAsType(source, R.id.clear, "field 'clear'", NormalTypeFaceTextView.class);
    // fold is declared as a plain View, so it is looked up without a type check.
    target.fold = finder.findRequiredView(source, R.id.fold, "field 'fold'");
  }

  @Override public void unbind() {
    T target = this.target;
    // This check fails only after an earlier unbind has cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawEnd = null;
    target.contentLayout = null;
    target.backgroundLayout = null;
    target.title = null;
    target.subjectNameTextView = null;
    target.canvas = null;
    target.colorPicker = null;
    target.replaceSubject = null;
    target.undo = null;
    target.clear = null;
    target.fold = null;

    // Without this, a second unbind would set the fields to null again and not throw.
    this.target = null;
  }
}
