/*
 * Fills the @BindView fields of a LiveTaskCenterItemView by looking up each id in the given source
 * and casting it, and clears them again on unbind. The constructor performs all seven lookups at
 * once, and unbind works only once per binding.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class LiveTaskCenterItemView_ViewBinding<T extends LiveTaskCenterItemView> implements Unbinder {
  protected T target;

  public LiveTaskCenterItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or its view has another type; the quoted
    // field name is used in that error message.
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.nameText = finder.findRequiredViewAsType(source, R.id.textview_name, "field 'nameText'", NormalTypeFaceTextView.class);
    target.bonusText = finder.findRequiredViewAsType(source, R.id.textview_bonus, "field 'bonusText'", NormalTypeFaceTextView.class);
    target.scoreText = finder.findRequiredViewAsType(source, R.id.textView_score, "field 'scoreText'", NormalTypeFaceTextView.class);
    target.taskStatusText = finder.findRequiredViewAsType(source, R.id.textview_task_status, "field 'taskStatusText'", NormalTypeFaceTextView.class);
    target.progressImage = finder.findRequiredViewAsType(source, R.id.imageview_progress, "field 'progressImage'", ProgressBar.class);
    target.decorationImage = finder.findRequiredViewAsType(source, R.id.imageView_task_decoration, "field 'decorationImage'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.nameText = null;
    target.bonusText = null;
    target.scoreText = null;
    target.taskStatusText = null;
    target.progressImage = null;
    target.decorationImage = null;

    this.target = null;
  }
}
