/*
 * Looks up sixteen views of a LiveGameFragment by resource id in the constructor and assigns each
 * to a field of the fragment. It keeps the fragment so that unbind() can set those same fields
 * back to null. After one unbind() the binding is spent, and a second call throws.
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
import com.galvaro.jufun.view.customview.BlackJackPlayerSelectCardStateView;
import com.galvaro.jufun.view.customview.BlackJackPointNumView;
import com.galvaro.jufun.view.customview.FramesImageView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class LiveGameFragment_ViewBinding<T extends LiveGameFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind(); a null value means the bindings have already been
   * cleared.
   */
  protected T target;

  public LiveGameFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in the source or the view is not of the
    // given class, and the quoted field description names the field in that error; so the layout
    // must contain every id listed here.
    target.surplusPokerJackView = finder.findRequiredViewAsType(source, R.id.surplus_poker_jack_view, "field 'surplusPokerJackView'", CastCardView.class);
    target.pokerLayout = finder.findRequiredViewAsType(source, R.id.poker_layout, "field 'pokerLayout'", PapercardView.class);
    target.userBetText = finder.findRequiredViewAsType(source, R.id.user_bet_text, "field 'userBetText'", NormalTypeFaceTextView.class);
    target.betImageView = finder.findRequiredViewAsType(source, R.id.bet_image_view, "field 'betImageView'", FramesImageView.class);
    target.seatRecyclerview = finder.findRequiredViewAsType(source, R.id.seat_recyclerview, "field 'seatRecyclerview'", RecyclerView.class);
    target.coinChangeLayout = finder.findRequiredViewAsType(source, R.id.coin_change_layout, "field 'coinChangeLayout'", RelativeLayout.class);
    target.coinChangeTextLayout = finder.findRequiredViewAsType(source, R.id.coin_change_text_layout, "field 'coinChangeTextLayout'", RelativeLayout.class);
    // The three dice views come from separate ids but share the FramesImageView type, so each
    // needs its own lookup and field.
    target.firstDiceImageView = finder.findRequiredViewAsType(source, R.id.first_dice_image_view, "field 'firstDiceImageView'", FramesImageView.class);
    target.secondDiceImageView = finder.findRequiredViewAsType(source, R.id.second_dice_image_view, "field 'secondDiceImageView'", FramesImageView.class);
    target.thirdDiceImageView = finder.findRequiredViewAsType(source, R.id.third_dice_image_view, "field 'thirdDiceImageView'", FramesImageView.class);
    target.diceLayout = finder.findRequiredViewAsType(source, R.id.dice_layout, "field 'diceLayout'", RelativeLayout.class);
    // The id player_card_select_layout does not match this field's name, so renaming either the id
    // or the field means editing this line.
    target.blackJackPlayerSelectCardStateView = finder.findRequiredViewAsType(source, R.id.player_card_select_layout, "field 'blackJackPlayerSelectCardStateView'", BlackJackPlayerSelectCardStateView.class);
    target.pokerContent = finder.findRequiredViewAsType(source, R.id.poker_content, "field 'pokerContent'", RelativeLayout.class);
    // BlackJackPokerNumView is declared as a BlackJackPointNumView, and the lookup checks against
    // that class.
    target.blackJackPokerNumView = finder.findRequiredViewAsType(source, R.id.black_jack_poker_num_view, "field 'blackJackPokerNumView'", BlackJackPointNumView.class);
    target.viewerExplosionView = finder.findRequiredViewAsType(source, R.id.viewer_explosion_view, "field 'viewerExplosionView'", ExplosionView.class);
    target.ownerExplosionView = finder.findRequiredViewAsType(source, R.id.owner_explosion_view, "field 'ownerExplosionView'", ExplosionView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the null check and the clearing below all act on the same
    // reference.
    T target = this.target;
    // Guards against a double unbind, since this.target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to these views, so they are not kept once
    // the fragment's view is gone; any field added in the constructor needs a matching line here.
    target.surplusPokerJackView = null;
    target.pokerLayout = null;
    target.userBetText = null;
    target.betImageView = null;
    target.seatRecyclerview = null;
    target.coinChangeLayout = null;
    target.coinChangeTextLayout = null;
    target.firstDiceImageView = null;
    target.secondDiceImageView = null;
    target.thirdDiceImageView = null;
    target.diceLayout = null;
    target.blackJackPlayerSelectCardStateView = null;
    target.pokerContent = null;
    target.blackJackPokerNumView = null;
    target.viewerExplosionView = null;
    target.ownerExplosionView = null;

    // Releasing the fragment also arms the guard above, so a later unbind() throws instead of
    // clearing again.
    this.target = null;
  }
}
