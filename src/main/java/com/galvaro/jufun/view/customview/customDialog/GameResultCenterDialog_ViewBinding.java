/*
 * Binds seventeen views of a game-result dialog layout to fields of that dialog. The constructor
 * finds each view by resource id under the given source object through ButterKnife's Finder and
 * writes it into the target. Later, unbind sets every one of those fields back to null. The two
 * calls must come in that order, and each binding object can be unbound only once.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.StrokeTextView;

/**
 * The type parameter lets the same binding serve subclasses of GameResultCenterDialog, since only
 * fields declared on it are touched.
 */
public class GameResultCenterDialog_ViewBinding<T extends GameResultCenterDialog> implements Unbinder {
  /**
   * Holds the dialog while the bindings are live and becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Every lookup is required, so the quoted string names the field in the failure if the layout
   * lacks that id, and one missing view stops the whole binding.
   */
  public GameResultCenterDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgAvatar = finder.findRequiredViewAsType(source, R.id.game_result_avatar, "field 'imgAvatar'", SimpleDraweeView.class);
    // Unlike the other lookups, this one passes no view class, so the result is stored as a plain
    // View with no type check.
    target.imgWinOrLose = finder.findRequiredView(source, R.id.game_result_win_or_lose, "field 'imgWinOrLose'");
    target.tvCoins = finder.findRequiredViewAsType(source, R.id.game_result_coins, "field 'tvCoins'", StrokeTextView.class);
    target.vgWinText = finder.findRequiredViewAsType(source, R.id.game_result_win, "field 'vgWinText'", ViewGroup.class);
    target.vgWinContent = finder.findRequiredViewAsType(source, R.id.game_result_win_content, "field 'vgWinContent'", LinearLayout.class);
    target.vgLoseText = finder.findRequiredViewAsType(source, R.id.game_result_lose_text, "field 'vgLoseText'", ViewGroup.class);
    target.vgLoseContent = finder.findRequiredViewAsType(source, R.id.game_result_lose_content, "field 'vgLoseContent'", LinearLayout.class);
    target.tvConfirm = finder.findRequiredViewAsType(source, R.id.game_result_confirm, "field 'tvConfirm'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'content'", ViewGroup.class);
    target.gameResultWinOrLoseContent = finder.findRequiredViewAsType(source, R.id.game_result_win_or_lose_content, "field 'gameResultWinOrLoseContent'", NormalTypeFaceTextView.class);
    target.rewordContent = finder.findRequiredViewAsType(source, R.id.reward_content, "field 'rewordContent'", LinearLayout.class);
    target.recyclerGift = finder.findRequiredViewAsType(source, R.id.recycler_gift, "field 'recyclerGift'", RecyclerView.class);
    target.giftContent = finder.findRequiredViewAsType(source, R.id.gift_content, "field 'giftContent'", LinearLayout.class);
    target.splitLinear = finder.findRequiredViewAsType(source, R.id.split_linear, "field 'splitLinear'", LinearLayout.class);
    target.iconSplit = finder.findRequiredViewAsType(source, R.id.icon_split, "field 'iconSplit'", TextView.class);
    target.gameResultBullBg = finder.findRequiredViewAsType(source, R.id.game_result_bull_bg, "field 'gameResultBullBg'", ImageView.class);
    target.gameResultBull = finder.findRequiredViewAsType(source, R.id.game_result_bull, "field 'gameResultBull'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call lands here because the first call nulls the stored target as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the dialog's view fields are null, so any dialog code that touches
    // them must not run after unbind.
    target.imgAvatar = null;
    target.imgWinOrLose = null;
    target.tvCoins = null;
    target.vgWinText = null;
    target.vgWinContent = null;
    target.vgLoseText = null;
    target.vgLoseContent = null;
    target.tvConfirm = null;
    target.content = null;
    target.gameResultWinOrLoseContent = null;
    target.rewordContent = null;
    target.recyclerGift = null;
    target.giftContent = null;
    target.splitLinear = null;
    target.iconSplit = null;
    target.gameResultBullBg = null;
    target.gameResultBull = null;

    this.target = null;
  }
}
