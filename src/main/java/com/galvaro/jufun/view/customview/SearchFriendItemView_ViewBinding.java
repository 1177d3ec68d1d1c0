/*
 * Connects a SearchFriendItemView to its child views. The constructor looks up each required id in
 * the given source and stores the view in the matching field of the target. unbind later clears
 * all nine fields and the stored target.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class SearchFriendItemView_ViewBinding<T extends SearchFriendItemView> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and most are typed. A missing id, or a view of another class, fails
   * during binding rather than later when the field is used.
   */
  public SearchFriendItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemIcon = finder.findRequiredViewAsType(source, R.id.search_avatars_iv, "field 'itemIcon'", SimpleDraweeView.class);
    target.avatarTextView = finder.findRequiredViewAsType(source, R.id.avatar_textview, "field 'avatarTextView'", TextView.class);
    target.itemName = finder.findRequiredViewAsType(source, R.id.search_name_tv, "field 'itemName'", NormalTypeFaceTextView.class);
    target.itemNote = finder.findRequiredViewAsType(source, R.id.search_note_tv, "field 'itemNote'", NormalTypeFaceTextView.class);
    target.itemOperation = finder.findRequiredViewAsType(source, R.id.search_operation_tv, "field 'itemOperation'", NormalTypeFaceTextView.class);
    target.imgArrow = finder.findRequiredViewAsType(source, R.id.search_arrow, "field 'imgArrow'", ImageView.class);
    // This is the only lookup without a class check, so spitLine takes whatever View the layout
    // holds at that id.
    target.spitLine = finder.findRequiredView(source, R.id.search_content_top_spit_line, "field 'spitLine'");
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls the stored target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemIcon = null;
    target.avatarTextView = null;
    target.itemName = null;
    target.itemNote = null;
    target.itemOperation = null;
    target.imgArrow = null;
    target.spitLine = null;
    target.content = null;
    target.levelIcon = null;

    // Clearing the target lets the view be collected and marks this binding as used up.
    this.target = null;
  }
}
