/*
 * Shows a centered betting dialog for the happy bull game that hands every tap to a
 * HappyBullBetPresenter and displays the coin figures the presenter sends back through setCoinNum.
 * The Builder creates the dialog, applies its cancel and dismiss settings, then calls initData so
 * the presenter gets the room, game and bet limits only after the views are bound. Tapping the bet
 * button stores the result of the presenter's bet() in isBet before dismissing. When the window
 * detaches, a bet that was not placed is released through unBetting and the presenter is detached,
 * and callers can read isBet() to learn the outcome.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.game.happyBull.LiveHappyBullGameFragmentPresenter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.StrokedTextView;
import com.galvaro.jufun.view.customview.customDialog.presenter.HappyBullBetPresenter;
import com.galvaro.jufun.view.impl.BlackJackBetView;

public class HappyBullBetDialog extends CenterDialog implements BlackJackBetView {

    private static final int REPEAT_BET_KEY = 1001;
    @BindView(R.id.current_coin_balance)
    StrokedTextView currentCoinBalance;
    @BindView(R.id.coin_balance)
    NormalTypeFaceTextView coinBalance;
    @BindView(R.id.bet_normal)
    RelativeLayout betNormal;
    @BindView(R.id.normal_coin)
    NormalTypeFaceTextView normalCoin;
    @BindView(R.id.game_header_des)
    NormalTypeFaceTextView gameHeaderDes;
    @BindView(R.id.bet_button)
    NormalTypeFaceTextView betButton;
    @BindView(R.id.game_setting_cancel)
    TextView gameSettingCancel;
    int repeatNum = 0;
    private LiveHappyBullGameFragmentPresenter presenter;
    private boolean isBet;
    HappyBullBetPresenter happyBullBetPresenter;

    /**
     * The order matters: setContentView must come before ButterKnife.bind so the annotated fields
     * find their views, and addListener dereferences those bound views.
     */
    public HappyBullBetDialog(Context context) {
        super(context);
        setContentView(R.layout.happy_bull_bet_dialog);
        ButterKnife.bind(this);
        initViewData();
        addListener();
    }

    private void initViewData() {
        happyBullBetPresenter = new HappyBullBetPresenter();
        happyBullBetPresenter.attachView(this);
    }

    /**
     * Passes the limits to the presenter and shows betLower as the default stake, so betLower 100
     * displays "100" in normalCoin.
     */
    private void initData(String roomId, int gameId, int betLower, int betUpper,
                          int playerCoinLower) {
        happyBullBetPresenter.init(roomId, gameId, betLower, betUpper, playerCoinLower);
        normalCoin.setText(String.valueOf(betLower));

    }

    private void addListener() {
        betNormal.setOnClickListener(v -> {
            happyBullBetPresenter.selectBet();
        });
        betButton.setOnClickListener(v -> {
            // The presenter's answer decides whether onDetachedFromWindow later releases the
            // selection; the dialog is dismissed whether or not the bet succeeded.
            isBet = happyBullBetPresenter.bet();
            dismiss();
        });
        gameHeaderDes.setOnClickListener(v -> {
            happyBullBetPresenter.showGameRules();
        });
        gameSettingCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * False until the bet button is tapped, and still false after a tap if the presenter's bet()
     * returned false.
     */
    public boolean isBet() {
        return isBet;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Closed without placing the bet: release the pending selection
        if (!isBet) {
            happyBullBetPresenter.unBetting();
        }
        // Runs after the unBetting check, so the presenter is still attached while it releases the
        // selection.
        happyBullBetPresenter.detachView();
    }

    @Override
    public void setCoinNum(long coinNum, long currentCoin) {
        // Skips the update while coinBalance is unbound; both fields are assigned by the same bind
        // call.
        if (coinBalance != null) {
            // Shows the remainder next to the current amount: coinNum 5000 and currentCoin 1200
            // display 3800 and 1200.
            coinBalance.setText(String.valueOf(coinNum - currentCoin));
            currentCoinBalance.setText(String.valueOf(currentCoin));
        }
    }

    /**
     * Collects settings that take effect only in create(); mCancelable defaults to true and
     * controls both back-key and outside-touch cancelling.
     */
    public static class Builder {
        private String roomId;
        private int gameId;
        private int betLower;
        private int betUpper;
        private boolean mCancelable = true;
        private Context mContext;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private DialogInterface.OnDismissListener onDismissListener;
        private int playerCoinLower;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setCancelable(boolean isCancelable) {
            mCancelable = isCancelable;
            return this;
        }

        public Builder setOncancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setGameId(int gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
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

        public Builder setPlayerCoinLower(int playerCoinLower) {
            this.playerCoinLower = playerCoinLower;
            return this;
        }

        public HappyBullBetDialog create() {
            final HappyBullBetDialog dialog = new HappyBullBetDialog(mContext);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);
            dialog.setOnDismissListener(onDismissListener);
            // Runs last, on a dialog whose views were already bound by its constructor, so
            // normalCoin can be set here.
            dialog.initData(roomId, gameId, betLower, betUpper, playerCoinLower);
            return dialog;
        }


    }
}
