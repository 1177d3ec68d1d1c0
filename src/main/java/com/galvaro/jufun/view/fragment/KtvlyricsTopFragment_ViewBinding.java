/*
 * Binds the fragment's list field to the recyclerview view and clears it on unbind; each instance
 * allows one unbind, and a second one throws.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class KtvlyricsTopFragment_ViewBinding<T extends KtvlyricsTopFragment> implements Unbinder {
  protected T target;

  public KtvlyricsTopFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // SongHistoryFragment's binding looks up this same id, since it inflates the same layout.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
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
