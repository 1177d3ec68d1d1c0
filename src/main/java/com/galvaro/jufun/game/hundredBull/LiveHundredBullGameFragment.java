/*
 * Drives the live table of a hundred-player bull card game: one banker hand, three betting seats
 * (Tian, Di, Ren), a chip selector, a betting countdown and the round result. The presenter pushes
 * state in through the view methods. Room snapshots and new-round data set up seats, chips and the
 * countdown. Bet broadcasts place chip images on seats. showPoker deals one card per hand, and
 * each hand's animation-end listener deals the next card until five are shown; the fifth card is
 * revealed later, then its point and the seat's gold change. The Ren reveal schedules the round
 * result, which clears the table 5.5 s later and starts the next-round tip. Timing runs on one
 * Handler, and fields such as betStatus, chipState, chipPosition and haveBet are shared across
 * these steps.
 */
package com.galvaro.jufun.game.hundredBull;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.badlogic.gdx.math.MathUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.EnterGameHundredResponse;
import com.galvaro.jufun.data.api.response.GameNewHundredResponse;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.data.api.response.HundredBullBetInfoResponse;
import com.galvaro.jufun.data.api.socket.response.DealPokerReturnResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.di.components.DaggerLiveHundredBullGameComponent;
import com.galvaro.jufun.di.modules.LiveHundredBullGameFragmentModule;
import com.galvaro.jufun.event.PreGoPayCoinEvent;
import com.galvaro.jufun.event.UserBetCountEvent;
import com.galvaro.jufun.game.UserBankState;
import com.galvaro.jufun.game.blackJack.Poker;
import com.galvaro.jufun.util.ArithmeticUtil;
import com.galvaro.jufun.util.SoundHelper;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.util.preference.DefaultValuePreferences;
import com.galvaro.jufun.view.adapter.LiveHundredBullJettonSelectListAdapter;
import com.galvaro.jufun.view.adapter.LiveHundredBullSeatListAdapter;
import com.galvaro.jufun.view.animation.AnimatorUtils;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.animation.game.CastCardView;
import com.galvaro.jufun.view.animation.game.PapercardView;
import com.galvaro.jufun.view.animation.game.RotateView;
import com.galvaro.jufun.view.customview.HundredBullJettonSelectItemView;
import com.galvaro.jufun.view.customview.HundredBullSeatItemView;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.fragment.BaseLiveGameFragment;
import com.galvaro.jufun.view.impl.LiveHundredBullGameView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 百人牛牛的fragment显示
 */
public class LiveHundredBullGameFragment extends BaseLiveGameFragment implements LiveHundredBullGameView {

    /**
     * Message codes for mHandler. Codes 0 and 1 reschedule themselves once a second while their
     * counters are positive. Codes 2 and 3 are sent repeatedly from a TimerTask, and each one
     * launches one coin flight.
     */
    private static final int MSG_UPDATE_COUNTDOWN = 0;
    private static final int MSG_TIP_TO_NEXT = 1;
    private static final int MSG_GAME_SETTLE_ANIMATION_VICTORY = 2;
    private static final int MSG_GAME_SETTLE_ANIMATION_LOSE = 3;

    /**
     * ButterKnife binding handle, created in onCreateView and released at the end of
     * onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Injected by the Dagger component built in initViewData, so it is null until onCreateView has
     * run. Bet uploads, banker requests, coin refreshes and point-image lookups all go through it.
     */
    @Inject
    LiveHundredBullGameFragmentPresenter liveGameFragmentPresenter;

    @BindView(R.id.seat_select_recyclerview)
    RecyclerView rvSeatSelectRecyclerview;   //开桌的listview
    private LinearLayoutManager seatLinearLayoutManager;
    private LiveHundredBullSeatListAdapter liveHundredSeatListAdapter;

    @BindView(R.id.jetton_select_recyclerview)
    RecyclerView chipListRecyclerview;    // 筹麻lstview
    private LinearLayoutManager chipLinearLayoutManager;
    private LiveHundredBullJettonSelectListAdapter liveHundredChipListAdapter;

    //选择的座位
    protected HundredBullSeatItemView checkedSeatView;
    //选中的筹码
    protected HundredBullJettonSelectItemView checkedChipView;

    @BindView(R.id.banker_user_avatar)
    SimpleDraweeView bankerAvatar;   // 庄家头像
    @BindView(R.id.banker_user_name)
    TextView bankerName;             // 庄家昵称
    @BindView(R.id.banker_user_coins)
    TextView bankerCoins;            // 庄家金币数

    /**
     * Its animation-end listener, installed in addSeatPokerListener, deals the next banker card,
     * so each finished card animation pulls in the following card.
     */
    @BindView(R.id.card_position_banker)
    PapercardView bankerPokerLayout;  // 庄家5张牌的展示的界面
    /**
     * Taken from the seat item views in addSeatPokerListener and null until then, which is why
     * showPoker, clearData and onResume null-check these layouts.
     */
    private PapercardView pokerTianLayout;   // 天门5张牌的展示的界面
    private PapercardView pokerDiLayout;//地门5张牌的展示的界面
    private PapercardView pokerRenLayout;//人门5张牌的展示的界面

    @BindView(R.id.stv_banker_gold_come_up)
    StrokeTextView stvBankerGoldComeUp;
    /**
     * Seat views at adapter positions 0, 1 and 2, assigned in addSeatPokerListener. They stay null
     * until the seat list has been built.
     */
    private HundredBullSeatItemView seatTianItemView;  // 天门的座位
    private HundredBullSeatItemView seatDiItemView;    // 地门的座位
    private HundredBullSeatItemView seatRenItemView;   // 人门的座位

    /**
     * Scratch references that showPlayerPokerPoint overwrites for each seat. They keep pointing at
     * the last seat handled between calls.
     */
    private LinearLayout fLayoutBetPointLayout = null;
    private ImageView fViewPoint = null;

    /**
     * Card snapshot kept by updateRoomGameInfo only when the round is already past betting
     * (gameTimeOutStart 0). initGameCardInfo draws it face up.
     */
    private DealPokerReturnResponse.CardInfoBean currPokerCardInfo;

    /**
     * Index of the selected chip in the chip adapter; -1 means nothing is selected.
     * initCheckedChipData, refreshCheckedChip and updateCheckedSeatData treat -1 as "fall back to
     * chip 0".
     */
    protected int chipPosition = -1;
    protected int seatPosition;
    /**
     * Set in updateBankerInfo by comparing the current user id with the banker id. A banker gets
     * no chip shine, no local chip animation on seat taps, and no chip-state recomputation in
     * updateUserCoins or refreshCheckedChip.
     */
    private boolean isBanker;
    private DefaultValuePreferences mDefaultValuePreferences;
    /**
     * Set only by iteratorBetUser. It decides whether seat settlements are shown and which branch
     * showBullWinOrLoseWindow takes.
     */
    private boolean haveBet = false;
    /**
     * The current user's entry from the deal's accounts map. It supplies the per-seat results, the
     * total player result and the tips used for the reward dialog.
     */
    private DealPokerReturnResponse.AccountsBean mAllBetAreaGoldEnterMao = null;
    /**
     * Latest deal data stored by showPoker. The point, settlement and result methods read it later
     * through delayed callbacks.
     */
    private DealPokerReturnResponse pokerReturnData;
    /**
     * Root view of the inflated layout. It is the container for flying coin and chip images and is
     * hidden by gameEnd.
     */
    ViewGroup rootLayout;                  //动画的根节点
    /**
     * One coin image, built in initViewData and handed to every settlement coin flight.
     */
    private ImageView iv_coin;

    /**
     * Highest chip adapter position the user may bet with, computed by updateChipState. -1 means
     * no chip is affordable and 6 means all are enabled. Seat taps animate a chip locally only
     * when this is not -1.
     */
    private int chipState = -1;

    @BindView(R.id.tip_wait_for_next)
    ImageView tipForWaitNext;     // 您将在下一局参与竞猜 这个图片的展示

    @BindView(R.id.tv_self_change_num)
    TextView tvSelfChangeNum;

    @BindView(R.id.tv_banker_change_num)
    TextView tvBankerChangeNum;

    @BindView(R.id.iv_baker_point)
    ImageView ivBakerPoint;         // banker的点数的展示

    @BindView(R.id.ll_baker_point_layout)
    LinearLayout llBakerPointLayout;

    @BindView(R.id.layout_bull_result)
    RelativeLayout layoutBullResult;     //牛牛对战结果

    @BindView(R.id.apply_for_owner)
    ImageView ivApplyForOwner;          //上庄

    @BindView(R.id.tip_choose_bet_area)
    ImageView tipForBetArea;             //下注的位置 看到文字的提示

    @BindView(R.id.countdown_seconds)
    TextView countdownSeconds;  //下注的时间 看到文字的提示

    @BindView(R.id.second_for_next)
    TextView tipToNextSeconds;

    @BindView(R.id.tv_user_coins)
    TextView tvUserCoins;            //当前用户拥有的游戏币

    @BindView(R.id.icon_user_coins)
    ImageView iconUserCoin;   //用户游戏币的图标

    @BindView(R.id.layout_tip_next)
    LinearLayout layoutTipForNext;         //下一局开始前的倒计时提示

    @BindView(R.id.layout_bull_countdown)
    RelativeLayout layoutCountdown;

    @BindView(R.id.banker_user_info)
    LinearLayout bankerUserInfo;           // 庄家的用户信息

    @BindView(R.id.rl_bet_area_layout)
    RelativeLayout rlBetAreaLayout;

    @BindView(R.id.surplus_poker_view)
    CastCardView mSurplusCardView;

    /**
     * Card codes for each hand as strings. The number of cards already shown is the index of the
     * next card to deal, and each code is parsed with Integer.parseInt into a Poker.
     */
    private List<String> bankerPokers;
    private List<String> tianPokers;
    private List<String> diPokers;
    private List<String> renPokers;
    /**
     * True from showPoker until clearData or a new betting countdown. Exposed through
     * getIsPokerShow.
     */
    private boolean isPokerShow;

    @BindView(R.id.tv_go_recharge)
    TextView tvCoinRecharge;        //去充值

    private LayoutInflater layoutInflater;

    /**
     * True while the betting countdown runs. Seat taps upload bets only while it is true, and
     * showPoker forces it false before dealing.
     */
    private boolean betStatus = false;
    /**
     * Seconds remaining in the betting countdown, decremented once per tick by the handler.
     */
    private int countdownTime;
    /**
     * Set to 5 by tipBeforeNext and counted down by MSG_TIP_TO_NEXT ticks.
     */
    private int tipSeconds;         // 下一局开始前提示的秒数
    /**
     * Most recent coin TimerTask, kept so that onDestroyView can cancel its repeats.
     */
    TimerTask task;
    /**
     * False while a betting countdown is active. It is set true when a round is already past
     * betting, after each round's tip and on resume, and is exposed through getCanStartNextBout.
     */
    private boolean canStartNextBout = true;
    /**
     * Wall-clock millis of the last onResume, exposed through getResumeTime.
     */
    private long resumeTime;

    /**
     * The current user's bet total for this round as reported by the server. It is reset to 0 on a
     * new round and on the deal, and updateChipState uses it to limit the chips.
     */
    private long userAllTableCoins; // 用户下注的总的筹码数
    private long userTotalCoins;    // 用户拥有的游戏币的总的数目
    /**
     * Cap taken from bet broadcasts. When it is non-zero, updateChipState limits the affordable
     * amount to one fifth of it; 0 means no cap.
     */
    private long bankerRemainFiveM;//庄家可以坐庄的筹码

