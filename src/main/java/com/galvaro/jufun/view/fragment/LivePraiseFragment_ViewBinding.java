package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

/**
 * Binds the praise page's back button, title and list to their views and nulls all three on
 * unbind; each instance allows one unbind, and a second one throws.
 */
public class LivePraiseFragment_ViewBinding<T extends LivePraiseFragment> implements Unbinder {
  protected T target;

  public LivePraiseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Plain View lookup with no cast; the title and list lookups also check the view's type.
    target.backView = finder.findRequiredView(source, R.id.back_icon, "field 'backView'");
    target.titleView = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'titleView'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared, so the fragment keeps no view after
    // unbinding.
    target.backView = null;
    target.titleView = null;
    target.recyclerView = null;

    // A second unbind now fails at the null check.
    this.target = null;
  }
}
