/*
 * A centered betting dialog that shows a 6-column grid of 36 numbered cells plus seven fixed side
 * tabs, and forwards every bet to a DiceBetDialogPresenter. Every tab and grid cell sends its
 * touch events through one shared listener into a GestureDetector: a single tap places one bet,
 * and a long press starts a main-thread Handler loop that repeats the bet every 200 ms until the
 * finger lifts or a bet stops succeeding. selectBet asks the presenter to accept each bet and, on
 * success, updates that target's count badge and plays a floating coin animation over the
 * container. The presenter is attached when the dialog is built and detached when its window
 * detaches, and unconfirmed bets are withdrawn at that point. The dialog should be made through
 * Builder, whose create passes the room and bet limits to the presenter before any bet can be
 * placed.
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
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.BetNumView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.customDialog.CenterDialog;
import com.galvaro.jufun.view.impl.DiceBetView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DiceBetView so the presenter can push balance changes back through setCoinNum.
 */
public class RussianBetDialog extends CenterDialog implements DiceBetView {
    /**
     * Message code for the long-press repeat loop; removing messages with this code is what stops
     * the loop.
     */
    private static final int REPEAT_BET_KEY = 1001;
    @BindView(R.id.discover_container_rl)
    RelativeLayout discoverContainerRl;

    @BindView(R.id.coin_balance)
    TextView coinBalance;

    @BindView(R.id.current_coin_balance)
    TextView currentCoinBalance;

    @BindView(R.id.reset_dice)
    TextView resetDice;

    @BindView(R.id.bet_button)
    TextView betButton;

    @BindView(R.id.odd_number)
    View oddNumber;
    @BindView(R.id.odd_number_select_count)
    BetNumView oddNumberSelectCount;

    @BindView(R.id.zero_odd_number)
    View zeroOddNumber;
    @BindView(R.id.zero_odd_number_select_count)
    BetNumView zeroOddNumberSelectCount;

    @BindView(R.id.zero_number)
    View zeroNumber;
    @BindView(R.id.zero_number_select_count)
    BetNumView zeroNumberSelectCount;

    @BindView(R.id.double_number)
    View doubleNumber;
    @BindView(R.id.double_number_select_count)
    BetNumView doubleNumberSelectCount;

    @BindView(R.id.small)
    View small;
    @BindView(R.id.small_select_count)
    BetNumView smallSelectCount;

    @BindView(R.id.leopard)
    View leopard;
    @BindView(R.id.leopard_select_count)
    BetNumView leopardSelectCount;

    @BindView(R.id.big)
    View big;
    @BindView(R.id.big_select_count)
    BetNumView bigSelectCount;

    @BindView(R.id.het_recycler)
    RecyclerView betRecycler;

    @BindView(R.id.russian_scroll)
    NestedScrollView russianScroll;

    @BindView(R.id.game_setting_cancel)
    NormalTypeFaceTextView gameSettingCancel;

    @BindView(R.id.game_header_des)
    NormalTypeFaceTextView gameHeaderDes;

    /**
     * Shared by the grid cells and the side tabs, so all targets handle taps and long presses the
     * same way.
     */
    private View.OnTouchListener onTouchListener;
    private GestureDetector gestureDetector;
    /**
     * The most recently touched bet target. Side tabs overwrite it on every touch event, and the
     * adapter's select-change callback sets it for grid cells.
     */
    private SelectBetData selectBetData;
    /**
     * Grid cell view used for the coin animation and the click count; only the adapter callback
     * writes it, so it applies only to grid bets.
     */
    private View selectView;
    private Handler handler;
    private BetDialogAdapter adapter;
    /**
     * Number of repeats within the current press. It is reset on down, up and cancel, and passed
     * to the presenter with each bet.
     */
    int repeatNum = 0;
    /**
     * Set from the presenter's result when the bet button is pressed; onDetachedFromWindow reads
     * it to decide whether to withdraw the bets.
     */
    private boolean isBet;
    DiceBetDialogPresenter diceBetDialogPresenter;
    /**
     * Order matters: the layout must be set before ButterKnife binds the fields, and initViewData
     * must create the adapter before addListener wires listeners to it.
     */
    public RussianBetDialog(Context context) {
        super(context);
        setContentView(R.layout.russian_bet_dialog);
        ButterKnife.bind(this);
        initViewData();
        addListener();
    }

