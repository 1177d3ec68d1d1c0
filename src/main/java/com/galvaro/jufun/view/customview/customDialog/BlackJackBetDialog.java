/*
 * Lets a player build a blackjack bet on a normal and a lucky area before confirming it, with a
 * presenter holding the bet state. Builder.create constructs the dialog, which binds views,
 * attaches a BlackJackBetPresenter and wires listeners, then passes the room and limit values to
 * the presenter. Touches on either area record the selected type and go through one shared touch
 * listener into a GestureDetector. A single tap places one bet, and a long press starts a handler
 * loop that re-bets every 200 ms while the result is SUCCESS; lifting or cancelling the touch
 * stops it. When the dialog leaves its window, an unconfirmed bet is undone and the presenter
 * detached.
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
import com.galvaro.jufun.view.customview.customDialog.presenter.BlackJackBetPresenter;
import com.galvaro.jufun.view.impl.BlackJackBetView;

public class BlackJackBetDialog extends CenterDialog implements BlackJackBetView {

    //重复下注的key
    private static final int REPEAT_BET_KEY = 1001;

    @BindView(R.id.game_setting_cancel)
    TextView gameSettingCancel;

    @BindView(R.id.discover_container_rl)
    RelativeLayout discoverContainerRl;

    @BindView(R.id.coin_balance)
    NormalTypeFaceTextView coinBalance;

    @BindView(R.id.game_header_des)
    NormalTypeFaceTextView gameHeaderDes;

    @BindView(R.id.bet_normal)
    RelativeLayout betNormal;

    @BindView(R.id.bet_lucky)
    RelativeLayout betLucky;

    @BindView(R.id.reset_lucky)
    LinearLayout resetLucky;

    @BindView(R.id.reset_normal)
    LinearLayout resetNormal;

    @BindView(R.id.normal_bet_coin)
    NormalTypeFaceTextView normalBetCoin;

    @BindView(R.id.lucky_bet_coin)
    NormalTypeFaceTextView luckyBetCoin;

    @BindView(R.id.bet_button)
    NormalTypeFaceTextView betButton;

    @BindView(R.id.current_coin_balance)
    StrokedTextView currentCoinBalance;

    public enum BlackJackBetType {
        NORMAL, LUCKY
    }

    BlackJackBetPresenter blackJackBetPresenter;

    private Handler handler;

    /**
     * Count of bets within the current press, passed to the presenter's selectBet; reset to 0 on
     * down, up and cancel.
     */
    int repeatNum = 0;

    /**
     * Holds the result of the presenter's bet() from the bet button; while false,
     * onDetachedFromWindow calls unBetting.
     */
    private boolean isBet;

    private GestureDetector gestureDetector;

    /**
     * Set by each area's own touch listener before the shared listener runs, so gesture callbacks
     * and the repeat handler act on the last touched area.
     */
    private BlackJackBetType selectBlackJackBetType;

    private AnimatorSet normalBetAnimatorSet;

    private AnimatorSet luckyBetAnimatorSet;

    private View.OnTouchListener onTouchListener;

    /**
     * setContentView must precede ButterKnife.bind so the ids resolve, and bind must precede
     * addListener, which sets listeners on the bound fields.
     */
    public BlackJackBetDialog(Context context) {
        super(context);
        setContentView(R.layout.black_jack_bet_dialog);
        ButterKnife.bind(this);
        initViewData();
        addListener();
    }

    private void initViewData() {

        blackJackBetPresenter = new BlackJackBetPresenter();
        blackJackBetPresenter.attachView(this);
    }

    /**
     * Called only from Builder.create, after construction has attached the presenter.
     */
    private void initData(String roomId, int gameId, int betLower, int betUpper, int playerCoinLower) {
        blackJackBetPresenter.init(roomId, gameId, betLower, betUpper, playerCoinLower);
    }

    private void addListener() {

        //设置手势监听回调函数
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                repeatNum = 0;
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                selectBet(selectBlackJackBetType);
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                // Delay 0 places the first repeated bet at once; handleMessage schedules every
                // later one.
                handler.sendEmptyMessageDelayed(REPEAT_BET_KEY, 0);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        //下注view点击事件的触摸回调
        onTouchListener = (view, motionEvent) -> {
            int action = motionEvent.getActionMasked();
            switch (action) {
                // Down only breaks out of the switch, so it reaches the detector through the
                // shared call at the end; the detector needs it to see a tap or long press.
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    switch (view.getId()) {
                        case R.id.bet_normal:
                            if (normalBetAnimatorSet != null && normalBetAnimatorSet.isRunning()) {
                                normalBetAnimatorSet.cancel();
                            }
                            normalBetAnimatorSet = Pop.getPopAnimation(view);
                            normalBetAnimatorSet.start();

                            repeatNum = 0;
                            handler.removeMessages(REPEAT_BET_KEY);
                            gestureDetector.onTouchEvent(motionEvent);
                            return true;
                        case R.id.bet_lucky:
                            if (luckyBetAnimatorSet != null && luckyBetAnimatorSet.isRunning()) {
                                luckyBetAnimatorSet.cancel();
                            }
                            luckyBetAnimatorSet = Pop.getPopAnimation(view);
                            luckyBetAnimatorSet.start();

                            repeatNum = 0;
                            handler.removeMessages(REPEAT_BET_KEY);
                            gestureDetector.onTouchEvent(motionEvent);
                            return true;
                        default:
                            repeatNum = 0;
                            handler.removeMessages(REPEAT_BET_KEY);
                            gestureDetector.onTouchEvent(motionEvent);
                            return true;
                    }
                // Cancel stops repeating and resets the count without producing a tap.
                case MotionEvent.ACTION_CANCEL:
                    repeatNum = 0;
                    handler.removeMessages(REPEAT_BET_KEY);
                    gestureDetector.onTouchEvent(motionEvent);
                    return true;
            }
            gestureDetector.onTouchEvent(motionEvent);
            return true;
        };

        //长按时循环下注
        handler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                if (selectBlackJackBetType != null) {
                    repeatNum++;
                    BetResult betResult = selectBet(selectBlackJackBetType);
                    if (betResult == null) {
                        repeatNum--;
                    } else {
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            handler.sendEmptyMessageDelayed(REPEAT_BET_KEY, 200);
                        }
                    }
                }
            }
        };

        // The type is stored before delegating, so the gesture and handler callbacks see which
        // area is pressed.
        betNormal.setOnTouchListener((View view, MotionEvent member) -> {
            selectBlackJackBetType = BlackJackBetType.NORMAL;
            return onTouchListener.onTouch(view, member);
        });

        betLucky.setOnTouchListener((View view, MotionEvent member) -> {
            selectBlackJackBetType = BlackJackBetType.LUCKY;
            return onTouchListener.onTouch(view, member);
        });

        // isBet is stored before dismiss because dismissing detaches the window, and
        // onDetachedFromWindow reads it.
        betButton.setOnClickListener((View view) -> {
            isBet = blackJackBetPresenter.bet();
            dismiss();
        });

        gameHeaderDes.setOnClickListener((View view) -> {
            blackJackBetPresenter.showGameRules();
        });

        // Resetting the normal bet zeroes both displays, while resetting the lucky bet zeroes only
        // the lucky one.
        resetNormal.setOnClickListener((View view) -> {
            blackJackBetPresenter.resetNormal();
            normalBetCoin.setText("0");
            luckyBetCoin.setText("0");
        });

        resetLucky.setOnClickListener((View view) -> {
            blackJackBetPresenter.resetLucky();
            luckyBetCoin.setText("0");
        });

        gameSettingCancel.setOnClickListener((View view) -> {
            dismiss();
        });

    }

    /**
     * NORMAL always asks the presenter; LUCKY asks only when canBetLucky allows it, otherwise
     * shows a toast and returns null, which ends the repeat loop. On SUCCESS the area shows
     * selectNum times 100, so selectNum 3 displays 300.
     */
    private BetResult selectBet(BlackJackBetType selectBlackJackBetType) {
        BetResult betResult = null;
        switch (selectBlackJackBetType) {
            case NORMAL:
                betResult = blackJackBetPresenter.selectBet(selectBlackJackBetType, repeatNum);
                if(betResult.getBetResultType() == BetResultType.SUCCESS) {
                    normalBetCoin.setText(String.valueOf(betResult.getSelectNum() * 100));
                }
                break;
            case LUCKY:
                if(blackJackBetPresenter.canBetLucky()) {
                    betResult = blackJackBetPresenter.selectBet(selectBlackJackBetType, repeatNum);
                    if(betResult.getBetResultType() == BetResultType.SUCCESS) {
                        luckyBetCoin.setText(String.valueOf(betResult.getSelectNum() * 100));
                    }
                }else {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.can_bet_lucky_des), Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return betResult;
    }

    /**
     * Undoes an unconfirmed bet, then detaches the presenter so it stops calling back into this
     * dialog.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(!isBet) {
            blackJackBetPresenter.unBetting();
        }
        blackJackBetPresenter.detachView();
    }


    @Override
    public void setCoinNum(long coinNum, long currentBetCoin) {

        if(coinBalance != null) {
            coinBalance.setText(String.valueOf(coinNum - currentBetCoin));
            currentCoinBalance.setText(String.valueOf(currentBetCoin));
        }

    }

    /**
     * Collects cancel settings and room and limit values; create applies mCancelable to both the
     * back key and outside touches, then hands the values to the presenter.
     */
    public static class Builder {
        private Context mContext;

        private boolean mCancelable = true;
        private DialogInterface.OnCancelListener mOnCancelListener;

        private int gameId;
        private String roomId;
        private int betLower;
        private int betUpper;
        private int playerCoinLower;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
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

        public BlackJackBetDialog create() {
            BlackJackBetDialog dialog = new BlackJackBetDialog(mContext);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);
            dialog.initData(roomId, gameId, betLower, betUpper, playerCoinLower);
            return dialog;
        }
    }
}
