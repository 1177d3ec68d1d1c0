/*
 * A countdown widget that counts whole seconds down from 300 on the main thread and shows the
 * remaining count in both a progress bar and a number text. Ticks come from a Handler that
 * re-posts one message code every second. When the count is used up, it reports publicAnswer to
 * the listener. Callers drive it through startTimer, restartTimer and stopTimer, and receive
 * lookSubject, publicAnswer and resetTimer callbacks from the clickable areas through
 * OnStateChangeListener. Callbacks are skipped while no listener is set.
 */
package com.galvaro.jufun.view.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.live.UserLiveCharacterType;

public class DrawGuessShowAnswerTimerProgressBar extends RelativeLayout {

    @BindView(R.id.timer_title)
    StrokeTextView timerTitle;
    @BindView(R.id.look_subject)
    StrokeTextView lookSubject;
    @BindView(R.id.gift_repeat_progress)
    ProgressBar giftRepeatProgress;
    @BindView(R.id.timer_text_view)
    NumBoldTextView timerTextView;
    @BindView(R.id.unit)
    NormalTypeFaceTextView unit;
    @BindView(R.id.timer_layout)
    RelativeLayout timerLayout;
    @BindView(R.id.reset_timer)
    RelativeLayout resetTimer;
    @BindView(R.id.public_answer)
    RelativeLayout publicAnswer;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;
    @BindView(R.id.bottom_button)
    NormalTypeFaceTextView bottomButton;

    private UserLiveCharacterType userLiveCharacterType;
    /**
     * Countdown length in seconds. It is also the progress bar max, so a full bar means a fresh
     * countdown.
     */
    private static final int DEFAULT_TIMER_S = 300;
    /**
     * Delay in milliseconds between two ticks.
     */
    private static final int LOOP_TIMER_INTERVAL = 1000;
    /**
     * The only message code the handler acts on. removeMessages with it cancels the pending tick,
     * so at most one tick chain runs at a time.
     */
    private static final int LOOP_TIMER_WHAT = 1001;
    /**
     * Remaining seconds. Ticks change it, and every reset puts it back to DEFAULT_TIMER_S.
     */
    private int currentTimePos = DEFAULT_TIMER_S;//默认五分钟

