/*
 * Drives the live room screen for both the anchor and viewers: it binds the layout, injects
 * LiveFragmentPresenter and then acts as that presenter's LiveView, turning its callbacks into
 * visibility, layout and animation changes. onCreateView binds the views, then initViewData
 * creates the libgdx surface and periscope, injects the presenter and builds the reusable notice
 * views, and only after that does addListener wire clicks that call the presenter. Rank, upgrade,
 * VIP and top-winner notices each reuse a single view; queued items are drained from animation end
 * callbacks that re-enter showRankAnim or playGoEnterAnim. In history rooms a self-reposting
 * handler moves a 0 to 1000 seek bar against the host activity's MediaPlayerControl. onDestroyView
 * stops timers, sounds, danmaku, handlers and the VIP thread before it unbinds the views.
 */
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

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvaro.jufun.animation.PropsShowData;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.LiveCommentData;
import com.galvaro.jufun.data.api.LiveState;
import com.galvaro.jufun.data.api.response.EnterGameHundredResponse;
import com.galvaro.jufun.data.api.response.EnterGameLuckFruitResponse;
import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.ThemeAnimationEffect;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.request.DrawGuessPoint;
import com.galvaro.jufun.data.api.socket.response.DanmakuResponse;
import com.galvaro.jufun.data.api.socket.response.EnterGameResponse;
import com.galvaro.jufun.data.api.socket.response.OpenBoxResponse;
import com.galvaro.jufun.data.api.socket.response.OtherUpGradeResponse;
import com.galvaro.jufun.data.api.socket.response.PacketListResponse;
import com.galvaro.jufun.data.api.socket.response.RankRiseNoticeResponse;
import com.galvaro.jufun.data.api.socket.response.RedExpiredResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoUserData;
import com.galvaro.jufun.data.api.socket.response.SendPacketResponse;
import com.galvaro.jufun.data.api.socket.response.SnatchResponse;
import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;
import com.galvaro.jufun.data.api.socket.response.TopenTerrResponse;
import com.galvaro.jufun.data.api.socket.response.UserLevelUpgradeResponse;
import com.galvaro.jufun.data.lcoal.UserLevel;
import com.galvaro.jufun.di.components.DaggerLiveFragmentComponent;
import com.galvaro.jufun.di.modules.LiveFragmentModule;
import com.galvaro.jufun.event.BackToChatEvent;
import com.galvaro.jufun.event.ClickDanmakuEvent;
import com.galvaro.jufun.event.ClickOpenLiveIconEvent;
import com.galvaro.jufun.event.DrawGuessPostImageEvent;
import com.galvaro.jufun.event.DrawGuessResetTimeEvent;
import com.galvaro.jufun.event.LiveOpenListener;
import com.galvaro.jufun.event.PlayerStartDrawGuessGameEvent;
import com.galvaro.jufun.event.PublicAnswerEvent;
import com.galvaro.jufun.event.RussianEndEvent;
import com.galvaro.jufun.event.ShowDiceResultDialogEvent;
import com.galvaro.jufun.event.ShowLiveHis;
import com.galvaro.jufun.event.SurfaceViewEvent;
import com.galvaro.jufun.event.TopWinnerEnTerrEvent;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.LevelUtils;
import com.galvaro.jufun.util.MediaPlayHelper;
import com.galvaro.jufun.util.NinePatchChunk;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SoundHelper;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.ChatDetailActivity;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.animation.AnimatorUtils;
import com.galvaro.jufun.view.animation.ViewWrappers.ViewSizeWrapper;
import com.galvaro.jufun.view.customview.CircleImageView;
import com.galvaro.jufun.view.customview.LiveSurfacePromptView;
import com.galvaro.jufun.view.customview.customDialog.LiveCommentLevelRestrictionSettingDialog;
import com.galvaro.jufun.view.customview.customDialog.TransparentDialog;
import com.galvaro.jufun.view.customview.decoration.SpacesItemDecoration;
import com.galvaro.jufun.view.customview.explore.ExpProgressInLiveEvent;
import com.galvaro.jufun.view.customview.liveSettingPopup.LiveSettingPopupItem;
import com.galvaro.jufun.view.customview.repeatProgress.LevelGiftProgressData;
import com.galvaro.jufun.view.fragment.builder.LiveGamePluginBuilder;
import com.galvaro.jufun.view.impl.LiveGameBaseView;
import java.util.HashMap;
import java.util.Iterator;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Live room screen bound to live_fragment through ButterKnife. It implements LiveView for
 * LiveFragmentPresenter and subscribes to EventBus for its whole lifetime from onCreate on.
 * <p>
 * Live room screen. Views are bound by ButterKnife, the presenter is injected by Dagger, and
 * nearly every click is delegated to the presenter.
 * <p>
 * Live room screen: drives the bottom action bar, chat list, owner-away prompts and game state
 * overlays for the presenter, and uses the libgdx layer for likes and gifts.
 * <p>
 * Live room screen: draw-and-guess popups for the drawing player and for viewers, clear-screen
 * mode, leave dialogs, and the shared history/coin/pot label. Logic calls go to the injected
 * presenter.
 * <p>
 * Overlays live-room notices (rank entrances, upgrades, VIP join/follow) on screenLayout. Each
 * notice kind uses one reused view guarded by its shown flag.
 * <p>
 * View for a live room. Rank and upgrade notices are added to screenLayout and detach themselves
 * when done. Chat, follow and detail fragments replace one another in chat_fragment_container,
 * under chatFragmentParentLayout. Share and private-live fragments replace one another in
 * share_live_layout.
 */
public class LiveFragment extends LibgdxFragment implements LiveView {
    /**
     * Playback hooks for the seek bar. seekTo takes a position on the same scale as getDuration,
     * because onStopTrackingTouch derives it as a fraction of getDuration.
     * Playback control that the host activity supplies. Positions and durations are plain ints.
     */
    public interface MediaPlayerControl {
        /**
         * This code reads the value as milliseconds: stringForTime divides it by 1000 to get
         * seconds, and the progress handler schedules its next tick at the next whole second of
         * this value.
         */
        int getCurrentPosition();

        /**
         * On the same millisecond scale as getCurrentPosition. setProgress moves the bar only when
         * this is above 0, while motionMove stops early only when it is negative, so a zero
         * duration still reaches the percentage code there.
         */
        int getDuration();

        /**
         * Not consulted in this class; the pause or play state shown on the icon comes from the
         * isHisPlaying field instead.
         */
        boolean isPlaying();

        /**
         * Called by doPlay and updatePausePlay whenever isHisPlaying ends up false, so the icon
         * and the player are switched together.
         */
        void pause();

        /**
         * Receives a millisecond target. The seek bar path computes it in long arithmetic and
         * casts it back to int, and the panel path gets it from motionMove.
         */
        void seekTo(int pos);

        /**
         * Called again by updatePausePlay after every seek bar release while isHisPlaying is true,
         * even if playback is already running.
         */
        void start();
    }

    /**
     * Bundle keys for the screens opened from here. Several of the same strings are also written
     * as literals in moveToChatFragment and the share methods, so changing a key means changing
     * both places.
     */
    public static final String EXTRA_LIVE_USER = "liveUser";
    public static final String EXTRA_KEY_FROM = "from";
    public static final String EXTRA_KEY_SHARE_LIVE_ROOM = "share_live_room";
    public static final String EXTRA_KEY_LIVE_USER = "live_user";
    public static final String EXTRA_KEY_AVATAR_URL = "avatar_url";
    public static final String EXTRA_KEY_TITLE = "title";
    public static final String EXTRA_KEY_LINK_URL = "link_url";
    public static final String EXTRA_KEY_ROOM_ID = "room_id";
    /**
     * Key for the integer group or target id that shareToChatDetailFragment passes with the GID
     * calling type.
     */
    public static final String EXTRA_KEY_GID = "gid";
    public static final String EXTRA_IMAGE_PATH = "image_path";
    public static final String EXTRA_SCREENSHOTS_PATH = "screen_path";
    public static final String EXTRA_USER_DESC = "description";
    /**
     * The same text is passed as the literal "from" value when this fragment opens the chat,
     * follow and detail fragments.
     */
    public static final String LIVE_FRAGMENT = "liveFragment";
    private static final int CLOSE_BG_DIALOG = 1003;

    /**
     * Resolution of the seek bar: progress runs from 0 to 1000, so one step is a thousandth of the
     * media duration. For a 600000 ms recording one step is 600 ms.
     */
    private static final int SEEKBAR_MAX_LENGTH = 1000;//放大程度
    /**
     * The what code for the progress handler built in addLikeOnTouch; each handled message
     * schedules the next one, so one send keeps the loop running until the handler's messages are
     * removed.
     */
    private static final int UPDATE_PROGRESSBAR_KEY = 1002;
    /**
     * Computed once, when the class loads. Multiplying before dividing keeps the integer
     * percentage: 1080 px wide gives 1080 * 85 / 100 = 918, while 85 / 100 alone would be 0.
     * Evaluated once when the class is initialized, so later changes to screen width are not
     * picked up. Multiplying before dividing keeps integer precision: a 1080 px wide screen gives
     * 1080 * 85 / 100 = 918 px.
     */
    private static final int CHAT_WIDTH_LARGE = SystemUtils.getScreenWidthPx() * 85 / 100;
    /**
     * Static, so every instance shares this buffer. Formatter appends, so callers must clear
     * mFormatBuilder before each format. Formatter is not thread-safe, so use it from one thread
     * only.
     * Shared across all instances and formatted with the default locale at class load.
     */
    private static StringBuilder mFormatBuilder = new StringBuilder();
    private static Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
    /**
     * Every field annotated with BindView is filled by ButterKnife.bind in onCreateView and
     * released by unbinder.unbind at the end of onDestroyView, so these fields may only be used
     * between those two calls.
     */
    @BindView(R.id.live_setting_icon_thme)
    SimpleDraweeView liveSettingIconThme;
    @BindView(R.id.forward_backward_container)
    LinearLayout forwardBackwardContainer;
    @BindView(R.id.forward_backward)
    ImageView forwardBackward;
    /**
     * Together with the duration label beside it, this shows the target time during a drag;
     * updateTime writes both, and the container holding them is shown only while a seek gesture is
     * in progress.
     */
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
    /**
     * Shows "position/duration" as produced by stringForTime, for example "01:05/12:30"; updated
     * on every progress tick and on every drag move.
     */
    @BindView(R.id.play_time)
    StrokedTextView playTime;
    @BindView(R.id.play)
    SimpleDraweeView playIcon;
    /**
     * Its maximum is set to SEEKBAR_MAX_LENGTH in initViewData, so progress is a per-mille
     * fraction of the media duration rather than a time.
     */
    @BindView(R.id.play_progressbar)
    SeekBar playProgressbar;
    /**
     * In history rooms addSeekOnTouch gives this panel a listener that maps the finger's raw
     * screen X to a playback position.
     */
    @BindView(R.id.seek_panel)
    View seekPanel;
    @BindView(R.id.include_marquee_broadcast)
    View includeMarqueeBroadcast;
    @BindView(R.id.broadcast_content)
    MarqueTextView broadcastContent;
    /**
     * Loading indicator of type LoadingView; showInitLoadingView shows it and hideLoadingView
     * hides it together with the other loading views.
     */
    @BindView(R.id.init_loading_view)
    LoadingView initLoadingView;
    @BindView(R.id.experience_layout)
    RelativeLayout expericeLayout;
    /**
     * Sized to 110 percent of the screen width with a negative left margin by
     * setLoadingViewParams, so the sliding animation in showLoadingView never exposes its edge.
     */
    @BindView(R.id.loading_view)
    ImageView loadingView;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    /**
     * Parent of the rank, upgrade and VIP notice views, which are added here when an animation
     * starts and removed when it ends or is cancelled; it also carries the like and swipe touch
     * listener.
     */
    @BindView(R.id.screen_layout)
    RelativeLayout screenLayout;
    /**
     * Holds the libgdx GL surface and the periscope view once the delayed add in
     * inflateAnimationView runs; SurfaceViewEvent hides or shows the whole container.
     */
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
    KratosTextView liveSettingIcon; //设置按钮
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
    /**
     * Shared label area used for the dice or roulette history entry, the anchor's coin count in
     * card games, and the Flappy Bird prize pool, depending on which method wrote to it last.
     */
    @BindView(R.id.dice_history_content)
    View diceHistroyContent;
    @BindView(R.id.red_packet)
    SimpleDraweeView redPacket;
    @BindView(R.id.gift_icon)
    SimpleDraweeView giftIcon; //礼物按钮
    @BindView(R.id.comment_icon)
    SimpleDraweeView commentIcon; //评论按钮
    @BindView(R.id.share_icon)
    SimpleDraweeView shareIcon;
    @BindView(R.id.share_live_layout)
    FrameLayout shareLiveLayout;
    @BindView(R.id.cut_screen_shot)
    SimpleDraweeView cutScreenShot; //直播截屏按钮
    @BindView(R.id.live_dimd_blance)
    TextView liveDimdBlance;
    @BindView(R.id.live_dimd_blance_layout)
    LinearLayout liveDimdBlanceLayout;
    @BindView(R.id.fold_icon)
    SimpleDraweeView foldIcon;
    @BindView(R.id.fold_layout)
    RelativeLayout foldLayout;
    /**
     * Chat, follow and detail fragments replace one another in this container; closing the chat
     * area only hides its parent, chatFragmentParentLayout.
     */
    @BindView(R.id.chat_fragment_container)
    FrameLayout chatFragmentContainer;
    @BindView(R.id.live_game_fragment_container)
    FrameLayout liveGameFragmentContainer;
    /**
     * Parent of the chat container. A click on its own area outside the child fragment hides it,
     * and several presenter callbacks show or hide it.
     */
    @BindView(R.id.chat_cover_layout)
    RelativeLayout chatFragmentParentLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    /**
     * Its width switches between CHAT_WIDTH_LARGE and full width with a right margin, depending on
     * whether a game fragment is present.
     */
    @BindView(R.id.chat_recyclerview)
    FixedRecyclerView chatRecyclerview;
    /**
     * Kept in a field so onDestroyView can remove exactly this listener and drop the reference to
     * it.
     */
    private RecyclerView.OnScrollListener chatOnScrollListener;
    /**
     * Set to null in onDestroyView after release, so the avatar and danmaku callbacks that finish
     * later see null and add nothing.
     */
    @BindView(R.id.danmaku)
    DanmakuView mDanmakuView; //弹幕view
    @BindView(R.id.theme_top)
    RelativeLayout themeTop;
    @BindView(R.id.theme_bottom)
    RelativeLayout themeBottom;
    @BindView(R.id.draw_guess_show_answer_time_progress_bar)
    DrawGuessShowAnswerTimerProgressBar drawGuessShowAnswerTimeProgressBar;
    //带有背景色的加载模糊图
    @BindView(R.id.blur_load_view)
    SimpleDraweeView blurLoadView;
    @BindView(R.id.layout_surface_prompt)
    RelativeLayout layoutSurfacePrompt;
    @BindView(R.id.prompt_game_bg)
    ImageView promptGameBg;
    @BindView(R.id.ray_menu)
    LiveDragMenu rayMenu;

    /**
     * Created on the first non-empty chat update and reused afterwards; later updates swap its
     * data through setSessionDetails and notify only the changed range.
     */
    private LiveChatListAdapter liveChatListAdapter;
    private LiveViewerListAdapter liveViewerListAdapter;
    /**
     * Created in inflateAnimationView before the presenter is injected. It renders hearts, gifts,
     * the roulette and theme flower effects, and shares its work with the periscope view.
     */
    private LibgdxAnimationHandler libgdxAnimationHandler;
    /**
     * Keeps the GL surface returned by initializeForView until the delayed post adds it to
     * animationContainer.
     */
    private GLSurfaceView libgdxView;
    private CustomAlertDialog customAlertDialog;
    private PrivateLiveSettingDialog privateLiveSettingDialog;
    /**
     * At most one game fragment is attached at a time. Each addLiveGameView variant builds one
     * only while this is null and otherwise returns the existing one, whatever game the new call
     * describes.
     */
    private BaseLiveGameFragment liveGameFragment;
    private UserAccessStrongBoxDialog strongBoxDialog;
    private OnBackPressedListener onBackPressedListener;
    private TranslateAnimation loadingAnimation;
    /**
     * Created only by addLikeOnTouch, which runs on viewer paths. It drives the history progress
     * loop and the delayed steps of the owner leave and back prompts, so those posts need a viewer
     * setup first.
     */
    private Handler handler;
    /**
     * Set while the chat input clears the screen, so a viewer list update does not make the user
     * list visible again under the input.
     */
    private boolean hideUserRecyclerview;
    /**
     * Stays -1 until setBottomActionViewScrollUp or getGameType records a game; showSettingDialog
     * receives it as is.
     */
    private int currentLiveGameId = -1;
    /**
     * Source of the random part of each danmaku's on-screen duration in
     * addDanmaKuShowTextAndImage.
     */
    private Random random = new Random();
    /**
     * Records whether the history label should stay hidden, so cleanScreenByChatInput only toggles
     * it when a game actually shows it.
     */
    private boolean hideDiceHistory = true;
    /**
     * Same role for the game fragment container: true means it was hidden on purpose and clearing
     * the screen must not reveal it.
     */
    private boolean hideGameFragmentContainer = true;

    /**
     * Filled by the Dagger component in initViewData. Every listener in addListener calls it,
     * which is why addListener runs only after initViewData.
     */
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
    /**
     * Created in initViewData with the presenter, contentLayout and the showRedPacket view. Clicks
     * on the red packet icon, and the presenter's send, snatch, list and expiry results, all go
     * through it.
     */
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
    /**
     * Background thread built in initLoopThread around mHandler with message code 0.
     * onVipJoinOrFollow hands it entries, and each VIP animation calls setSend(true) on it when it
     * ends or is cancelled.
     */
    private LooperThread vipActionThread;
    /**
     * Created lazily by initRankRiseView and reused for every top-three rank rise notice.
     */
    private RankRiseTopView rankRiseTopView;
    /**
     * Rest of the notice queue at the moment a top-three rise notice starts;
     * showRankRiseNoticeAnim copies it into a local before its animation runs.
     */
    private List<SocketBaseResponse> rankRiseTopPendingList;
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
    /**
     * One flag per notice kind. A flag is set when its view is added to screenLayout and cleared
     * in the end or cancel callback; the rank and upgrade methods return early while their flag is
     * set, while VIP animations are paced by vipActionThread.
     */
    private boolean shownRankSecondTopAnim = false;
    private boolean shownUpGradeAnim = false;
    private boolean shownRankTopAnim = false;
    private boolean shownVipActionAnim = false;
    private boolean shownRankSecondTopUpAnim = false;
    private boolean shownRankTopUpAnim = false;

    /**
     * Returns an empty Danmakus, so the danmaku view starts with nothing and every item is added
     * at runtime through addDanmaKuShowTextAndImage.
     */
    private BaseDanmakuParser mParser;
    private DanmakuContext mContext;
    /**
     * Holds two kinds of value: seek bar progress from 0 to 1000 while the bar is dragged, and the
     * raw screen X in pixels while the seek panel is touched. It is set to -1 after a panel
     * release.
     */
    private float mTouchX;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; setProgress returns early while
     * it is set, so the progress tick does not move the thumb under the finger.
     */
    private boolean mDragingSeekBar;
    /**
     * The host activity cast to MediaPlayerControl in initViewData, so the activity hosting this
     * fragment has to implement that interface.
     */
    private MediaPlayerControl mMediaPlayerControl;
    private View.OnTouchListener onSeekTouchListener;
    /**
     * Starts true in initViewData. doPlay flips it, mediaPlayerStarted sets it back, and
     * updateThemeIcon and updatePausePlay read it to pick the icon.
     */
    private boolean isHisPlaying; //历史直播是否正在播放
    /**
     * The unread tip position is computed from the message icon's window location once, on the
     * first non-zero count, and reused after that.
     */
    private boolean messageTipParamsInit = false;
    /**
     * Main-thread handler kept apart from handler, so the unread tip's hide task can be
     * rescheduled with removeCallbacks without touching the progress loop.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper());
    /**
     * Mirrors the chat layout manager's stack-from-end setting, so updateChatListData changes it
     * only when the list crosses between short and full.
     */
    private boolean isChatStackFromEnd = true;
    /**
     * Set in onStop and cleared in onStart; the presenter reads it through isStop().
     */
    boolean isStop = false;
    /**
     * Plain flag with a getter and setter for other classes; nothing in this class reads it.
     */
    private boolean isSendShareCaption = true;
    /**
     * Height in pixels of the game's bet area below the action bar. It is set by
     * setBottomActionViewScrollUp, with 185 dp as the fallback, and reused for chat and fold
     * margins.
     */
    private int hundredBullBetAreaHeight = 0;
    private int chatListHeight = 0;
    /**
     * Every top-winner entrance that played is added here and entries are only ever added, so each
     * nickname animates once for the life of this fragment.
     */
    private List<TopWinnerEnTerrResponse> goCache = new ArrayList<>();
    /**
     * Entrances waiting to play or playing now; the head is removed when its fade ends, and the
     * next head, if any, starts.
     */
    private List<TopWinnerEnTerrResponse> goEnterAnimPool = new ArrayList<>();
    /**
     * Guards the single llGoEnter view: while true, playGoEnterAnim only leaves the new entry
     * queued in goEnterAnimPool.
     */
    private boolean goEnterAnimIsPlaying = false;
    /**
     * Written by onHisSurfaceChanged and exposed to the presenter through getIsSurfaceVisible.
     */
    private boolean isSurfaceVisible = true;
    /**
     * False while a SurfaceViewEvent has hidden the animation container; onResume and onPause then
     * leave the periscope paused instead of resuming it.
     */
    private boolean isPeriscopeRunning = true;
    private DefaultValuePreferences mDefaultValuePreferences;

    /**
     * Bundle key for the room owner's id; moveToChatDetailFragment writes the same text as a
     * literal.
     */
    public static final String EXTRA_ROOM_OWNER_ID = "roomOwnerId";
    public static final String EXTRA_LIVE_MESSAGE = "message";
    /**
     * Has the same text as EXTRA_KEY_ROOM_ID, so both constants name the same bundle entry.
     */
    public static final String EXTRA_ROOM_ID = "room_id";

    /**
     * Returned by ButterKnife.bind and released at the end of onDestroyView, after the code that
     * still needs the bound views.
     */
    private Unbinder unbinder;
    /**
     * The inflated root, kept for its drawing cache in getViewBitmap and clearDrawingCache.
     */
    private View rootView;

    /**
     * Queue of gift and prop effects. initView recreates it for each room, and updateProps builds
     * it if a prop arrives before that; seeks and stopLive clear it.
     */
    private ShowGiftsQuery giftQuery;
    /**
     * Copied from bottomLayout's layout height. That height can be a negative constant such as
     * WRAP_CONTENT, which is why the margin code checks for a value above 0 and falls back to
     * fixed pixels.
     */
    private int bottomActionHeight = 0;
    /**
     * Touch start point recorded on ACTION_DOWN; the swipe checks in addScrollCloseGameUI measure
     * from here rather than from the previous move event.
     */
    float oldX = 0, oldY = 0;
    /**
     * True from setBottomActionViewScrollUp until resetLiveActionView closes the game. It hides
     * the screenshot button for viewers and enables the fold and unfold swipes.
     */
    private boolean isHundredBullGameing = false;
    /**
     * Lets the game prompt background appear only for the first SurfaceViewEvent that hides the
     * surface; later ones keep it hidden.
     */
    private boolean showPrompt = true;

    // Shows queued VIP join/follow notifications on the main thread
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Called on the main looper, so the VIP animation below can touch views even though the
        // message was sent from vipActionThread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    // msg.obj is the LiveVipJoinOrFollow built in onVipJoinOrFollow; every other
                    // what code is ignored.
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
            // Runs two seconds after showUnreadCountView; the activity check keeps it from
            // touching the tip after the fragment has left its activity.
            if (getActivity() != null) {
                messageTipTextView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the Subscribe methods below can also
        // be called after onDestroyView has unbound the views.
        EventBus.getDefault().register(this);
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, and then returned as the fragment's view.
        rootView = inflater.inflate(R.layout.live_fragment, container, false);

        // Consume all touches so they don't fall through to the views below
        rootView.setOnTouchListener((v, event) -> true);
        // Must run before initViewData, which reads bound fields such as periscope targets, the
        // seek bar and the notice layouts.
        unbinder = ButterKnife.bind(this, rootView);

        // initViewData injects the presenter; addListener must come after it because every
        // listener it installs calls the presenter.
        initViewData();
        addListener();
        return rootView;
    }

    @Override
    public void onStart() {
        // Paired with onStop, so isStop() reports whether the fragment is between onStop and the
        // next onStart.
        super.onStart();
        isStop = false;
    }

