/*
 * Runs the slot-machine fruit game inside a live room. It turns the start arguments into a 20-cell
 * ring of fruit images, with a light overlay per cell and seven bet slots whose counts are kept as
 * text in TextViews. Bets are taken from a cached coin balance as they are placed, sent to the
 * server as a comma-joined string, and the returned cell sequence sets how many steps the light
 * travels. The view drives the animation by calling back into sendInvalidateMsg,
 * luckyInvalidateMsg, computeSendDelayMillis and the index counters on each tick. runIndex,
 * totalRunItemNum, changeRunItemNum, gridSeq and luckWinIndexList carry the round's state between
 * those calls. init must run before the two layout builders, and detachView undoes its EventBus
 * registration.
 */
package com.galvaro.jufun.game.luckFruit;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.EnterGameLuckFruitResponse;
import com.galvaro.jufun.data.api.response.LuckFruitStartData;
import com.galvaro.jufun.data.api.response.LuckyFruitBigPrize;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.event.LayoutWideHeightEvent;
import com.galvaro.jufun.event.LiveUserCoinChangeEvent;
import com.galvaro.jufun.event.LuckyFruitBigPrizeEvent;
import com.galvaro.jufun.event.QueryLiveAccountResponseEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.SoundHelper;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.preference.DefaultValuePreferences;
import com.galvaro.jufun.view.customview.MegabucksImageView;
import com.galvaro.jufun.view.impl.LiveMegabucksGameView;
import com.galvaro.jufun.view.toast.Toast;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description： 直播间老虎机
 */
public class LiveMegabucksGameFragmentPresenter extends BasePresenter<LiveMegabucksGameView> {
    private int totalRunItemNum = 0;//总运行次数
    private int changeRunItemNum = 0;//剩余运行次数
    /**
     * Kept in 0..19 by reSetRunIndex and indexes ring order, where 9 is the right middle cell and
     * 19 the left middle cell.
     */
    private int runIndex = 0;//当前指针指向的item位置
    /**
     * Copied from runIndex when a lucky run begins and wrapped the same way by reSetLuckIndex.
     */
    private int luckIndex = 0;//当前幸运转动指针指向的item位置
    private int countLamp = 0;//运行完成后，灯箱的计数
    private int countFlicker = 0;//中奖后，图片闪烁计数
    /**
     * Number of fading cells drawn behind the lit head in sendInvalidateMsg, from 0 to 5, set by
     * computeSendDelayMillis.
     */
    private int shadeLength = 0;//拖动光标的长度
    private long delayMillis = 0L;//发送延时，可理解为x秒后执行，即速度
    /**
     * Tick delays in ms from slowest to fastest; computeSendDelayMillis climbs this table while
     * speeding up and walks back down before the stop, and index 4 is the fixed pace of a left
     * lucky run.
     */
    private long[] delayMillisArray = new long[]{600, 420, 360, 280, 200, 120, 50};//加速中需要用的
    /**
     * One bet sound per bet slot, indexed by the slot's tag 0..6, so it needs an entry for each of
     * the seven slots.
     */
    private int[] betSoundResourceId = new int[]{R.raw.live_megabucks_bet_s1,R.raw.live_megabucks_bet_s2,R.raw.live_megabucks_bet_s3,
    R.raw.live_megabucks_bet_s4,R.raw.live_megabucks_bet_s5,R.raw.live_megabucks_bet_s6,
            R.raw.live_megabucks_bet_s7};
    /**
     * 1-based position in multi of the chip size added per bet; changeBetMultiple cycles it.
     */
    private int currentBetM = 1;
    public static final int normalRunType = 1;//普通转动
    public static final int leftLuckRunType = 2;//左边幸运
    public static final int rightLuckRunType = 3;//右边幸运
    /**
     * Bet slot tag under the finger, or -1 once the press is released, a value betCountAdd
     * rejects.
     */
    private int currentClickTagId = -1;
    private boolean isClick = true;//长按控制
    private int currentGameId = -1;
    private long mUserCurrentCoins = 0;
    /**
     * Set once the server accepts a round; the next bet first wipes all counts to 00, so a new
     * round starts from empty slots.
     */
    boolean canClearBetNum = false;//线程中控制
    /**
     * True while the shown bet counts have already been taken from mUserCurrentCoins, so
     * assembleBetInfo must not deduct them again and gameEnd warns about held coins on exit.
     */
    boolean subtractYet = false;//线程中控制
    /**
     * Cleared when a start request is sent and set again once the round's result has been shown;
     * while false, start presses and bets are ignored.
     */
    boolean canPressStart = true;
    private String roomId;
    /**
     * Ring cell the current lucky run stops on, read from gridSeq; addLuckWinItem records it and
     * resets it to -1.
     */
    public int lastLuckWinIndex = -1;
    /**
     * Set by playLuckSound: true means the normal stop ends the round, false means a lucky run
     * follows it.
     */
    private boolean sysCancelLuck = false;
    private DefaultValuePreferences mDefaultValuePreferences;
    /**
     * 水果列表
     */
    private List<EnterGameLuckFruitResponse.GridItem> gridFruitList;
    /**
     * 中奖队列
     */
    private ArrayList<Integer> gridSeq;
    /**
     * 幸运上转动，累计多个
     */
    public ArrayList<Integer> luckWinIndexList;

    /**
     * Seven bet images in slot order, each tagged with its slot index.
     */
    private ArrayList<SimpleDraweeView> betItemMenu;//下注图片组
    /**
     * Seven count labels in slot order; their text is the only record of each slot's bet and is
     * parsed when betting and starting.
     */
    private ArrayList<TextView> betCountMenu;//执行加币
    /**
     * Server fruit list for the bet slots; entry i supplies the normal and highlighted image of
     * slot i.
     */
    private ArrayList<EnterGameLuckFruitResponse.GridItem> betFruitList;//下注图片
    /**
     * Bet images whose fruit was hit this round, filled by verifyIsWin and flashed by
     * lightBetItem.
     */
    private ArrayList<SimpleDraweeView> betMenuWinItem;//中奖下注展示
    /**
     * Light overlays in ring order, 20 entries, so index n sits over server cell n.
     */
    private ArrayList<MegabucksImageView> turntableShadeItem;//灯光阴影
    /**
     * Grid in server ring order, so a gridSeq cell number maps straight to its fruit.
     */
    private List<EnterGameLuckFruitResponse.GridItem> beforGridFruitList;//原始转盘水果列表
    /**
     * Chip sizes on offer; the last one also sets the per-slot cap in betCountAdd.
     */
    private ArrayList<Integer> multi;//下注单位
    /**
     * Comma-joined counts for the seven slots, built by assembleBetInfo and sent with the start
     * request.
     */
    private String betInfo;
    /**
     * Coins won in the last round; while above zero, start and bet presses pay it out instead of
     * playing.
     */
    private long winGameCoin;

    /**
     * The server's big-win flag for the round; 1 triggers the big-win sound and animation, and -1
     * is the value set before each start.
     */
    private int bigWinShow;

    private boolean isLongClicking = false;

    private int roomOwnerId;

    private EnterGameLuckFruitResponse enterLuckFruitResponse;
    private RoomInfoResponse roomInfoResponse;

