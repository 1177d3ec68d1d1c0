/*
 * Butter Knife binding that fills the six @BindView fields of a MusclemenItemView with views
 * looked up by id in source. Every lookup is required and throws when the id is missing, and typed
 * lookups also throw when the view is of another class. unbind() nulls the fields and the target
 * so the row's views can be released.
 */
package com.galvaro.jufun.view.customview;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

// Generated code from Butter Knife. Do not modify!
public class MusclemenItemView_ViewBinding<T extends MusclemenItemView> implements Unbinder {
  protected T target;

  public MusclemenItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemIcon = finder.findRequiredViewAsType(source, R.id.avatars_image_view, "field 'itemIcon'", SimpleDraweeView.class);
    target.itemTitleHeader = finder.findRequiredViewAsType(source, R.id.name, "field 'itemTitleHeader'", NormalTypeFaceTextView.class);
    target.itemDetail = finder.findRequiredViewAsType(source, R.id.last_message, "field 'itemDetail'", NormalTypeFaceTextView.class);
    target.tvDelete = finder.findRequiredViewAsType(source, R.id.black_delete, "field 'tvDelete'", NormalTypeFaceTextView.class);
    // spitLine is declared as a plain View, so the untyped lookup is used and no cast check
    // applies.
    target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
    target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws here, as the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemIcon = null;
    target.itemTitleHeader = null;
    target.itemDetail = null;
    target.tvDelete = null;
    target.spitLine = null;
    target.itemContainer = null;

    this.target = null;
  }
}
