/*
 * Fills HundredWinRewardDialog's thirteen annotated view fields from the given source, and clears
 * them again on unbind. The constructor does every lookup, so a dialog is fully bound once it
 * returns. unbind nulls the same fields and drops the target, so a binding can be cleared only
 * once.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class HundredWinRewardDialog_ViewBinding<T extends HundredWinRewardDialog> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType looks the id up in source and casts it to the given class. The quoted
   * field name labels the error ButterKnife throws when the view is missing or has the wrong type.
   */
  public HundredWinRewardDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvSelfBunkoNum = finder.findRequiredViewAsType(source, R.id.tv_self_bunko_num, "field 'tvSelfBunkoNum'", TextView.class);
    target.tvBankerBunkoNum = finder.findRequiredViewAsType(source, R.id.tv_banker_bunko_num, "field 'tvBankerBunkoNum'", TextView.class);
    target.giftPosition1 = finder.findRequiredViewAsType(source, R.id.gift_position_1, "field 'giftPosition1'", LinearLayout.class);
    target.giftPosition2 = finder.findRequiredViewAsType(source, R.id.gift_position_2, "field 'giftPosition2'", LinearLayout.class);
    target.giftPosition3 = finder.findRequiredViewAsType(source, R.id.gift_position_3, "field 'giftPosition3'", LinearLayout.class);
    target.sendGiftBtn = finder.findRequiredViewAsType(source, R.id.reward_send_gift, "field 'sendGiftBtn'", Button.class);
    target.dialogClose = finder.findRequiredViewAsType(source, R.id.reward_dialog_close, "field 'dialogClose'", ImageView.class);
    target.rewardCover1 = finder.findRequiredViewAsType(source, R.id.reward_cover_1, "field 'rewardCover1'", SimpleDraweeView.class);
    target.rewardCover2 = finder.findRequiredViewAsType(source, R.id.reward_cover_2, "field 'rewardCover2'", SimpleDraweeView.class);
    target.rewardCover3 = finder.findRequiredViewAsType(source, R.id.reward_cover_3, "field 'rewardCover3'", SimpleDraweeView.class);
    target.rewardCoin1 = finder.findRequiredViewAsType(source, R.id.reward_coins_1, "field 'rewardCoin1'", TextView.class);
    target.rewardCoin2 = finder.findRequiredViewAsType(source, R.id.reward_coins_2, "field 'rewardCoin2'", TextView.class);
    target.rewardCoin3 = finder.findRequiredViewAsType(source, R.id.reward_coins_3, "field 'rewardCoin3'", TextView.class);
  }

  /**
   * The target is nulled last, so a second call hits the check and throws instead of clearing
   * fields twice.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSelfBunkoNum = null;
    target.tvBankerBunkoNum = null;
    target.giftPosition1 = null;
    target.giftPosition2 = null;
    target.giftPosition3 = null;
    target.sendGiftBtn = null;
    target.dialogClose = null;
    target.rewardCover1 = null;
    target.rewardCover2 = null;
    target.rewardCover3 = null;
    target.rewardCoin1 = null;
    target.rewardCoin2 = null;
    target.rewardCoin3 = null;

    this.target = null;
  }
}