    /**
     * Chip ids appended in the order they were received. updateTableInfo treats an index into this
     * list as the chip adapter position.
     */
    private List<Integer> chipListId = new ArrayList<>();   // 当前的筹码的ID

    /**
     * Created when the fragment is constructed, so it posts to that thread's looper, the thread
     * that touches the views. It carries both countdowns, the coin-flight messages and every
     * delayed dealing, reveal and settlement step. gameEnd and onDestroyView remove all of its
     * pending work.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_COUNTDOWN:
                    // Set on every tick so betting stays open while time remains. Example with
                    // countdownTime 3: the ticks show 3, 2 and 1 one second apart, then on the
                    // fourth tick countdownTime is 0, betting closes and the panel hides.
                    betStatus = true;
                    if (countdownTime < 1) {
                        betStatus = false;
                        countdownSeconds.setText("");
                        layoutCountdown.setVisibility(View.GONE);
                    } else {
                        countdownSeconds.setText("" + countdownTime);
                        countdownTime--;
                        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_COUNTDOWN, 1000);
                    }
                    break;
                case MSG_TIP_TO_NEXT:
                    // Same self-rescheduling pattern for the next-round tip. Starting at 5, it
                    // shows 5 down to 1, then clears the text and hides the layout.
                    if (tipSeconds < 1) {
                        tipToNextSeconds.setText("");
                        layoutTipForNext.setVisibility(View.GONE);
                    } else {
                        tipToNextSeconds.setText("" + tipSeconds);
                        tipSeconds--;
                        mHandler.sendEmptyMessageDelayed(MSG_TIP_TO_NEXT, 1000);
                    }
                    break;
                case MSG_GAME_SETTLE_ANIMATION_VICTORY:
                    try {
                        // While the win reward dialog is showing, that dialog's gift button takes
                        // the place of tvSelfChangeNum as one endpoint of the coin flight.
                        if (getPresenter().getWinRewardDialog() != null && getPresenter().getWinRewardDialog().isShowing()) {
                            AnimatorUtils.addCart(getActivity(), iv_coin, rootLayout, getPresenter().getWinRewardDialog().getSendGiftBtn(),
                                    iconUserCoin, 500L, 40, 40);
                        } else {
                            AnimatorUtils.addCart(getActivity(), iv_coin, rootLayout, tvSelfChangeNum,
                                    iconUserCoin, 500L, 40, 40);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_GAME_SETTLE_ANIMATION_LOSE:
                    try {
                        // The lose case passes iconUserCoin and tvSelfChangeNum in the reverse
                        // order from the victory case.
                        AnimatorUtils.addCart(getActivity(), iv_coin, rootLayout, iconUserCoin,
                                tvSelfChangeNum, 500L, 40, 40);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Inflates the table layout, binds views, then injects the presenter and wires click
     * listeners. The order matters: initViewData and addListener both use bound views.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_hundred_bull_game_fragment, container, false);
        layoutInflater = inflater;
        unbinder = ButterKnife.bind(this, rootView);
        // Kept as the container for the animated coin and chip images that are added at runtime.
        rootLayout = (ViewGroup) rootView;
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // Injection happens here rather than at attach, so presenter calls made before
        // onCreateView would find a null field. init receives the fragment's arguments.
        DaggerLiveHundredBullGameComponent.builder().liveHundredBullGameFragmentModule(new LiveHundredBullGameFragmentModule(this))
                .build().inject(this);
        liveGameFragmentPresenter.init(getArguments());
        mDefaultValuePreferences = DefaultValuePreferences.getInstance(getActivity());
        // A 17 by 15 dp coin image reused for every settlement coin flight, so it needs no layout
        // parent of its own here.
        iv_coin = new ImageView(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = SystemUtils.dpToPx(17);
        params.height = SystemUtils.dpToPx(15);
        iv_coin.setImageResource(R.drawable.iv_bull_coin);
        iv_coin.setLayoutParams(params);
        // 设置用户拥有的游戏币的个数
        try {
            // A failure anywhere in this chain is caught. userTotalCoins then stays 0 and the coin
            // text stays empty until updateUserCoins supplies a value.
            long currNum = UserService.getInstance().getUserDetailInfo().getUserAccount().getGameCoinCurrNum();
            userTotalCoins = currNum;
            tvUserCoins.setText(ArithmeticUtil.convertCoinDown(currNum));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addListener() {
        // Applying to be banker only asks the presenter for banker data; the bank state comes back
        // through onUpOrDownBankList.
        ivApplyForOwner.setOnClickListener(v -> {
            //申请当庄
            liveGameFragmentPresenter.getBankerData();
        });
        tvCoinRecharge.setOnClickListener(v -> {
            Pop.show(tvCoinRecharge);
            gotoRechargeDialog();
        });
        bankerUserInfo.setOnClickListener(v -> showBankerInfoWindow());// 点击庄家的头像，显示庄家的头像的详情
    }

    /**
     * Leaving the bank, or an unknown state, recomputes which chips are affordable. Becoming
     * banker greys out every chip, since updateChipState is not used for a banker.
     */
    @Override
    public void onUpOrDownBankList(UserBankState bankState) {
        switch (bankState) {
            case UNKNOWN:
            case DOWNBANK:
                updateChipState();
                break;
            case UPBANK:
                setChipsEnable(false);
                break;
            default:
                break;
        }
    }


    // 展示庄家信息的窗口
    private void showBankerInfoWindow() {
        // Delegates to the presenter, which owns the banker info window.
        getPresenter().showBankerInfoWindow();
    }

    /**
     * Recharge is requested by posting PreGoPayCoinEvent on the default EventBus rather than by
     * opening anything here.
     */
    private void gotoRechargeDialog() {
        EventBus.getDefault().post(new PreGoPayCoinEvent());
    }

    /**
     * Presenter accessor, used by this fragment and required by the view interface.
     */
    @Override
    public LiveHundredBullGameFragmentPresenter getPresenter() {
        return liveGameFragmentPresenter;
    }

    /**
     * On the first call (chipPosition -1) the passed view and position are ignored and chip 0 is
     * selected and shaken. Later calls adopt the tapped view and position. In both cases every
     * other chip then loses focus.
     */
    @Override
    public void initCheckedChipData(View view, int position) {
        if (chipPosition == -1) {
            chipPosition = 0;
            checkedChipView = liveHundredChipListAdapter.getChipItemAtPosition(0);
            checkedChipView.showShineAnim();   // 抖动动画
        } else {
            chipPosition = position;
            checkedChipView = (HundredBullJettonSelectItemView) view;
        }
        if (liveHundredChipListAdapter != null) {
            for (int i = 0; i < liveHundredChipListAdapter.getItemCount(); i++) {
                if (i != chipPosition) {
                    liveHundredChipListAdapter.getChipItemAtPosition(i).clearChipFocus();
                }
            }
        }
    }