    /**
     * Sizes the side tabs from the dialog width and builds the number grid. With width 300, big
     * margin 16 and tiny margin 8, each two-column tab is (300-32-8)/2 = 130 px and each
     * three-column tab is (300-32-16)/3 = 84 px.
     */
    private void initViewData() {
        diceBetDialogPresenter = new DiceBetDialogPresenter();
        diceBetDialogPresenter.attachView(this);
        int alertDialogWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.alert_dialog_width);
        int tinyMarginSize = getContext().getResources().getDimensionPixelOffset(R.dimen.tiny_margin_size);
        int bigMarginSize = getContext().getResources().getDimensionPixelOffset(R.dimen.bigger_margin_size);
        int multipleWidth = (alertDialogWidth - bigMarginSize * 2 - tinyMarginSize) / 2;
        // In each pair, the first tab gets the big left margin and the second only the tiny gap,
        // so the row fills the dialog width.
        setMultipleLayout(doubleNumber, multipleWidth, bigMarginSize);
        setMultipleLayout(oddNumber, multipleWidth, tinyMarginSize);
        setMultipleLayout(zeroNumber, multipleWidth, bigMarginSize);
        setMultipleLayout(zeroOddNumber, multipleWidth, tinyMarginSize);

        int sizeTabWidth = (alertDialogWidth - bigMarginSize * 2 - tinyMarginSize * 2) / 3;
        //容器高度为屏幕高度的3/4
        ViewGroup.LayoutParams layoutParams = discoverContainerRl.getLayoutParams();
        // Multiplying before dividing keeps integer precision; a 1920 px screen gives 1440 px.
        layoutParams.height = SystemUtils.getScreenHeightPx() * 3 / 4;
        discoverContainerRl.setLayoutParams(layoutParams);


        setSizeTabLayout(small, sizeTabWidth, bigMarginSize);
        setSizeTabLayout(leopard, sizeTabWidth, tinyMarginSize);
        setSizeTabLayout(big, sizeTabWidth, tinyMarginSize);

