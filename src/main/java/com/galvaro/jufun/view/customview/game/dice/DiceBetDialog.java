/*
 * Lets the player stake coins on a dice round through tabs for points 1 to 6, sums 4 to 17, and
 * big, small, leopard, odd and even. The Builder creates the dialog, which binds and sizes the
 * tabs and attaches a DiceBetDialogPresenter, then passes it room, game and limit values. Each
 * tab's touch listener stores its bet in selectBetData and hands the event to one shared listener,
 * which bets once per tap and, while held, every 200 ms until refused. Successful bets mark the
 * tab and float a coin; detaching undoes stakes the bet button did not confirm.
 */
package com.galvaro.jufun.view.customview.game.dice;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.socket.SocketDefine;
import com.galvaro.jufun.game.BetResult;
import com.galvaro.jufun.game.BetResultType;
import com.galvaro.jufun.presenter.DiceBetDialogPresenter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.customDialog.CenterDialog;
import com.galvaro.jufun.view.impl.DiceBetView;

/**
 * Keeps no bet amounts of its own: each tab's count comes from the BetResult the presenter
 * returns, and the balances come from setCoinNum. As the DiceBetView, it only turns touches into
 * presenter calls and shows the results.
 */
public class DiceBetDialog extends CenterDialog implements DiceBetView {
    /**
     * Odd/even tabs. Each bet tab has a matching *SelectCount label that stays GONE until the
     * tab's first successful bet and is hidden again by the reset tab.
     */
    @BindView(R.id.double_number)
    View doubleNumber;
    @BindView(R.id.odd_number)
    View oddNumber;
    @BindView(R.id.small)
    View small;
    @BindView(R.id.leopard)
    View leopard;
    /**
     * Shows the amount staked so far (betCoinNum from setCoinNum), while coinBalance shows what
     * remains.
     */
    @BindView(R.id.current_coin_balance)
    TextView currentCoinBalance;
    /**
     * Receives the short-lived coin views from addReduceCoinView. Their margins are computed from
     * window coordinates, so the placement assumes this layout starts at the window's origin.
     */
    @BindView(R.id.discover_container_rl)
    RelativeLayout discoverContainerRl;
    @BindView(R.id.double_number_select_count)
    TextView doubleNumberSelectCount;
    @BindView(R.id.odd_number_select_count)
    TextView oddNumberSelectCount;
    @BindView(R.id.small_select_count)
    TextView smallSelectCount;
    @BindView(R.id.leopard_select_count)
    TextView leopardSelectCount;
    /**
     * Single-point tabs 1 to 6, laid out by setPointTabLayout as square cells in one row.
     */
    @BindView(R.id.bet_point_1)
    View betPoint1;
    @BindView(R.id.bet_point_2)
    View betPoint2;
    @BindView(R.id.bet_point_3)
    View betPoint3;
    @BindView(R.id.bet_point_4)
    View betPoint4;
    @BindView(R.id.bet_point_5)
    View betPoint5;
    @BindView(R.id.bet_point_6)
    View betPoint6;
    @BindView(R.id.bet_point_1_select_count)
    TextView betPoint1SelectCount;
    @BindView(R.id.bet_point_2_select_count)
    TextView betPoint2SelectCount;
    @BindView(R.id.bet_point_3_select_count)
    TextView betPoint3SelectCount;
    @BindView(R.id.bet_point_4_select_count)
    TextView betPoint4SelectCount;
    @BindView(R.id.bet_point_5_select_count)
    TextView betPoint5SelectCount;
    @BindView(R.id.bet_point_6_select_count)
    TextView betPoint6SelectCount;
    /**
     * Sum tabs 4 to 17. sum4 and sum11 get the larger left margin, so each one starts a row of
     * seven.
     */
    @BindView(R.id.sum_4)
    View sum4;
    @BindView(R.id.sum_5)
    View sum5;
    @BindView(R.id.sum_6)
    View sum6;
    @BindView(R.id.sum_7)
    View sum7;
    @BindView(R.id.sum_8)
    View sum8;
    @BindView(R.id.sum_9)
    View sum9;
    @BindView(R.id.sum_10)
    View sum10;
    @BindView(R.id.sum_11)
    View sum11;
    @BindView(R.id.sum_12)
    View sum12;
    @BindView(R.id.sum_13)
    View sum13;
    @BindView(R.id.sum_14)
    View sum14;
    @BindView(R.id.sum_15)
    View sum15;
    @BindView(R.id.sum_16)
    View sum16;
    @BindView(R.id.sum_17)
    View sum17;
    @BindView(R.id.sum_4_select_count)
    TextView sum4SelectCount;
    @BindView(R.id.sum_5_select_count)
    TextView sum5SelectCount;
    @BindView(R.id.sum_6_select_count)
    TextView sum6SelectCount;
    @BindView(R.id.sum_7_select_count)
    TextView sum7SelectCount;
    @BindView(R.id.sum_8_select_count)
    TextView sum8SelectCount;
    @BindView(R.id.sum_9_select_count)
    TextView sum9SelectCount;
    @BindView(R.id.sum_10_select_count)
    TextView sum10SelectCount;
    @BindView(R.id.sum_11_select_count)
    TextView sum11SelectCount;
    @BindView(R.id.sum_12_select_count)
    TextView sum12SelectCount;
    @BindView(R.id.sum_13_select_count)
    TextView sum13SelectCount;
    @BindView(R.id.sum_14_select_count)
    TextView sum14SelectCount;
    @BindView(R.id.sum_15_select_count)
    TextView sum15SelectCount;
    @BindView(R.id.sum_16_select_count)
    TextView sum16SelectCount;
    @BindView(R.id.sum_17_select_count)
    TextView sum17SelectCount;
    @BindView(R.id.big)
    View big;
    @BindView(R.id.big_select_count)
    TextView bigSelectCount;
    /**
     * Remaining coins: the total minus the staked amount, written by setCoinNum.
     */
    @BindView(R.id.coin_balance)
    TextView coinBalance;
    /**
     * Closes without confirming. isBet stays false on this path, so the detach hook undoes the
     * stake.
     */
    @BindView(R.id.game_setting_cancel)
    NormalTypeFaceTextView gameSettingCancel;
    /**
     * Turns the events forwarded by onTouchListener into a tap, which places one bet, or a long
     * press, which starts the repeat loop.
     */
    private GestureDetector gestureDetector;
    /**
     * Shared handler that every tab's listener calls after setting selectBetData, so all tabs
     * follow the same tap and hold rules.
     */
    private View.OnTouchListener onTouchListener;
    /**
     * The most recently touched tab. It is replaced on every touch event of any tab and read by
     * both the tap callback and the repeat handler, so a repeat bets on the tab currently being
     * held.
     */
    private SelectBetData selectBetData;
    /**
     * Main-looper handler that drives the hold-to-repeat loop. It is created in addListener before
     * any tab listener is set, so it exists by the time the first touch arrives.
     */
    private Handler handler;
    /**
     * Identifies the repeat message, so that lifting the finger can drop pending repeats with
     * removeMessages and leave any other messages alone.
     */
    private static final int REPEAT_BET_KEY = 1001;
    /**
     * Sent to the presenter with every bet. It is 0 for a tap and 1, 2, 3 and so on for the
     * successive repeats of one long press. It is reset on finger down, up and cancel.
     */
    int repeatNum = 0;
    /**
     * Holds what the presenter's bet() returned when the bet button was used. It stays false
     * otherwise, and false makes onDetachedFromWindow call unBetting.
     */
    private boolean isBet;
    @BindView(R.id.game_header_des)
    NormalTypeFaceTextView gameHeaderDes;
    /**
     * Created and attached in initViewData, given room and limits by the Builder through initData,
     * and detached in onDetachedFromWindow. All bet decisions are delegated to it.
     */
    DiceBetDialogPresenter diceBetDialogPresenter;
    @BindView(R.id.reset_dice)
    TextView resetDice;
    @BindView(R.id.bet_button)
    TextView betButton;
    @BindView(R.id.double_num_name)
    TextView doubleNumName;

