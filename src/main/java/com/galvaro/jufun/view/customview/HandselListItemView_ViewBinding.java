/*
 * Fills the eight child-view fields of HandselListItemView from source by resource id, and clears
 * them in unbind. Every lookup is required, so each of the two layouts the row can inflate must
 * contain all eight ids. unbind nulls each field and the target; a second call throws
 * IllegalStateException.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class HandselListItemView_ViewBinding<T extends HandselListItemView> implements Unbinder {
  protected T target;

  public HandselListItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvNum = finder.findRequiredViewAsType(source, R.id.handsel_item_num, "field 'tvNum'", TextView.class);
    target.imgAvatars = finder.findRequiredViewAsType(source, R.id.handsel_item_avatars, "field 'imgAvatars'", SimpleDraweeView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.handsel_item_title, "field 'tvTitle'", NormalTypeFaceTextView.class);
    target.imgGender = finder.findRequiredViewAsType(source, R.id.handsel_item_gender, "field 'imgGender'", ImageView.class);
    target.tvDes = finder.findRequiredViewAsType(source, R.id.handsel_black_num, "field 'tvDes'", StrokedNumTextView.class);
    // The divider is a plain View, looked up without a type check.
    target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    target.userLevel = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'userLevel'", LevelIcon.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNum = null;
    target.imgAvatars = null;
    target.tvTitle = null;
    target.imgGender = null;
    target.tvDes = null;
    target.spitLine = null;
    target.userVip = null;
    target.userLevel = null;

    this.target = null;
  }
}