    /**
     * Seek bar path for history playback: the drag previews a target time, and the release
     * converts progress to a position and seeks the player.
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // While this is true, setProgress leaves the bar alone, so the thumb stays under the
            // finger.
            mDragingSeekBar = true;
            // Here mTouchX is in progress units, so the direction icon in motionMove compares two
            // progress values.
            mTouchX = bar.getProgress();
            showForwardBackWard(true);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            // Programmatic updates from setProgress also call this method; only user drags should
            // move the preview.
            if (!fromuser) {
                return;
            }
            // Passing SEEKBAR_MAX_LENGTH as the width makes the percentage progress / 1000:
            // progress 250 on a 200000 ms recording previews 50000 ms.
            motionMove(mTouchX, progress, SEEKBAR_MAX_LENGTH);
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // Cleared before setProgress below, otherwise that call would return without updating
            // the bar.
            mDragingSeekBar = false;
            showForwardBackWard(false);

            //定位到特殊位置
            long duration = mMediaPlayerControl.getDuration();
            // Computed in long: a 3600000 ms recording times progress 1000 would overflow int,
            // while in long progress 500 gives 1800000 ms.
            long newposition = (duration * bar.getProgress()) / SEEKBAR_MAX_LENGTH;
            mMediaPlayerControl.seekTo((int) newposition);
            // Stops running gift effects and tells the presenter the new position, read back from
            // the player after the seek.
            hisLiveSeekTo();

            setProgress();
            // Restarts the player when isHisPlaying is true, so a drag made while playing
            // continues playing from the new point.
            updatePausePlay();
        }

    };

    /**
     * Filled in initViewData from the default display; its widthPixels is the full-scale width for
     * seek panel gestures.
     */
    private DisplayMetrics screen;

    /**
     * Created in inflateAnimationView and added to animationContainer by the delayed post there,
     * on top of the libgdx surface.
     */
    private FastPeriscopeView periscope;

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while a SurfaceViewEvent has paused it, so coming back to the screen does not
        // restart hidden animations.
        if (isPeriscopeRunning) {
            this.periscope.resume();
        }

