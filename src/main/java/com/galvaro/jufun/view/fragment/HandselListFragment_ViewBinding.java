/*
 * Fills the fragment's view fields from a view source during construction, and sets them back to
 * null in unbind. The binding keeps the target only so that unbind can reach it. Clearing that
 * reference makes a second unbind call throw instead of doing nothing.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class HandselListFragment_ViewBinding<T extends HandselListFragment> implements Unbinder {
  protected T target;

  public HandselListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, and names
    // the quoted field in the error.
    target.back = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'back'", ImageView.class);
    target.headerTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerTitle'", TextView.class);
    target.handselList = finder.findRequiredViewAsType(source, R.id.handsel_list, "field 'handselList'", RecyclerView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewGroup.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    // Looked up with no type argument, so the field receives a plain View.
    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Trips on any call after the first, because the target was dropped at the end of the earlier
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.headerTitle = null;
    target.handselList = null;
    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.headerBackgroundView = null;

    this.target = null;
  }
}
