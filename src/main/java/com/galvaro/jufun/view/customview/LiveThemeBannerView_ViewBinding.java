/*
 * Fills the five @BindView fields of a LiveThemeBannerView from the given source in its
 * constructor and nulls them again in unbind. Each lookup fails if its id is missing or the view
 * found has another type.
 */
package com.galvaro.jufun.view.customview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class LiveThemeBannerView_ViewBinding<T extends LiveThemeBannerView> implements Unbinder {
  protected T target;

  public LiveThemeBannerView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name appears in the error if this lookup fails.
    target.gameHeaderCover = finder.findRequiredViewAsType(source, R.id.game_header_cover, "field 'gameHeaderCover'", SimpleDraweeView.class);
    target.allLivePlugin = finder.findRequiredViewAsType(source, R.id.all_live_plugin, "field 'allLivePlugin'", TextView.class);
    target.signInGetGameCoin = finder.findRequiredViewAsType(source, R.id.sign_in_get_game_coin, "field 'signInGetGameCoin'", TextView.class);
    target.signInGetGameCoinLayout = finder.findRequiredViewAsType(source, R.id.sign_in_get_game_coin_layout, "field 'signInGetGameCoinLayout'", RelativeLayout.class);
    target.desLayout = finder.findRequiredViewAsType(source, R.id.des_layout, "field 'desLayout'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target after nulling every bound
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameHeaderCover = null;
    target.allLivePlugin = null;
    target.signInGetGameCoin = null;
    target.signInGetGameCoinLayout = null;
    target.desLayout = null;

    this.target = null;
  }
}
