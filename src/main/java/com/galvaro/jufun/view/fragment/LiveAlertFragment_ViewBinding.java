/*
 * Binds the alert page's list, back button and title to their views and nulls all three on unbind;
 * each instance allows one unbind, and a second one throws.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class LiveAlertFragment_ViewBinding<T extends LiveAlertFragment> implements Unbinder {
  protected T target;

  public LiveAlertFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The back button is fetched as a plain View with no cast, so any view type with this id
    // satisfies it.
    target.backView = finder.findRequiredView(source, R.id.back_icon, "field 'backView'");
    target.titleView = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared, so the fragment keeps no view after
    // unbinding.
    target.recyclerView = null;
    target.backView = null;
    target.titleView = null;

    // A second unbind now fails at the null check.
    this.target = null;
  }
}
