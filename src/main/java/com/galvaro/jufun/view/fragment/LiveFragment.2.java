package com.galvaro.jufun.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.di.components.DaggerLiveFragmentComponent;
import com.galvaro.jufun.di.modules.LiveFragmentModule;
import com.galvaro.jufun.event.BackToChatEvent;
import com.galvaro.jufun.event.LiveOpenListener;
import com.galvaro.jufun.event.ShowDiceResultDialogEvent;
import com.galvaro.jufun.event.ShowLiveHis;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadUtil.LooperThread;
import com.galvaro.jufun.util.preference.DefaultValuePreferences;
import com.galvaro.jufun.view.VipUserActionNotifyView;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.FixedRecyclerView;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.LiveDragLayout;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.RankGradeTopNotifyView;
import com.galvaro.jufun.view.customview.RankRiseNoticeView;
import com.galvaro.jufun.view.customview.RankSecondJoinNotifyView;
import com.galvaro.jufun.view.customview.RankTopJoinNotifyView;
import com.galvaro.jufun.view.customview.RedPacketView;
import com.galvaro.jufun.view.customview.UpGradeNotifyView;
import com.galvaro.jufun.view.customview.periscope.FastPeriscopeView;
import com.galvaro.jufun.view.customview.periscope.LevelUpgradeLayout;
import com.galvaro.jufun.view.impl.LiveView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Live room screen. Views are bound by ButterKnife, the presenter is injected by Dagger, and
 * nearly every click is delegated to the presenter.
 */
public class LiveFragment extends LibgdxFragment implements LiveView {

    private DisplayMetrics screen;

    @Inject
    LiveFragmentPresenter liveFragmentPresenter;
    @BindView(R.id.chat_recyclerview)
    FixedRecyclerView chatRecyclerview;
    @BindView(R.id.icon_open_live_window)
    ImageView liveOpenIcon;
    @BindView(R.id.icon_live_view_his)
    ImageView liveViewHisIcon;

    @BindView(R.id.comment_icon)
    SimpleDraweeView commentIcon;
    private RecyclerView.OnScrollListener chatOnScrollListener;
    private DefaultValuePreferences mDefaultValuePreferences;

    @BindView(R.id.gift_icon)
    SimpleDraweeView giftIcon;
    @BindView(R.id.setting_center_icon)
    LinearLayout settingCenterIcon;
    @BindView(R.id.share_icon)
    SimpleDraweeView shareIcon;
    @BindView(R.id.live_setting_icon)
    KratosTextView liveSettingIcon;
    @BindView(R.id.live_setting_icon_thme)
    SimpleDraweeView liveSettingIconThme;
    @BindView(R.id.fold_icon)
    SimpleDraweeView foldIcon;
    @BindView(R.id.fold_hundred_bull_game_icon)
    SimpleDraweeView foldHundredBullGameIcon;
    @BindView(R.id.live_winner_icon)
    KratosTextView liveWinnerIcon;
    @BindView(R.id.setting_btn_notice_tip)
    ImageView settingBtnNoticeTip;
    @BindView(R.id.rl_user_first_charge_layout)
    RelativeLayout rlUserFirstChargeLayout;

    @BindView(R.id.iv_hundred_bet_history)
    ImageView ivHundredBetHistory;
    @BindView(R.id.iv_player_data)
    ImageView ivPlayerData;
    @BindView(R.id.show_red_packet)
    View showRedPacket;
    @BindView(R.id.red_packet)
    SimpleDraweeView redPacket;
    @BindView(R.id.real_stop_game_icon)
    SimpleDraweeView realStopGameIcon;

    @BindView(R.id.tv_follow_btn)
    TextView tvFollowBtn;
    @BindView(R.id.iv_user_strong_box)
    ImageView userStrongBox;

    @BindView(R.id.live_close_icon)
    SimpleDraweeView liveCloseIcon;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    private MediaPlayerControl mMediaPlayerControl;

    @BindView(R.id.play_progressbar)
    SeekBar playProgressbar;

