package com.galvaro.jufun.view.fragment;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.animation.LibgdxAnimationHandler;
import com.galvaro.jufun.animation.ShowGiftsQuery;
import com.galvaro.jufun.data.api.socket.response.TopWinnerEnTerrResponse;
import com.galvaro.jufun.entity.LiveVipJoinOrFollow;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadUtil.LooperThread;
import com.galvaro.jufun.util.preference.DefaultValuePreferences;
import com.galvaro.jufun.util.view.MarqueTextView;
import com.galvaro.jufun.view.VipUserActionNotifyView;
import com.galvaro.jufun.view.adapter.LiveChatListAdapter;
import com.galvaro.jufun.view.adapter.LiveViewerListAdapter;
import com.galvaro.jufun.view.customview.DrawGuessShowAnswerTimerProgressBar;
import com.galvaro.jufun.view.customview.FixedRecyclerView;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.LiveDragLayout;
import com.galvaro.jufun.view.customview.LiveDragMenu;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PresentExperienceChangeView;
import com.galvaro.jufun.view.customview.RankGradeTopNotifyView;
import com.galvaro.jufun.view.customview.RankRiseNoticeView;
import com.galvaro.jufun.view.customview.RankRiseTopView;
import com.galvaro.jufun.view.customview.RankSecondJoinNotifyView;
import com.galvaro.jufun.view.customview.RankTopJoinNotifyView;
import com.galvaro.jufun.view.customview.RedPacketView;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.customview.StrokedTextView;
import com.galvaro.jufun.view.customview.UpGradeNotifyView;
import com.galvaro.jufun.view.customview.customDialog.CustomAlertDialog;
import com.galvaro.jufun.view.customview.customDialog.PlayerDrawGuessPopup;
import com.galvaro.jufun.view.customview.customDialog.PrivateLiveSettingDialog;
import com.galvaro.jufun.view.customview.customDialog.UserAccessStrongBoxDialog;
import com.galvaro.jufun.view.customview.customDialog.ViewerShowDrawGuessImagePopup;
import com.galvaro.jufun.view.customview.periscope.FastPeriscopeView;
import com.galvaro.jufun.view.customview.periscope.LevelUpgradeLayout;
import com.galvaro.jufun.view.customview.repeatProgress.GiftRepeatProgressBar;
import com.galvaro.jufun.view.impl.LiveView;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;

/**
 * Live room screen bound to live_fragment through ButterKnife. It implements LiveView for
 * LiveFragmentPresenter and subscribes to EventBus for its whole lifetime from onCreate on.
 */
public class LiveFragment extends LibgdxFragment implements LiveView {

    /**
     * Playback hooks for the seek bar. seekTo takes a position on the same scale as getDuration,
     * because onStopTrackingTouch derives it as a fraction of getDuration.
     */
    public interface MediaPlayerControl {
        int getCurrentPosition();

        int getDuration();

        boolean isPlaying();

        void pause();

        void seekTo(int p0);

        void start();
    }

    public static final String EXTRA_LIVE_USER = "liveUser";
    public static final String EXTRA_KEY_FROM = "from";
    public static final String EXTRA_KEY_SHARE_LIVE_ROOM = "share_live_room";
    public static final String EXTRA_KEY_LIVE_USER = "live_user";
    public static final String EXTRA_KEY_AVATAR_URL = "avatar_url";
    public static final String EXTRA_KEY_TITLE = "title";
    public static final String EXTRA_KEY_LINK_URL = "link_url";
    public static final String EXTRA_KEY_ROOM_ID = "room_id";
    public static final String EXTRA_KEY_GID = "gid";
    public static final String EXTRA_IMAGE_PATH = "image_path";
    public static final String EXTRA_SCREENSHOTS_PATH = "screen_path";
    public static final String EXTRA_USER_DESC = "description";
    public static final String LIVE_FRAGMENT = "liveFragment";
    private static final int CLOSE_BG_DIALOG = 1003;