        // The presenter refreshes the viewer count on every resume, not only on first entry.
        liveFragmentPresenter.queryLiveCount();
        liveFragmentPresenter.onLiveResume();
    }


    @Override
    public boolean isStop() {
        return isStop;
    }

    /**
     * 初始化界面资源
     */
    private void initViewData() {
        // Must run first: it creates periscope and libgdxAnimationHandler, which later lines of
        // this method and the presenter setup depend on.
        inflateAnimationView();
        // After this line liveFragmentPresenter is non-null; the module receives this fragment as
        // its LiveView.
        DaggerLiveFragmentComponent.builder().liveFragmentModule(new LiveFragmentModule(this)).build().inject(this);
        // The presenter reads the room arguments and the host LiveActivity's assist manager, so
        // the host must be a LiveActivity.
        liveFragmentPresenter.init(getArguments(), ((LiveActivity) getActivity()).getLiveAssistManager());
        mDefaultValuePreferences = DefaultValuePreferences.getInstance(getActivity());
        setLoadingViewParams();
        initDanmaku();
        initLoopThread();
        // The viewer list stays hidden until updateUserListData receives a non-empty list.
        userRecyclerview.setVisibility(View.GONE);
        // Starts at the wide chat width; adding a game fragment later switches it to the narrower
        // game layout.
        setChatRecyclerViewWidth(true);
        redPacketView = new RedPacketView(getContext(), liveFragmentPresenter, contentLayout, showRedPacket);
        // Throws ClassCastException at this point if the host activity does not implement
        // MediaPlayerControl.
        mMediaPlayerControl = (MediaPlayerControl) getActivity();
        // The seek bar's range is fixed at 0 to SEEKBAR_MAX_LENGTH, independent of the media
        // duration.
        playProgressbar.setMax(SEEKBAR_MAX_LENGTH);
        screen = new DisplayMetrics();
        getContext().getWindowManager().getDefaultDisplay().getMetrics(screen);
        // Playback is assumed to be running when the screen opens, so the first history icon shown
        // is the pause icon.
        isHisPlaying = true;
        // The notice views below are built once with fixed layout params and then added to and
        // removed from screenLayout for each animation, never rebuilt.
        rankSecondJoinNotifyView = new RankSecondJoinNotifyView(getActivity());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(SystemUtils.dpToPx(130), RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.live_dimd_blance_layout);
        rankSecondJoinNotifyView.setLayoutParams(layoutParams);

        upGradeNotifyView = new UpGradeNotifyView(getActivity());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The upgrade notice sits at 40 percent of the screen height: on a 1920 px tall screen its
        // top margin is 768 px.
        lp.setMargins(0, (int) (SystemUtils.getScreenHeightPx() * 0.4), 0, 0);
        upGradeNotifyView.setLayoutParams(lp);

        // Second rank-grade view for ranks 2 and 3, aligned left below the income balance, unlike
        // the full-width top-rank view built further down.
        rankGradeSecondNotifyView = new RankGradeTopNotifyView(getActivity());
        RelativeLayout.LayoutParams rankSecondTopLayoutParams = new RelativeLayout.LayoutParams(SystemUtils.dpToPx(130), RelativeLayout.LayoutParams.WRAP_CONTENT);
        rankSecondTopLayoutParams.addRule(RelativeLayout.BELOW, R.id.live_dimd_blance_layout);
        rankSecondTopLayoutParams.topMargin = SystemUtils.dpToPx(15);
        rankGradeSecondNotifyView.setLayoutParams(rankSecondTopLayoutParams);
        rankGradeSecondNotifyView.setGravity(Gravity.LEFT);

        // Shadow image drawn behind the top-rank entrance; it is added to screenLayout just before
        // the entrance view, so it lies beneath it.
        rankTopShadowImageView = new ImageView(getActivity());
        rankTopShadowImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams shadowLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shadowLayoutParams.topMargin = (int) (SystemUtils.getScreenHeightPx() * 0.3f);
        rankTopShadowImageView.setLayoutParams(shadowLayoutParams);
        rankTopShadowImageView.setImageResource(R.drawable.rank1_shadow);

        // Top-rank entrance at 30 percent of the screen height: 576 px on a 1920 px tall screen.
        rankTopJoinNotifyView = new RankTopJoinNotifyView(getActivity());
        RelativeLayout.LayoutParams rankTopLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rankTopLayoutParams.topMargin = (int) (SystemUtils.getScreenHeightPx() * 0.3f);
        rankTopJoinNotifyView.setLayoutParams(rankTopLayoutParams);

        // VIP notice at 40 percent of the height; its shadow below is a further 25 dp lower.
        vipUserActionNotifyView = new VipUserActionNotifyView(getActivity());
        RelativeLayout.LayoutParams vipLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vipLayoutParams.topMargin = (int) (SystemUtils.getScreenHeightPx() * 0.4f);
        vipUserActionNotifyView.setLayoutParams(vipLayoutParams);

        vipUserShadowImageView = new ImageView(getActivity());
        vipUserShadowImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams vipShadowLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vipShadowLayoutParams.topMargin = (int) (SystemUtils.getScreenHeightPx() * 0.4f + SystemUtils.dpToPx(25));
        vipUserShadowImageView.setLayoutParams(vipShadowLayoutParams);

        // Top rank-grade notice: 30 percent of the height plus a fixed 100 px, so 676 px on a 1920
        // px tall screen.
        rankGradeTopNotifyView = new RankGradeTopNotifyView(getActivity());
        RelativeLayout.LayoutParams rankGradeTopParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rankGradeTopParams.topMargin = (int) (SystemUtils.getScreenHeightPx() * 0.3f + 100.0f);
        rankGradeTopNotifyView.setLayoutParams(rankGradeTopParams);

        // Rank rise notice placed 20 dp below the income balance layout, across the full width.
        rankRiseNoticeView = new RankRiseNoticeView(getActivity());
        RelativeLayout.LayoutParams rankRiseNoticeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rankRiseNoticeLayoutParams.addRule(RelativeLayout.BELOW, R.id.live_dimd_blance_layout);
        rankRiseNoticeLayoutParams.topMargin = SystemUtils.dpToPx(20);
        rankRiseNoticeView.setLayoutParams(rankRiseNoticeLayoutParams);

        // Lets the periscope view report to the presenter; periscope exists because
        // inflateAnimationView ran first.
        periscope.setLiveFragmentPresenter(liveFragmentPresenter);
        liveDragLayout.setLiveGameContainer(liveGameFragmentContainer);
        // Centres a 500 dp block vertically and then lifts it by 80 px. With height 1920 and 500
        // dp equal to 1500 px, the margin is (1920 - 1500) / 2 - 80 = 130; on screens shorter than
        // the block it goes negative.
        int marginTop = (SystemUtils.getScreenHeightPx() - SystemUtils.dpToPx(500)) / 2 - 80;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutLevelUpgrade.getLayoutParams();
        params.topMargin = marginTop;
        layoutLevelUpgrade.setLayoutParams(params);

        //请求折扣道具条信息
        liveFragmentPresenter.getPropsBannerList();
        // Screens at most 365 px wide get narrower settings and bet buttons and a shorter wait
        // label, so the bottom bar still fits.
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
        // A true argument hides the broadcast bar; it appears only when showBroadcast receives
        // non-empty text.
        broadcastViewVisibility(true);
    }

    private void initLoopThread() {
        // Message code 0 matches the only case mHandler handles.
        vipActionThread = new LooperThread(mHandler, 0);
        vipActionThread.start();
    }

    /**
     * Hides the history label first, so the old room's label does not remain while the presenter
     * loads the new room from the bundle.
     */
    public void changeViewerData(Bundle bundle) {
        diceHistroyContent.setVisibility(View.GONE);
        liveFragmentPresenter.change(bundle);
    }

    /**
     * 添加listener
     */
    private void addListener() {
        // Both settings icons open the same dialog; initPlayerThemeIconData shows only one of
        // them, the themed one when the theme supplies its image.
        liveSettingIcon.setOnClickListener(v -> {
            liveFragmentPresenter.showPluginsDialog();
        });
        liveSettingIconThme.setOnClickListener(v -> {
            liveFragmentPresenter.showPluginsDialog();
        });
        liveWinnerIcon.setOnClickListener(v -> {
            liveFragmentPresenter.showTopWinnerPopWindow(liveWinnerIcon);
        });
        // The red packet icon goes through redPacketView; sendPocket triggers the same path from
        // the presenter.
        redPacket.setOnClickListener(v -> {
            EventUtils.getInstance().setClickRedEnvButtonInRoom(getActivity());
            redPacketView.sendPacket();
        });
        // Opening settings also hides the notice tip and saves status 0, so the layout listener in
        // setBottomActionViewScrollUp does not attach the tip again.
        settingCenterIcon.setOnClickListener(v -> {
            settingBtnNoticeTip.setVisibility(View.GONE);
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
        // Back presses reach back(false), while the close button calls back(true); the presenter
        // gets the flag to tell the two apart. The listener is removed in onDestroyView.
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
        // Unlike the back key, this passes true, so the presenter knows the close button was
        // pressed.
        liveCloseIcon.setOnClickListener(v -> {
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
        // The left and right message icons do the same work; the role and game layout decide which
        // one is visible, and each clears only its own unread dot.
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
        // Scroll state changes go to the presenter, which can decide whether new messages should
        // scroll the list; the listener is kept to remove it on destroy.
        chatRecyclerview.addOnScrollListener(chatOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                liveFragmentPresenter.setChatRecyclerListenerState(newState);
            }
        });
        chatFragmentParentLayout.setOnClickListener(v -> {
            chatFragmentParentLayout.setVisibility(View.GONE);
        });
        userRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pages in more viewers only near the end: it returns when there are fewer than 6
                // items, or when the last laid-out child's position is below count - 2. With 20
                // items, last position 17 returns, while 18 or 19 goes on to the edge check.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // load more viewers once the list is scrolled near its end
                if (layoutManager.getItemCount() < 6 || layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1))
                        < layoutManager.getItemCount() - 2) {
                    return;
                }
                // The second-to-last child must end inside the list's right edge, so a nearly but
                // not quite scrolled list does not request more viewers.
                View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 2);
                if (lastChild != null && lastChild.getRight() <= recyclerView.getRight()) {
                    liveFragmentPresenter.updateViewersData();
                }
            }
        });
        privateLiveSettingIcon.setOnClickListener(this::openPrivateLiveSetting);
        cutScreenShot.setOnClickListener(this::captureScreenShot);
        userStrongBox.setOnClickListener(this::openStrongBox);
        liveViewHisIcon.setOnClickListener(v -> EventBus.getDefault().post(new ShowLiveHis()));
        liveOpenIcon.setOnClickListener(v -> EventBus.getDefault().post(new LiveOpenListener()));

    }

    /**
     * The chat container can hold either a support fragment, as chat details use the activity's
     * support manager, or a framework fragment added through getFragmentManager, so both managers
     * are checked.
     */
    final void closeChatFragment(View view) {
        Fragment fragment = ((BaseActivity) getActivity()).getSupportFragmentManager()
                .findFragmentById(R.id.chat_fragment_container);
        if (fragment != null) {
            ((BaseActivity) getActivity()).getSupportFragmentManager().beginTransaction().remove(fragment)
                    .commitAllowingStateLoss();
        }
        android.app.Fragment nativeFragment = getActivity().getFragmentManager()
                .findFragmentById(R.id.chat_fragment_container);
        if (nativeFragment != null) {
            getActivity().getFragmentManager().beginTransaction().remove(nativeFragment)
                    .commitAllowingStateLoss();
        }

        // Also removes whatever share or private setting fragment is in share_live_layout before
        // hiding the chat area.
        android.app.Fragment shareFragment = getActivity().getFragmentManager().findFragmentById(R.id.share_live_layout);
        if (shareFragment != null) {
            getActivity().getFragmentManager().beginTransaction().remove(shareFragment).commitAllowingStateLoss();
        }
        chatFragmentParentLayout.setVisibility(View.GONE);
    }

    final void openPrivateLiveSetting(View view) {
        liveFragmentPresenter.showPrivateLiveSetting();//显示私密直播管理
    }


    /**
     * Clears any previous screenshot share first; the button stays disabled until the presenter
     * calls enableCutScreenShot.
     */
    final void captureScreenShot(View view) {//屏幕截图
        clearLiveShare();
        cutScreenShot.setEnabled(false);
        liveFragmentPresenter.cutScreenShot();//进入截屏流程
    }

    /**
     * Keeps the dialog, so dismissCloseLiveDialog can close it later.
     */
    final void openStrongBox(View view) {//打开从保险箱取钻的弹框
        UserAccessStrongBoxDialog.Builder builder = new UserAccessStrongBoxDialog.Builder(getContext());
        strongBoxDialog = builder.show();
    }

    /**
     * Both static handlers post the same ClickOpenLiveIconEvent and use no instance state.
     */
    final static void openLiveIconAgain(View view) {
        EventBus.getDefault().post(new ClickOpenLiveIconEvent());
    }

    final static void openLiveIcon(View view) {
        EventBus.getDefault().post(new ClickOpenLiveIconEvent());
    }


    /**
     * Returns true so the host activity treats the back press as consumed; whether the room is
     * actually left is the presenter's decision.
     */
    public boolean back(boolean isClickCloseButton) {
        liveFragmentPresenter.quit(isClickCloseButton);//退出房间
        return true;
    }

    @Override
    public void showRussianAnim(String blank) {
        if (libgdxAnimationHandler != null) {
            // The blank string is parsed with Integer.valueOf, which throws NumberFormatException
            // for non-numeric text; once the roulette finishes, a RussianEndEvent is posted.
            libgdxAnimationHandler.startRoulette(Integer.valueOf(blank), () -> EventBus.getDefault().post(new RussianEndEvent()));
        }
    }

    /**
     * Sets up the transparent libgdx surface and the periscope view; the views are attached 200 ms
     * later rather than here.
     */
    public void inflateAnimationView() {
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Eight bits for each of alpha, blue, green and red, so the GL surface has an alpha
        // channel and can be drawn transparently over the video.
        config.a = 8;
        config.b = 8;
        config.g = 8;
        config.r = 8;

        config.useAccelerometer = false;
        config.useCompass = false;

        libgdxAnimationHandler = new LibgdxAnimationHandler();
        // initializeForView comes from the libgdx fragment base class and returns the view libgdx
        // renders into; it is cast to GLSurfaceView to change its z-order and format.
        GLSurfaceView view = (GLSurfaceView) initializeForView(libgdxAnimationHandler, config);
        SurfaceHolder holder = view.getHolder();
        // Puts the GL surface above the window's other surfaces, so hearts and gifts draw over the
        // playing stream.
        view.setZOrderOnTop(true);
        view.setZOrderMediaOverlay(true);
        holder.setFormat(PixelFormat.TRANSPARENT);//设置透明背景
        libgdxView = view;
        // Periscope and handler hold references to each other; both links are set before any
        // animation is queued.
        periscope = new FastPeriscopeView(getContext());
        periscope.setLibgdxAnimationHandler(libgdxAnimationHandler);
        libgdxAnimationHandler.setFastPeriscopeView(periscope);
        // The null checks cover the fragment's view having been destroyed within the 200 ms.
        new Handler().postDelayed(() -> {
            if (animationContainer != null && periscope != null && libgdxView != null) {
                animationContainer.addView(libgdxView);
                animationContainer.addView(periscope);
                Dialog dialog = new TransparentDialog(getContext());
                dialog.show();
            }
        }, 200);
    }

    //判断是否有礼物正在执行
    @Override
    public boolean hasGift() {
        // Reports false before initView or updateProps has created the gift queue.
        return giftQuery == null ? false : giftQuery.checkHasGifts();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer's handler before the views go away.
        if (drawGuessShowAnswerTimeProgressBar != null) {//禁用计时器的handler
            drawGuessShowAnswerTimeProgressBar.stopTimer();
        }
        SoundHelper.getInstance().stop();//停止所有音频
        MediaPlayHelper.getInstance().stop();
        if (giftQuery != null) {
            giftQuery.stopAll();//关闭全部礼物的运行
        }
        // Removes the exact listener added in addListener and drops the reference.
        if (chatOnScrollListener != null && chatRecyclerview != null) {
            chatRecyclerview.removeOnScrollListener(chatOnScrollListener);
            chatOnScrollListener = null;
        }
        // Failures while detaching are printed and ignored, so the rest of the teardown below
        // still runs.
        try {
            liveFragmentPresenter.detachView();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // redPacketView is built in initViewData, so it exists whenever the view was created.
        redPacketView.dismiss();
        // Removes the progress tick and any pending owner leave or back prompt steps, which would
        // otherwise touch unbound views.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (onBackPressedListener != null) {
            ((BaseActivity) getActivity()).removeOnBackPressedListener(onBackPressedListener);
        }
        dismissAlert();
        // Nulling the field makes late callbacks such as the Fresco avatar subscriber skip adding
        // danmaku.
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
        if(periscope!=null){
             periscope.pause();
        }
        // Kept after the calls above that still use bound views.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Stopped and nulled, so a later onVipJoinOrFollow or animation end finds no thread and
        // does nothing.
        if (vipActionThread != null) {
            vipActionThread.stop();
            vipActionThread = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    public void dismissAlert() {
        if (liveFragmentPresenter != null) {
            liveFragmentPresenter.dismissAlert();
        }
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public Activity getContext() {
        // Returns the host Activity, or null once the fragment is detached; callers here use it
        // for inflation, resources and dialogs.
        return getActivity();
    }

    /**
     * Resets the screen for a room: it clears effects left from the previous room, then sets the
     * bottom bar for the anchor or a viewer, then owner info, gift queue and danmaku size.
     */
    @Override
    public void initView(UserLiveCharacterType liveCharacterType, boolean isHisLive, User liveUser, boolean isPrivateLive) {
        // Red packet state, running gifts, on-screen danmaku and theme flowers from the previous
        // room are all cleared before the new room is set up.
        if (redPacketView != null) {
            redPacketView.reset();
        }
        if (giftQuery != null) {
            giftQuery.stopAllNow();
        }

        if (mDanmakuView != null) {//清空屏幕上的弹幕
            mDanmakuView.clearDanmakusOnScreen();
        }
        if (libgdxAnimationHandler != null) {
            libgdxAnimationHandler.stopThemeFlowerFly();
        }
        diceHistroyContent.setVisibility(View.GONE);
        removeChatFragment();
        removeDrawGuessGameView();
        // Restores bottom stacking, because updateChatListData may have switched it off when the
        // old room's list was full.
        if (chatRecyclerview != null && chatRecyclerview.getLayoutManager() != null) {
            ((LinearLayoutManager) (chatRecyclerview.getLayoutManager())).setStackFromEnd(true);
        }
        // Anchor and viewer get different button sets; any other character type skips both
        // branches and only the owner info below is applied.
        switch (liveCharacterType) {
            case PLAYER:
                initPlayerThemeIconData(true);
                giftIcon.setVisibility(View.GONE);
                cutScreenShot.setVisibility(View.GONE);//主播看不到截图按钮
                shareIcon.setVisibility(View.GONE);
                commentIcon.setVisibility(View.GONE);
                redPacket.setVisibility(View.GONE);
                leftMessageCenterIcon.setVisibility(View.GONE);
                rightMessageCenterIcon.setVisibility(View.VISIBLE);
                addScrollCloseGameUI(false);
                // The private setting icon is only turned on here and not hidden for a public
                // room.
                if (isPrivateLive) {
                    privateLiveSettingIcon.setVisibility(View.VISIBLE);
                }
                showMediaPlayerControlWidgets(false);
                break;
            case VIEWER:
                initViewerThemeIconData(true);
                liveSettingIcon.setVisibility(View.GONE);
                liveSettingIconThme.setVisibility(View.GONE);
                redPacket.setVisibility(View.GONE);
                if (!isPrivateLive) {
                    // During a hundred-bull game the viewer loses the screenshot button; the right
                    // message icon is used in both cases.
                    if (isHundredBullGameing) {
                        cutScreenShot.setVisibility(View.GONE);
                        leftMessageCenterIcon.setVisibility(View.GONE);
                        rightMessageCenterIcon.setVisibility(View.VISIBLE);
                    } else {
                        cutScreenShot.setVisibility(View.VISIBLE);//观众看到截图按钮
                        leftMessageCenterIcon.setVisibility(View.GONE);
                        rightMessageCenterIcon.setVisibility(View.VISIBLE);
                    }
                    shareIcon.setVisibility(View.VISIBLE);
                } else {
                    cutScreenShot.setVisibility(View.GONE);//观众看不到截图按钮
                    shareIcon.setVisibility(View.GONE);
                }
                privateLiveSettingIcon.setVisibility(View.GONE);

                // Viewer taps on screenLayout count as likes; the anchor's listener passes false.
                addScrollCloseGameUI(true);
                // Despite its name, this builds the progress handler; it must run before the
                // history branch below sends the first tick.
                addLikeOnTouch();//观众端才有点赞功能
                if (!isHisLive) {
                    liveFragmentPresenter.showGifts();//初始化礼物列表
                    giftIcon.setVisibility(View.VISIBLE);
                    commentIcon.setVisibility(View.VISIBLE);
                    showMediaPlayerControlWidgets(false);
                } else {
                    giftIcon.setVisibility(View.GONE);
                    commentIcon.setVisibility(View.GONE);
                    setThemeIconData(playIcon, LiveThemeService.IconType.HISTORY_PAUSE, R.drawable.live_btn_pause);
                    showMediaPlayerControlWidgets(true);
                    // History rooms get both the seek bar and the full-screen seek panel.
                    addSeekOnTouch();
                    // Adds the extra padding to the existing bottom margin rather than setting it,
                    // so each call here moves the chat list up by that amount again.
                    adjustMargin(chatRecyclerview, 0, 0, 0, (int) getContext().getResources()
                            .getDimension(R.dimen.his_live_chat_recycler_view_bottom_padding));
                    // Starts the once-per-second progress loop handled in addLikeOnTouch.
                    handler.sendEmptyMessage(UPDATE_PROGRESSBAR_KEY);
                }
                break;
        }
        updateRoomOwnerUserInfo(liveUser.getUserId(), liveUser.getNickName(), liveUser.getAvatar(), liveUser.getVip());
        // A new gift queue per room, bound to the current periscope and libgdx handler.
        if (periscope != null) {
            giftQuery = new ShowGiftsQuery(periscope, libgdxAnimationHandler);
        }

        // The danmaku area gets the dimension's fixed height at full width.
        if (mDanmakuView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDanmakuView.getLayoutParams();
            params.height = getResources().getDimensionPixelSize(R.dimen.danmaku_height);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mDanmakuView.setLayoutParams(params);
        }

        LiveThemeService.getInstance().loadAnimationBitmaps();
    }

    /**
     * Refreshes the theme images without resetting the fold icon from the role helpers; the fold
     * icon follows clearScreen below instead.
     */
    @Override
    public void updateThemeIcon(UserLiveCharacterType liveCharacterType, boolean isHisRoom, boolean clearScreen) {
        switch (liveCharacterType) {
            case PLAYER:
                initPlayerThemeIconData(false);
                break;
            case VIEWER:
                initViewerThemeIconData(false);
                break;
        }
        if (clearScreen) {
            setThemeIconData(foldIcon, LiveThemeService.IconType.UNFOLD, R.drawable.live_btn_unfold);
        } else {
            setThemeIconData(foldIcon, LiveThemeService.IconType.FOLD, R.drawable.live_btn_fold);
        }

        if (isHisRoom) {
            // isHisPlaying true shows the pause icon and false the play icon.
            if (isHisPlaying) {
                setThemeIconData(playIcon, LiveThemeService.IconType.HISTORY_PAUSE, R.drawable.live_btn_pause);
            } else {
                setThemeIconData(playIcon, LiveThemeService.IconType.HISTORY_PLAY, R.drawable.live_btn_play);

            }
        }
        LiveThemeService.getInstance().loadAnimationBitmaps();
    }

    @Override
    public void showLiveThemeAnimation(ThemeAnimationEffect effect, List<Bitmap> bitmaps) {
        // Runs on the main looper 100 ms later; a null handler or bitmap list skips the effect.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (libgdxAnimationHandler != null && bitmaps != null) {
                // The direction flag is true only for TOP_TO_BOTTOM. The last two arguments scale
                // with screen height: 96 and 128 px on a 1920 px tall screen.
                libgdxAnimationHandler.startThemeFlowerFly(bitmaps.toArray(new Bitmap[bitmaps.size()]),
                        effect == ThemeAnimationEffect.TOP_TO_BOTTOM,
                        0.3f, 5000f, 8000f, SystemUtils.getScreenHeightPx() / 20f,
                        SystemUtils.getScreenHeightPx() / 15f);
            }
        }, 100);
    }

    /**
     * Each setThemeIconData call returns true when the theme supplied the image, and false when
     * the default resource was used.
     */
    private void initPlayerThemeIconData(boolean changeFoldClear) {
        setThemeIconData(realStopGameIcon, LiveThemeService.IconType.CLOSE_GAME, R.drawable.live_btn_finish);
        setThemeIconData(stopGameIconDraweeView, LiveThemeService.IconType.CLOSE_GAME, R.drawable.live_btn_finish);
        setThemeIconData(privateLiveSettingIcon, LiveThemeService.IconType.BOTTOM_PRIVITE_INVITE, R.drawable.live_bottom_secret);
        setThemeIconData(topAvatarDecoration, LiveThemeService.IconType.AVATAR_DECORATION, R.color.translucent);

        boolean isSetLiveSettingSuss;
        // A themed settings image replaces the text settings button; without one the text button
        // is shown.
        isSetLiveSettingSuss = setThemeIconData(liveSettingIconThme, LiveThemeService.IconType.ADDON_CENTER, R.color.translucent);
        if (isSetLiveSettingSuss) {
            liveSettingIconThme.setVisibility(View.VISIBLE);
            liveSettingIcon.setVisibility(View.GONE);
        } else {
            liveSettingIcon.setVisibility(View.VISIBLE);
            liveSettingIconThme.setVisibility(View.GONE);
        }
        boolean isSetGameWaitingSuss;
        // A themed waiting image replaces both the wait text and the bordered background drawn
        // behind it.
        isSetGameWaitingSuss = setThemeIconData(waitBetLayoutBackground, LiveThemeService.IconType.GAME_WAITING, R.color.translucent);
        if (isSetGameWaitingSuss) {
            waitBetText.setVisibility(View.GONE);
            waitBetLayout.setBackgroundDrawable(null);
            waitBetLayoutBackground.setVisibility(View.VISIBLE);
        } else {
            waitBetText.setVisibility(View.VISIBLE);
            waitBetLayout.setBackgroundResource(R.drawable.yellow_opacity_8_storke_rectangle_oval_shape);
            waitBetLayoutBackground.setVisibility(View.GONE);
        }
        initNormalThemeIcon(changeFoldClear);

    }

    /**
     * Viewer-only buttons; the icons shared with the anchor are applied by initNormalThemeIcon at
     * the end.
     */
    private void initViewerThemeIconData(boolean changeFoldClear) {
        setThemeIconData(shareIcon, LiveThemeService.IconType.SHARE, R.drawable.live_btn_share);
        setThemeIconData(giftIcon, LiveThemeService.IconType.GIFT, R.drawable.live_btn_gift);
        setThemeIconData(commentIcon, LiveThemeService.IconType.COMMENT, R.drawable.live_btn_comment);
        setThemeIconData(redPacket, LiveThemeService.IconType.RED_ENVELOP, R.drawable.red_packet);
        setThemeIconData(topAvatarDecoration, LiveThemeService.IconType.AVATAR_DECORATION, R.color.translucent);
        setThemeIconData(cutScreenShot, LiveThemeService.IconType.SCREEN_SHOT, R.drawable.live_btn_screenshot);
        initNormalThemeIcon(changeFoldClear);
    }

    private void initNormalThemeIcon(boolean changeFoldClear) {//双方都包含的图标+背景
        // Only the full initView path resets the fold icon; updateThemeIcon sets it separately
        // from its clearScreen flag.
        if (changeFoldClear) {
            setThemeIconData(foldIcon, LiveThemeService.IconType.FOLD, R.drawable.live_btn_fold);
        }
        setThemeIconData(rightMessageIcon, LiveThemeService.IconType.MESSAGE, R.drawable.live_bottom_message_icon);
        setThemeIconData(leftMessageIcon, LiveThemeService.IconType.MESSAGE, R.drawable.live_bottom_message_icon);
        setThemeIconData(liveCloseIcon, LiveThemeService.IconType.CLOSE_ROOM,R.drawable.live_btn_close_write);
        //背景类
        LiveThemeService.getInstance().showIcon(liveDimdBlanceLayout, LiveThemeService.IconType.INCOME_BACKGROUND, this::applyLiveDimdBlanceBackground);
        // Background images arrive through callbacks that receive the bitmap and its options; a
        // null bitmap makes each apply method fall back to a default background.
        LiveThemeService.getInstance().showIcon(playerInfo, LiveThemeService.IconType.TOP_AVATAR_BACKGROUND, this::applyPlayerInfoBackground);
        LiveThemeService.getInstance().showIcon(themeBackgroundTopBack, LiveThemeService.IconType.BACKGROUND_TOP_BACK, this::applyThemeTopBackBackground);
        LiveThemeService.getInstance().showIcon(themeBackgroundTopLeft, LiveThemeService.IconType.BACKGROUND_TOP_LEFT, this::applyThemeTopLeftBackground);
        LiveThemeService.getInstance().showIcon(themeBackgroundBottomBack, LiveThemeService.IconType.BACKGROUND_BOTTOM_BACK, this::applyThemeBottomBackBackground);
        LiveThemeService.getInstance().showIcon(themeBackgroundBottomLeft, LiveThemeService.IconType.BACKGROUND_BOTTOM_LEFT, this::applyThemeBottomLeftBackground);
        LiveThemeService.getInstance().showIcon(themeBackgroundBottomRight, LiveThemeService.IconType.BACKGROUND_BOTTOM_RIGHT, this::applyThemeBottomRightBackground);
    }

    /**
     * Null bitmap means no theme image, so the rounded translucent default is used; the field
     * check covers callbacks arriving after unbind.
     */
    final void applyLiveDimdBlanceBackground(Bitmap bitmap, ImageUtils.ImageOptions options) {
        if(liveDimdBlanceLayout != null) {
            if (bitmap == null) {
                liveDimdBlanceLayout.setBackgroundResource(R.drawable.opacity_7_black_rectangle_oval_3000_shape);
            } else {
                liveDimdBlanceLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
    }

    final void applyPlayerInfoBackground(Bitmap bitmap, ImageUtils.ImageOptions options) {
        if(playerInfo != null) {
            if (bitmap == null) {
                playerInfo.setBackgroundResource(R.drawable.opacity_7_black_rectangle_oval_3000_shape);
            } else {
                playerInfo.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
    }

    /**
     * Stretches the top bar background to full screen width and derives its height from the
     * image's own size.
     */
    final void applyThemeTopBackBackground(Bitmap bitmap, ImageUtils.ImageOptions options) {
        if(themeBackgroundTopBack != null) {
            if (bitmap == null) {
                themeBackgroundTopBack.setBackgroundResource(R.color.translucent);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) themeBackgroundTopBack.getLayoutParams();
                layoutParams.width = SystemUtils.getScreenWidthPx();
                // Nine-patch images get their height from DisplayUtils.heightFromIphone instead of
                // from the aspect ratio.
                if (options.is9patch()) {
                    layoutParams.height = DisplayUtils.heightFromIphone(options.getHeight(), options.getProportion());
                } else {
                    // Keeps the aspect ratio: a 750 x 200 image on a 1080 px screen gives 200 /
                    // (750 / 1080), which is 288 px tall.
                    layoutParams.height = (int) (options.getHeight() / (((float) options.getWidth()) / layoutParams.width));
                }
                themeBackgroundTopBack.setLayoutParams(layoutParams);
                // Bitmaps carrying a valid nine-patch chunk are drawn as NinePatchDrawable, with
                // paddings read from the chunk, so they stretch only in their marked areas.
                if (NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {
                    themeBackgroundTopBack.setBackgroundDrawable(new NinePatchDrawable(getResources(), bitmap, bitmap.getNinePatchChunk(), NinePatchChunk.deserialize(bitmap.getNinePatchChunk()).mPaddings, null));
                } else {
                    themeBackgroundTopBack.setBackgroundDrawable(new BitmapDrawable(bitmap));
                }
            }
        }
    }

    /**
     * Corner pieces are sized from the option width through widthFromIphone, not stretched to the
     * screen.
     */
    final void applyThemeTopLeftBackground(Bitmap bitmap, ImageUtils.ImageOptions options) {
        if(themeBackgroundTopLeft != null) {
            if(bitmap == null){
                themeBackgroundTopLeft.setBackgroundResource(R.color.translucent);
            }else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) themeBackgroundTopLeft.getLayoutParams();
                layoutParams.width = DisplayUtils.widthFromIphone(options.getWidth(), options.getProportion());
                // Divides by the decoded bitmap's width, not the option width: option height 100,
                // bitmap width 200 and layout width 150 give 100 / (200 / 150) = 75 px.
                layoutParams.height = (int) (options.getHeight() / (((float) bitmap.getWidth()) / layoutParams.width));
                themeBackgroundTopLeft.setLayoutParams(layoutParams);
                themeBackgroundTopLeft.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
    }

    /**
     * Same sizing rules as the top bar: full screen width, nine-patch height from
     * heightFromIphone, otherwise the aspect ratio of the option size.
     */
    final void applyThemeBottomBackBackground(Bitmap bitmap, ImageUtils.ImageOptions options) {
        if(themeBackgroundBottomBack != null) {
            if(bitmap == null){
                themeBackgroundBottomBack.setBackgroundResource(R.color.translucent);
            }else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) themeBackgroundBottomBack.getLayoutParams();
                layoutParams.width = SystemUtils.getScreenWidthPx();
                if (options.is9patch()) {
                    layoutParams.height = DisplayUtils.heightFromIphone(options.getHeight(), options.getProportion());
                } else {
                    layoutParams.height = (int) (options.getHeight() / (((float) options.getWidth()) / layoutParams.width));
                }
                themeBackgroundBottomBack.setLayoutParams(layoutParams);
                if (NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {
                    themeBackgroundBottomBack.setBackgroundDrawable(new NinePatchDrawable(getResources(), bitmap, bitmap.getNinePatchChunk(), NinePatchChunk.deserialize(bitmap.getNinePatchChunk()).mPaddings, null));
                } else {
                    themeBackgroundBottomBack.setBackgroundDrawable(new BitmapDrawable(bitmap));
                }
            }
        }
    }

    /**
     * Same sizing as the top-left corner: width from the options, height scaled by the decoded
     * bitmap width.
     */
    final void applyThemeBottomLeftBackground(Bitmap bitmap, ImageUtils.ImageOptions options) {
        if(themeBackgroundBottomLeft != null) {
            if(bitmap == null){
                themeBackgroundBottomLeft.setBackgroundResource(R.color.translucent);
            }else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) themeBackgroundBottomLeft.getLayoutParams();
                layoutParams.width = DisplayUtils.widthFromIphone(options.getWidth(), options.getProportion());
                layoutParams.height = (int) (options.getHeight() / (((float) bitmap.getWidth()) / layoutParams.width));
                themeBackgroundBottomLeft.setLayoutParams(layoutParams);
                themeBackgroundBottomLeft.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
    }

    /**
     * Right-hand counterpart of the bottom-left corner, sized the same way.
     */
    final void applyThemeBottomRightBackground(Bitmap bitmap, ImageUtils.ImageOptions options) {
        if(themeBackgroundBottomRight != null) {
            if(bitmap == null){
                themeBackgroundBottomRight.setBackgroundResource(R.color.translucent);
            }else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) themeBackgroundBottomRight.getLayoutParams();
                layoutParams.width = DisplayUtils.widthFromIphone(options.getWidth(), options.getProportion());
                layoutParams.height = (int) (options.getHeight() / (((float) bitmap.getWidth()) / layoutParams.width));
                themeBackgroundBottomRight.setLayoutParams(layoutParams);
                themeBackgroundBottomRight.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
    }

    /**
     * Shows the theme's image for the type when there is one, otherwise the given default
     * resource; the boolean result tells which of the two was shown.
     */
    private boolean setThemeIconData(final SimpleDraweeView iconView, LiveThemeService.IconType type ,int defaultIconResIcon) {
        return LiveThemeService.getInstance().showIcon(iconView, type, defaultIconResIcon);
    }

    /**
     * Like the viewer branch of initView without the theme and reset steps; one difference is that
     * during a hundred-bull game both message icons are hidden here.
     */
    @Override
    public void initViewerBottomBarIconVisibility(boolean isHisLive, boolean isPrivateLive) {
        liveSettingIcon.setVisibility(View.GONE);
        liveSettingIconThme.setVisibility(View.GONE);
        redPacket.setVisibility(View.GONE);
        if (!isPrivateLive) {
            if(isHundredBullGameing) {
                cutScreenShot.setVisibility(View.GONE);
                leftMessageCenterIcon.setVisibility(View.GONE);
                rightMessageCenterIcon.setVisibility(View.GONE);
            } else {
                cutScreenShot.setVisibility(View.VISIBLE);
                leftMessageCenterIcon.setVisibility(View.GONE);
                rightMessageCenterIcon.setVisibility(View.VISIBLE);
            }
            shareIcon.setVisibility(View.VISIBLE);
        } else {
            cutScreenShot.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
        }
        // Replaces the screenLayout touch listener and rebuilds the progress handler, exactly as
        // initView does for viewers.
        addScrollCloseGameUI(true);
        addLikeOnTouch();
        if (!isHisLive) {
            liveFragmentPresenter.showGifts(); //礼物按钮显示动效.
            giftIcon.setVisibility(View.VISIBLE);
            commentIcon.setVisibility(View.VISIBLE);
            showMediaPlayerControlWidgets(false);
        } else {
            giftIcon.setVisibility(View.GONE);
            commentIcon.setVisibility(View.GONE);
        }
    }

    private void addScrollCloseGameUI(boolean clickLike) {
        // Each call replaces the previous listener. Returning true consumes every event, so views
        // under screenLayout do not receive these touches.
        screenLayout.setOnTouchListener((View v, MotionEvent event) ->  {

            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // A viewer's touch on the screen is a like; it also hides the settings notice
                    // tip.
                    if (clickLike) {
                        liveFragmentPresenter.like();
                        if (settingBtnNoticeTip.getVisibility() == View.VISIBLE) {
                            settingBtnNoticeTip.setVisibility(View.GONE);
                        }
                    }
                    // Only ACTION_DOWN stores the start point, so swipes are measured from where
                    // the finger landed.
                    oldX = event.getX();
                    oldY = event.getY();
                    break;
                // A vertical movement of more than 300 px during a hundred-bull game toggles the
                // fold. The isGameFold checks keep later move events of the same swipe from
                // toggling it back.
                case MotionEvent.ACTION_MOVE:
                    if (event.getY() - oldY > 300 && isHundredBullGameing) {
                        // 向下滑动：沉浸式看直播
                        if (!liveFragmentPresenter.isGameFold()) {
                            liveFragmentPresenter.foldGame();
                        }
                    }
                    // 纵向滑动
                    if (oldY - event.getY() > 300 && isHundredBullGameing) {
                        // 向上滑动：退出沉浸式直播，还原显示效果
                        if (liveFragmentPresenter.isGameFold()) {
                            liveFragmentPresenter.foldGame();
                        }
                    }
                    break;
            }
            // Consumes the gesture even when nothing matched.
            return true;
        });
    }

    private void addLikeOnTouch() {
        // This only builds the progress handler. Nothing here sends the first
        // UPDATE_PROGRESSBAR_KEY message.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UPDATE_PROGRESSBAR_KEY:
                        setProgress();
                        // The presenter gets the position in milliseconds and the duration in
                        // whole seconds, so a 125500 ms recording is reported as 125.
                        liveFragmentPresenter.playToPosition(mMediaPlayerControl.getCurrentPosition(),mMediaPlayerControl.getDuration()/1000);
                        int pos = mMediaPlayerControl.getCurrentPosition();
                        // Schedules the next tick at the next whole second of playback: at
                        // position 12340 the delay is 1000 - 340 = 660 ms; at an exact second the
                        // delay is a full 1000 ms.
                        int timeLeft = 1000 - pos % 1000;
                        handler.sendEmptyMessageDelayed(UPDATE_PROGRESSBAR_KEY, timeLeft);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void updateRoomOwnerUserInfo(int roomOwnerId, String roomOwnerNickName, String roomOwnerAvatar, int vip) {
        // An empty nickname skips all updates, and an empty avatar also skips the VIP badge.
        if (!TextUtils.isEmpty(roomOwnerNickName)) {
            playerName.setText(roomOwnerNickName);
            if (!TextUtils.isEmpty(roomOwnerAvatar)) {
                playerUserAvatarView.setImageURI(DataClient.getNetImageUri(roomOwnerAvatar,
                        getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size),
                        getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size), -1));
                // Only vip == 1 shows the badge; every other value hides it.
                if (vip == 1) {
                    playerVipIcon.setVisibility(View.VISIBLE);
                    playerVipIcon.setImageURI(Uri.parse("res://" + getContext().getPackageName() + "/2130838123"));
                } else {
                    playerVipIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void updateRoomInfo(final List<RoomInfoUserData> users, final int roomUserCount, final int allRoomUserNum, int roomOwnerId, String roomOwnerNickName,
                               String roomOwnerAvatar, User liveUser, UserLiveCharacterType userLiveCharacterType, boolean isHisLive) {
        // The room info can come before the owner's profile (liveUser) has loaded; the VIP flag
        // then waits for the profile.
        updateLiveCount(roomUserCount, allRoomUserNum, isHisLive);
        updateUserListData(users, roomOwnerId, roomUserCount);
        updateRoomOwnerUserInfo(roomOwnerId, roomOwnerNickName, roomOwnerAvatar, liveUser != null ? liveUser.getVip() : 0);
    }

    /**
     * History rooms show the total viewer number with the history label; live rooms show the
     * current count.
     */
    @Override
    public void updateLiveCount(final int roomUserCount, final int allRoomUserNum, boolean isHisLive) {
        if (isHisLive) {
            userCountSuffix.setText(R.string.all_live_num_basic_info);
            currentUserCount.setText(UnitUtils.userNumToString(allRoomUserNum));
        } else {
            userCountSuffix.setText(R.string.live_num_basic_info);
            currentUserCount.setText(UnitUtils.userNumToString(roomUserCount));
        }
    }

    @Override
    public void updateLikeCount(int newLikeAction, int likeFlyNum) {
        // Every multiple of 10000 likes gets a heart instead of the usual effect. Otherwise every
        // likeFlyNum-th like flies, for example 150 with likeFlyNum 50, so likeFlyNum must not be
        // 0 for positive counts.
        if (newLikeAction >= 10000 && newLikeAction % 10000 == 0) {
            periscope.addRealHeart();
        } else if (newLikeAction > 0 && newLikeAction % likeFlyNum == 0) {
            periscope.addSlantingFly();
        }
    }

    public void updateUserListData(final List<RoomInfoUserData> users, final int hostUserId, final int roomUserCount) {
        // An empty or null list hides the viewer row entirely.
        if (users != null && !users.isEmpty()) {
            // The anchor shows apart from the viewers, so the anchor's own entry leaves the list.
            for (Iterator<RoomInfoUserData> it = users.iterator(); it.hasNext(); ) {
                if (it.next().getUserId() == hostUserId) {
                    it.remove();
                }
            }
            // Removing through the iterator changes the caller's list in place, so the presenter's
            // copy also loses the anchor.
            if (!hideUserRecyclerview) {
                userRecyclerview.setVisibility(View.VISIBLE);
            }
            // The adapter and horizontal layout manager are created once; later updates replace
            // the data and redraw everything.
            if (liveViewerListAdapter == null) {
                liveViewerListAdapter = new LiveViewerListAdapter(getActivity(), users, roomUserCount);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                userRecyclerview.setLayoutManager(layoutManager);
                userRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                userRecyclerview.setHasFixedSize(true);
                userRecyclerview.setAdapter(liveViewerListAdapter);
            } else {
                liveViewerListAdapter.setViewerData(users, roomUserCount);
                liveViewerListAdapter.notifyDataSetChanged();
            }
        } else {
            userRecyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the adapter on the first non-empty list; after that it refreshes only the tail that
     * changed and keeps the stacking mode in step with how full the list is.
     */
    @Override
    public void updateChatListData(List<LiveCommentData> liveChatDatas, int updateRangeCount, boolean isScrollToPosition) {
        if (liveChatDatas != null && !liveChatDatas.isEmpty()) {
            chatRecyclerview.setVisibility(View.VISIBLE);
            if (liveChatListAdapter == null) {
                liveChatListAdapter = new LiveChatListAdapter(getActivity(), liveChatDatas);
                liveChatListAdapter.setHasStableIds(false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                layoutManager.setStackFromEnd(true);
                chatRecyclerview.setHasFixedSize(true);
                chatRecyclerview.setLayoutManager(layoutManager);
                chatRecyclerview.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_3)));
                chatRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                chatRecyclerview.setAdapter(liveChatListAdapter);
            } else {
                int chatDatasCount = liveChatDatas.size();
                liveChatListAdapter.setSessionDetails(liveChatDatas);
                // Refreshes the newest updateRangeCount items: with 50 messages and 3 updated,
                // positions 47 to 49 are notified; with 0, only position 49.
                if (updateRangeCount > 0) {
                    liveChatListAdapter.notifyItemRangeChanged(chatDatasCount - updateRangeCount, updateRangeCount);
                } else {
                    liveChatListAdapter.notifyItemChanged(chatDatasCount - 1);
                }
                if (isScrollToPosition) {
                    chatRecyclerview.scrollToPosition(chatDatasCount - 1);
                }
                // Once the first visible row is within a seventh of the list height from the top,
                // the list counts as full and stops stacking from the bottom. With a 700 px list,
                // a row top of 80 gives 80 - 100 < 0.
                if (isChatStackFromEnd && chatRecyclerview.getChildCount() > 0) {
                    int chatRecyclerHeight = getContext().getResources().getDimensionPixelSize(R.dimen.chat_recyclerview_height);
                    if (chatRecyclerview.getChildAt(0).getTop() - (chatRecyclerHeight / 7) <= 0) { //消息已填满列表时,
                        isChatStackFromEnd = false;
                        ((LinearLayoutManager) chatRecyclerview.getLayoutManager()).setStackFromEnd(false);
                    }
                } else if (!isChatStackFromEnd && chatRecyclerview.getChildCount() == 1) {
                    // When only one row is shown and it sits lower than a seventh of the height,
                    // bottom stacking is turned back on, so a short list hugs the input area
                    // again.
                    int chatRecyclerHeight = getContext().getResources().getDimensionPixelSize(R.dimen.chat_recyclerview_height);
                    if (chatRecyclerview.getChildAt(0).getTop() - (chatRecyclerHeight / 7) > 0) { //消息不足以填满列表时,
                        ((LinearLayoutManager) chatRecyclerview.getLayoutManager()).setStackFromEnd(true);
                        isChatStackFromEnd = true;
                    }
                }
            }
        } else {
            chatRecyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter takes the presenter's list, which may now be empty, and the list view is hidden
     * until the next update.
     */
    @Override
    public void clearCommentData(List<LiveCommentData> liveChatDatas) {
        if (liveChatListAdapter != null) {
            liveChatListAdapter.setSessionDetails(liveChatDatas);
            liveChatListAdapter.notifyDataSetChanged();
        }
        if(chatRecyclerview != null) {
            chatRecyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public void setChatListMarginBottom(boolean isVisible, int top) {
        // Only acts while the chat list is visible; otherwise the margins stay as the game layout
        // left them.
        if (chatRecyclerview.getVisibility() == View.VISIBLE) {
            // true means the chat input is open: the list sits at the given offset above it and
            // the rest of the screen is cleared.
            if (isVisible) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)chatRecyclerview.getLayoutParams();
                layoutParams.bottomMargin = top;
                chatRecyclerview.setLayoutParams(layoutParams);
                cleanScreenByChatInput(true);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)chatRecyclerview.getLayoutParams();
                // With an unfolded game the list sits above the bet area and the bottom bar: bet
                // height 555 plus bar height 126 plus 30 gives 711 px, and without a positive bar
                // height the fixed 156 replaces the last two terms.
                if (!liveFragmentPresenter.isGameFold()) {
                    if (bottomActionHeight > 0) {
                        layoutParams.bottomMargin = hundredBullBetAreaHeight + bottomActionHeight + 30;
                    } else {
                        layoutParams.bottomMargin = hundredBullBetAreaHeight + 156;
                    }
                } else {
                    layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.live_chat_list_margin_bottom);
                }
                chatRecyclerview.setLayoutParams(layoutParams);
                cleanScreenByChatInput(false);
            }
        }
    }

    private void cleanScreenByChatInput(boolean clean) {
        if (clean) {
            // INVISIBLE rather than GONE keeps these views' space, so the layout does not shift
            // while the input is open.
            hideUserRecyclerview = true;
            playerInfo.setVisibility(View.INVISIBLE);
            playerUserAvatarLayout.setVisibility(View.INVISIBLE);
            liveDimdBlanceLayout.setVisibility(View.INVISIBLE);
            userRecyclerview.setVisibility(View.INVISIBLE);
            // The history label and the game container are toggled only if they were showing, as
            // recorded by their hide flags.
            if (!hideDiceHistory) {
                diceHistroyContent.setVisibility(View.INVISIBLE);
            }
            if (!hideGameFragmentContainer) {
                liveGameFragmentContainer.setVisibility(View.INVISIBLE);
            }
        } else {
            hideUserRecyclerview = false;
            playerInfo.setVisibility(View.VISIBLE);
            playerUserAvatarLayout.setVisibility(View.VISIBLE);
            liveDimdBlanceLayout.setVisibility(View.VISIBLE);
            userRecyclerview.setVisibility(View.VISIBLE);
            if (!hideDiceHistory) {
                diceHistroyContent.setVisibility(View.VISIBLE);
            }
            if (!hideGameFragmentContainer) {
                liveGameFragmentContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public LiveGameBaseView addLiveGameView(RoomInfoResponse roomInfoResponse,
                                            UserLiveCharacterType userLiveCharacterType, int roomOwnerId,boolean isPrivateLive) {
        // The container is shown and the drag view pushed left even when the builder returns no
        // fragment.
        liveGameFragmentContainer.setVisibility(View.VISIBLE);
        liveDragLayout.dragViewToLeft();
        hideGameFragmentContainer = false;

        // An existing game fragment is returned unchanged; removeLiveGameView must run before a
        // different game can be built.
        if (liveGameFragment == null) {
            liveGameFragment =
                    LiveGamePluginBuilder.build(roomInfoResponse, userLiveCharacterType, roomOwnerId,isPrivateLive);
            if (liveGameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container,
                        liveGameFragment).commitAllowingStateLoss();
                // Only when a fragment was actually added does the chat list switch to full width
                // with a right margin.
                setChatRecyclerViewWidth(false);
            }
        }
        return liveGameFragment;
    }

    /**
     * Same flow as the other variants, with the fragment built from the game-entry response.
     */
    @Override
    public LiveGameBaseView addLiveGameView(String roomId, UserLiveCharacterType userLiveCharacterType, int roomOwnerId,
                                            String roomOwnerNick, String roomOwnerAvatar,EnterGameResponse enterGameResponse,boolean isPrivateLive) {
        liveGameFragmentContainer.setVisibility(View.VISIBLE);
        liveDragLayout.dragViewToLeft();
        hideGameFragmentContainer = false;

        if (liveGameFragment == null) {
            liveGameFragment =
                    LiveGamePluginBuilder.build(roomId,userLiveCharacterType, roomOwnerId, roomOwnerNick, roomOwnerAvatar, enterGameResponse,isPrivateLive);
            if (liveGameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container,
                        liveGameFragment).commitAllowingStateLoss();
                setChatRecyclerViewWidth(false);
            }
        }
        return liveGameFragment;
    }

    /**
     * Variant for the hundred-bull game entry data; the container and chat rules are the same.
     */
    @Override
    public LiveGameBaseView addLiveGameView(String roomId,int currentGameId,int roomOwnerId,UserLiveCharacterType userLiveCharacterType,boolean isPrivateLive,EnterGameHundredResponse enterGameHundredResponse) {
        liveGameFragmentContainer.setVisibility(View.VISIBLE);
        liveDragLayout.dragViewToLeft();
        hideGameFragmentContainer = false;

        if (liveGameFragment == null) {
            liveGameFragment =
                    LiveGamePluginBuilder.build(roomId,currentGameId,roomOwnerId,userLiveCharacterType,isPrivateLive,enterGameHundredResponse);
            if (liveGameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container,
                        liveGameFragment).commitAllowingStateLoss();
                setChatRecyclerViewWidth(false);
            }
        }
        return liveGameFragment;
    }

    /**
     * Variant for the luck-fruit game entry data; the container and chat rules are the same.
     */
    @Override
    public LiveGameBaseView addLiveGameView(String roomId, int currentGameId, int roomOwnerId, UserLiveCharacterType userLiveCharacterType, boolean isPrivateLive, EnterGameLuckFruitResponse luckFruitResponse) {

        liveGameFragmentContainer.setVisibility(View.VISIBLE);
        liveDragLayout.dragViewToLeft();
        hideGameFragmentContainer = false;

        if (liveGameFragment == null) {
            liveGameFragment =
                    LiveGamePluginBuilder.build(roomId,currentGameId,roomOwnerId,userLiveCharacterType,isPrivateLive,luckFruitResponse);
            if (liveGameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container,
                        liveGameFragment).commitAllowingStateLoss();
                setChatRecyclerViewWidth(false);
            }
        }
        return liveGameFragment;
    }

    @Override
    public void followViewVisibility(int visibility) {
        tvFollowBtn.setVisibility(visibility);
    }

    @Override
    public void playerDataViewVisibile() {
        ivPlayerData.setVisibility(View.VISIBLE);
    }

    @Override
    public void firstChargeViewVisibility(RoomInfoResponse.CmsRechargeInfo cmsRechargeInfo) {
        if (cmsRechargeInfo != null) {
            rlUserFirstChargeLayout.setVisibility(View.VISIBLE);
            // The packaged icon is set first and replaced by the remote icon only when the
            // response carries a URL.
            ivUserFirstCharge.setImageResource(R.drawable.live_first_charge_icon);
            if (!TextUtils.isEmpty(cmsRechargeInfo.getIconUrl())) {
                ivUserFirstCharge.setImageURI(DataClient.checkNetImageUriFromUri(cmsRechargeInfo.getIconUrl(), SystemUtils.dpToPx(41),
                        SystemUtils.dpToPx(41), -1));
            }
        } else
            rlUserFirstChargeLayout.setVisibility(View.GONE);
    }

    /**
     * Does nothing when no game fragment is attached; otherwise it restores the wide chat list and
     * marks the container as hidden on purpose.
     */
    @Override
    public void removeLiveGameView() {
        if (liveGameFragment != null) {
            getFragmentManager().beginTransaction()
                    .remove(liveGameFragment).commitAllowingStateLoss();

            liveGameFragment = null;
            liveGameFragmentContainer.setVisibility(View.GONE);
            hideGameFragmentContainer = true;
            setChatRecyclerViewWidth(true);
        }
    }

    @Override
    public void removeDrawGuessGameView() {
        // The popups, timer bar and tab are bound together, so checking one of them guards all the
        // others.
        if (playerDrawGuessPopup != null) {
            playerDrawGuessPopup.stop();
            playerDrawGuessPopup.setVisibility(View.GONE);
            viewerDrawGuessPopup.stop();
            viewerDrawGuessPopup.setVisibility(View.GONE);
            drawGuessShowAnswerTimeProgressBar.stopTimer();
            drawGuessShowAnswerTimeProgressBar.setVisibility(View.GONE);
            showDrawGuess.setVisibility(View.GONE);
        }
    }

    private void setChatRecyclerViewWidth(boolean enlarge) {
        // Layout param casts or resource lookups that fail are printed and the width is left
        // unchanged.
        try {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) chatRecyclerview.getLayoutParams();
            if (enlarge) {
                layoutParams.width = CHAT_WIDTH_LARGE;
                layoutParams.rightMargin = 0;
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.live_chat_list_margin_right);
            }
            chatRecyclerview.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void setBottomActionViewScrollUp(int height, UserLiveCharacterType userLiveCharacterType, int currentGameId) {
        // Recorded even when the height is not positive, so the settings dialog gets the game id.
        currentLiveGameId = currentGameId;
        // A non-positive height means the game did not report one, and 185 dp is used instead.
        if (height > 0)
            hundredBullBetAreaHeight = height;
        else
            hundredBullBetAreaHeight = SystemUtils.dpToPx(185);

        if (hundredBullBetAreaHeight > 0) {
            // Entering this layout marks the game as unfolded, so the swipe and reset paths know
            // which way to toggle next.
            liveFragmentPresenter.setFoldGameStatus(false);
            isHundredBullGameing = true;
            // Luck fruit has no bet history; hundred bull shows it; other game ids leave the
            // button as it was.
            if (currentGameId == GameType.LUCK_FRUIT.getCode())
                ivHundredBetHistory.setVisibility(View.GONE);
            else if (currentGameId == GameType.HUNDRED_BULL.getCode())
                ivHundredBetHistory.setVisibility(View.VISIBLE);

            if (showBetLayout.getVisibility() == View.VISIBLE)
                showBetLayout.setVisibility(View.GONE);
            if (waitBetLayout.getVisibility() == View.VISIBLE)
                waitBetLayout.setVisibility(View.GONE);
            // Screenshots are not offered while the bet area covers the bottom of the screen.
            cutScreenShot.setVisibility(View.GONE);
            if (liveGameFragmentContainer.getVisibility() == View.INVISIBLE ||
                    liveGameFragmentContainer.getVisibility() == View.GONE)
                liveGameFragmentContainer.setVisibility(View.VISIBLE);
            hideGameFragmentContainer = false;

            // The anchor gets the stop-game and fold controls; viewers get the settings icon and
            // the left message icon instead.
            if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                if (currentGameId == GameType.LUCK_FRUIT.getCode())
                    liveWinnerIcon.setVisibility(View.GONE);
                else if (currentGameId == GameType.HUNDRED_BULL.getCode())
                    liveWinnerIcon.setVisibility(View.VISIBLE);

                // Always passes HUNDRED_BULL as the game type; the RUNNING state hides both bet
                // buttons, and the first call may play the shrinking stop icon animation.
                showGameState(LiveFragmentPresenter.GameState.RUNNING, GameType.HUNDRED_BULL);
                leftMessageCenterIcon.setVisibility(View.GONE);
                rightMessageCenterIcon.setVisibility(View.VISIBLE);
                settingCenterIcon.setVisibility(View.GONE);
                //设置结束关闭游戏显示图标
                setThemeIconData(realStopGameIcon, LiveThemeService.IconType.CLOSE_GAME,
                        R.drawable.live_hundred_game_stop);

                setThemeIconData(stopGameIconDraweeView, LiveThemeService.IconType.CLOSE_GAME,
                        R.drawable.live_hundred_game_stop);

                setThemeIconData(rightMessageIcon, LiveThemeService.IconType.MESSAGE,
                        R.drawable.live_hundred_message_icon);

                LinearLayout.LayoutParams layoutParamsCenterIcon =
                        (LinearLayout.LayoutParams) rightMessageCenterIcon.getLayoutParams();
                layoutParamsCenterIcon.rightMargin = SystemUtils.dpToPx(5);
                rightMessageCenterIcon.setLayoutParams(layoutParamsCenterIcon);

                RelativeLayout.LayoutParams layoutParamsBL =
                        (RelativeLayout.LayoutParams) bottomLeftLayout.getLayoutParams();
                layoutParamsBL.leftMargin = SystemUtils.dpToPx(55);
                bottomLeftLayout.setLayoutParams(layoutParamsBL);

                RelativeLayout.LayoutParams layoutParamsF =
                        (RelativeLayout.LayoutParams) foldLayout.getLayoutParams();
                // The fold control sits 2 dp above the bet area.
                layoutParamsF.bottomMargin = hundredBullBetAreaHeight + SystemUtils.dpToPx(2);
                foldLayout.setLayoutParams(layoutParamsF);
                foldIcon.setVisibility(View.GONE);
                foldHundredBullGameIcon.setVisibility(View.VISIBLE);

                setThemeIconData(foldHundredBullGameIcon, LiveThemeService.IconType.FOLD,
                        R.drawable.live_hundred_game_unfold_icon);
            } else {
                liveWinnerIcon.setVisibility(View.GONE);
                leftMessageCenterIcon.setVisibility(View.VISIBLE);
                rightMessageCenterIcon.setVisibility(View.GONE);
                realStopGameIcon.setVisibility(View.GONE);
                stopGameIconDraweeView.setVisibility(View.GONE);
                settingCenterIcon.setVisibility(View.VISIBLE);
                foldIcon.setVisibility(View.GONE);
                foldHundredBullGameIcon.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParamsBL =
                        (RelativeLayout.LayoutParams) bottomLeftLayout.getLayoutParams();
                layoutParamsBL.leftMargin = SystemUtils.dpToPx(5);
                bottomLeftLayout.setLayoutParams(layoutParamsBL);

                setThemeIconData(leftMessageIcon, LiveThemeService.IconType.MESSAGE,
                        R.drawable.live_hundred_message_icon);

                LinearLayout.LayoutParams layoutParamsCenterIcon =
                        (LinearLayout.LayoutParams) leftMessageCenterIcon.getLayoutParams();
                layoutParamsCenterIcon.leftMargin = SystemUtils.dpToPx(20);
                leftMessageCenterIcon.setLayoutParams(layoutParamsCenterIcon);
            }

            setThemeIconData(shareIcon, LiveThemeService.IconType.SHARE,
                    R.drawable.live_hundred_bull_btn_share);

            LinearLayout.LayoutParams layoutParamsShareIcon =
                    (LinearLayout.LayoutParams) shareIcon.getLayoutParams();
            // One eighth of the screen width minus 10 dp: on a 1080 px screen at 3x density that
            // is 135 - 30 = 105 px.
            layoutParamsShareIcon.rightMargin =
                    SystemUtils.getScreenWidthPx() / 8 - SystemUtils.dpToPx(10);
            shareIcon.setLayoutParams(layoutParamsShareIcon);

            setThemeIconData(giftIcon, LiveThemeService.IconType.GIFT,
                    R.drawable.live_btn_gift);

            LinearLayout.LayoutParams layoutParamsGiftIcon =
                    (LinearLayout.LayoutParams) giftIcon.getLayoutParams();
            // A quarter of the screen width minus 55 dp: 270 - 165 = 105 px on the same screen.
            layoutParamsGiftIcon.rightMargin =
                    SystemUtils.getScreenWidthPx() / 4 - SystemUtils.dpToPx(55);
            giftIcon.setLayoutParams(layoutParamsGiftIcon);
            if (commentIcon.getVisibility() == View.VISIBLE) {
                setThemeIconData(commentIcon, LiveThemeService.IconType.COMMENT,
                        R.drawable.live_hundred_bull_btn_comment);

                LinearLayout.LayoutParams layoutParamsCommentIcon =
                        (LinearLayout.LayoutParams) commentIcon.getLayoutParams();
                layoutParamsCommentIcon.leftMargin = SystemUtils.dpToPx(0);
                commentIcon.setLayoutParams(layoutParamsCommentIcon);
            }
            RelativeLayout.LayoutParams layoutParamsB =
                    (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
            // Read before bottomMargin changes; this is the layout height, which can be a negative
            // constant, hence the checks further down.
            bottomActionHeight = layoutParamsB.height;
            // Lifts the whole action bar above the bet area and gives it a dark translucent
            // background.
            layoutParamsB.bottomMargin = hundredBullBetAreaHeight;
            bottomLayout.setLayoutParams(layoutParamsB);
            bottomLayout.setBackgroundColor(getResources().getColor(R.color.opacity_2_black));

            // The right-side column and the chat list get the same bottom margin, so they clear
            // the raised bar.
            RelativeLayout.LayoutParams rightLayoutLP =
                    (RelativeLayout.LayoutParams) mRightLayout.getLayoutParams();
            if (bottomActionHeight > 0) {
                rightLayoutLP.bottomMargin = hundredBullBetAreaHeight + bottomActionHeight + 30;
            }
            else
                rightLayoutLP.bottomMargin=hundredBullBetAreaHeight+156;

            RelativeLayout.LayoutParams layoutParamsR =
                    (RelativeLayout.LayoutParams) chatRecyclerview.getLayoutParams();
            chatListHeight = layoutParamsR.height;
            if (bottomActionHeight > 0) {
                layoutParamsR.bottomMargin = hundredBullBetAreaHeight + bottomActionHeight + 30;
            }
            else
                layoutParamsR.bottomMargin=hundredBullBetAreaHeight+156;
            // The chat list shrinks to a sixth of the screen height while the game is open: 320 px
            // on a 1920 px tall screen.
            layoutParamsR.height = SystemUtils.getScreenHeightPx() / 6;
            chatRecyclerview.setLayoutParams(layoutParamsR);
            if (chatRecyclerview != null && chatRecyclerview.getLayoutManager() != null)
                ((LinearLayoutManager) chatRecyclerview.getLayoutManager()).setStackFromEnd(true);
            // Scrolls to the newest message after the resize; with an empty adapter the index is
            // -1.
            if (liveChatListAdapter != null) {
                int index = liveChatListAdapter.getItemCount() - 1;
                chatRecyclerview.scrollToPosition(index);
            }

            // A shown bet area counts as the user having seen the scroll hint, so its stored
            // status is reset.
            if (mDefaultValuePreferences.getScrollNoticeStatusNoticeStatus()==1&&hundredBullBetAreaHeight>0)
                mDefaultValuePreferences.setScrollNoticeStatusNoticeStatus(0);
        }

        if (mDefaultValuePreferences.getNoticeStatus()==1)
        {
            // The tip needs the settings icon's on-screen position, which exists only after
            // layout, so it waits for a global layout pass and removes the listener after the
            // first one.
            hundredBullSettingIcon.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            // A zero width means the icon has no layout yet, so the tip is skipped
                            // on this pass.
                            if(hundredBullSettingIcon.getWidth()>0){
                                showSettingBtnNoticeView();
                            }
                            hundredBullSettingIcon.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
        }

    }

    @Override
    public void getGameType(int gameId) {
        if (gameId==GameType.LUCK_FRUIT.getCode()){
            currentLiveGameId = gameId;
            ivHundredBetHistory.setVisibility(View.GONE);
        }
    }

  /**
   * Non-positive ids leave the current prompt background in place.
   */
  @Override
  public void setGameBg(int resourcesId) {
    if (resourcesId > 0) {
      promptGameBg.setImageResource(resourcesId);
    }
  }

  /**
   * Three cases: closing the game restores the normal bar; when the game is folded and not
   * closing, the raised layout is applied again; otherwise the bet area collapses while the game
   * stays open.
   */
  @Override
  public void resetLiveActionView(boolean isCloseGame, UserLiveCharacterType userLiveCharacterType, int currentGameId) {
    if (isCloseGame) {
      isHundredBullGameing = false;
      foldIcon.setVisibility(View.VISIBLE);
      foldHundredBullGameIcon.setVisibility(View.GONE);
      settingCenterIcon.setVisibility(View.GONE);
      leftMessageCenterIcon.setVisibility(View.GONE);
      rightMessageCenterIcon.setVisibility(View.VISIBLE);
    } else if (liveFragmentPresenter.isGameFold()) {
      // Unfolding re-applies the full raised layout with the stored bet height and returns without
      // the collapse steps below.
      setBottomActionViewScrollUp(hundredBullBetAreaHeight, userLiveCharacterType, currentGameId);
      return;
    }
    // Only a visible container is switched to INVISIBLE; the flag below marks it hidden on purpose
    // either way.
    if (liveGameFragmentContainer.getVisibility() == View.VISIBLE) {
      liveGameFragmentContainer.setVisibility(View.INVISIBLE);
    }
    hideGameFragmentContainer = true;

    if (currentGameId == GameType.LUCK_FRUIT.getCode()) {
      ivHundredBetHistory.setVisibility(View.GONE);
    } else if (currentGameId == GameType.HUNDRED_BULL.getCode()) {
      ivHundredBetHistory.setVisibility(View.VISIBLE);
    }

    //bottom
    RelativeLayout.LayoutParams layoutParamsB =
        (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
    // Read again before resetting, so later margin calculations use the bar's current layout
    // height.
    bottomActionHeight = layoutParamsB.height;
    layoutParamsB.bottomMargin = 0;
    bottomLayout.setLayoutParams(layoutParamsB);
    // A colour of 0 is fully transparent, which removes the dark background used in game mode.
    bottomLayout.setBackgroundColor(0);
    setThemeIconData(realStopGameIcon, LiveThemeService.IconType.CLOSE_GAME, R.drawable.live_btn_finish);
    setThemeIconData(stopGameIconDraweeView, LiveThemeService.IconType.CLOSE_GAME, R.drawable.live_btn_finish);
    liveWinnerIcon.setVisibility(View.GONE);
    if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {

      setThemeIconData(rightMessageIcon, LiveThemeService.IconType.MESSAGE, R.drawable.live_bottom_message_icon);
      setThemeIconData(foldHundredBullGameIcon, LiveThemeService.IconType.FOLD, R.drawable.live_hundred_game_fold_icon);
    } else {
      setThemeIconData(leftMessageIcon, LiveThemeService.IconType.MESSAGE, R.drawable.live_bottom_message_icon);
      setThemeIconData(shareIcon, LiveThemeService.IconType.SHARE, R.drawable.live_btn_share);
      setThemeIconData(giftIcon, LiveThemeService.IconType.GIFT, R.drawable.live_btn_gift);
    }
    // Icon margins go back to their small defaults only when the game closes; a plain collapse
    // keeps the game spacing.
    if (isCloseGame) {
      LinearLayout.LayoutParams layoutParamsCenterIcon =
          (LinearLayout.LayoutParams) rightMessageCenterIcon.getLayoutParams();
      layoutParamsCenterIcon.rightMargin = SystemUtils.dpToPx(6.0F);
      rightMessageCenterIcon.setLayoutParams(layoutParamsCenterIcon);

      LinearLayout.LayoutParams layoutParamsShareIcon = (LinearLayout.LayoutParams) shareIcon.getLayoutParams();
      layoutParamsShareIcon.rightMargin = SystemUtils.dpToPx(6.0F);
      shareIcon.setLayoutParams(layoutParamsShareIcon);

      LinearLayout.LayoutParams layoutParamsGiftIcon =
          (LinearLayout.LayoutParams) giftIcon.getLayoutParams();
      layoutParamsGiftIcon.rightMargin = SystemUtils.dpToPx(16.0F);
      giftIcon.setLayoutParams(layoutParamsGiftIcon);
    }
    if (commentIcon.getVisibility() == View.VISIBLE) {
      setThemeIconData(commentIcon, LiveThemeService.IconType.COMMENT, R.drawable.live_btn_comment);
      if (isCloseGame) {
        LinearLayout.LayoutParams layoutParamsCommentIcon =
            (LinearLayout.LayoutParams) commentIcon.getLayoutParams();
        layoutParamsCommentIcon.leftMargin = SystemUtils.dpToPx(6.0F);
        commentIcon.setLayoutParams(layoutParamsCommentIcon);
      }
    }
    RelativeLayout.LayoutParams layoutParamsR =
        (RelativeLayout.LayoutParams) chatRecyclerview.getLayoutParams();
    // The chat list goes back above the bar, 30 px higher than its height, or 132 px when the
    // height is not positive, and then takes a fixed 180 dp height.
    if (bottomActionHeight > 0) {
      layoutParamsR.bottomMargin = bottomActionHeight + 30;
    } else {
      layoutParamsR.bottomMargin = 132;
    }
    layoutParamsR.height = SystemUtils.dpToPx(180.0F);
    chatRecyclerview.setLayoutParams(layoutParamsR);

    if (chatRecyclerview != null && chatRecyclerview.getLayoutManager() != null) {
      ((LinearLayoutManager) chatRecyclerview.getLayoutManager()).setStackFromEnd(true);
    }

    if (liveChatListAdapter != null) {
      int index = liveChatListAdapter.getItemCount() - 1;
      chatRecyclerview.scrollToPosition(index);
    }

    //fold
    RelativeLayout.LayoutParams layoutParamsF =
            (RelativeLayout.LayoutParams) foldLayout.getLayoutParams();
    // The fold control drops back to 2 dp above the bottom.
    layoutParamsF.bottomMargin = SystemUtils.dpToPx(2.0F);

    foldLayout.setLayoutParams(layoutParamsF);

    setThemeIconData(foldHundredBullGameIcon, LiveThemeService.IconType.FOLD, R.drawable.live_hundred_game_fold_icon);

    // Closing the game restores the 55 dp left inset and gives viewers the screenshot button back.
    if (isCloseGame) {
      RelativeLayout.LayoutParams layoutParamsBL =
              (RelativeLayout.LayoutParams) bottomLeftLayout.getLayoutParams();
      layoutParamsBL.leftMargin = SystemUtils.dpToPx(55.0F);
      bottomLeftLayout.setLayoutParams(layoutParamsBL);
      if (userLiveCharacterType == UserLiveCharacterType.VIEWER) {
        cutScreenShot.setVisibility(View.VISIBLE);
      }
    }

    // Called on every path through this method that reaches here, including the plain collapse, so
    // the next swipe or reset sees the game as folded.
    liveFragmentPresenter.setFoldGameStatus(true);
  }

  @Override
  public void onHisSurfaceChanged(boolean isHisLive, int action) {
    // action 1: surface paused, action 2: surface restarted
    if (isHisLive) {
      // Action values other than 1 and 2 change nothing. History rooms toggle the history icon,
      // and live rooms toggle the open-live icon.
      if (action == 1) {
        liveViewHisIcon.setVisibility(View.VISIBLE);
        isSurfaceVisible = false;
      } else if (action == 2) {
        liveViewHisIcon.setVisibility(View.GONE);
        isSurfaceVisible = true;
      }
    } else {
      if (action == 1) {
        liveOpenIcon.setVisibility(View.VISIBLE);
        isSurfaceVisible = false;
      } else if (action == 2) {
        liveOpenIcon.setVisibility(View.GONE);
        isSurfaceVisible = true;
      }
    }
  }

  @Override
  public void onOwnerLeave() {
    // Swaps the open-live icon for the history icon only when the open-live icon was showing.
    if (liveOpenIcon.getVisibility() == View.VISIBLE) {
      liveOpenIcon.setVisibility(View.GONE);
      liveViewHisIcon.setVisibility(View.VISIBLE);
    }
    // A new prompt view is added on every call and removed by its own delayed task after 5 s; the
    // post uses handler, which exists only after addLikeOnTouch.
    if (layoutSurfacePrompt != null) {
      LiveSurfacePromptView surfacePromptView = new LiveSurfacePromptView(getContext());
      surfacePromptView.setReconnectionAvatarBackgroundUrl(liveFragmentPresenter.getRoomOwnerAvatar());
      surfacePromptView.setPromptDescAboveSource(R.drawable.live_owner_tip_leave);
      surfacePromptView.setPromptDescBellowSource(R.drawable.live_owner_tip_leave_continue);
      surfacePromptView.setPromptDescBellowBgSource(R.drawable.live_owner_tip_leave_continue_bg);
      surfacePromptView.getPromptDescAboveView().setVisibility(View.VISIBLE);
      surfacePromptView.getPromptDescBellowView().setVisibility(View.VISIBLE);
      surfacePromptView.getPromptDescBellowBg().setVisibility(View.VISIBLE);
      surfacePromptView.getSurfaceReconnectionAvatarBg().setVisibility(View.VISIBLE);
      layoutSurfacePrompt.setVisibility(View.VISIBLE);
      layoutSurfacePrompt.addView(surfacePromptView);
      handler.postDelayed(() -> {
        surfacePromptView.getPromptDescAboveView().setVisibility(View.GONE);
        surfacePromptView.getPromptDescBellowView().setVisibility(View.GONE);
        surfacePromptView.getPromptDescBellowBg().setVisibility(View.GONE);
        surfacePromptView.getSurfaceReconnectionAvatarBg().setVisibility(View.GONE);
        layoutSurfacePrompt.removeView(surfacePromptView);
        layoutSurfacePrompt.setVisibility(View.GONE);
      }, 5000);
    }
  }

  @Override
  public void onOwnerBack() {
    // The reverse swap of onOwnerLeave, done only when the history icon was showing.
    if (liveViewHisIcon.getVisibility() == View.VISIBLE) {
      liveViewHisIcon.setVisibility(View.GONE);
      liveOpenIcon.setVisibility(View.VISIBLE);
    }
    // The countdown drawables change at 1 s and 2 s and the prompt is removed at 3 s, all through
    // handler.
    if (layoutSurfacePrompt != null) {
      LiveSurfacePromptView surfacePromptView = new LiveSurfacePromptView(getContext());
      surfacePromptView.setReconnectionAvatarBackgroundUrl(liveFragmentPresenter.getRoomOwnerAvatar());
      surfacePromptView.setPromptDescAboveSource(R.drawable.live_owner_tip_back);
      surfacePromptView.setPromptDescBellowSource(R.drawable.live_owner_tip_back_3);
      surfacePromptView.setPromptDescBellowBgSource(R.drawable.live_owner_tip_back_countdown_bg);
      surfacePromptView.getPromptDescAboveView().setVisibility(View.VISIBLE);
      surfacePromptView.getPromptDescBellowView().setVisibility(View.VISIBLE);
      surfacePromptView.getPromptDescBellowBg().setVisibility(View.VISIBLE);
      surfacePromptView.getSurfaceReconnectionAvatarBg().setVisibility(View.VISIBLE);
      layoutSurfacePrompt.setVisibility(View.VISIBLE);
      layoutSurfacePrompt.addView(surfacePromptView);
      // countdown 3 -> 2 -> 1, then hide the prompt
      handler.postDelayed(() -> {
        surfacePromptView.setPromptDescBellowSource(R.drawable.live_owner_tip_back_2);
      }, 1000);
      handler.postDelayed(() -> {
        surfacePromptView.setPromptDescBellowSource(R.drawable.live_owner_tip_back_1);
      }, 2000);
      handler.postDelayed(() -> {
        surfacePromptView.getPromptDescAboveView().setVisibility(View.GONE);
        surfacePromptView.getPromptDescBellowView().setVisibility(View.GONE);
        surfacePromptView.getPromptDescBellowBg().setVisibility(View.GONE);
        surfacePromptView.getSurfaceReconnectionAvatarBg().setVisibility(View.GONE);
        layoutSurfacePrompt.removeView(surfacePromptView);
        layoutSurfacePrompt.setVisibility(View.GONE);
      }, 3000);
    }
  }

  @Override
  public void onUserHaveBoxPermission(boolean isHave) {
    // Only shows the button; nothing here hides it again when the permission is lost.
    if (isHave && userStrongBox.getVisibility() != View.VISIBLE) {
      userStrongBox.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void initPeriscopeLayout(List<Integer> likeIconResIdList) {
        // The like effect draws from these resources at the periscope size, with a separate
        // special size and drawable.
        libgdxAnimationHandler.setDrawablesResIdList(likeIconResIdList,
                getContext().getResources().getDimensionPixelSize(R.dimen.periscope_size), R.drawable.gift9,
                getResources().getDimensionPixelSize(R.dimen.sp_periscope_size));
  }

  @Override
  public void addLike(boolean isSpecial) {
    libgdxAnimationHandler.addHeart(isSpecial);
  }

  /**
   * Opens the gain and gift pages with code 1, where goPayCoin passes 2; the meaning of the code
   * is up to the navigator.
   */
  @Override
  public void goPayDimond() {
    ((BaseActivity) getActivity()).getNavigator()
        .navigateToGainAndGiftPages(getActivity(), 1, true);
  }

  @Override
  public void goPayCoin() {
    ((BaseActivity) getActivity()).getNavigator().navigateToGainAndGiftPages(getActivity(), 2, true);
  }

  @Override
  public void updateProps(PropsShowData propsShowData) {
    // Props can arrive before initView has created the queue, so it is built on demand.
    if (giftQuery == null) {
      giftQuery = new ShowGiftsQuery(periscope, libgdxAnimationHandler);
    }
    giftQuery.addQueue(propsShowData);
  }

  /**
   * The isPlayer flag is not used; both roles lose the stop icons, both bet buttons and the
   * history label.
   */
  @Override
  public void gameEnd(boolean isPlayer) {
    stopGameIcon.setVisibility(View.GONE);
    realStopGameIcon.setVisibility(View.GONE);
    showBetLayout.setVisibility(View.GONE);
    waitBetLayout.setVisibility(View.GONE);
    diceHistroyContent.setVisibility(View.GONE);
  }

  @Override
  public void showGameState(final LiveFragmentPresenter.GameState gameState,
                            final GameType gameType) {
    // Two stages: while the real stop icon is hidden, a placeholder shrinks in width over 1500 ms,
    // from 90 dp (58 dp on screens 365 px wide or less) to 35 dp, and then this method runs again
    // with the real icon visible.
    if (realStopGameIcon.getVisibility() == View.GONE) {
      stopGameIcon.setVisibility(View.VISIBLE);
      stopGameIconText.setVisibility(View.VISIBLE);
      stopGameIcon.setBackgroundDrawable(
          getResources().getDrawable(R.drawable.oval_in_gray_out_white_shape));
      // Measures with unspecified specs, so the size wrapper starts from the view's natural size.
      stopGameIcon.measure(0, 0);
      ObjectAnimator anim = AnimatorUtils.CreateWrapperIntAnim(new ViewSizeWrapper(stopGameIcon),
          "width", 1500, SystemUtils.getScreenWidthPx() <= 365 ?
              SystemUtils.dpToPx(58.0F) : SystemUtils.dpToPx(90.0F),
          SystemUtils.dpToPx(35.0F));
      anim.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          // The animation can end after the fragment's views are gone; failures are printed
          // instead of crashing.
          try {
            stopGameIcon.setBackgroundColor(0);
            stopGameIconText.setVisibility(View.GONE);
            stopGameIcon.setVisibility(View.GONE);
            realStopGameIcon.setVisibility(View.VISIBLE);
            // The recursive call takes the second branch, because the real icon is now visible.
            showGameState(gameState, gameType);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
      anim.start();
    } else if (realStopGameIcon.getVisibility() == View.VISIBLE) {
      // WAIT_BET shows the wait button, RUNNING hides both buttons, SHOW shows the start button
      // with a game-specific image or text.
      switch (gameState) {
        case WAIT_BET:
          showBetLayout.setVisibility(View.GONE);
          waitBetLayout.setVisibility(View.VISIBLE);
          break;
        case RUNNING:
          showBetLayout.setVisibility(View.GONE);
          waitBetLayout.setVisibility(View.GONE);
          break;
        case SHOW:
          showBetLayout.setVisibility(View.VISIBLE);
          waitBetLayout.setVisibility(View.GONE);
          switch (gameType) {
            case RUSSIAN_ROULETTE:
              // A themed start image replaces the bordered text; without one the text for this
              // game is shown.
              if (setThemeIconData(showGameStateImageView, LiveThemeService.IconType.GAME_START,
                  R.color.translucent)) {
                showGameStateImageView.setVisibility(View.VISIBLE);
                showBetLayout.setBackgroundDrawable(null);
                showGameState.setVisibility(View.GONE);
              } else {
                showBetLayout.setBackgroundResource(
                    R.drawable.yellow_opacity_8_storke_rectangle_oval_shape);
                showGameStateImageView.setVisibility(View.GONE);
                showGameState.setVisibility(View.VISIBLE);
                showGameState.setText(R.string.show_russian);
              }

              break;
            // The card games share the card-deal image type and the same fallback text.
            case BLACK_JACK:
            case BAIJIALE:
            case TEXAS_HOLDEM:
            case HAPPY_BULL:
              if (setThemeIconData(showGameStateImageView, LiveThemeService.IconType.GAME_START_CARD, R.color.translucent)) {
                showGameStateImageView.setVisibility(View.VISIBLE);
                showBetLayout.setBackgroundDrawable(null);
                showGameState.setVisibility(View.GONE);
              } else {
                showBetLayout.setBackgroundResource(
                    R.drawable.yellow_opacity_8_storke_rectangle_oval_shape);
                showGameStateImageView.setVisibility(View.GONE);
                showGameState.setVisibility(View.VISIBLE);
                showGameState.setText(R.string.begin_black_jack_deal);
              }
              break;
            case FLAPPY_BIRD:
              if (setThemeIconData(showGameStateImageView, LiveThemeService.IconType.GAME_START, R.color.translucent)) {
                showGameStateImageView.setVisibility(View.VISIBLE);
                showGameState.setVisibility(View.GONE);
                showBetLayout.setBackgroundDrawable(null);
              } else {
                showBetLayout.setBackgroundResource(
                    R.drawable.yellow_opacity_8_storke_rectangle_oval_shape);
                showGameStateImageView.setVisibility(View.GONE);
                showGameState.setVisibility(View.VISIBLE);
                showGameState.setText(R.string.start_game);
              }
              break;
            case DICE:
              if (setThemeIconData(showGameStateImageView, LiveThemeService.IconType.GAME_START_DICE, R.color.translucent)) {
                showGameStateImageView.setVisibility(View.VISIBLE);
                showBetLayout.setBackgroundDrawable(null);
                showGameState.setVisibility(View.GONE);
              } else {
                showBetLayout.setBackgroundResource(
                    R.drawable.yellow_opacity_8_storke_rectangle_oval_shape);
                showGameStateImageView.setVisibility(View.GONE);
                showGameState.setText(R.string.show_dice);
                showGameState.setVisibility(View.VISIBLE);
              }
              break;
            // Other game types show the start button without changing its image or text.
            default:

              break;
          }
          break;
      }
    }
  }

    /**
     * Plays the same shrinking stop icon animation without re-entering showGameState, then opens
     * the drawing popup and wires its callbacks to the presenter.
     */
    @Override
    public void showDrawGuessGameState(PlayerStartDrawGuessGameEvent startDrawGuessGameEvent, String roomId) {
        stopGameIcon.setVisibility(View.VISIBLE);
        stopGameIconText.setVisibility(View.VISIBLE);

        stopGameIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.oval_in_gray_out_white_shape));
        ObjectAnimator anim = AnimatorUtils.CreateWrapperIntAnim(
                new ViewSizeWrapper(stopGameIcon),
                "width", 1500, SystemUtils.getScreenWidthPx() <= 365 ? SystemUtils.dpToPx(58) : SystemUtils.dpToPx(90), SystemUtils.dpToPx(35));
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                stopGameIcon.setBackgroundColor(0);
                stopGameIconText.setVisibility(View.GONE);
                stopGameIcon.setVisibility(View.GONE);

                realStopGameIcon.setVisibility(View.VISIBLE);
            }
        });
        anim.start();

        // INVISIBLE keeps the tab's position in the layout, which the popup's open animation
        // receives as its anchor.
        showDrawGuess.setVisibility(View.INVISIBLE);
        showDrawGuessPopup();
        playerDrawGuessPopup.setSubjectName(startDrawGuessGameEvent.getSubjectName());
        playerDrawGuessPopup.setRoomId(roomId);

        // The listeners are set again for every round, replacing those of the previous round.
        playerDrawGuessPopup.setOnFoldClickListener(() -> {
            foldDrawGuessPopup();
        });
        // Replay closes the popup, timer and tab before the presenter starts a new round.
        playerDrawGuessPopup.setOnReplayListener(() -> {
            playerDrawGuessPopup.stop();
            playerDrawGuessPopup.setVisibility(View.GONE);
            drawGuessShowAnswerTimeProgressBar.stopTimer();
            drawGuessShowAnswerTimeProgressBar.setVisibility(View.GONE);
            showDrawGuess.setVisibility(View.GONE);
            liveFragmentPresenter.replayDrawGuess();

        });
        // When drawing finishes, the popup folds to the tab, the bitmap goes to the presenter, and
        // the answer timer starts with its callbacks routed to the presenter.
        playerDrawGuessPopup.setOnDrawFinisListener(drawBitmap -> {
            foldDrawGuessPopup();
            liveFragmentPresenter.onDrawGuessFinish(drawBitmap);
            drawGuessShowAnswerTimeProgressBar.setVisibility(View.VISIBLE);
            drawGuessShowAnswerTimeProgressBar.startTimer();
            drawGuessShowAnswerTimeProgressBar.setOnStateChangeListener(new DrawGuessShowAnswerTimerProgressBar.OnStateChangeListener() {
                @Override
                public void lookSubject() {
                    showDrawGuessPopup();
                }

                @Override
                public void resetTimer() {
                    liveFragmentPresenter.resetTimer();

                }

                @Override
                public void publicAnswer() {
                    liveFragmentPresenter.publicAnswer();
                }
            });
        });
        // Points are forwarded as the popup's loop callback delivers them.
        playerDrawGuessPopup.setOnDrawPointLoopCallback(currentDrawGuessPointsArray -> liveFragmentPresenter.onDrawPointLoop(currentDrawGuessPointsArray));

        showDrawGuess.setOnClickListener(v -> showDrawGuessPopup());
    }


    @Override
    public void viewerStartDrawGuessGame(String roomId) {
        showDrawGuess.setVisibility(View.INVISIBLE);

        // Clears the previous drawing before the popup opens for a new round.
        viewerDrawGuessPopup.stop();
        showViewerDrawGuessPopup();
        viewerDrawGuessPopup.setOnFoldClickListener(() -> foldViewerDrawGuessPopup());
        viewerDrawGuessPopup.setOnBuyClueClickListener(() -> {
            liveFragmentPresenter.buyClue();
        });
        viewerDrawGuessPopup.setRoomId(roomId);

        // Puts the timer in viewer mode; viewerStartDrawGuessGame itself does not start the timer.
        drawGuessShowAnswerTimeProgressBar.setUserLiveCharacterType(UserLiveCharacterType.VIEWER);

        showDrawGuess.setOnClickListener(v -> showViewerDrawGuessPopup());
    }

    @Override
    public void playerDrawGuessEnd() {
        drawGuessShowAnswerTimeProgressBar.setVisibility(View.GONE);
        showDrawGuessPopup();
        // After the round ends, the popup reopens with the replay data.
        playerDrawGuessPopup.setReplayData();
    }

    @Override
    public void viewerShowDrawGuessImage(DrawGuessPostImageEvent drawGuessPostImageEvent, String roomId) {
        // Only a closed popup needs its listeners and room set up; an open one just receives the
        // new image.
        if (viewerDrawGuessPopup.getVisibility() != View.VISIBLE) {
            showDrawGuess.setVisibility(View.INVISIBLE);
            showViewerDrawGuessPopup();
            showDrawGuess.setOnClickListener(v -> showViewerDrawGuessPopup());
            viewerDrawGuessPopup.setDrawImageUrl(drawGuessPostImageEvent.getDrawGuessPostImageResponse().getImageUrl());
            viewerDrawGuessPopup.setRoomId(roomId);
            viewerDrawGuessPopup.setOnFoldClickListener(() -> foldViewerDrawGuessPopup());
            viewerDrawGuessPopup.setOnBuyClueClickListener(() -> {
                liveFragmentPresenter.buyClue();
            });
        } else {
            viewerDrawGuessPopup.setDrawImageUrl(drawGuessPostImageEvent.getDrawGuessPostImageResponse().getImageUrl());
        }

        drawGuessShowAnswerTimeProgressBar.setUserLiveCharacterType(UserLiveCharacterType.VIEWER);
        drawGuessShowAnswerTimeProgressBar.setVisibility(View.VISIBLE);
        drawGuessShowAnswerTimeProgressBar.startTimer();
    }

    @Override
    public void addViewerDrawGuessPoints(List<DrawGuessPoint> drawGuessPoints, String roomId) {
        // Points that arrive when neither the tab nor the popup is visible open the popup first,
        // so the drawing has somewhere to appear.
        if (showDrawGuess.getVisibility() != View.VISIBLE && viewerDrawGuessPopup.getVisibility() != View.VISIBLE) {
            showDrawGuess.setVisibility(View.INVISIBLE);
            showViewerDrawGuessPopup();
            showDrawGuess.setOnClickListener(v -> showViewerDrawGuessPopup());
            viewerDrawGuessPopup.setRoomId(roomId);
            viewerDrawGuessPopup.setOnFoldClickListener(() -> foldViewerDrawGuessPopup());
            viewerDrawGuessPopup.setOnBuyClueClickListener(() -> {
                liveFragmentPresenter.buyClue();
            });
        }

        viewerDrawGuessPopup.addDrawPoints(drawGuessPoints);
    }

    /**
     * For joining a round in progress: it shows the current image at once and starts the timer
     * from the given duudleTime instead of a fresh count.
     */
    @Override
    public void showRunningDrawGuessGame(String imageUri, String roomId, long duudleTime) {
        showDrawGuess.setVisibility(View.INVISIBLE);
        showViewerDrawGuessPopup();
        viewerDrawGuessPopup.setDrawImageUrl(imageUri);
        viewerDrawGuessPopup.setRoomId(roomId);
        viewerDrawGuessPopup.setOnFoldClickListener(() -> foldViewerDrawGuessPopup());
        viewerDrawGuessPopup.setOnBuyClueClickListener(() -> {
            liveFragmentPresenter.buyClue();
        });
        showDrawGuess.setOnClickListener(v -> showViewerDrawGuessPopup());
        drawGuessShowAnswerTimeProgressBar.setUserLiveCharacterType(UserLiveCharacterType.VIEWER);
        drawGuessShowAnswerTimeProgressBar.setVisibility(View.VISIBLE);
        drawGuessShowAnswerTimeProgressBar.startTimer(duudleTime);
    }

    @Override
    public void resetDrawGuessTime(DrawGuessResetTimeEvent event) {
        drawGuessShowAnswerTimeProgressBar.restartTimer();
    }

    @Override
    public void viewerShowDrawGuessAnswer(PublicAnswerEvent publicAnswerEvent) {
        // true in the second argument makes the popup show the subject as the answer; the timer
        // then stops and the popup opens so viewers can see it.
        viewerDrawGuessPopup.setSubjectName(publicAnswerEvent.getPublicAnswerResponse().getSubjectName(), true);
        drawGuessShowAnswerTimeProgressBar.stopTimer();
        drawGuessShowAnswerTimeProgressBar.setVisibility(View.GONE);
        showViewerDrawGuessPopup();
    }

    private void showDrawGuessPopup() {

        // The popup starts INVISIBLE so the scale animation controls when it becomes visible.
        playerDrawGuessPopup.setVisibility(View.INVISIBLE);
        playerDrawGuessPopup.scaleOpen(showDrawGuess, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The tab is hidden once the popup is fully open; the null check covers a listener
                // that fires after unbind.
                if (showDrawGuess != null) {
                    showDrawGuess.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void foldDrawGuessPopup() {
        // INVISIBLE during the close animation, and VISIBLE at its end, so the tab appears where
        // the popup shrinks to.
        showDrawGuess.setVisibility(View.INVISIBLE);

        playerDrawGuessPopup.scaleClose(showDrawGuess, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (showDrawGuess != null) {
                    showDrawGuess.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Viewer twin of showDrawGuessPopup, using the same tab as anchor.
     */
    private void showViewerDrawGuessPopup() {
        viewerDrawGuessPopup.setVisibility(View.INVISIBLE);

        viewerDrawGuessPopup.scaleOpen(showDrawGuess, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (showDrawGuess != null) {
                    showDrawGuess.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Viewer twin of foldDrawGuessPopup; foldViewPopup also calls it from outside.
     */
    public void foldViewerDrawGuessPopup() {
        showDrawGuess.setVisibility(View.INVISIBLE);

        viewerDrawGuessPopup.scaleClose(showDrawGuess, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (showDrawGuess != null) {
                    showDrawGuess.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }


    /**
     * 收起弹窗
     */
    @Override
    public void foldViewPopup() {
        // Folds only an open viewer popup; the anchor's popup is not affected.
        if (viewerDrawGuessPopup != null && viewerDrawGuessPopup.isOpen()) {
            foldViewerDrawGuessPopup();
        }
    }


    /**
     * BlackJack
     */
    @Override
    public void hideBlackJackGameState() {
        // Hides both bet buttons without touching the stop icon or the history label.
        showBetLayout.setVisibility(View.GONE);
        waitBetLayout.setVisibility(View.GONE);
    }

    @Override
    public void preHoldMic(boolean canHoldMic, boolean isMeHoldMic) {
    }

    @Override
    public void setHoldMicVisibility(int visibility) {
    }

    /**
     * Clear-screen mode hides the theme bars, notices, danmaku and hearts, but leaves the video
     * and the bottom bar.
     */
    @Override
    public void setClearScreen(boolean isFoldClear) {
        if (isFoldClear) {
            EventUtils.getInstance().setAudience_steaming_click_fullscreen_btn(getContext());

            setThemeIconData(foldIcon, LiveThemeService.IconType.UNFOLD, R.drawable.live_btn_unfold);
            themeBottom.setVisibility(View.GONE);
            themeTop.setVisibility(View.GONE);
            // Making screenLayout unclickable as well as invisible stops taps there from counting
            // as likes.
            screenLayout.setVisibility(View.INVISIBLE);
            screenLayout.setClickable(false);
            mDanmakuView.setVisibility(View.INVISIBLE);
            periscope.setVisibility(View.INVISIBLE);
            mDanmakuView.setVisibility(View.INVISIBLE);

            EventUtils.getInstance().setSteamer_steaming_click_fullscreen_btn(getContext());
            // The drag view is hidden only temporarily, so reVisibleDragView can bring it back
            // unchanged.
            liveDragLayout.tempHideDragView();
        } else {
            setThemeIconData(foldIcon, LiveThemeService.IconType.FOLD, R.drawable.live_btn_fold);
            themeBottom.setVisibility(View.VISIBLE);
            themeTop.setVisibility(View.VISIBLE);
            screenLayout.setVisibility(View.VISIBLE);
            screenLayout.setClickable(true);
            mDanmakuView.setVisibility(View.VISIBLE);
            periscope.setVisibility(View.VISIBLE);
            mDanmakuView.setVisibility(View.VISIBLE);
            liveDragLayout.reVisibleDragView();
            EventUtils.getInstance().setAudience_steaming_click_fullscreen_btn(getContext());
        }
    }

    @Override
    public void showMicTimeProgress(int timeS, int progress, int max) {
    }

    @Override
    public void hideMicTimeProgress() {
    }


    @Override
    public void setLiveUserBlance(int blance) {
        liveDimdBlance.setText(String.valueOf(blance));
    }


    @Override
    public void onPause() {
        // Not paused again when a SurfaceViewEvent has already stopped it.
        if (isPeriscopeRunning) {
            periscope.pause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        isStop = true;
    }


    @Override
    public void showCloseLiveDialog() {
        // A dialog that is still showing is kept, so repeated owner-leave signals do not stack
        // dialogs.
        if (customAlertDialog == null || !customAlertDialog.isShowing()) {
            customAlertDialog = new CustomAlertDialog.Builder(getContext())
                    .setIcon(R.drawable.anchor_leave_icon)
                    .setTitle(R.string.anchor_leave_title)
                    .setDescription(R.string.anchor_leave_des)
                    .setNegativeButton(R.string.got_it, null)
                    .show();
        }
    }

    @Override
    public void dismissCloseLiveDialog() {
        if (customAlertDialog != null && customAlertDialog.isShowing()) {
            customAlertDialog.dismiss();
        }
        // The strong box dialog is closed together with the owner dialog.
        if (strongBoxDialog != null && strongBoxDialog.isShowing()){
            strongBoxDialog.dismiss();
        }
    }

    @Override
    public void setDiceHistoryVisibility(int visibility, int gameId) {

        // The label text changes only when the visibility actually changes; roulette and dice pick
        // their own history text.
        if (null != diceHistroyContent && diceHistroyContent.getVisibility() != visibility) {
            if (gameId == com.galvaro.jufun.game.GameType.RUSSIAN_ROULETTE.getCode()) {
                tvDiceHistory.setText(getString(R.string.russian_history));
            } else if (gameId == com.galvaro.jufun.game.GameType.DICE.getCode()) {
                tvDiceHistory.setText(getString(R.string.dice_history));
            }

            diceHistroyContent.setVisibility(visibility);
        }
        // Blackjack and baccarat show the anchor's coin count instead. From 100000 upward the
        // number is formatted in units of 10000 with the suffix; smaller numbers use the plain
        // string resource.
        if (gameId == com.galvaro.jufun.game.GameType.BLACK_JACK.getCode() || gameId == com.galvaro.jufun.game.GameType.BAIJIALE.getCode()) {
            if (liveFragmentPresenter.ownerGameCoinNum >= 100000) {
                String strEnd = UnitUtils.formatNum(liveFragmentPresenter.ownerGameCoinNum, 10000, "万");
                tvDiceHistory.setText(getString(R.string.owner_coin_str) + strEnd);
            } else {
                tvDiceHistory.setText(getString(R.string.owner_coin, liveFragmentPresenter.ownerGameCoinNum));
            }
        }
        // Records the state for cleanScreenByChatInput, which only toggles the label when it is
        // meant to show.
        if (visibility == View.VISIBLE) {
            hideDiceHistory = false;
        } else {
            hideDiceHistory = true;
        }
    }

    /**
     * Flappy Bird奖池
     */
    @Override
    public void showFlappyBirdPot(int pot) {
        // Shows the pot in the shared label; the CHINA locale fixes how %d is formatted.
        if (null != tvDiceHistory) {
            diceHistroyContent.setVisibility(View.VISIBLE);
            diceHistroyContent.setBackgroundResource(R.drawable.opacity_7_black_rectangle_oval_3000_shape);
            tvDiceHistory.setText(String.format(Locale.CHINA, "奖金池 %d", pot));
        }
    }

    private void initDanmaku() {
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // At most 5 rows of right-to-left scrolling danmaku are shown at once.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5);// 滚动弹幕最大显示5行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // Overlap settings apply to scrolling and fixed-top items.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mContext = DanmakuContext.create();
        // Stroke style with width 3; speed and text size both scaled by 1.2, and duplicate merging
        // off so identical messages from different users all appear.
        mContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), new BaseCacheStuffer.Proxy() {

                    @Override
                    public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {

                    }

                    @Override
                    public void releaseResource(BaseDanmaku danmaku) {
                        // Dropping the text releases the spannable, and with it the avatar bitmap
                        // it holds, once the item leaves the screen.
                        danmaku.text = null;
                    }

                }).setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
        if (mDanmakuView != null) {
            mParser = new BaseDanmakuParser() {

                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };

            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    // Drawing starts only after preparation completes, not in onCreateView.
                    mDanmakuView.start();
                }
            });
            mDanmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
                @Override
                public void onDanmakuClick(IDanmakus danmakus) {
                }

                @Override
                public void onDanmakuClick(BaseDanmaku baseDanmaku) {
                    // The click reports the sender id and avatar URI stored on the item in
                    // addDanmaKuShowTextAndImage.
                    EventBus.getDefault().post(new ClickDanmakuEvent(baseDanmaku.userHash, baseDanmaku.obj.toString()));
                }
            });
            // Caching is on because each item is drawn as a bitmap span rather than plain text.
            mDanmakuView.prepare(mParser, mContext);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * Danmaku pass through convertViewToBitmap, which loads the avatar first; an item whose avatar
     * fails to load is not shown.
     */
    @Override
    public void updateDanmaku(DanmakuResponse danmaku) {
        convertViewToBitmap(danmaku.getFromUserAvatar(), danmaku.getFromUserNick(), danmaku.getContent(),String.valueOf(danmaku.getFromUserId()));
    }

    private void addDanmaKuShowTextAndImage(SpannableStringBuilder spannable, String avatarUriString,String userId) {
        if (mDanmakuView != null) {
            // The second null check covers the view being released between the two checks.
            BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, mContext);
            if (danmaku != null && mDanmakuView != null) {
                // These two fields carry the sender id and avatar URI for the click handler.
                danmaku.userHash = userId;
                danmaku.obj = avatarUriString;
                danmaku.text = spannable;
                danmaku.padding = 5;
                danmaku.priority = 1;
                danmaku.isLive = false;
                // Starting at the view's current time makes the item appear now rather than at a
                // scheduled time.
                danmaku.time = mDanmakuView.getCurrentTime();
                // On screen for 6 to 8 s: nextFloat returns 0 or more and below 1, so 0.5 gives (6
                // + 1) * 1000 = 7000 ms.
                int time = (int) ((6.0f + random.nextFloat() * 2.0f) * 1000.0f);
                danmaku.duration = new Duration(time);
                danmaku.textColor = Color.RED;
                danmaku.textShadowColor = 0;
                mDanmakuView.addDanmaku(danmaku);
            }
        }
    }

    private SpannableStringBuilder createSpannable(Bitmap bitmap) {
        String text = "bitmap";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ImageSpan span = new ImageSpan(getContext(), bitmap);
        // The ImageSpan covers all six placeholder characters, so only the image is drawn.
        spannableStringBuilder.setSpan(span, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public void convertViewToBitmap(String avatarUriStr, final String nickName, final String content,final String userId) {
        // Uri.parse throws for a null avatar string, so senders without an avatar do not reach the
        // danmaku.
        Uri avatarUri = Uri.parse(avatarUriStr);
        ImageRequest imageRequest = ImageRequestBuilder.
                newBuilderWithSource(avatarUri).
                setLocalThumbnailPreviewsEnabled(true).
                setProgressiveRenderingEnabled(true).build();

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // The fragment is passed as the caller context of the request.
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);
        // The subscriber runs on ThreadPool.EXECUTOR, so the item view is inflated and drawn off
        // the main thread; the bitmap is used inside the callback.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                try {
                    if (bitmap != null && mDanmakuView != null) {
                        // Inflated with no parent, so explicit layout params are set before
                        // measuring.
                        View tempView = LayoutInflater.from(getContext()).inflate(R.layout.danmaku_item, null);
                        tempView.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        CircleImageView imgDanmakuAvatar = (CircleImageView) tempView.findViewById(R.id.avatars_img);
                        TextView tvDanmakuNick = (TextView) tempView.findViewById(R.id.nick_tv);
                        tvDanmakuNick.setText(nickName);
                        TextView tvDanmakuContent = (TextView) tempView.findViewById(R.id.content_tv);
                        tvDanmakuContent.setText(content);

                        imgDanmakuAvatar.setImageBitmap(bitmap);
                        if (tempView != null) {
                            // Measured with unspecified specs and laid out at that size, so the
                            // drawing cache captures the whole item at its natural width.
                            tempView.measure(View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED));
                            tempView.layout(0, 0, tempView.getMeasuredWidth(),
                                    tempView.getMeasuredHeight());
                            tempView.buildDrawingCache();
                            // The drawing cache becomes the image in the span; the avatar URI and
                            // sender id go along for clicks.
                            addDanmaKuShowTextAndImage(createSpannable(tempView.getDrawingCache()), avatarUriStr,userId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failed avatar loads are dropped without a placeholder, so that message never appears
            // as danmaku.
            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        }, ThreadPool.EXECUTOR);
    }

    @Override
    public void setRedPacketVisibility(boolean canSendRedPacket) {
        if (!canSendRedPacket) {
            redPacket.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendPacketSuccess(SendPacketResponse sendPacketResponse) {
        redPacketView.sendPacketSuccess(sendPacketResponse);
    }

    @Override
    public void snatchPacketSuccess(SnatchResponse snatchResponse) {
        redPacketView.snatchPacketSuccess(snatchResponse);
    }

    @Override
    public void addPacketList(String redEnvelopId, List<PacketListResponse.ListEntity> listEntities, int page) {
        redPacketView.addPacketList(redEnvelopId, listEntities, page);
    }

    @Override
    public void redExpired(RedExpiredResponse redExpiredResponse) {
        redPacketView.redExpired(redExpiredResponse);
    }

    @Override
    public void showUnreadMessageView(boolean isUnread) {
        // The left icon is checked first; if neither message icon is visible, no dot changes.
        if (leftMessageCenterIcon.getVisibility() == View.VISIBLE) {
            leftUnreadView.setVisibility(isUnread ? View.VISIBLE : View.GONE);
        } else if (rightMessageCenterIcon.getVisibility() == View.VISIBLE) {
            rightUnreadView.setVisibility(isUnread ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showLiveSettingPopup(List<LiveSettingPopupItem> liveSettingPopupItemList) {
    }

    @Override
    public void updateLivePopupItemState(LiveSettingPopupItem liveSettingPopupItem) {
    }

    @Override
    public void closeLiveSettingPopup() {
    }

    /**
     * Applies isHisPlaying to both the icon and the player; unlike doPlay it does not flip the
     * flag.
     */
    private void updatePausePlay() {
        if (isHisPlaying) {
            setThemeIconData(playIcon, LiveThemeService.IconType.HISTORY_PAUSE, R.drawable.live_btn_pause);
            mMediaPlayerControl.start();
        } else {
            setThemeIconData(playIcon, LiveThemeService.IconType.HISTORY_PLAY, R.drawable.live_btn_play);
            mMediaPlayerControl.pause();
        }
    }

    /**
     * Toggles the player and the icon, then flips isHisPlaying so the next tap does the opposite.
     */
    private void doPlay() {
        if (isHisPlaying) {
            mMediaPlayerControl.pause();
            setThemeIconData(playIcon, LiveThemeService.IconType.HISTORY_PLAY, R.drawable.live_btn_play);
        } else {
            mMediaPlayerControl.start();
            setThemeIconData(playIcon, LiveThemeService.IconType.HISTORY_PAUSE, R.drawable.live_btn_pause);
        }
        isHisPlaying = !isHisPlaying;
    }

    /**
     * Controls the playback widgets as a group; the seek preview container is toggled separately
     * by showForwardBackWard.
     */
    private void showMediaPlayerControlWidgets(boolean isShow) {
        if (isShow) {
            playIcon.setVisibility(View.VISIBLE);
            playProgressbar.setVisibility(View.VISIBLE);
            forwardBackward.setVisibility(View.VISIBLE);
            playTime.setVisibility(View.VISIBLE);
            forwardBackwardCurrentTime.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
            playProgressbar.setVisibility(View.GONE);
            forwardBackward.setVisibility(View.GONE);
            playTime.setVisibility(View.GONE);
            forwardBackwardCurrentTime.setVisibility(View.GONE);
        }
    }

    /**
     * 更新播放进度条
     */
    private void setProgress() {
        // Skipped during a seek bar drag and before the player control is set.
        if (mMediaPlayerControl == null || mDragingSeekBar) {
            return;
        }
        int position = mMediaPlayerControl.getCurrentPosition();
        int duration = mMediaPlayerControl.getDuration();

        // With no positive duration the bar stays put, but the time labels below are still
        // updated.
        if (duration > 0) {
            // Per-mille progress in long arithmetic: position 90000 with duration 360000 gives
            // 250.
            long pos = 1000L * position / duration;
            // Clamped for positions that report past the duration.
            if (pos > 1000) {
                pos = 1000;
            }
            playProgressbar.setProgress((int) pos);
        }
        updateTime(position, duration);
    }

    private void updateTime(int position, int duration) {
        playTime.setText(stringForTime(position) + "/" + stringForTime(duration));
        forwardBackwardCurrentTime.setText(stringForTime(position));
        forwardBackwardDurtionTime.setText("/" + stringForTime(duration));
    }

    private String stringForTime(int timeMs) {
        // Seconds are truncated: 3725999 ms gives 3725 s, shown as "1:02:05"; 125000 ms shows as
        // "02:05".
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours   = totalSeconds / 3600;

        // The static Formatter appends to mFormatBuilder, so the builder is emptied before each
        // format; the same buffer is shared by every instance.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * The down position is not used: the percentage is the absolute position divided by the width.
     */
    private float caculateSeekTouchPercent(float downX, float currentNotMoveX, float width) {
        return currentNotMoveX / width;
    }

    private int motionMove(float startX, float currnetNotMoveX, float widthPixels) {
        int duration = mMediaPlayerControl.getDuration();
        // Only a negative duration stops here; a zero duration goes on and produces a target of 0.
        if (duration < 0) {
            return 0;
        }
        // Absolute rather than relative: a finger at x = 540 on a 1080 px screen means 50 percent,
        // wherever the gesture started.
        float percent = caculateSeekTouchPercent(startX, currnetNotMoveX, widthPixels);
        playProgressbar.setProgress((int) (percent * 1000.0f));

        // Target time for the preview: 50 percent of a 200000 ms recording is 100000 ms.
        int targetMs = (int) (duration * percent);
        updateTime(targetMs, duration);
        // The sign of the movement from the start picks the icon; no movement shows the backward
        // icon.
        float gap = currnetNotMoveX - startX;
        if (gap > 0) {
            forwardBackward.setImageResource(R.drawable.live_forward_icon);
        } else {
            forwardBackward.setImageResource(R.drawable.live_backward_icon);
        }

        return targetMs;
    }

    /**
     * Computes the same target as the last move and then seeks the player to it.
     */
    private void motionUp(float startX, float currnetNotMoveX) {
        int targetMs = motionMove(startX, currnetNotMoveX, screen.widthPixels);
        mMediaPlayerControl.seekTo(targetMs);
        hisLiveSeekTo();
        setProgress();
    }

    private void hisLiveSeekTo() {
        // Gift effects belong to the old timeline, so they are stopped before the presenter
        // replays events from the new position.
        if (giftQuery != null) {
            giftQuery.stopAll();
        }
        liveFragmentPresenter.hisLiveSeekTo(mMediaPlayerControl.getCurrentPosition());
    }

    private void showForwardBackWard(boolean isShow) {
        forwardBackwardContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses raw screen X against the full screen width, so the whole width of the panel covers the
     * whole recording.
     */
    private void addSeekOnTouch() {
        onSeekTouchListener = (v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mTouchX = event.getRawX();
                    showForwardBackWard(true);
                    break;
                // The release seeks to the finger's final position and marks mTouchX as -1.
                case MotionEvent.ACTION_UP:
                    motionUp(mTouchX, event.getRawX());
                    showForwardBackWard(false);
                    mTouchX = -1;
                    break;
                // Only previews; nothing seeks until the finger lifts.
                case MotionEvent.ACTION_MOVE:
                    motionMove(mTouchX, event.getRawX(), screen.widthPixels);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // hide the seek preview when the gesture is cancelled
                    showForwardBackWard(false);
                    break;
            }

            // Consumes every event, so the panel keeps the gesture once it starts.
            return true;
        };
        seekPanel.setOnTouchListener(onSeekTouchListener);
    }

    /**
     * The player reports a start: the flag goes back to true, the pause icon shows and the bar
     * resyncs.
     */
    @Override
    public void mediaPlayerStarted() {
        isHisPlaying = true;
        updatePausePlay();
        setProgress();
    }

    private static void adjustMargin(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            // Adds to each existing margin rather than replacing it.
            p.setMargins(p.leftMargin +l, p.topMargin + t, p.rightMargin + r, p.bottomMargin + b);
            v.requestLayout();
        }
    }

    /**
     * Played once at a time; a second call while one is running is dropped, not queued.
     */
    @Override
    public void showRankTopUp(TopenTerrResponse topenTerrResponse) {
        rankTopUpAnim(topenTerrResponse);
    }

    /**
     * Same rule: dropped while the top entrance is showing.
     */
    @Override
    public void showRankTopJoinRoom(TopenTerrResponse topenTerrResponse) {
        rankTopJoinAnim(topenTerrResponse);
    }
    private void rankTopUpAnim(TopenTerrResponse topenTerrResponse) {
        if (!shownRankTopUpAnim) {
            shownRankTopUpAnim = true;

            // Rises 100 px over 500 ms, then after another 1500 ms fades out over 500 ms, for 2500
            // ms in all; end and cancel both detach the view and clear the flag.
            screenLayout.addView(rankGradeTopNotifyView);
            rankGradeTopNotifyView.setAlpha(1);
            rankGradeTopNotifyView.setName(topenTerrResponse.getNick(), new int[]{Color.parseColor("#ff8d00"), Color.parseColor("#ffcc00")});
            rankGradeTopNotifyView.setAvatar(topenTerrResponse.getAvatar());

            ObjectAnimator joinAnimator = ObjectAnimator.ofFloat(rankGradeTopNotifyView, "translationY", 0, -100);
            joinAnimator.setDuration(500);

            ObjectAnimator outAnimator = ObjectAnimator.ofFloat(rankGradeTopNotifyView, "alpha", 1, 0);
            outAnimator.setDuration(500);
            outAnimator.setStartDelay(1500);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(joinAnimator).before(outAnimator);
            animatorSet.start();

            animatorSet.addListener(new Animator.AnimatorListener() { //动画监听
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (getActivity() != null) {
                        if (rankGradeTopNotifyView.getParent() != null) {
                            ((ViewGroup)rankGradeTopNotifyView.getParent()).removeView(rankGradeTopNotifyView);
                        }
                    }
                    shownRankTopUpAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (getActivity() != null) {
                        if (rankGradeTopNotifyView.getParent() != null) {
                            ((ViewGroup)rankGradeTopNotifyView.getParent()).removeView(rankGradeTopNotifyView);
                        }
                    }
                    shownRankTopUpAnim = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // After 500 ms, when the rise is done, two short explosions are placed on the rank
            // image. With anchor width 100, anchor left 20, view height 200 and top 300, they land
            // at (40, 420) and (100, 300).
            new Handler().postDelayed(() -> {
                if (getActivity() != null) {
                    View anchor = ButterKnife.findById(rankGradeTopNotifyView, R.id.rank_imageView);
                    int anchorWidth = anchor.getWidth();
                    int parentHeight = rankGradeTopNotifyView.getHeight();
                    int parentTop = rankGradeTopNotifyView.getTop();
                    int anchorLeft = anchor.getLeft();
                    periscope.addShortExplosion(anchorWidth / 5 + anchorLeft, parentHeight * 3 / 5 + parentTop);
                    periscope.addShortExplosion(anchorWidth * 4 / 5 + anchorLeft, parentTop);
                }
            }, 500);
        }
    }

    //荣耀榜
    private void rankTopJoinAnim(TopenTerrResponse topenTerrResponse) {
        // Plays the entrance sound, then slides the rank image and the shadow in from opposite
        // sides.
        if (!shownRankTopAnim) {
            SoundHelper.getInstance().playSound(R.raw.entrance1);
            shownRankTopAnim = true;
            // The shadow is added first, so it draws under the entrance view.
            screenLayout.addView(rankTopShadowImageView);
            screenLayout.addView(rankTopJoinNotifyView);
            rankTopJoinNotifyView.setName(topenTerrResponse.getNick(), new int[]{Color.parseColor("#ff8d00"), Color.parseColor("#ffcc00")});
            rankTopJoinNotifyView.setAvatar(topenTerrResponse.getAvatar());
            View rankView = ButterKnife.findById(rankTopJoinNotifyView, R.id.rank_imageView);
            View contentView = ButterKnife.findById(rankTopJoinNotifyView, R.id.rank_content_layout);
            contentView.setAlpha(0);
            // Timeline: shadow and rank slide in together over 0 to 500 ms, the content fades in
            // from 500 to 1000 ms, both drift 30 px until 2000 ms, then leave the screen as the
            // content fades out, ending at 2500 ms.
            ObjectAnimator shadowOjectAnimator = ObjectAnimator.ofFloat(rankTopShadowImageView, "translationX", SystemUtils.getScreenWidthPx(), 0);
            shadowOjectAnimator.setDuration(500);
            ObjectAnimator shadowSlowOutOjectAnimator = ObjectAnimator.ofFloat(rankTopShadowImageView, "translationX", 0, -30);
            shadowSlowOutOjectAnimator.setDuration(1500);
            ObjectAnimator shadowFastOutOjectAnimator = ObjectAnimator.ofFloat(rankTopShadowImageView, "translationX", -30, -SystemUtils.getScreenWidthPx());
            shadowFastOutOjectAnimator.setDuration(500);

            ObjectAnimator rankOjectAnimator = ObjectAnimator.ofFloat(rankView, "translationX", -SystemUtils.getScreenWidthPx(), 0);
            rankOjectAnimator.setDuration(500);
            ObjectAnimator rankSlowOutOjectAnimator = ObjectAnimator.ofFloat(rankView, "translationX", 0, 30);
            rankSlowOutOjectAnimator.setDuration(1500);
            ObjectAnimator rankFastOutOjectAnimator = ObjectAnimator.ofFloat(rankView, "translationX", 30, SystemUtils.getScreenWidthPx());
            rankFastOutOjectAnimator.setDuration(500);

            ObjectAnimator contentAlphaInAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 0, 1);
            contentAlphaInAnimator.setDuration(500);
            ObjectAnimator contentAlphaOutAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 1, 0);
            contentAlphaOutAnimator.setDuration(500);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(rankOjectAnimator, contentAlphaInAnimator);
            animatorSet.playSequentially(rankOjectAnimator, rankSlowOutOjectAnimator, rankFastOutOjectAnimator);
            animatorSet.playSequentially(shadowOjectAnimator, shadowSlowOutOjectAnimator, shadowFastOutOjectAnimator);
            animatorSet.playTogether(shadowFastOutOjectAnimator, contentAlphaOutAnimator);
            animatorSet.playTogether(shadowOjectAnimator, rankOjectAnimator);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Both views are removed only when the shadow is still attached; they are
                    // always added and removed together.
                    if (getActivity() != null) {
                        if (rankTopShadowImageView.getParent() != null) {
                            ((ViewGroup) rankTopShadowImageView.getParent()).removeView(rankTopShadowImageView);
                            ((ViewGroup) rankTopJoinNotifyView.getParent()).removeView(rankTopJoinNotifyView);
                        }
                    }
                    shownRankTopAnim = false;

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (getActivity() != null) {
                        if (rankTopShadowImageView.getParent() != null) {
                            ((ViewGroup) rankTopShadowImageView.getParent()).removeView(rankTopShadowImageView);
                            ((ViewGroup) rankTopJoinNotifyView.getParent()).removeView(rankTopJoinNotifyView);
                        }
                    }
                    shownRankTopAnim = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }


    /**
     * VIP用户加入或关注
     * @param type  1-加入 2-关注
     * @param nick  用户昵称
     * @param avatar  用户头像
     */
    @Override
    public void onVipJoinOrFollow(int type,String nick, String avatar) {

        // The entity constructor takes type, avatar and nick, which is not the order of this
        // method's parameters.
        if(vipActionThread!=null){
            vipActionThread.sendMessage(new LiveVipJoinOrFollow(type, avatar, nick));
        }
    }

    @Override
    public boolean getHundredGameRunning() {
        return isHundredBullGameing;
    }

    @Override
    public boolean getIsSurfaceVisible() {
        return isSurfaceVisible;
    }

    @Override
    public LiveState getLiveState() {
        return ((LiveActivity) getActivity()).getLiveState();
    }

    /**
     * Not guarded by shownVipActionAnim; calls arrive one at a time through vipActionThread and
     * mHandler.
     */
    private void vipUserActionAnim(int type, String nick, String avatar) {
        shownVipActionAnim = true;
        screenLayout.addView(vipUserShadowImageView);
        screenLayout.addView(vipUserActionNotifyView);
        vipUserActionNotifyView.setName(nick, new int[]{Color.parseColor("#ff8d00"), Color.parseColor("#ffcc00")});
        vipUserActionNotifyView.setAvatar(avatar);
        // Type 1 and type 2 pick their own images; any other type keeps the images of the previous
        // VIP notice.
        if (type==1) {
            vipUserActionNotifyView.setVipActionView(R.drawable.iv_vip_join);
            vipUserShadowImageView.setImageResource(R.drawable.iv_vip_join_shadow);
        }else if (type==2){
            vipUserActionNotifyView.setVipActionView(R.drawable.iv_vip_follow);
            vipUserShadowImageView.setImageResource(R.drawable.iv_vip_follow_shadow);
        }
        View vipView = ButterKnife.findById(vipUserActionNotifyView, R.id.iv_vip_action);
        View contentView = ButterKnife.findById(vipUserActionNotifyView, R.id.vip_content_layout);
        contentView.setAlpha(0);
        // The shadow stops left of the 200 dp content: on a 1080 px screen at 3x density, -(1080 -
        // 600) / 2 = -240, then it drifts to -270 and leaves at -1080.
        ObjectAnimator shadowOjectAnimator = ObjectAnimator.ofFloat(vipUserShadowImageView, "translationX", SystemUtils.getScreenWidthPx(), -(SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(200)) / 2);
        shadowOjectAnimator.setDuration(500);
        ObjectAnimator shadowSlowOutOjectAnimator = ObjectAnimator.ofFloat(vipUserShadowImageView, "translationX", -(SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(200)) / 2, -(SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(200)) / 2 - 30);
        shadowSlowOutOjectAnimator.setDuration(1500);
        ObjectAnimator shadowFastOutOjectAnimator = ObjectAnimator.ofFloat(vipUserShadowImageView, "translationX", -(SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(200)) / 2 - 30, -SystemUtils.getScreenWidthPx());
        shadowFastOutOjectAnimator.setDuration(500);

        ObjectAnimator vipOjectAnimator = ObjectAnimator.ofFloat(vipView, "translationX", -SystemUtils.getScreenWidthPx(), 0);
        vipOjectAnimator.setDuration(500);
        ObjectAnimator vipSlowOutOjectAnimator = ObjectAnimator.ofFloat(vipView, "translationX", 0, 30);
        vipSlowOutOjectAnimator.setDuration(1500);
        ObjectAnimator vipFastOutOjectAnimator = ObjectAnimator.ofFloat(vipView, "translationX", 30, SystemUtils.getScreenWidthPx());
        vipFastOutOjectAnimator.setDuration(500);

        ObjectAnimator contentAlphaInAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 0, 1);
        contentAlphaInAnimator.setDuration(500);
        ObjectAnimator contentAlphaOutAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 1, 0);
        contentAlphaOutAnimator.setDuration(500);

        // Same 2500 ms timeline as the top-rank entrance, with the VIP image in place of the rank
        // image.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(vipOjectAnimator, contentAlphaInAnimator);
        animatorSet.playSequentially(vipOjectAnimator, vipSlowOutOjectAnimator, vipFastOutOjectAnimator);
        animatorSet.playSequentially(shadowOjectAnimator, shadowSlowOutOjectAnimator, shadowFastOutOjectAnimator);
        animatorSet.playTogether(shadowFastOutOjectAnimator, contentAlphaOutAnimator);
        animatorSet.playTogether(shadowOjectAnimator, vipOjectAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (getActivity() != null) {
                    if (vipUserShadowImageView.getParent() != null) {
                        ((ViewGroup) vipUserShadowImageView.getParent()).removeView(vipUserShadowImageView);
                        ((ViewGroup) vipUserActionNotifyView.getParent()).removeView(vipUserActionNotifyView);
                    }
                }
                // Both end and cancel release the thread, so the next queued VIP notice can be
                // sent.
                shownVipActionAnim = false;
                if(vipActionThread !=null) {
                    vipActionThread.setSend(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (getActivity() != null) {
                    if (vipUserShadowImageView.getParent() != null) {
                        ((ViewGroup) vipUserShadowImageView.getParent()).removeView(vipUserShadowImageView);
                        ((ViewGroup) vipUserActionNotifyView.getParent()).removeView(vipUserActionNotifyView);
                    }
                }
                shownVipActionAnim = false;
                if(vipActionThread !=null) {
                    vipActionThread.setSend(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 初始化砖石贡献榜
     */
    private void initRankSecondView(TopenTerrResponse topenTerrResponse) {
        rankSecondJoinNotifyView.setAlpha(1);
        // Ranks 2 and 3 get their own name colours and images; any other value keeps the previous
        // ones.
        if(topenTerrResponse.getRoomTopHandsel()==2){
            rankSecondJoinNotifyView.setName(topenTerrResponse.getNick(), new int[]{Color.parseColor("#ffffff"), Color.parseColor("#c2c7cd")});
            rankSecondJoinNotifyView.setRankImage(R.drawable.rank2);
        }else if(topenTerrResponse.getRoomTopHandsel()==3) {
            rankSecondJoinNotifyView.setName(topenTerrResponse.getNick(), new int[]{Color.parseColor("#ffffff"), Color.parseColor("#cb645e")});
            rankSecondJoinNotifyView.setRankImage(R.drawable.rank3);
        }
    }

    /**
     * 初始化升级提示
     */
    private void initUpGradeView(OtherUpGradeResponse otherUpGradeResponse) {
        upGradeNotifyView.setAlpha(1);
        upGradeNotifyView.setName(otherUpGradeResponse.getNickName(), new int[]{Color.parseColor("#ff8d00"), Color.parseColor("#ffcc00")});
        // The level text is built around the level number from the response, with the same
        // gradient as the name.
        upGradeNotifyView.setLevel("升级至" + otherUpGradeResponse.getLevel() + "级", new int[]{Color.parseColor("#ff8d00"), Color.parseColor("#ffcc00")});
        upGradeNotifyView.setHeadImage(otherUpGradeResponse.getAvatar());
    }

    /**
     * 初始化升级榜
     */
    private void initRankGradeSecondView(TopenTerrResponse topenTerrResponse) {
        rankGradeSecondNotifyView.setAlpha(1);
        // An empty avatar keeps the previous one.
        if (!TextUtils.isEmpty(topenTerrResponse.getAvatar())) {
            rankGradeSecondNotifyView.setAvatar(topenTerrResponse.getAvatar());
        }
        // As in initRankSecondView, only ranks 2 and 3 change the name and image.
        if(topenTerrResponse.getRoomTopHandsel()==2){
            rankGradeSecondNotifyView.setName(topenTerrResponse.getNick(), new int[]{Color.parseColor("#ffffff"), Color.parseColor("#c2c7cd")});
            rankGradeSecondNotifyView.setRankImage(R.drawable.grade_up2);

        }else if(topenTerrResponse.getRoomTopHandsel()==3) {
            rankGradeSecondNotifyView.setName(topenTerrResponse.getNick(), new int[]{Color.parseColor("#ffffff"), Color.parseColor("#cb645e")});
            rankGradeSecondNotifyView.setRankImage(R.drawable.grade_up3);
        }
    }

    //升级贡献榜
    private void rankSecondTopUpAnim(List<SocketBaseResponse> topenTerrResponseList) {
        // Busy or empty means the item stays in the list, where the next showRankAnim call from a
        // finished notice will find it.
        if (!topenTerrResponseList.isEmpty()&&!shownRankSecondTopUpAnim) {
            // The item is taken off the shared list, so the list is drained one notice at a time.
            TopenTerrResponse topenTerrResponse = (TopenTerrResponse)topenTerrResponseList.remove(0);
            shownRankSecondTopUpAnim = true;
            screenLayout.addView(rankGradeSecondNotifyView);
            initRankGradeSecondView(topenTerrResponse);
            // Slides from 130 dp left of its place to 15 dp right of it in 500 ms, then fades out
            // 1500 ms later over 500 ms.
            ObjectAnimator inAnimator = ObjectAnimator.ofFloat(rankGradeSecondNotifyView, "translationX", -SystemUtils.dpToPx(130), SystemUtils.dpToPx(15));
            inAnimator.setDuration(500);
            ObjectAnimator outAnimator = ObjectAnimator.ofFloat(rankGradeSecondNotifyView, "alpha", 1, 0);
            outAnimator.setDuration(500);
            outAnimator.setStartDelay(1500);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(inAnimator).before(outAnimator);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    shownRankSecondTopUpAnim = false;
                    // Only a normal end starts the next notice; a cancel clears the flag but does
                    // not continue the queue.
                    if (getActivity() != null && rankGradeSecondNotifyView.getParent() != null) {
                        ((ViewGroup) rankGradeSecondNotifyView.getParent()).removeView(rankGradeSecondNotifyView);
                        //显示下一个动画
                        showRankAnim(topenTerrResponseList);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    shownRankSecondTopUpAnim = false;
                    if (getActivity() != null && rankGradeSecondNotifyView.getParent() != null) {
                        ((ViewGroup) rankGradeSecondNotifyView.getParent()).removeView(rankGradeSecondNotifyView);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animatorSet.start();

            //延迟后在提示视图上播放两处爆炸效果
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (getActivity() != null) {
                    int[] locationPoint = new int[2];
                    rankGradeSecondNotifyView.getLocationOnScreen(locationPoint);
                    int width = rankGradeSecondNotifyView.getWidth();
                    int height = rankGradeSecondNotifyView.getHeight();
                    // Explosions at one fifth and four fifths of the width. The second Y uses a
                    // fifth of the width, not the height: at (0, 600) with width 390 and height
                    // 150 they land at (78, 720) and (312, 678).
                    int startX = locationPoint[0] + width / 5;
                    int startY = locationPoint[1] + height * 4 / 5;
                    periscope.addShortExplosion(startX, startY);
                    int secondStartX = locationPoint[0] + width * 4 / 5;
                    int secondStartY = locationPoint[1] + width / 5;
                    periscope.addShortExplosion(secondStartX, secondStartY);
                }
            }, 500);
        }
    }

    //砖石贡献榜
    private void rankSecondTopJoinAnim(List<SocketBaseResponse> topenTerrResponseList) {
        // Shares shownRankSecondTopAnim with rankRiseNoticeAnim, so a join notice and a rise
        // notice cannot show at once.
        if (!topenTerrResponseList.isEmpty() && !shownRankSecondTopAnim) {
            SoundHelper.getInstance().playSound(R.raw.entrance2);
            TopenTerrResponse topenTerrResponse = (TopenTerrResponse)topenTerrResponseList.remove(0);
            shownRankSecondTopAnim = true;
            screenLayout.addView(rankSecondJoinNotifyView);
            initRankSecondView(topenTerrResponse);
            View rankView = ButterKnife.findById(rankSecondJoinNotifyView, R.id.rank_imageView);
            View contentView = ButterKnife.findById(rankSecondJoinNotifyView, R.id.rank_content_layout);
            // The rank image slides in over 0 to 500 ms and the content from 500 to 1000 ms; the
            // whole view fades out from 2000 to 2500 ms.
            ObjectAnimator rankViewInAnimator = ObjectAnimator.ofFloat(rankView, "translationX", -SystemUtils.dpToPx(130), 0);
            rankViewInAnimator.setDuration(500);
            // Set before the start delay so the content is off-screen during the first 500 ms
            // instead of flashing in place.
            contentView.setTranslationX(-SystemUtils.dpToPx(130));
            ObjectAnimator contentViewInAnimator = ObjectAnimator.ofFloat(contentView, "translationX", -SystemUtils.dpToPx(130), 0);
            contentViewInAnimator.setDuration(500);
            contentViewInAnimator.setStartDelay(500);
            ObjectAnimator outAnimator = ObjectAnimator.ofFloat(rankSecondJoinNotifyView, "alpha", 1, 0);
            outAnimator.setDuration(500);
            outAnimator.setStartDelay(2000);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(rankViewInAnimator, contentViewInAnimator, outAnimator);

            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // As with the upgrade notice, only a normal end moves on to the next queued
                    // item.
                    shownRankSecondTopAnim = false;
                    if (getActivity() != null && rankSecondJoinNotifyView.getParent() != null) {
                        ((ViewGroup) rankSecondJoinNotifyView.getParent()).removeView(rankSecondJoinNotifyView);
                        //显示下一个动画
                        showRankAnim(topenTerrResponseList);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    shownRankSecondTopAnim = false;
                    if (getActivity() != null && rankSecondJoinNotifyView.getParent() != null) {
                        ((ViewGroup) rankSecondJoinNotifyView.getParent()).removeView(rankSecondJoinNotifyView);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animatorSet.start();

        }
    }

    @Override
    public void showRankAnim(List<SocketBaseResponse> socketBaseResponseList) {
        // Looks only at the head item; the helpers decide whether to take it off the list.
        if (socketBaseResponseList.isEmpty())
            return;

        SocketBaseResponse socketBaseResponse = socketBaseResponseList.get(0);
        // A head item of any other type, or a TopenTerrResponse with another join type, is left in
        // place and nothing plays.
        if (socketBaseResponse instanceof TopenTerrResponse) {
            TopenTerrResponse topenTerrResponse = (TopenTerrResponse) socketBaseResponse;
            if (topenTerrResponse.getRankJoinType() == TopenTerrResponse.RankJoinType.JOIN) {
                rankSecondTopJoinAnim(socketBaseResponseList);
            } else if (topenTerrResponse.getRankJoinType() == TopenTerrResponse.RankJoinType.UP) {
                rankSecondTopUpAnim(socketBaseResponseList);
            }
        } else if (socketBaseResponse instanceof RankRiseNoticeResponse) {
            // Ranks 1 to 3 use the large centred view; lower ranks use the banner notice.
            RankRiseNoticeResponse response = (RankRiseNoticeResponse) socketBaseResponse;
            //前三名使用置顶视图，其余使用普通提示
            if (response.getSeq() <= 3) {
                SoundHelper.getInstance().playSound(R.raw.rankrise);
                // The top-three path removes its item here itself, because showRankRiseNoticeAnim
                // does not look at the list.
                socketBaseResponseList.remove(0);
                initRankRiseView();
                setRankRiseViewResource(response.getSeq(), response.getBigHot(), response.getTitle());
                rankRiseTopView.setAlpha(1);
                screenLayout.addView(rankRiseTopView);
                // The rest of the list is kept so the top-three animation can continue the queue
                // when it ends.
                rankRiseTopPendingList = socketBaseResponseList;
                showRankRiseNoticeAnim();
            } else {
                // The sound plays even when the banner is busy and the item waits.
                SoundHelper.getInstance().playSound(R.raw.rankrise);
                rankRiseNoticeAnim(socketBaseResponseList);
            }
        }
    }

    @Override
    public void showUpGradeAnim(SocketBaseResponse socketBaseResponse) {
        // The cast comes before the busy check, so a response of another type throws even when
        // nothing would play.
        OtherUpGradeResponse otherUpGradeResponse = (OtherUpGradeResponse) socketBaseResponse;
        // Dropped, not queued, while an upgrade notice is showing.
        if (upGradeNotifyView.getParent() != null || shownUpGradeAnim)
            return;

        shownUpGradeAnim = true;
        screenLayout.addView(upGradeNotifyView);
        initUpGradeView(otherUpGradeResponse);
        View rankView = ButterKnife.findById(upGradeNotifyView, R.id.rank_imageView);
        View backgroundView = ButterKnife.findById(upGradeNotifyView, R.id.background_image);
        View contentView = ButterKnife.findById(upGradeNotifyView, R.id.rank_content_layout);

        // The rank image and the background slide in together over 500 ms; the content follows
        // from 500 to 1000 ms.
        ObjectAnimator rankViewInAnimator = ObjectAnimator.ofFloat(rankView, "translationX", -SystemUtils.dpToPx(130), 0).setDuration(500);
        ObjectAnimator backgroundViewInAnimator = ObjectAnimator.ofFloat(backgroundView, "translationX", -SystemUtils.dpToPx(130), 0).setDuration(500);
        contentView.setTranslationX(-SystemUtils.dpToPx(130));
        //content在背景进入后滑入
        ObjectAnimator contentViewInAnimator = ObjectAnimator.ofFloat(contentView, "translationX", -SystemUtils.dpToPx(130), 0).setDuration(500);
        contentViewInAnimator.setStartDelay(500);
        //消失
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(upGradeNotifyView, "alpha", 1, 0).setDuration(500);
        outAnimator.setStartDelay(2000);
        AnimatorSet animatorSet = new AnimatorSet();
        // The fade starts at 2000 ms, so the whole notice lasts 2500 ms.
        animatorSet.playTogether(rankViewInAnimator, backgroundViewInAnimator, contentViewInAnimator, outAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                shownUpGradeAnim = false;
                if (getActivity() != null && upGradeNotifyView.getParent() != null) {
                    ((ViewGroup)upGradeNotifyView.getParent()).removeView(upGradeNotifyView);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                shownUpGradeAnim = false;
                if (getActivity() != null && upGradeNotifyView.getParent() != null) {
                    ((ViewGroup)upGradeNotifyView.getParent()).removeView(upGradeNotifyView);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    private void rankRiseNoticeAnim(final List<SocketBaseResponse> socketBaseResponseList){

        // Waits while a diamond join notice uses the shared flag; the item stays in the list.
        if(socketBaseResponseList.isEmpty()||shownRankSecondTopAnim)
            return;

        final RankRiseNoticeResponse response = (RankRiseNoticeResponse) socketBaseResponseList.remove(0);
        shownRankSecondTopAnim = true;
        screenLayout.addView(rankRiseNoticeView);
        rankRiseNoticeView.setAlpha(1);
        //设置数据
        rankRiseNoticeView.setData(response.getTitle(), response.getSubtitle());
        View rankView = ButterKnife.findById(rankRiseNoticeView, R.id.rank_rise_title_textview);
        View backgroundView = ButterKnife.findById(rankRiseNoticeView, R.id.rank_rise_subtitle_textview);

        // Title and subtitle slide in from a full screen width to the left; the subtitle starts
        // 500 ms later.
        ObjectAnimator rankViewInAnimator = ObjectAnimator.ofFloat(rankView, "translationX", -SystemUtils.getScreenWidthPx(), 0).setDuration(500);
        backgroundView.setTranslationX(-SystemUtils.getScreenWidthPx());
        //content从最左到原位，持续500ms，延时500ms
        ObjectAnimator contentViewInAnimator = ObjectAnimator.ofFloat(backgroundView, "translationX", -SystemUtils.getScreenWidthPx(), 0).setDuration(500);
        contentViewInAnimator.setStartDelay(500);
        //消失
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(rankRiseNoticeView, "alpha", 1, 0).setDuration(500);
        outAnimator.setStartDelay(2000);
        AnimatorSet animatorSet = new AnimatorSet();
        // All three run as one set, with the fade at 2000 to 2500 ms.
        animatorSet.playTogether(rankViewInAnimator, contentViewInAnimator, outAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                shownRankSecondTopAnim = false;
                if (getActivity() != null && rankRiseNoticeView.getParent() != null) {
                    ((ViewGroup)rankRiseNoticeView.getParent()).removeView(rankRiseNoticeView);
                    // Continues the queue only after a normal end and only while attached.
                    showRankAnim(socketBaseResponseList);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                shownRankSecondTopAnim = false;
                if (getActivity() != null && rankRiseNoticeView.getParent() != null) {
                    ((ViewGroup)rankRiseNoticeView.getParent()).removeView(rankRiseNoticeView);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    public boolean isSendShareCaption() {
        return isSendShareCaption;
    }

    public void setSendShareCaption(boolean sendShareCaption) {
        isSendShareCaption = sendShareCaption;
    }

    /**
     * 停止直播
     */
    public void stopLive() {
        // Either step is skipped when its object was never created.
        if (liveFragmentPresenter != null)
            liveFragmentPresenter.stopLive();
        if (giftQuery != null)
            giftQuery.stopAll();

    }

    /**
     * 设置loadingView大小
     */
    private void setLoadingViewParams() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();

        // Width as a percentage of the screen width: 110 percent is 1188 px on a 1080 px screen,
        // with a left margin of -108 px.
        int loadImageWidth = 110;
        int imGifViewWidthPx = SystemUtils.getScreenWidthPx() * loadImageWidth / 100;
        layoutParams.width = imGifViewWidthPx;
        layoutParams.leftMargin = -(SystemUtils.getScreenWidthPx() * (loadImageWidth - 100) / 100);
        loadingView.setLayoutParams(layoutParams);
    }


    /**
     * 显示加载视图
     */
    public void showLoadingView() {
        if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);

            if (loadingAnimation == null) {
                // Moves 0.0909 of its own width, roughly 10/110, which is the extra 108 px; the
                // image slides from -108 to 0 and then restarts.
                loadingAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0909f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f
                );
                loadingAnimation.setDuration(2500);
                loadingAnimation.setRepeatCount(Animation.INFINITE);//永远重复
                loadingAnimation.setRepeatMode(Animation.RESTART);
            }

            // The same animation object is reused on later calls; hideLoadingView cancels it.
            loadingView.setAnimation(loadingAnimation);
            loadingAnimation.start();
        }
    }

    public void showInitLoadingView(){
        if (initLoadingView != null && initLoadingView.getVisibility() != View.VISIBLE) {
            initLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示模糊加载视图
     */
    public void showBlurLoadingView(Uri coverUri) {
        if (blurLoadView != null && blurLoadView.getVisibility() != View.VISIBLE) {
            blurLoadView.setVisibility(View.VISIBLE);
            // Clears the previous cover, so an old room's image does not show while the new one
            // loads.
            blurLoadView.setImageURI(Uri.EMPTY);
            SimpleDraweeRequestUtils.showLivePreviewScreenshotCoverImage(coverUri,blurLoadView);
        }
    }

    /**
     * 隐藏加载视图
     */
    public void hideLoadingView() {
        // Hides all three loading views whichever of them is showing.
        if (blurLoadView != null) {
            blurLoadView.setVisibility(View.GONE);
        }
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
        }
        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView.setVisibility(View.GONE);

        }

        if (initLoadingView != null) {
            initLoadingView.setVisibility(View.GONE);
        }
    }

    public void postQuitEvent() {
        liveFragmentPresenter.postQuitEvent();
    }

    public void postPendingLike() {
        liveFragmentPresenter.postPendingLike();
    }


    public void updateHisData(Bundle bundle) {
        if (liveFragmentPresenter != null)
            liveFragmentPresenter.updateHisData(bundle);
    }


    @Override
    public void moveToChatFragment(User liveUser) {
        // Shows the parent before the chat fragment replaces whatever the container held.
        chatFragmentParentLayout.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        bundle.putSerializable("liveUser", liveUser);

        LiveChatFragment liveChatFragment = new LiveChatFragment();
        liveChatFragment.setArguments(bundle);
        // This fragment's manager with commitAllowingStateLoss, so opening the chat after the
        // state is saved still goes through.
        getFragmentManager().
                beginTransaction()
                .replace(R.id.chat_fragment_container, liveChatFragment)
                .commitAllowingStateLoss();
    }


    @Override
    public void moveToFollowsFragment(User liveUser) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);

        FollowAndFansFragment followAndFansFragment = new FollowAndFansFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("requestPageCode", 0);
        bundle.putString("from", "liveFragment");
        followAndFansFragment.setArguments(bundle);
        // Plain commit, which throws if the activity has already saved its state.
        getFragmentManager().
                beginTransaction().replace(R.id.chat_fragment_container, followAndFansFragment).commit();
    }

    /**
     * Only the parent is hidden; the fragment inside stays attached until something replaces or
     * removes it.
     */
    @Override
    public void removeShareFragment() {
        chatFragmentParentLayout.setVisibility(View.GONE);
    }

    /**
     * Same as removeShareFragment: the container's parent is hidden and the fragment is kept.
     */
    @Override
    public void removeChatFragment() {
        chatFragmentParentLayout.setVisibility(View.GONE);
    }

    @Override
    public void moveToUnFollowsFragment(User liveUser) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);

        UnFollowSessionListFragment unFollowSessionListFragment = new UnFollowSessionListFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("liveUser", liveUser);
        bundle.putString("from", "liveFragment");
        unFollowSessionListFragment.setArguments(bundle);
        // Also a plain commit, with the same saved-state limit.
        getFragmentManager().beginTransaction().replace(R.id.chat_fragment_container, unFollowSessionListFragment).commit();
    }

    @Override
    public void moveToChatDetailFragment(SessionDetail sessionDetail , String roomId) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_key_session_detail", sessionDetail);
        bundle.putString("calling_chat_detail_type", ChatDetailActivity.CallingChatDetailType.CHAT.toString());
        bundle.putString("from", "liveFragment");
        // The owner id comes from the presenter, so the detail screen knows whose room it was
        // opened from.
        bundle.putInt("roomOwnerId", liveFragmentPresenter.getRoomOwnerId());
        bundle.putString("room_id" , roomId) ;

        // Chat details go through the activity's support manager, unlike the chat list above;
        // closeChatFragment checks both managers for that reason.
        ChatDetailFragment chatDetailFragment = new ChatDetailFragment();
        chatDetailFragment.setArguments(bundle);

        ((BaseActivity) getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.chat_fragment_container, chatDetailFragment).commit();
    }

    @Override
    public void moveToChatDetailFragment(User user , String roomId ) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_key_user" , user) ;
        bundle.putString("calling_chat_detail_type" , ChatDetailActivity.CallingChatDetailType.USER.toString());
        bundle.putString("from" , "liveFragment");
        bundle.putString("room_id" , roomId) ;

        ChatDetailFragment chatDetailFragment = new ChatDetailFragment();
        chatDetailFragment.setArguments(bundle);
        ((BaseActivity) getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.chat_fragment_container, chatDetailFragment).commit();

    }

    @Override
    public void shareToChatDetailFragment(int id, String nick, String avatarUrl, String linkUrl, String description, String roomId, String message , String imagePath) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        // The GID calling type makes the detail screen share to a group target by id rather than
        // to a user.
        bundle.putString("calling_chat_detail_type" , ChatDetailActivity.CallingChatDetailType.GID.toString());
        bundle.putString("from" , "liveFragment");
        bundle.putString("title" , nick);
        bundle.putInt("gid" , id);
        bundle.putString("link_url" , linkUrl);
        bundle.putBoolean("share_live_room" , true);
        bundle.putString("avatar_url" , avatarUrl);
        bundle.putString("description" , description);
        bundle.putString("room_id" , roomId) ;
        bundle.putString("image_path",imagePath);

        // An empty message is left out of the bundle rather than stored as an empty string.
        if (!TextUtils.isEmpty(message)) {
            bundle.putString("message",message);
        }

        ChatDetailFragment chatDetailFragment = new ChatDetailFragment();
        chatDetailFragment.setArguments(bundle);
        ((BaseActivity) getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.chat_fragment_container, chatDetailFragment).commitAllowingStateLoss();

        //We need to remove the share fragment
        android.app.Fragment shareFragment = getActivity().getFragmentManager().findFragmentById(R.id.share_live_layout);
        // The share panel in share_live_layout is removed once the share has moved into the chat
        // detail.
        if(shareFragment != null){
            getActivity().getFragmentManager().beginTransaction().remove(shareFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void shareToChatDetailFragment(User user, String nick, String avatarUrl, String linkUrl, String description, String roomId, String message , String imagePath) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        // The user variant passes the whole user object with the USER calling type instead of a
        // group id.
        bundle.putSerializable("extra_key_user", user);
        bundle.putString("calling_chat_detail_type" , ChatDetailActivity.CallingChatDetailType.USER.toString());
        bundle.putString("from" , "liveFragment");
        bundle.putString("title" , nick);
        bundle.putString("link_url" , linkUrl);
        bundle.putBoolean("share_live_room" , true);
        bundle.putString("avatar_url" , avatarUrl);
        bundle.putString("description" , description);
        bundle.putString("room_id" , roomId) ;
        bundle.putString("image_path",imagePath);

        if (!TextUtils.isEmpty(message)) {
            bundle.putString("message",message);
        }

        ChatDetailFragment chatDetailFragment = new ChatDetailFragment();
        chatDetailFragment.setArguments(bundle);

        ((BaseActivity) getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.chat_fragment_container, chatDetailFragment).commitAllowingStateLoss();

        //we need to remove the share fragment
        android.app.Fragment shareFragment = getActivity().getFragmentManager().findFragmentById(R.id.share_live_layout);
        if(shareFragment != null){
            getActivity().getFragmentManager().beginTransaction().remove(shareFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void shareToFollowsFragment() {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);

        FollowAndFansFragment followAndFansFragment = new FollowAndFansFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("requestPageCode", 0);
        bundle.putString("from", "liveFragment");
        // Same follow list as moveToFollowsFragment, with the share flag so picking a user shares
        // the room.
        bundle.putBoolean("share_live_room" , true);
        followAndFansFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.chat_fragment_container, followAndFansFragment).commit();
    }

    /**
     * 显示直播视图可拖拽View
     */
    @Override
    public void showLiveMusclemanDragView(String roomId, boolean isPlayer) {
        liveDragLayout.showDragView(roomId, isPlayer);
    }

    /**
     * 隐藏直播视图可拖拽View
     */
    @Override
    public void hideLiveMusclemanDragView() {
        liveDragLayout.hideDragView();
    }


    @Override
    public void shareLive(User liveUser) {
        LiveShareFragment liveShareFragment = new LiveShareFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveUser", liveUser);
        // Share type 2 for room sharing, while captureScreenShots uses 1. It has no tag, so
        // clearLiveShare cannot find it.
        bundle.putInt("share_type" , 2);
        liveShareFragment.setArguments(bundle);
        getFragmentManager().beginTransaction()
                .replace(R.id.share_live_layout, liveShareFragment)
                .commitAllowingStateLoss();
    }

    //LiveView Interface
    @Override
    public void sendPocket(){
        EventUtils.getInstance().setClickRedEnvButtonInRoom(getActivity());
        redPacketView.sendPacket();
    }

    @Override
    public void settingLiveCommentRestriction(int currentLiveMinCommentLevel) {
        LiveCommentLevelRestrictionSettingDialog settingDialog = new LiveCommentLevelRestrictionSettingDialog.Builder(getContext()).setCurrentNum(currentLiveMinCommentLevel).create();
        settingDialog.show();
    }

    @Override
    public void privateLiveSetting(String roomId ,String password) {
        // Shown as a fragment inside share_live_layout, replacing any share panel there.
        privateLiveSettingDialog = PrivateLiveSettingDialog.getCallingFragment(roomId , password);

        getFragmentManager().beginTransaction()
                .replace(R.id.share_live_layout,privateLiveSettingDialog)
                .commitAllowingStateLoss();
    }

    @Override
    public void showUnreadCountView(final int unreadCount) {
        // A zero or negative count cancels the pending hide and hides the tip at once.
        if (unreadCount > 0) {
            // The position is taken once. If neither message icon is visible then, the location
            // stays at (0, 0).
            if (!messageTipParamsInit) {
                int[] location = new int[2];
                if (leftMessageCenterIcon.getVisibility() == View.VISIBLE) {
                    leftMessageCenterIcon.getLocationInWindow(location);
                } else if (rightMessageCenterIcon.getVisibility() == View.VISIBLE) {
                    rightMessageCenterIcon.getLocationInWindow(location);
                }

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) messageTipTextView
                        .getLayoutParams();
                // Places the tip 5 dp above the icon's top: on a 1920 px tall screen with the icon
                // at y 1750 and 5 dp equal to 15 px, the bottom margin is 185.
                layoutParams.bottomMargin = SystemUtils
                        .getScreenHeightPx() - location[1] + SystemUtils.dpToPx(5.0f);
                // Offsets left by half of 25 dp from the icon's x position.
                layoutParams.leftMargin = location[0] - SystemUtils.dpToPx(25.0f) / 2;
                messageTipParamsInit = true;
            }

            String tip;
            // Counts above 99 show as "99+".
            if (unreadCount > 99) {
                tip = getString(R.string.message_count, "99+");
            } else {
                tip = getString(R.string.message_count, String.valueOf(unreadCount));
            }
            messageTipTextView.setText(tip);
            messageTipTextView.setVisibility(View.VISIBLE);
            // Each new count restarts the two-second hide timer.
            messageHandler.removeCallbacks(runnable);
            messageHandler.postDelayed(runnable, 2000);
        } else {
            messageHandler.removeCallbacks(runnable);
            messageTipTextView.setVisibility(View.GONE);
        }
    }

    public void showSettingBtnNoticeView(){
        try {
            int[] location = new int[2];
            // Without a visible settings icon the location stays (0, 0) and the tip goes to the
            // bottom-left area.
            if (hundredBullSettingIcon.getVisibility() == View.VISIBLE) {
                hundredBullSettingIcon.getLocationInWindow(location);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) settingBtnNoticeTip
                    .getLayoutParams();
            layoutParams.bottomMargin = SystemUtils
                    .getScreenHeightPx() - location[1] + SystemUtils.dpToPx(5.0f);
            layoutParams.leftMargin = location[0] - SystemUtils.dpToPx(8.0f);
            settingBtnNoticeTip.setVisibility(View.VISIBLE);
            // Starts the bobbing animation after a 1000 ms delay.
            floatAnim(settingBtnNoticeTip, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void floatAnim(View view, int startDelay) {
        try {
            List<Animator> animators = new ArrayList<>();
            // Bobs between -6 and 6 px each second and repeats without end.
            ObjectAnimator floatAnimator = ObjectAnimator
                    .ofFloat(view, "translationY", -6, 6, -6);
            floatAnimator.setDuration(1000);
            floatAnimator.setRepeatCount(Animation.INFINITE);
            floatAnimator.setRepeatMode(Animation.INFINITE);
            floatAnimator.start();
            animators.add(floatAnimator);
            AnimatorSet btnSexAnimatorSet = new AnimatorSet();
            btnSexAnimatorSet.playTogether(animators);
            btnSexAnimatorSet.setStartDelay(startDelay);
            btnSexAnimatorSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openBox(OpenBoxResponse response) {
        periscope.makeTreasureBox(response);
    }

    @Override
    public void levelUpgrade(UserLevelUpgradeResponse response) {
        layoutLevelUpgrade.show(response);
    }

    @Override
    public void setGameFragmentState(boolean isState) {

    }

    /**
     * Lazily creates the top-three view centred horizontally; a reused view still attached from an
     * earlier notice is detached first, so addView does not fail.
     */
    private void initRankRiseView() {
        if (rankRiseTopView == null) {
            rankRiseTopView = new RankRiseTopView(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rankRiseTopView.setLayoutParams(layoutParams);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rankRiseTopView.setLayoutParams(layoutParams);
        } else {
            if (rankRiseTopView.getParent() != null) {
                ((RelativeLayout) rankRiseTopView.getParent()).removeView(rankRiseTopView);
            }
        }
    }

    private void setRankRiseViewResource(int rank, int isCloseForRed, String content) {
        // 1 picks the big-hot images through setTopData; any other value uses the category images
        // through setClassifyTopData; ranks outside 1 to 3 keep the previous content.
        if (isCloseForRed == 1) {
            switch (rank) {
                case 1:
                    rankRiseTopView.setTopData(R.drawable.bighot_1, content);
                    break;
                case 2:
                    rankRiseTopView.setTopData(R.drawable.bighot_2, content);
                    break;
                case 3:
                    rankRiseTopView.setTopData(R.drawable.bighot_3, content);
                    break;
            }
        } else {
            switch (rank) {
                case 1:
                    rankRiseTopView.setClassifyTopData(R.drawable.hot_1, content);
                    break;
                case 2:
                    rankRiseTopView.setClassifyTopData(R.drawable.hot_2, content);
                    break;
                case 3:
                    rankRiseTopView.setClassifyTopData(R.drawable.hot_3, content);
                    break;
            }
        }

    }

    private void showRankRiseNoticeAnim() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rankRiseTopView, "scaleX", 0.0f, 1f);
        scaleX.setDuration(250);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rankRiseTopView, "scaleY", 0.0f, 1f);
        scaleY.setDuration(250);
        // Grows from nothing in 250 ms, waits 1750 ms, then fades out over 500 ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rankRiseTopView, "alpha", 1f, 0f);
        alpha.setDuration(500);
        alpha.setStartDelay(1750);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY).before(alpha);
        // Copied into a local so a later showRankAnim that replaces rankRiseTopPendingList cannot
        // change which list this animation continues.
        final List<SocketBaseResponse> pendingList = rankRiseTopPendingList;
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Continues the queue only if the view is still attached when the set ends.
                if (getActivity() != null && rankRiseTopView.getParent() != null) {
                    ((ViewGroup) rankRiseTopView.getParent()).removeView(rankRiseTopView);
                    if (pendingList != null) {
                        showRankAnim(pendingList);
                    }
                }
            }
        });
        animatorSet.start();
    }

    @Override
    public void captureScreenShots(User liveUser, String path) {

        LiveShareFragment liveShareFragment = new LiveShareFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveUser", liveUser);
        bundle.putString("screen_path", path);
        // Share type 1 carries the screenshot path; the class name tag lets clearLiveShare remove
        // it later.
        bundle.putInt("share_type", 1);
        liveShareFragment.setArguments(bundle);
        // The share fragment gets a reference back to this fragment.
        liveShareFragment.setLiveFragment(this);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.share_live_layout, liveShareFragment, LiveShareFragment.class
                .getName()).commitAllowingStateLoss();
    }

    @Override
    public void clearLiveShare() {
        FragmentManager fragmentManager = getFragmentManager();
        // Finds only fragments added with the class name tag, which are the screenshot shares.
        android.app.Fragment liveShareFragment = fragmentManager
                .findFragmentByTag(LiveShareFragment.class.getName());
        if (liveShareFragment != null) {
            fragmentManager.beginTransaction().remove(liveShareFragment).commitAllowingStateLoss();
        }
    }
    @Override
    public Bitmap getViewBitmap() {
        Bitmap bitmap = null;
        // The old cache is destroyed first, so the bitmap shows the current screen.
        clearDrawingCache();
        if (rootView != null) {
            rootView.setDrawingCacheEnabled(true);
            rootView.setDrawingCacheBackgroundColor(0);
            rootView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // The bitmap belongs to the view's drawing cache, and clearDrawingCache destroys that
            // cache, so a caller that keeps the image must copy it first.
            bitmap = rootView.getDrawingCache();
        }
        return bitmap;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final TopWinnerEnTerrEvent topWinnerEnTerrEvent) {
        TopWinnerEnTerrResponse goEnter = topWinnerEnTerrEvent.getTopWinnerEnTerrResponse();
        // Entrances are told apart by nickname only, so a repeat from the same nickname is ignored
        // for the life of this fragment.
        if (!goCacheHaveSameGoEnter(goEnter)) {
            cacheGoEnterAndAnim(goEnter);
            playGoEnterAnim(goEnter);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final SurfaceViewEvent surfaceViewEvent) {
        // When the video surface is shown, the libgdx layer and periscope are paused and hidden;
        // the flag stops onResume from restarting them.
        if (surfaceViewEvent.isShow()) {
            if (promptGameBg != null) {
                if (promptGameBg.getVisibility() != View.GONE){
                    promptGameBg.setVisibility(View.GONE);
                }
            }
            animationContainer.setVisibility(View.GONE);
            periscope.pause();
            isPeriscopeRunning = false;
        } else {
            // Only the first hide shows the prompt background; after that it stays hidden.
            if (showPrompt){
                showPrompt = false;
                promptGameBg.setVisibility(View.VISIBLE);
            }else{
                promptGameBg.setVisibility(View.GONE);
            }
            animationContainer.setVisibility(View.VISIBLE);
            periscope.resume();
            isPeriscopeRunning = true;
        }
    }

    @Override
    public void removeEnterPrompt() {
        if ( promptGameBg != null) {
            if (promptGameBg.getVisibility() != View.GONE){
                promptGameBg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Added to both lists: the cache blocks repeats and the pool orders playback.
     */
    private void cacheGoEnterAndAnim(TopWinnerEnTerrResponse goEnter) {
        goCache.add(goEnter);
        goEnterAnimPool.add(goEnter);
    }

    private boolean goCacheHaveSameGoEnter(TopWinnerEnTerrResponse goEnter) {
        Iterator<TopWinnerEnTerrResponse> iterator = goCache.iterator();
        while (iterator.hasNext()) {
            TopWinnerEnTerrResponse tempGo = iterator.next();
            // TextUtils.equals treats two null nicknames as equal, so only one entrance without a
            // nickname plays.
            if (TextUtils.equals(tempGo.getNick(), goEnter.getNick())) {
                return true;
            }
        }
        return false;
    }

    //执行进入动画
    public void playGoEnterAnim(TopWinnerEnTerrResponse goEnter) {
        // While one entrance plays, a new one only waits in the pool; the end of the current one
        // starts it.
        if (!goEnterAnimIsPlaying) {
            goEnterAnimIsPlaying = true;
            setupGoEnterView(goEnter);
            // Measured with unspecified specs so its width is known for the slide-in start even
            // before the first layout.
            llGoEnter.measure(0, 0);
            playLLGoEnterEnterAnimation();
            // The fade starts 3000 ms after the slide-in starts.
            new Handler().postDelayed(() -> playLLGoEnterDismissAnimation(goEnter), 3000);
        }
    }

    //设置进场昵称及其颜色
    public void setupGoEnterView(TopWinnerEnTerrResponse goEnter) {
        // Sets the nickname, then the background and gradient colours for its type.
        String goName = goEnter.getNick();
        tvGoName.setText(goName);
        int goType = goEnter.getRoomTopHandsel();
        setUpTvGoNameTextColor(goType);
    }

    //设置tvGoName颜色为endColor，设置背景图片
    private void setUpTvGoNameTextColor(int goType) {
        // DU_XIA and DU_SHENG keep a white start and set their own end colour; DU_SHEN changes
        // both. Any other type leaves the background and uses 0 as the end colour.
        int startColor = Color.parseColor("#ffffff");
        int endColor = 0;
        if (goType == TopWinnerEnTerrResponse.GO_TYPE.DU_XIA.getCode()) {
            llGoEnter.setBackgroundResource(R.drawable.duxia_bg);
            endColor = Color.parseColor("#cb6e5e");
        }
        if (goType == TopWinnerEnTerrResponse.GO_TYPE.DU_SHENG.getCode()) {
            llGoEnter.setBackgroundResource(R.drawable.dusheng_bg);
            endColor = Color.parseColor("#c2c7cd");
        }
        if (goType == TopWinnerEnTerrResponse.GO_TYPE.DU_SHEN.getCode()) {
            llGoEnter.setBackgroundResource(R.drawable.dushen_bg);
            startColor = Color.parseColor("#ff8d00");
            endColor = Color.parseColor("#ffcc00");
        }
        tvGoName.setStartAndEndColor(startColor, endColor);
    }

    //播放进入动画
    private void playLLGoEnterEnterAnimation() {
        // Slides in from one full width to the left of its place over 1000 ms.
        int llGoEnterWidth = llGoEnter.getMeasuredWidth();
        LinearInterpolator interpolator = new LinearInterpolator();
        int duration = 1000;
        int startX = -llGoEnterWidth;
        float endX = 0.0f;
        llGoEnter.setAlpha(1.0f);
        llGoEnter.setVisibility(View.VISIBLE);
        AnimatorUtils.getTranslationXAnimation(llGoEnter, startX, endX, duration, interpolator).start();
    }

    //播放消失动画
    private void playLLGoEnterDismissAnimation(TopWinnerEnTerrResponse goEnter) {
        // Fades from 1 to 0 over 1000 ms; the view is hidden and the queue continues when the fade
        // ends.
        if (llGoEnter != null) {
            int duration = 1000;
            LinearInterpolator interpolator = new LinearInterpolator();
            AnimatorSet set = AnimatorUtils.getAlphaAnimation(llGoEnter, 1.0f, 0.0f, duration, interpolator);
            set.start();
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    onLLGoEnterDismissAnimationEnd(goEnter);
                }
            });
        }
    }

    private void onLLGoEnterDismissAnimationEnd(TopWinnerEnTerrResponse goEnter) {
        if (llGoEnter != null) {
            llGoEnter.setVisibility(View.GONE);
            // Removes this entry by identity and releases the guard before starting the next one.
            goEnterAnimPool.remove(goEnter);
            goEnterAnimIsPlaying = false;
            // listIterator().next() gives the first remaining entry, so entrances play in the
            // order they arrived.
            if (goEnterAnimPool.listIterator().hasNext()) {
                TopWinnerEnTerrResponse nextGoEnter = goEnterAnimPool.listIterator().next();
                playGoEnterAnim(nextGoEnter);
            }
        }
    }

    @Override
    public void showUpdateProgress(ExpProgressInLiveEvent event, int grade) {
        // A null event does nothing; otherwise the progress layout is shown even when the
        // multiplier is not one of the accepted values.
        if(event!=null) {
            UserLevel userLevel = LevelUtils.getLevel();
            expericeLayout.setVisibility(View.VISIBLE);
            int  expNum = event.getExpNum();

            // Only multipliers 1, 2, 3, 5 and 10 update progress; other values leave it unchanged.
            if(expNum == 1 || expNum == 2 || expNum ==3 || expNum ==5 || expNum == 10){
                int score = 0;
                // Without a score, coins count ten points each: 20 coins at multiplier 3 give 600;
                // otherwise the score is multiplied.
                if(event.getScore() == 0){
                    score = event.getCoinNum()*10*expNum;
                }else {
                    score = event.getScore()*expNum;
                }

                if(userLevel != null)
                {
                        // The gained points are added to the stored level score to get the new
                        // progress.
                        int sumScore =  userLevel.getScore();
                        sumScore += score;
                        if (userLevel.isHasNextGrade()) {
                            upgradeProgress.setType(new LevelGiftProgressData(userLevel.getUpgradeScore(), LevelUtils.getUpgradeProgressByScore(sumScore, grade), userLevel.getGrade() + 1));
                        } else {
                            // Users at the top grade get a full 100 of 100 bar at their current
                            // grade.
                            upgradeProgress.setType(new LevelGiftProgressData(100, 100, userLevel.getGrade()));
                        }
                        if (userLevel.isHasNextGrade()) {
                         upgradeProgress.updateProgress(LevelUtils.getUpgradeProgressByScore(sumScore, grade));
                         }

                }else{
                    // Without stored level data, progress is computed from the gained points
                    // alone.
                    upgradeProgress.updateProgress(LevelUtils.getUpgradeProgressByScore(score, grade));
                }

                // The points and multiplier are also shown as text.
                presentExperienceChangeView.setPresentExperienceChangeTextData(score, expNum, true);
            }

        }
    }

    @Override
    public void enableCutScreenShot() {
        // Re-enables the button that captureScreenShot disabled.
        if(cutScreenShot!= null) cutScreenShot.setEnabled(true);
    }

    /**
     * 显示或隐藏广播栏
     */
    private void broadcastViewVisibility(boolean isGoneBroadcast) {
        // The parameter is inverted against its use: true hides the bar.
        if (isGoneBroadcast) {
            includeMarqueeBroadcast.setVisibility(View.GONE);
        } else {
            includeMarqueeBroadcast.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showBroadcast(SpannableString spannableStringBuilder) {

        // Empty text leaves the bar as it is.
        if (!TextUtils.isEmpty(spannableStringBuilder)) {
            broadcastViewVisibility(false);
            broadcastContent.setText(spannableStringBuilder);
        }
    }

    @Override
    public void doneBroadcast() {
        broadcastViewVisibility(true);
    }

    @Override
    public void clearDrawingCache() {
        // Pairs with getViewBitmap: destroys the cache and turns caching off again.
        if (rootView != null) {
            rootView.destroyDrawingCache();
            rootView.setDrawingCacheEnabled(false);
        }
    }
}
