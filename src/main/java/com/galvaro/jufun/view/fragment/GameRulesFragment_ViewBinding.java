/*
 * Finds each view that GameRulesFragment declares by id in the given source and stores it in the
 * fragment's package-visible fields, and later nulls those fields again. Each findRequired call
 * fails with an exception naming the field when the id is missing or the view has another type.
 * The fragment receives this object from ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.ObservableScrollView;

public class GameRulesFragment_ViewBinding<T extends GameRulesFragment> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  public GameRulesFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btnBack = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'btnBack'", ImageView.class);
    target.tvHeaderTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'tvHeaderTitle'", TextView.class);
    target.gameCover = finder.findRequiredViewAsType(source, R.id.game_cover, "field 'gameCover'", SimpleDraweeView.class);
    target.gameDesTitle = finder.findRequiredViewAsType(source, R.id.game_des_title, "field 'gameDesTitle'", KratosTextView.class);
    target.gameDes = finder.findRequiredViewAsType(source, R.id.game_des, "field 'gameDes'", KratosTextView.class);
    target.gameLiveListTitle = finder.findRequiredViewAsType(source, R.id.game_live_list_title, "field 'gameLiveListTitle'", KratosTextView.class);
    target.gameLiveListRecyclerView = finder.findRequiredViewAsType(source, R.id.game_live_list_recyclerView, "field 'gameLiveListRecyclerView'", RecyclerView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    // The untyped lookup is used because headerBackgroundView is declared as a plain View.
    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same object throws. The fragment calls unbind once per created view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvHeaderTitle = null;
    target.gameCover = null;
    target.gameDesTitle = null;
    target.gameDes = null;
    target.gameLiveListTitle = null;
    target.gameLiveListRecyclerView = null;
    target.content = null;
    target.headerBackgroundView = null;
    target.scrollView = null;

    this.target = null;
  }
}