    /**
     * Seek progress is read as parts of 1000, so the bar's max must equal this value or seek
     * targets scale wrongly.
     */
    private static final int SEEKBAR_MAX_LENGTH = 1000;//放大程度
    private static final int UPDATE_PROGRESSBAR_KEY = 1002;
    /**
     * Computed once, when the class loads. Multiplying before dividing keeps the integer
     * percentage: 1080 px wide gives 1080 * 85 / 100 = 918, while 85 / 100 alone would be 0.
     */
    private static final int CHAT_WIDTH_LARGE = SystemUtils.getScreenWidthPx() * 85 / 100;
    /**
     * Static, so every instance shares this buffer. Formatter appends, so callers must clear
     * mFormatBuilder before each format. Formatter is not thread-safe, so use it from one thread
     * only.
     */
    private static StringBuilder mFormatBuilder = new StringBuilder();
    private static Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
    @BindView(R.id.live_setting_icon_thme)
    SimpleDraweeView liveSettingIconThme;
    @BindView(R.id.forward_backward_container)
    LinearLayout forwardBackwardContainer;
    @BindView(R.id.forward_backward)
    ImageView forwardBackward;
    @BindView(R.id.forward_backward_current_time)
    StrokedTextView forwardBackwardCurrentTime;
    @BindView(R.id.forward_backward_durtion_time)
    StrokedTextView forwardBackwardDurtionTime;
    @BindView(R.id.player_user_avatar_view)
    SimpleDraweeView playerUserAvatarView;

    @BindView(R.id.player_name)
    TextView playerName;
    @BindView(R.id.player_user_avatar_layout)
    RelativeLayout playerUserAvatarLayout;
    @BindView(R.id.icon_player_vip)
    SimpleDraweeView playerVipIcon;


