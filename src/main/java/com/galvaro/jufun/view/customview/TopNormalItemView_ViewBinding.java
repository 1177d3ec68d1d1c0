/*
 * Assigns each ButterKnife-bound field of a TopNormalItemView by finding its view id in the source
 * and casting it to the field's type, and clears those fields on unbind.
 */
package com.galvaro.jufun.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class TopNormalItemView_ViewBinding<T extends TopNormalItemView> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws an exception naming the field if the id is missing or of a wrong
   * type, so the row layout must contain all eleven views.
   */
  public TopNormalItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", SimpleDraweeView.class);
    target.rangking = finder.findRequiredViewAsType(source, R.id.rangking, "field 'rangking'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = finder.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.count = finder.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.rangkingChange = finder.findRequiredViewAsType(source, R.id.rangking_change, "field 'rangkingChange'", TextView.class);
    // infoMask and splitLine are plain View fields, so they use findRequiredView with no type
    // check.
    target.infoMask = finder.findRequiredView(source, R.id.info_mask, "field 'infoMask'");
    target.splitLine = finder.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it twice reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.rangking = null;
    target.name = null;
    target.desc = null;
    target.count = null;
    target.type = null;
    target.rangkingChange = null;
    target.infoMask = null;
    target.splitLine = null;
    target.userVip = null;
    target.levelIcon = null;

    this.target = null;
  }
}
