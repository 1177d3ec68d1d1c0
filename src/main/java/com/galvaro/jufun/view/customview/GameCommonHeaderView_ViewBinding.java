/*
 * Fills the header view's four bound fields by looking each one up by id in the source, and nulls
 * them again on unbind. The binding keeps a reference to the target until unbind runs.
 */
package com.galvaro.jufun.view.customview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class GameCommonHeaderView_ViewBinding<T extends GameCommonHeaderView> implements Unbinder {
  protected T target;

  public GameCommonHeaderView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view found is not of the
    // requested type.
    target.gameHeaderCover = finder.findRequiredViewAsType(source, R.id.game_header_cover, "field 'gameHeaderCover'", SimpleDraweeView.class);
    target.allLivePlugin = finder.findRequiredViewAsType(source, R.id.all_live_plugin, "field 'allLivePlugin'", TextView.class);
    target.signInGetGameCoin = finder.findRequiredViewAsType(source, R.id.sign_in_get_game_coin, "field 'signInGetGameCoin'", TextView.class);
    target.signInGetGameCoinLayout = finder.findRequiredViewAsType(source, R.id.sign_in_get_game_coin_layout, "field 'signInGetGameCoinLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameHeaderCover = null;
    target.allLivePlugin = null;
    target.signInGetGameCoin = null;
    target.signInGetGameCoinLayout = null;

    this.target = null;
  }
}
