/*
 * Shows four choice buttons for a round and drives an external countdown progress view while the
 * player picks. The host must pass in the progress view through setProgress before any timer
 * method runs, or those calls throw NullPointerException. The host then calls setBanker to choose
 * what the four buttons mean: bid multiples for the banker, card counts for everyone else. A tap
 * stops the countdown, fills the progress to 100 and reports the matching enum value to the single
 * listener, while finishTimer resets progress to 0 and reports FINISH. The isBanker flag lets the
 * same four click handlers report either set of values.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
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
 * 玩家选择发哪个牌的状态
 */

public class HappyBullOwnerSelectCardStateView extends RelativeLayout {

    private final static int TIMER_INTERVAL = 1000;
    private final static int PLAYER_SELECT_CARD_STATE_TIME_WHAT = 10002;

    /**
     * Supplied from outside through setProgress, not inflated here; it stays null until then.
     */
    OwnerSeatProgress gameTimerWaveView;
    /**
     * Read by every click handler to choose between the banker and non-banker enum values.
     */
    private boolean isBanker;
    private OnBlackJackPlayerSelectCardStateChangeListener onBlackJackPlayerSelectCardStateChangeListener;

    @BindView(R.id.ten_card)
    TextView tenCard;
    @BindView(R.id.one_card)
    TextView oneCard;
    @BindView(R.id.five_card)
    TextView fiveCard;
    @BindView(R.id.twenty_five)
    TextView twentyFive;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;

    public HappyBullOwnerSelectCardStateView(Context context) {
        this(context, null);
    }

    public HappyBullOwnerSelectCardStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HappyBullOwnerSelectCardStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before addListener: the buttons are null until ButterKnife.bind fills them, so
        // attaching click listeners first would throw.
        initViewData();
        addListener();
    }

    private void initViewData() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaches the inflated children directly to this RelativeLayout, so
        // ButterKnife.bind(this) can find the ids beneath it.
        layoutInflater.inflate(R.layout.happy_bull_owner_add_card, this, true);
        ButterKnife.bind(this);
    }

    /**
     * When true, the whole button row is hidden; when false, it is shown again.
     */
    public void isSingleTimer(boolean isSingleTimer){
        if(isSingleTimer){
            buttonLayout.setVisibility(GONE);
        }else{
            buttonLayout.setVisibility(VISIBLE);
        }
    }
    /**
     * For the banker, all four buttons are shown and relabelled as no-rob, x2, x3 and x4, and
     * canTurnNum is ignored. For other players, canTurnNum is the largest card count that may be
     * picked, and only buttons up to it are shown. For example, 5 shows the one and five buttons
     * and hides ten and twenty-five. A value other than 1, 5, 10 or 25 changes only the labels and
     * keeps whatever visibility the buttons had before.
     */
    public void setBanker(boolean isBanker, int canTurnNum) {
        this.isBanker = isBanker;
        if(isBanker){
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
                twentyFive.setVisibility(View.GONE);
                tenCard.setVisibility(VISIBLE);
                fiveCard.setVisibility(VISIBLE);
                oneCard.setVisibility(VISIBLE);
            }else if(canTurnNum == 5){
                twentyFive.setVisibility(View.GONE);
                tenCard.setVisibility(View.GONE);
                fiveCard.setVisibility(VISIBLE);
                oneCard.setVisibility(VISIBLE);
            }else if(canTurnNum == 1){
                twentyFive.setVisibility(View.GONE);
                tenCard.setVisibility(View.GONE);
                fiveCard.setVisibility(View.GONE);
                oneCard.setVisibility(VISIBLE);
            }else if(canTurnNum == 25){
                twentyFive.setVisibility(VISIBLE);
                tenCard.setVisibility(VISIBLE);
                fiveCard.setVisibility(VISIBLE);
                oneCard.setVisibility(VISIBLE);
            }
        }

    }


    /**
     * 倒计时
     */
    public void startTimer() {
        // Cancels any running countdown and zeroes the progress before making it visible and
        // starting it again.
        resetTimer();
        gameTimerWaveView.setVisibility(View.VISIBLE);
        if(!gameTimerWaveView.isRuning()){
            gameTimerWaveView.start();
        }
        gameTimerWaveView.setProgress(0);
    }


    /**
     * 倒计时结束，通知监听者
     */
    public void finishTimer() {
        // Reports FINISH even if a button was already tapped, so the listener must handle
        // receiving both.
        resetTimer();
        if(onBlackJackPlayerSelectCardStateChangeListener != null)
            onBlackJackPlayerSelectCardStateChangeListener.onBlackJackPlayerSelectCardStateChange(HappyBullPlayerSelectCardState.FINISH);
    }

    /**
     * Returns the progress to 0; clearTimer is the same except that it fills the progress to 100.
     */
    public void resetTimer(){
        if (gameTimerWaveView.isRuning()){
            gameTimerWaveView.cancel();
        }
        gameTimerWaveView.setProgress(0);
    }
    public void clearTimer(){
        if (gameTimerWaveView.isRuning()){
            gameTimerWaveView.cancel();
        }
        gameTimerWaveView.setProgress(100);
    }


    private void addListener() {
        oneCard.setOnClickListener(view -> {
            // Stops the countdown before reporting, so the timer no longer runs after a choice is
            // made.
            clearTimer();
            if(onBlackJackPlayerSelectCardStateChangeListener != null)
                onBlackJackPlayerSelectCardStateChangeListener.onBlackJackPlayerSelectCardStateChange(isBanker ? HappyBullPlayerSelectCardState.NO_ROB : HappyBullPlayerSelectCardState.ONE_CARD);
        });
        fiveCard.setOnClickListener(view -> {
            clearTimer();
            if(onBlackJackPlayerSelectCardStateChangeListener != null)
                onBlackJackPlayerSelectCardStateChangeListener.onBlackJackPlayerSelectCardStateChange(isBanker ? HappyBullPlayerSelectCardState.TWO_MULTIPLE : HappyBullPlayerSelectCardState.FIVE_CARD);
        });
        tenCard.setOnClickListener(view -> {
            clearTimer();
            if(onBlackJackPlayerSelectCardStateChangeListener != null)
                onBlackJackPlayerSelectCardStateChangeListener.onBlackJackPlayerSelectCardStateChange(isBanker ? HappyBullPlayerSelectCardState.THREE_MULTIPLE : HappyBullPlayerSelectCardState.TEN_CARD);
        });
        twentyFive.setOnClickListener(view -> {
            clearTimer();
            if(onBlackJackPlayerSelectCardStateChangeListener != null)
                onBlackJackPlayerSelectCardStateChangeListener.onBlackJackPlayerSelectCardStateChange(isBanker ? HappyBullPlayerSelectCardState.FORE_MULTIPLE : HappyBullPlayerSelectCardState.TWENTY_FIVE_CARD);
        });
    }


    public void setOnBlackJackPlayerSelectCardStateChangeListener(OnBlackJackPlayerSelectCardStateChangeListener onBlackJackPlayerSelectCardStateChangeListener) {
        this.onBlackJackPlayerSelectCardStateChangeListener = onBlackJackPlayerSelectCardStateChangeListener;
    }

    public enum HappyBullPlayerSelectCardState{
        /**
         * The first four values after FINISH are non-banker card counts, TWO_MULTIPLE to
         * FORE_MULTIPLE and NO_ROB are banker choices, and FINISH marks the countdown end.
         */
        FINISH, ONE_CARD, FIVE_CARD, TEN_CARD, TWENTY_FIVE_CARD, TWO_MULTIPLE,THREE_MULTIPLE,FORE_MULTIPLE,NO_ROB

    }

    public interface OnBlackJackPlayerSelectCardStateChangeListener {
        void onBlackJackPlayerSelectCardStateChange(HappyBullPlayerSelectCardState happyBullPlayerSelectCardState);
    }


    /**
     * Despite the name, this sets the countdown view that every timer method works on.
     */
    public void setProgress(OwnerSeatProgress pokerLayout) {
        gameTimerWaveView = pokerLayout;
    }
}
