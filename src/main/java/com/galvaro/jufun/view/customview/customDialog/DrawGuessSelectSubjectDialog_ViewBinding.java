/*
 * Fills the dialog's five view fields by id from the source and clears them on unbind. The target
 * reference is kept only so that unbind can reach those fields later.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PopRelativeLayout;
import com.galvaro.jufun.view.customview.StrokeTextView;

public class DrawGuessSelectSubjectDialog_ViewBinding<T extends DrawGuessSelectSubjectDialog> implements Unbinder {
  protected T target;

  public DrawGuessSelectSubjectDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that error.
    target.gameSettingCancel = finder.findRequiredViewAsType(source, R.id.game_setting_cancel, "field 'gameSettingCancel'", TextView.class);
    target.subjectNameTextView = finder.findRequiredViewAsType(source, R.id.subject_name, "field 'subjectNameTextView'", StrokeTextView.class);
    target.replaceSubject = finder.findRequiredViewAsType(source, R.id.replace_subject, "field 'replaceSubject'", PopRelativeLayout.class);
    target.startGame = finder.findRequiredViewAsType(source, R.id.start_game, "field 'startGame'", NormalTypeFaceTextView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target below makes a second unbind call fail here, not silently null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameSettingCancel = null;
    target.subjectNameTextView = null;
    target.replaceSubject = null;
    target.startGame = null;
    target.contentLayout = null;

    this.target = null;
  }
}
