/*
 * Shows a centred dialog with no dimming, holding one button per offered poker action and a
 * countdown that closes it if the player does not choose. addTexasOperation rebuilds the button
 * row; each button stops the countdown and reports its operation type to the OnSelectListener.
 * show starts the countdown through startTimer, and the main-looper handler then ticks once per
 * second until finishTimer dismisses the dialog. currentTimeProgress is the state shared by the
 * handler, resetTimer and the button clicks. Builder collects the options and applies them before
 * the dialog is shown.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.game.texasHoldem.data.TexasOperationType;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.customview.customDialog.CenterDialog;

import java.util.List;

public class TexasPlayerBetControlDialog extends CenterDialog {

    @BindView(R.id.timer_stroke_text_view)
    StrokeTextView timerStrokeTextView;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;

    /**
     * Milliseconds elapsed in the running countdown; resetTimer sets it to 0 and each tick adds
     * TIMER_INTERVAL.
     */
    private int currentTimeProgress;
    /**
     * Message code for countdown ticks, so removeMessages cancels only pending ticks.
     */
    private static final int PLAYER_SELECT_CARD_STATE_TIME_WHAT = 10002;
    private static final int TIMER_INTERVAL = 1000;
    private OnSelectListener onSelectListener;

    // Counts down the remaining seconds once per interval and dismisses the dialog when time runs out
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PLAYER_SELECT_CARD_STATE_TIME_WHAT:
                    // With maxTimerMs at 20000, the ticks show 19, 18 and so on down to 0 at 20000
                    // ms. The next tick would reach 21000, which is over the limit, so it takes
                    // the else branch. The dialog therefore closes about 21 seconds after
                    // startTimer.
                    if (currentTimeProgress + TIMER_INTERVAL <= maxTimerMs) {
                        currentTimeProgress += TIMER_INTERVAL;
                        // Integer division gives the whole seconds left; for example, 20000 minus
                        // 3000 is 17000, which shows as 17.
                        timerStrokeTextView.setText(String.valueOf(
                            (maxTimerMs - currentTimeProgress) / TIMER_INTERVAL));
                        if (currentTimeProgress > maxTimerMs) {
                            finishTimer();
                        } else {
                            // Each tick schedules the next one, so the chain ends only when
                            // finishTimer runs or the pending messages are removed.
                            mHandler.sendEmptyMessageDelayed(
                                PLAYER_SELECT_CARD_STATE_TIME_WHAT, TIMER_INTERVAL);
                        }
                    } else {
                        finishTimer();
                    }
                    break;
            }
        }
    };

    /**
     * Stops the tick chain and zeroes the display before dismissing, so the next show starts from
     * a fresh count.
     */
    private void finishTimer() {
        resetTimer();
        dismiss();
    }

    /**
     * Countdown length in milliseconds (20 seconds), read by the handler on every tick.
     */
    private int maxTimerMs = 20000;

    public TexasPlayerBetControlDialog(Context context) {
        super(context);
        // The layout must be set before ButterKnife.bind, because the binding looks up the timer
        // and button views by id.
        setContentView(R.layout.texas_holdem_player_bet_control_dialog);
        ButterKnife.bind(this);
        initViewData();
    }

    private void initViewData() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A dim amount of 0 leaves the screen behind the dialog undarkened;
        // onWindowAttributesChanged applies the change.
        lp.dimAmount = 0f;
        onWindowAttributesChanged(lp);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending ticks so that the main-looper handler stops updating or dismissing a
        // dialog that is no longer attached.
        mHandler.removeMessages(PLAYER_SELECT_CARD_STATE_TIME_WHAT);
    }

    public void addTexasOperation(List<TexasOperationType> texasOperationTypeList, int roundCoins) {
        // A null or empty list returns early and keeps whatever buttons were already there.
        if (texasOperationTypeList == null || texasOperationTypeList.isEmpty()) {
            return;
        }
        // Clears the row so that a repeated call replaces the buttons instead of adding more.
        buttonLayout.removeAllViews();
        for (int index = 0; index < texasOperationTypeList.size(); index++) {
            TextView textView = new NormalTypeFaceTextView(getContext());
            TexasOperationType texasOperationType = texasOperationTypeList.get(index);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                getContext().getResources()
                    .getDimensionPixelSize(R.dimen.texas_operation_player_view_width),
                getContext().getResources()
                    .getDimensionPixelSize(R.dimen.texas_operation_player_view_height));
            layoutParams.gravity = Gravity.CENTER;
            // Only the buttons after the first get a left margin, so space appears between buttons
            // and not before the first one.
            if (index == 0) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = getContext().getResources()
                    .getDimensionPixelSize(R.dimen.texas_operation_player_view_margin_left);
            }
            textView.setLayoutParams(layoutParams);
            textView.setBackgroundResource(R.drawable.opacity_3_white_rectangle_stroke_shape);
            // The CALL button formats call_coins with the operation name and roundCoins, so its
            // label carries the amount to call. Every other type shows its name alone.
            if (texasOperationType == TexasOperationType.CALL) {
                textView.setText(String.format(
                    getContext().getResources().getString(R.string.call_coins),
                    texasOperationType.getName(),
                    roundCoins));
            } else {
                textView.setText(texasOperationType.getName());
            }
            textView.setTextColor(getContext().getResources().getColor(R.color.yellow_505));
            // The dimension is already resolved to pixels, so COMPLEX_UNIT_PX keeps it from being
            // scaled a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getContext().getResources().getDimensionPixelOffset(R.dimen.bold_sub_title));
            textView.setGravity(Gravity.CENTER);
            addListener(textView, texasOperationType);
            buttonLayout.addView(textView);
        }
    }

    /**
     * A click stops the countdown and zeroes the display but does not dismiss the dialog. The
     * listener is read at click time and null-checked, so buttons work even before one is set.
     */
    private void addListener(final View view, final TexasOperationType type) {
        view.setOnClickListener(v -> {
            resetTimer();
            if (onSelectListener != null) {
                onSelectListener.onSelectChange(type);
            }
        });
    }

    /**
     * Resetting first removes any pending tick, so a second call restarts the count instead of
     * running two chains at once.
     */
    private void startTimer() {
        resetTimer();
        mHandler.sendEmptyMessageDelayed(PLAYER_SELECT_CARD_STATE_TIME_WHAT, TIMER_INTERVAL);
    }

    private void resetTimer() {
        mHandler.removeMessages(PLAYER_SELECT_CARD_STATE_TIME_WHAT);
        currentTimeProgress = 0;
        timerStrokeTextView.setText(String.valueOf(0));
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelectChange(TexasOperationType texasOperationType);
    }

    /**
     * Gathers the cancel flag, the listener and the operation list; the dialog is not cancelable
     * unless setCancelable(true) is called.
     */
    public static class Builder {

        private Context mContext;
        private boolean mCancelable = false;
        private OnSelectListener mOnSelectListener;
        private List<TexasOperationType> mOperationTypes;
        private int mRoundCoins;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.mCancelable = isCancelable;
            return this;
        }

        public Builder setOnSelectListener(OnSelectListener onSelectListener) {
            this.mOnSelectListener = onSelectListener;
            return this;
        }

        public Builder setTexasOperationTypeList(List<TexasOperationType> operationTypes,
            int roundCoins) {
            this.mOperationTypes = operationTypes;
            mRoundCoins = roundCoins;
            return this;
        }

        /**
         * The listener can be set after the buttons are built, because each click reads
         * onSelectListener when it happens.
         */
        private TexasPlayerBetControlDialog create() {
            final TexasPlayerBetControlDialog mDialog = new TexasPlayerBetControlDialog(mContext);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCancelable);
            mDialog.addTexasOperation(mOperationTypes, mRoundCoins);
            mDialog.setOnSelectListener(mOnSelectListener);
            return mDialog;
        }

        /**
         * The dialog's own show already calls startTimer, and the reset inside startTimer makes
         * this second call restart the count from zero.
         */
        private TexasPlayerBetControlDialog show() {
            TexasPlayerBetControlDialog mDialog = create();
            mDialog.show();
            mDialog.startTimer();
            return mDialog;
        }
    }

    /**
     * Every show restarts the countdown from zero.
     */
    @Override
    public void show() {
        super.show();
        startTimer();
    }
}