    @BindView(R.id.current_user_count)
    TextView currentUserCount;
    @BindView(R.id.user_count_suffix)
    NormalTypeFaceTextView userCountSuffix;
    @BindView(R.id.user_recyclerview)
    FixedRecyclerView userRecyclerview;
    @BindView(R.id.play_time)
    StrokedTextView playTime;
    @BindView(R.id.play)
    SimpleDraweeView playIcon;
    @BindView(R.id.play_progressbar)
    SeekBar playProgressbar;
    @BindView(R.id.seek_panel)
    View seekPanel;
    @BindView(R.id.include_marquee_broadcast)
    View includeMarqueeBroadcast;
    @BindView(R.id.broadcast_content)
    MarqueTextView broadcastContent;
    @BindView(R.id.init_loading_view)
    LoadingView initLoadingView;
    @BindView(R.id.experience_layout)
    RelativeLayout expericeLayout;
    @BindView(R.id.loading_view)
    ImageView loadingView;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.screen_layout)
    RelativeLayout screenLayout;
    @BindView(R.id.animation_container)
    RelativeLayout animationContainer;
    @BindView(R.id.bottom_left_layout)
    LinearLayout bottomLeftLayout;
    @BindView(R.id.left_message_icon)
    SimpleDraweeView leftMessageIcon;
    @BindView(R.id.left_unread_view)
    View leftUnreadView;
    @BindView(R.id.right_message_icon)
    SimpleDraweeView rightMessageIcon;
    @BindView(R.id.right_unread_view)
    View rightUnreadView;
    @BindView(R.id.theme_background_bottom_back)
    View themeBackgroundBottomBack;
    @BindView(R.id.live_setting_icon)
    KratosTextView liveSettingIcon;
    @BindView(R.id.theme_background_top_back)
    View themeBackgroundTopBack;
    @BindView(R.id.theme_background_top_left)
    View themeBackgroundTopLeft;
    @BindView(R.id.theme_background_top_right)
    View themeBackgroundTopRight;
    @BindView(R.id.icon_open_live_window)
    ImageView liveOpenIcon;
    @BindView(R.id.icon_live_view_his)
    ImageView liveViewHisIcon;
    @BindView(R.id.live_winner_icon)
    KratosTextView liveWinnerIcon;
    @BindView(R.id.setting_btn_notice_tip)
    ImageView settingBtnNoticeTip;
    @BindView(R.id.iv_user_strong_box)
    ImageView userStrongBox;
    @BindView(R.id.hundred_bull_setting_icon)
    ImageView hundredBullSettingIcon;
    @BindView(R.id.iv_hundred_bet_history)
    ImageView ivHundredBetHistory;
    @BindView(R.id.dice_history)
    TextView tvDiceHistory;
    @BindView(R.id.dice_history_content)
    View diceHistroyContent;
    @BindView(R.id.red_packet)
    SimpleDraweeView redPacket;
    @BindView(R.id.gift_icon)
    SimpleDraweeView giftIcon;
    @BindView(R.id.comment_icon)
    SimpleDraweeView commentIcon;
    @BindView(R.id.share_icon)
    SimpleDraweeView shareIcon;
    @BindView(R.id.share_live_layout)
    FrameLayout shareLiveLayout;
    @BindView(R.id.cut_screen_shot)
    SimpleDraweeView cutScreenShot;
    @BindView(R.id.live_dimd_blance)
    TextView liveDimdBlance;
    @BindView(R.id.live_dimd_blance_layout)
    LinearLayout liveDimdBlanceLayout;
    @BindView(R.id.fold_icon)
    SimpleDraweeView foldIcon;
    @BindView(R.id.fold_layout)
    RelativeLayout foldLayout;
    @BindView(R.id.chat_fragment_container)
    FrameLayout chatFragmentContainer;
    @BindView(R.id.live_game_fragment_container)
    FrameLayout liveGameFragmentContainer;
    @BindView(R.id.chat_cover_layout)
    RelativeLayout chatFragmentParentLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.chat_recyclerview)
    FixedRecyclerView chatRecyclerview;
    private RecyclerView.OnScrollListener chatOnScrollListener;
    @BindView(R.id.danmaku)
    DanmakuView mDanmakuView;
    @BindView(R.id.theme_top)
    RelativeLayout themeTop;
    @BindView(R.id.theme_bottom)
    RelativeLayout themeBottom;
    @BindView(R.id.draw_guess_show_answer_time_progress_bar)
    DrawGuessShowAnswerTimerProgressBar drawGuessShowAnswerTimeProgressBar;
    @BindView(R.id.blur_load_view)
    SimpleDraweeView blurLoadView;
    @BindView(R.id.layout_surface_prompt)
    RelativeLayout layoutSurfacePrompt;
    @BindView(R.id.prompt_game_bg)
    ImageView promptGameBg;
    @BindView(R.id.ray_menu)
    LiveDragMenu rayMenu;

    private LiveChatListAdapter liveChatListAdapter;
    private LiveViewerListAdapter liveViewerListAdapter;
    private LibgdxAnimationHandler libgdxAnimationHandler;
    private GLSurfaceView libgdxView;
    private CustomAlertDialog customAlertDialog;
    private PrivateLiveSettingDialog privateLiveSettingDialog;
    private BaseLiveGameFragment liveGameFragment;
    private UserAccessStrongBoxDialog strongBoxDialog;
    private OnBackPressedListener onBackPressedListener;
    private TranslateAnimation loadingAnimation;
    private Handler handler;
    private boolean hideUserRecyclerview;
    /**
     * -1 until a live game id has been set.
     */
    private int currentLiveGameId = -1;
    private Random random = new Random();
    private boolean hideDiceHistory = true;
    private boolean hideGameFragmentContainer = true;

    @Inject
    LiveFragmentPresenter liveFragmentPresenter;
    @BindView(R.id.upgrade_progress)
    GiftRepeatProgressBar upgradeProgress;
    @BindView(R.id.right_layout)
    LinearLayout mRightLayout;
    @BindView(R.id.rl_user_first_charge_layout)
    RelativeLayout rlUserFirstChargeLayout;
    @BindView(R.id.muscleman_drag_icon)
    View musclemanDragIcon;
    @BindView(R.id.muscleman_drag_view)
    RelativeLayout musclemanDragView;
    @BindView(R.id.live_drag_view_layout)
    LiveDragLayout liveDragLayout;
    @BindView(R.id.private_live_setting_icon)
    SimpleDraweeView privateLiveSettingIcon;
    @BindView(R.id.iv_user_first_charge)
    SimpleDraweeView ivUserFirstCharge;
    @BindView(R.id.message_tip_textview)
    TextView messageTipTextView;
    @BindView(R.id.left_message_center_icon)
    RelativeLayout leftMessageCenterIcon;
    @BindView(R.id.right_message_center_icon)
    RelativeLayout rightMessageCenterIcon;
    @BindView(R.id.setting_center_icon)
    LinearLayout settingCenterIcon;
    @BindView(R.id.show_game_state)
    TextView showGameState;
    @BindView(R.id.wait_bet_text)
    NormalTypeFaceTextView waitBetText;
    @BindView(R.id.wait_bet_layout_background)
    SimpleDraweeView waitBetLayoutBackground;
    @BindView(R.id.wait_bet_layout)
    LinearLayout waitBetLayout;
    @BindView(R.id.show_bet_layout)
    LinearLayout showBetLayout;

    @BindView(R.id.theme_background_bottom_left)
    View themeBackgroundBottomLeft;
    @BindView(R.id.theme_background_bottom_right)
    View themeBackgroundBottomRight;
    @BindView(R.id.live_close_icon)
    SimpleDraweeView liveCloseIcon;
    private RedPacketView redPacketView;
    @BindView(R.id.ll_go_enter)
    LinearLayout llGoEnter;
    @BindView(R.id.layout_level_upgrade)
    LevelUpgradeLayout layoutLevelUpgrade;
    @BindView(R.id.tv_go_name)
    StrokeTextView tvGoName;
    @BindView(R.id.top_avatar_decoration)
    SimpleDraweeView topAvatarDecoration;
    @BindView(R.id.player_info)
    RelativeLayout playerInfo;
    @BindView(R.id.iv_player_data)
    ImageView ivPlayerData;
    @BindView(R.id.fold_hundred_bull_game_icon)
    SimpleDraweeView foldHundredBullGameIcon;
    @BindView(R.id.real_stop_game_icon)
    SimpleDraweeView realStopGameIcon;
    @BindView(R.id.stop_game_icon)
    View stopGameIcon;
    @BindView(R.id.stop_game_icon_drawee_view)
    SimpleDraweeView stopGameIconDraweeView;
    @BindView(R.id.stop_game_icon_text)
    KratosTextView stopGameIconText;
    @BindView(R.id.viewer_draw_guess_popup)
    ViewerShowDrawGuessImagePopup viewerDrawGuessPopup;
    @BindView(R.id.show_draw_guess)
    View showDrawGuess;
    @BindView(R.id.show_red_packet)
    View showRedPacket;
    @BindView(R.id.tv_follow_btn)
    TextView tvFollowBtn;
    private VipUserActionNotifyView vipUserActionNotifyView;
    private ImageView vipUserShadowImageView;
    private LooperThread vipActionThread;
    private RankRiseTopView rankRiseTopView;
    private UpGradeNotifyView upGradeNotifyView;
    private RankTopJoinNotifyView rankTopJoinNotifyView;
    private RankGradeTopNotifyView rankGradeTopNotifyView;
    private RankGradeTopNotifyView rankGradeSecondNotifyView;
    private ImageView rankTopShadowImageView;
    private RankRiseNoticeView rankRiseNoticeView;
    private RankSecondJoinNotifyView rankSecondJoinNotifyView;
    @BindView(R.id.present_experience_change_view)
    PresentExperienceChangeView presentExperienceChangeView;
    @BindView(R.id.player_draw_guess_popup)
    PlayerDrawGuessPopup playerDrawGuessPopup;
    @BindView(R.id.show_game_state_image_view)
    SimpleDraweeView showGameStateImageView;
    private boolean shownRankSecondTopAnim = false;
    private boolean shownUpGradeAnim = false;
    private boolean shownRankTopAnim = false;
    private boolean shownVipActionAnim = false;
    private boolean shownRankSecondTopUpAnim = false;
    private boolean shownRankTopUpAnim = false;

    private BaseDanmakuParser mParser;
    private DanmakuContext mContext;
    private float mTouchX;
    private boolean mDragingSeekBar;
    private MediaPlayerControl mMediaPlayerControl;
    private View.OnTouchListener onSeekTouchListener;
    private boolean isHisPlaying;
    private boolean messageTipParamsInit = false;
    /**
     * Bound to the main looper, so work posted here runs on the UI thread.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper());
    private boolean isChatStackFromEnd = true;
    /**
     * Cleared in onStart and reported through isStop().
     */
    boolean isStop = false;
    private boolean isSendShareCaption = true;
    private int hundredBullBetAreaHeight = 0;
    private int chatListHeight = 0;
    /**
     * Plain ArrayLists with no locking, so read and change them from one thread only.
     */
    private List<TopWinnerEnTerrResponse> goCache = new ArrayList<>();
    private List<TopWinnerEnTerrResponse> goEnterAnimPool = new ArrayList<>();
    private boolean goEnterAnimIsPlaying = false;
    private boolean isSurfaceVisible = true;
    private boolean isPeriscopeRunning = true;
    private DefaultValuePreferences mDefaultValuePreferences;

    public static final String EXTRA_ROOM_OWNER_ID = "roomOwnerId";
    public static final String EXTRA_LIVE_MESSAGE = "message";
    /**
     * Same key string as EXTRA_KEY_ROOM_ID. A value stored under either constant is read back by
     * the other.
     */
    public static final String EXTRA_ROOM_ID = "room_id";

    private Unbinder unbinder;
    private View rootView;

    private ShowGiftsQuery giftQuery;
    private int bottomActionHeight = 0;
    float oldX = 0, oldY = 0;
    private boolean isHundredBullGameing = false;
    private boolean showPrompt = true;

    // Shows queued VIP join/follow notifications on the main thread
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    LiveVipJoinOrFollow entity = (LiveVipJoinOrFollow) msg.obj;
                    vipUserActionAnim(entity.getType(), entity.getName(), entity.getAvatar());
                    break;
                }
                default:
                    break;
            }
        }
    };

    // Hides the message tip once the fragment is still attached
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) {
                messageTipTextView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.live_fragment, container, false);

        // Consume all touches so they don't fall through to the views below
        rootView.setOnTouchListener((v, event) -> true);
        // The @BindView fields stay null until this call. The Unbinder is kept so the bindings can
        // be released with the view.
        unbinder = ButterKnife.bind(this, rootView);

        // Both steps use bound views, so they must run after bind.
        initViewData();
        addListener();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        isStop = false;
    }

    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            mDragingSeekBar = true;
            // Progress at the moment the drag starts. It is stored as a float and passed to
            // motionMove as the drag origin.
            mTouchX = bar.getProgress();
            showForwardBackWard(true);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            // Progress set from code, such as setProgress() after a seek, skips the drag preview.
            // Only finger movement moves it.
            if (!fromuser) {
                return;
            }
            // 1000 here is the same scale as SEEKBAR_MAX_LENGTH, written literally.
            motionMove(mTouchX, progress, 1000);
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // Cleared before seeking, so progress updates that follow are no longer treated as a
            // drag.
            mDragingSeekBar = false;
            showForwardBackWard(false);

            //定位到特殊位置
            long duration = mMediaPlayerControl.getDuration();
            long newposition = (duration * bar.getProgress()) / SEEKBAR_MAX_LENGTH;
            // The narrowing cast is lossless while progress stays at or below SEEKBAR_MAX_LENGTH,
            // since the result is then at most duration.
            mMediaPlayerControl.seekTo((int) newposition);
            // Runs only after the player has moved, so the history playback sees the new position.
            hisLiveSeekTo();

            // The bar and play state are refreshed last, so they show the position after the seek.
            setProgress();
            updatePausePlay();
        }

    };

    private DisplayMetrics screen;

    private FastPeriscopeView periscope;

    @Override
    public void onResume() {
        super.onResume();
        // isPeriscopeRunning starts true, so periscope must be assigned before the first onResume.
        if (isPeriscopeRunning) {
            this.periscope.resume();
        } else {
            super.onResume();
        }

        // The live count and presenter resume run on every resume, not just the first.
        liveFragmentPresenter.queryLiveCount();
        liveFragmentPresenter.onLiveResume();
    }


    @Override
    public boolean isStop() {
        return isStop;
    }


}
