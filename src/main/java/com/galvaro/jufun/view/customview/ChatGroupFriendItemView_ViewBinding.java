/*
 * Fills the view fields of a group friend row from its inflated layout and clears them again on
 * unbind. The constructor runs required lookups that fail at once on a missing id or wrong type,
 * and unbind nulls each field and then the target, so it works only once.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class ChatGroupFriendItemView_ViewBinding<T extends ChatGroupFriendItemView> implements Unbinder {
  protected T target;

  public ChatGroupFriendItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemIcon = finder.findRequiredViewAsType(source, R.id.follow_avatars_image_view, "field 'itemIcon'", SimpleDraweeView.class);
    target.itemTitleHeader = finder.findRequiredViewAsType(source, R.id.name, "field 'itemTitleHeader'", NormalTypeFaceTextView.class);
    target.itemDetail = finder.findRequiredViewAsType(source, R.id.last_message, "field 'itemDetail'", NormalTypeFaceTextView.class);
    // The separator and the top spacer are bound as plain Views, so their layout may use any
    // widget class for them.
    target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
    target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    // Bound as a RelativeLayout, while the row casts this view's params to LinearLayout's, so it
    // must be a RelativeLayout placed inside a LinearLayout.
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    target.topView = finder.findRequiredView(source, R.id.vv_top, "field 'topView'");
    target.arrow = finder.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.imageviewSelect = finder.findRequiredViewAsType(source, R.id.imageview_select, "field 'imageviewSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind after the target was cleared throws.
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
    target.arrow = null;
    target.imageviewSelect = null;

    this.target = null;
  }
}
