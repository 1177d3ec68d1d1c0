/*
 * Looks up nine required views through Butter Knife's Finder and stores them in a
 * LiveBetGamePluginFragment's fields, then clears those fields on unbind. The binding keeps the
 * target so that unbind can null the same fields. Once unbound, it drops the target, and a second
 * unbind call throws.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.animation.game.CastCardView;
import com.galvaro.jufun.view.animation.game.ExplosionView;
import com.galvaro.jufun.view.animation.game.PapercardView;
import com.galvaro.jufun.view.customview.BaijialePointNumView;
import com.galvaro.jufun.view.customview.FramesImageView;

public class LiveBetGamePluginFragment_ViewBinding<T extends LiveBetGamePluginFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails if an id is missing or its view has another type, and the quoted
   * field name appears in that error. The lookups run in field order, so a failure stops binding
   * part-way and leaves the earlier fields already set.
   */
  public LiveBetGamePluginFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.betImageView = finder.findRequiredViewAsType(source, R.id.bet_image_view, "field 'betImageView'", FramesImageView.class);
    target.seatRecyclerview = finder.findRequiredViewAsType(source, R.id.seat_recyclerview, "field 'seatRecyclerview'", RecyclerView.class);
    target.coinChangeLayout = finder.findRequiredViewAsType(source, R.id.coin_change_layout, "field 'coinChangeLayout'", RelativeLayout.class);
    target.coinChangeTextLayout = finder.findRequiredViewAsType(source, R.id.coin_change_text_layout, "field 'coinChangeTextLayout'", RelativeLayout.class);
    target.surplusPokerJackView = finder.findRequiredViewAsType(source, R.id.surplus_poker_jack_view, "field 'surplusPokerJackView'", CastCardView.class);
    target.pokerLayout = finder.findRequiredViewAsType(source, R.id.poker_layout, "field 'pokerLayout'", PapercardView.class);
    target.baijialePointNumView = finder.findRequiredViewAsType(source, R.id.baijiale_poker_num_view, "field 'baijialePointNumView'", BaijialePointNumView.class);
    target.pokerContent = finder.findRequiredViewAsType(source, R.id.poker_content, "field 'pokerContent'", RelativeLayout.class);
    target.ownerExplosionView = finder.findRequiredViewAsType(source, R.id.owner_explosion_view, "field 'ownerExplosionView'", ExplosionView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call reports the cleared state
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.betImageView = null;
    target.seatRecyclerview = null;
    target.coinChangeLayout = null;
    target.coinChangeTextLayout = null;
    target.surplusPokerJackView = null;
    target.pokerLayout = null;
    target.baijialePointNumView = null;
    target.pokerContent = null;
    target.ownerExplosionView = null;

    // Dropping the target releases the fragment from this binding and marks the bindings as
    // cleared for the check above.
    this.target = null;
  }
}
