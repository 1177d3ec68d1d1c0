/*
 * Fills the row view's annotated fields by looking up each id in the source, and unbind clears
 * them again. The constructor fills all fields at once. unbind can be called only once per
 * binding.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class FollowAndFansItemView_ViewBinding<T extends FollowAndFansItemView> implements Unbinder {
  protected T target;

  /**
   * All lookups are required, so an id missing from the inflated layout makes binding fail instead
   * of leaving a field null.
   */
  public FollowAndFansItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemIcon = finder.findRequiredViewAsType(source, R.id.follow_avatars_image_view, "field 'itemIcon'", SimpleDraweeView.class);
    target.itemTitleHeader = finder.findRequiredViewAsType(source, R.id.name, "field 'itemTitleHeader'", NormalTypeFaceTextView.class);
    target.itemDetail = finder.findRequiredViewAsType(source, R.id.last_message, "field 'itemDetail'", NormalTypeFaceTextView.class);
    // spitLine and topView are plain View fields, so these two lookups need no type conversion.
    target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
    target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    target.topView = finder.findRequiredView(source, R.id.vv_top, "field 'topView'");
    target.imageviewAddStar = finder.findRequiredViewAsType(source, R.id.imageview_add_star, "field 'imageviewAddStar'", ImageView.class);
    target.arrow = finder.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.sendView = finder.findRequiredViewAsType(source, R.id.send, "field 'sendView'", TextView.class);
  }

  /**
   * Setting every field to null drops this row's references to its child views. After that, the
   * fields must not be used until the row is bound again.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the target was already cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemIcon = null;
    target.itemTitleHeader = null;
    target.itemDetail = null;
    target.spitLine = null;
    target.itemContainer = null;
    target.content = null;
    target.levelIcon = null;
    target.userVip = null;
    target.topView = null;
    target.imageviewAddStar = null;
    target.arrow = null;
    target.sendView = null;

    this.target = null;
  }
}
