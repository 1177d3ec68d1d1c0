/*
 * Assigns the five child views of EmojiItemView from source by id and expected type, and clears
 * them in unbind.
 */
package com.galvaro.jufun.view.customview;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class EmojiItemView_ViewBinding<T extends EmojiItemView> implements
    Unbinder {
  /**
   * Held until unbind. Null afterwards, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Each lookup throws, naming the field, if the id is missing or its view has a different type.
   * EmojiItemView.init depends on these fields being set before it sizes itemContent.
   */
  public EmojiItemView_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.itemContent = finder.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", RelativeLayout.class);
    target.tvEmoji = finder.findRequiredViewAsType(source, R.id.tv_emoji, "field 'tvEmoji'", TextView.class);
    target.svEmoji = finder.findRequiredViewAsType(source, R.id.sv_emoji, "field 'svEmoji'", SimpleDraweeView.class);
    target.emojiContent = finder.findRequiredViewAsType(source, R.id.ll_emoji, "field 'emojiContent'", LinearLayout.class);
    target.emojiName = finder.findRequiredViewAsType(source, R.id.emoji_name, "field 'emojiName'", KratosTextView.class);
  }

  /**
   * Nulls every bound field and then the target. A repeated call throws instead of silently doing
   * nothing.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemContent = null;
    target.tvEmoji = null;
    target.svEmoji = null;
    target.emojiContent = null;
    target.emojiName = null;

    this.target = null;
  }
}