    /**
     * Drives the long-press repeat: once the first delayed message arrives, it adds one bet to the
     * held slot every 100 ms and reschedules itself until isLongClicking is cleared. Clearing
     * isClick keeps ACTION_UP from adding one more bet on release.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_MENU_ITEM_LONG_CLICK:
                    if (isLongClicking) {
                        isClick = false;
                        if (mDefaultValuePreferences.getSoundEffect() == 1 && winGameCoin <= 0 && canPressStart) {//下注音效
                            SoundHelper.getInstance().playSound(betSoundResourceId[currentClickTagId]);
                        }
                        betCountAdd(currentClickTagId);
                        mHandler.sendEmptyMessageDelayed(MSG_MENU_ITEM_LONG_CLICK, 100);
                    } else {
                        isClick = true;
                        if (mHandler.hasMessages(MSG_MENU_ITEM_LONG_CLICK)) {
                            mHandler.removeMessages(MSG_MENU_ITEM_LONG_CLICK);
                        }
                    }
                    break;
            }
        }
    };
    private static final int MSG_MENU_ITEM_LONG_CLICK = 0x00001;
    private boolean isPrivateLive;
    private User currentUser;

    /**
     * Registers for coin and big-prize events; detachView holds the matching unregister.
     */
    public void init(Bundle args) {
        EventBus.getDefault().register(this);
        initFruitGameData(args);
    }

    /**
     * Reads room and game data from the arguments; the enter-game response is used over the room
     * info when present. If neither is given, the grid, fruit and chip lists stay null and the
     * layout builders do nothing.
     */
    private void initFruitGameData(Bundle args) {
        this.currentUser = KratosApplication.getUserData();
        this.isPrivateLive = args.getBoolean("isPrivateLive");
        this.roomId = args.getString("roomId");
        this.currentGameId = args.getInt("currentGameId");
        this.roomOwnerId = args.getInt("roomOwnerId");
        if (args.getSerializable("extra_key_owner_info") != null)
            this.enterLuckFruitResponse = (EnterGameLuckFruitResponse) args.getSerializable(
                    "extra_key_owner_info");
        if(args.getSerializable("extra_key_seat_datas")!=null) this.roomInfoResponse = (RoomInfoResponse)args.getSerializable("extra_key_seat_datas");
        // Only sends the request; mUserCurrentCoins changes when onUserAccountChanged or
        // onLiveUserCoinChanged receives an event.
        queryCoins();
        if (enterLuckFruitResponse != null) {
            // Takes a server-order copy into a new list before reAssembleGrid reorders the display
            // list.
            beforGridFruitList = new ArrayList<>();
            beforGridFruitList.addAll(enterLuckFruitResponse.getGridList());
            reAssembleGrid(enterLuckFruitResponse.getGridList());
            betFruitList = enterLuckFruitResponse.getFruitList();
            multi = enterLuckFruitResponse.getMulti();
        } else {
            if(roomInfoResponse!=null) {
                beforGridFruitList = new ArrayList<>();
                beforGridFruitList.addAll(roomInfoResponse.getGridList());
                reAssembleGrid(roomInfoResponse.getGridList());
                betFruitList = roomInfoResponse.getFruitList();
                multi = roomInfoResponse.getMulti();
            }
        }
        mDefaultValuePreferences = DefaultValuePreferences.getInstance(getMvpView().getContext());
    }

    /**
     * 重新组装得合转盘显示
     *
     * @param gFruitList
     */
    private void reAssembleGrid(ArrayList<EnterGameLuckFruitResponse.GridItem> gFruitList) {
        // Reorders the server ring into the order the layouts are filled: the top row, then the
        // middle row left to right, then the bottom row left to right. For a 20-cell ring the
        // result is cells 0–8, 19, 9, then 18 down to 10. The sub-list bounds need at least 11
        // cells.
        if (gFruitList != null && gFruitList.size() > 0) {
            if (gridFruitList == null) {
                gridFruitList = new ArrayList<>();
            } else {
                gridFruitList.clear();
            }
            int size = gFruitList.size();
            List<EnterGameLuckFruitResponse.GridItem> topRow = gFruitList.subList(0, 9);
            List<EnterGameLuckFruitResponse.GridItem> rightMiddle = gFruitList.subList(9, 10);
            List<EnterGameLuckFruitResponse.GridItem> bottomRow = gFruitList.subList(10, size - 1);
            List<EnterGameLuckFruitResponse.GridItem> leftMiddle = gFruitList.subList(size - 1, size);
            gridFruitList.addAll(topRow);
            gridFruitList.addAll(leftMiddle);
            gridFruitList.addAll(rightMiddle);
            // The server lists the bottom row right to left, so it is reversed; reversing a
            // sub-list writes through to the list it was cut from, which leaves beforGridFruitList
            // untouched because it is a separate copy.
            Collections.reverse(bottomRow);
            gridFruitList.addAll(bottomRow);
        }
    }

    /**
     * A start press first pays out pending winnings; only when none are pending does it begin a
     * new round.
     */
    public void pressStartBtn() {
        if (canPressStart) {
            if (winGameCoin > 0) {
                floatValueAnim(0);//如果有中奖金额，则退币
            } else {
                startGame();
            }
        }
    }

    /**
     * 开始游戏
     */
    public void startGame() {
        // Clears the last round's results before the request, so highlights and lucky stops come
        // only from the new answer.
        if (luckWinIndexList != null) luckWinIndexList.clear();
        winGameCoin = 0;
        bigWinShow = -1;
        if (gridSeq != null) gridSeq.clear();
        // When no slot has a bet or the balance cannot cover the counts, no request is sent and
        // canPressStart stays true.
        if (assembleBetInfo()) {
            canPressStart = false;
            DataClient.getFruitGameStart(Long.valueOf(roomId), betInfo, new DataSuccessCallback() {
                @Override
                public void success(Object data) {
                    LuckFruitStartData luckFruitStartData = (LuckFruitStartData) data;
                    if (luckFruitStartData != null) {
                        // The round's coins now belong to the server, so the shown counts no
                        // longer mark held coins, and canClearBetNum makes the next bet clear
                        // them.
                        subtractYet = false;
                        canClearBetNum = true;
                        // Stored now but shown only by floatValueAnim(1) at the end of the run;
                        // while positive it turns the next press into a payout.
                        winGameCoin = luckFruitStartData.getWinGamecoin();//获得中奖赢取金额
                        gridSeq = luckFruitStartData.getGridSeq();//获得中奖位置
                        bigWinShow = luckFruitStartData.getShow();//获取是否大奖
                        // The sequence holds the normal stop first and any lucky-run stops after
                        // it.
                        if (gridSeq != null && gridSeq.size() > 0) {
                            verifyIsWin();
                            // The first run makes three full laps before reaching gridSeq[0].
                            computeWinPath(3, gridSeq.get(0));
                            if (getMvpView() != null) {
                                // The view now runs the tick loop and calls back into this
                                // presenter until the stop.
                                getMvpView().startRunning();
                                if (mDefaultValuePreferences.getSoundEffect() == 1)
                                    SoundHelper.getInstance().playSound(R.raw.live_megabucks_start_btn);
                            }
                        }
                    }
                }
            }, new DataFailureCallback() {
                @Override
                public void failure(DataClient.Code code, String responseMessage, Object extra) {
                    // The shown counts keep the coins already taken for them.
                    subtractYet = true;
                    canPressStart = true;
                }
            });
        }
    }


    /**
     * Collects the bet images whose fruit was hit. Each stop cell in gridSeq except the two luck
     * cells, 9 and 19, is mapped to its fruit through the server-order grid, and its slot counts
     * when its bet text is above zero. A fruit hit twice adds its image twice.
     */
    private void verifyIsWin() {
        if (betMenuWinItem == null) {
            betMenuWinItem = new ArrayList<>();
        } else {
            betMenuWinItem.clear();
        }
        for (int i = 0; i < gridSeq.size(); i++) {
            int seqNo = gridSeq.get(i);
            if (seqNo == 9 || seqNo == 19) {
                continue;
            }
            // fruitSeq names one of the seven bet slots, so it indexes betCountMenu and
            // betItemMenu alike.
            int fruitNo = beforGridFruitList.get(seqNo).getFruitSeq();
            TextView tv = betCountMenu.get(fruitNo);
            CharSequence charStr = tv.getText();
            if (TextUtils.isEmpty(charStr) || Integer.valueOf(charStr.toString()) > 0)
                betMenuWinItem.add(betItemMenu.get(fruitNo));
        }
    }

