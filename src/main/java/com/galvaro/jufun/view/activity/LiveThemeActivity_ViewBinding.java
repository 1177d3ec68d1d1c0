/*
 * Fills LiveThemeActivity's six view fields from a view source, then clears them on unbind;
 * construction binds, and unbind may follow only once.
 */
package com.galvaro.jufun.view.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class LiveThemeActivity_ViewBinding<T extends LiveThemeActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup must succeed and match the given class. The quoted text names the field in the
   * failure message when the id is absent or the view has the wrong type.
   */
  public LiveThemeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", NormalTypeFaceTextView.class);
    target.themeStoreTab = finder.findRequiredViewAsType(source, R.id.theme_store_tab, "field 'themeStoreTab'", NormalTypeFaceTextView.class);
    target.userThemeTab = finder.findRequiredViewAsType(source, R.id.user_theme_tab, "field 'userThemeTab'", NormalTypeFaceTextView.class);
    target.headerView = finder.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", RelativeLayout.class);
    target.themePager = finder.findRequiredViewAsType(source, R.id.theme_pager, "field 'themePager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIcon = null;
    target.headerBarTitleText = null;
    target.themeStoreTab = null;
    target.userThemeTab = null;
    target.headerView = null;
    target.themePager = null;

    // Dropping the target last releases the activity from this binding once its fields are nulled.
    this.target = null;
  }
}
