/*
 * Binds the fragment's winner list field to its RecyclerView in the inflated layout and clears it
 * on unbind; each instance allows one unbind, and a second one throws.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class GameWinnerListFragment_ViewBinding<T extends GameWinnerListFragment> implements Unbinder {
  protected T target;

  public GameWinnerListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name only labels the error raised when the id is missing or its view is not
    // a RecyclerView.
    target.gameWinnerListRecyclerView = finder.findRequiredViewAsType(source, R.id.game_winner_list_recycler_view, "field 'gameWinnerListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameWinnerListRecyclerView = null;

    // With the target gone, any later unbind fails at the check above.
    this.target = null;
  }
}
