/*
 * Assigns each view field of a GiftRepeatProgressBar from the view with the matching id in source,
 * and clears them all on unbind. All lookups happen in the constructor, and unbind may run only
 * once per binding.
 */
package com.galvaro.jufun.view.customview.repeatProgress;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.FramesImageView;
import com.galvaro.jufun.view.customview.LevelIcon;

public class GiftRepeatProgressBar_ViewBinding<T extends GiftRepeatProgressBar> implements Unbinder {
  protected T target;

  /**
   * Each required lookup fails if the id is absent, or for the typed ones if the view has the
   * wrong class. The quoted field name is used in that error.
   */
  public GiftRepeatProgressBar_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleImg = finder.findRequiredView(source, R.id.title_img, "field 'titleImg'");
    target.giftRepeatProgress = finder.findRequiredViewAsType(source, R.id.gift_repeat_progress, "field 'giftRepeatProgress'", ProgressBar.class);
    target.leftIcon = finder.findRequiredView(source, R.id.gift_repeat_left_icon, "field 'leftIcon'");
    target.rightIcon = finder.findRequiredView(source, R.id.gift_repeat_right_icon, "field 'rightIcon'");
    target.repeatLevelIcon = finder.findRequiredViewAsType(source, R.id.repeat_level_icon, "field 'repeatLevelIcon'", LevelIcon.class);
    target.levelView = finder.findRequiredViewAsType(source, R.id.level_view, "field 'levelView'", RelativeLayout.class);
    target.repeatSpecialStateView = finder.findRequiredViewAsType(source, R.id.repeat_special_state_view, "field 'repeatSpecialStateView'", RelativeLayout.class);
    target.animationView = finder.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", FramesImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so double release is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImg = null;
    target.giftRepeatProgress = null;
    target.leftIcon = null;
    target.rightIcon = null;
    target.repeatLevelIcon = null;
    target.levelView = null;
    target.repeatSpecialStateView = null;
    target.animationView = null;

    // Dropping the target marks this binding as spent and stops it holding the view.
    this.target = null;
  }
}
