/*
 * Looks up ten views of a ReportFragment layout by id and stores each one into the fragment's
 * matching field, then clears them all again on unbind. The constructor does every lookup at once,
 * so every view must already exist under source when binding starts. unbind nulls the fields and
 * drops the target reference, so a second unbind call fails.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.ToggleButton;

public class ReportFragment_ViewBinding<T extends ReportFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires the id to be present under source and the view to be of the given class.
   * When it is not, the quoted field name is used in the error message.
   */
  public ReportFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", NormalTypeFaceTextView.class);
    target.toggleButton = finder.findRequiredViewAsType(source, R.id.toggle_button, "field 'toggleButton'", ToggleButton.class);
    target.reportView = finder.findRequiredViewAsType(source, R.id.report_view, "field 'reportView'", RelativeLayout.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.reportUserAirId = finder.findRequiredViewAsType(source, R.id.report_user_air_id, "field 'reportUserAirId'", NormalTypeFaceTextView.class);
    target.layoutMeiboId = finder.findRequiredViewAsType(source, R.id.layout_meibo_id, "field 'layoutMeiboId'", RelativeLayout.class);
    target.textviewCopy = finder.findRequiredViewAsType(source, R.id.textview_copy, "field 'textviewCopy'", NormalTypeFaceTextView.class);
    target.toggleButtonFollow = finder.findRequiredViewAsType(source, R.id.toggle_button_follow, "field 'toggleButtonFollow'", ToggleButton.class);
    target.copyIdSucess = finder.findRequiredViewAsType(source, R.id.copy_id_sucess, "field 'copyIdSucess'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that has already been released, so calling unbind twice throws
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding on to these views after they are
    // released.
    target.headerBarTitle = null;
    target.name = null;
    target.toggleButton = null;
    target.reportView = null;
    target.backIcon = null;
    target.reportUserAirId = null;
    target.layoutMeiboId = null;
    target.textviewCopy = null;
    target.toggleButtonFollow = null;
    target.copyIdSucess = null;

    // Dropping the target is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
