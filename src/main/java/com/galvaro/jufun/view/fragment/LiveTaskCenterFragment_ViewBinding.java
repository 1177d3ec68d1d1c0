/*
 * Connects a LiveTaskCenterFragment to the views of its layout. The constructor looks up each view
 * by resource id in source through the Butterknife Finder and stores it in a field of the target,
 * and unbind() later clears those same fields. The constructor must run before unbind(), and
 * unbind() may run only once for each binding.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.PresentExperienceChangeView;
import com.galvaro.jufun.view.customview.repeatProgress.GiftRepeatProgressBar;

public class LiveTaskCenterFragment_ViewBinding<T extends LiveTaskCenterFragment> implements Unbinder {
  protected T target;

  public LiveTaskCenterFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw when the id is not found in source, and the quoted name identifies
    // the field in that error.
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.recyclerviewTask = finder.findRequiredViewAsType(source, R.id.recyclerview_task, "field 'recyclerviewTask'", RecyclerView.class);
    target.upgradeProgress = finder.findRequiredViewAsType(source, R.id.upgrade_progress, "field 'upgradeProgress'", GiftRepeatProgressBar.class);
    target.expericeLayout = finder.findRequiredViewAsType(source, R.id.experience_layout, "field 'expericeLayout'", RelativeLayout.class);
    target.presentExperienceChangeView = finder.findRequiredViewAsType(source, R.id.present_experience_change_view, "field 'presentExperienceChangeView'", PresentExperienceChangeView.class);
    target.headerView = finder.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", ViewGroup.class);
    // These three keep the plain View type, so no cast is made.
    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
    target.headerDivider = finder.findRequiredView(source, R.id.header_divider, "field 'headerDivider'");
    target.vPlaceHolder = finder.findRequiredView(source, R.id.v_placeholder, "field 'vPlaceHolder'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIcon = null;
    target.headerBarTitleText = null;
    target.recyclerviewTask = null;
    target.upgradeProgress = null;
    target.expericeLayout = null;
    target.presentExperienceChangeView = null;
    target.headerView = null;
    target.headerBackgroundView = null;
    target.headerDivider = null;
    target.vPlaceHolder = null;

    // Dropping the target reference is what lets a later call detect the cleared state.
    this.target = null;
  }
}
