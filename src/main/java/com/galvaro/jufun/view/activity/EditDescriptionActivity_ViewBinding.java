/*
 * Assigns the four annotated view fields of EditDescriptionActivity by looking up each id in
 * source and casting the view to the field's declared type. unbind clears the fields again and
 * releases the target.
 */
package com.galvaro.jufun.view.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class EditDescriptionActivity_ViewBinding<T extends EditDescriptionActivity> implements Unbinder {
  protected T target;

  public EditDescriptionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the lookup's error message when a view is missing or has
    // another type.
    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.headerBarUpdateTitle = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarUpdateTitle'", NormalTypeFaceTextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.descriptionEdit = finder.findRequiredViewAsType(source, R.id.description_edit, "field 'descriptionEdit'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works only once, because target is nulled at the end; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBarTitle = null;
    target.headerBarUpdateTitle = null;
    target.backIcon = null;
    target.descriptionEdit = null;

    this.target = null;
  }
}
