/*
 * Wires up the swipe tutorial dialog's seven views: the constructor assigns each @BindView field
 * from the view source, and unbind sets each one back to null. The dialog's constructor,
 * handleTouch and animations read these fields, so they must run between binding and unbinding.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class LiveScrollHideGameUIDialog_ViewBinding<T extends LiveScrollHideGameUIDialog> implements Unbinder {
  protected T target;

  /**
   * The lookups are required: if an id is missing or a view is not the expected type, the Finder
   * throws, and the quoted string names the field in the message.
   */
  public LiveScrollHideGameUIDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.hideGameDialogContent = finder.findRequiredViewAsType(source, R.id.hide_game_dialog_content, "field 'hideGameDialogContent'", LinearLayout.class);
    target.rlScrollDownLayout = finder.findRequiredViewAsType(source, R.id.rl_scroll_down_layout, "field 'rlScrollDownLayout'", RelativeLayout.class);
    target.rlScrollUpLayout = finder.findRequiredViewAsType(source, R.id.rl_scroll_up_layout, "field 'rlScrollUpLayout'", RelativeLayout.class);
    target.ivScrollDown = finder.findRequiredViewAsType(source, R.id.iv_scroll_down, "field 'ivScrollDown'", ImageView.class);
    target.ivScrollUp = finder.findRequiredViewAsType(source, R.id.iv_scroll_up, "field 'ivScrollUp'", ImageView.class);
    target.ivScrollDownHand = finder.findRequiredViewAsType(source, R.id.iv_scroll_down_hand, "field 'ivScrollDownHand'", ImageView.class);
    target.ivScrollUpHand = finder.findRequiredViewAsType(source, R.id.iv_scroll_up_hand, "field 'ivScrollUpHand'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hideGameDialogContent = null;
    target.rlScrollDownLayout = null;
    target.rlScrollUpLayout = null;
    target.ivScrollDown = null;
    target.ivScrollUp = null;
    target.ivScrollDownHand = null;
    target.ivScrollUpHand = null;

    this.target = null;
  }
}
