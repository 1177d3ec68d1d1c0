/*
 * Fills in a ChatGroupSetMemberItemView's bound view fields and clears them again. The constructor
 * looks up each id in source and assigns the result to the target's field, and unbind sets every
 * one of those fields back to null.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class ChatGroupSetMemberItemView_ViewBinding<T extends ChatGroupSetMemberItemView> implements Unbinder {
  protected T target;

  public ChatGroupSetMemberItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequired lookup fails if the id is missing. The typed lookups also fail if the view
    // has a different class, and the quoted field name is used in that error message.
    target.swiperContent = finder.findRequiredViewAsType(source, R.id.swiper_content, "field 'swiperContent'", RelativeLayout.class);
    target.imageviewMemberHeadview = finder.findRequiredViewAsType(source, R.id.imageview_member_headview, "field 'imageviewMemberHeadview'", SimpleDraweeView.class);
    target.textviewMemberName = finder.findRequiredViewAsType(source, R.id.textview_member_name, "field 'textviewMemberName'", NormalTypeFaceTextView.class);
    target.textviewNote = finder.findRequiredViewAsType(source, R.id.textview_note, "field 'textviewNote'", NormalTypeFaceTextView.class);
    target.arrowIcon = finder.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
    // viewLine is a plain View, so this lookup has no class check or cast.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swiperContent = null;
    target.imageviewMemberHeadview = null;
    target.textviewMemberName = null;
    target.textviewNote = null;
    target.arrowIcon = null;
    target.viewLine = null;
    target.itemContainer = null;

    this.target = null;
  }
}
