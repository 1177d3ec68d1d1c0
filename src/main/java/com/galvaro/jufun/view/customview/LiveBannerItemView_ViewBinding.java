/*
 * Looks up each child view of a LiveBannerItemView by id, stores it in the matching field, and
 * clears all six fields on unbind.
 */
package com.galvaro.jufun.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class LiveBannerItemView_ViewBinding<T extends LiveBannerItemView> implements Unbinder {
  protected T target;

  public LiveBannerItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and fails when the id is missing; the typed lookups also fail if the
    // view is not of the expected class.
    target.imgCover = finder.findRequiredViewAsType(source, R.id.live_cover, "field 'imgCover'", SimpleDraweeView.class);
    target.tvButton = finder.findRequiredViewAsType(source, R.id.live_banner_button, "field 'tvButton'", TextView.class);
    target.bannerName = finder.findRequiredViewAsType(source, R.id.banner_name, "field 'bannerName'", NormalTypeFaceTextView.class);
    target.bannerDes = finder.findRequiredViewAsType(source, R.id.banner_des, "field 'bannerDes'", NormalTypeFaceTextView.class);
    target.activityName = finder.findRequiredViewAsType(source, R.id.activity_name, "field 'activityName'", TextView.class);
    // viewTopLine is a plain View and needs no cast, so the untyped required lookup is used.
    target.viewTopLine = finder.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCover = null;
    target.tvButton = null;
    target.bannerName = null;
    target.bannerDes = null;
    target.activityName = null;
    target.viewTopLine = null;

    this.target = null;
  }
}
