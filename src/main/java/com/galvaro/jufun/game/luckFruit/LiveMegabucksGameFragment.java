/*
 * Runs the lucky-fruit turntable game screen. When the view is created, ButterKnife binds the
 * views, Dagger injects the presenter, and the presenter builds the turntable cells and the bet
 * menu from the bound layouts. One Handler drives every animation: the view methods and executeMsg
 * queue message codes, and each handleMessage case reads and updates the presenter's shared
 * counters (run index, luck index, remaining steps) before passing its own code back through
 * sendInvalidateMsg or luckyInvalidateMsg. The presenter can also cancel a loop through removeMsg.
 * onDestroyView clears every queued message before it detaches the presenter and unbinds the
 * views, so no pending step reaches an unbound view.
 */
package com.galvaro.jufun.game.luckFruit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.LuckyFruitBigPrize;
import com.galvaro.jufun.di.components.DaggerLiveMegabucksGameFragmentComponent;
import com.galvaro.jufun.di.modules.LiveMegabucksGameFragmentModule;
import com.galvaro.jufun.event.PreGoPayCoinEvent;
import com.galvaro.jufun.util.ArithmeticUtil;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.fragment.BaseLiveGameFragment;
import com.galvaro.jufun.view.impl.LiveMegabucksGameView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 幸运水果的游戏界面
 */
public class LiveMegabucksGameFragment extends BaseLiveGameFragment implements LiveMegabucksGameView {
    //Handler 的消息类型
    public static final int MSG_ALL_AROUND_LAMP=0 ;
    /**
     * The codes share one Handler, and hasMessages and removeMessages match by code alone, so each
     * value must stay distinct or removing one loop would also cancel another.
     */
    public static final int MSG_INVALIDATE_VIEW = 1;
    public static final int MSG_ALL_ITEM_FLICKER = 2;
    public static final int MSG_WIN_ITEM_FLICKER = 3;
    public static final int MSG_LEFT_LUCK_RUN = 4;
    public static final int MSG_RIGHT_LUCK_RUN = 5;
    public static final int MSG_RIGHT_LUCK_WIN_ITEM_FLICKER = 6;
    public static final int MSG_LEFT_LUCK_WIN_ITEM_FLICKER = 7;
    //转盘的遮罩层
    @BindView(R.id.turntable_shade_layout_one)
    LinearLayout tShadeLayoutOne;
    @BindView(R.id.turntable_shade_layout_two)
    LinearLayout tShadeLayoutTwo;
    @BindView(R.id.turntable_shade_layout_three)
    LinearLayout tShadeLayoutThree;
    //开始游戏的按钮
    @BindView(R.id.start_game)
    ImageView startGame;
    //游戏菜单的第一行, 增加和减少游戏注数的布局
    @BindView(R.id.menu_bet_count_layout)
    LinearLayout menuBetCountLayout;
    //游戏菜单的第一行, 中间投注注数的显示
    @BindView(R.id.iv_bet_multiple)
    TextView ivBetMultiple;
    //游戏菜单的第一行, 更换投注注数的图标
    @BindView(R.id.iv_change_bet_multiple)
    ImageView ivChangeBetMultiple;
    //游戏菜单的第二行
    @BindView(R.id.menu_bet_item_layout)
    LinearLayout menuBetItemLayout;
    //游戏菜单的最后一行， 显示剩余游戏币
    @BindView(R.id.tv_user_coins)
    TextView tvUserCoins;
    //充值点击
    @BindView(R.id.tv_go_recharge)
    TextView tvGoRecharge;
    @BindView(R.id.ll_coins_layout)
    LinearLayout llCoinsLayout;
    //UI游戏布局容器
    @BindView(R.id.rl_luck_fruit_game_layout)
    RelativeLayout gameLayout;
    //中奖详情布局
    @BindView(R.id.win_layout)
    RelativeLayout mWinLayout;
    @BindView(R.id.win_tips)
    TextView mTxtWinTips;

