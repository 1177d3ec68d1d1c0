/*
 * A custom view that inflates the player's bet panel, showing a seconds countdown and a row of
 * operation buttons, and reports one chosen TexasOperationType to a single listener.
 * addTexasOperation builds one TextView per operation, and each click stops the countdown and
 * reports that operation. startTimer resets the count and posts a delayed message that ticks once
 * a second on the main looper, updating the seconds shown. When time runs out, finishTimer reports
 * FOLD. The button clicks and the handler share currentTimeProgress and the listener.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.game.texasHoldem.data.TexasOperationType;
import com.galvaro.jufun.view.customview.NumBoldTextView;

import java.util.List;

public class TexasViewerBetControlDialog extends RelativeLayout {

    private static final int PLAYER_SELECT_CARD_STATE_TIME_WHAT = 10002;
    /**
     * One tick in milliseconds, and also the divisor that turns milliseconds left into whole
     * seconds for display.
     */
    private static final int TIMER_INTERVAL = 1000;
    /**
     * The countdown lasts 20 ticks of 1000 ms, so the display starts at 20000 / 1000 = 20.
     */
    private int maxTimerMs = 20 * TIMER_INTERVAL;
    /**
     * Milliseconds used in the current countdown. resetTimer sets it to 0 and each handler tick
     * adds one interval.
     */
    private int currentTimeProgress;
    private OnTexasPlayerSelectCardStateChangeListener onTexasPlayerSelectCardStateChangeListener;

    @BindView(R.id.timer)
    NumBoldTextView timerView;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;

    public TexasViewerBetControlDialog(Context context) {
        super(context);
        initViewData();
    }

    public TexasViewerBetControlDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public TexasViewerBetControlDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.texas_player_add_card, this, true);
        ButterKnife.bind(this);
    }

    /**
     * True hides the button row and leaves only the countdown; false shows the row again.
     */
    public void isSingleTimer(boolean isSingle) {
        if (isSingle) {
            buttonLayout.setVisibility(GONE);
        } else {
            buttonLayout.setVisibility(VISIBLE);
        }
    }

    public void addTexasOperation(List<TexasOperationType> floatOptionList, int coins) {
        // A null or empty list hides the row. A non-empty list leaves visibility as isSingleTimer
        // last set it.
        if (floatOptionList != null && !floatOptionList.isEmpty()) {
            // Drops the buttons from a previous call so the options don't pile up.
            buttonLayout.removeAllViews();
            for (int index = 0; index < floatOptionList.size(); index++) {
                TextView textView = new TextView(getContext());
                TexasOperationType texasOperationType = floatOptionList.get(index);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        getResources().getDimensionPixelSize(R.dimen.texas_operation_view_width), getResources().getDimensionPixelSize(R.dimen.texas_operation_view_height));
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.texas_operation_view_margin_right);
                // Only the first button gets a left margin, while every button keeps a right
                // margin.
                if (index == 0) {
                    layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.texas_operation_view_margin_left);
                } else {
                    layoutParams.leftMargin = 0;
                }
                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(R.drawable.black_5_oval_rectangle_stroke_shape);
                // Only CALL shows an amount, filling the call_coins format with the operation name
                // and coins.
                if (texasOperationType == TexasOperationType.CALL) {
                    textView.setText(String.format(getContext().getResources().getString(R.string.call_coins), texasOperationType.getName(), coins));
                } else {
                    textView.setText(texasOperationType.getName());
                }
                textView.setTextColor(getResources().getColor(R.color.mid_black));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.texas_operation_text_font));
                textView.setGravity(Gravity.CENTER);
                addListener(textView, texasOperationType);
                buttonLayout.addView(textView);
            }
        } else {
            buttonLayout.setVisibility(GONE);
        }
    }

    public void startTimer() {
        // Resetting first removes any pending tick, so calling start twice never runs two tick
        // chains at once.
        resetTimer();
        handler.sendEmptyMessageDelayed(PLAYER_SELECT_CARD_STATE_TIME_WHAT, TIMER_INTERVAL);
    }

    /**
     * Stops the countdown and reports FOLD, the result when the player picks nothing in time.
     */
    public void finishTimer() {
        resetTimer();
        if (onTexasPlayerSelectCardStateChangeListener != null) {
            onTexasPlayerSelectCardStateChangeListener.onTexasPlayerSelectCardStateChange(TexasOperationType.FOLD);
        }
    }

    private void resetTimer() {
        handler.removeMessages(PLAYER_SELECT_CARD_STATE_TIME_WHAT);
        currentTimeProgress = 0;
        timerView.setText(String.valueOf(maxTimerMs / TIMER_INTERVAL));
    }

    /**
     * Bound to the main looper, so each tick updates timerView on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PLAYER_SELECT_CARD_STATE_TIME_WHAT: {
                    // Trace with max 20000: each tick adds 1000 and shows (20000 - progress) /
                    // 1000. The 20th tick shows 0 and schedules one more tick. The 21st fails this
                    // check and folds, about 21 s after start.
                    if (currentTimeProgress + TIMER_INTERVAL <= maxTimerMs) {
                        currentTimeProgress += TIMER_INTERVAL;
                        timerView.setText(String.valueOf((maxTimerMs - currentTimeProgress) / TIMER_INTERVAL));
                        if (currentTimeProgress > maxTimerMs) {
                            finishTimer();
                        } else {
                            handler.sendEmptyMessageDelayed(PLAYER_SELECT_CARD_STATE_TIME_WHAT, TIMER_INTERVAL);
                        }
                    } else {
                        finishTimer();
                    }
                    break;
                }
            }
        }
    };

    private void addListener(View targetView, TexasOperationType texasOperationType) {
        targetView.setOnClickListener(view -> {
            // Cancelling the countdown before reporting means no later tick can also report FOLD
            // for this turn.
            resetTimer();
            if (onTexasPlayerSelectCardStateChangeListener != null) {
                onTexasPlayerSelectCardStateChangeListener.onTexasPlayerSelectCardStateChange(texasOperationType);
            }
        });
    }

    /**
     * One listener serves both clicks and the timeout. While it is null, neither event is
     * delivered.
     */
    public void setOnTexasPlayerSelectCardStateChangeListener(OnTexasPlayerSelectCardStateChangeListener onTexasPlayerSelectCardStateChangeListener) {
        this.onTexasPlayerSelectCardStateChangeListener = onTexasPlayerSelectCardStateChangeListener;
    }

    public interface OnTexasPlayerSelectCardStateChangeListener {
        void onTexasPlayerSelectCardStateChange(TexasOperationType texasOperationType);
    }

}
