/*
 * Shows a dialog listing dice or roulette bet results with the total profit and remaining coins.
 * Callers fill a Builder and call create, which builds the dialog (the constructor inflates and
 * binds the layout), then pushes game id, history and coin totals into it in that order, because
 * the history adapter and its spacing both depend on the game id. DiceBetResult classifies one
 * outcome, either three dice or one roulette number, into the enums declared below, and the
 * adapter receives those results to draw its rows.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.view.adapter.DiceHistoryAdapter;
import com.galvaro.jufun.view.customview.decoration.TopItemDecoration;
import com.galvaro.jufun.view.customview.game.dice.RussianBetUtils;

import java.util.List;

public class DiceHistoryCenterDialog extends CenterDialog {
    /**
     * Despite its name, this view shows the total profit passed to setCoinsData.
     */
    @BindView(R.id.dice_history_title)
    TextView tvAllProfit;
    @BindView(R.id.dice_history_left_coins)
    TextView tvLeftCoins;
    @BindView(R.id.dice_history_recycler)
    RecyclerView rvDiceHistory;
    @BindView(R.id.dice_history_confirm)
    TextView tvConfirm;
    @BindView(R.id.owner_coin)
    TextView ownerCoin;
    @BindView(R.id.owner_des)
    TextView ownerDes;
    @BindView(R.id.my_coin)
    TextView myCoin;
    @BindView(R.id.owner_coin_content)
    LinearLayout ownerContent;
    @BindView(R.id.dice_history_des)
    LinearLayout diceHistoryDes;


    /**
     * Created on the first setBetHistory call and reused afterwards.
     */
    private DiceHistoryAdapter diceBetHistoryListAdapter;
    /**
     * Read by setBetHistory, so it must be set before the history.
     */
    private int gameId;

    public static class Builder {

        private Context mContext;
        private boolean mCancelable = true;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private long allProfit;
        private long leftCoins;
        private List<DiceBetResult> diceBetHis;
        private int gameId;
        /**
         * Zero by default; only a positive value switches on the owner coin panel in create.
         */
        private int ownerGameCoinNum;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * 设置返回键是否有效
         *
         * @param cancelable cancel
         * @return builder
         */
        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * 设置dialog的取消监听器
         *
         * @param onCancelListener listener
         * @return builder
         */
        public Builder setOncancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setCoinsData(long allProfit, long leftCoins) {
            this.allProfit = allProfit;
            this.leftCoins = leftCoins;
            return this;
        }

        public Builder setOwnerGameCoinNum(int num){
            this.ownerGameCoinNum = num;
            return this;
        }

        public Builder setBetHistory(List<DiceBetResult> diceBetHis) {
            this.diceBetHis = diceBetHis;
            return this;
        }

        public Builder setGameId(int gameId) {
            this.gameId = gameId;
            return this;
        }

        public DiceHistoryCenterDialog create() {
            // The constructor has already bound the views, so the fields used below are non-null
            // here.
            DiceHistoryCenterDialog dialog = new DiceHistoryCenterDialog(mContext);
            dialog.setCancelable(mCancelable);
            // One flag drives both back-key cancel and cancel on an outside touch.
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);
            // Must precede setBetHistory, which passes gameId to the adapter and picks the item
            // spacing from it.
            dialog.setGameId(gameId);
            dialog.setBetHistory(diceBetHis);
            dialog.setCoinsData(allProfit, leftCoins);
            // With a positive owner amount the owner panel replaces the description block, and
            // myCoin shows leftCoins.
            if(ownerGameCoinNum > 0){
                dialog.ownerContent.setVisibility(View.VISIBLE);
                dialog.diceHistoryDes.setVisibility(View.GONE);
                // formatNum is given 10000 and the localized ten-thousand unit; if its text
                // contains that unit, the unit is cut out of the number text and ownerDes is
                // shown, otherwise ownerDes is hidden. A null result leaves ownerCoin unchanged.
                String coinStringValue = UnitUtils.formatNum(ownerGameCoinNum, 10000, KratosApplication.getAppContext().getString(R.string.ten_thousand));
                if(coinStringValue != null){
                    if(coinStringValue.contains(KratosApplication.getAppContext().getString(R.string.ten_thousand))){
                        dialog.ownerDes.setVisibility(View.VISIBLE);
                        coinStringValue = coinStringValue.replace(KratosApplication.getAppContext().getString(R.string.ten_thousand), "");
                    }else{
                        dialog.ownerDes.setVisibility(View.GONE);
                    }
                    dialog.ownerCoin.setText(coinStringValue);
                }
                dialog.myCoin.setText(String.valueOf(leftCoins));
            }
            return dialog;
        }
    }

    public DiceHistoryCenterDialog(Context context) {
        super(context);
        // The layout must be set before ButterKnife.bind looks the bound IDs up in it, and binding
        // must precede initDialog, which uses tvConfirm.
        setContentView(R.layout.dice_history_center_dialog_layout);
        ButterKnife.bind(this);
        initDialog();
    }

    /**
     * The first call sets up the adapter, a linear layout manager, the default animator and no
     * over-scroll effect; later calls only swap the list and game id into the existing adapter.
     * The 10 dp top spacing is added just for the Russian roulette game and only on that first
     * setup, so repeated calls don't stack decorations.
     */
    private void setBetHistory(List<DiceBetResult> diceBetHis) {
        if (diceBetHistoryListAdapter == null) {
            diceBetHistoryListAdapter = new DiceHistoryAdapter(getContext(), diceBetHis, gameId);
            rvDiceHistory.setAdapter(diceBetHistoryListAdapter);
            rvDiceHistory.setLayoutManager(new LinearLayoutManager(getContext()));
            rvDiceHistory.setItemAnimator(new DefaultItemAnimator());
            rvDiceHistory.setOverScrollMode(View.OVER_SCROLL_NEVER);
            if (gameId == GameType.RUSSIAN_ROULETTE.getCode()) {
                rvDiceHistory.addItemDecoration(new TopItemDecoration(SystemUtils.dpToPx(10)));
            }
        } else {
            diceBetHistoryListAdapter.setDiceBetResultList(diceBetHis, gameId);
            diceBetHistoryListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both values are shown as plain decimal text with no unit formatting.
     */
    private void setCoinsData(long allProfit, long leftCoins) {
        tvAllProfit.setText(String.valueOf(allProfit));
        tvLeftCoins.setText(String.valueOf(leftCoins));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initDialog() {
        // Confirm only dismisses the dialog; dismiss does not fire the cancel listener set through
        // the Builder.
        tvConfirm.setOnClickListener(view -> dismiss());
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    // 大小
    public enum RussianShuttleType {
        SMALL,
        MIDDLE,
        BIG
    }

    // 颜色
    public enum RussianColorType {
        RED,
        BLACK
    }

    // 大、小、豹子
    public enum DiceBetResultType {
        DA,
        XIAO,
        BAOZI,
        //俄罗斯转盘数字
        NUM,
    }

    /**
     * One history entry: the three-dice constructor fills first, second and third, the roulette
     * constructor fills resultNum plus colour and size; fields the chosen constructor skips stay 0
     * or null.
     */
    public static class DiceBetResult {
        private DiceBetResultType diceBetResultType;
        private int first;
        private int second;
        private int third;
        private int resultNum;
        //颜色
        private RussianColorType russianColorType;
        //大小
        private RussianShuttleType russianShuttleType;

        /**
         * Triples win over the sum check: 5,5,5 is BAOZI though it sums to 15. Otherwise a sum
         * above 10 is DA, so 4,5,2 (11) is DA and 3,3,4 (10) is XIAO.
         */
        public DiceBetResult(int first, int second, int third) {
            this.first = first;
            this.second = second;
            this.third = third;
            if (first == second && second == third) {
                diceBetResultType = DiceBetResultType.BAOZI;
            } else if (first + second + third > 10) {
                diceBetResultType = DiceBetResultType.DA;
            } else {
                diceBetResultType = DiceBetResultType.XIAO;
            }
        }

        /**
         * Colour is RED when RussianBetUtils.isRed accepts the number and BLACK otherwise; the
         * size class comes straight from RussianBetUtils.checkShuttle.
         */
        public DiceBetResult(int resultNum) {
            this.resultNum = resultNum;
            diceBetResultType = DiceBetResultType.NUM;
            russianColorType = RussianBetUtils.isRed(resultNum) ? RussianColorType.RED : RussianColorType.BLACK;
            russianShuttleType = RussianBetUtils.checkShuttle(resultNum);
        }

        public DiceBetResultType getDiceBetResultType() {
            return diceBetResultType;
        }

        public int getFirst() {
            return first;
        }

        public int getSecond() {
            return second;
        }

        public int getThird() {
            return third;
        }

        public RussianColorType getRussianColorType() {
            return russianColorType;
        }

        public RussianShuttleType getRussianShuttleType() {
            return russianShuttleType;
        }

        public int getResultNum() {
            return resultNum;
        }
    }

}
