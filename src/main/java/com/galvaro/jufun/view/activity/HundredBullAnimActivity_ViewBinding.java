/*
 * Wires a HundredBullAnimActivity's view fields to the views in its layout and later releases
 * them. The constructor looks up each view by resource id through the ButterKnife Finder. It
 * stores each view in the matching field of target, which it also keeps. unbind then clears those
 * same fields and drops target. Binding has to happen before the activity uses any of these
 * fields, and unbind can run only once per binding.
 */
package com.galvaro.jufun.view.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.animation.game.CastCardView;
import com.galvaro.jufun.view.animation.game.PapercardView;

public class HundredBullAnimActivity_ViewBinding<T extends HundredBullAnimActivity> implements
    Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards; that null is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Each findRequiredViewAsType call looks up one id in source and throws when the view is missing
   * or is not of the given class. The quoted text names the field in that message, so a layout
   * change that removes one of these ids breaks binding here at construction.
   */
  public HundredBullAnimActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutDeal = finder.findRequiredViewAsType(source, R.id.layout_deal, "field 'layoutDeal'", RelativeLayout.class);
    target.layoutClearing = finder.findRequiredViewAsType(source, R.id.layout_clearing, "field 'layoutClearing'", RelativeLayout.class);
    target.layoutChip = finder.findRequiredViewAsType(source, R.id.layout_chip, "field 'layoutChip'", RelativeLayout.class);
    target.chipContainer = finder.findRequiredViewAsType(source, R.id.chip_container, "field 'chipContainer'", RelativeLayout.class);
    target.chipShine = finder.findRequiredViewAsType(source, R.id.chip_shine, "field 'chipShine'", ImageView.class);
    target.chip = finder.findRequiredViewAsType(source, R.id.chips, "field 'chip'", RadioButton.class);
    target.btnPoker = finder.findRequiredViewAsType(source, R.id.btn_poker, "field 'btnPoker'", Button.class);
    target.btnOpen = finder.findRequiredViewAsType(source, R.id.open_card, "field 'btnOpen'", Button.class);
    target.btnClearing = finder.findRequiredViewAsType(source, R.id.btn_clearing, "field 'btnClearing'", Button.class);
    target.btnChip = finder.findRequiredViewAsType(source, R.id.btn_chip, "field 'btnChip'", Button.class);
    target.btnCoin = finder.findRequiredViewAsType(source, R.id.btn_coin, "field 'btnCoin'", Button.class);
    target.btnResult = finder.findRequiredViewAsType(source, R.id.btn_result, "field 'btnResult'", Button.class);
    target.layoutResultPrompt = finder.findRequiredViewAsType(source, R.id.layout_bull_result, "field 'layoutResultPrompt'", RelativeLayout.class);
    // The card widgets are project custom views, so the layout must declare these classes, or
    // subclasses of them, at these ids for the type check to pass.
    target.castCardView = finder.findRequiredViewAsType(source, R.id.surplus_poker_view, "field 'castCardView'", CastCardView.class);
    target.cardDealer = finder.findRequiredViewAsType(source, R.id.card_position_dealer, "field 'cardDealer'", PapercardView.class);
    target.cardPos1 = finder.findRequiredViewAsType(source, R.id.card_position_1, "field 'cardPos1'", PapercardView.class);
    target.cardPos2 = finder.findRequiredViewAsType(source, R.id.card_position_2, "field 'cardPos2'", PapercardView.class);
    target.cardPos3 = finder.findRequiredViewAsType(source, R.id.card_position_3, "field 'cardPos3'", PapercardView.class);
    target.cart = finder.findRequiredViewAsType(source, R.id.cart, "field 'cart'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutDeal = null;
    target.layoutClearing = null;
    target.layoutChip = null;
    target.chipContainer = null;
    target.chipShine = null;
    target.chip = null;
    target.btnPoker = null;
    target.btnOpen = null;
    target.btnClearing = null;
    target.btnChip = null;
    target.btnCoin = null;
    target.btnResult = null;
    target.layoutResultPrompt = null;
    target.castCardView = null;
    target.cardDealer = null;
    target.cardPos1 = null;
    target.cardPos2 = null;
    target.cardPos3 = null;
    target.cart = null;

    this.target = null;
  }
}
