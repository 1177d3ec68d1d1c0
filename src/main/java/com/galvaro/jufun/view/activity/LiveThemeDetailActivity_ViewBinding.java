/*
 * Assigns sixteen view fields of LiveThemeDetailActivity from a view source, then nulls them all
 * and drops the target reference on unbind. Construction binds, and unbind may follow at most
 * once.
 */
package com.galvaro.jufun.view.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class LiveThemeDetailActivity_ViewBinding<T extends LiveThemeDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class fails with a message built
   * from the quoted field text. The fields repeat a pattern of left text, right text and a
   * RelativeLayout container for the level, buy and present groups.
   */
  public LiveThemeDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.gameImage = finder.findRequiredViewAsType(source, R.id.game_image, "field 'gameImage'", SimpleDraweeView.class);
    target.levelLeftText = finder.findRequiredViewAsType(source, R.id.level_left_text, "field 'levelLeftText'", TextView.class);
    target.levelRightText = finder.findRequiredViewAsType(source, R.id.level_right_text, "field 'levelRightText'", TextView.class);
    target.levelButton = finder.findRequiredViewAsType(source, R.id.level_button, "field 'levelButton'", RelativeLayout.class);
    target.backgroundImage = finder.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", SimpleDraweeView.class);
    target.topImage = finder.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", SimpleDraweeView.class);
    target.bottomImage = finder.findRequiredViewAsType(source, R.id.bottom_image, "field 'bottomImage'", SimpleDraweeView.class);
    // Unlike the others, backIcon is fetched with findRequiredView, which skips the class check
    // and returns a plain View, so the field's declared type must accept a View.
    target.backIcon = finder.findRequiredView(source, R.id.back_icon, "field 'backIcon'");
    target.backText = finder.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.backButton = finder.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", RelativeLayout.class);
    target.buyLeftText = finder.findRequiredViewAsType(source, R.id.buy_left_text, "field 'buyLeftText'", TextView.class);
    target.buyRightText = finder.findRequiredViewAsType(source, R.id.buy_right_text, "field 'buyRightText'", TextView.class);
    target.buyButton = finder.findRequiredViewAsType(source, R.id.buy_button, "field 'buyButton'", RelativeLayout.class);
    target.presentLeftText = finder.findRequiredViewAsType(source, R.id.present_left_text, "field 'presentLeftText'", TextView.class);
    target.presentRightText = finder.findRequiredViewAsType(source, R.id.present_right_text, "field 'presentRightText'", TextView.class);
    target.presentButton = finder.findRequiredViewAsType(source, R.id.present_button, "field 'presentButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local lets the null check and the clearing act on one reference.
    T target = this.target;
    // A repeated unbind throws here rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameImage = null;
    target.levelLeftText = null;
    target.levelRightText = null;
    target.levelButton = null;
    target.backgroundImage = null;
    target.topImage = null;
    target.bottomImage = null;
    target.backIcon = null;
    target.backText = null;
    target.backButton = null;
    target.buyLeftText = null;
    target.buyRightText = null;
    target.buyButton = null;
    target.presentLeftText = null;
    target.presentRightText = null;
    target.presentButton = null;

    // Clearing the target after its fields leaves this binding holding no reference to the
    // activity.
    this.target = null;
  }
}