    //转盘的第一层到第三层
    @BindView(R.id.turntable_layout_one)
    LinearLayout tLayoutOne;
    @BindView(R.id.turntable_layout_two)
    LinearLayout tLayoutTwo;
    @BindView(R.id.turntable_layout_three)
    LinearLayout tLayoutThree;
    //大奖雨层
    @BindView(R.id.emiter)
    View emiter;
    //大奖背景光
    @BindView(R.id.fl_big_win_bg)
    FrameLayout flBigWinBg;
    @BindView(R.id.iv_big_win_light)
    ImageView ivBigWinLight;
    //转盘四周的射灯
    @BindView(R.id.iv_turntable_all_around_lamp)
    ImageView ivTurntableAllAroundLamp;
    //显示赢得游戏币的数量
    @BindView(R.id.tv_win_coins_count)
    TextView tvWinCoinsCount;
    /**
     * Assigned in initViewData through the Dagger component, so it is null before onCreateView;
     * every Handler case assumes it is already set.
     */
    @Inject
    LiveMegabucksGameFragmentPresenter megabucksGamePresenter;

    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView=inflater.inflate(R.layout.live_megabucks_game_fragment, container, false);
        // Binding must happen before initViewData, because the presenter is handed the bound
        // layouts right away.
        unbinder=ButterKnife.bind(this,rootView);
        initViewData();
        return rootView;
    }

    private void initViewData(){
        // The module is given this fragment, so the injected presenter gets this object as its
        // LiveMegabucksGameView.
        DaggerLiveMegabucksGameFragmentComponent.builder()
                .liveMegabucksGameFragmentModule(new LiveMegabucksGameFragmentModule(this))
                .build()
                .inject(this);
        // init takes the fragment arguments before any turntable or menu setup call, so that setup
        // can rely on them.
        megabucksGamePresenter.init(getArguments());
        /**
         * 初始化转盘格子
         */
        megabucksGamePresenter.initTurntableItem( tLayoutOne, tLayoutTwo, tLayoutThree, tShadeLayoutOne, tShadeLayoutTwo, tShadeLayoutThree);
        megabucksGamePresenter.initTurntableMenuView(menuBetCountLayout, menuBetItemLayout);
        mTxtWinTips.setSelected(true);
        initListener();
    }

    private void gotoRechargeDialog(){
        // Only posts a PreGoPayCoinEvent on the default EventBus; this fragment opens no dialog
        // itself.
        EventBus.getDefault().post(new PreGoPayCoinEvent());
    }
    private void initListener() {
        // 开始游戏按钮
        startGame.setOnClickListener(v -> megabucksGamePresenter.pressStartBtn());
        ivChangeBetMultiple.setOnClickListener(v -> megabucksGamePresenter.changeBetMultiple());
        // 跳到充值界面
        llCoinsLayout.setOnClickListener(v -> gotoRechargeDialog());
    }

    //开始奔跑 ,
    @Override
    public void startRunning() {
        // Cancels any queued all-cell or winner flicker, so those loops cannot interleave with the
        // new run. The run then starts with no delay.
        if (mHandler.hasMessages(MSG_ALL_ITEM_FLICKER)) {
            mHandler.removeMessages(MSG_ALL_ITEM_FLICKER);
        }
        if (mHandler.hasMessages(MSG_WIN_ITEM_FLICKER)) {
            mHandler.removeMessages(MSG_WIN_ITEM_FLICKER);
        }
        mHandler.sendEmptyMessage(MSG_INVALIDATE_VIEW);
    }

    //执行左边中奖的动画,
    @Override
    public void leftLuckRun(long delayTime){
        // If a left-run step is already queued, the call is ignored, including its delay. A delay
        // of zero or less sends the step at once.
        if(!mHandler.hasMessages(MSG_LEFT_LUCK_RUN)){
            if(delayTime>0){
                mHandler.sendEmptyMessageDelayed(MSG_LEFT_LUCK_RUN, delayTime);
            }else {
                mHandler.sendEmptyMessage(MSG_LEFT_LUCK_RUN);
            }
        }
    }
    //执行右边中奖的动画,
    @Override
    public void rightLuckRun(long delayTime) {
        // Same rule as leftLuckRun: a queued right-run step makes the call a no-op, and a delay of
        // zero or less sends immediately.
        if(!mHandler.hasMessages(MSG_RIGHT_LUCK_RUN)){
            if(delayTime>0){
                mHandler.sendEmptyMessageDelayed(MSG_RIGHT_LUCK_RUN, delayTime);
            }else {
                mHandler.sendEmptyMessage(MSG_RIGHT_LUCK_RUN);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void reSetBetMultiple(int multi) {
        ivBetMultiple.setText("单注:x"+multi);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // removeCallbacksAndMessages(null) drops every queued code and the delayed runnable from
        // showBigPrize. This runs before unbind so that none of them fire against released views.
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
        if(megabucksGamePresenter!=null){
            megabucksGamePresenter.detachView();
        }
        if(unbinder!=null){
            unbinder.unbind();
        }
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Picks one of two lamp images by the parity of the presenter's counter: an even
                // count shows stroke_one and an odd count shows stroke_two. The case then
                // re-queues itself every 200 ms, until removeMsg or onDestroyView removes the
                // code.
                case MSG_ALL_AROUND_LAMP:
                    if(megabucksGamePresenter.getCountLamp()%2==0){
                        ivTurntableAllAroundLamp.setImageResource(R.drawable.live_turntable_back_stoke_one);
                    }else {
                        ivTurntableAllAroundLamp.setImageResource(R.drawable.live_turntable_back_stoke_two);
                    }
                    megabucksGamePresenter.ReSetCountLamp();
                    mHandler.sendEmptyMessageDelayed(MSG_ALL_AROUND_LAMP, 200);
                    break;
                case MSG_ALL_ITEM_FLICKER: {//全部闪烁
                    // Passes fixed arguments and its own code, so the presenter knows which loop
                    // it is serving.
                    megabucksGamePresenter.sendInvalidateMsg(0, 1, MSG_ALL_ITEM_FLICKER);
                    megabucksGamePresenter.reSetCountFlicker();
                    break;
                }
                case MSG_WIN_ITEM_FLICKER: {//当前中奖灯闪烁
                    megabucksGamePresenter.sendInvalidateMsg(megabucksGamePresenter.getRunIndex(), MSG_ALL_ITEM_FLICKER, MSG_WIN_ITEM_FLICKER);
                    break;
                }
                case MSG_RIGHT_LUCK_RUN: {//右边的动画开始跑动
                    // Once the presenter's luck win list holds 3 or more entries, the queued
                    // right-run steps are removed and nothing further is scheduled, so this branch
                    // never reaches the right win flicker.
                    if(megabucksGamePresenter.getLuckWinListSize()>=3){
                        try {
                            removeMessages(MSG_RIGHT_LUCK_RUN);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{
                        // A step is sent only while steps remain. The luck index advances only if
                        // steps are still left after reSetChangeRunItemNum, so it stays on the
                        // final cell that MSG_RIGHT_LUCK_WIN_ITEM_FLICKER later reads through
                        // getLuckIndex.
                        if (megabucksGamePresenter.getChangeRunItemNum() > 0) {//还有数据需要执行
                            megabucksGamePresenter.luckyInvalidateMsg(megabucksGamePresenter.getLuckIndex(), MSG_RIGHT_LUCK_RUN, 3);
                            megabucksGamePresenter.reSetChangeRunItemNum();
                            if(megabucksGamePresenter.getChangeRunItemNum()>0){
                                megabucksGamePresenter.reSetLuckIndex();
                            }
                        }else {
                            // With no steps left, the right winner flicker starts after a 300 ms
                            // pause.
                            mHandler.sendEmptyMessageDelayed(MSG_RIGHT_LUCK_WIN_ITEM_FLICKER, 300);
                        }
                    }
                    break;
                }
                case MSG_RIGHT_LUCK_WIN_ITEM_FLICKER: {//右边的中奖项闪烁
                    megabucksGamePresenter.sendInvalidateMsg(megabucksGamePresenter.getLuckIndex(), 4, MSG_RIGHT_LUCK_WIN_ITEM_FLICKER);
                    break;
                }
                case MSG_LEFT_LUCK_RUN: {//左边的动画开始跑动
                    // Same stepping as the right side, but with no cap on the luck win list size.
                    // It also passes MSG_ALL_ITEM_FLICKER where the right side passes 3.
                    if (megabucksGamePresenter.getChangeRunItemNum() > 0) {//还有数据需要执行
                        megabucksGamePresenter.luckyInvalidateMsg(megabucksGamePresenter.getLuckIndex(), MSG_LEFT_LUCK_RUN, MSG_ALL_ITEM_FLICKER);
                        megabucksGamePresenter.reSetChangeRunItemNum();
                        if(megabucksGamePresenter.getChangeRunItemNum()>0){
                            megabucksGamePresenter.reSetLuckIndex();
                        }
                    }else {
                        mHandler.sendEmptyMessageDelayed(MSG_LEFT_LUCK_WIN_ITEM_FLICKER, 300);
                    }
                    break;
                }
                case MSG_LEFT_LUCK_WIN_ITEM_FLICKER: {//左边的中奖项闪烁
                    megabucksGamePresenter.sendInvalidateMsg(megabucksGamePresenter.getLuckIndex(), 3, MSG_LEFT_LUCK_WIN_ITEM_FLICKER);
                    break;
                }
                case MSG_INVALIDATE_VIEW: {
                    // With no steps left, the main run loop is stopped and the winning-cell
                    // flicker starts 300 ms later at the run index where the run stopped.
                    if(megabucksGamePresenter.getChangeRunItemNum()<=0){
                        try {
                            removeMessages(MSG_INVALIDATE_VIEW);
                            mHandler.sendEmptyMessageDelayed(MSG_WIN_ITEM_FLICKER, 300);
                        }catch (Exception e){
                           e.printStackTrace();
                        }
                        break;
                    }
                    // computeSendDelayMillis receives getDifference before sendInvalidateMsg, so
                    // the delay for this step is set before the step is sent.
                    int dif=megabucksGamePresenter.getDifference();
                    megabucksGamePresenter.computeSendDelayMillis(dif);
                    megabucksGamePresenter.sendInvalidateMsg(megabucksGamePresenter.getRunIndex(), 0, MSG_INVALIDATE_VIEW);
                    megabucksGamePresenter.reSetChangeRunItemNum();
                    // The run index is advanced only while steps remain, which leaves it on the
                    // landing cell for MSG_WIN_ITEM_FLICKER.
                    if(megabucksGamePresenter.getChangeRunItemNum()>0){
                        megabucksGamePresenter.reSetRunIndex();
                    }
                    break;
                }
            }
        }
    };
    @Override
    public void executeMsg(int MsgCode, long delayMillis) {
        // Unlike leftLuckRun, this does not check for a queued copy, so repeated calls can queue
        // duplicates of one code.
        mHandler.sendEmptyMessageDelayed(MsgCode, delayMillis);
    }

    @Override
    public void removeMsg(int MsgCode) {
        if(mHandler.hasMessages(MsgCode)){
            mHandler.removeMessages(MsgCode);
        }
    }

    @Override
    public void showBigPrize(LuckyFruitBigPrize luckyFruitBigPrize) {
        // Any exception while building the banner, such as a null nickname or grid name, is caught
        // and printed.
        try {
            mWinLayout.setVisibility(View.VISIBLE);
            String gameBi = ArithmeticUtil.convertCoinDownForHistory(luckyFruitBigPrize.getWinGamecoin());
            String winValue=(("恭喜玩家")+luckyFruitBigPrize.getNickName()+("压中")+luckyFruitBigPrize.getGridName()+("获得")+gameBi+("游戏币"));
            // Span bounds come from the piece lengths. Example: nickname "Ann" gives
            // startColorIndex 4+3=7, so the first span colors 4..7, the name. A grid name of
            // length 2 gives endColorIndex 7+2+2+2=13, right after "获得". A gameBi of "1.5" gives
            // endColorIndex2 13+3+3=19, the end of the text, so the amount and "游戏币" are colored.
            int startColorIndex=("恭喜玩家").length()+luckyFruitBigPrize.getNickName().length();
            int endColorIndex=startColorIndex+("压中").length()+luckyFruitBigPrize.getGridName().length()+("获得").length();
            int endColorIndex2=endColorIndex+gameBi.length()+("游戏币").length();
            SpannableString spannableString = new SpannableString(winValue);
            // The fixed start 4 equals the length of "恭喜玩家", so the span begins where the nickname
            // starts.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_theme_765)), 4, startColorIndex,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_theme_765)), endColorIndex, endColorIndex2,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtWinTips.setText(spannableString);
            // After 2500 ms the banner is hidden unless showBigWinShowMessage returns true. If the
            // runnable is still pending, onDestroyView removes it.
            mHandler.postDelayed(() -> {
                  if(!megabucksGamePresenter.showBigWinShowMessage()){
                      mWinLayout.setVisibility(View.GONE);
                  }
            },2500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void playBigWinAnim() {
        // The layout is made visible first, so the pop animation and the presenter's rotation run
        // on a shown view.
        flBigWinBg.setVisibility(View.VISIBLE);
        Pop.bigWinShow(flBigWinBg);
        megabucksGamePresenter.floatRotationAnim(flBigWinBg, ivBigWinLight);
        megabucksGamePresenter.bigWinFallCoins(emiter);
    }

    @Override
    public void gameEnd(boolean isPlayer) {

    }

    @Override
    public void finish() {
        // getActivity is null once the fragment is detached; in that case nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onInputStateChange(boolean isVisible, int top) {

    }

    @Override
    public void setWinCoins(long winCoins) {
        // Pads to two digits: 7 becomes "07", while 10 and above print as they are.
        if (winCoins < 10) {
            tvWinCoinsCount.setText("0" + winCoins);
        }else {
            tvWinCoinsCount.setText(""+winCoins);
        }
    }

    @Override
    public void setUserAllCoins(long userCoins) {
        // Uses the same coin formatting as the amount in the big-prize banner.
        tvUserCoins.setText(ArithmeticUtil.convertCoinDownForHistory(userCoins));
    }

    @Override
    public void refreshGameUI(int newUIHeight){
        // The cast requires the game layout's parent to be a RelativeLayout; any other parent
        // makes it throw ClassCastException.
        RelativeLayout.LayoutParams pl = (RelativeLayout.LayoutParams) gameLayout.getLayoutParams();
        // This changes the existing params object in place; setting it again asks for the layout
        // pass that applies the new height.
        pl.height=newUIHeight;
        gameLayout.setLayoutParams(pl);
    }

    @Override
    public Activity getContext(){
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
