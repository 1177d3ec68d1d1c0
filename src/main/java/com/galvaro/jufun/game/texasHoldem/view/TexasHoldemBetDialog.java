/*
 * Shows a centered betting dialog that passes every user action to a TexasHoldemBetPresenter and
 * gets coin totals back through setCoinNum. The Builder collects the room, game, bet limits and
 * coins. It constructs the dialog, which inflates the layout, binds the views, attaches the
 * presenter and wires the listeners, and then hands those values to the presenter through
 * initData. Tapping the normal-bet area selects one bet. Holding it starts a main-thread Handler
 * loop that selects another bet every 200 ms while each one returns SUCCESS, until the finger
 * lifts or the touch is cancelled. On detach, queued repeats are dropped, an unconfirmed bet is
 * undone through unBetting, and the presenter is detached.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.game.BetResult;
import com.galvaro.jufun.game.BetResultType;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PopRelativeLayout;
import com.galvaro.jufun.view.customview.StrokedTextView;
import com.galvaro.jufun.view.customview.customDialog.CenterDialog;

public class TexasHoldemBetDialog extends CenterDialog implements TexasHoldemBetView {

    @BindView(R.id.current_coin_balance)
    StrokedTextView currentCoinBalance;
    @BindView(R.id.coin_balance)
    NormalTypeFaceTextView coinBalance;
    @BindView(R.id.select_type_des)
    StrokedTextView selectTypeDes;
    @BindView(R.id.bet_normal)
    PopRelativeLayout betNormal;
    @BindView(R.id.bet_max)
    PopRelativeLayout betMax;
    @BindView(R.id.reset)
    NormalTypeFaceTextView reset;
    @BindView(R.id.game_header_des)
    NormalTypeFaceTextView gameHeaderDes;
    @BindView(R.id.bet_button)
    NormalTypeFaceTextView betButton;
    @BindView(R.id.discover_container_rl)
    RelativeLayout discoverContainerRl;
    private GestureDetector gestureDetector;
    /**
     * Message code for the repeat-bet loop; the same code is used to post the queued message and
     * to remove it.
     */
    private static final int REPEAT_BET_KEY = 1001;
    private Handler handler;
    private View.OnTouchListener onTouchListener;
    /**
     * Counts automatic repeats in the current press; it is reset to 0 on down, up and cancel, and
     * incremented before each repeated selectBet so the presenter receives it.
     */
    int repeatNum = 0;
    /**
     * Set from the presenter's bet() result when the bet button is pressed; if it is still false
     * at detach, the selection is undone.
     */
    private boolean isBet;
    TexasHoldemBetPresenter texasHoldemBetPresenter;
    /**
     * Pop animation of the last release on the normal-bet area, kept so that a new release can
     * cancel one that is still running.
     */
    private AnimatorSet normalBetAnimatorSet;

    public TexasHoldemBetDialog(Context context) {
        super(context);
        setContentView(R.layout.texas_holdem_bet_dialog);
        // Binding must come after setContentView so the views exist, and before addListener, which
        // dereferences betNormal and the other bound fields.
        ButterKnife.bind(this);
        initViewData();
        addListener();
    }

    /**
     * Creates the presenter and attaches this dialog as its view before any listener can reach it.
     */
    private void initViewData() {
        texasHoldemBetPresenter = new TexasHoldemBetPresenter();
        texasHoldemBetPresenter.attachView(this);
    }

    /**
     * Only Builder.create calls this, after construction, so the presenter is already attached
     * when it receives the limits and coins.
     */
    private void initData(String roomId, int gameId, int betLower, int betUpper,int playerCoinLower, int userCoins, boolean isPlayer) {
        texasHoldemBetPresenter.init(roomId, gameId, betLower, betUpper, playerCoinLower, userCoins, isPlayer);
    }

    private void addListener() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Each new press starts counting repeats from zero.
                repeatNum = 0;
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A short tap selects a single bet with the current repeatNum, which onDown has
                // just reset to 0.
                selectBet();
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Starts the repeat loop at once; from then on handleMessage reschedules itself.
                handler.sendEmptyMessageDelayed(REPEAT_BET_KEY, 0);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        // Handles release and cancel itself, then always passes the event to the gesture detector
        // and returns true so the view keeps receiving the whole gesture.
        onTouchListener = (v, event) -> {

                switch(event.getActionMasked()) {
                    case MotionEvent.ACTION_UP:
                        if (normalBetAnimatorSet != null && normalBetAnimatorSet.isRunning()) {
                            normalBetAnimatorSet.cancel();
                        }
                        // Pop feedback plays only on release and replaces any animation still
                        // running.
                        normalBetAnimatorSet = Pop.getPopAnimation(v);
                        normalBetAnimatorSet.start();
                        // falls through: releasing also stops the repeated betting
                    case MotionEvent.ACTION_CANCEL:
                        repeatNum = 0;
                        // Removing the queued message ends the long-press loop.
                        handler.removeMessages(REPEAT_BET_KEY);
                        break;
                    default:
                        break;

                }

            gestureDetector.onTouchEvent(event);
            return true;
        };
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The first repeat passes repeatNum 1 and the next passes 2, so the presenter can
                // tell repeated steps apart from a single tap.
                repeatNum++;
                BetResult betResult = selectBet();
                // The loop stops by itself at the first result that is not SUCCESS; otherwise it
                // runs again after 200 ms.
                if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                    handler.sendEmptyMessageDelayed(REPEAT_BET_KEY, 200);
                }
            }
        };
        betNormal.setOnTouchListener((v, event) -> onTouchListener.onTouch(v, event));
        betMax.setOnClickListener(v -> texasHoldemBetPresenter.betMax());
        // Records whether the bet was placed before dismissing, because dismissal leads to
        // onDetachedFromWindow, which checks isBet.
        betButton.setOnClickListener(v -> {
            isBet = texasHoldemBetPresenter.bet();
            dismiss();
        });
        gameHeaderDes.setOnClickListener(v -> texasHoldemBetPresenter.showGameRules());
        reset.setOnClickListener(v -> texasHoldemBetPresenter.resetNormal());
    }

    private BetResult selectBet() {
        return texasHoldemBetPresenter.selectBet(repeatNum);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any queued repeat so the handler stops selecting bets once the dialog is gone.
        handler.removeMessages(REPEAT_BET_KEY);
        // Without a confirmed bet, the presenter undoes the pending selection; this also covers
        // closing by cancel or by an outside touch.
        if (!isBet) {
            texasHoldemBetPresenter.unBetting();
        }
        texasHoldemBetPresenter.detachView();
    }

    @Override
    public void setCoinNum(long coinNum,long currentBetCoin) {
        if (coinBalance != null) {
            coinBalance.setText(String.valueOf(coinNum - currentBetCoin));
            currentCoinBalance.setText(String.valueOf(currentBetCoin));
        }
    }

    /**
     * Holds the dialog options and game values; until set, cancelable is true, the numbers are 0
     * and the room id and cancel listener are null.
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
        private int userCoins;
        private boolean isPlayer;

        public Builder(Context context) {
            mContext = context;
        }

        public TexasHoldemBetDialog.Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public TexasHoldemBetDialog.Builder setOncancelListener(DialogInterface.OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        public TexasHoldemBetDialog.Builder setGameId(int gameId) {
            this.gameId = gameId;
            return this;

        }

        public TexasHoldemBetDialog.Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public TexasHoldemBetDialog.Builder setBetLower(int betLower) {
            this.betLower = betLower;
            return this;
        }

        public TexasHoldemBetDialog.Builder setBetUpper(int betUpper) {
            this.betUpper = betUpper;
            return this;
        }

        public TexasHoldemBetDialog.Builder setPlayerCoinLower(int playerCoinLower) {
            this.playerCoinLower = playerCoinLower;
            return this;
        }

        public TexasHoldemBetDialog.Builder setUserCoins(int userCoins) {
            this.userCoins = userCoins;
            return this;
        }

        public TexasHoldemBetDialog.Builder setPlayer(boolean player) {
            isPlayer = player;
            return this;
        }

        /**
         * Order matters: construction attaches the presenter, the cancel settings are applied
         * next, and only then are the values pushed to the presenter.
         */
        public TexasHoldemBetDialog create() {
            TexasHoldemBetDialog dialog = new TexasHoldemBetDialog(mContext);
            dialog.setCancelable(mCancelable);
            // 点击外部是否取消与 mCancelable 一致
            dialog.setCanceledOnTouchOutside(mCancelable);
            // 设置取消监听器
            dialog.setOnCancelListener(mOnCancelListener);
            dialog.initData(roomId,gameId,betLower,betUpper,playerCoinLower,userCoins,isPlayer);
            return dialog;
        }
    }

}
