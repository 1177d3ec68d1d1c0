/*
 * Connects the dialog's nine annotated view fields to views in source and later releases them. The
 * constructor looks up each id and assigns the view, checked against the field's type. unbind sets
 * all nine fields back to null and drops the dialog, so the views are no longer referenced through
 * it.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.AddAndSubView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class LiveCommentLevelRestrictionSettingDialog_ViewBinding<T extends LiveCommentLevelRestrictionSettingDialog> implements Unbinder {
  /**
   * Stays non-null while the fields are bound; unbind sets it to null to mark the bindings as
   * released.
   */
  protected T target;

  public LiveCommentLevelRestrictionSettingDialog_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // The quoted field name in each lookup identifies which field was being bound if a view with
    // that id is missing or has the wrong type.
    target.levelMinCommentLevelTitle = finder.findRequiredViewAsType(source, R.id.level_min_comment_level_title, "field 'levelMinCommentLevelTitle'", TextView.class);
    target.levelMinCommentLevelDes = finder.findRequiredViewAsType(source, R.id.level_min_comment_level_des, "field 'levelMinCommentLevelDes'", TextView.class);
    target.minLevelType = finder.findRequiredViewAsType(source, R.id.min_level_type, "field 'minLevelType'", LinearLayout.class);
    target.minLevelText = finder.findRequiredViewAsType(source, R.id.min_level_text, "field 'minLevelText'", TextView.class);
    target.minNum = finder.findRequiredViewAsType(source, R.id.min_num, "field 'minNum'", AddAndSubView.class);
    target.selectLevelLayout = finder.findRequiredViewAsType(source, R.id.select_level_layout, "field 'selectLevelLayout'", LinearLayout.class);
    target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", NormalTypeFaceTextView.class);
    target.confirm = finder.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", NormalTypeFaceTextView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.levelMinCommentLevelTitle = null;
    target.levelMinCommentLevelDes = null;
    target.minLevelType = null;
    target.minLevelText = null;
    target.minNum = null;
    target.selectLevelLayout = null;
    target.cancel = null;
    target.confirm = null;
    target.contentLayout = null;

    // Dropping the dialog reference lets it be collected and makes any later unbind call fail at
    // the check above.
    this.target = null;
  }
}
