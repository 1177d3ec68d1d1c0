/*
 * Binds GroupFragment's list field to the group_recyclerview view and clears it on unbind; each
 * instance allows one unbind, and a second one throws.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class GroupFragment_ViewBinding<T extends GroupFragment> implements Unbinder {
  protected T target;

  public GroupFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookup fails, naming the field, if the id is absent or the view is no RecyclerView.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.group_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    // Forgetting the target makes a repeated unbind throw.
    this.target = null;
  }
}
