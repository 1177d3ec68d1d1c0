/*
 * Shows a row of choice buttons and a countdown for a player's card-selection turn, and reports
 * either the chosen option or a timeout through one listener. setBanker relabels the four buttons
 * and decides which are visible. startTimer begins a one-second tick loop on a main-thread
 * Handler, and each tick updates the seconds text and the wave indicator until time runs out and
 * finishTimer reports FINISH. Button clicks and finishTimer both go through resetTimer, which
 * stops the animation, drops pending ticks and restores the initial display, so a click cancels
 * the pending timeout. The click handlers read isBanker, set by setBanker, to pick which value to
 * report.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;

public class HappyBullPlayerSelectCardStateView extends RelativeLayout {

    @BindView(R.id.ten_card)
    TextView tenCard;
    @BindView(R.id.one_card)
    TextView oneCard;
    @BindView(R.id.five_card)
    TextView fiveCard;
    @BindView(R.id.twenty_five)
    TextView twentyFive;
    @BindView(R.id.timer)
    NumBoldTextView timerView;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;
    @BindView(R.id.game_timer_wave_view)
    CircularFillableLoaders gameTimerWaveView;

    /**
     * Total countdown length; with the 1000 ms interval the display starts at 9 seconds, because
     * resetTimer shows maxTimerMs/1000.
     */
    private int maxTimerMs = 9 * 1000;
    /**
     * Message code for tick messages; resetTimer removes only this code.
     */
    private static final int PLAYER_SELECT_CARD_STATE_TIME_WHAT = 10002;
    private static final int TIMER_INTERVAL = 1000;
    /**
     * Milliseconds elapsed since startTimer; set to 0 by resetTimer and advanced by one interval
     * per tick.
     */
    private int currentTimeProgress;
    /**
     * Holds the value from the last setBanker call; the click handlers read it at click time, so a
     * later setBanker call changes what each button reports.
     */
    private boolean isBanker;

    public  HappyBullPlayerSelectCardStateView(Context context) {
        this(context, null);
    }

    public HappyBullPlayerSelectCardStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HappyBullPlayerSelectCardStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation and binding must run before addListener, because addListener uses the bound
        // button fields.
        initViewData();
        addListener();
    }

    private void initViewData() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.happy_bull_player_add_card, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Passing true hides the whole button row and leaves only the countdown; false shows it again,
     * without touching the per-button visibility set by setBanker.
     */
    public void isSingleTimer(boolean is){
        if(is){
            buttonLayout.setVisibility(GONE);
        }else{
            buttonLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * For a banker, all four buttons are shown with the rob and multiple labels, and canTurnNum is
     * ignored. Otherwise the card labels are used and canTurnNum picks how many buttons are
     * visible, counting up from oneCard: 1 shows one button, 5 shows two, 10 shows three, 25 shows
     * all four. Any other value leaves the previous visibility in place.
     */
    public void setBanker(boolean is , int canTurnNum) {
        this.isBanker = is;
        if(is){
            oneCard.setText(R.string.no_rob);
            fiveCard.setText(R.string.two_multiple);
            tenCard.setText(R.string.three_multiple);
            twentyFive.setText(R.string.fore_multiple);
            twentyFive.setVisibility(VISIBLE);
            tenCard.setVisibility(VISIBLE);
            fiveCard.setVisibility(VISIBLE);
            oneCard.setVisibility(VISIBLE);
        }else{
            oneCard.setText(R.string.one_card);
            fiveCard.setText(R.string.five_card);
            tenCard.setText(R.string.ten_card);
            twentyFive.setText(R.string.twenty_five_card);
            if(canTurnNum == 10){
                twentyFive.setVisibility(GONE);
                tenCard.setVisibility(VISIBLE);
                fiveCard.setVisibility(VISIBLE);
                oneCard.setVisibility(VISIBLE);
            }else if(canTurnNum == 5){
                twentyFive.setVisibility(GONE);
                tenCard.setVisibility(GONE);
                fiveCard.setVisibility(VISIBLE);
                oneCard.setVisibility(VISIBLE);
            }else if(canTurnNum == 1){
                twentyFive.setVisibility(GONE);
                tenCard.setVisibility(GONE);
                fiveCard.setVisibility(GONE);
                oneCard.setVisibility(VISIBLE);
            }else if (canTurnNum == 25){
                twentyFive.setVisibility(VISIBLE);
                tenCard.setVisibility(VISIBLE);
                fiveCard.setVisibility(VISIBLE);
                oneCard.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * resetTimer runs first, so a restart while a tick is queued clears it and counts from 0
     * instead of running two tick chains. It also hides the wave view, which is why visibility is
     * set back right after.
     */
    public void startTimer() {
        resetTimer();
        gameTimerWaveView.setVisibility(VISIBLE);
        // Starts the animation only if it is not already running.
        if(!gameTimerWaveView.isRuning()){
            gameTimerWaveView.startAnimation();
        }
        gameTimerWaveView.setProgress(10);
        // The first tick arrives one interval later; until then the seconds text shows 9 from
        // resetTimer.
        handler.sendEmptyMessageDelayed(PLAYER_SELECT_CARD_STATE_TIME_WHAT, TIMER_INTERVAL);
    }

    // Counts down once per interval, updating the remaining seconds and the wave progress.
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PLAYER_SELECT_CARD_STATE_TIME_WHAT:
                    // The stop check runs before advancing. With 9000 ms, the ticks that bring
                    // elapsed time to 1000 through 9000 pass, and the tick after elapsed reaches
                    // 9000 calls finishTimer, about ten seconds after startTimer.
                    if (currentTimeProgress + TIMER_INTERVAL > maxTimerMs) {
                        finishTimer();
                        return;
                    }
                    currentTimeProgress += TIMER_INTERVAL;
                    // Remaining whole seconds: after the first tick (9000-1000)/1000 = 8, and 0 on
                    // the tick where elapsed reaches 9000.
                    timerView.setText(String.valueOf((maxTimerMs-currentTimeProgress)/TIMER_INTERVAL));
                    if(currentTimeProgress > maxTimerMs){
                        gameTimerWaveView.setProgress(10);
                        finishTimer();
                    }else{
                        // Progress runs one interval ahead of the text. After the first tick timeS
                        // = (9000-1000-1000)/1000 = 7, so progress = 100-70 = 30; at elapsed 8000,
                        // timeS = 0 and progress = 100.
                        int timeS = (maxTimerMs-currentTimeProgress-TIMER_INTERVAL)/TIMER_INTERVAL;
                        gameTimerWaveView.setProgress(100-timeS*10);
                        // Each tick schedules the next one, so the loop goes on until finishTimer
                        // or resetTimer removes the pending message.
                        handler.sendEmptyMessageDelayed(PLAYER_SELECT_CARD_STATE_TIME_WHAT, TIMER_INTERVAL);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Public so callers can end the turn early; it also runs from the tick loop on timeout. It
     * resets the display, then reports FINISH if a listener is set.
     */
    public void finishTimer() {
        resetTimer();
        if (onBlackJackPlayerSelectCardStateChangeListener != null) {
            onBlackJackPlayerSelectCardStateChangeListener.onBlackJackPlayerSelectCardStateChange(HappyBullPlayerSelectCardState.FINISH);
        }
    }

    /**
     * Restores the idle state: it cancels the animation if running, sets progress to 10, hides the
     * wave, removes pending ticks, zeroes elapsed time and puts the full seconds count back in the
     * text. When no countdown is active it just reapplies these values.
     */
    private void resetTimer(){
        if(gameTimerWaveView.isRuning()){
            gameTimerWaveView.cancel();
        }
        gameTimerWaveView.setProgress(10);
        gameTimerWaveView.setVisibility(GONE);
        handler.removeMessages(PLAYER_SELECT_CARD_STATE_TIME_WHAT);
        currentTimeProgress = 0;
        timerView.setText(String.valueOf(maxTimerMs/1000));
    }

    /**
     * Each button first resets the timer so no timeout follows the choice, then reports one of two
     * values depending on isBanker. oneCard reports NO_ROB or ONE_CARD, fiveCard TWO_MULTIPLE or
     * FIVE_CARD, tenCard THREE_MULTIPLE or TEN_CARD, and twentyFive FORE_MULTIPLE or
     * TWENTY_FIVE_CARD. Without a listener, a click only resets the timer.
     */
    private void addListener() {
        oneCard.setOnClickListener((view -> {
            resetTimer();
            if (onBlackJackPlayerSelectCardStateChangeListener != null) {
                onBlackJackPlayerSelectCardStateChangeListener.onBlackJackPlayerSelectCardStateChange(isBanker ? HappyBullPlayerSelectCardState.NO_ROB : HappyBullPlayerSelectCardState.ONE_CARD);
            }
        }));

        fiveCard.setOnClickListener((view -> {
            resetTimer();
            if (onBlackJackPlayerSelectCardStateChangeListener != null) {
                onBlackJackPlayerSelectCardStateChangeListener.onBlackJackPlayerSelectCardStateChange(isBanker ? HappyBullPlayerSelectCardState.TWO_MULTIPLE : HappyBullPlayerSelectCardState.FIVE_CARD);
            }
        }));

        tenCard.setOnClickListener((view -> {
            resetTimer();
            if (onBlackJackPlayerSelectCardStateChangeListener != null) {
                onBlackJackPlayerSelectCardStateChangeListener.onBlackJackPlayerSelectCardStateChange(isBanker ? HappyBullPlayerSelectCardState.THREE_MULTIPLE : HappyBullPlayerSelectCardState.TEN_CARD);
            }
        }));

        twentyFive.setOnClickListener((view -> {
            resetTimer();
            if (onBlackJackPlayerSelectCardStateChangeListener != null) {
                onBlackJackPlayerSelectCardStateChangeListener.onBlackJackPlayerSelectCardStateChange(isBanker ? HappyBullPlayerSelectCardState.FORE_MULTIPLE : HappyBullPlayerSelectCardState.TWENTY_FIVE_CARD);
            }
        }));
    }

    /**
     * The one receiver for both timeouts and button choices; it may be null, and every call site
     * checks for that. Setting a new one replaces the old.
     */
    private OnBlackJackPlayerSelectCardStateChangeListener onBlackJackPlayerSelectCardStateChangeListener;

    public void setOnBlackJackPlayerSelectCardStateChangeListener(OnBlackJackPlayerSelectCardStateChangeListener onBlackJackPlayerSelectCardStateChangeListener) {
        this.onBlackJackPlayerSelectCardStateChangeListener = onBlackJackPlayerSelectCardStateChangeListener;
    }

    public interface OnBlackJackPlayerSelectCardStateChangeListener {
        void onBlackJackPlayerSelectCardStateChange(HappyBullPlayerSelectCardState state);
    }

    /**
     * FINISH comes from finishTimer; the card values come from non-banker clicks, and the multiple
     * and NO_ROB values come from banker clicks.
     */
    public enum HappyBullPlayerSelectCardState {
        FINISH,
        ONE_CARD,
        FIVE_CARD,
        TEN_CARD,
        TWENTY_FIVE_CARD,
        TWO_MULTIPLE,
        THREE_MULTIPLE,
        FORE_MULTIPLE,
        NO_ROB
    }
}