    @BindView(R.id.play)
    SimpleDraweeView playIcon;

    @BindView(R.id.show_bet_layout)
    LinearLayout showBetLayout;
    @BindView(R.id.wait_bet_layout)
    LinearLayout waitBetLayout;
    @BindView(R.id.wait_bet_text)
    NormalTypeFaceTextView waitBetText;

    private RedPacketView redPacketView;

    @BindView(R.id.player_info)
    RelativeLayout playerInfo;

    private boolean isHisPlaying;

    @BindView(R.id.live_dimd_blance_layout)
    LinearLayout liveDimdBlanceLayout;

    @BindView(R.id.live_drag_view_layout)
    LiveDragLayout liveDragLayout;

    @BindView(R.id.live_game_fragment_container)
    FrameLayout liveGameFragmentContainer;
    @BindView(R.id.cut_screen_shot)
    SimpleDraweeView cutScreenShot;

    private RankSecondJoinNotifyView rankSecondJoinNotifyView;

    private RankRiseNoticeView rankRiseNoticeView;

    private ImageView rankTopShadowImageView;

    private RankGradeTopNotifyView rankGradeSecondNotifyView;
    private RankTopJoinNotifyView rankTopJoinNotifyView;
    private RankGradeTopNotifyView rankGradeTopNotifyView;

    private UpGradeNotifyView upGradeNotifyView;

    private LooperThread vipActionThread;

    private VipUserActionNotifyView vipUserActionNotifyView;

    private ImageView vipUserShadowImageView;

    @BindView(R.id.user_recyclerview)
    FixedRecyclerView userRecyclerview;

    @BindView(R.id.dice_history_content)
    View diceHistroyContent;

    @BindView(R.id.layout_level_upgrade)
    LevelUpgradeLayout layoutLevelUpgrade;

    @BindView(R.id.private_live_setting_icon)
    SimpleDraweeView privateLiveSettingIcon;

    @BindView(R.id.chat_cover_layout)
    RelativeLayout chatFragmentParentLayout;
    @BindView(R.id.left_message_center_icon)
    RelativeLayout leftMessageCenterIcon;
    @BindView(R.id.right_message_center_icon)
    RelativeLayout rightMessageCenterIcon;
    private OnBackPressedListener onBackPressedListener;

    private FastPeriscopeView periscope;

    /**
     * Playback control that the host activity supplies. Positions and durations are plain ints.
     */
    public interface MediaPlayerControl {
        int getCurrentPosition();

        int getDuration();

        boolean isPlaying();

        void pause();

        void seekTo(int position);

        void start();
    }

