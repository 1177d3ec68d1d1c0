/*
 * Assigns the fragment's view fields by looking up each id in the source view, and clears those
 * fields again in unbind. The fragment must declare each field with a type that the found view can
 * be assigned to. The binding keeps a reference to the target only between construction and
 * unbind.
 */
package com.galvaro.jufun.game.happyBull;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.animation.game.CastCardView;
import com.galvaro.jufun.view.animation.game.ExplosionView;
import com.galvaro.jufun.view.animation.game.HappyBullPapercardView;
import com.galvaro.jufun.view.customview.FramesImageView;
import com.galvaro.jufun.view.customview.HappyBullOwnerSelectCardStateView;
import com.galvaro.jufun.view.customview.HappyBullPointNumView;
import com.galvaro.jufun.view.customview.OwnerSeatProgress;

public class LiveHappyBullGameFragment_ViewBinding<T extends LiveHappyBullGameFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws when an id is missing from the layout or the view has a
   * different class. The quoted field name goes into that error message, so one missing view fails
   * the whole bind.
   */
  public LiveHappyBullGameFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.betImageView = finder.findRequiredViewAsType(source, R.id.bet_image_view, "field 'betImageView'", FramesImageView.class);
    target.seatRecyclerview = finder.findRequiredViewAsType(source, R.id.seat_recyclerview, "field 'seatRecyclerview'", RecyclerView.class);
    target.coinChangeLayout = finder.findRequiredViewAsType(source, R.id.coin_change_layout, "field 'coinChangeLayout'", RelativeLayout.class);
    target.coinChangeTextLayout = finder.findRequiredViewAsType(source, R.id.coin_change_text_layout, "field 'coinChangeTextLayout'", RelativeLayout.class);
    target.surplusPokerJackView = finder.findRequiredViewAsType(source, R.id.surplus_poker_jack_view, "field 'surplusPokerJackView'", CastCardView.class);
    target.pokerLayout = finder.findRequiredViewAsType(source, R.id.bull_poker_layout, "field 'pokerLayout'", HappyBullPapercardView.class);
    target.pointNumView = finder.findRequiredViewAsType(source, R.id.poker_num_view, "field 'pointNumView'", HappyBullPointNumView.class);
    target.pokerContent = finder.findRequiredViewAsType(source, R.id.poker_content, "field 'pokerContent'", RelativeLayout.class);
    target.ownerProgress = finder.findRequiredViewAsType(source, R.id.owner_progress, "field 'ownerProgress'", OwnerSeatProgress.class);
    target.ownerExplosionView = finder.findRequiredViewAsType(source, R.id.owner_explosion_view, "field 'ownerExplosionView'", ExplosionView.class);
    // The view is looked up as a plain Space, so the fragment field receives a Space even though
    // its name suggests a state view.
    target.playerSelectCardStateView = finder.findRequiredViewAsType(source, R.id.player_card_select_layout, "field 'playerSelectCardStateView'", Space.class);
    // Uses the id owner_add_card for the owner's card-select state view, so a change to that
    // layout id has to be matched here.
    target.ownerSelectCardStateView = finder.findRequiredViewAsType(source, R.id.owner_add_card, "field 'ownerSelectCardStateView'", HappyBullOwnerSelectCardStateView.class);
    target.happyBullPockerBg = finder.findRequiredViewAsType(source, R.id.happy_bull_poker_bg, "field 'happyBullPockerBg'", ImageView.class);
    target.happyBullPocker = finder.findRequiredViewAsType(source, R.id.happy_bull_poker_iv, "field 'happyBullPocker'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before the check, so the null test and the clearing below use
    // the same reference.
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field keeps the fragment from holding views after they are released.
    target.betImageView = null;
    target.seatRecyclerview = null;
    target.coinChangeLayout = null;
    target.coinChangeTextLayout = null;
    target.surplusPokerJackView = null;
    target.pokerLayout = null;
    target.pointNumView = null;
    target.pokerContent = null;
    target.ownerProgress = null;
    target.ownerExplosionView = null;
    target.playerSelectCardStateView = null;
    target.ownerSelectCardStateView = null;
    target.happyBullPockerBg = null;
    target.happyBullPocker = null;

    // Releasing the target lets the fragment be collected and marks this binding as used.
    this.target = null;
  }
}
