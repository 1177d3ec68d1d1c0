/*
 * Fills the reward-rate dialog's close icon and four text fields from the view source in the
 * constructor, and unbind nulls them again. The dialog's code can use these fields only between
 * the two calls, and each instance supports exactly one unbind.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class LiveRewardRateDialog_ViewBinding<T extends LiveRewardRateDialog> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: if an id is missing or the view has the wrong type,
   * findRequiredViewAsType throws, and the quoted string names the field in the message.
   */
  public LiveRewardRateDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivDialogClose = finder.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'ivDialogClose'", ImageView.class);
    target.tvRewardRecommendUserCount = finder.findRequiredViewAsType(source, R.id.tv_reward_recommend_user_count, "field 'tvRewardRecommendUserCount'", TextView.class);
    target.tvTotalRecommendUserCount = finder.findRequiredViewAsType(source, R.id.tv_total_recommend_user_count, "field 'tvTotalRecommendUserCount'", TextView.class);
    target.tvRewardTitle = finder.findRequiredViewAsType(source, R.id.tv_reward_title, "field 'tvRewardTitle'", TextView.class);
    target.tvRewardNotice = finder.findRequiredViewAsType(source, R.id.tv_reward_notice, "field 'tvRewardNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDialogClose = null;
    target.tvRewardRecommendUserCount = null;
    target.tvTotalRecommendUserCount = null;
    target.tvRewardTitle = null;
    target.tvRewardNotice = null;

    this.target = null;
  }
}