    /**
     * 初始化界面资源
     */
    private void initViewData() {
        inflateAnimationView();
        // Injection has to happen before the presenter is first used on the next line.
        // RedPacketView, the periscope and addListener all depend on the injected presenter too.
        DaggerLiveFragmentComponent.builder().liveFragmentModule(new LiveFragmentModule(this)).build().inject(this);
        // The host activity must be a LiveActivity, or this cast throws ClassCastException.
        liveFragmentPresenter.init(getArguments(), ((LiveActivity) getActivity()).getLiveAssistManager());
        mDefaultValuePreferences = DefaultValuePreferences.getInstance(getActivity());
        setLoadingViewParams();
        initDanmaku();
        initLoopThread();
        // The viewer list starts hidden.
        userRecyclerview.setVisibility(View.GONE);
        setChatRecyclerViewWidth(true);
        redPacketView = new RedPacketView(getContext(), liveFragmentPresenter, contentLayout, showRedPacket);
        // The host activity must also implement MediaPlayerControl, or this cast throws.
        mMediaPlayerControl = (MediaPlayerControl) getActivity();
        // The seek bar's range is fixed at 0 to 1000, independent of the media duration.
        playProgressbar.setMax(1000);
        screen = new DisplayMetrics();
        getContext().getWindowManager().getDefaultDisplay().getMetrics(screen);
        // Starts out treating playback as active.
        isHisPlaying = true;
        rankSecondJoinNotifyView = new RankSecondJoinNotifyView(getActivity());
        // The view is 130dp wide and anchored below the balance layout. That layout must be a
        // sibling in the same RelativeLayout for the rule to apply.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(SystemUtils.dpToPx(130), RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.live_dimd_blance_layout);
        rankSecondJoinNotifyView.setLayoutParams(layoutParams);

        upGradeNotifyView = new UpGradeNotifyView(getActivity());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is 40% of the screen height, truncated to int. For example, 1920px gives
        // 768.
        lp.setMargins(0, (int) (SystemUtils.getScreenHeightPx() * 0.4), 0, 0);
        upGradeNotifyView.setLayoutParams(lp);

        rankGradeSecondNotifyView = new RankGradeTopNotifyView(getActivity());
        RelativeLayout.LayoutParams rankSecondTopLayoutParams = new RelativeLayout.LayoutParams(SystemUtils.dpToPx(130), RelativeLayout.LayoutParams.WRAP_CONTENT);
        rankSecondTopLayoutParams.addRule(RelativeLayout.BELOW, R.id.live_dimd_blance_layout);
        rankSecondTopLayoutParams.topMargin = SystemUtils.dpToPx(15);
        rankGradeSecondNotifyView.setLayoutParams(rankSecondTopLayoutParams);
        rankGradeSecondNotifyView.setGravity(Gravity.LEFT);

        rankTopShadowImageView = new ImageView(getActivity());
        rankTopShadowImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams shadowLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Uses the same 30% offset as rankTopJoinNotifyView, so the shadow lines up behind it. For
        // example, 1920px gives a top margin of 576.
        shadowLayoutParams.topMargin = (int) (SystemUtils.getScreenHeightPx() * 0.3f);
        rankTopShadowImageView.setLayoutParams(shadowLayoutParams);
        rankTopShadowImageView.setImageResource(R.drawable.rank1_shadow);

        rankTopJoinNotifyView = new RankTopJoinNotifyView(getActivity());
        RelativeLayout.LayoutParams rankTopLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rankTopLayoutParams.topMargin = (int) (SystemUtils.getScreenHeightPx() * 0.3f);
        rankTopJoinNotifyView.setLayoutParams(rankTopLayoutParams);

        vipUserActionNotifyView = new VipUserActionNotifyView(getActivity());
        RelativeLayout.LayoutParams vipLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vipLayoutParams.topMargin = (int) (SystemUtils.getScreenHeightPx() * 0.4f);
        vipUserActionNotifyView.setLayoutParams(vipLayoutParams);

        vipUserShadowImageView = new ImageView(getActivity());
        vipUserShadowImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams vipShadowLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sits 25dp below vipUserActionNotifyView, which starts at 40% of the screen height. For
        // example, 1920px at density 3 gives 768 + 75 = 843.
        vipShadowLayoutParams.topMargin = (int) (SystemUtils.getScreenHeightPx() * 0.4f + SystemUtils.dpToPx(25));
        vipUserShadowImageView.setLayoutParams(vipShadowLayoutParams);

        rankGradeTopNotifyView = new RankGradeTopNotifyView(getActivity());
        RelativeLayout.LayoutParams rankGradeTopParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 100 added here is in raw pixels, unlike the dp offsets elsewhere. For example,
        // 1920px gives 576 + 100 = 676.
        rankGradeTopParams.topMargin = (int) (SystemUtils.getScreenHeightPx() * 0.3f + 100.0f);
        rankGradeTopNotifyView.setLayoutParams(rankGradeTopParams);

        rankRiseNoticeView = new RankRiseNoticeView(getActivity());
        RelativeLayout.LayoutParams rankRiseNoticeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rankRiseNoticeLayoutParams.addRule(RelativeLayout.BELOW, R.id.live_dimd_blance_layout);
        rankRiseNoticeLayoutParams.topMargin = SystemUtils.dpToPx(20);
        rankRiseNoticeView.setLayoutParams(rankRiseNoticeLayoutParams);

        periscope.setLiveFragmentPresenter(liveFragmentPresenter);
        liveDragLayout.setLiveGameContainer(liveGameFragmentContainer);
        // Centres a 500dp-tall block vertically, then lifts it by 80 raw pixels. For example, a
        // 1920px screen at density 3 gives (1920 - 1500) / 2 - 80 = 130. On a screen shorter than
        // 500dp the margin goes negative.
        int marginTop = (SystemUtils.getScreenHeightPx() - SystemUtils.dpToPx(500)) / 2 - 80;
        // This cast assumes layoutLevelUpgrade sits directly in a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutLevelUpgrade.getLayoutParams();
        params.topMargin = marginTop;
        layoutLevelUpgrade.setLayoutParams(params);

        //请求折扣道具条信息
        liveFragmentPresenter.getPropsBannerList();
        // The threshold is in raw pixels, not dp. On narrow screens the setting icon shrinks to
        // 87dp and both bet layouts to 58dp, and the wait label gets the shorter text. Each cast
        // assumes a LinearLayout parent.
        if (SystemUtils.getScreenWidthPx() <= 365) {
            LinearLayout.LayoutParams lpSet = (LinearLayout.LayoutParams) liveSettingIcon.getLayoutParams();
            lpSet.width = SystemUtils.dpToPx(87);
            liveSettingIcon.setLayoutParams(lpSet);
            LinearLayout.LayoutParams lpShow = (LinearLayout.LayoutParams) showBetLayout.getLayoutParams();
            lpShow.width = SystemUtils.dpToPx(58);
            showBetLayout.setLayoutParams(lpShow);
            LinearLayout.LayoutParams lpWait = (LinearLayout.LayoutParams) waitBetLayout.getLayoutParams();
            lpWait.width = SystemUtils.dpToPx(58);
            waitBetLayout.setLayoutParams(lpWait);
            waitBetText.setText(getText(R.string.wait));
        }
        broadcastViewVisibility(true);
    }

