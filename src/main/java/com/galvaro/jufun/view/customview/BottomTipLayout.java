/*
 * Shows a dismissable panel of tappable text rows that slides up from the bottom when shown and
 * slides down before hiding. setData must be called first: it builds one row per string resource
 * id, stores the list and computes the slide distance that setVisibility later animates across.
 * Tapping a row reports its index to the registered ClickListener, while a tap on the layout that
 * no row handles hides the panel. The attach and detach callbacks track whether the view is on a
 * window, so the hide animation applies GONE only while the view is still attached.
 */
package com.galvaro.jufun.view.customview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.util.SystemUtils;

import java.util.List;

public class BottomTipLayout extends RelativeLayout {

    @BindView(R.id.bottom_bar)
    LinearLayout bottomLayout;

    private ClickListener clickListener;

    private static final long ANIM_DURATION = 100;

    private List<Integer> idList;

    /**
     * Slide distance in pixels, set by setData; it stays zero until then, so the animations move
     * nothing.
     */
    private int maxDistance = 0;

    /**
     * True between attach and detach; it is read when the hide animation ends.
     */
    private boolean attachWindow = false;

    /**
     * Pending hide animation, kept so that a show request can cancel it before it applies GONE.
     */
    private ObjectAnimator hideAnimator;

    public BottomTipLayout(Context context) {
        super(context);

        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.bottom_tip_layout, this, true);

        ButterKnife.bind(this);

        // A tap that no row handles hides the panel through the animated setVisibility below.
        this.setOnClickListener(v -> {
            BottomTipLayout.this.setVisibility(GONE);
        });
    }

    public BottomTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.bottom_tip_layout, this, true);

        ButterKnife.bind(this);

        this.setOnClickListener(v -> {
            BottomTipLayout.this.setVisibility(GONE);
        });
    }

    public BottomTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.bottom_tip_layout, this, true);

        ButterKnife.bind(this);

        this.setOnClickListener(v -> {
            BottomTipLayout.this.setVisibility(GONE);
        });
    }

    /**
     * Appends one bold row per id to bottomLayout without removing rows added by earlier calls;
     * ids are passed to setText as string resource ids.
     */
    public void setData(List<Integer> ids, List<Integer> colors) {
        idList = ids;
        if (ids != null && !ids.isEmpty()) {
            for (int i = 0; i < ids.size(); i++) {
                // Copy of the loop index for the click lambda, which needs an effectively final
                // value.
                int pos = i;
                NormalBoldTypeFaceTextView textView = new NormalBoldTypeFaceTextView(getContext());
                // Each row is 35 dp tall, and every row after the first also gets a 6.5 dp top
                // margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SystemUtils.dpToPx(35f));
                if (i != 0) {
                    layoutParams.topMargin = SystemUtils.dpToPx(6.5f);
                }
                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(R.drawable.black_15_oval_stroke_shape);
                textView.setGravity(Gravity.CENTER);
                textView.setText(ids.get(i));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.2f);
                // Colors are used only when the list matches ids one for one; otherwise every row
                // uses mid_black, so two colors for three ids fall back for all rows.
                if (colors != null && colors.size() == ids.size()) {
                    textView.setTextColor(getResources().getColor(colors.get(i)));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.mid_black));
                }
                bottomLayout.addView(textView);
                textView.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onClick(pos);
                    }
                });
            }
            // For three ids this gives dpToPx(3 * 35 + 28), which is dpToPx(133).
            maxDistance = SystemUtils.dpToPx(ids.size() * 35 + 28);
        }
    }

    @Override
    public void setVisibility(int visibility) {

        // Showing cancels a pending hide first; its listeners are removed before cancel, so its
        // end callback cannot apply GONE after this show.
        if (visibility == VISIBLE) {
            if (hideAnimator != null) {
                hideAnimator.removeAllListeners();
                hideAnimator.cancel();
                hideAnimator = null;
            }
            super.setVisibility(visibility);

            // The panel starts maxDistance below its place and slides up to 0 over ANIM_DURATION
            // ms; with no data it appears without animation.
            if (idList != null && !idList.isEmpty()) {
                bottomLayout.setTranslationY(maxDistance);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(bottomLayout, "translationY", maxDistance, 0);
                objectAnimator.setDuration(ANIM_DURATION);
                objectAnimator.start();
            }
        } else if (visibility == GONE) {
            // Hiding slides the panel down first, and the real GONE is applied only when the
            // animation ends, so the view stays visible during the 100 ms slide.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(bottomLayout, "translationY", 0, maxDistance);
            hideAnimator = objectAnimator;
            objectAnimator.setDuration(ANIM_DURATION);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hide only once the slide-out has finished and the view is still attached
                    if (attachWindow) {
                        // Calls super directly, because this class's setVisibility would start
                        // another slide-out.
                        BottomTipLayout.super.setVisibility(visibility);
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            objectAnimator.start();

        } else {
            // INVISIBLE and any other value is applied at once, with no animation.
            super.setVisibility(visibility);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachWindow = false;
    }

    /**
     * Holds a single listener: a new call replaces the previous one, and null stops row taps from
     * being reported.
     */
    public void addClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the zero-based index of the tapped row, in the order of the ids passed to setData.
     */
    public interface ClickListener {
        void onClick(int position);
    }
}
