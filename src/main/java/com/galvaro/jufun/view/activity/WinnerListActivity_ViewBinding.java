/*
 * Fills WinnerListActivity's @BindView fields by looking up each id in source, and clears them
 * again on unbind. The constructor does every lookup. unbind nulls the same six fields and drops
 * the target, so calling it a second time throws.
 */
package com.galvaro.jufun.view.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class WinnerListActivity_ViewBinding<T extends WinnerListActivity> implements Unbinder {
  protected T target;

  public WinnerListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each "required" lookup fails if the id is absent or has the wrong type, and the quoted field
    // name identifies which one failed.
    target.winnerTop = finder.findRequiredViewAsType(source, R.id.winner_top, "field 'winnerTop'", RadioGroup.class);
    target.winnerViewpager = finder.findRequiredViewAsType(source, R.id.winner_viewpager, "field 'winnerViewpager'", ViewPager.class);
    // No type is given, so this field stays a plain View.
    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", NormalTypeFaceTextView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.winnerTop = null;
    target.winnerViewpager = null;
    target.headerBackgroundView = null;
    target.backIcon = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperation = null;

    // Clearing target is what makes a repeated unbind hit the IllegalStateException above.
    this.target = null;
  }
}
