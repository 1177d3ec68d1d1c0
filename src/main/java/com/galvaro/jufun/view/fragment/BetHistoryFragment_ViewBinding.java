/*
 * Sets the six annotated view fields of BetHistoryFragment by resource id and clears them on
 * unbind. A missing id or a view of the wrong class makes the constructor throw with the field
 * named in the message. Because target is nulled, a second unbind throws.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class BetHistoryFragment_ViewBinding<T extends BetHistoryFragment> implements Unbinder {
  protected T target;

  public BetHistoryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The three text fields must be NormalTypeFaceTextView instances in the layout, or the class
    // check fails.
    target.betHisDes = finder.findRequiredViewAsType(source, R.id.bet_his_des, "field 'betHisDes'", NormalTypeFaceTextView.class);
    target.myAllCoinView = finder.findRequiredViewAsType(source, R.id.my_all_coin, "field 'myAllCoinView'", NormalTypeFaceTextView.class);
    target.allProfitView = finder.findRequiredViewAsType(source, R.id.all_profit, "field 'allProfitView'", NormalTypeFaceTextView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.betHisRecycler = finder.findRequiredViewAsType(source, R.id.bet_his_recycler, "field 'betHisRecycler'", RecyclerView.class);
    target.betHisContainer = finder.findRequiredViewAsType(source, R.id.bet_his_container, "field 'betHisContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.betHisDes = null;
    target.myAllCoinView = null;
    target.allProfitView = null;
    target.header = null;
    target.betHisRecycler = null;
    target.betHisContainer = null;

    // Drops the fragment reference, so this binding cannot be reused.
    this.target = null;
  }
}
