/*
 * Shows the player's card-choice panel: no-card, add-card and optional double buttons, plus a
 * nine-second countdown drawn as a number and a filling wave. startTimer resets state and posts a
 * tick on a main-looper handler; each tick advances the elapsed time by one second and re-posts
 * itself until time runs out, when finishTimer reports FINISH. A button click instead resets the
 * timer and reports its own state to the single listener. Detaching from the window holds back the
 * pending tick and attaching resends it, keeping the elapsed time.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;

/**
 * 加牌面板
 */
public class BlackJackPlayerSelectCardStateView extends RelativeLayout {

    public enum BlackJackPlayerSelectCardState {
        FINISH,
        ADD_CARD,
        UN_ADD_CARD,
        DOUBLE
    }

    public interface OnBlackJackPlayerSelectCardStateChangeListener {
        void onBlackJackPlayerSelectCardStateChange(BlackJackPlayerSelectCardState blackJackPlayerSelectCardState);
    }

    /**
     * Length of one tick in ms, and also the divisor that turns elapsed ms into whole seconds
     * left.
     */
    private static final int TIMER_INTERVAL = 1000;

    private static final int PLAYER_SELECT_CARD_STATE_TIME_WHAT = 10002;

    @BindView(R.id.unadd_card)
    TextView unaddCard;
    @BindView(R.id.double_card)
    TextView doubleCard;
    @BindView(R.id.add_card)
    TextView addCard;
    @BindView(R.id.timer)
    NumBoldTextView timerView;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;
    @BindView(R.id.game_timer_wave_view)
    CircularFillableLoaders gameTimerWaveView;

    /**
     * Nine ticks of 1000 ms, so the countdown label starts at 9.
     */
    private int maxTimerMs = 9 * TIMER_INTERVAL;
    /**
     * Elapsed ms since startTimer, kept across a detach so the countdown resumes where it stopped.
     */
    private int currentTimeProgress;
    /**
     * Set only when a tick was pending at detach; resetTimer clears it so a reset view does not
     * restart on attach.
     */
    private boolean timerPausedOnDetach;

    private OnBlackJackPlayerSelectCardStateChangeListener onBlackJackPlayerSelectCardStateChangeListener;

    public BlackJackPlayerSelectCardStateView(Context context) {
        super(context);
        initViewData();
        addListener();
    }

    public BlackJackPlayerSelectCardStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
        addListener();
    }

    public BlackJackPlayerSelectCardStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
        addListener();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.black_jack_player_add_card, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Also forces the button row visible, so calling this after isSingleTimer(true) brings the
     * hidden buttons back.
     */
    public void isShowDouble(boolean isShowDouble) {
        isSingleTimer(false);
        if (isShowDouble) {
            doubleCard.setVisibility(VISIBLE);
        } else {
            doubleCard.setVisibility(GONE);
        }
    }

    public void isSingleTimer(boolean isSingleTimer) {
        if (isSingleTimer) {
            buttonLayout.setVisibility(GONE);
        } else {
            buttonLayout.setVisibility(VISIBLE);
        }
    }

    public void startTimer() {
        // Resetting first drops any queued tick, so calling startTimer twice never runs two
        // countdowns at once.
        resetTimer();

        gameTimerWaveView.setVisibility(VISIBLE);
        if (!gameTimerWaveView.isRuning()) {
            gameTimerWaveView.startAnimation();
        }
        gameTimerWaveView.setProgress(10);
        handler.sendEmptyMessageDelayed(PLAYER_SELECT_CARD_STATE_TIME_WHAT, TIMER_INTERVAL);
    }

    public void finishTimer() {
        resetTimer();
        if (onBlackJackPlayerSelectCardStateChangeListener != null) {
            onBlackJackPlayerSelectCardStateChangeListener.onBlackJackPlayerSelectCardStateChange(BlackJackPlayerSelectCardState.FINISH);
        }
    }

    /**
     * Shared by start, finish and every button: hides the wave, removes queued ticks and puts the
     * label back to the full seconds, without telling the listener.
     */
    private void resetTimer() {
        if (gameTimerWaveView.isRuning()) {
            gameTimerWaveView.cancel();
        }
        gameTimerWaveView.setProgress(10);
        gameTimerWaveView.setVisibility(GONE);
        handler.removeMessages(PLAYER_SELECT_CARD_STATE_TIME_WHAT);
        timerPausedOnDetach = false;
        currentTimeProgress = 0;
        timerView.setText(String.valueOf(maxTimerMs / 1000));
    }

    private void addListener() {
        // Each click stops the countdown before notifying, so no FINISH follows a choice.
        unaddCard.setOnClickListener(v -> {
            resetTimer();
            if (onBlackJackPlayerSelectCardStateChangeListener != null) {
                onBlackJackPlayerSelectCardStateChangeListener.onBlackJackPlayerSelectCardStateChange(BlackJackPlayerSelectCardState.UN_ADD_CARD);
            }
        });

        addCard.setOnClickListener(v -> {
            resetTimer();
            if (onBlackJackPlayerSelectCardStateChangeListener != null) {
                onBlackJackPlayerSelectCardStateChangeListener.onBlackJackPlayerSelectCardStateChange(BlackJackPlayerSelectCardState.ADD_CARD);
            }
        });

        doubleCard.setOnClickListener(v -> {
            resetTimer();
            if (onBlackJackPlayerSelectCardStateChangeListener != null) {
                onBlackJackPlayerSelectCardStateChangeListener.onBlackJackPlayerSelectCardStateChange(BlackJackPlayerSelectCardState.DOUBLE);
            }
        });
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PLAYER_SELECT_CARD_STATE_TIME_WHAT:
                    // Trace from start: the first tick makes elapsed 1000, label 8, timerS 7 and
                    // progress 30; at elapsed 9000 the label reads 0, and the next tick fails this
                    // test and finishes, about ten seconds after start.
                    if (currentTimeProgress + TIMER_INTERVAL <= maxTimerMs) {
                        currentTimeProgress += TIMER_INTERVAL;
                        timerView.setText(String.valueOf((maxTimerMs - currentTimeProgress) / TIMER_INTERVAL));

                        if (currentTimeProgress > maxTimerMs) {
                            gameTimerWaveView.setProgress(10);
                            finishTimer();
                            return;
                        }
                        // Seconds left after the next tick; since it drops by one per tick, the
                        // wave progress rises by 10 each time.
                        int timerS = (maxTimerMs - currentTimeProgress - TIMER_INTERVAL) / TIMER_INTERVAL;
                        gameTimerWaveView.setProgress(100 - timerS * 10);
                        handler.sendEmptyMessageDelayed(PLAYER_SELECT_CARD_STATE_TIME_WHAT, TIMER_INTERVAL);
                    } else {
                        finishTimer();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes with a full interval rather than the rest of the interrupted one.
        if (timerPausedOnDetach) {
            timerPausedOnDetach = false;
            handler.sendEmptyMessageDelayed(PLAYER_SELECT_CARD_STATE_TIME_WHAT, TIMER_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Records whether a countdown was running before dropping its tick, so ticks stop while
        // off-window and onAttachedToWindow knows whether to resume.
        timerPausedOnDetach = handler.hasMessages(PLAYER_SELECT_CARD_STATE_TIME_WHAT);
        handler.removeMessages(PLAYER_SELECT_CARD_STATE_TIME_WHAT);
        super.onDetachedFromWindow();
    }

    /**
     * Only one listener is held; a later call replaces it, and null silences all notifications.
     */
    public void setOnBlackJackPlayerSelectCardStateChangeListener(OnBlackJackPlayerSelectCardStateChangeListener onBlackJackPlayerSelectCardStateChangeListener) {
        this.onBlackJackPlayerSelectCardStateChangeListener = onBlackJackPlayerSelectCardStateChangeListener;
    }
}
