/*
 * Shows a floating "+N" experience label inside this RelativeLayout and lets it animate away. Each
 * call to the four-argument setPresentExperienceChangeTextData makes this view visible and
 * inflates a new label layout. It styles the label for a single gift or a multiplied streak and
 * shifts this view's own left margin to match. It then adds the label anchored to the bottom and
 * hands it to AnimatorUtils. The animation listener removes that label on end or cancel, so
 * overlapping calls stack labels that each remove themselves. The shorter overloads fill in isGone
 * false and a duration of 800.
 */
package com.galvaro.jufun.view.customview;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.animation.AnimatorUtils;

import java.util.Locale;

public class PresentExperienceChangeView extends RelativeLayout {

    private boolean isDoublePresentUpgradeProgressState = false;

    public PresentExperienceChangeView(Context context) {
        this(context, null);
    }

    public PresentExperienceChangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PresentExperienceChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPresentExperienceChangeTextData(int addExperience, int repeatCount) {
        setPresentExperienceChangeTextData(addExperience, repeatCount, false, 800);
    }

    public void setPresentExperienceChangeTextData(int addExperience, int repeatCount, int duration) {
        setPresentExperienceChangeTextData(addExperience, repeatCount, false, duration);
    }

    public void setPresentExperienceChangeTextData(int addExperience, int repeatCount, boolean isGone) {
        setPresentExperienceChangeTextData(addExperience, repeatCount, isGone, 800);
    }

    /**
     * Precondition: this view must already have RelativeLayout.LayoutParams, because they are cast
     * and edited below; with isGone true, the parent must be a View.
     */
    public void setPresentExperienceChangeTextData(int addExperience, int repeatCount, boolean isGone, int duration) {
        setVisibility(VISIBLE);
        // null root, then can not generate final view size exactly;
        View numProgressView = LayoutInflater.from(getContext()).inflate(R.layout.present_progress_anim_layout, null);
        RainbowNumBoldTextView rainbowNumBoldTextView = ButterKnife.findById(numProgressView, R.id.num);
        View doubleText = ButterKnife.findById(numProgressView, R.id.double_text);
        // 经验*的字样
        doubleText.setBackgroundResource(repeatCount == 2 ? R.drawable.double_text
                : (repeatCount == 3 ? R.drawable.three_text
                        : (repeatCount == 5 ? R.drawable.five_text
                                : (repeatCount == 10 ? R.drawable.ten_text : R.drawable.double_text))));
        // Edits this view's own params, not the label's; setLayoutParams further down reapplies
        // them so the new margin takes effect.
        LayoutParams presentExperienceChangeViewLayoutParams = (LayoutParams) getLayoutParams();

        // Only a count of exactly 1 takes the single style. Any other count, including 0 or 4,
        // takes the multiplied branch. The badge choice above maps 2, 3, 5 and 10 to their own
        // drawables and everything else to the double drawable, so 4 shows the double badge.
        if (repeatCount == 1) {
            doubleText.setVisibility(GONE); // 单个动画
            rainbowNumBoldTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getContext().getResources().getDimension(R.dimen.present_experience_change_view_text_size));
            rainbowNumBoldTextView.setBorder(getContext().getResources().getColor(R.color.black), 8);
            rainbowNumBoldTextView.setRainbowDrawableResId(R.drawable.gift_repeat_add_experience_text_color);
            presentExperienceChangeViewLayoutParams.leftMargin = getContext().getResources()
                    .getDimensionPixelSize(R.dimen.present_experience_change_view_normal_ml);
        } else {
            doubleText.setVisibility(VISIBLE); // 连击带经验*
            rainbowNumBoldTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getContext().getResources().getDimension(R.dimen.present_double_experience_change_view_text_size));
            rainbowNumBoldTextView.setBorder(getContext().getResources().getColor(R.color.black), 8);
            rainbowNumBoldTextView.setRainbowDrawableResId(R.drawable.gift_repeat_double_add_experience_text_color);
            presentExperienceChangeViewLayoutParams.leftMargin = getContext().getResources()
                    .getDimensionPixelSize(R.dimen.present_experience_change_view_double_ml);
        }

        setLayoutParams(presentExperienceChangeViewLayoutParams);
        // The label gets fresh WRAP_CONTENT params on every call, so nothing carries over from an
        // earlier label.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 0 clears the rule, so the label is anchored to the bottom only.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        // A fixed locale keeps the format stable whatever the device setting; 15 becomes "+ 15".
        rainbowNumBoldTextView.setText(String.format(Locale.CHINA, "+ %d", addExperience));
        // The label is added before its animation starts; each call adds one more child, which
        // only its own listener removes.
        addView(numProgressView, layoutParams);
        // The offset passed is the negated present_experience_change_view_height dimension in
        // pixels; the duration comes straight from the caller.
        AnimatorUtils.showPresentExperienceChangeTextDataAnimation(numProgressView,
                -getContext().getResources().getDimensionPixelOffset(R.dimen.present_experience_change_view_height),
                duration, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (PresentExperienceChangeView.this != null) {
                            // Removing the finished label keeps the child count from growing with
                            // every gift.
                            removeView(numProgressView);
                            // isGone hides the parent, not this view, and only when the animation
                            // ends normally.
                            if (isGone) {
                                ((View)getParent()).setVisibility(GONE);
                            }
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        if (PresentExperienceChangeView.this != null) {
                            // A cancelled animation removes the label but never hides the parent,
                            // even with isGone true.
                            removeView(numProgressView);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }
}
