/*
 * Fills the fourteen child-view fields of GroupSessionDetailItemView from source by resource id,
 * and clears them again in unbind. All lookups run in the constructor; the row's initViewData
 * depends on them having finished before it touches swiperContent. unbind may run only once: it
 * nulls every field and the stored target, and a second call throws IllegalStateException.
 */
package com.galvaro.jufun.view.customview;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class GroupSessionDetailItemView_ViewBinding<T extends GroupSessionDetailItemView> implements Unbinder {
  protected T target;

  public GroupSessionDetailItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Plain View fields use findRequiredView, which skips the type check; typed fields use
    // findRequiredViewAsType, which also fails when the found view has another class. Both fail
    // when the id is absent from source.
    target.contentTopSpitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'contentTopSpitLine'");
    target.avatarsImageView = finder.findRequiredViewAsType(source, R.id.avatars_image_view, "field 'avatarsImageView'", SimpleDraweeView.class);
    target.avatarsImageView1 = finder.findRequiredViewAsType(source, R.id.avatars_image_view1, "field 'avatarsImageView1'", SimpleDraweeView.class);
    target.avatarsImageView2 = finder.findRequiredViewAsType(source, R.id.avatars_image_view2, "field 'avatarsImageView2'", SimpleDraweeView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", NormalTypeFaceTextView.class);
    target.lastMessage = finder.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessage'", NormalTypeFaceTextView.class);
    target.textContent = finder.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", LinearLayout.class);
    target.lastMessageTime = finder.findRequiredViewAsType(source, R.id.last_message_time, "field 'lastMessageTime'", NumBoldTextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    target.swiperContent = finder.findRequiredViewAsType(source, R.id.swiper_content, "field 'swiperContent'", RelativeLayout.class);
    target.unreadView = finder.findRequiredView(source, R.id.unread_view, "field 'unreadView'");
    // level_icon and user_vip are both LevelIcon; the row passes the second to the first's
    // setLevel.
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentTopSpitLine = null;
    target.avatarsImageView = null;
    target.avatarsImageView1 = null;
    target.avatarsImageView2 = null;
    target.name = null;
    target.lastMessage = null;
    target.textContent = null;
    target.lastMessageTime = null;
    target.content = null;
    target.itemContainer = null;
    target.swiperContent = null;
    target.unreadView = null;
    target.levelIcon = null;
    target.userVip = null;

    // Clearing the target releases the row and makes the null check above reject a second unbind.
    this.target = null;
  }
}
