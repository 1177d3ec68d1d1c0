/*
 * Looks up the icon and name views of RewardGiftItem by id, casting each to its field's type, and
 * clears both on unbind. Once the target has been nulled, a repeat unbind throws
 * IllegalStateException.
 */
package com.galvaro.jufun.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class RewardGiftItem_ViewBinding<T extends RewardGiftItem> implements Unbinder {
  protected T target;

  public RewardGiftItem_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.giftIcon = finder.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", SimpleDraweeView.class);
    target.giftName = finder.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.giftIcon = null;
    target.giftName = null;

    this.target = null;
  }
}
