/*
 * Looks up four views by id in source and writes them into the fragment's fields; unbind sets
 * those fields back to null.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class SessionListFragment_ViewBinding<T extends SessionListFragment> implements Unbinder {
  protected T target;

  public SessionListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is passed to the finder alongside the id and expected class for each
    // required view.
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    target.sessionRecyclerview = finder.findRequiredViewAsType(source, R.id.session_recyclerview, "field 'sessionRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.sessionRecyclerview = null;

    // Clearing target marks this binding as used, and lets the fragment be released by it.
    this.target = null;
  }
}
