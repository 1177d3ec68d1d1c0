/*
 * Binds each @BindView field of ShowRecGiftsItemView to its view, looked up by resource id in the
 * source at construction. unbind later nulls the same fields. The binding keeps the target until
 * unbind, and a second unbind call fails.
 */
package com.galvaro.jufun.view.customview;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class ShowRecGiftsItemView_ViewBinding<T extends ShowRecGiftsItemView> implements Unbinder {
  /**
   * Null once unbind has run; this doubles as the already-cleared flag.
   */
  protected T target;

  /**
   * Called after the layout is inflated into the target, so every id below must already exist in
   * it.
   */
  public ShowRecGiftsItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: the quoted field description is used in the error raised when the
    // view is missing or of another type.
    target.giftUserName = finder.findRequiredViewAsType(source, R.id.gift_user_name, "field 'giftUserName'", NormalTypeFaceTextView.class);
    target.giftContent = finder.findRequiredViewAsType(source, R.id.gift_content, "field 'giftContent'", NormalTypeFaceTextView.class);
    target.textContent = finder.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", LinearLayout.class);
    target.giftUserAvatarView = finder.findRequiredViewAsType(source, R.id.gift_user_avatar_view, "field 'giftUserAvatarView'", SimpleDraweeView.class);
    target.giftUserAvatarLayout = finder.findRequiredViewAsType(source, R.id.gift_user_avatar_layout, "field 'giftUserAvatarLayout'", RelativeLayout.class);
    target.giftIcon = finder.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", SimpleDraweeView.class);
    target.giftTipsInfo = finder.findRequiredViewAsType(source, R.id.gift_tips_info, "field 'giftTipsInfo'", RelativeLayout.class);
    target.xDes = finder.findRequiredViewAsType(source, R.id.x_des, "field 'xDes'", DoubleStrokedTextView.class);
    target.firstOutView = finder.findRequiredViewAsType(source, R.id.first_out_view, "field 'firstOutView'", StrokedTextView.class);
    target.firstContentView = finder.findRequiredViewAsType(source, R.id.first_content_view, "field 'firstContentView'", StrokedTextView.class);
    target.secondOutView = finder.findRequiredViewAsType(source, R.id.second_out_view, "field 'secondOutView'", StrokedTextView.class);
    target.secondContentView = finder.findRequiredViewAsType(source, R.id.second_content_view, "field 'secondContentView'", StrokedTextView.class);
    target.secondNumLayout = finder.findRequiredViewAsType(source, R.id.second_num_layout, "field 'secondNumLayout'", RelativeLayout.class);
    target.thirdOutView = finder.findRequiredViewAsType(source, R.id.third_out_view, "field 'thirdOutView'", StrokedTextView.class);
    target.thirdContentView = finder.findRequiredViewAsType(source, R.id.third_content_view, "field 'thirdContentView'", StrokedTextView.class);
    target.thirdNumLayout = finder.findRequiredViewAsType(source, R.id.third_num_layout, "field 'thirdNumLayout'", RelativeLayout.class);
    target.repeatLayout = finder.findRequiredViewAsType(source, R.id.repeat_layout, "field 'repeatLayout'", LinearLayout.class);
    target.firstNumLayout = finder.findRequiredViewAsType(source, R.id.first_num_layout, "field 'firstNumLayout'", RelativeLayout.class);
    target.giftAnimationView = finder.findRequiredViewAsType(source, R.id.gift_animation_view, "field 'giftAnimationView'", FramesImageView.class);
    // The field set here matches the field list cleared in unbind, one to one.
    target.giftIconLayout = finder.findRequiredViewAsType(source, R.id.gift_icon_layout, "field 'giftIconLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops every view reference so the target holds no views after unbinding.
    target.giftUserName = null;
    target.giftContent = null;
    target.textContent = null;
    target.giftUserAvatarView = null;
    target.giftUserAvatarLayout = null;
    target.giftIcon = null;
    target.giftTipsInfo = null;
    target.xDes = null;
    target.firstOutView = null;
    target.firstContentView = null;
    target.secondOutView = null;
    target.secondContentView = null;
    target.secondNumLayout = null;
    target.thirdOutView = null;
    target.thirdContentView = null;
    target.thirdNumLayout = null;
    target.repeatLayout = null;
    target.firstNumLayout = null;
    target.giftAnimationView = null;
    target.giftIconLayout = null;

    // Releases the target and marks these bindings as cleared.
    this.target = null;
  }
}