    //显示庄家的点数
    public void showBankerPokerPoint() {
        // Uses the banker card type to look up a point image through the presenter. It scales in
        // from 30% to 110% over one second, and fill-after keeps it at 110% until clearData clears
        // the animation. It does nothing before a deal has stored pokerReturnData.
        if (pokerReturnData != null) {
            try {
                DealPokerReturnResponse.CardInfoBean cardInfo = pokerReturnData.getCard_info();
                int pokerPoint = cardInfo.getBakerCardInfo().getCardType();
                ivBakerPoint.setImageResource(liveGameFragmentPresenter.getBankerPokerPointPicture(pokerPoint));
                //设置入场动画
                ScaleAnimation scaleAnim = new ScaleAnimation(0.3f, 1.1f, 0.3f, 1.1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnim.setDuration(1000);
                scaleAnim.setFillAfter(true);
                llBakerPointLayout.setVisibility(View.VISIBLE);
                llBakerPointLayout.startAnimation(scaleAnim);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //显示玩家的点数  tableIndex 是第几个门
    public void showPlayerPokerPoint(int tableIndex) {
        // tableIndex here is 1 Tian, 2 Di, 3 Ren, following openLastPoker's numbering.
        // distributePokers uses a different numbering, where Tian is 2.
        try {
            DealPokerReturnResponse.CardInfoBean cardInfo = pokerReturnData.getCard_info();
            DealPokerReturnResponse.WinningBean winningInfo = pokerReturnData.getWinning();
            // Indexes above 3 do nothing at all.
            if (tableIndex <= 3) {
                int pokerPoint = -1;   //默认位-1，不存在所有门对应的值
                int winStatus = 0;
                switch (tableIndex) {
                    case 1:
                        fLayoutBetPointLayout = seatTianItemView.getCurrPointLayout();
                        fViewPoint = seatTianItemView.getCurrPointView();
                        pokerPoint = cardInfo.getTianCardInfo().getCardType();
                        // Without winning info, winStatus stays 0 and is passed as is to the
                        // player point-image lookup.
                        if (winningInfo != null) {
                            winStatus = winningInfo.getTianResult();
                        }
                        break;
                    case 2:
                        fLayoutBetPointLayout = seatDiItemView.getCurrPointLayout();
                        fViewPoint = seatDiItemView.getCurrPointView();
                        pokerPoint = cardInfo.getDiCardinfo().getCardType();
                        if (winningInfo != null) {
                            winStatus = winningInfo.getDiResult();
                        }
                        break;
                    case 3:
                        fLayoutBetPointLayout = seatRenItemView.getCurrPointLayout();
                        fViewPoint = seatRenItemView.getCurrPointView();
                        pokerPoint = cardInfo.getRenCardInfo().getCardType();
                        if (winningInfo != null) {
                            winStatus = winningInfo.getRenResult();
                        }
                        break;
                    default:
                        break;
                }

                // Either view can be null when the seat item view returns none, and then neither
                // the point nor the settlement is shown.
                if (fLayoutBetPointLayout != null && fViewPoint != null) {
                    fViewPoint.setImageResource(liveGameFragmentPresenter.getPlayerPokerPointPicture(pokerPoint, winStatus));
                    //设置入场动画
                    ScaleAnimation scaleAnim = new ScaleAnimation(0.3f, 1.1f, 0.3f, 1.1f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnim.setDuration(500);
                    scaleAnim.setFillAfter(true);
                    fLayoutBetPointLayout.setVisibility(View.VISIBLE);
                    fLayoutBetPointLayout.startAnimation(scaleAnim);
                    //延时显示该门结算的金币
                    mHandler.postDelayed(() -> {
                        showSettlementAfterPoint(tableIndex);
                    }, 200);
                    if (tableIndex == 3) {
                        //弹出结算框
                        mHandler.postDelayed(() -> {
                            showBullWinOrLoseWindow();
                        }, 2200);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示结算
    private void showSettlementAfterPoint(int tableIndex) {
        // Settlement text needs both a real bet and the user's accounts entry; otherwise the seat
        // shows only its point image.
        if (haveBet && mAllBetAreaGoldEnterMao != null) {
            showSettlementDialog(tableIndex);
        }
    }

    //判断用户是否下注
    public void iteratorBetUser() {
        // Recomputed for every deal from the accounts map, keyed by user id strings parsed with
        // Integer.valueOf. If a key does not parse, the exception is caught and haveBet keeps
        // whatever value it had reached.
        haveBet = false;
        if (pokerReturnData != null) {
            int userId = KratosApplication.getUserData().getUserId();
            try {
                HashMap<String, DealPokerReturnResponse.AccountsBean> hashMap = pokerReturnData.getAccounts();
                for (Map.Entry<String, DealPokerReturnResponse.AccountsBean> entry : hashMap.entrySet()) {
                    Object key = entry.getKey();
                    if (entry.getKey() != null) {
                        String userIdText = String.valueOf(key);
                        int fUserId = Integer.valueOf(userIdText);
                        if (fUserId == userId) {
                            // Even a null value is stored here, and that makes haveBet false.
                            mAllBetAreaGoldEnterMao = entry.getValue();
                            if (mAllBetAreaGoldEnterMao == null) {
                                haveBet = false;
                            } else {
                                // An entry whose three seat results are all 0 counts as no bet, so
                                // no settlements or coin flights are shown for it.
                                if (mAllBetAreaGoldEnterMao.getTianResult() != 0 || mAllBetAreaGoldEnterMao.getDiResult() != 0 || mAllBetAreaGoldEnterMao.getRenResult() != 0) {
                                    haveBet = true;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //显示结算的筹码
    public void showSettlementDialog(int tableIndex) {
        // Example: a Di result of -300 shows "-300" in the subtract color, and a Tian result of
        // 500 shows "+500" in the theme color. A 0 result, a missing gold view or a fragment that
        // is no longer added shows nothing.
        StrokeTextView stvTextView = null;
        Long changeGold = 0L;
        switch (tableIndex) {
            case 1:
                stvTextView = seatTianItemView.getstvGoldComeUpView();
                changeGold = mAllBetAreaGoldEnterMao.getTianResult();
                break;
            case 2:
                stvTextView = seatDiItemView.getstvGoldComeUpView();
                changeGold = mAllBetAreaGoldEnterMao.getDiResult();
                break;
            case 3:
                stvTextView = seatRenItemView.getstvGoldComeUpView();
                changeGold = mAllBetAreaGoldEnterMao.getRenResult();
                break;
            default:
                break;
        }
        // isAdded guards the getResources calls below, which need an attached fragment. A zero
        // change returns here, so the branch that follows only ever sees positive values.
        if (stvTextView == null || changeGold == 0 || !isAdded()) return;
        stvTextView.setVisibility(View.VISIBLE);
        if (changeGold >= 0) {
            stvTextView.setStrokeTextColor(getResources().getColor(R.color.color_theme_765));
            stvTextView.setStrokeViewColor(getResources().getColor(R.color.color_hundred_number_stoke));
            stvTextView.setText("+" + changeGold);
        } else {
            stvTextView.setStrokeTextColor(getResources().getColor(R.color.color_hundred_number_subtract));
            stvTextView.setStrokeViewColor(getResources().getColor(R.color.color_hundred_number_stoke));
            // Negative values already carry their minus sign, so no prefix is added.
            stvTextView.setText(changeGold + "");
        }
        showComeUpAnim(stvTextView);
    }

    //显示上升的动画
    public void showComeUpAnim(View showComeUpView) {
        // Moves the view upward by 2.5 times its own height over two seconds. Fill-after would
        // leave it displaced if nothing cleared it.
        TranslateAnimation translateUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -2.5f);
        translateUp.setDuration(2000);
        translateUp.setFillAfter(true);
        translateUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the view when the animation completes normally.
                showComeUpView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        showComeUpView.startAnimation(translateUp);
        // Also hidden after 2000 ms through the handler, with clearAnimation dropping the kept
        // transform so the view starts from its layout position when it is reused. This step is
        // skipped if gameEnd or onDestroyView has removed the handler's callbacks first.
        mHandler.postDelayed(() -> {
            hideComeUpView(showComeUpView);
        }, 2000);
    }

    private static void hideComeUpView(View showComeUpView) {
        showComeUpView.clearAnimation();
        showComeUpView.setVisibility(View.GONE);
    }

    /**
     * Shows the result 200 ms after the call. The parameters are passed on to showRoomResult in
     * the opposite order from how they arrive.
     */
    @Override
    public void showRoomGameLayout(long playerAccount, long bankerAccount) {
        mHandler.postDelayed(() -> {
            showRoomResult(bankerAccount, playerAccount);
        }, 200);
    }

    //显示对战结果
    private void showRoomResult(long bankerAccount, long playerAccount) {
        // Example: banker 1200 and player -500 give "庄家 +1200" and "本家-500", with the fail
        // background. A player value of 0 counts as a win, showing "本家 +0" on the win background.
        String bankerShowStr, selfShowStr;
        if (bankerAccount >= 0) {
            bankerShowStr = "庄家 +" + bankerAccount;
        } else {
            bankerShowStr = "庄家 " + bankerAccount;
        }
        if (playerAccount >= 0) {
            selfShowStr = "本家 +" + playerAccount;
            layoutBullResult.setBackgroundResource(R.drawable.bg_bull_fight_win);
        } else {
            layoutBullResult.setBackgroundResource(R.drawable.bg_bull_fight_fail);
            selfShowStr = "本家" + playerAccount;
        }
        //设置结果值
        tvSelfChangeNum.setText(selfShowStr);
        tvBankerChangeNum.setText(bankerShowStr);
        // The sound follows the popup by one second and plays only when the sound-effect
        // preference is 1; a zero player result plays the victory sound.
        mHandler.postDelayed(() -> {
            if (mDefaultValuePreferences.getSoundEffect() == 1) {
                SoundHelper.getInstance().playSound(playerAccount >= 0 ? R.raw.bull_game_victory : R.raw.lose);
            }
        }, 1000);
        layoutBullResult.setVisibility(View.VISIBLE);
        Pop.none2Show(layoutBullResult);
    }

    /**
     * Reached 2200 ms after the Ren point. It has three outcomes: no bet (a banker sees the banker
     * change as their own result, anyone else sees +0, and the background is always the win one),
     * a win, or a loss. The finally block runs on every path, including the early return and any
     * exception, so coins are refreshed and the table is reset 5.5 s later.
     */
    public void showBullWinOrLoseWindow() {
        try {
            if (mDefaultValuePreferences.getSoundEffect() == 1) {
                SoundHelper.getInstance().playSound(R.raw.bull_game_settle);
            }
            long playerChangeGold;
            long bankerChangeGold;
            String selfShowStr, bankerShowStr;
            // Without deal data the banker change is treated as 0.
            if (pokerReturnData == null) {
                bankerChangeGold = 0L;
            } else {
                bankerChangeGold = pokerReturnData.getBanker_account();
            }

            if (!haveBet) {
                if (isBanker) {
                    if (bankerChangeGold >= 0) {
                        selfShowStr = "本家 +" + bankerChangeGold;
                    } else {
                        selfShowStr = "本家 " + bankerChangeGold;
                    }
                } else {
                    selfShowStr = "本家 +0";
                }
                if (bankerChangeGold >= 0) {
                    bankerShowStr = "庄家 +" + bankerChangeGold;
                } else {
                    bankerShowStr = "庄家 " + bankerChangeGold;
                }

                layoutBullResult.setBackgroundResource(R.drawable.bg_bull_fight_win);

            } else {
                // haveBet true implies iteratorBetUser found a non-null entry for this user.
                playerChangeGold = mAllBetAreaGoldEnterMao.getPlayer_account();

                if (playerChangeGold >= 0) {
                    selfShowStr = "本家 +" + playerChangeGold;
                    //抽奖 设置礼物的图标
                    List<GiftNow> rewardGifts = liveGameFragmentPresenter.queryRewardGifts(mAllBetAreaGoldEnterMao.getTips());
                    // The reward dialog path needs exactly three tips, exactly three gifts from
                    // the presenter and isHerLive false. It shows the dialog in place of the
                    // result layout, so the result texts and background below are not updated on
                    // that path.
                    if (mAllBetAreaGoldEnterMao.getTips() != null && mAllBetAreaGoldEnterMao.getTips().size() == 3 && !getPresenter().isHerLive && rewardGifts != null && rewardGifts.size() == 3) {
                        getPresenter().showFightWinDialog(playerChangeGold, bankerChangeGold, rewardGifts);
                        mHandler.postDelayed(() -> {
                            startWinCoinAnim();
                        }, 800);
                        mHandler.postDelayed(() -> {
                            playVictorySoundFirst();
                        }, 1000);
                        // Returning skips setting the result texts and showing the layout, but the
                        // finally block still schedules the coin refresh and the next-round reset.
                        return;
                    } else {
                        layoutBullResult.setBackgroundResource(R.drawable.bg_bull_fight_win);
                        mHandler.postDelayed(() -> {
                            playVictorySoundSecond();
                        }, 1000);
                        // A zero player result takes this win branch but flies no coins.
                        if (playerChangeGold > 0) {
                            startCoinAnim(false);
                        }
                    }
                } else {
                    // For a loss, the coin flight starts after 500 ms and the lose sound after
                    // 1000 ms, both after the result popup.
                    mHandler.postDelayed(() -> {
                        startLoseCoinAnim();
                    }, 500);
                    selfShowStr = "本家 " + playerChangeGold;
                    layoutBullResult.setBackgroundResource(R.drawable.bg_bull_fight_fail);
                    mHandler.postDelayed(() -> {
                        playLoseSoundIfEnabled();
                    }, 1000);
                }
                if (bankerChangeGold >= 0) {
                    bankerShowStr = "庄家 +" + bankerChangeGold;
                } else {
                    bankerShowStr = "庄家 " + bankerChangeGold;
                }
            }

            tvSelfChangeNum.setText(selfShowStr);
            tvBankerChangeNum.setText(bankerShowStr);
            layoutBullResult.setVisibility(View.VISIBLE);
            Pop.none2Show(layoutBullResult);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Refreshes the coin balance after every result; updateUserCoins then recomputes chip
            // availability for non-bankers.
            getPresenter().getUserCoins();
            // 5500 ms after the result, clearData wipes cards, chips and the result layout, and
            // tipBeforeNext starts either the wait tip or the five-second next-round countdown.
            mHandler.postDelayed(() -> {
                clearAndTipBeforeNext();
            }, 5500);
        }
    }

    /**
     * Victory coin flight used by the reward dialog path.
     */
    private void startWinCoinAnim() {
        startCoinAnim(false);
    }

    /**
     * Victory sound for the reward dialog path, gated on the sound-effect preference being 1.
     */
    private void playVictorySoundFirst() {
        if (mDefaultValuePreferences.getSoundEffect() == 1) {
            SoundHelper.getInstance().playSound(R.raw.bull_game_victory);
        }
    }

    /**
     * Victory sound for the plain win path, with the same gate.
     */
    private void playVictorySoundSecond() {
        if (mDefaultValuePreferences.getSoundEffect() == 1) {
            SoundHelper.getInstance().playSound(R.raw.bull_game_victory);
        }
    }

    /**
     * Coin flight in the lose direction.
     */
    private void startLoseCoinAnim() {
        startCoinAnim(true);
    }

    /**
     * Lose sound, gated on the sound-effect preference being 1.
     */
    private void playLoseSoundIfEnabled() {
        if (mDefaultValuePreferences.getSoundEffect() == 1) {
            SoundHelper.getInstance().playSound(R.raw.lose);
        }
    }

    /**
     * Order matters: the table is cleared before the next-round tip appears.
     */
    private void clearAndTipBeforeNext() {
        clearData();
        tipBeforeNext();
    }

    //游戏币的动画
    private void startCoinAnim(boolean isLose) {
        // TimerTask runs on the Timer's own thread, so it only sends messages; the views are
        // touched in mHandler. With a 10 ms start, a 35 ms period and cancellation at 500 ms,
        // about 14 or 15 coin flights are launched.
        Timer mTimer = new Timer();
        if (isLose) {
            task = new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(MSG_GAME_SETTLE_ANIMATION_LOSE);
                }
            };
        } else {
            task = new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(MSG_GAME_SETTLE_ANIMATION_VICTORY);
                }
            };
        }
        mTimer.schedule(task, 10, 35);
        // The Timer is stopped through the handler after 500 ms. If the handler is cleared first,
        // onDestroyView still cancels the TimerTask held in task.
        mHandler.postDelayed(mTimer::cancel, 500);
    }

    /**
     * A negative total leaves the stored coins and the text unchanged, but a non-banker still has
     * chip availability recomputed from the stored values.
     */
    @Override
    public void updateUserCoins(long totalCoins) {
        if (totalCoins >= 0) {
            userTotalCoins = totalCoins;
            tvUserCoins.setText(ArithmeticUtil.convertCoinDown(totalCoins));
        }
        if (!isBanker) {
            updateChipState();
        }
    }

    /**
     * Only the first banker entry is used. A null or empty list leaves that part of the screen as
     * it was.
     */
    @Override
    public void updateBankerAndChips(EnterGameHundredResponse gameHundredResponse) {
        List<EnterGameHundredResponse.BankToListBean> bankerInfo = gameHundredResponse.getBankToList();
        if (bankerInfo != null && bankerInfo.size() > 0)
            updateBankerInfo(bankerInfo.get(0));
        List<EnterGameHundredResponse.ChipListBean> chipList = gameHundredResponse.getChipList();
        if (chipList != null && chipList.size() > 0)
            updateChipsInfo(chipList);
        List<EnterGameHundredResponse.SeatListBean> seatList = gameHundredResponse.getSeatList();
        if (seatList != null && seatList.size() > 0)
            updateSeats(seatList);
    }

    //进入房间
    @Override
    public void updateBankerAndChips(GameNewHundredResponse newHundredResponse) {
        // Both bet totals are reset before clearData so that the next updateChipState starts from
        // a fresh round. The 0 total is then announced on the EventBus.
        userAllTableCoins = 0;
        bankerRemainFiveM = 0;
        //清除当前的游戏界面
        clearData();
        //清除所有下注的金币数
        EventBus.getDefault().post(new UserBetCountEvent(userAllTableCoins));
        List<EnterGameHundredResponse.BankToListBean> bankerInfo = newHundredResponse.getBankToList();
        if (bankerInfo != null && bankerInfo.size() > 0)
            updateBankerInfo(bankerInfo.get(0));
        List<EnterGameHundredResponse.ChipListBean> chipList = newHundredResponse.getChipList();
        if (chipList != null && chipList.size() > 0)
            updateChipsInfo(chipList);
        // A start value of 0 or less leaves the countdown untouched.
        if (newHundredResponse.getGameTimeOutStart() > 0) {
            updateCountdownView(newHundredResponse.getGameTimeOutStart());
        }
    }

    //更新筹码信息
    private void updateChipsInfo(List<EnterGameHundredResponse.ChipListBean> chipList) {
        // A null or empty list still creates the adapter, with no items, on the first call.
        if (chipList == null || chipList.size() <= 0) {
            chipList = new ArrayList<>();
        } else {
            for (int i = 0; i < chipList.size(); i++) {
                // Ids are appended on every call in list order, and updateTableInfo relies on that
                // order.
                chipListId.add(chipList.get(i).getId());
            }
        }
        // The layout manager and adapter are built only once; later chip lists do not reach the
        // adapter.
        if (chipLinearLayoutManager == null || liveHundredChipListAdapter == null) {
            chipLinearLayoutManager = new LinearLayoutManager(getActivity());
            chipLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            liveHundredChipListAdapter = new LiveHundredBullJettonSelectListAdapter(getActivity(),
                    chipList);
            chipListRecyclerview.setLayoutManager(chipLinearLayoutManager);
            chipListRecyclerview.setAdapter(liveHundredChipListAdapter);
            chipListRecyclerview.setItemAnimator(new DefaultItemAnimator());
            chipListRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // The selection is refreshed 200 ms later, when the chip item views are fetched from the
        // adapter.
        mHandler.postDelayed(() -> {
            refreshCheckedChip();
        }, 200);
    }

    /**
     * Restores the saved selection, or chip 0 when there is none, and scrolls to it. It clears
     * focus on every other chip and, for non-bankers, reapplies affordability, which can move the
     * selection down to a cheaper chip.
     */
    private void refreshCheckedChip() {
        try {
            if (chipPosition == -1) {
                checkedChipView = liveHundredChipListAdapter
                        .getChipItemAtPosition(0);
                chipPosition = 0;
            } else {
                checkedChipView = liveHundredChipListAdapter.getChipItemAtPosition(chipPosition);
            }
            if (checkedChipView != null && !isBanker) {
                checkedChipView.showShineAnim();
            }
            if (chipPosition != -1) {
                chipListRecyclerview.smoothScrollToPosition(chipPosition);
            }
            if (liveHundredChipListAdapter != null) {
                for (int i = 0; i < liveHundredChipListAdapter.getItemCount(); i++) {
                    if (i != chipPosition) {
                        liveHundredChipListAdapter.getChipItemAtPosition(i).clearChipFocus();
                    }
                }
            }
            if (!isBanker) {
                updateChipState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isBanker is recomputed on every banker update and decides whether this user may bet. An
     * empty avatar or nickname keeps the previous banker's value on screen, while the coins are
     * always rewritten.
     */
    private void updateBankerInfo(EnterGameHundredResponse.BankToListBean bankToListBean) {
        if (KratosApplication.getUserData().getUserId() == bankToListBean.getBankerId()) {
            isBanker = true;
        } else {
            isBanker = false;
        }
        if (!TextUtils.isEmpty(bankToListBean.getAvatar())) {
            bankerAvatar.setImageURI(DataClient.getNetImageUri(bankToListBean.getAvatar(),
                    getResources().getDimensionPixelOffset(R.dimen.live_banker_avatar_size),
                    getResources().getDimensionPixelOffset(R.dimen.live_banker_avatar_size), -1));
        }
        if (!TextUtils.isEmpty(bankToListBean.getNickName())) {
            bankerName.setText(bankToListBean.getNickName());
        }
        bankerCoins.setText(ArithmeticUtil.convertCoinDown(bankToListBean.getGameCoins()));
    }

    /**
     * As with chips, the adapter is created once and later seat lists are not applied to it. The
     * bet area height is measured on every call.
     */
    public void updateSeats(List<EnterGameHundredResponse.SeatListBean> seatList) {

        if (seatLinearLayoutManager == null || liveHundredSeatListAdapter == null) {
            seatLinearLayoutManager = new LinearLayoutManager(getActivity());
            seatLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            liveHundredSeatListAdapter = new LiveHundredBullSeatListAdapter(getActivity(), seatList);
            // Seat taps go to updateCheckedSeatData, with any exception caught so a tap cannot
            // crash the fragment.
            liveHundredSeatListAdapter.setOnItemClickListener((view, position) -> {
                //普通用户才下注
                try {
                    updateCheckedSeatData(view, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            rvSeatSelectRecyclerview.setAdapter(liveHundredSeatListAdapter);
            rvSeatSelectRecyclerview.setLayoutManager(seatLinearLayoutManager);
            rvSeatSelectRecyclerview.setItemAnimator(new DefaultItemAnimator());
            rvSeatSelectRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        liveGameFragmentPresenter.measureBetAreaHeight(rlBetAreaLayout);
        // Takes the first child currently laid out. It is null when the RecyclerView has no
        // children yet.
        checkedSeatView = (HundredBullSeatItemView) seatLinearLayoutManager.getChildAt(0);
        //加延时做防止滚动和添加监听冲突
        mHandler.postDelayed(() -> {
            addSeatPokerListener();
        }, 200);
    }

    /**
     * Links the three seat positions to Tian, Di and Ren and installs a listener on each of the
     * four hands. Each listener calls distributePokers for its own hand (banker 1, Tian 2, Di 3,
     * Ren 4), so the one call per hand in showPoker leads to all five cards being dealt in
     * sequence. If this throws, the catch leaves the remaining fields unset.
     */
    final void addSeatPokerListener() {
        try {
            seatTianItemView = liveHundredSeatListAdapter.getSeatItemAtPosition(0);
            seatDiItemView = liveHundredSeatListAdapter.getSeatItemAtPosition(1);
            seatRenItemView = liveHundredSeatListAdapter.getSeatItemAtPosition(2);

            pokerTianLayout = seatTianItemView.getPlayerCardView();//天门
            pokerDiLayout = seatDiItemView.getPlayerCardView();//地门
            pokerRenLayout = seatRenItemView.getPlayerCardView();//人门

            bankerPokerLayout.setOnAnimationEndListener(new RotateView.OnAnimatoinListener() {
                @Override
                public void onAnimationFinish() {
                    distributePokers(1);
                }

                @Override
                public void onAnimationBegin() {

                }
            });
            pokerTianLayout.setOnAnimationEndListener(new RotateView.OnAnimatoinListener() {
                @Override
                public void onAnimationBegin() {

                }

                @Override
                public void onAnimationFinish() {
                    distributePokers(2);
                }

            });
            pokerDiLayout.setOnAnimationEndListener(new RotateView.OnAnimatoinListener() {
                @Override
                public void onAnimationBegin() {

                }

                @Override
                public void onAnimationFinish() {
                    distributePokers(3);
                }

            });
            pokerRenLayout.setOnAnimationEndListener(new RotateView.OnAnimatoinListener() {
                @Override
                public void onAnimationBegin() {

                }

                @Override
                public void onAnimationFinish() {
                    distributePokers(4);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the deal phase. It closes betting, stops the countdown, clears the previous hands and
     * seat points, and records the deal. It then starts the deck animation and the first card of
     * each hand.
     */
    @Override
    public void showPoker(DealPokerReturnResponse pokerReturnResponse) {
        // Betting closes first, so seat taps during the deal no longer upload bets.
        betStatus = false;
        isPokerShow = true;
        //下注的总的筹码数为 0
        userAllTableCoins = 0;
        EventBus.getDefault().post(new UserBetCountEvent(userAllTableCoins));
        layoutCountdown.setVisibility(View.GONE);
        countdownSeconds.setText("");
        // A user waiting for the next round sees the wait tip, and their table is emptied with
        // cleartableData.
        if (liveGameFragmentPresenter.getIsWaitForNextBout()) {
            tipForWaitNext.setVisibility(View.VISIBLE);
            cleartableData();
        } else {
            tipForWaitNext.setVisibility(View.GONE);
        }
        tipForBetArea.setVisibility(View.GONE);
        layoutTipForNext.setVisibility(View.GONE);
        // Stops the countdown ticker; a pending tick would otherwise set betStatus back to true.
        if (mHandler.hasMessages(MSG_UPDATE_COUNTDOWN)) {
            mHandler.removeMessages(MSG_UPDATE_COUNTDOWN);
        }
        if (bankerPokerLayout != null && bankerPokerLayout.getCurrentShowPokerSize() > 0) {
            bankerPokerLayout.removeAllPokers();
        }
        if (pokerTianLayout != null && pokerTianLayout.getCurrentShowPokerSize() > 0) {
            pokerTianLayout.removeAllPokers();
        }
        if (pokerDiLayout != null && pokerDiLayout.getCurrentShowPokerSize() > 0) {
            pokerDiLayout.removeAllPokers();
        }
        if (pokerRenLayout != null && pokerRenLayout.getCurrentShowPokerSize() > 0) {
            pokerRenLayout.removeAllPokers();
        }

        // Every seat's point image is reset before the new points arrive.
        for (int i = 0; i < liveHundredSeatListAdapter.getItemCount(); i++) {
            HundredBullSeatItemView seatItem = liveHundredSeatListAdapter.getSeatItemAtPosition(i);
            if (seatItem != null) {
                seatItem.getCurrPointLayout().clearAnimation();
                seatItem.getCurrPointView().setImageResource(0);
                seatItem.getCurrPointLayout().setVisibility(View.INVISIBLE);
            }
        }
        pokerReturnData = pokerReturnResponse;
        // haveBet and the user's entry are fixed here, before dealing, so the delayed settlement
        // steps read this round's values.
        iteratorBetUser();
        if (pokerReturnData != null) {
            DealPokerReturnResponse.CardInfoBean cardInfo = pokerReturnData.getCard_info();
            if (cardInfo != null) {
                mSurplusCardView.setVisibility(View.VISIBLE);
                mSurplusCardView.startCastPokerAnim();
                if (mDefaultValuePreferences.getSoundEffect() == 1) {
                    SoundHelper.getInstance().playSound(R.raw.shuffle);
                }
                // Each present hand gets its first card now, and the animation listeners deal the
                // rest. A missing hand gets no cards and so no reveal, and for Ren that also means
                // no result window.
                DealPokerReturnResponse.CardDetailInfoBean cardDetailInfo = cardInfo.getBakerCardInfo();
                if (cardDetailInfo != null) {
                    bankerPokers = cardDetailInfo.getCardList();
                    distributePokers(1);
                }
                DealPokerReturnResponse.CardDetailInfoBean cardTianInfo = cardInfo.getTianCardInfo();
                if (cardTianInfo != null) {
                    tianPokers = cardTianInfo.getCardList();
                    distributePokers(2);
                }
                DealPokerReturnResponse.CardDetailInfoBean cardDiInfo = cardInfo.getDiCardinfo();
                if (cardDiInfo != null) {
                    diPokers = cardDiInfo.getCardList();
                    distributePokers(3);
                }
                DealPokerReturnResponse.CardDetailInfoBean cardRenInfo = cardInfo.getRenCardInfo();
                if (cardRenInfo != null) {
                    renPokers = cardRenInfo.getCardList();
                    distributePokers(4);
                }
            }
        }
    }

    /**
     * @param tableIndex 1:bankerPokerLayout, 2:pokerTianLayout, 3:pokerDiLayout, 4:pokerRenLayout
     */
    private void distributePokers(int tableIndex) {
        // A visible next-round tip means the round's result has already passed, so pending
        // animation callbacks deal nothing more. A null tip view stops dealing the same way.
        if (layoutTipForNext == null || layoutTipForNext.getVisibility() == View.VISIBLE) {
            return;
        }
        switch (tableIndex) {
            case 1:
                try {
                    // The shown count is also the index of the next card. Indexes 0 to 3 are added
                    // face up, and index 4 is added hidden and revealed later. Example: a banker
                    // showing 4 cards adds bankerPokers.get(4) hidden and turns it 2000 ms later.
                    // At 5 shown, nothing happens and the chain ends.
                    int showPokerSize = bankerPokerLayout.getCurrentShowPokerSize();

                    if (showPokerSize < 5) {
                        Poker poker = new Poker(Integer.parseInt(bankerPokers.get(showPokerSize)));
                        if (showPokerSize < 4) {
                            bankerPokerLayout.addPoker2BullBoard(poker, mSurplusCardView);
                        } else if (showPokerSize == 4) {
                            bankerPokerLayout.addHiddenPoker2Board(poker, mSurplusCardView);
                            // Reveal delays are 2000, 3000, 4000 and 5000 ms for banker, Tian, Di
                            // and Ren, so points appear in that order and Ren, which triggers the
                            // result, comes last.
                            mHandler.postDelayed(() -> {
                                openBankerLastPoker(poker);
                            }, 2000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    int pokerTianSize = pokerTianLayout.getCurrentShowPokerSize();
                    if (pokerTianSize < 5) {
                        // Each hand follows the same pattern; a missing list or card code throws
                        // and is caught, which stops dealing for that hand only.
                        Poker poker = new Poker(Integer.parseInt(tianPokers.get(pokerTianSize)));
                        if (pokerTianSize < 4) {
                            pokerTianLayout.addPoker2BullBoard(poker, mSurplusCardView);
                        } else if (pokerTianSize == 4) {
                            pokerTianLayout.addHiddenPoker2Board(poker, mSurplusCardView);
                            mHandler.postDelayed(() -> {
                                openTianLastPoker(poker);
                            }, 3000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    int pokerDiSize = pokerDiLayout.getCurrentShowPokerSize();
                    if (pokerDiSize < 5) {
                        Poker poker = new Poker(Integer.parseInt(diPokers.get(pokerDiSize)));
                        if (pokerDiSize < 4) {
                            pokerDiLayout.addPoker2BullBoard(poker, mSurplusCardView);
                        } else if (pokerDiSize == 4) {
                            pokerDiLayout.addHiddenPoker2Board(poker, mSurplusCardView);
                            mHandler.postDelayed(() -> {
                                openDiLastPoker(poker);
                            }, 4000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    int pokerRenSize = pokerRenLayout.getCurrentShowPokerSize();
                    if (pokerRenSize < 5) {
                        Poker poker = new Poker(Integer.parseInt(renPokers.get(pokerRenSize)));
                        if (pokerRenSize < 4) {
                            pokerRenLayout.addPoker2BullBoard(poker, mSurplusCardView);
                        } else if (pokerRenSize == 4) {
                            pokerRenLayout.addHiddenPoker2Board(poker, mSurplusCardView);
                            mHandler.postDelayed(() -> {
                                openRenLastPoker(poker);
                            }, 5000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    // 打开庄家的最后一张牌
    private void openBankerLastPoker(Poker poker) {
        // Position 4 is the hidden fifth card; openTableIndex 0 marks the banker.
        openLastPoker(bankerPokerLayout, poker, 4, 0);
    }

    // 打开天门的最后一张牌
    private void openTianLastPoker(Poker poker) {
        // Tian is 1 here but 2 in distributePokers; openLastPoker uses this numbering for
        // showPlayerPokerPoint.
        openLastPoker(pokerTianLayout, poker, 4, 1);
    }

    // 打开地门的最后一张牌
    private void openDiLastPoker(Poker poker) {
        openLastPoker(pokerDiLayout, poker, 4, 2);
    }

    // 打开人门的最后一张牌
    private void openRenLastPoker(Poker poker) {
        openLastPoker(pokerRenLayout, poker, 4, 3);
    }

    /**
     * Turns the hidden card at the given position and shows the point 300 ms later. Index 0 goes
     * to the banker point; 1 to 3 go to showPlayerPokerPoint with the same index.
     */
    private void openLastPoker(PapercardView pokerLayout, Poker poker, int position, int openTableIndex) {
        try {
            pokerLayout.showHiddenCard(poker, position);
            if (openTableIndex == 0) {
                // The remaining-deck view hides once the banker's last card is turned.
                mSurplusCardView.setVisibility(View.GONE);
                mHandler.postDelayed(() -> {
                    showBankerPokerPoint();
                }, 300);
            } else {
                mHandler.postDelayed(() -> {
                    showPlayerPokerPoint(openTableIndex);
                }, 300);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exposes canStartNextBout through the view interface.
     */
    @Override
    public boolean getCanStartNextBout() {
        return canStartNextBout;
    }

    /**
     * The current user's bet total for this round.
     */
    @Override
    public long getUserBetCount() {
        return userAllTableCoins;
    }

    /**
     * Whether the betting countdown is running.
     */
    @Override
    public boolean getBetStatus() {
        return betStatus;
    }

    /**
     * Whether a deal is currently on the table.
     */
    @Override
    public boolean getIsPokerShow() {
        return isPokerShow;
    }

    /**
     * Selects the chip whose getId() equals chipId, shakes it, scrolls to it and unfocuses the
     * others. If no chip matches, the selection is left as it was.
     */
    @Override
    public void updateDefaultChip(int chipId) {
        for (int i = 0; i < liveHundredChipListAdapter.getItemCount(); i++) {
            HundredBullJettonSelectItemView child = liveHundredChipListAdapter.getChipItemAtPosition(i);
            if (child.getId() != chipId)
                continue;
            checkedChipView = child;
            chipPosition = i;
            checkedChipView.showShineAnim();
            if (chipPosition != -1) {
                chipListRecyclerview.smoothScrollToPosition(chipPosition);
            }
            if (liveHundredChipListAdapter != null) {
                for (int j = 0; j < liveHundredChipListAdapter.getItemCount(); j++) {
                    if (j != chipPosition) {
                        liveHundredChipListAdapter.getChipItemAtPosition(j).clearChipFocus();
                    }
                }
            }
            break;
        }
    }

    /**
     * A positive value starts a betting round. A value of 0 means the round is already past
     * betting, so the wait tip shows and the stored snapshot is drawn. Negative values do nothing.
     */
    @Override
    public void updateCountdownView(int seconds) {
        if (seconds > 0) {
            canStartNextBout = false;
            isPokerShow = false;
            // countdownTime is assigned below, before this callback runs 200 ms later.
            mHandler.postDelayed(() -> {   //会发生跳一下的情况  开始不使用动画
                startBetCountdown();
            }, 200);
            if (layoutTipForNext != null && layoutTipForNext.getVisibility() == View.VISIBLE)
                layoutTipForNext.setVisibility(View.GONE);
            if (tipForWaitNext != null && tipForWaitNext.getVisibility() == View.VISIBLE)
                tipForWaitNext.setVisibility(View.GONE);
            countdownTime = seconds;
            tipForBetArea.setVisibility(View.VISIBLE);
            Pop.none2Show(tipForBetArea);
            // The bet-area hint stays up for 1.5 s and then hides, whether or not betting has
            // begun.
            mHandler.postDelayed(() -> {
                tipForBetArea.setVisibility(View.GONE);
            }, 1500);
        } else if (seconds == 0) {
            canStartNextBout = true;
            tipForWaitNext.setVisibility(View.VISIBLE);
            Pop.none2Show(tipForWaitNext);
            mHandler.postDelayed(() -> {
                initGameCardInfo();
            }, 200);
        }
    }

    /**
     * Opens betting and shows the countdown panel. The first tick follows 200 ms later, and then
     * one tick per second.
     */
    private void startBetCountdown() {
        betStatus = true;
        tipForBetArea.setVisibility(View.GONE);
        layoutTipForNext.setVisibility(View.GONE);
        layoutCountdown.setVisibility(View.VISIBLE);
        Pop.none2Show(layoutCountdown);
        if (mDefaultValuePreferences.getSoundEffect() == 1) {
            SoundHelper.getInstance().playSound(R.raw.time_countdown);
        }
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_COUNTDOWN, 200);
    }

    /**
     * Draws all four hands face up at once from currPokerCardInfo; a hand is drawn only when it
     * has exactly five cards. All four point images use getBankerPokerPointPicture with the card
     * type and no win status. A null hand or an unset seat view throws, and the catch skips the
     * remaining hands.
     */
    final void initGameCardInfo() {
        try {
            if (currPokerCardInfo != null) {
                DealPokerReturnResponse.CardDetailInfoBean bakerCardInfo = currPokerCardInfo.getBakerCardInfo();
                List<Poker> bankerPokerList = Stream.of(bakerCardInfo.getCardList()).map(LiveHundredBullGameFragment::parseBankerCardPoker).collect(Collectors.toList());
                if (bankerPokerList.size() == 5) {
                    bankerPokerLayout.showBullStartCard(bankerPokerList);
                    llBakerPointLayout.setVisibility(View.VISIBLE);
                    ivBakerPoint.setImageResource(liveGameFragmentPresenter.getBankerPokerPointPicture(bakerCardInfo.getCardType()));
                }
                DealPokerReturnResponse.CardDetailInfoBean tianCardInfo = currPokerCardInfo.getTianCardInfo();
                List<Poker> tianPokerList = Stream.of(tianCardInfo.getCardList()).map(LiveHundredBullGameFragment::parseTianCardPoker).collect(Collectors.toList());
                if (tianPokerList.size() == 5) {
                    pokerTianLayout.showBullStartCard(tianPokerList);
                    seatTianItemView.getCurrPointLayout().setVisibility(View.VISIBLE);
                    seatTianItemView.getCurrPointView().setImageResource(liveGameFragmentPresenter.getBankerPokerPointPicture(tianCardInfo.getCardType()));
                }
                DealPokerReturnResponse.CardDetailInfoBean diCardInfo = currPokerCardInfo.getDiCardinfo();
                List<Poker> diPokerList = Stream.of(diCardInfo.getCardList()).map(LiveHundredBullGameFragment::parseDiCardPoker).collect(Collectors.toList());
                if (diPokerList.size() == 5) {
                    pokerDiLayout.showBullStartCard(diPokerList);
                    seatDiItemView.getCurrPointLayout().setVisibility(View.VISIBLE);
                    seatDiItemView.getCurrPointView().setImageResource(liveGameFragmentPresenter.getBankerPokerPointPicture(diCardInfo.getCardType()));
                }
                DealPokerReturnResponse.CardDetailInfoBean renCardInfo = currPokerCardInfo.getRenCardInfo();
                List<Poker> renPokerList = Stream.of(renCardInfo.getCardList()).map(LiveHundredBullGameFragment::parseRenCardPoker).collect(Collectors.toList());
                if (renPokerList.size() == 5) {
                    pokerRenLayout.showBullStartCard(renPokerList);
                    seatRenItemView.getCurrPointLayout().setVisibility(View.VISIBLE);
                    seatRenItemView.getCurrPointView().setImageResource(liveGameFragmentPresenter.getBankerPokerPointPicture(renCardInfo.getCardType()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method-reference helper that parses one card code into a Poker for initGameCardInfo.
     */
    public static Poker parseBankerCardPoker(String cardNo) {
        return new Poker(Integer.parseInt(cardNo));
    }

    public static Poker parseTianCardPoker(String cardNo) {
        return new Poker(Integer.parseInt(cardNo));
    }

    public static Poker parseDiCardPoker(String cardNo) {
        return new Poker(Integer.parseInt(cardNo));
    }

    public static Poker parseRenCardPoker(String cardNo) {
        return new Poker(Integer.parseInt(cardNo));
    }

    /**
     * Handles a seat tap. It fills in a default chip when none is selected and shakes it. While
     * betting is open it uploads the bet and, when allowed, animates a chip onto the seat.
     */
    final void updateCheckedSeatData(View view, int position) {
        seatPosition = position;
        checkedSeatView = (HundredBullSeatItemView) view;
        //下注初始化
        if (checkedChipView == null) {
            // chipState -1 means no affordable chip, so no default is picked and no bet can be
            // uploaded.
            if (chipState != -1) {
                //默认选中第一个筹码
                checkedChipView = liveHundredChipListAdapter
                        .getChipItemAtPosition(0);
                chipPosition = 0;
            } else {
                checkedChipView = null;
                chipPosition = -1;
            }
        }

        //下注抖动动画
        if (checkedChipView != null && !isBanker) {
            checkedChipView.showShineAnim();
        }

        if (chipPosition != -1) {
            chipListRecyclerview.smoothScrollToPosition(chipPosition);
        }


        //下注时候的变化
        if (betStatus) {
            // The upload sends the tapped seat's id and the chip's getId(). The local chip flight
            // is a separate step: it plays only when a chip is affordable, the user is not banker
            // and the presenter reports BET_OK.
            if (checkedChipView != null) {
                getPresenter().uploadUserBetInfo(checkedSeatView.getSeatId(), checkedChipView.getId());   // 上传下注的信息
            }
            if (chipState != -1 && !isBanker && liveGameFragmentPresenter.getBetStatus() == BetStatus.BET_OK) {
                addChipsToSeat(checkedChipView, checkedSeatView, true);
            }
        }
    }

    /**
     * Applies one bet broadcast to the seat whose seat id equals the bet's table and the chip
     * whose id equals the bet's type. If no seat matches, nothing is drawn or updated. If no chip
     * matches, currChipView stays null and addChipsToSeat ends in its catch without drawing.
     */
    @Override
    public void updateBetInfo(HundredBullBetInfoResponse betInfoResponse) {
        if (betInfoResponse != null) {
            if (betInfoResponse.getFrom_id() == KratosApplication.getUserData().getUserId()) {
                userAllTableCoins = betInfoResponse.getAllTableCoins();
                // A zero total is stored but not posted to listeners.
                if (userAllTableCoins != 0)
                    EventBus.getDefault().post(new UserBetCountEvent(userAllTableCoins));
            }
            // Stored for every broadcast, including other users' bets; the next updateChipState
            // uses it as a cap.
            bankerRemainFiveM = betInfoResponse.getBankerRemainFiveM();
            long currUserBetCount = betInfoResponse.getUserRoomTableCoins();  // 用户的房间累计的真实筹码的数
            HundredBullBetInfoResponse.BetinfoBean betinfo = betInfoResponse.getBetinfo();
            HundredBullSeatItemView currSeatView = null;
            for (int i = 0; i < liveHundredSeatListAdapter.getItemCount(); i++) {
                HundredBullSeatItemView child = liveHundredSeatListAdapter.getSeatItemAtPosition(i);
                if (child.getSeatId() == betinfo.getTable()) {
                    currSeatView = child;
                    break;
                }
            }
            HundredBullJettonSelectItemView currChipView = null;
            for (int i = 0; i < liveHundredChipListAdapter.getItemCount(); i++) {
                HundredBullJettonSelectItemView child = liveHundredChipListAdapter.getChipItemAtPosition(i);
                if (child.getId() == betinfo.getType()) {
                    currChipView = child;
                    break;
                }
            }
            if (currSeatView != null) {
                //用户在该门有下注时刷新金币和下注数，否则只添加筹码
                if (currUserBetCount > 0) {
                    getPresenter().getUserCoins();
                    currSeatView.getCurrUserBetCountView().setText(ArithmeticUtil.convertCoinNoDown(betInfoResponse.getUserRoomTableCoins()));   // 当前用户会员的筹码数量
                } else {
                    addChipsToSeat(currChipView, currSeatView, false);
                }
                // The seat's total is rewritten on both paths.
                currSeatView.getCurrTotalBetCountView().setText(ArithmeticUtil.convertCoinNoDown(betInfoResponse.getTableTotalCoins()));
            }
        }
    }

    /**
     * Maps the chip's game coin value to a small chip image; values outside the listed seven leave
     * res at 0. Other users' chips appear at once. The current user's chip is added hidden and
     * revealed when a flying copy arrives.
     */
    private void addChipsToSeat(HundredBullJettonSelectItemView currChipView, HundredBullSeatItemView currSeatView, boolean isCurrUser) {
        try {
            ImageView view = currChipView.getChipsView();  // 筹码的图片
            int res = 0;           // 筹码图片的资源ID
            switch (currChipView.getGameCoin()) {
                case 100:
                    res = R.drawable.chip_one_hundred_small;
                    break;
                case 1000:
                    res = R.drawable.chip_one_thousand_small;
                    break;
                case 10000:
                    res = R.drawable.chip_ten_thousand_small;
                    break;
                case 100000:
                    res = R.drawable.chip_hundred_thousand_small;
                    break;
                case 500000:
                    res = R.drawable.chip_five_hundred_thousand_small;
                    break;
                case 1000000:
                    res = R.drawable.chip_million_small;
                    break;
                case 5000000:
                    res = R.drawable.chip_five_million_small;
                    break;
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.width = SystemUtils.dpToPx(25);
            params.height = SystemUtils.dpToPx(25);

            // Random placement inside the seat's chip container. Example: a 300 px wide container
            // and a 75 px chip (25 dp at density 3) give a leftMargin from 0 to 224. A container
            // no wider than the chip makes nextInt throw, and the catch drops this chip.
            params.leftMargin = MathUtils.random.nextInt(currSeatView.getChipContainer().getWidth() - params.width);
            params.topMargin = MathUtils.random.nextInt(currSeatView.getChipContainer().getHeight() - params.height);

            ImageView seatChip = new ImageView(getActivity());
            seatChip.setImageResource(res);

            if (!isCurrUser) {    // 如果不是是当前用户，把筹码的添加到座位的View上面，并显示出筹码
                // Posted to the container so the add runs on its message queue. The 30-chip cap
                // applies only to this path.
                currSeatView.getChipContainer().post(() -> addSeatChipIfUnderLimit(currSeatView, seatChip, params));
            } else {     // 如果是当前用户，把筹码的添加到座位的View上面，并不显示出筹码，后续有动画的显示
                //筹码飞到座位的动画
                currSeatView.getChipContainer().post(() -> addSeatChip(currSeatView, seatChip, params));
                ImageView flyChip = new ImageView(getActivity());
                flyChip.setImageResource(res);
                ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                p.width = SystemUtils.dpToPx(25);
                p.height = SystemUtils.dpToPx(25);
                flyChip.setLayoutParams(p);
                //延时100毫秒开始飞筹码
                mHandler.postDelayed(() -> {
                    flyChipToSeat(flyChip, view, seatChip);
                }, 100);
                // 筹码的位置显示出来
                mHandler.postDelayed(() -> {
                    showSeatChip(seatChip);
                }, 400);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Seats already holding 30 chip views get no more images, although their totals are still
     * updated by the callers.
     */
    private static void addSeatChipIfUnderLimit(HundredBullSeatItemView currSeatView, ImageView seatChip, RelativeLayout.LayoutParams params) {
        if (currSeatView.getChipContainer().getChildCount() < 30) {   // 筹码数小于30的时候，直接展示，没有动画
            currSeatView.getChipContainer().addView(seatChip, params);
            seatChip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Added invisible so that the flying copy is the only chip seen until it arrives.
     */
    private static void addSeatChip(HundredBullSeatItemView currSeatView, ImageView seatChip, RelativeLayout.LayoutParams params) {
        currSeatView.getChipContainer().addView(seatChip, params);   // 先隐藏起来，后面再展示出来
        seatChip.setVisibility(View.INVISIBLE); //隐藏
    }

    /**
     * Flies the copy from the selected chip's image in the selector toward the seat chip at 25 dp
     * size, with the chip sound when sound effects are on.
     */
    private void flyChipToSeat(ImageView flyChip, ImageView view, ImageView seatChip) {
        AnimatorUtils.addCart(getActivity(), flyChip,
                rootLayout, view, seatChip, 300L, SystemUtils.dpToPx(25), SystemUtils.dpToPx(25));
        if (mDefaultValuePreferences.getSoundEffect() == 1) {
            SoundHelper.getInstance().playSound(R.raw.chip);  // 游戏音效播放
        }
    }

    /**
     * requestLayout makes the chip, added while invisible, take its margins before it is shown.
     */
    private static void showSeatChip(ImageView seatChip) {
        seatChip.requestLayout();
        seatChip.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the table from a room snapshot: it hides the old result, keeps the cards if betting
     * is over, applies banker, chips and seats, and 200 ms later places existing bets. An empty
     * banker list throws, and the catch skips everything after it.
     */
    @Override
    public void updateRoomGameInfo(RoomInfoResponse roomInfoResponse) {    // 更新房间里的牌的信息
        try {
            if (layoutBullResult != null)
                layoutBullResult.setVisibility(View.GONE);
            if (roomInfoResponse.getGameTimeOutStart() == 0) {    // 有待下一局的提示。所以这个值为0的时候，直接处理
                currPokerCardInfo = roomInfoResponse.getCard_info();
            }
            EnterGameHundredResponse.BankToListBean bankerInfo = roomInfoResponse.getBankerInfoList().get(0);  // 更新庄家的信息
            updateBankerInfo(bankerInfo);   // 更新庄家的信息
            List<EnterGameHundredResponse.ChipListBean> chipList = roomInfoResponse.getChipInfoList();   // 更新筹码的信息
            updateChipsInfo(chipList);
            List<EnterGameHundredResponse.SeatListBean> seatList = new ArrayList<>();      // 获取天地人门的情况
            List<RoomInfoResponse.PokerTableInfo> tableInfoList = roomInfoResponse.getPokerTableInfoList();
            for (int i = 0; i < tableInfoList.size(); i++) {
                // Seat beans are rebuilt from the table ids alone.
                EnterGameHundredResponse.SeatListBean seatBean = new EnterGameHundredResponse.SeatListBean(tableInfoList.get(i).getId());
                seatList.add(seatBean);
            }

            updateSeats(seatList);  // 更新座位的信息
            mHandler.postDelayed(() -> {
                updateTableInfoLater(tableInfoList);
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to updateTableInfo with the list received from updateRoomGameInfo.
     */
    private void updateTableInfoLater(List tableInfoList) {
        updateTableInfo(tableInfoList);
    }

    /**
     * Table ids 2, 3 and 4 map to seat positions 0, 1 and 2; other ids get no chips or text. Each
     * chip entry adds one chip image without animation. Its adapter position is found by matching
     * the entry's chipId in chipListId.
     */
    private void updateTableInfo(List<RoomInfoResponse.PokerTableInfo> tableInfoList) {   // 更新门的信息
        for (int i = 0; i < tableInfoList.size(); i++) {
            HundredBullSeatItemView seatView = null;
            List<RoomInfoResponse.TableChipInfo> chipInfos = tableInfoList.get(i).getValue();     // 每个门里的筹码的信息
            switch (tableInfoList.get(i).getId()) {
                case 2:
                    if (liveHundredSeatListAdapter != null && !liveHundredSeatListAdapter.seatItemViewList.isEmpty())
                        seatView = liveHundredSeatListAdapter.getSeatItemAtPosition(0);   // 天门
                    break;
                case 3:
                    if (liveHundredSeatListAdapter != null && !liveHundredSeatListAdapter.seatItemViewList.isEmpty())
                        seatView = liveHundredSeatListAdapter.getSeatItemAtPosition(1);  // 地门
                    break;
                case 4:
                    if (liveHundredSeatListAdapter != null && !liveHundredSeatListAdapter.seatItemViewList.isEmpty())
                        seatView = liveHundredSeatListAdapter.getSeatItemAtPosition(2);   // 人门
                    break;
                default:
                    break;
            }
            if (seatView != null) {
                for (int j = 0; j < chipInfos.size(); j++) {   // 添加门里的筹码的展示
                    for (int m = 0; m < chipListId.size(); m++) {
                        // Only the first matching id is used for each chip entry, and entries with
                        // unknown ids add nothing.
                        if (chipInfos.get(j).getChipId() == chipListId.get(m)) {
                            HundredBullJettonSelectItemView chipView = liveHundredChipListAdapter.getChipItemAtPosition(m);
                            addChipsToSeat(chipView, seatView, false);
                            break;
                        }
                    }
                }
            }
            if (seatView != null) {
                seatView.getCurrUserBetCountView().setText(ArithmeticUtil.convertCoinDown(tableInfoList.get(i).getUserRoomTableCoins()));
                seatView.getCurrTotalBetCountView().setText(ArithmeticUtil.convertCoinDown(tableInfoList.get(i).getTotalCoins()));
            }
            // The seat texts are written again 500 ms later.
            int finalI = i;
            mHandler.postDelayed(() -> {
                refreshTableCoins(finalI, tableInfoList);
            }, 500);
        }
    }

    /**
     * Uses finalI directly as the seat adapter position. It matches the id mapping in
     * updateTableInfo only when the list is ordered by table ids 2, 3 and 4.
     */
    private void refreshTableCoins(int finalI, List tableInfoList) {
        try {
            if (liveHundredSeatListAdapter != null) {
                liveHundredSeatListAdapter.getSeatItemAtPosition(finalI).getCurrUserBetCountView().setText(ArithmeticUtil
                        .convertCoinDown(((RoomInfoResponse.PokerTableInfo) tableInfoList.get(finalI)).getUserRoomTableCoins()));
                liveHundredSeatListAdapter.getSeatItemAtPosition(finalI).getCurrTotalBetCountView().setText(ArithmeticUtil
                        .convertCoinDown(((RoomInfoResponse.PokerTableInfo) tableInfoList.get(finalI)).getTotalCoins()));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only false has an effect: every chip is disabled, unfocused and drawn at half alpha. Passing
     * true leaves the chips unchanged.
     */
    private void setChipsEnable(boolean enable) {
        if (!enable) {
            for (int i = 0; i < liveHundredChipListAdapter.getItemCount(); i++) {
                liveHundredChipListAdapter.getChipItemAtPosition(i).setEnabled(false);
                liveHundredChipListAdapter.getChipItemAtPosition(i).clearChipFocus();
                liveHundredChipListAdapter.getChipItemAtPosition(i).getChipsView().setAlpha(0.5f);
            }
        }
    }

    /**
     * The available amount is (userTotalCoins - 4 × userAllTableCoins) / 5, capped by a non-zero
     * bankerRemainFiveM / 5. Example: 60000 coins and 5000 bet give 8000. A banker value of 25000
     * caps it at 5000, which falls in the 1000 to 9999 band, so chipState is 1 and positions 0 and
     * 1 are enabled.
     */
    private void updateChipState() {
        long option = (userTotalCoins - userAllTableCoins * 4) / 5;
        if (bankerRemainFiveM != 0 && bankerRemainFiveM / 5 < option) {
            option = bankerRemainFiveM / 5;
        }

        // The thresholds are the chip values handled in addChipsToSeat. Below 100 nothing is
        // enabled, and each higher threshold reached enables one more chip position.
        if (option < 100) {
            chipState = -1;
            updateChipStateByPosition(chipState);
        } else if (option < 1000) {
            chipState = 0;
            updateChipStateByPosition(chipState);
        } else if (option < 10000) {
            chipState = 1;
            updateChipStateByPosition(chipState);
        } else if (option < 100000) {
            chipState = 2;
            updateChipStateByPosition(chipState);
        } else if (option < 500000) {
            chipState = 3;
            updateChipStateByPosition(chipState);
        } else if (option < 1000000) {
            chipState = 4;
            updateChipStateByPosition(chipState);
        } else if (option < 5000000) {
            chipState = 5;
            updateChipStateByPosition(chipState);
        } else {
            chipState = 6;
            updateChipStateByPosition(chipState);
        }
    }

    /**
     * A position n from 0 to 5 enables adapter positions 0 through n at full alpha and disables
     * the rest at half alpha. If the selection was beyond n, it moves down to n and shakes.
     * Position 6 enables all chips without touching the selection.
     */
    private void updateChipStateByPosition(int position) {
        switch (position) {
            case -1:
                try {
                    for (int i = 0; i < liveHundredChipListAdapter.getItemCount(); i++) {
                        liveHundredChipListAdapter.getChipItemAtPosition(i).setEnabled(false);
                        liveHundredChipListAdapter.getChipItemAtPosition(i).clearChipFocus();
                        liveHundredChipListAdapter.getChipItemAtPosition(i).getChipsView().setAlpha(0.5f);
                    }
                    // Clearing the selection means seat taps upload nothing until a chip becomes
                    // affordable again.
                    checkedChipView = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0:
                try {
                    liveHundredChipListAdapter.getChipItemAtPosition(0).setEnabled(true);
                    liveHundredChipListAdapter.getChipItemAtPosition(0).getChipsView().setAlpha(1f);
                    for (int i = 1; i < liveHundredChipListAdapter.getItemCount(); i++) {
                        liveHundredChipListAdapter.getChipItemAtPosition(i).setEnabled(false);
                        liveHundredChipListAdapter.getChipItemAtPosition(i).clearChipFocus();
                        liveHundredChipListAdapter.getChipItemAtPosition(i).getChipsView().setAlpha(0.5f);
                    }
                    if (chipPosition > 0) {
                        checkedChipView = liveHundredChipListAdapter.getChipItemAtPosition(0);
                        chipPosition = 0;
                        checkedChipView.showShineAnim();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    for (int i = 0; i < 2; i++) {
                        liveHundredChipListAdapter.getChipItemAtPosition(i).setEnabled(true);
                        liveHundredChipListAdapter.getChipItemAtPosition(i).getChipsView().setAlpha(1f);
                    }
                    for (int i = 2; i < liveHundredChipListAdapter.getItemCount(); i++) {
                        liveHundredChipListAdapter.getChipItemAtPosition(i).setEnabled(false);
                        liveHundredChipListAdapter.getChipItemAtPosition(i).clearChipFocus();
                        liveHundredChipListAdapter.getChipItemAtPosition(i).getChipsView().setAlpha(0.5f);
                    }
                    if (chipPosition > 1) {
                        checkedChipView = liveHundredChipListAdapter.getChipItemAtPosition(1);
                        chipPosition = 1;
                        checkedChipView.showShineAnim();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    for (int i = 0; i < 3; i++) {
                        liveHundredChipListAdapter.getChipItemAtPosition(i).setEnabled(true);
                        liveHundredChipListAdapter.getChipItemAtPosition(i).getChipsView().setAlpha(1f);
                    }
                    for (int i = 3; i < liveHundredChipListAdapter.getItemCount(); i++) {
                        liveHundredChipListAdapter.getChipItemAtPosition(i).setEnabled(false);
                        liveHundredChipListAdapter.getChipItemAtPosition(i).clearChipFocus();
                        liveHundredChipListAdapter.getChipItemAtPosition(i).getChipsView().setAlpha(0.5f);
                    }
                    if (chipPosition > 2) {
                        checkedChipView = liveHundredChipListAdapter.getChipItemAtPosition(2);
                        chipPosition = 2;
                        checkedChipView.showShineAnim();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    for (int i = 0; i < 4; i++) {
                        liveHundredChipListAdapter.getChipItemAtPosition(i).setEnabled(true);
                        liveHundredChipListAdapter.getChipItemAtPosition(i).getChipsView().setAlpha(1f);
                    }
                    for (int i = 4; i < liveHundredChipListAdapter.getItemCount(); i++) {
                        liveHundredChipListAdapter.getChipItemAtPosition(i).setEnabled(false);
                        liveHundredChipListAdapter.getChipItemAtPosition(i).clearChipFocus();
                        liveHundredChipListAdapter.getChipItemAtPosition(i).getChipsView().setAlpha(0.5f);
                    }
                    if (chipPosition > 3) {
                        checkedChipView = liveHundredChipListAdapter.getChipItemAtPosition(3);
                        chipPosition = 3;
                        checkedChipView.showShineAnim();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    for (int i = 0; i < 5; i++) {
                        liveHundredChipListAdapter.getChipItemAtPosition(i)
                                .setEnabled(true);
                        liveHundredChipListAdapter.getChipItemAtPosition(i).getChipsView().setAlpha(1f);
                    }
                    for (int i = 5; i < liveHundredChipListAdapter.getItemCount(); i++) {
                        liveHundredChipListAdapter.getChipItemAtPosition(i).setEnabled(false);
                        liveHundredChipListAdapter.getChipItemAtPosition(i).clearChipFocus();
                        liveHundredChipListAdapter.getChipItemAtPosition(i).getChipsView().setAlpha(0.5f);
                    }
                    if (chipPosition > 4) {
                        checkedChipView = liveHundredChipListAdapter.getChipItemAtPosition(4);
                        chipPosition = 4;
                        checkedChipView.showShineAnim();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    for (int i = 0; i < 6; i++) {
                        liveHundredChipListAdapter.getChipItemAtPosition(i).setEnabled(true);
                        liveHundredChipListAdapter.getChipItemAtPosition(i).getChipsView().setAlpha(1f);
                    }
                    for (int i = 6; i < liveHundredChipListAdapter.getItemCount(); i++) {
                        liveHundredChipListAdapter.getChipItemAtPosition(i).setEnabled(false);
                        liveHundredChipListAdapter.getChipItemAtPosition(i).clearChipFocus();
                        liveHundredChipListAdapter.getChipItemAtPosition(i).getChipsView().setAlpha(0.5f);
                    }
                    if (chipPosition > 5) {
                        checkedChipView = liveHundredChipListAdapter.getChipItemAtPosition(5);
                        chipPosition = 5;
                        checkedChipView.showShineAnim();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    for (int i = 0; i < liveHundredChipListAdapter.getItemCount(); i++) {
                        liveHundredChipListAdapter.getChipItemAtPosition(i).setEnabled(true);
                        liveHundredChipListAdapter.getChipItemAtPosition(i).getChipsView().setAlpha(1f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets the table between rounds: it removes cards, point images, seat chips and seat totals,
     * and hides the countdown, result, deck and wait tip. Each view is null-checked because the
     * seat and poker views exist only after addSeatPokerListener.
     */
    public void clearData() {
        isPokerShow = false;
        if (bankerPokerLayout != null) {
            bankerPokerLayout.removeAllPokers();
        }
        if (pokerTianLayout != null) {
            pokerTianLayout.removeAllPokers();
        }
        if (pokerDiLayout != null) {
            pokerDiLayout.removeAllPokers();
        }
        if (pokerRenLayout != null) {
            pokerRenLayout.removeAllPokers();
        }
        if (llBakerPointLayout != null) {
            llBakerPointLayout.clearAnimation();
            ivBakerPoint.setImageResource(0);
            llBakerPointLayout.setVisibility(View.INVISIBLE);
        }
        if (seatTianItemView != null) {
            seatTianItemView.getChipContainer().removeAllViews();
            seatTianItemView.getCurrTotalBetCountView().setText("0");
            seatTianItemView.getCurrUserBetCountView().setText("0");
            seatTianItemView.getCurrPointLayout().clearAnimation();
            seatTianItemView.getCurrPointView().setImageResource(0);
            seatTianItemView.getCurrPointLayout().setVisibility(View.INVISIBLE);
        }
        if (seatDiItemView != null) {
            seatDiItemView.getChipContainer().removeAllViews();
            seatDiItemView.getCurrTotalBetCountView().setText("0");
            seatDiItemView.getCurrUserBetCountView().setText("0");
            seatDiItemView.getCurrPointLayout().clearAnimation();
            seatDiItemView.getCurrPointView().setImageResource(0);
            seatDiItemView.getCurrPointLayout().setVisibility(View.INVISIBLE);
        }
        if (seatRenItemView != null) {
            seatRenItemView.getChipContainer().removeAllViews();
            seatRenItemView.getCurrTotalBetCountView().setText("0");
            seatRenItemView.getCurrUserBetCountView().setText("0");
            seatRenItemView.getCurrPointLayout().clearAnimation();
            seatRenItemView.getCurrPointView().setImageResource(0);
            seatRenItemView.getCurrPointLayout().setVisibility(View.INVISIBLE);
        }

        if (layoutCountdown != null) {
            layoutCountdown.setVisibility(View.GONE);
            countdownSeconds.setText("");
        }

        if (layoutBullResult != null) {
            layoutBullResult.setVisibility(View.GONE);
        }

        if (mSurplusCardView != null) {
            mSurplusCardView.setVisibility(View.GONE);
        }

        if (tipForWaitNext != null) {
            tipForWaitNext.setVisibility(View.GONE);
        }
    }

    /**
     * Does the same work as clearData but leaves isPokerShow and the countdown panel as they are.
     * showPoker uses it for a user who is waiting for the next round.
     */
    final void cleartableData() {

        if (bankerPokerLayout != null) {
            bankerPokerLayout.removeAllPokers();
        }
        if (pokerTianLayout != null) {
            pokerTianLayout.removeAllPokers();
        }
        if (pokerDiLayout != null) {
            pokerDiLayout.removeAllPokers();
        }
        if (pokerRenLayout != null) {
            pokerRenLayout.removeAllPokers();
        }
        if (llBakerPointLayout != null) {
            llBakerPointLayout.clearAnimation();
            ivBakerPoint.setImageResource(0);
            llBakerPointLayout.setVisibility(View.INVISIBLE);
        }
        if (seatTianItemView != null) {
            seatTianItemView.getChipContainer().removeAllViews();
            seatTianItemView.getCurrTotalBetCountView().setText("0");
            seatTianItemView.getCurrUserBetCountView().setText("0");
            seatTianItemView.getCurrPointLayout().clearAnimation();
            seatTianItemView.getCurrPointView().setImageResource(0);
            seatTianItemView.getCurrPointLayout().setVisibility(View.INVISIBLE);
        }
        if (seatDiItemView != null) {
            seatDiItemView.getChipContainer().removeAllViews();
            seatDiItemView.getCurrTotalBetCountView().setText("0");
            seatDiItemView.getCurrUserBetCountView().setText("0");
            seatDiItemView.getCurrPointLayout().clearAnimation();
            seatDiItemView.getCurrPointView().setImageResource(0);
            seatDiItemView.getCurrPointLayout().setVisibility(View.INVISIBLE);
        }
        if (seatRenItemView != null) {
            seatRenItemView.getChipContainer().removeAllViews();
            seatRenItemView.getCurrTotalBetCountView().setText("0");
            seatRenItemView.getCurrUserBetCountView().setText("0");
            seatRenItemView.getCurrPointLayout().clearAnimation();
            seatRenItemView.getCurrPointView().setImageResource(0);
            seatRenItemView.getCurrPointLayout().setVisibility(View.INVISIBLE);
        }

        if (layoutBullResult != null) {
            layoutBullResult.setVisibility(View.GONE);
        }

        if (mSurplusCardView != null) {
            mSurplusCardView.setVisibility(View.GONE);
        }

        if (tipForWaitNext != null) {
            tipForWaitNext.setVisibility(View.GONE);
        }
    }

    /**
     * No input-state handling is needed on this table.
     */
    @Override
    public void onInputStateChange(boolean isVisible, int top) {
    }

    /**
     * Time of the last onResume, for the view interface.
     */
    @Override
    public long getResumeTime() {
        return resumeTime;
    }

    /**
     * Redraws partly dealt hands after returning to the foreground. It is skipped while the
     * next-round tip shows or before the views exist.
     */
    @Override
    public void onResume() {
        super.onResume();
        canStartNextBout = true;
        resumeTime = System.currentTimeMillis();
        if (layoutTipForNext == null || layoutTipForNext.getVisibility() == View.VISIBLE)
            return;
        // Example: a hand with 2 card views is redrawn with its first 3 cards, and a hand with 4
        // or 5 views is redrawn with that many. The count comes from getChildCount, not
        // getCurrentShowPokerSize.
        int bankerCardCount = 1;
        if (bankerPokerLayout != null && bankerPokerLayout.getChildCount() > 0 && bankerPokers != null) {
            if (bankerPokerLayout.getChildCount() < 4) {
                bankerCardCount = bankerPokerLayout.getChildCount() + 1;
            } else {
                bankerCardCount = bankerPokerLayout.getChildCount();
            }
            List<Poker> bankerPokerList = Stream.of(bankerPokers.subList(0, bankerCardCount)).map(LiveHundredBullGameFragment::parseResumeBankerPoker).collect(Collectors.toList());
            bankerPokerLayout.showBullStartCard(bankerPokerList);
        }
        int tianCardCount = 1;
        if (pokerTianLayout != null && pokerTianLayout.getChildCount() > 0 && tianPokers != null) {
            if (pokerTianLayout.getChildCount() < 4) {
                tianCardCount = pokerTianLayout.getChildCount() + 1;
            } else {
                tianCardCount = pokerTianLayout.getChildCount();
            }
            List<Poker> tianPokerList = Stream.of(tianPokers.subList(0, tianCardCount)).map(LiveHundredBullGameFragment::parseResumeTianPoker).collect(Collectors.toList());
            pokerTianLayout.showBullStartCard(tianPokerList);
        }
        int diCardCount = 1;
        if (pokerDiLayout != null && pokerDiLayout.getChildCount() > 0 && diPokers != null) {
            if (pokerDiLayout.getChildCount() < 4) {
                diCardCount = pokerDiLayout.getChildCount() + 1;
            } else {
                diCardCount = pokerDiLayout.getChildCount();
            }
            List<Poker> diPokerList = Stream.of(diPokers.subList(0, diCardCount)).map(LiveHundredBullGameFragment::parseResumeDiPoker).collect(Collectors.toList());
            pokerDiLayout.showBullStartCard(diPokerList);
        }
        int renCardCount = 1;
        if (pokerRenLayout != null && pokerRenLayout.getChildCount() > 0 && renPokers != null) {
            if (pokerRenLayout.getChildCount() < 4) {
                renCardCount = pokerRenLayout.getChildCount() + 1;
            } else {
                renCardCount = pokerRenLayout.getChildCount();
            }
            List<Poker> renPokerList = Stream.of(renPokers.subList(0, renCardCount)).map(LiveHundredBullGameFragment::parseResumeRenPoker).collect(Collectors.toList());
            pokerRenLayout.showBullStartCard(renPokerList);
        }

    }

    /**
     * Method-reference helper that parses one card code into a Poker for onResume.
     */
    public static Poker parseResumeBankerPoker(String cardNo) {
        return new Poker(Integer.parseInt(cardNo));
    }

    public static Poker parseResumeTianPoker(String cardNo) {
        return new Poker(Integer.parseInt(cardNo));
    }

    public static Poker parseResumeDiPoker(String cardNo) {
        return new Poker(Integer.parseInt(cardNo));
    }

    public static Poker parseResumeRenPoker(String cardNo) {
        return new Poker(Integer.parseInt(cardNo));
    }

    /**
     * Opens the next round. It shows the wait tip when the presenter says the user waits for the
     * next bout; otherwise it starts the five-second next-round countdown, whose visibility also
     * stops any further dealing.
     */
    private void tipBeforeNext() {
        canStartNextBout = true;
        try {
            if (liveGameFragmentPresenter.getIsWaitForNextBout()) {
                tipForWaitNext.setVisibility(View.VISIBLE);
                Pop.none2Show(tipForWaitNext);
            } else {
                if (layoutTipForNext != null) {
                    layoutTipForNext.setVisibility(View.VISIBLE);
                    tipSeconds = 5;
                    mHandler.sendEmptyMessage(MSG_TIP_TO_NEXT);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the table, hides the whole layout and removes every pending handler message and
     * callback, including scheduled reveals, results and resets, so nothing runs against the
     * hidden table.
     */
    @Override
    public void gameEnd(boolean isPlayer) {
        clearData();
        rootLayout.setVisibility(View.GONE);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Finishes the host activity only when the fragment is still attached.
     */
    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Returns the host activity, which can be null once the fragment is detached.
     */
    @Override
    public Activity getContext() {
        return getActivity();
    }

    /**
     * Nothing is paused here; pending handler work keeps running until the view is destroyed.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Teardown order: the coin TimerTask is cancelled, pending handler work is dropped, the
     * presenter detaches from this view, and the views are unbound last, once nothing queued can
     * reach them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the task stops its repeats even when the handler callback that would cancel
        // its Timer is removed just below.
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (liveGameFragmentPresenter != null) {
            liveGameFragmentPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


}
