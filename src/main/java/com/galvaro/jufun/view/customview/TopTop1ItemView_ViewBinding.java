/*
 * Wires the annotated fields of TopTop1ItemView to their views. The constructor looks up each id
 * in source and stores the view on target, and unbind nulls the same fields. The binding holds the
 * target until unbind, which may run once.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class TopTop1ItemView_ViewBinding<T extends TopTop1ItemView> implements Unbinder {
  protected T target;

  public TopTop1ItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when its id is missing, so every
    // layout the item view inflates must contain all thirteen ids. The AsType variants also check
    // the view class.
    target.ranking = finder.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", ImageView.class);
    target.headCrown = finder.findRequiredViewAsType(source, R.id.head_crown, "field 'headCrown'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.count = finder.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.rangkingChange = finder.findRequiredViewAsType(source, R.id.rangking_change, "field 'rangkingChange'", TextView.class);
    target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", SimpleDraweeView.class);
    target.bottomLineOne = finder.findRequiredView(source, R.id.bottom_line_one, "field 'bottomLineOne'");
    target.bottomLineTwo = finder.findRequiredView(source, R.id.bottom_line_two, "field 'bottomLineTwo'");
    target.llNameLayout = finder.findRequiredViewAsType(source, R.id.ll_name_layout, "field 'llNameLayout'", LinearLayout.class);
    target.rlItemBodyLayout = finder.findRequiredViewAsType(source, R.id.rl_item_body_layout, "field 'rlItemBodyLayout'", RelativeLayout.class);
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ranking = null;
    target.headCrown = null;
    target.name = null;
    target.type = null;
    target.count = null;
    target.rangkingChange = null;
    target.head = null;
    target.bottomLineOne = null;
    target.bottomLineTwo = null;
    target.llNameLayout = null;
    target.rlItemBodyLayout = null;
    target.userVip = null;
    target.levelIcon = null;

    // Dropping the reference ends this binding's hold on the view.
    this.target = null;
  }
}