    /**
     * 设置运行总次数和运行次数之差
     *
     * @param circleMultiple
     * @param toIndex        服务器获得的位置
     */
    public void computeWinPath(int circleMultiple, int toIndex) {
        // Counts the forward steps from runIndex to toIndex around the 20-cell ring, plus full
        // laps. Example with three laps: runIndex 5 to toIndex 2 gives (3+1)*20-3 = 77, plus 1 =
        // 78 steps; to toIndex 12 gives 3*20+7+1 = 68.
        int distance = toIndex - runIndex;
        if (distance < 0) {
            totalRunItemNum = (circleMultiple + 1) * 20 + distance;
        } else {
            totalRunItemNum = circleMultiple * 20 + distance;
        }
        totalRunItemNum++;//初始值默认跨出数据head为0的一个位置
        // changeRunItemNum counts down from here, so getDifference starts at 0.
        changeRunItemNum = totalRunItemNum;
    }

    /**
     * 初始化转盘上的数控图标
     */
    public void initTurntableMenuView(LinearLayout betCountLayout, LinearLayout betItemLayout) {
        // Builds the seven bet columns, a count label and a fruit image per slot, with each
        // image's tag holding its slot index. It reads betFruitList entries 0..6, so the list
        // needs at least seven items.
        if (getMvpView() != null) {
            if (betFruitList != null && betFruitList.size() > 0) {
                if (betCountMenu == null) {
                    betCountMenu = new ArrayList<>();
                } else {
                    betCountMenu.clear();
                }
                if (betItemMenu == null) {
                    betItemMenu = new ArrayList<>();
                } else {
                    betItemMenu.clear();
                }
                final Activity context = getMvpView().getContext();
                // Splits the screen into seven columns after fixed side margins; on a 1080 px
                // screen where 68 dp is 204 px, a count label gets (1080-204)/7 = 125 px.
                int countItemWidth = (SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(58 + 10)) / 7;
                int betItemWidth = (SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(32 + 32)) / 7;
                for (int i = 0; i < 7; i++) {
                    TextView tv = new TextView(context);
                    setBetViewAttribute(tv, countItemWidth);
                    // Counts start at 00 and are padded to at least two digits by betCountAdd.
                    tv.setText("00");
                    tv.setGravity(Gravity.CENTER);
                    betCountLayout.addView(tv);
                    betCountMenu.add(tv);

                    SimpleDraweeView iv = new SimpleDraweeView(context);
                    setBetViewAttribute(iv, betItemWidth);
                    iv.getHierarchy().setPlaceholderImage(R.drawable.lucky_fruit_place_item_default);
                    iv.getHierarchy().setActualImageScaleType(
                            ScalingUtils.ScaleType.FIT_CENTER);
                    iv.setTag(i);
                    iv.setImageURI(DataClient.checkNetImageUriFromUri(betFruitList.get(i).getImageUrl(),
                            getMvpView().getContext().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size_30),
                            getMvpView().getContext().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size_30), -1));
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view.getTag() != null) {
                                int tagId = Integer.valueOf(view.getTag().toString());
                                currentClickTagId = tagId;
                                betCountAdd(tagId);
                            }
                        }
                    });
                    // Handles press, drag and release itself and returns true for every event;
                    // each path out of a press ends in relieveLongClickEvent.
                    iv.setOnTouchListener(new View.OnTouchListener() {
                        private float oldX = 0;
                        private float oldY = 0;

                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (view.getTag() != null) {
                                int tagId = Integer.valueOf(view.getTag().toString());
                                currentClickTagId = tagId;
                            }
                            // Uses the slot from this view's tag, which was just stored in
                            // currentClickTagId.
                            SimpleDraweeView clickIv = betItemMenu.get(currentClickTagId);
                            switch (motionEvent.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    oldX = motionEvent.getX();
                                    oldY = motionEvent.getY();
                                    // Pressing swaps in the highlighted image;
                                    // relieveLongClickEvent puts the normal one back.
                                    clickIv.setImageURI(DataClient.checkNetImageUriFromUri(betFruitList.get(currentClickTagId).getImageUrlHigh(),
                                            getMvpView().getContext().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size_30),
                                            getMvpView().getContext().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size_30), -1));
                                    if (mDefaultValuePreferences.getSoundEffect() == 1&&winGameCoin<=0&&canPressStart) {
                                        SoundHelper.getInstance().playSound(betSoundResourceId[currentClickTagId]);
                                    }
                                    isLongClicking = true;
                                    // A hold of 800 ms starts the repeat in mHandler; releasing
                                    // earlier removes the pending message, so no repeat happens.
                                    mHandler.sendEmptyMessageDelayed(MSG_MENU_ITEM_LONG_CLICK, 800);//长按事件
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    float newX = motionEvent.getX();
                                    float newY = motionEvent.getY();
                                    // Moving more than 150 px on either axis from the press point
                                    // ends the press without a bet.
                                    if (Math.abs(oldX - newX) > 150 || Math.abs(oldY - newY) > 150) {
                                        relieveLongClickEvent(clickIv);
                                    }
                                    break;
                                case MotionEvent.ACTION_UP:
                                    // A plain tap adds one bet, while after a long press isClick
                                    // is false because the repeat already added bets. With no
                                    // break, release also runs the reset below.
                                    if (isClick) {
                                        betCountAdd(currentClickTagId);
                                    }
                                // Cancel and any other action also reset isClick and end the
                                // press.
                                default:
                                    isClick = true;
                                    relieveLongClickEvent(clickIv);
                                    break;
                            }
                            return true;
                        }
                    });
                    betItemLayout.addView(iv);
                    betItemMenu.add(iv);
                }
            }
        }
    }

    /**
     * 初始化图片
     *
     * @param layoutOne   第一排
     * @param layoutTwo
     * @param layoutThree 第三排
     */
    public void initTurntableItem(LinearLayout layoutOne, LinearLayout layoutTwo,
                                  LinearLayout layoutThree, LinearLayout shadeLayoutOne,
                                  LinearLayout shadeLayoutTwo, LinearLayout shadeLayoutThree) {
        // Fills three rows with 21 slots: nine fruit cells on top; a middle row of left cell, wide
        // spacer at slot 10 and right cell; and nine on the bottom. Slots read gridFruitList[i] up
        // to the left middle cell, then gridFruitList[i-1] past the spacer, which takes no fruit.
        if (gridFruitList != null && gridFruitList.size() > 0) {
            if (getMvpView() != null) {
                SimpleDraweeView turntableItem;
                View viewSpace;
                final Activity context = getMvpView().getContext();
                // Nine cells across after 24 dp of margin; with 1080 px and 24 dp as 72 px, cells
                // are 112 px, and the same width is used as the square's height.
                int TurntableItemWidth = (SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(24)) / 9;
                refreshGameUI(TurntableItemWidth);
                for (int i = 0; i < 21; i++) {
                    if (i < 9) {
                        turntableItem = new SimpleDraweeView(context);
                        turntableItem.getHierarchy().setPlaceholderImage(R.drawable.lucky_fruit_place_bet_default);
                        setItemAttribute(TurntableItemWidth, i, turntableItem, false);
                        turntableItem.setImageURI(DataClient.checkNetImageUriFromUri(gridFruitList.get(i).getImageUrl(),
                                getMvpView().getContext().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size),
                                getMvpView().getContext().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size), -1));
                        layoutOne.addView(turntableItem);
                    } else if (i >= 9 && i < 12) {
                        if (i == 10) {
                            viewSpace = new View(context);
                            setItemAttribute(TurntableItemWidth, i, viewSpace, false);
                            layoutTwo.addView(viewSpace);
                        } else {
                            turntableItem = new SimpleDraweeView(context);
                            turntableItem.getHierarchy().setPlaceholderImage(R.drawable.lucky_fruit_place_bet_default);
                            setItemAttribute(TurntableItemWidth, i, turntableItem, false);
                            int index = i;
                            // Slot 11 is the right middle cell; with the spacer at slot 10 taking
                            // no fruit, it reads gridFruitList[10].
                            if (i == 11) {
                                index = index - 1;
                            }
                            turntableItem.setImageURI(DataClient.checkNetImageUriFromUri(gridFruitList.get(index).getImageUrl(),
                                    getMvpView().getContext().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size),
                                    getMvpView().getContext().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size), -1));
                            layoutTwo.addView(turntableItem);
                        }
                    } else {
                        turntableItem = new SimpleDraweeView(context);
                        turntableItem.getHierarchy().setPlaceholderImage(R.drawable.lucky_fruit_place_bet_default);
                        setItemAttribute(TurntableItemWidth, i, turntableItem, false);
                        turntableItem.setImageURI(DataClient.checkNetImageUriFromUri(gridFruitList.get(i - 1).getImageUrl(),
                                getMvpView().getContext().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size),
                                getMvpView().getContext().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size), -1));
                        layoutThree.addView(turntableItem);
                    }
                }
                // The light overlays are built after the fruit cells, and their builder starts the
                // view's tick loop.
                initTurntableShadeItem(shadeLayoutOne, shadeLayoutTwo, shadeLayoutThree);
            }
        }
    }


    /**
     * Builds one light per fruit cell in the same three-row layout, each 4.13 dp wider than a
     * fruit cell. Only the first top-row light starts with view status 1.0f.
     */
    public void initTurntableShadeItem(LinearLayout shadeLayoutOne, LinearLayout shadeLayoutTwo, LinearLayout shadeLayoutThree) {
        if (getMvpView() != null) {
            MegabucksImageView shadeItem;
            View viewSpace;
            final Activity context = getMvpView().getContext();
            int shadeItemWidth = (SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(24)) / 9 + SystemUtils.dpToPx(4.13f);
            if (turntableShadeItem == null) {
                turntableShadeItem = new ArrayList<>();
            } else {
                turntableShadeItem.clear();
            }
            ArrayList<MegabucksImageView> middleRowLights = new ArrayList<>();
            ArrayList<MegabucksImageView> bottomRowLights = new ArrayList<>();
            try {
                for (int i = 0; i < 21; i++) {
                    if (i < 9) {
                        shadeItem = new MegabucksImageView(context);
                        setItemAttribute(shadeItemWidth, i, shadeItem, true);
                        shadeItem.setImageResource(R.drawable.live_megabucks_lighting);
                        if (i == 0) {
                            shadeItem.setViewStatus(1.0f);
                        } else {
                            shadeItem.setViewStatus(0);
                        }
                        shadeLayoutOne.addView(shadeItem);
                        turntableShadeItem.add(shadeItem);
                    } else if (i >= 9 && i < 12) {
                        if (i == 10) {
                            viewSpace = new View(context);
                            setItemAttribute(shadeItemWidth, i, viewSpace, true);
                            shadeLayoutTwo.addView(viewSpace);
                        } else {
                            shadeItem = new MegabucksImageView(context);
                            setItemAttribute(shadeItemWidth, i, shadeItem, true);
                            shadeItem.setImageResource(R.drawable.live_megabucks_lighting);
                            shadeItem.setViewStatus(0);
                            shadeLayoutTwo.addView(shadeItem);
                            middleRowLights.add(shadeItem);
                        }
                    } else {
                        shadeItem = new MegabucksImageView(context);
                        setItemAttribute(shadeItemWidth, i, shadeItem, true);
                        shadeItem.setImageResource(R.drawable.live_megabucks_lighting);
                        shadeItem.setViewStatus(0);
                        shadeLayoutThree.addView(shadeItem);
                        bottomRowLights.add(shadeItem);
                    }
                }
                // Puts the lights back into ring order, so turntableShadeItem.get(n) is the light
                // over server cell n. middleRowLights holds slot 9 then slot 11, so
                // middleRowLights.get(1) is the right middle cell (ring 9). The reversed bottom row
                // becomes 10–18 and the left middle becomes 19.
                turntableShadeItem.add(middleRowLights.get(1));
                if (bottomRowLights.size() > 0) {
                    Collections.reverse(bottomRowLights);
                    turntableShadeItem.addAll(bottomRowLights);
                }
                turntableShadeItem.add(middleRowLights.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                middleRowLights.clear();
                bottomRowLights.clear();
                // Runs even when building failed: the temporary row lists are emptied and the view
                // is sent message code 0 after 200 ms.
                getMvpView().executeMsg(0, 200);
            }
        }
    }

    /**
     * Gives a bet view a fixed width and the parent's full height, centred vertically.
     */
    private void setBetViewAttribute(View view, int width) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.width = width;
        lp.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(lp);
    }

    /**
     * 为转盘设置高度：三排格子的高度加上固定边距
     */
    public void refreshGameUI(final int itemHeight) {
        // With 112 px cells this is 336 px plus 91.5 dp; the height goes to the view and is also
        // posted as a LayoutWideHeightEvent.
        int currentUIHeight = itemHeight * 3 + SystemUtils.dpToPx(91.5f);
        getMvpView().refreshGameUI(currentUIHeight);
        EventBus.getDefault().post(new LayoutWideHeightEvent(0, currentUIHeight));
    }

    /**
     * 设置布局属性
     *
     * @param width
     * @param index 位置
     * @param view
     */
    private void setItemAttribute(int width, int index, View view, boolean isShade) {
        // Slot 10 is the middle row's spacer, stretched to about seven cells so the left and right
        // middle cells fall under the outer columns. Light overlays use negative right margins so
        // neighbours overlap; fruit cells get a 1.2 dp gap except at the end of a row.
        boolean isIndexTen = index == 10;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
        if (isShade && isIndexTen) {
            // On screens 1440 px and wider the shade spacer loses two fifths of a cell; narrower
            // screens lose a further 1.18 dp.
            if (SystemUtils.getScreenWidthPx() >= 1440) {
                int offset = width * 2 / 5;
                lp.width = width * 7 - offset;
            } else {
                int offset = width * 2 / 5 + SystemUtils.dpToPx(1.18f);
                lp.width = width * 7 - offset;
            }
        } else if (isIndexTen) {
            int offset = SystemUtils.dpToPx(7);
            lp.width = width * 7 + offset - SystemUtils.dpToPx(0.8f);
        } else {
            lp.width = width;
        }
        if (isShade) {
            // Slots 5–8 and 17–20 overlap by 3.6 dp, all other lights by 2.92 dp.
            if (index >= 5 && index < 9 || (index >= 17 && index <= 20)) {
                lp.rightMargin = SystemUtils.dpToPx(-3.6f);
            } else {
                lp.rightMargin = SystemUtils.dpToPx(-2.92f);
            }
        } else {
            // Slots 8 and 11 end the first and second rows, so they get no gap.
            if (index == 8 || index == 11 || index == 21) {
                lp.rightMargin = 0;
            } else {
                lp.rightMargin = SystemUtils.dpToPx(1.2f);
            }
        }
        view.setLayoutParams(lp);
    }

    /**
     * Called by the view on each tick; status selects the phase: 0 moving light, 1 flicker, 2 end
     * of the normal run, 3 end of a left lucky run, 4 end of a right lucky run. Status 0 schedules
     * the next tick itself, while statuses 2 to 4 remove msgCode to stop the loop.
     */
    public void sendInvalidateMsg(int index, int status, int msgCode) {
        switch (status) {
            case 0:
                for (int i = 0; i < turntableShadeItem.size(); i++) {
                    MegabucksImageView shadeView = turntableShadeItem.get(i);
                    if (i == index) {
                        shadeView.setAlpha(1.0f);
                    } else {
                        shadeView.setAlpha(0);
                    }
                }
                // Adding 20 before subtracting keeps the tail index non-negative across the wrap:
                // head 1 with a tail of 3 lights cells 0, 19 and 18 at 0.65, 0.55 and 0.45.
                int dex = index + 20;
                if (shadeLength == 1) {
                    turntableShadeItem.get((dex - 1) % 20).setAlpha(0.65f);
                } else if (shadeLength == 2) {
                    turntableShadeItem.get((dex - 1) % 20).setAlpha(0.65f);
                    turntableShadeItem.get((dex - 2) % 20).setAlpha(0.55f);
                } else if (shadeLength == 3) {
                    turntableShadeItem.get((dex - 1) % 20).setAlpha(0.65f);
                    turntableShadeItem.get((dex - 2) % 20).setAlpha(0.55f);
                    turntableShadeItem.get((dex - 3) % 20).setAlpha(0.45f);
                } else if (shadeLength == 4) {
                    turntableShadeItem.get((dex - 1) % 20).setAlpha(0.65f);
                    turntableShadeItem.get((dex - 2) % 20).setAlpha(0.55f);
                    turntableShadeItem.get((dex - 3) % 20).setAlpha(0.45f);
                    turntableShadeItem.get((dex - 4) % 20).setAlpha(0.35f);
                } else if (shadeLength == 5) {
                    turntableShadeItem.get((dex - 1) % 20).setAlpha(0.65f);
                    turntableShadeItem.get((dex - 2) % 20).setAlpha(0.55f);
                    turntableShadeItem.get((dex - 3) % 20).setAlpha(0.45f);
                    turntableShadeItem.get((dex - 4) % 20).setAlpha(0.35f);
                    turntableShadeItem.get((dex - 5) % 20).setAlpha(0.25f);
                }
                // The next tick comes after delayMillis, last set by computeSendDelayMillis.
                getMvpView().executeMsg(msgCode, delayMillis);
                break;
            case 1://闪烁
                for (int i = 0; i < turntableShadeItem.size(); i++) {
                    MegabucksImageView shadeView = turntableShadeItem.get(i);
                    // Even countFlicker lights the even cells and odd lights the odd ones, so each
                    // step of the counter swaps the alternating pattern.
                    if (countFlicker % 2 == 0) {
                        if (i % 2 == 0) {
                            shadeView.setAlpha(1.0f);
                        } else {
                            shadeView.setAlpha(0);
                        }
                    } else {
                        if (i % 2 == 0) {
                            shadeView.setAlpha(0);
                        } else {
                            shadeView.setAlpha(1.0f);
                        }
                    }
                }
                break;
            case 2://普通转动
                getMvpView().removeMsg(msgCode);
                MegabucksImageView shadeView = turntableShadeItem.get(index);
                // Flashes the stop cell four times.
                itemFloatRotationAnim(shadeView);
                // playLuckSound also sets sysCancelLuck, which the branch below reads, so it must
                // run first.
                playLuckSound();
                if (bigWinShow == 1) {//检测大奖
                    // At a normal stop the big-win animation plays only on an ordinary cell; on a
                    // luck cell it waits for the lucky run's end.
                    if (index != 9 && index != 19 && getMvpView() != null) {
                        getMvpView().playBigWinAnim();
                    }
                }
                // A lucky run starts from this stop: the left cell 19 leads to the left run, the
                // right cell 9 to the right run.
                if (!sysCancelLuck) {
                    luckIndex = runIndex;
                    if (index == 19) {
                        startLuckyRun(0, LiveMegabucksGameFragmentPresenter.leftLuckRunType);//左边幸运
                    } else if (index == 9) {
                        startLuckyRun(0, LiveMegabucksGameFragmentPresenter.rightLuckRunType);//右边幸运
                    } else {
                        floatValueAnim(1);
                        canPressStart = true;
                    }
                } else {
                    if (betMenuWinItem != null && betMenuWinItem.size() > 0) {
                        lightBetItem();
                        floatValueAnim(1);
                        // Start is enabled again after 2100 ms, 100 ms after the 2000 ms winnings
                        // count-up ends.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                canPressStart = true;
                            }
                        }, 2100);
                    } else {
                        canPressStart = true;
                    }
                }
                break;
            case 3://左边转动
                getMvpView().removeMsg(msgCode);
                // The left lucky run wins three cells, the stop and the two before it in ring
                // order, wrapped the same way as in status 0.
                int sIndex = index + 20;
                MegabucksImageView shadeViewL = turntableShadeItem.get(index);
                MegabucksImageView shadeViewTwo = turntableShadeItem.get((sIndex - 1) % 20);
                MegabucksImageView shadeViewThree = turntableShadeItem.get((sIndex - 2) % 20);
                itemFloatRotationAnim(shadeViewL);
                itemFloatRotationAnim(shadeViewTwo);
                itemFloatRotationAnim(shadeViewThree);
                // Stops the running sound before any result sound plays.
                SoundHelper.getInstance().stop();
                if (getMvpView() != null && bigWinShow == 1) {
                    if (mDefaultValuePreferences.getSoundEffect() == 1)
                        SoundHelper.getInstance().playSound(R.raw.live_megabucks_bet_great_win);
                    getMvpView().playBigWinAnim();
                }
                if (betMenuWinItem != null && betMenuWinItem.size() > 0) {
                    lightBetItem();
                    if (mDefaultValuePreferences.getSoundEffect() == 1) {
                        if (bigWinShow != 1) {
                            SoundHelper.getInstance().playSound(R.raw.live_megabucks_bet_bingo);
                        }
                    }
                    floatValueAnim(1);
                    mHandler.postDelayed(new Runnable() {
                                             @Override
                                             public void run() {
                                                 canPressStart = true;
                                             }
                                         }
                            , 2100);
                } else {
                    canPressStart = true;
                }
                // Records the three won cells in luckWinIndexList.
                addLuckWinItem(2);
                break;
            case 4://右边转动
                getMvpView().removeMsg(msgCode);
                MegabucksImageView shadeViewR = turntableShadeItem.get(index);
                itemFloatRotationAnim(shadeViewR);
                if (mDefaultValuePreferences.getSoundEffect() == 1)
                    SoundHelper.getInstance().playSound(R.raw.live_megabucks_right_luck_run_stop);
                // Each right-run stop adds one cell to luckWinIndexList.
                addLuckWinItem(3);
                // Three right-run stops end the round.
                if (luckWinIndexList != null && luckWinIndexList.size() >= 3) {
                    if (getMvpView() != null && bigWinShow == 1) {
                        if (mDefaultValuePreferences.getSoundEffect() == 1)
                            SoundHelper.getInstance().playSound(R.raw.live_megabucks_bet_great_win);
                        getMvpView().playBigWinAnim();
                    }
                    if (betMenuWinItem != null && betMenuWinItem.size() > 0) {
                        lightBetItem();
                        if (mDefaultValuePreferences.getSoundEffect() == 1) {
                            if (bigWinShow != 1)
                                SoundHelper.getInstance().playSound(R.raw.live_megabucks_bet_bingo);
                        }
                        floatValueAnim(1);
                        mHandler.postDelayed(new Runnable() {
                                                 @Override
                                                 public void run() {
                                                     canPressStart = true;
                                                 }
                                             }
                                , 2100);
                    } else {
                        canPressStart = true;
                    }
                } else {
                    // Otherwise another right run starts from this cell toward the next gridSeq
                    // entry.
                    luckIndex = runIndex;
                    startLuckyRun(0, rightLuckRunType);
                }
                break;
        }
    }

    public int getLuckWinListSize() {
        return luckWinIndexList == null ? 0 : luckWinIndexList.size();
    }

    /**
     * Chooses the stop sound and decides sysCancelLuck. By default the lucky follow-up is
     * cancelled and a hit bet plays bingo. A first stop on cell 9 or 19 keeps the lucky run only
     * when gridSeq has four entries, the stop plus three lucky stops; otherwise the hits are
     * dropped and the cancel sound plays. A big win on an ordinary cell plays the great-win sound.
     */
    public void playLuckSound() {
        int soundR = -1;
        sysCancelLuck = true;
        if (betMenuWinItem != null && betMenuWinItem.size() > 0) {
            soundR = R.raw.live_megabucks_bet_bingo;
        }
        if (gridSeq != null && gridSeq.size() > 0) {
            int betAt = gridSeq.get(0);
            if (betAt == 9 || betAt == 19) {
                if (gridSeq.size() == 4) {
                    sysCancelLuck = false;
                    if (runIndex == 19) {
                        soundR = R.raw.live_megabucks_run_at_left_luck;
                    } else if (runIndex == 9) {
                        soundR = R.raw.live_megabucks_run_at_right_luck;
                    }
                } else {
                    betMenuWinItem.clear();
                    soundR = R.raw.live_megabucks_luck_cancel;
                }
            } else if (bigWinShow == 1) {
                soundR = R.raw.live_megabucks_bet_great_win;
            }
        }
        if (mDefaultValuePreferences.getSoundEffect() == 1&&soundR!=-1) {
            SoundHelper.getInstance().playSound(soundR);
        }
    }

    /**
     * Flashes every bet image collected by verifyIsWin.
     */
    public void lightBetItem() {
        for (int i = 0; i < betMenuWinItem.size(); i++) {
            floatRotationAnim(betMenuWinItem.get(i));
        }
    }

    /**
     * Targets the next lucky stop: with k cells already won it reads gridSeq[k+1], so successive
     * right runs read gridSeq[1], [2] and [3], and a left run reads gridSeq[1]. Each lucky run
     * adds one lap. A failing lookup is caught and printed, and then no run starts.
     */
    public void startLuckyRun(long delayTime, int type) {
        try {
            lastLuckWinIndex = gridSeq.get(getLuckWinListSize() + 1);
            computeWinPath(1, lastLuckWinIndex);
            if (getMvpView() != null) {
                if (type == leftLuckRunType) {
                    getMvpView().leftLuckRun(delayTime);
                    if (mDefaultValuePreferences.getSoundEffect() == 1)
                        SoundHelper.getInstance().playSound(R.raw.live_megabucks_left_luck_run);
                } else {
                    getMvpView().rightLuckRun(delayTime);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 2, the left run, replaces the list with the stop and its two predecessors, so stop 1
     * gives 1, 0, 19. Any other type appends the stop, so right runs gather one cell per stop.
     */
    public void addLuckWinItem(int type) {
        if (luckWinIndexList == null) {
            luckWinIndexList = new ArrayList<>();
        }
        if (type == 2) {
            luckWinIndexList.clear();
            luckWinIndexList.add(lastLuckWinIndex);
            int lIndex = lastLuckWinIndex + 20;
            luckWinIndexList.add((lIndex - 1) % 20);
            luckWinIndexList.add((lIndex - 2) % 20);
        } else {
            luckWinIndexList.add(lastLuckWinIndex);
        }
        lastLuckWinIndex = -1;
    }

    /**
     * @param index   正常转动的位置
     * @param msgCode 正常转到的消息值
     * @param runType 转动方式（2、左边幸运转动；3、右边幸运转动）
     */
    public void luckyInvalidateMsg(int index, int msgCode, int runType) {
        // Per-tick drawing for lucky runs: only the cell at index is lit, and the light at
        // runIndex gets view status 1.0f.
        for (int i = 0; i < turntableShadeItem.size(); i++) {
            MegabucksImageView shadeView = turntableShadeItem.get(i);
            if (i == index) {
                shadeView.setAlpha(1.0f);
            } else {
                shadeView.setAlpha(0);
            }
        }
        turntableShadeItem.get(runIndex).setViewStatus(1.0f);
        if (runType == 2) {
            int lIndex = index + 20;
            // For the left run the marked trail grows with the steps taken: one cell after zero or
            // one step, two after two steps, three from then on.
            if (getDifference() == 0 || getDifference() == 1) {

            } else if (getDifference() == 2) {
                turntableShadeItem.get((lIndex - 1) % 20).setViewStatus(1.0f);
            } else {
                turntableShadeItem.get((lIndex - 1) % 20).setViewStatus(1.0f);
                turntableShadeItem.get((lIndex - 2) % 20).setViewStatus(1.0f);
            }
            // Left runs tick at a fixed 200 ms.
            getMvpView().executeMsg(msgCode, delayMillisArray[4]);
        } else if (runType == 3) {
            // Right runs keep the cells already won fully lit and tick every 10 ms.
            if (luckWinIndexList != null && luckWinIndexList.size() > 0) {
                for (int k = 0; k < luckWinIndexList.size(); k++) {
                    MegabucksImageView lucckView = turntableShadeItem.get(luckWinIndexList.get(k));
                    lucckView.setAlpha(1.0f);
                }
            }
            getMvpView().executeMsg(msgCode, 10);
        }
    }


    /**
     * 设置拖动起加速作用（1秒内执行多少次）
     *
     * @param difference
     */
    public void computeSendDelayMillis(int difference) {
        // Sets the tick delay and tail length from the steps already taken. The first six steps
        // speed up through 600 to 120 ms, the last six slow back down, and the steps between run
        // at 50 ms with a tail of 5, or 4 next to the ramps. Example: totalRunItemNum 68 gives 120
        // ms and the end sound at step 62, and 600 ms at step 67. The start-side checks come
        // first, so they win where the two ramps overlap.
        if (difference == 0) {
            shadeLength = 0;
            delayMillis = delayMillisArray[0];
        } else if (difference == 1) {
            // Steps 1 and 2 keep the tail length of 0 set at step 0.
            delayMillis = delayMillisArray[1];
            if (mDefaultValuePreferences.getSoundEffect() == 1)
                SoundHelper.getInstance().playSound(R.raw.live_megabucks_start_run);
        } else if (difference == 2) {
            delayMillis = delayMillisArray[2];
        } else if (difference == 3) {
            shadeLength = 1;
            delayMillis = delayMillisArray[3];
        } else if (difference == 4) {
            shadeLength = 2;
            delayMillis = delayMillisArray[4];
        } else if (difference == 5) {
            shadeLength = 3;
            delayMillis = delayMillisArray[5];
            if (mDefaultValuePreferences.getSoundEffect() == 1)
                SoundHelper.getInstance().playSound(R.raw.live_megabucks_running_o);
        } else if (difference == totalRunItemNum - 1) {
            delayMillis = delayMillisArray[0];
        } else if (difference == totalRunItemNum - 2) {
            delayMillis = delayMillisArray[1];
        } else if (difference == totalRunItemNum - 3) {
            shadeLength = 0;
            delayMillis = delayMillisArray[2];
        } else if (difference == totalRunItemNum - 4) {
            shadeLength = 1;
            delayMillis = delayMillisArray[3];
        } else if (difference == totalRunItemNum - 5) {
            shadeLength = 2;
            delayMillis = delayMillisArray[4];
        } else if (difference == totalRunItemNum - 6) {
            shadeLength = 3;
            delayMillis = delayMillisArray[5];
            if (mDefaultValuePreferences.getSoundEffect() == 1) {
                SoundHelper.getInstance().stop();
                SoundHelper.getInstance().playSound(R.raw.live_megabucks_run_end);
            }
        } else {
            if (difference == 6 || difference == totalRunItemNum - 7) {
                shadeLength = 4;
            } else {
                shadeLength = 5;
            }
            delayMillis = delayMillisArray[6];
        }
    }

    /**
     * Cycles the chip size: with three sizes, currentBetM goes 1, 2, 3, 1, and the view shows
     * multi[currentBetM-1].
     */
    public void changeBetMultiple() {
        if (multi != null && multi.size() > 0) {
            currentBetM = currentBetM == multi.size() ? 1 : currentBetM + 1;
            if (getMvpView() != null) {
                getMvpView().reSetBetMultiple(multi.get(currentBetM - 1));
            }
        }
    }

    /**
     * Adds one chip to a slot and takes its cost from the cached balance at once. It is ignored
     * while a round is running or when no slot is held. The first bet after an accepted round
     * wipes the old counts, and pending winnings are paid out instead of betting.
     */
    public void betCountAdd(int tagId) {
        if (canPressStart && tagId >= 0) {
            if (canClearBetNum) {
                clearBetCoins();
            }
            if (winGameCoin > 0) {
                floatValueAnim(0);
            } else {
                if (mUserCurrentCoins <= 0) {
                    Toast.showLongToast("您的游戏币不足，无法下注");
                } else {
                    TextView clickTv = betCountMenu.get(tagId);
                    CharSequence countText = clickTv.getText();
                    if (!TextUtils.isEmpty(countText)) {
                        int currentNum = Integer.valueOf(countText.toString());
                        // Each slot is capped one below ten times the largest chip; with 10 as the
                        // largest the cap is 99, so from 95 with a chip of 10 only 4 is added.
                        final int betMaximum = (multi.get(multi.size() - 1) * 10) - 1;
                        if (currentNum >= betMaximum) {
                            return;
                        }
                        int addCoins = multi.get(currentBetM - 1);
                        if ((currentNum + addCoins) > betMaximum) {
                            addCoins = betMaximum - currentNum;
                        }
                        if (mUserCurrentCoins < addCoins) {
                            Toast.showLongToast("您的游戏币不足，无法下注");
                            if (getMvpView() != null)
                                getMvpView().setUserAllCoins(mUserCurrentCoins);
                        } else {
                            mUserCurrentCoins -= addCoins;
                            // Marks these coins as already taken so assembleBetInfo does not
                            // deduct them again.
                            subtractYet = true;
                            currentNum += addCoins;
                            if (currentNum < 10) {
                                clickTv.setText("0" + currentNum);
                            } else {
                                clickTv.setText(currentNum + "");
                            }
                        }
                    }
                }
                if (getMvpView() != null) getMvpView().setUserAllCoins(mUserCurrentCoins);
            }
        }
    }

    /**
     * Resets every slot label to 00 and clears canClearBetNum, so the wipe happens once per
     * accepted round.
     */
    private void clearBetCoins() {
        canClearBetNum = false;
        for (int i = 0; i < betCountMenu.size(); i++) {
            betCountMenu.get(i).setText("00");
        }
    }

    /**
     * 组装下注数据
     *
     * @return
     */
    private boolean assembleBetInfo() {
        // Builds betInfo from the seven labels and checks the balance. Counts above zero are sent
        // as shown and the rest as 0, so labels 05, 00, 12 become "05,0,12". With no bet at all, a
        // toast is shown and false is returned.
        boolean ok = false;
        betInfo = null;
        int totalBetCoin = 0;
        for (int i = 0; i < betCountMenu.size(); i++) {
            TextView tv = betCountMenu.get(i);
            CharSequence charStr = tv.getText();
            int num = Integer.valueOf(charStr.toString());
            if (!TextUtils.isEmpty(charStr) && num > 0) {
                totalBetCoin += num;
                if (TextUtils.isEmpty(betInfo)) {
                    betInfo = charStr.toString();
                } else {
                    betInfo += "," + charStr.toString();
                }
            } else {
                if (TextUtils.isEmpty(betInfo)) {
                    betInfo = "0";
                } else {
                    betInfo += ",0";
                }
            }
        }
        if (totalBetCoin <= 0) {
            Toast.showLongToast("请选择幸运区域下注");
        } else {
            // Counts left over from an accepted round were not paid for through betCountAdd, so
            // their total is deducted here; if the balance cannot cover it, the counts are cleared
            // and the start is refused.
            if (!subtractYet) {
                if (mUserCurrentCoins < totalBetCoin) {
                    clearBetCoins();
                    Toast.showLongToast("您的游戏币不足，无法开始游戏");
                    return ok;
                } else {
                    mUserCurrentCoins -= totalBetCoin;
                }
            }
            if (getMvpView() != null) getMvpView().setUserAllCoins(mUserCurrentCoins);
            ok = true;
        }
        return ok;
    }

    /**
     * Ends a press: restores the slot's normal image, stops the long-press repeat and clears the
     * slot. It reads currentClickTagId before resetting it to -1.
     */
    private void relieveLongClickEvent(SimpleDraweeView clickIv) {
        clickIv.setImageURI(DataClient.checkNetImageUriFromUri(betFruitList.get(currentClickTagId).getImageUrl(),
                getMvpView().getContext().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size_30),
                getMvpView().getContext().getResources().getDimensionPixelSize(R.dimen.fruit_game_item_size_30), -1));
        isLongClicking = false;
        currentClickTagId = -1;
        if (mHandler.hasMessages(MSG_MENU_ITEM_LONG_CLICK))
            mHandler.removeMessages(MSG_MENU_ITEM_LONG_CLICK);
    }

    /**
     * 幻彩动画
     */
    public void bigWinFallCoins(View emiter) {
        // Starts three falling-coin particle systems on the given view, one per coin image. Each
        // allows up to 300 particles living 4000 ms, emitted at 80 per second from the view's
        // bottom side. Emission stops after 1600, 1700 and 1800 ms in turn.
        new ParticleSystem(getMvpView().getContext(), 300, R.drawable.live_megabucks_game_fall_coin_one, 4000)
                .setSpeedModuleAndAngleRange(0.1f, 0.4f, 105, 75)
                .setAcceleration(0.0005f, 90)
                .setRotationSpeed(24.0f)
                .setScaleRange(1.1f, 1.1f)
                .setFadeOut(430)
                .emitWithGravity(emiter, Gravity.BOTTOM, 80, 1600);
        new ParticleSystem(getMvpView().getContext(), 300, R.drawable.live_megabucks_game_fall_coin_two, 4000)
                .setSpeedModuleAndAngleRange(0.1f, 0.4f, 105, 75)
                .setAcceleration(0.0005f, 90)
                .setRotationSpeed(240.0f)
                .setScaleRange(1.1f, 1.1f)
                .setFadeOut(430)
                .emitWithGravity(emiter, Gravity.BOTTOM, 80, 1700);
        new ParticleSystem(getMvpView().getContext(), 300, R.drawable.live_megabucks_game_fall_coin_three, 4000)
                .setSpeedModuleAndAngleRange(0.1f, 0.4f, 105, 75)
                .setAcceleration(0.0005f, 90)
                .setRotationSpeed(240.0f)
                .setScaleRange(1.1f, 1.1f)
                .setFadeOut(430)
                .emitWithGravity(emiter, Gravity.BOTTOM, 80, 1800);
    }

    /**
     * 闪烁
     *
     * @param view
     */
    public void floatRotationAnim(View hideView, View view) {
        // Fades the view through 0.2, 0.6, 1.0, 0.6 and 0.2 over 1500 ms, three times, then hides
        // hideView when the whole animation ends.
        try {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha",
                    new float[]{0.2f, 0.6f, 1.0f, 0.6f, 0.2f});
            alpha.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (hideView != null) hideView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            alpha.setDuration(1500);
            alpha.setRepeatCount(2);
            alpha.setRepeatMode(ValueAnimator.RESTART);
            alpha.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 闪烁
     *
     * @param view
     */
    public void floatRotationAnim(View view) {
        try {
            // Two blinks over 800 ms, played three times; used to flash the winning bet images.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha",
                    new float[]{0.2f, 1.0f, 0.2f, 1.0f});
            alpha.setDuration(800);
            alpha.setRepeatCount(2);
            alpha.setRepeatMode(ValueAnimator.RESTART);
            alpha.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 闪烁
     *
     * @param view
     */
    public void itemFloatRotationAnim(View view) {
        try {
            // Fades from 0 to 1 over 300 ms, four times; used on stop cells.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha",
                    new float[]{0f, 1.0f});
            alpha.setDuration(300);
            alpha.setRepeatCount(3);
            alpha.setRepeatMode(ValueAnimator.RESTART);
            alpha.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数值滚动>>游戏结束显示和退币
     *
     * @param operationType
     */
    public void floatValueAnim(int operationType) {
        // Type 0 pays out: it zeroes winGameCoin and the shown amount and asks the server for the
        // new balance. Any other type counts the shown amount up from 0 to winGameCoin over 2000
        // ms.
        try {
            if (getMvpView() != null) {
                if (operationType == 0) {
                    if (mDefaultValuePreferences.getSoundEffect() == 1)
                        SoundHelper.getInstance().playSound(R.raw.live_megabucks_get_coins);
                    winGameCoin = 0;
                    getMvpView().setWinCoins(0);
                    queryCoins();
                } else {
                    ValueAnimator animator = ValueAnimator.ofInt(0, (int) winGameCoin);
                    animator.setDuration(2000);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (int) animation.getAnimatedValue();
                            getMvpView().setWinCoins(value);
                        }
                    });
                    animator.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserCoinChanged(final LiveUserCoinChangeEvent userCoinChangeEvent) {
        // Negative values are ignored; others replace the cached balance, local deductions
        // included.
        if (userCoinChangeEvent.getUserCoinNum() >= 0) {
            this.mUserCurrentCoins = userCoinChangeEvent.getUserCoinNum();
            getMvpView().setUserAllCoins(mUserCurrentCoins);
        }
    }

    /**
     * Only sends the request and returns nothing.
     */
    public void queryCoins() {
        DataClient.queryLiveAccount(roomId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAccountChanged(QueryLiveAccountResponseEvent liveAccountResponseEvent) {
        if (liveAccountResponseEvent.getLiveAccountResponse() != null) {
            // Replaces the cached balance with the server's total.
            this.mUserCurrentCoins = liveAccountResponseEvent.getLiveAccountResponse().getTotalCoins();
            getMvpView().setUserAllCoins(mUserCurrentCoins);
        }
    }

    /************************************************************自动计算和设置***************************************************************/

    public int getDifference() {
        // Steps taken in the current run: 0 right after computeWinPath, and totalRunItemNum once
        // changeRunItemNum reaches 0.
        return totalRunItemNum - changeRunItemNum;
    }

    public int getChangeRunItemNum() {
        return changeRunItemNum;
    }

    public void reSetChangeRunItemNum() {
        // Called by the view once per step.
        changeRunItemNum = changeRunItemNum - 1;
    }

    public int getRunIndex() {
        return runIndex;
    }

    public void reSetRunIndex() {
        // Any value of 19 or more wraps to 0.
        if (runIndex >= 19) {//规定值只能从0~19
            runIndex = 0;
        } else {
            runIndex++;
        }
    }

    public int getLuckIndex() {
        return luckIndex;
    }

    public void reSetLuckIndex() {
        if (luckIndex == 19) {//规定值只能从0~19
            luckIndex = 0;
        } else {
            luckIndex++;
        }
    }

    public int getCountLamp() {
        return countLamp;
    }

    public void ReSetCountLamp() {
        // Cycles 0..19.
        countLamp++;
        if (countLamp == 20) {
            countLamp = 0;
        }
    }

    public void reSetCountFlicker() {
        // sendInvalidateMsg reads only its parity, so wrapping at 20 keeps the alternation.
        countFlicker++;
        if (countFlicker == 20) {
            countFlicker = 0;
        }
    }

    public void setCountFlicker() {
        // Resets so the next flicker starts with the even-cells pattern.
        if (countFlicker != 0) {
            countFlicker = 0;
        }
    }

    /**
     * Pending big-prize notices, shown one at a time.
     */
    private LinkedBlockingQueue<LuckyFruitBigPrize> bigWinMessageQueue;
    /**
     * 大奖提醒
     *
     * @param fruitBigPrize
     */
    public void addBigWinMessage(LuckyFruitBigPrize fruitBigPrize) {
        try {
            if(bigWinMessageQueue == null){
                bigWinMessageQueue = new LinkedBlockingQueue<>();
            }
            // At most 50 notices wait; any beyond that are dropped.
            if(bigWinMessageQueue.size() < 50){
                bigWinMessageQueue.put(fruitBigPrize);
            }
            // A notice is shown at once only when none is on screen; otherwise it waits for the
            // next showBigWinShowMessage call.
            if(!bigWinMessageShowing){
                showBigWinShowMessage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean bigWinMessageShowing = false;
    /**
     * Takes the next notice and hands it to the view, returning true. An empty queue clears the
     * showing flag and returns false, so the next add shows its notice immediately.
     */
    public boolean showBigWinShowMessage(){
        bigWinMessageShowing = false;
        if(bigWinMessageQueue!=null && bigWinMessageQueue.size() > 0){
            LuckyFruitBigPrize bigPrize = bigWinMessageQueue.poll();
            bigWinMessageShowing = true;
            getMvpView().showBigPrize(bigPrize);
            return true;
        }
        return  false;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LuckyFruitBigPrizeEvent luckyFruitBigPrizeEvent){
        if(luckyFruitBigPrizeEvent != null){
            LuckyFruitBigPrize bigPrize = luckyFruitBigPrizeEvent.getLuckyFruitBigPrize();
            if(bigPrize != null){
                addBigWinMessage(bigPrize);
            }
        }
    }


    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        gameEnd();
        super.detachView();
    }

    /**
     * Clears the game id and shows a toast when the shown bets still hold deducted coins.
     */
    private void gameEnd() {
        try {
            currentGameId = -1;
            if (getMvpView() != null) {
                if(subtractYet){
                    Toast.showToast(getMvpView().getContext(),getMvpView().getContext().getString(R.string.toast_user_back_coin_fruit),android.widget.Toast.LENGTH_SHORT);
                }
            }
        } catch (Exception e) {
         e.printStackTrace();
        }
    }
}