    /**
     * The order matters: views must be bound before initViewData resizes them and before
     * addListener installs listeners on them. Room and limit values only reach the presenter
     * later, through the Builder's create().
     */
    public DiceBetDialog(Context context) {
        super(context);
        setContentView(R.layout.dice_bet_dialog);
        ButterKnife.bind(this);
        initViewData();
        addListener();
    }

    /**
     * Attaches the presenter, then sizes each tab row so its n tabs share the dialog width: width
     * = (alert width - 2 × larger margin - (n - 1) × small margin) / n. The first tab gets the
     * larger left margin and the others the small one. The right-hand larger margin is only
     * reserved in this sum and is never set on a view.
     */
    private void initViewData() {
        diceBetDialogPresenter = new DiceBetDialogPresenter();
        diceBetDialogPresenter.attachView(this);
        // 双数，单数
        int alertDialogWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.alert_dialog_width);
        int tinyMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.tiny_margin_size);
        int biggerMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.bigger_margin_size);
        // Example with an alert width of 300 px, a larger margin of 16 and a small margin of 4:
        // (300 - 32 - 4) / 2 = 132 px per tab.
        int singleWidth01 = (alertDialogWidth - biggerMargin * 2 - tinyMargin) / 2;
        setMultipleLayout(doubleNumber, singleWidth01, biggerMargin);
        setMultipleLayout(oddNumber, singleWidth01, tinyMargin);

        //大小豹
        int singleWidth02 = (alertDialogWidth - biggerMargin * 2 - tinyMargin * 2) / 3;
        setSizeTabLayout(small, singleWidth02, biggerMargin);
        setSizeTabLayout(leopard, singleWidth02, tinyMargin);
        setSizeTabLayout(big, singleWidth02, tinyMargin);

        //点数
        int singleWidth03 = (alertDialogWidth - biggerMargin * 2 - tinyMargin * 5) / 6;
        setPointTabLayout(betPoint1, singleWidth03, biggerMargin);
        setPointTabLayout(betPoint2, singleWidth03, tinyMargin);
        setPointTabLayout(betPoint3, singleWidth03, tinyMargin);
        setPointTabLayout(betPoint4, singleWidth03, tinyMargin);
        setPointTabLayout(betPoint5, singleWidth03, tinyMargin);
        setPointTabLayout(betPoint6, singleWidth03, tinyMargin);

        // 点数之和
        int singleWidth04 = (alertDialogWidth - biggerMargin * 2 - tinyMargin * 6) / 7;
        setSumTabLayout(sum4, singleWidth04, biggerMargin);
        setSumTabLayout(sum5, singleWidth04, tinyMargin);
        setSumTabLayout(sum6, singleWidth04, tinyMargin);
        setSumTabLayout(sum7, singleWidth04, tinyMargin);
        setSumTabLayout(sum8, singleWidth04, tinyMargin);
        setSumTabLayout(sum9, singleWidth04, tinyMargin);
        setSumTabLayout(sum10, singleWidth04, tinyMargin);

        // sum11 gets the larger margin because it opens the second row.
        setSumTabLayout(sum11, singleWidth04, biggerMargin);
        setSumTabLayout(sum12, singleWidth04, tinyMargin);
        setSumTabLayout(sum13, singleWidth04, tinyMargin);
        setSumTabLayout(sum14, singleWidth04, tinyMargin);
        setSumTabLayout(sum15, singleWidth04, tinyMargin);
        setSumTabLayout(sum16, singleWidth04, tinyMargin);
        setSumTabLayout(sum17, singleWidth04, tinyMargin);

    }

    /**
     * Reached only from Builder.create(), after the constructor has attached this view to the
     * presenter.
     */
    private void initData(String roomId, int gameId, int betLower, int betUpper, int playerCoinLower) {
        diceBetDialogPresenter.init(roomId, gameId, betLower, betUpper, playerCoinLower);
    }

    /**
     * Wires the gesture pipeline and all the buttons. Every bet tab takes the same path: its own
     * listener builds a SelectBetData, stores it in selectBetData and calls the shared
     * onTouchListener, which handles up/cancel and then feeds the gesture detector.
     */
    private void addListener() {

        // Only onDown, onSingleTapUp and onLongPress do anything. The other callbacks return false
        // or are empty.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent motionEvent) {
                // Each new touch starts from a repeat count of 0, so a tap that follows an earlier
                // long press is not sent as a repeat.
                repeatNum = 0;
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                // A short tap places one bet with repeatNum 0 on the tab stored by its touch
                // listener. The result is ignored here because selectBet already updates the
                // views.
                selectBet(selectBetData);
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                // Posts the first repeat with no delay. handleMessage then bets and schedules the
                // ones that follow.
                handler.sendEmptyMessageDelayed(REPEAT_BET_KEY, 0);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        onTouchListener = (view, motionEvent) -> {

            // Runs before the detector sees the event. Lifting the finger or a cancelled gesture
            // therefore removes the pending repeat message and resets the count, which ends a
            // long-press loop.
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    repeatNum = 0;
                    handler.removeMessages(REPEAT_BET_KEY);
                    break;
                default:
                    break;
            }
            gestureDetector.onTouchEvent(motionEvent);
            // Returning true consumes the whole touch stream. Android needs this for the view to
            // keep receiving move, up and cancel events after the down.
            return true;
        };
        // Each message counts as one repeat, so repeatNum goes 1, 2, 3. A new message is queued
        // 200 ms later only while the presenter reports SUCCESS, so the loop stops on its own at
        // the first refused bet. Holding for one more second after the long press fires makes
        // about five further attempts. Only REPEAT_BET_KEY is ever sent here, so msg.what is not
        // checked.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                repeatNum++;
                BetResult betResult = selectBet(selectBetData);
                if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                    handler.sendEmptyMessageDelayed(REPEAT_BET_KEY, 200);
                }
            }
        };

        // 点数
        betPoint1.setOnTouchListener((view, motionEvent) -> {
            // The selection is rebuilt on every event of this touch, not only on down, so
            // selectBetData always names the tab whose events are being processed.
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.POINT)
                    .setPointNum(1)
                    .build();
            // Delegates to the shared listener. That listener returns true, so this tab consumes
            // its own touches.
            return onTouchListener.onTouch(view, motionEvent);
        });
        betPoint2.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.POINT)
                    .setPointNum(2)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });

        betPoint3.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.POINT)
                    .setPointNum(3)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        betPoint4.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.POINT)
                    .setPointNum(4)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });

        betPoint5.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.POINT)
                    .setPointNum(5)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        betPoint6.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.POINT)
                    .setPointNum(6)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });

        // 双数
        doubleNumber.setOnTouchListener((view, motionEvent) -> {
            // OTHER bets carry a SocketDefine.OtherDiceBetType instead of a number. The odd,
            // small, big and leopard tabs below follow the same pattern.
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.OTHER)
                    .setOtherDiceBetType(SocketDefine.OtherDiceBetType.SHUANG_SHU)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        // 单数
        oddNumber.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.OTHER)
                    .setOtherDiceBetType(SocketDefine.OtherDiceBetType.DAN_SHU)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        // 小
        small.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.OTHER)
                    .setOtherDiceBetType(SocketDefine.OtherDiceBetType.XIAO)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        //大
        big.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.OTHER)
                    .setOtherDiceBetType(SocketDefine.OtherDiceBetType.DA)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        // 豹子
        leopard.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.OTHER)
                    .setOtherDiceBetType(SocketDefine.OtherDiceBetType.BAOZI)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });

        //点数之和
        sum4.setOnTouchListener((view, motionEvent) -> {
            // SUM bets carry the target sum. The fourteen sum listeners differ only in this
            // number.
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.SUM)
                    .setSumNum(4)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        sum5.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.SUM)
                    .setSumNum(5)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        sum6.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.SUM)
                    .setSumNum(6)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        sum7.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.SUM)
                    .setSumNum(7)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        sum8.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.SUM)
                    .setSumNum(8)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        sum9.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.SUM)
                    .setSumNum(9)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        sum10.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.SUM)
                    .setSumNum(10)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        sum11.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.SUM)
                    .setSumNum(11)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        sum12.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.SUM)
                    .setSumNum(12)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        sum13.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.SUM)
                    .setSumNum(13)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        sum14.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.SUM)
                    .setSumNum(14)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        sum15.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.SUM)
                    .setSumNum(15)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        sum16.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.SUM)
                    .setSumNum(16)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        sum17.setOnTouchListener((view, motionEvent) -> {
            selectBetData = new SelectBetData.Builder()
                    .setSelectBetType(SelectBetType.SUM)
                    .setSumNum(17)
                    .build();
            return onTouchListener.onTouch(view, motionEvent);
        });
        // Asks the presenter to clear the stake, then returns all 25 tabs to their unselected look
        // and hides their count labels. The view reset is written out tab by tab here, so any new
        // tab must also be cleared in this list.
        resetDice.setOnClickListener(view -> {
            diceBetDialogPresenter.cleatBet();

            doubleNumber.setSelected(false);
            doubleNumberSelectCount.setVisibility(View.GONE);
            oddNumber.setSelected(false);
            oddNumberSelectCount.setVisibility(View.GONE);
            small.setSelected(false);
            smallSelectCount.setVisibility(View.GONE);
            big.setSelected(false);
            bigSelectCount.setVisibility(View.GONE);
            leopard.setSelected(false);
            leopardSelectCount.setVisibility(View.GONE);

            betPoint1.setSelected(false);
            betPoint1SelectCount.setVisibility(View.GONE);
            betPoint2.setSelected(false);
            betPoint2SelectCount.setVisibility(View.GONE);
            betPoint3.setSelected(false);
            betPoint3SelectCount.setVisibility(View.GONE);
            betPoint4.setSelected(false);
            betPoint4SelectCount.setVisibility(View.GONE);
            betPoint5.setSelected(false);
            betPoint5SelectCount.setVisibility(View.GONE);
            betPoint6.setSelected(false);
            betPoint6SelectCount.setVisibility(View.GONE);

            sum4.setSelected(false);
            sum4SelectCount.setVisibility(View.GONE);
            sum5.setSelected(false);
            sum5SelectCount.setVisibility(View.GONE);
            sum6.setSelected(false);
            sum6SelectCount.setVisibility(View.GONE);
            sum7.setSelected(false);
            sum7SelectCount.setVisibility(View.GONE);
            sum8.setSelected(false);
            sum8SelectCount.setVisibility(View.GONE);
            sum9.setSelected(false);
            sum9SelectCount.setVisibility(View.GONE);
            sum10.setSelected(false);
            sum10SelectCount.setVisibility(View.GONE);
            sum11.setSelected(false);
            sum11SelectCount.setVisibility(View.GONE);
            sum12.setSelected(false);
            sum12SelectCount.setVisibility(View.GONE);
            sum13.setSelected(false);
            sum13SelectCount.setVisibility(View.GONE);
            sum14.setSelected(false);
            sum14SelectCount.setVisibility(View.GONE);
            sum15.setSelected(false);
            sum15SelectCount.setVisibility(View.GONE);
            sum16.setSelected(false);
            sum16SelectCount.setVisibility(View.GONE);
            sum17.setSelected(false);
            sum17SelectCount.setVisibility(View.GONE);

        });
        // Confirms the stake and closes the dialog. The presenter's answer is kept in isBet so
        // that onDetachedFromWindow knows whether to undo the stake.
        betButton.setOnClickListener(view -> {
            isBet = diceBetDialogPresenter.bet();
            dismiss();
        });

        // Showing the rules is left entirely to the presenter.
        gameHeaderDes.setOnClickListener(view -> {
            diceBetDialogPresenter.showGameRules();
        });

        gameSettingCancel.setOnClickListener(view -> {
            dismiss();
        });

    }


    /**
     * Sends the stored selection to the presenter method for its family (selectPointTab,
     * selectSumTab or selectOtherTab), passing the current repeatNum. On SUCCESS it selects the
     * tab, shows the count returned by the presenter and starts the coin animation. On any other
     * result the views stay as they were. It returns null when the type or number matches no case,
     * for example a point of 7.
     */
    private BetResult selectBet(SelectBetData selectBetData) {
        BetResult betResult = null;
        switch (selectBetData.getSelectBetType()) {
            case POINT:
                switch (selectBetData.getPointNum()) {
                    case 1:
                        // Every branch has this shape: ask the presenter with the tab's value and
                        // repeatNum, then update only that tab's views on SUCCESS.
                        betResult = diceBetDialogPresenter.selectPointTab(1, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            betPoint1.setSelected(true);
                            betPoint1SelectCount.setVisibility(View.VISIBLE);
                            // The label text comes from the result's getSelectNum() and replaces
                            // whatever the label showed before.
                            betPoint1SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(betPoint1);
                        }
                        break;
                    case 2:
                        betResult = diceBetDialogPresenter.selectPointTab(2, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            betPoint2.setSelected(true);
                            betPoint2SelectCount.setVisibility(View.VISIBLE);
                            betPoint2SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(betPoint2);
                        }
                        break;
                    case 3:
                        betResult = diceBetDialogPresenter.selectPointTab(3, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            betPoint3.setSelected(true);
                            betPoint3SelectCount.setVisibility(View.VISIBLE);
                            betPoint3SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(betPoint3);
                        }
                        break;
                    case 4:
                        betResult = diceBetDialogPresenter.selectPointTab(4, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            betPoint4.setSelected(true);
                            betPoint4SelectCount.setVisibility(View.VISIBLE);
                            betPoint4SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(betPoint4);
                        }
                        break;
                    case 5:
                        betResult = diceBetDialogPresenter.selectPointTab(5, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            betPoint5.setSelected(true);
                            betPoint5SelectCount.setVisibility(View.VISIBLE);
                            betPoint5SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(betPoint5);
                        }
                        break;
                    case 6:
                        betResult = diceBetDialogPresenter.selectPointTab(6, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            betPoint6.setSelected(true);
                            betPoint6SelectCount.setVisibility(View.VISIBLE);
                            betPoint6SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(betPoint6);
                        }
                        break;
                    default:
                        break;
                }

                break;
            // Sums 4 to 17 have branches. Any other sum reaches the default and leaves betResult
            // null.
            case SUM:
                switch (selectBetData.getSumNum()) {
                    case 4:
                        betResult = diceBetDialogPresenter.selectSumTab(4, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            sum4.setSelected(true);
                            sum4SelectCount.setVisibility(View.VISIBLE);
                            sum4SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(sum4);
                        }
                        break;
                    case 5:
                        betResult = diceBetDialogPresenter.selectSumTab(5, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            sum5.setSelected(true);
                            sum5SelectCount.setVisibility(View.VISIBLE);
                            sum5SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(sum5);
                        }
                        break;
                    case 6:
                        betResult = diceBetDialogPresenter.selectSumTab(6, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            sum6.setSelected(true);
                            sum6SelectCount.setVisibility(View.VISIBLE);
                            sum6SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(sum6);
                        }
                        break;
                    case 7:
                        betResult = diceBetDialogPresenter.selectSumTab(7, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            sum7.setSelected(true);
                            sum7SelectCount.setVisibility(View.VISIBLE);
                            sum7SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(sum7);
                        }
                        break;
                    case 8:
                        betResult = diceBetDialogPresenter.selectSumTab(8, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            sum8.setSelected(true);
                            sum8SelectCount.setVisibility(View.VISIBLE);
                            sum8SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(sum8);
                        }
                        break;
                    case 9:
                        betResult = diceBetDialogPresenter.selectSumTab(9, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            sum9.setSelected(true);
                            sum9SelectCount.setVisibility(View.VISIBLE);
                            sum9SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(sum9);
                        }
                        break;
                    case 10:
                        betResult = diceBetDialogPresenter.selectSumTab(10, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            sum10.setSelected(true);
                            sum10SelectCount.setVisibility(View.VISIBLE);
                            sum10SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(sum10);
                        }
                        break;
                    case 11:
                        betResult = diceBetDialogPresenter.selectSumTab(11, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            sum11.setSelected(true);
                            sum11SelectCount.setVisibility(View.VISIBLE);
                            sum11SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(sum11);
                        }
                        break;
                    case 12:
                        betResult = diceBetDialogPresenter.selectSumTab(12, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            sum12.setSelected(true);
                            sum12SelectCount.setVisibility(View.VISIBLE);
                            sum12SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(sum12);
                        }
                        break;
                    case 13:
                        betResult = diceBetDialogPresenter.selectSumTab(13, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            sum13.setSelected(true);
                            sum13SelectCount.setVisibility(View.VISIBLE);
                            sum13SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(sum13);
                        }
                        break;
                    case 14:
                        betResult = diceBetDialogPresenter.selectSumTab(14, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            sum14.setSelected(true);
                            sum14SelectCount.setVisibility(View.VISIBLE);
                            sum14SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(sum14);
                        }
                        break;
                    case 15:
                        betResult = diceBetDialogPresenter.selectSumTab(15, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            sum15.setSelected(true);
                            sum15SelectCount.setVisibility(View.VISIBLE);
                            sum15SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(sum15);
                        }
                        break;
                    case 16:
                        betResult = diceBetDialogPresenter.selectSumTab(16, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            sum16.setSelected(true);
                            sum16SelectCount.setVisibility(View.VISIBLE);
                            sum16SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(sum16);
                        }
                        break;
                    case 17:
                        betResult = diceBetDialogPresenter.selectSumTab(17, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            sum17.setSelected(true);
                            sum17SelectCount.setVisibility(View.VISIBLE);
                            sum17SelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(sum17);
                        }
                        break;
                    default:
                        break;
                }

                break;
            // Maps each constant back to its tab: DA to big, XIAO to small, BAOZI to leopard,
            // DAN_SHU to oddNumber and SHUANG_SHU to doubleNumber.
            case OTHER:
                switch (selectBetData.getOtherDiceBetType()) {
                    case DA:
                        betResult = diceBetDialogPresenter.selectOtherTab(SocketDefine.OtherDiceBetType.DA, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            big.setSelected(true);
                            bigSelectCount.setVisibility(View.VISIBLE);
                            bigSelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(big);
                        }
                        break;
                    case XIAO:
                        betResult = diceBetDialogPresenter.selectOtherTab(SocketDefine.OtherDiceBetType.XIAO, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            small.setSelected(true);
                            smallSelectCount.setVisibility(View.VISIBLE);
                            smallSelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(small);
                        }
                        break;
                    case BAOZI:
                        betResult = diceBetDialogPresenter.selectOtherTab(SocketDefine.OtherDiceBetType.BAOZI, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            leopard.setSelected(true);
                            leopardSelectCount.setVisibility(View.VISIBLE);
                            leopardSelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(leopard);
                        }
                        break;
                    case DAN_SHU:
                        betResult = diceBetDialogPresenter.selectOtherTab(SocketDefine.OtherDiceBetType.DAN_SHU, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            oddNumber.setSelected(true);
                            oddNumberSelectCount.setVisibility(View.VISIBLE);
                            oddNumberSelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(oddNumber);
                        }
                        break;
                    case SHUANG_SHU:
                        betResult = diceBetDialogPresenter.selectOtherTab(SocketDefine.OtherDiceBetType.SHUANG_SHU, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            doubleNumber.setSelected(true);
                            doubleNumberSelectCount.setVisibility(View.VISIBLE);
                            doubleNumberSelectCount.setText(String.valueOf(betResult.getSelectNum()));
                            addReduceCoinView(doubleNumber);
                        }
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
        return betResult;
    }


    /**
     * Floats a coin image over the given tab. The coin is placed from the tab's window location
     * and added to discoverContainerRl invisible. It then grows, brightens and rises for 800 ms,
     * waits 150 ms, fades out over 400 ms and is removed, so no view is left behind. During a long
     * press, repeats 200 ms apart put several coins in flight at once.
     */
    private void addReduceCoinView(View child) {
        int[] position = new int[2];
        child.getLocationInWindow(position);
        float selectBetViewLeft = position[0];
        float selectBetViewTop = position[1];
        int selectBetViewWidth = child.getWidth();
        // The coin size comes from dimension resources, so the position maths below uses the same
        // pixel values as the view's layout params.
        int coinImageWidht = getContext().getResources().getDimensionPixelOffset(R.dimen.add_coin_100_width);
        int coinImageHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.add_coin_100_height);

        View coinView = new View(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(coinImageWidht, coinImageHeight);
        // Centres the coin horizontally over the tab and puts its vertical centre on the tab's top
        // edge. Example: a tab at x 100, y 400 with width 80 and a 40 × 30 coin gives leftMargin
        // (80 - 40) / 2 + 100 = 120 and topMargin 400 - 15 = 385.
        layoutParams.leftMargin = (int) ((selectBetViewWidth - coinImageWidht) / 2 + selectBetViewLeft);
        layoutParams.topMargin = (int) (selectBetViewTop - coinImageHeight / 2);
        coinView.setLayoutParams(layoutParams);
        coinView.setBackgroundResource(R.drawable.add_100_coin);
        // Stays invisible until the animation starts, so the coin does not appear at full size
        // before the animators apply their start values.
        coinView.setVisibility(View.INVISIBLE);
        discoverContainerRl.addView(coinView);
        final AnimatorSet animatorSet = new AnimatorSet();

        // Opacity starts at 0.2 rather than 0, so the coin is faintly visible from the moment it
        // appears.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(coinView, "alpha", 0.2f, 1.0f);
        alpha.setDuration(800);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());

        // X and Y scale grow together from 30%, so the coin keeps its proportions. By default a
        // view scales around its centre.
        ObjectAnimator animX = ObjectAnimator.ofFloat(coinView, "scaleX", 0.3f, 1.0f);
        animX.setDuration(800);
        animX.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator animY = ObjectAnimator.ofFloat(coinView, "scaleY", 0.3f, 1.0f);
        animY.setDuration(800);
        animY.setInterpolator(new AccelerateDecelerateInterpolator());

        // Rises by one and a half coin heights; a 30 px coin moves -(int)(45.0) = -45 px.
        ObjectAnimator translation = ObjectAnimator.ofFloat(coinView, "translationY", 0, -(int) (coinImageHeight * 1.5));

        translation.setDuration(800);
        translation.setInterpolator(new AccelerateDecelerateInterpolator());
        // All four animators run together with the same 800 ms duration, so the listener on alpha
        // alone marks the end of the whole entrance.
        animatorSet.playTogether(alpha, translation, animX, animY);
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                coinView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // A fresh main-looper handler delays the fade-out by 150 ms, which leaves the coin
                // at full size at the top of its rise for a moment.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (coinView != null) {
                            //金币渐隐后移除
                            ObjectAnimator disappearnAlpha = ObjectAnimator.ofFloat(coinView, "alpha", 1.0f, 0f);
                            disappearnAlpha.setDuration(400);
                            disappearnAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
                            disappearnAlpha.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    if (coinView != null && discoverContainerRl != null) {
                                        // Removing the view once the fade ends keeps
                                        // discoverContainerRl from filling up with spent coins
                                        // during repeated bets.
                                        discoverContainerRl.removeView(coinView);
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            });
                            disappearnAlpha.start();
                        }
                    }
                }, 150);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });


        animatorSet.start();
    }

    /**
     * 双数 单数
     */
    private void setMultipleLayout(View view, int width, int margin) {
        // The cast requires the tab's parent to be a RelativeLayout. The same holds for the three
        // sizing helpers below.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.rightMargin = 0;
        layoutParams.leftMargin = margin;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 大小豹
     */
    private void setSizeTabLayout(View view, int width, int margin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.leftMargin = margin;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 点数
     */
    private void setPointTabLayout(View view, int width, int margin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        layoutParams.leftMargin = margin;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 点数之和
     */
    private void setSumTabLayout(View view, int width, int margin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.leftMargin = margin;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isBet) {
            diceBetDialogPresenter.unBetting();
        }
        diceBetDialogPresenter.detachView();

    }

    @Override
    public void setCoinNum(long coinNum, long betCoinNum) {
        if (this.coinBalance != null) {
            this.coinBalance.setText(String.valueOf(coinNum - betCoinNum));
            this.currentCoinBalance.setText(String.valueOf(betCoinNum));

        }

    }

    /**
     * Collects the dialog settings and the room, game and bet-limit values, none of which reach a
     * dialog before create(). Unset values keep Java defaults, 0 for the numbers and null for
     * roomId. Cancelable starts as true.
     */
    static public class Builder {

        private DialogInterface.OnCancelListener mOnCancelListener;
        private boolean mCancelable;
        private int gameId;
        private String roomId;
        private int betLower;
        private int betUpper;
        private int playerCoinLower;

        private Context mContext;

        public Builder(Context context) {
            mCancelable = true;
            this.mContext = context;
        }

        /**
         * Controls both back-key cancel and touches outside the dialog, as applied in create().
         */
        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }


        public Builder setOncancelListener(DialogInterface.OnCancelListener listener) {
            mOnCancelListener = listener;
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

        /**
         * Builds a new dialog on every call. The constructor attaches the presenter, the cancel
         * settings and listener are applied next, and initData runs last, so the presenter gets
         * room and limits only after it has its view. The dialog is returned without being shown.
         */
        public DiceBetDialog create() {

            DiceBetDialog customDialog = new DiceBetDialog(mContext);

            customDialog.setCancelable(mCancelable);
            customDialog.setCanceledOnTouchOutside(mCancelable);
            customDialog.setOnCancelListener(mOnCancelListener);
            customDialog.initData(roomId, gameId, betLower, betUpper, playerCoinLower);
            return customDialog;
        }

    }
}
