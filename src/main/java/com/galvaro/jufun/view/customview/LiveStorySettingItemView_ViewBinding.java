/*
 * Binds the six annotated children of a LiveStorySettingItemView, namely the avatar, name, note,
 * arrow, divider and container, to its fields, and nulls them on unbind. The constructor looks up
 * each view through the Finder, which fails with the quoted field description if the inflated
 * layout lacks that id or holds another type. Unbind may run only once.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class LiveStorySettingItemView_ViewBinding<T extends LiveStorySettingItemView> implements Unbinder {
  protected T target;

  public LiveStorySettingItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imageviewMemberHeadview = finder.findRequiredViewAsType(source, R.id.imageview_member_headview, "field 'imageviewMemberHeadview'", SimpleDraweeView.class);
    target.textviewMemberName = finder.findRequiredViewAsType(source, R.id.textview_member_name, "field 'textviewMemberName'", NormalTypeFaceTextView.class);
    target.textviewNote = finder.findRequiredViewAsType(source, R.id.textview_note, "field 'textviewNote'", NormalTypeFaceTextView.class);
    target.arrowIcon = finder.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
    // The divider field is a plain View, so it is fetched without a type check.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null when it finishes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageviewMemberHeadview = null;
    target.textviewMemberName = null;
    target.textviewNote = null;
    target.arrowIcon = null;
    target.viewLine = null;
    target.itemContainer = null;

    this.target = null;
  }
}