        // The grid is built only once. It holds cells numbered 1 to 36, and processBetColor sets
        // each cell's color from its number.
        if (adapter == null) {
            List<BetData> dataList = new ArrayList<>();
            for (int i = 1; i < 37; i++) {
                BetData betData = new BetData(i, 35, 0);
                RussianBetUtils.processBetColor(betData, i);
                dataList.add(betData);
            }
            adapter = new BetDialogAdapter(dataList);
            betRecycler.setAdapter(adapter);
            betRecycler.setItemAnimator(new DefaultItemAnimator());
            // Six columns turn the 36 cells into six rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
            betRecycler.setLayoutManager(gridLayoutManager);
            //禁用越界滚动效果
            betRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Posting delays the scroll reset until the grid has been laid out, so the dialog
            // opens scrolled to the top.
            betRecycler.post(() -> {
                if (russianScroll != null) {
                    russianScroll.scrollTo(0, 0);
                }
            });
        }
    }

    /**
     * Called by Builder.create right after construction, so the presenter has the room and limits
     * before the user can bet.
     */
    private void initData(String roomId, int gameId, int betLower, int betUpper, int playerCoinLower) {
        diceBetDialogPresenter.init(roomId, gameId, betLower, betUpper, playerCoinLower);
    }

    private void addListener() {

        // onDown resets the repeat counter so each new press starts from zero. The return values
        // here do not matter, because the shared touch listener ignores them and always consumes
        // the event.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                repeatNum = 0;
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // One tap places exactly one bet on whatever the touched view last stored in
                // selectBetData.
                selectBet(selectBetData);
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Starts the repeat loop at once; the handler then reschedules itself.
                handler.sendEmptyMessageDelayed(REPEAT_BET_KEY, 0);

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        // Up and cancel are handled before the event reaches the detector, so the repeat loop
        // stops as soon as the finger lifts. Returning true keeps this view receiving the rest of
        // the gesture.
        onTouchListener = (v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    repeatNum = 0;
                    handler.removeMessages(REPEAT_BET_KEY);
                    break;
            }
            gestureDetector.onTouchEvent(event);
            return true;
        };

        // Each message increments repeatNum before betting, so the first repeat reports 1 while a
        // plain tap reports 0. The next message is queued only on SUCCESS, so a rejected bet ends
        // the loop by itself; holding for 800 ms after the long press gives bets at 0, 200, 400,
        // 600 and 800 ms.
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

        // Grid cells use the shared touch listener directly. The select-change callback stores the
        // touched cell's data and view so the gesture path can bet on that cell.
        if (adapter != null) {
            adapter.setOnTouchListener(onTouchListener);
            adapter.setOnSelectChange((selectBetData, selectView) -> {
                this.selectBetData = selectBetData;
                this.selectView = selectView;
            });
        }
        // Every side tab rebuilds an OTHER-type SelectBetData with its own fixed bet type on each
        // touch event, then hands the event to the shared listener.
        doubleNumber.setOnTouchListener((v, event) -> {
            selectBetData = new SelectBetData.Builder().setSelectBetType(SelectBetType.OTHER)
                    .setOtherDiceBetType(SocketDefine.OtherDiceBetType.SHUANG_SHU).build();
            return onTouchListener.onTouch(v, event);
        });
        oddNumber.setOnTouchListener((v, event) -> {
            selectBetData = new SelectBetData.Builder().setSelectBetType(SelectBetType.OTHER)
                    .setOtherDiceBetType(SocketDefine.OtherDiceBetType.DAN_SHU).build();
            return onTouchListener.onTouch(v, event);
        });
        zeroNumber.setOnTouchListener((v, event) -> {
            selectBetData = new SelectBetData.Builder().setSelectBetType(SelectBetType.OTHER)
                    .setOtherDiceBetType(SocketDefine.OtherDiceBetType.ZERO).build();
            return onTouchListener.onTouch(v, event);
        });
        zeroOddNumber.setOnTouchListener((v, event) -> {
            selectBetData = new SelectBetData.Builder().setSelectBetType(SelectBetType.OTHER)
                    .setOtherDiceBetType(SocketDefine.OtherDiceBetType.ZEROODD).build();
            return onTouchListener.onTouch(v, event);
        });

        small.setOnTouchListener((v, event) -> {
            selectBetData = new SelectBetData.Builder().setSelectBetType(SelectBetType.OTHER)
                    .setOtherDiceBetType(SocketDefine.OtherDiceBetType.XIAO).build();
            return onTouchListener.onTouch(v, event);
        });
        big.setOnTouchListener((v, event) -> {
            selectBetData = new SelectBetData.Builder().setSelectBetType(SelectBetType.OTHER)
                    .setOtherDiceBetType(SocketDefine.OtherDiceBetType.DA).build();
            return onTouchListener.onTouch(v, event);
        });

        leopard.setOnTouchListener((v, event) -> {
            selectBetData = new SelectBetData.Builder().setSelectBetType(SelectBetType.OTHER)
                    .setOtherDiceBetType(SocketDefine.OtherDiceBetType.BAOZI).build();
            return onTouchListener.onTouch(v, event);
        });

        // Clears the bets in the presenter, then resets every side tab's selected state and badge
        // and every grid cell's count, so the screen matches the emptied bet.
        resetDice.setOnClickListener((v) -> {
            diceBetDialogPresenter.cleatBet();

            doubleNumber.setSelected(false);
            doubleNumberSelectCount.setVisibility(View.GONE);

            oddNumber.setSelected(false);
            zeroOddNumber.setSelected(false);
            zeroNumber.setSelected(false);
            oddNumberSelectCount.setVisibility(View.GONE);
            zeroOddNumberSelectCount.setVisibility(View.GONE);
            zeroNumberSelectCount.setVisibility(View.GONE);

            small.setSelected(false);
            smallSelectCount.setVisibility(View.GONE);

            big.setSelected(false);
            bigSelectCount.setVisibility(View.GONE);

            leopard.setSelected(false);
            leopardSelectCount.setVisibility(View.GONE);

            if (adapter != null) {
                adapter.clearBet();
            }
        });

        // The result is stored before dismissing because dismissal leads to onDetachedFromWindow,
        // which reads isBet to decide whether to withdraw the bets.
        betButton.setOnClickListener((v) -> {
            isBet = diceBetDialogPresenter.russianBet();
            dismiss();
        });

        gameHeaderDes.setOnClickListener(v ->
                diceBetDialogPresenter.showGameRules()
        );

        // Dismisses without setting isBet, so any pending bets are withdrawn when the window
        // detaches.
        gameSettingCancel.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Dispatches on the bet type. Any type other than OTHER is treated as a grid number and sent
     * to selectPointTab; OTHER is routed by its side bet type to selectOtherTab. The target's
     * visuals change only when the presenter returns SUCCESS, and the result is returned so the
     * repeat loop can decide whether to continue.
     */
    private BetResult selectBet(SelectBetData selectBetData) {
        BetResult betResult = null;
        switch (selectBetData.getSelectBetType()) {
            default:
                // For grid cells the count is kept by the adapter through addClickNum rather than
                // taken from the result, and both need the stored selectView.
                betResult = diceBetDialogPresenter.selectPointTab(selectBetData.getPointNum(), repeatNum);
                if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                    if (selectView != null && adapter != null) {
                        addReduceCoinView(selectView);
                        adapter.addClickNum(selectView);
                    }
                }
                break;
            case OTHER:
                switch (selectBetData.getOtherDiceBetType()) {

                    // Each side case follows the same pattern: call the presenter with its own
                    // type, and on success mark the tab selected, show its badge with the result's
                    // running select count, and animate a coin from the tab.
                    case XIAO:
                        betResult = diceBetDialogPresenter.selectOtherTab(SocketDefine.OtherDiceBetType.XIAO, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            small.setSelected(true);
                            smallSelectCount.setVisibility(View.VISIBLE);
                            smallSelectCount.setNum(betResult.getSelectNum());
                            addReduceCoinView(small);
                        }
                        break;
                    case DA:
                        betResult = diceBetDialogPresenter.selectOtherTab(SocketDefine.OtherDiceBetType.DA, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            big.setSelected(true);
                            bigSelectCount.setVisibility(View.VISIBLE);
                            bigSelectCount.setNum(betResult.getSelectNum());
                            addReduceCoinView(big);
                        }
                        break;
                    case BAOZI:
                        betResult = diceBetDialogPresenter.selectOtherTab(SocketDefine.OtherDiceBetType.BAOZI, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            leopard.setSelected(true);
                            leopardSelectCount.setVisibility(View.VISIBLE);
                            leopardSelectCount.setNum(betResult.getSelectNum());
                            addReduceCoinView(leopard);
                        }
                        break;
                    case DAN_SHU:
                        betResult = diceBetDialogPresenter.selectOtherTab(SocketDefine.OtherDiceBetType.DAN_SHU, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            oddNumber.setSelected(true);
                            oddNumberSelectCount.setVisibility(View.VISIBLE);
                            oddNumberSelectCount.setNum(betResult.getSelectNum());
                            addReduceCoinView(oddNumber);
                        }
                        break;
                    case SHUANG_SHU:
                        betResult = diceBetDialogPresenter.selectOtherTab(SocketDefine.OtherDiceBetType.SHUANG_SHU, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            doubleNumber.setSelected(true);
                            doubleNumberSelectCount.setVisibility(View.VISIBLE);
                            doubleNumberSelectCount.setNum(betResult.getSelectNum());
                            addReduceCoinView(doubleNumber);
                        }
                        break;
                    case ZERO:
                        betResult = diceBetDialogPresenter.selectOtherTab(SocketDefine.OtherDiceBetType.ZERO, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            zeroNumber.setSelected(true);
                            zeroNumberSelectCount.setVisibility(View.VISIBLE);
                            zeroNumberSelectCount.setNum(betResult.getSelectNum());
                            addReduceCoinView(zeroNumber);
                        }
                        break;
                    case ZEROODD:
                        betResult = diceBetDialogPresenter.selectOtherTab(SocketDefine.OtherDiceBetType.ZEROODD, repeatNum);
                        if (betResult.getBetResultType() == BetResultType.SUCCESS) {
                            zeroOddNumber.setSelected(true);
                            zeroOddNumberSelectCount.setVisibility(View.VISIBLE);
                            zeroOddNumberSelectCount.setNum(betResult.getSelectNum());
                            addReduceCoinView(zeroOddNumber);
                        }
                        break;
                }
                break;
        }
        return betResult;
    }

    /**
     * Shows a coin image that grows, fades in and rises from the betted view, then fades out and
     * is removed. The view's window coordinates are used directly as margins inside the container:
     * for a view at (100, 500) with width 120 and a 60x40 coin, leftMargin = (120-60)/2+100 = 130
     * and topMargin = 500-20 = 480.
     */
    private void addReduceCoinView(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float originX = location[0];
        float originY = location[1];
        //确定选中数字宽度
        int width = view.getWidth();
        //金币动画视图宽高
        int addCoinViewWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.add_coin_100_width);
        int addCoinViewHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.add_coin_100_height);

        View addCoinView = new View(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(addCoinViewWidth, addCoinViewHeight);
        layoutParams.leftMargin = (int) ((width - addCoinViewWidth) / 2 + originX);
        layoutParams.topMargin = (int) (originY - addCoinViewHeight / 2);
        addCoinView.setLayoutParams(layoutParams);
        addCoinView.setBackgroundResource(R.drawable.add_100_coin);
        // Kept invisible until the alpha animator starts, so the coin does not appear at full size
        // before the start values are applied.
        addCoinView.setVisibility(View.INVISIBLE);
        discoverContainerRl.addView(addCoinView);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(addCoinView, "alpha", 0.2f, 1f);
        alphaAnim.setDuration(800);
        alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(addCoinView, "scaleX", 0.3f, 1f);
        scaleXAnim.setDuration(800);
        scaleXAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(addCoinView, "scaleY", 0.3f, 1f);
        scaleYAnim.setDuration(800);
        scaleYAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        // Rises by one and a half times its own height; a 40 px coin moves up 60 px.
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(addCoinView, "translationY"
                , 0, -(int) (addCoinViewHeight * 1.5));
        transAnim.setDuration(800);
        transAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(alphaAnim, transAnim, scaleXAnim, scaleYAnim);
        // Only the alpha animator has a listener. All four animators share the 800 ms duration, so
        // its end marks the end of the whole set.
        alphaAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                addCoinView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // After a 150 ms pause the coin fades out over 400 ms, so each coin lasts about
                // 1350 ms in total.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (addCoinView != null) {
                        ObjectAnimator reduceAlpha = ObjectAnimator.ofFloat(addCoinView,
                                "alpha", 1f, 0f);
                        reduceAlpha.setDuration(400);
                        reduceAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
                        reduceAlpha.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // Removing the coin when the fade ends keeps repeated bets from
                                // piling up views in the container.
                                if (addCoinView != null) {
                                    if (discoverContainerRl != null) {
                                        discoverContainerRl.removeView(addCoinView);
                                    }
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                        reduceAlpha.start();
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
     * 设置倍率tab的宽度和左边距
     */
    private void setMultipleLayout(View view, int width, int listLeftMargin) {
        // Clears the right margin so that only the given width and left margin place the tab.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.leftMargin = listLeftMargin;
        layoutParams.rightMargin = 0;
        view.setLayoutParams(layoutParams);
    }

    private void setSizeTabLayout(View view, int width, int listLeftMargin) {
        // Unlike setMultipleLayout, this leaves the existing right margin unchanged.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.leftMargin = listLeftMargin;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Uses one size for both width and height, which makes the view square.
     */
    private void setPointTabLayout(View view, int bigSize, int leftMargin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = bigSize;
        layoutParams.height = bigSize;
        layoutParams.leftMargin = leftMargin;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Sets the width and left margin and keeps the other layout values.
     */
    private void setSumTabLayout(View view, int width, int leftMargin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.leftMargin = leftMargin;
        view.setLayoutParams(layoutParams);
    }


    /**
     * Withdraws the bets unless the bet button confirmed them, then detaches the presenter so it
     * stops calling back into this view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(!isBet){
            diceBetDialogPresenter.unBetting();
        }
        diceBetDialogPresenter.detachView();
    }

    /**
     * The top label shows the balance left after the pending bets, and the second shows the amount
     * bet; coinNum 1000 with betCoinNum 300 shows 700 and 300.
     */
    @Override
    public void setCoinNum(long coinNum, long betCoinNum) {
        if (coinBalance != null) {
            coinBalance.setText(String.valueOf(coinNum - betCoinNum ));
            currentCoinBalance.setText(String.valueOf(betCoinNum));
        }
    }

    /**
     * Collects the dialog options and game parameters before the dialog exists. Fields that are
     * not set keep their defaults: cancelable true, null listener, null roomId and zero limits.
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

        public Builder(Context mContext) {
            this.mContext = mContext;

        }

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
         * Applies the cancelable flag to both the back press and touches outside the dialog, then
         * passes the game parameters to the presenter through initData.
         */
        public RussianBetDialog create() {
            RussianBetDialog dialog = new RussianBetDialog(mContext);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);

            dialog.initData(roomId, gameId, betLower, betUpper, playerCoinLower);

            return dialog;
        }
    }
}
