/*
 * A betting dialog with two bet areas, normal and pair, that can be tapped or held; all bet state
 * lives in a presenter, and the dialog only shows the results. The Builder constructs the dialog,
 * which binds its views and attaches the presenter, and then passes room and limit values to the
 * presenter through initData. Each bet area's touch listener records its type in a shared field
 * and hands the event to one common listener. That listener feeds a GestureDetector: a single tap
 * makes one selection, and a long press starts a main-looper Handler loop that repeats the
 * selection. Lifting or cancelling the touch stops the loop. The bet button commits the bet, and
 * if the dialog leaves the window without a commit, the presenter is told to undo the betting.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.game.BetResult;
import com.galvaro.jufun.game.BetResultType;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.StrokedTextView;
import com.galvaro.jufun.view.customview.customDialog.presenter.BaijialeBetPresenter;
import com.galvaro.jufun.view.impl.BlackJackBetView;

public class BaijialeBetDialog extends CenterDialog implements BlackJackBetView {
    /**
     * Created and attached in initViewData; every bet, reset and rules action is passed to it.
     */
    BaijialeBetPresenter baijialeBetPresenter;
    @BindView(R.id.current_coin_balance)
    StrokedTextView currentCoinBalance;
    @BindView(R.id.coin_balance)
    NormalTypeFaceTextView coinBalance;

    @BindView(R.id.normal_bet_coin)
    NormalTypeFaceTextView normalBetCoin;

    @BindView(R.id.reset_normal)
    LinearLayout resetNormal;

    @BindView(R.id.bet_normal)
    RelativeLayout betNormal;

    @BindView(R.id.lucky_bet_coin)
    NormalTypeFaceTextView luckyBetCoin;

    @BindView(R.id.reset_lucky)
    LinearLayout resetLucky;

    @BindView(R.id.bet_lucky)
    RelativeLayout betLucky;

    @BindView(R.id.game_header_des)
    NormalTypeFaceTextView gameHeaderDes;

    @BindView(R.id.bet_button)
    NormalTypeFaceTextView betButton;

    @BindView(R.id.game_setting_cancel)
    TextView gameSettingCancel;
    /**
     * Set by the bet button and read on detach to decide whether unBetting must run.
     */
    private boolean isBet;
    /**
     * Message code for the long-press repeat loop; removing it from the handler ends the loop.
     */
    private static final int REPEAT_BET_KEY = 1001;
    /**
     * Kept so a pop animation that is still running can be cancelled before a new one starts on
     * the same area.
     */
    private AnimatorSet normalBetAnimatorSet;
    private AnimatorSet luckyBetAnimatorSet;
    private GestureDetector gestureDetector;
    private View.OnTouchListener onTouchListener;
    private Handler handler;
    /**
     * Counts the repeats in the current hold and is passed to the presenter with each selection;
     * it is reset to 0 on down, up and cancel, so each gesture starts fresh.
     */
    int repeatNum = 0;
    /**
     * The bet area touched last; the area listeners write it before each event, and both the tap
     * callback and the handler read it.
     */
    private BaijialeBetType baijialeBetType;

    /**
     * The order matters: the content view must exist before ButterKnife.bind looks up views, and
     * addListener needs those bound views.
     */
    public BaijialeBetDialog(Context context) {
        super(context);
        setContentView(R.layout.baijiale_bet_dialog);
        ButterKnife.bind(this);
        initViewData();
        addListener();
    }

    private void initViewData() {
        baijialeBetPresenter = new BaijialeBetPresenter();
        baijialeBetPresenter.attachView(this);
    }

    /**
     * Called only from Builder.create, after the constructor has attached the presenter.
     */
    private void initData(String roomId, int gameId, int betLower, int betUpper, int playerCoinLower) {
        baijialeBetPresenter.init(roomId, gameId, betLower, betUpper, playerCoinLower);
    }

    private void addListener() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch restarts the repeat count, so a hold that follows an earlier one
                // does not carry on its count.
                repeatNum = 0;
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The type stays null until one of the bet areas has received a touch.
                if (baijialeBetType != null)
                    selectBet(baijialeBetType);
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // With a delay of 0 the first repeat runs right away, and handleMessage then keeps
                // rescheduling it.
                handler.sendEmptyMessageDelayed(REPEAT_BET_KEY, 0);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        onTouchListener = (view, event) -> {
            // Every branch returns true, so the view keeps receiving the rest of the gesture.
            // Every branch also forwards the event to the detector, so taps and long presses are
            // still detected.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                    switch (view.getId()) {
                        case R.id.bet_normal: {
                            if (normalBetAnimatorSet != null && normalBetAnimatorSet.isRunning())
                                normalBetAnimatorSet.cancel();
                            // A fresh pop animation is built for each release instead of reusing
                            // the old set.
                            normalBetAnimatorSet = Pop.getPopAnimation(view);
                            normalBetAnimatorSet.start();
                            // Removing the pending message when the finger lifts is what ends a
                            // long-press repeat.
                            handler.removeMessages(REPEAT_BET_KEY);
                            repeatNum = 0;
                            // UP must still reach the detector, or onSingleTapUp would never fire.
                            gestureDetector.onTouchEvent(event);
                            return true;
                        }

                        case R.id.bet_lucky: {
                            if (luckyBetAnimatorSet != null && luckyBetAnimatorSet.isRunning())
                                luckyBetAnimatorSet.cancel();
                            luckyBetAnimatorSet = Pop.getPopAnimation(view);
                            luckyBetAnimatorSet.start();
                            handler.removeMessages(REPEAT_BET_KEY);
                            repeatNum = 0;
                            gestureDetector.onTouchEvent(event);
                            return true;
                        }
                        // This covers views other than the two bet areas; it only stops the loop
                        // and forwards the event.
                        default: {
                            handler.removeMessages(REPEAT_BET_KEY);
                            repeatNum = 0;
                            gestureDetector.onTouchEvent(event);
                            return true;
                        }
                    }

                // A cancelled gesture, for example one taken over by a parent, must also stop the
                // repeat loop.
                case MotionEvent.ACTION_CANCEL:
                    handler.removeMessages(REPEAT_BET_KEY);
                    repeatNum = 0;
                    gestureDetector.onTouchEvent(event);
                    return true;
                default:
                    gestureDetector.onTouchEvent(event);
                    return true;
            }
        };
        // While a long press lasts, repeats the selected bet every 200 ms until it stops succeeding
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The count is raised before selecting. For example, after onDown sets it to 0,
                // the first repeat passes 1 and the second passes 2.
                repeatNum++;
                BetResult betResult = selectBet(baijialeBetType);
                // A null result means pair betting was refused and a toast was shown. The count is
                // rolled back and no new message is sent, so the loop stops.
                if (betResult == null) {
                    repeatNum--;
                } else {
                    // Only a successful selection schedules the next repeat, so any other result
                    // type ends the hold loop.
                    if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                        handler.sendEmptyMessageDelayed(REPEAT_BET_KEY, 200);
                    }
                }

            }
        };
        // The type is set before delegating, so the shared listener and the handler act on the
        // area actually being touched.
        betNormal.setOnTouchListener((view, event) -> {
            baijialeBetType = BaijialeBetType.NORMAL;
            return onTouchListener.onTouch(view, event);
        });
        betLucky.setOnTouchListener((view, event) -> {
            baijialeBetType = BaijialeBetType.PAIR;
            return onTouchListener.onTouch(view, event);
        });
        // The dialog is dismissed whatever bet() returns; the returned flag decides the unBetting
        // call on detach.
        betButton.setOnClickListener(view -> {
            isBet = baijialeBetPresenter.bet();
            dismiss();
        });
        gameHeaderDes.setOnClickListener(view ->{
            baijialeBetPresenter.showGameRules();
        });
        // A normal reset shows both amounts as 0, while a lucky reset below leaves the normal
        // amount unchanged.
        resetNormal.setOnClickListener(view ->{
            baijialeBetPresenter.resetNormal();
            normalBetCoin.setText("0");
            luckyBetCoin.setText("0");
        } );
        resetLucky.setOnClickListener(view -> {
            baijialeBetPresenter.resetLucky();
            luckyBetCoin.setText("0");
        });
        // Dismissing here leaves isBet false, so detaching runs unBetting.
        gameSettingCancel.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Returns the presenter's result, or null when pair betting is not allowed. On success the
     * shown amount is selectNum times 100, so a selectNum of 3 displays "300".
     */
    private BetResult selectBet(BaijialeBetType baijialeBetType) {
        BetResult betResult = null;
        switch (baijialeBetType) {
            case NORMAL:
                betResult = baijialeBetPresenter.selectBet(baijialeBetType, repeatNum);
                // Only a successful result updates the display; the result is still returned
                // either way, so the caller can decide whether to repeat.
                if (betResult.getBetResultType() == BetResultType.SUCCESS)
                    normalBetCoin.setText(String.valueOf(betResult.getSelectNum() * 100));
                break;
            case PAIR:
                // The presenter is asked before selecting a pair bet; if it refuses, no selection
                // is made and the method returns null.
                if (baijialeBetPresenter.canBetLucky()) {
                    betResult = baijialeBetPresenter.selectBet(baijialeBetType, repeatNum);
                    if (betResult.getBetResultType() == BetResultType.SUCCESS)
                        luckyBetCoin.setText(String.valueOf(betResult.getSelectNum() * 100));
                } else {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.can_bet_lucky_des), Toast.LENGTH_SHORT).
                            show();
                }
                break;
        }
        return betResult;
    }


    /**
     * Runs unBetting only when no commit happened, then detaches the view so the presenter stops
     * calling back into this dialog.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isBet)
            baijialeBetPresenter.unBetting();
        baijialeBetPresenter.detachView();
    }

    @Override
    public void setCoinNum(long coinNum, long currentBetCoin) {
        if (coinBalance != null) {
            coinBalance.setText(String.valueOf(coinNum - currentBetCoin));
            currentCoinBalance.setText(String.valueOf(currentBetCoin));
        }
    }

    /**
     * The two bet kinds passed to the presenter; NORMAL maps to the normal area and PAIR to the
     * lucky area.
     */
    public enum BaijialeBetType {
        NORMAL,
        PAIR
    }

    /**
     * Collects settings for the dialog; nothing is built until create is called.
     */
    public static class Builder {
        private DialogInterface.OnCancelListener mOnCancelListener;
        private Context mContext;
        /**
         * Cancelable by default; create applies the flag both to the back key and to touches
         * outside the dialog.
         */
        private boolean mCancelable = true;
        private String roomId;
        private int gameId;
        private int betLower;
        private int betUpper;
        private int playerCoinLower;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setCancelable(boolean isCancelable) {
            mCancelable = isCancelable;
            return this;
        }

        public Builder setOncancelListener(DialogInterface.OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setGameId(int gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setBetLower(int betLower) {
            this.betLower = betLower;
            return this;
        }

        public Builder setBetUpper(int betUpper) {
            this.betUpper = betUpper;
            return this;
        }

        public Builder setPlayerCoinLower(int playerCoinLower) {
            this.playerCoinLower = playerCoinLower;
            return this;
        }

        public BaijialeBetDialog create() {
            BaijialeBetDialog dialog = new BaijialeBetDialog(mContext);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);
            // This runs last, because the presenter it configures is only created inside the
            // dialog's constructor.
            dialog.initData(roomId, gameId, betLower, betUpper, playerCoinLower);
            return dialog;
        }
    }
}
