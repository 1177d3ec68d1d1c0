/*
 * Assigns the fragment's two view fields from the inflated layout when constructed and clears them
 * again in unbind, so the fragment's null checks after onDestroyView see null.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class GameListInLiveFragment_ViewBinding<T extends GameListInLiveFragment> implements Unbinder {
  protected T target;

  public GameListInLiveFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails at bind time if either id is missing from the layout or has another type; the quoted
    // field name appears in that error.
    target.gameRecyclerview = finder.findRequiredViewAsType(source, R.id.game_recyclerview, "field 'gameRecyclerview'", RecyclerView.class);
    target.gameListContainer = finder.findRequiredViewAsType(source, R.id.game_list_container, "field 'gameListContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameRecyclerview = null;
    target.gameListContainer = null;

    this.target = null;
  }
}