    private void initLoopThread() {
        vipActionThread = new LooperThread(mHandler, 0);
        vipActionThread.start();
    }

    public void changeViewerData(Bundle bundle) {
        // The dice history entry is hidden before the presenter switches to the new viewer data.
        diceHistroyContent.setVisibility(View.GONE);
        liveFragmentPresenter.change(bundle);
    }

    /**
     * 添加listener
     */
    private void addListener() {
        liveSettingIcon.setOnClickListener(v -> {
            liveFragmentPresenter.showPluginsDialog();
        });
        liveSettingIconThme.setOnClickListener(v -> {
            liveFragmentPresenter.showPluginsDialog();
        });
        liveWinnerIcon.setOnClickListener(v -> {
            liveFragmentPresenter.showTopWinnerPopWindow(liveWinnerIcon);
        });
        redPacket.setOnClickListener(v -> {
            EventUtils.getInstance().setClickRedEnvButtonInRoom(getActivity());
            redPacketView.sendPacket();
        });
        settingCenterIcon.setOnClickListener(v -> {
            settingBtnNoticeTip.setVisibility(View.GONE);
            // The tip is hidden and the stored notice status reset to 0 before the dialog opens.
            mDefaultValuePreferences.setNoticeStatus(0);
            liveFragmentPresenter.showSettingDialog(currentLiveGameId);
        });
        rlUserFirstChargeLayout.setOnClickListener(v -> {
            liveFragmentPresenter.showFirstChargeDialog();

        });
        ivHundredBetHistory.setOnClickListener(v -> liveFragmentPresenter.postHistoryDataEvent());
        ivPlayerData.setOnClickListener(v -> liveFragmentPresenter.showRewardRateDialog());

        giftIcon.setOnClickListener(v -> liveFragmentPresenter.showGiftDialog(redPacketView));
        commentIcon.setOnClickListener(v -> {
            EventUtils.getInstance().setClickCommnetInRoom(getActivity());
            liveFragmentPresenter.comment();
        });
        // Held in a field so the exact instance registered with the activity stays reachable. The
        // host must be a BaseActivity.
        onBackPressedListener = () -> back(false);
        ((BaseActivity) getActivity()).addOnBackPressedListener(onBackPressedListener);
        playerInfo.setOnClickListener(v -> {
            liveFragmentPresenter.showOwnerDialog();
        });

        tvFollowBtn.setOnClickListener(v -> liveFragmentPresenter.FollowOwner());
        showBetLayout.setOnClickListener(v -> {
            liveFragmentPresenter.showGameStateClick();
        });
        liveDimdBlanceLayout.setOnClickListener(v -> {
            liveFragmentPresenter.goOwnerHandset();
        });
        shareIcon.setOnClickListener(v -> {
            liveFragmentPresenter.toShareLive(true);
        });
        liveCloseIcon.setOnClickListener(v -> {
            // The close icon calls back(true), while the system back key goes through back(false).
            back(true);
        });
        realStopGameIcon.setOnClickListener(v -> {
            liveFragmentPresenter.stopGame();
        });
        foldIcon.setOnClickListener(v -> {
            liveFragmentPresenter.fold();
        });
        foldHundredBullGameIcon.setOnClickListener(v -> {
            liveFragmentPresenter.foldGame();
        });
        diceHistroyContent.setOnClickListener(v -> EventBus.getDefault().post(new ShowDiceResultDialogEvent()));
        // The left and right entries behave the same apart from which unread badge they clear.
        // Both show the chat cover and post BackToChatEvent.
        rightMessageCenterIcon.setOnClickListener(v -> {
            EventUtils.getInstance().setClickMessageButtonInRoom(getActivity());
            chatFragmentParentLayout.setVisibility(View.VISIBLE);
            rightUnreadView.setVisibility(View.GONE);
            EventBus.getDefault().post(new BackToChatEvent());
        });
        leftMessageCenterIcon.setOnClickListener(v -> {
            EventUtils.getInstance().setClickMessageButtonInRoom(getActivity());
            chatFragmentParentLayout.setVisibility(View.VISIBLE);
            leftUnreadView.setVisibility(View.GONE);
            EventBus.getDefault().post(new BackToChatEvent());
        });
        playIcon.setOnClickListener(v -> {
            doPlay();
        });
        playProgressbar.setOnSeekBarChangeListener(mSeekListener);
        // Kept in a field. Every scroll state change is forwarded to the presenter.
        chatRecyclerview.addOnScrollListener(chatOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                liveFragmentPresenter.setChatRecyclerListenerState(newState);
            }
        });
        // Tapping the cover hides it again, undoing the message center click.
        chatFragmentParentLayout.setOnClickListener(v -> {
            chatFragmentParentLayout.setVisibility(View.GONE);
        });
        userRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // load more viewers once the list is scrolled near its end
                if (layoutManager.getItemCount() < 6 || layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1))
                        < layoutManager.getItemCount() - 2) {
                    return;
                }
                // Uses the second-to-last attached child, which is null when fewer than two
                // children are attached. The load only fires once that child's right edge is
                // within the list's right edge.
                View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 2);
                if (lastChild != null && lastChild.getRight() <= recyclerView.getRight()) {
                    liveFragmentPresenter.updateViewersData();
                }
            }
        });
        privateLiveSettingIcon.setOnClickListener(v -> liveFragmentPresenter.showPluginsDialog());
        cutScreenShot.setOnClickListener(v -> liveFragmentPresenter.screencutBitmap(getActivity()));
        userStrongBox.setOnClickListener(v -> liveFragmentPresenter.showUserStorngBoxDialog());
        liveViewHisIcon.setOnClickListener(v -> EventBus.getDefault().post(new ShowLiveHis()));
        liveOpenIcon.setOnClickListener(v -> EventBus.getDefault().post(new LiveOpenListener()));

    }
}
