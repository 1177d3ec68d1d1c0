/*
 * Assigns each ButterKnife-bound field of a TaskCenterItemView by finding its view id in the
 * source and casting it to the field's type, and clears those fields on unbind.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class TaskCenterItemView_ViewBinding<T extends TaskCenterItemView> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws an exception naming the field if the id is missing or of another
   * type, so the layout must contain all seven views.
   */
  public TaskCenterItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.nameText = finder.findRequiredViewAsType(source, R.id.textview_name, "field 'nameText'", NormalTypeFaceTextView.class);
    target.bonusText = finder.findRequiredViewAsType(source, R.id.textview_bonus, "field 'bonusText'", NormalTypeFaceTextView.class);
    target.scoreText = finder.findRequiredViewAsType(source, R.id.textView_score, "field 'scoreText'", NormalTypeFaceTextView.class);
    target.taskStatusText = finder.findRequiredViewAsType(source, R.id.textview_task_status, "field 'taskStatusText'", NormalTypeFaceTextView.class);
    target.progressImage = finder.findRequiredViewAsType(source, R.id.imageview_progress, "field 'progressImage'", ProgressBar.class);
    target.decorationImage = finder.findRequiredViewAsType(source, R.id.imageView_task_decoration, "field 'decorationImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call reaches this check and throws.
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
