/*
 * Shows a bull result in a pair of ImageViews: one for the background and one for the bull image
 * itself. The drawables are picked by card type. An optional two-stage entrance can follow: the
 * background fades in while sliding from the left, then the bull image fades in and pops with a
 * scale overshoot.
 */
package com.galvaro.jufun.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.galvaro.jufun.R;

public class BullShowUtils {

  /**
   * Sets the images only, with no animation.
   */
  public static void show(int cardType, ImageView bullPokerBg, ImageView bullPokerView) {
    show(cardType, bullPokerBg, bullPokerView, false);
  }

  public static void show(int cardType, ImageView bullPokerBg, ImageView bullPokerView, boolean showAnim) {
    // -1 gives the no-bull images, 1 to 9 each get their own image on a shared background, and 10
    // gets the double image with its own background; any other value leaves both views unchanged.
    switch (cardType) {
      case -1:
        bullPokerView.setImageResource(R.drawable.no_bull);
        bullPokerBg.setImageResource(R.drawable.no_bull_background);
        break;
      case 1:
        bullPokerView.setImageResource(R.drawable.bull_1);
        bullPokerBg.setImageResource(R.drawable.bull_09_bg);
        break;
      case 2:
        bullPokerView.setImageResource(R.drawable.bull_2);
        bullPokerBg.setImageResource(R.drawable.bull_09_bg);
        break;
      case 3:
        bullPokerView.setImageResource(R.drawable.bull_3);
        bullPokerBg.setImageResource(R.drawable.bull_09_bg);
        break;
      case 4:
        bullPokerView.setImageResource(R.drawable.bull_4);
        bullPokerBg.setImageResource(R.drawable.bull_09_bg);
        break;
      case 5:
        bullPokerView.setImageResource(R.drawable.bull_5);
        bullPokerBg.setImageResource(R.drawable.bull_09_bg);
        break;
      case 6:
        bullPokerView.setImageResource(R.drawable.bull_6);
        bullPokerBg.setImageResource(R.drawable.bull_09_bg);
        break;
      case 7:
        bullPokerView.setImageResource(R.drawable.bull_7);
        bullPokerBg.setImageResource(R.drawable.bull_09_bg);
        break;
      case 8:
        bullPokerView.setImageResource(R.drawable.bull_8);
        bullPokerBg.setImageResource(R.drawable.bull_09_bg);
        break;
      case 9:
        bullPokerView.setImageResource(R.drawable.bull_9);
        bullPokerBg.setImageResource(R.drawable.bull_09_bg);
        break;
      case 10:
        bullPokerView.setImageResource(R.drawable.bull_double);
        bullPokerBg.setImageResource(R.drawable.bull_double_bg);
        break;
    }
    // The animation runs even when the card type matched no case, and then it animates whatever
    // images the views already hold.
    if (showAnim)
    startBullAnim(bullPokerBg, bullPokerView);
  }

  private static void startBullAnim(ImageView bullPokerBg, ImageView bullPokerView) {
    // Counts 0 to 100 over 500 ms, used as a percentage for both fade and slide.
    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
    valueAnimator.setDuration(500L);
    valueAnimator.addUpdateListener(animation -> {
      int value = (int) animation.getAnimatedValue();
      // At value 50 the alpha is 0.5 and translationX is -50 px; at 100 it reaches full opacity at
      // its laid-out position.
      bullPokerBg.setAlpha(value / 100f);
      bullPokerBg.setTranslationX(value - 100);
    });
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        // Visibility is set only when the animation starts, so callers can keep the views hidden
        // until then.
        bullPokerBg.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // The second stage begins only after the background finishes; the keyframes grow to 1.5
        // and settle back to 1 across another 500 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1.2f, 1.5f, 1.2f, 1f);
        valueAnimator.setDuration(500L);
        valueAnimator.addUpdateListener(animator -> {
          float value = (float) animator.getAnimatedValue();
          // Alpha is written only while the value is at most 1, since the overshoot values would
          // be out of range; the final keyframe of 1 leaves it fully opaque.
          if (value <= 1f) {
            bullPokerView.setAlpha(value);
          }
          bullPokerView.setScaleX(value);
          bullPokerView.setScaleY(value);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            // The bull image becomes visible only when its own stage starts, after the background
            // has arrived.
            bullPokerView.setVisibility(View.VISIBLE);
          }

          @Override
          public void onAnimationEnd(Animator animation) {}
        });
        valueAnimator.start();
      }
    });
    valueAnimator.start();
  }
}
