/*
 * Assigns each bound view field of SearchMusclemenItemView by looking up its id in source, and
 * clears those fields again on unbind.
 */
package com.galvaro.jufun.view.customview;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class SearchMusclemenItemView_ViewBinding<T extends SearchMusclemenItemView> implements Unbinder {
  protected T target;

  public SearchMusclemenItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // ButterKnife's findRequiredView calls throw when an id is missing from the inflated layout.
    // The AsType variants also check the view's class, so the layout and the field types must stay
    // in step.
    target.itemIcon = finder.findRequiredViewAsType(source, R.id.avatars_image_view, "field 'itemIcon'", SimpleDraweeView.class);
    target.itemTitleHeader = finder.findRequiredViewAsType(source, R.id.name, "field 'itemTitleHeader'", NormalTypeFaceTextView.class);
    target.itemDetail = finder.findRequiredViewAsType(source, R.id.last_message, "field 'itemDetail'", NormalTypeFaceTextView.class);
    target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
    target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    target.topView = finder.findRequiredView(source, R.id.vv_top, "field 'topView'");
    target.deleteView = finder.findRequiredViewAsType(source, R.id.musclemen_delete, "field 'deleteView'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once. A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here, so the view stops holding references
    // to its children.
    target.itemIcon = null;
    target.itemTitleHeader = null;
    target.itemDetail = null;
    target.spitLine = null;
    target.itemContainer = null;
    target.content = null;
    target.levelIcon = null;
    target.userVip = null;
    target.topView = null;
    target.deleteView = null;

    this.target = null;
  }
}
