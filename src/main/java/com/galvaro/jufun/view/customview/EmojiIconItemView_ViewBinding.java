/*
 * Assigns the image and text children of EmojiIconItemView from source by id and type, and clears
 * them on unbind.
 */
package com.galvaro.jufun.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class EmojiIconItemView_ViewBinding<T extends EmojiIconItemView> implements
    Unbinder {
  protected T target;

  /**
   * Throws, naming the field, if either id is missing or has an unexpected type.
   */
  public EmojiIconItemView_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.chatItemIcon = finder.findRequiredViewAsType(source, R.id.chat_item_icon, "field 'chatItemIcon'", SimpleDraweeView.class);
    target.defaultEmoji = finder.findRequiredViewAsType(source, R.id.default_emoji_group_icon, "field 'defaultEmoji'", TextView.class);
  }

  /**
   * Clears both fields and the target. Calling it twice throws.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatItemIcon = null;
    target.defaultEmoji = null;

    this.target = null;
  }
}
