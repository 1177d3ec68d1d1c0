/*
 * Assigns each view field of OtherSessionDetailItemView by looking up its id in source through
 * Finder, and clears the fields again on unbind. The constructor fills eleven fields. Every lookup
 * is required, so a layout missing any of these ids makes binding fail with an error naming the
 * field. unbind nulls the same eleven fields and then the stored target.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class OtherSessionDetailItemView_ViewBinding<T extends OtherSessionDetailItemView> implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  public OtherSessionDetailItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // contentTopSpitLine and unreadView use untyped lookups because their fields are plain View.
    // The typed lookups below also check that each view has the expected class.
    target.contentTopSpitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'contentTopSpitLine'");
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", NormalTypeFaceTextView.class);
    target.lastMessage = finder.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessage'", NormalTypeFaceTextView.class);
    target.textContent = finder.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", LinearLayout.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    target.swiperContent = finder.findRequiredViewAsType(source, R.id.swiper_content, "field 'swiperContent'", RelativeLayout.class);
    target.unreadView = finder.findRequiredView(source, R.id.unread_view, "field 'unreadView'");
    target.avatarImageView = finder.findRequiredViewAsType(source, R.id.other_image_view, "field 'avatarImageView'", ImageView.class);
    target.lastMessageTime = finder.findRequiredViewAsType(source, R.id.last_message_time, "field 'lastMessageTime'", NumBoldTextView.class);
    target.systemImageView = finder.findRequiredViewAsType(source, R.id.system_image_view, "field 'systemImageView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already nulled and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentTopSpitLine = null;
    target.name = null;
    target.lastMessage = null;
    target.textContent = null;
    target.content = null;
    target.itemContainer = null;
    target.swiperContent = null;
    target.unreadView = null;
    target.avatarImageView = null;
    target.lastMessageTime = null;
    target.systemImageView = null;

    this.target = null;
  }
}
