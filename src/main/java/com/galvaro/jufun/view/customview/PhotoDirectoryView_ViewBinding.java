/*
 * Fills the three view fields of PhotoDirectoryView from source by id, each through a required,
 * type-checked lookup that fails if the id is absent. unbind nulls those fields and then the
 * target, so a second unbind throws IllegalStateException.
 */
package com.galvaro.jufun.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class PhotoDirectoryView_ViewBinding<T extends PhotoDirectoryView> implements Unbinder {
  protected T target;

  public PhotoDirectoryView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.coverView = finder.findRequiredViewAsType(source, R.id.cover_view, "field 'coverView'", SimpleDraweeView.class);
    target.nameTextView = finder.findRequiredViewAsType(source, R.id.directory_name_textview, "field 'nameTextView'", TextView.class);
    target.countTextView = finder.findRequiredViewAsType(source, R.id.count_textivew, "field 'countTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coverView = null;
    target.nameTextView = null;
    target.countTextView = null;

    this.target = null;
  }
}