    /**
     * Bound to the main looper so each tick and its view updates run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case LOOP_TIMER_WHAT:
                    // While the count is positive, a tick decrements it and schedules the next
                    // one. From 1 it becomes 0 and one more tick is still posted. That tick takes
                    // the else branch, so publicAnswer fires about a second after 0 appears and
                    // the chain ends. A negative count (a past deadline) also lands in the else
                    // branch and is clamped to 0.
                    if(currentTimePos > 0){
                        currentTimePos--;
                        handler.sendEmptyMessageDelayed(LOOP_TIMER_WHAT,LOOP_TIMER_INTERVAL);
                    }else {
                        currentTimePos = 0;
                        publicAnswer();
                    }
                    // The display updates after either branch, so the final 0 is drawn as well.
                    giftRepeatProgress.setProgress(currentTimePos);
                    timerTextView.setText(String.valueOf(currentTimePos));
                    break;
            }
        }
    };
    /**
     * Each constructor inflates the layout into this view and binds the fields before setMax and
     * addListener, because both of those use the bound views.
     */
    public DrawGuessShowAnswerTimerProgressBar(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.draw_guess_show_answer_timer_progress_bar, this, true);
        ButterKnife.bind(this);
        giftRepeatProgress.setMax(DEFAULT_TIMER_S);
        addListener();
    }

    public DrawGuessShowAnswerTimerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.draw_guess_show_answer_timer_progress_bar, this, true);
        ButterKnife.bind(this);
        giftRepeatProgress.setMax(DEFAULT_TIMER_S);
        addListener();
    }

    public DrawGuessShowAnswerTimerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.draw_guess_show_answer_timer_progress_bar, this, true);
        ButterKnife.bind(this);
        giftRepeatProgress.setMax(DEFAULT_TIMER_S);
        addListener();
    }

    /**
     * This form calls the four-argument RelativeLayout constructor, which needs API level 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DrawGuessShowAnswerTimerProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.draw_guess_show_answer_timer_progress_bar, this, true);
        ButterKnife.bind(this);
        giftRepeatProgress.setMax(DEFAULT_TIMER_S);
        addListener();
    }

    /**
     * Only VIEWER hides the button row and the subject button. Any other value, null included,
     * leaves visibility as it is, so hidden views are never shown again here.
     */
    public  void setUserLiveCharacterType(UserLiveCharacterType userLiveCharacterType){
        this.userLiveCharacterType = userLiveCharacterType;
        if(userLiveCharacterType != null && userLiveCharacterType == UserLiveCharacterType.VIEWER){
            buttonLayout.setVisibility(GONE);
            lookSubject.setVisibility(GONE);
        }
    }

    private void addListener(){
        // Resets the count and display to 300 without touching the handler. A running countdown
        // keeps ticking from 300, and a stopped one stays at 300.
        resetTimer.setOnClickListener((view)->{
            resetTimerData();
            if(onStateChangeListener != null){
                onStateChangeListener.resetTimer();
            }
        });

        // Stopping first cancels the pending tick, so the countdown cannot report publicAnswer
        // again later. The display also goes back to 300.
        publicAnswer.setOnClickListener((view)->{
            stopTimer();
            publicAnswer();
        });

        lookSubject.setOnClickListener((view)->{
            if(onStateChangeListener != null){
                onStateChangeListener.lookSubject();
            }
        });
    }

    /**
     * Forwards to the listener, or does nothing when none is set.
     */
    private void publicAnswer(){
        if(onStateChangeListener != null){
            onStateChangeListener.publicAnswer();
        }
    }

    /**
     * Restores the full count and redraws bar and text. It does not cancel or schedule any tick.
     */
    private  void resetTimerData(){
        currentTimePos = DEFAULT_TIMER_S;
        giftRepeatProgress.setMax(currentTimePos);
        giftRepeatProgress.setProgress(currentTimePos);
        timerTextView.setText(String.valueOf(currentTimePos));
    }

    public void restartTimer(){
        // Stopping first drops any pending tick before the new run starts.
        stopTimer();
        startTimer();
    }

    /**
     * Clearing any pending tick first keeps a second call from starting a parallel chain. The
     * first decrement happens one second after the call.
     */
    public void startTimer(){
        handler.removeMessages(LOOP_TIMER_WHAT);
        resetTimerData();
        handler.sendEmptyMessageDelayed(LOOP_TIMER_WHAT,LOOP_TIMER_INTERVAL);
    }

    /**
     * Takes a deadline in epoch milliseconds. Remaining seconds are (deadline − now) / 1000,
     * truncated; for example, 45,900 ms ahead gives 45. The view still shows 300 until the first
     * tick, which then shows 44. The bar max stays 300.
     */
    public void startTimer(long duudleTime){
        handler.removeMessages(LOOP_TIMER_WHAT);
        resetTimerData();
        currentTimePos = (int)((duudleTime - System.currentTimeMillis()) / 1000);
        handler.sendEmptyMessageDelayed(LOOP_TIMER_WHAT,LOOP_TIMER_INTERVAL);
    }

    /**
     * Cancels the pending tick and resets the display to 300. No listener callback is made.
     */
    public void stopTimer(){
        handler.removeMessages(LOOP_TIMER_WHAT);
        resetTimerData();
    }

    /**
     * Null until setOnStateChangeListener is called.
     */
    private OnStateChangeListener onStateChangeListener;
    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    /**
     * Callbacks raised by this view. publicAnswer comes both from the button and from the
     * countdown running out.
     */
    public interface OnStateChangeListener{
        void lookSubject();
        void publicAnswer();
        void resetTimer();
    };
}
