/*
 * Binds the seven view fields of a GameListCommonFragment by resource id at construction, and
 * nulls them in unbind. Each lookup is required, so a missing id or a view of the wrong class
 * throws during binding. After unbind, target is null and a further unbind throws.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class GameListCommonFragment_ViewBinding<T extends GameListCommonFragment> implements Unbinder {
  protected T target;

  public GameListCommonFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.gameRecyclerview = finder.findRequiredViewAsType(source, R.id.game_recyclerview, "field 'gameRecyclerview'", RecyclerView.class);
    target.gameListContainer = finder.findRequiredViewAsType(source, R.id.game_list_container, "field 'gameListContainer'", RelativeLayout.class);
    target.headerView = finder.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", ViewGroup.class);
    target.imgBack = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'imgBack'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'tvTitle'", TextView.class);
    // Untyped lookup: any View matches, and the field is a plain View.
    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
    // Also untyped, so the layout's view class is not checked here. The cast to RecyclerViewHeader
    // in GameListCommonFragment.initViewData is the first point where a different view class would
    // throw.
    target.vPlaceHolder = finder.findRequiredView(source, R.id.v_placeholder, "field 'vPlaceHolder'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null only after a completed unbind, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameRecyclerview = null;
    target.gameListContainer = null;
    target.headerView = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.headerBackgroundView = null;
    target.vPlaceHolder = null;

    this.target = null;
  }
}
