/*
 * Fills the seven @BindView fields of a FightingDialogSearchItemView from its inflated children
 * and clears them in unbind. Each id is required, so a missing view or a wrong type throws during
 * construction. Fields already assigned before the failing lookup stay set.
 */
package com.galvaro.jufun.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class FightingDialogSearchItemView_ViewBinding<T extends FightingDialogSearchItemView> implements Unbinder {
  protected T target;

  public FightingDialogSearchItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemIcon = finder.findRequiredViewAsType(source, R.id.follow_avatars_image_view, "field 'itemIcon'", SimpleDraweeView.class);
    target.itemTitleHeader = finder.findRequiredViewAsType(source, R.id.name, "field 'itemTitleHeader'", NormalTypeFaceTextView.class);
    target.tvId = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", NormalTypeFaceTextView.class);
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    // imageviewSelect is a plain View field, so this lookup checks only that the id exists, not
    // its class.
    target.imageviewSelect = finder.findRequiredView(source, R.id.imageview_select, "field 'imageviewSelect'");
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is one-shot: target is nulled at the end, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the row no longer holds its child views after unbinding.
    target.itemIcon = null;
    target.itemTitleHeader = null;
    target.tvId = null;
    target.levelIcon = null;
    target.userVip = null;
    target.imageviewSelect = null;
    target.tvStatus = null;

    this.target = null;
  }
}
