/*
 * Runs the live-streaming screen for both the broadcaster and viewers. onCreate builds a
 * LiveActivityPresenter and attaches this activity as its view. User actions such as starting a
 * room, flipping the camera, choosing a share target, picking public or private and entering a
 * private password are passed to the presenter. The presenter in turn calls the LiveActivityView
 * methods here to swap fragments, surfaces and overlays. The video surface sits in
 * surfaceContainer; its visibility is mirrored in isSurfaceExist and announced over EventBus with
 * SurfaceViewEvent and LiveSurfaceViewChangeEvent. Fragments are committed with
 * commitAllowingStateLoss into fragment_container (live or end page) or child_fragment_container
 * (game list, bet or cover page).
 */
package com.galvaro.jufun.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.animation.AnimationUpdateThreadHandler;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.LiveState;
import com.galvaro.jufun.data.api.ShareInfo;
import com.galvaro.jufun.data.api.request.ShareLiveFlag;
import com.galvaro.jufun.data.api.response.PreCreateLiveRoomType;
import com.galvaro.jufun.data.lcoal.QosData;
import com.galvaro.jufun.data.lcoal.QosType;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.GameFragmentEvent;
import com.galvaro.jufun.event.LiveSurfaceViewChangeEvent;
import com.galvaro.jufun.event.SurfaceViewEvent;
import com.galvaro.jufun.game.GameAction;
import com.galvaro.jufun.game.ScreenState;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.manager.LiveAssistManager;
import com.galvaro.jufun.presenter.LiveActivityPresenter;
import com.galvaro.jufun.util.ActivityUtils;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.ShareUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.preference.DefaultValuePreferences;
import com.galvaro.jufun.view.adapter.FragmentPagerAdapter;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.LiveGlSurfaceView;
import com.galvaro.jufun.view.customview.MainViewPager;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PreLiveProgressBar;
import com.galvaro.jufun.view.customview.QosLogView;
import com.galvaro.jufun.view.customview.VideoSurfaceView;
import com.galvaro.jufun.view.fragment.ChatDetailFragment;
import com.galvaro.jufun.view.fragment.LiveFragment;
import com.galvaro.jufun.view.fragment.LiveSelectCoverFragment;
import com.galvaro.jufun.view.impl.LiveActivityView;
import com.galvaro.jufun.view.toast.Toast;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Besides LiveActivityView, it implements LiveFragment.MediaPlayerControl, whose playback methods
 * are handed straight to the presenter, and the libGDX fragment Callbacks interface.
 */
public class LiveActivity extends BaseActivity implements LiveActivityView, LiveFragment.MediaPlayerControl, AndroidFragmentApplication.Callbacks {
    static {
        // Runs once when the class is loaded, so the native library load is attempted before any
        // instance exists.
        try {
            System.loadLibrary("gdx");
        } catch (UnsatisfiedLinkError e) {
            // No native libGDX on this platform (e.g. a JVM run): the screen works without it.
        }
    }

    /**
     * Keys for Intent extras. This class reads only IS_FROM_ACTIVITY itself; the whole Intent goes
     * to the presenter's init on create and to replace on a new Intent.
     */
    public static final String EXTRA_KEY_USER = "extra_key_user";
    public static final String EXTRA_KEY_ROOM_ID = "extra_key_room_id";
    public static final String EXTRA_KEY_ROOM_COVER = "extra_key_room_cover";
    public static final String EXTRA_KEY_ROOM_OWNER_NAME = "extra_key_room_owner_name";
    public static final String EXTRA_KEY_ROOM_OWNER_ID = "extra_key_room_owner_id";
    public final static String EXTRA_KEY_FEED = "extra_key_feed";
    public final static String EXTRA_KEY_GAME_ID = "extra_game_id";
    public final static String EXTRA_KEY_DISCOVER_ID = "extra_dicover_id";
    public final static String EXTRA_KEY_COMMENT_ID = "extra_comment_id";
    public final static String EXTRA_KEY_LINK_URL = "linkUrl";
    public final static String EXTRA_KEY_IS_PRIVATE_LIVE = "is_private_live";
    public final static String EXTRA_PRIVATE_LIVE_INFO = "extra_private_live_info";
    public final static String EXTRA_KEY_PRIVATE_LIVE_PASSWORD = "private_live_password";
    public final static String EXTRA_KEY_PRIVATE_LIVE_KEY = "private_live_key";
    public final static String EXTRA_KEY_USER_LIVE_TYPE = "user_live_type";
    public final static String EXTRA_KEY_USER_LIVE_ROOM_TYPE = "room_type";
    public final static String EXTRA_LIVE_USER_BLANCE = "extra_live_user_blance";
    public final static String EXTRA_KEY_LIVE_DETAIL = "live_detail";

    /**
     * Read in init with a default of false; finish uses it to decide whether to open the main tab
     * page.
     */
    public static final String IS_FROM_ACTIVITY = "is_from_activity";
    public static final String IS_HIS_LIVE = "is_his_live";
    public static final String IS_HIS_ROOM = "is_his_room";
    public final static String EXTRA_KEY_ROOM_PATH = "extra_key_room_path";
    public final static String HIS_ROOM_DETAIL_RESPONSE = "his_room_detail_response";
    public final static String HIS_LIVE_VIDEO_PATH = "his_live_video_path";
    public final static String EXTRA_KEY_LIVE_STATE = "extra_key_live_state";
    public static final String OWNER_ROOM_PING_TIMES = "owner_room_ping_times";
    public final static String EXTRA_KEY_LIVE_FEED_POSITION = "feed_position";
    public final static String EXTRA_KEY_LIVE_FEED_TYPE = "feed_type";
    public final static String EXTRA_KEY_IS_ONLY_OPEN = "extra_key_is_only_open";

    public static long mTimeStamp;

    /**
     * The start button's click handler does anything only while this is non-null; it starts as KSY
     * and is not reassigned in this class.
     */
    private PreCreateLiveRoomType liveCoreType = PreCreateLiveRoomType.KSY;

    /**
     * Holds a single LiveFragment or the live end page; showLiveFragment and showLiveEndFragment
     * both replace its content.
     */
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Feed of live rooms, in which the current room is always placed at page index 1 (see
     * showLiveFragments).
     */
    @BindView(R.id.live_play_view_pager)
    MainViewPager livePlayViewPager;

    /**
     * The keyboard layout listener moves its bottom margin so it sits above the soft keyboard.
     */
    @BindView(R.id.bottom_view)
    View bottomView;

    @BindView(R.id.start_layout)
    LinearLayout startLayout;
    /**
     * Broadcaster setup panel: initPlayerViewData shows it, and starting a viewer, the pre-live
     * countdown or the player fragment hides it.
     */
    @BindView(R.id.init_layout)
    RelativeLayout initLayout;
    /**
     * Room title entry. Its text is sent to createLiveRoom and returned by getCreateLiveDes, and
     * its hint switches between the public and private wording.
     */
    @BindView(R.id.name_edit)
    KratosEditText nameEdit;
    /**
     * Stays disabled, showing the loading text, from disableStartIcon until ksyCreateRoomComplete
     * enables it.
     */
    @BindView(R.id.start_live_icon)
    NormalTypeFaceTextView startLiveIcon;
    @BindView(R.id.flip_camera)
    View flipCamera;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.close_live)
    View closeLive;
    @BindView(R.id.share_tab_layout)
    LinearLayout shareTabLayout;
    @BindView(R.id.share_qq)
    View shareQq;
    @BindView(R.id.share_we_chat)
    View shareWeChat;
    @BindView(R.id.share_weibo)
    View shareWeibo;
    @BindView(R.id.share_q_zone)
    View shareQZone;
    @BindView(R.id.share_moments)
    View shareMoments;

    @BindView(R.id.iv_game_bg)
    ImageView ivGameBg;

    /**
     * One slot shared by the game list, bet and cover pages, so each replace swaps out whichever
     * of them was there.
     */
    @BindView(R.id.child_fragment_container)
    FrameLayout childFragmentContainer;

    /**
     * Created in init; every delegating method below assumes init has already run.
     */
    LiveActivityPresenter liveActivityPresenter;

    /**
     * References kept so the matching remove methods can take these fragments out again.
     */
    private Fragment betFragment;
    private Fragment gameListInLiveFragment;
    private LiveFragment liveFragment;
    private Fragment liveEndFragment;

    private boolean isFromActivity;

    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Added once per showLiveFragments feed and set back to null by removeLiveFragments, so a feed
     * never carries two listeners.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener;

    @BindView(R.id.surface_container)
    RelativeLayout surfaceContainer;

    /**
     * Kept so the button handlers and clearDialog can dismiss or cancel the dialog that preQuit
     * showed.
     */
    private AlertDialog quitAlertDialog;

    /**
     * Broadcaster preview surface made by initPlayerGlViewData; it holds only the most recently
     * created one.
     */
    GLSurfaceView avVideoGlSurfaceView;
    @BindView(R.id.pre_live_progress_bar)
    PreLiveProgressBar preLiveProgressBar;
    @BindView(R.id.get_pwd_from_owner)
    TextView getPwdView;

    @BindView(R.id.layout_live_owner_back_tip)
    LinearLayout liveOwnerBackLayout;

    @BindView(R.id.tv_live_owner_back_leave)
    TextView liveOwnerBackLayoutLeave;

    @BindView(R.id.btn_live_owner_back_continue)
    TextView liveOwnerBackLayoutContinue;

    @BindView(R.id.qos_log_view)
    QosLogView qosLogView;

    /**
     * Last keyboard state seen by the global layout listener, which acts only when the state
     * changes.
     */
    private boolean isKeybordVisible = false;

    @BindView(R.id.viewer_private_live_init_layout)
    RelativeLayout viewerPrivateLiveInitLayout;
    @BindView(R.id.private_blur_load_view)
    SimpleDraweeView privateBlurLoadView;
    @BindView(R.id.viewer_private_live_init_layout_close)
    View viewerPrivateLiveInitLayoutClose;
    @BindView(R.id.private_live_icon)
    SimpleDraweeView privateLiveIcon;
    @BindView(R.id.private_live_title)
    NormalTypeFaceTextView privateLiveTitle;
    @BindView(R.id.private_living_title)
    NormalTypeFaceTextView privateLivingTitle;
    @BindView(R.id.private_live_password)
    KratosEditText privateLivePassword;
    @BindView(R.id.join_to_private_live)
    NormalTypeFaceTextView joinToPrivateLive;

    /**
     * Kept so a repeated showInputPrivatePasswordLayout can remove the previous watcher instead of
     * stacking them.
     */
    private TextWatcher textWatcher;

    /**
     * Picks the start button's path: a private room is pre-created, while a public one is created
     * with the typed title.
     */
    private boolean isPrivateLive = false;

    // 直播间界面大小控制
    private ScreenState screenState = ScreenState.FULL;
    private boolean isSurfaceExist = true; // 用于判断fragment可见性时，是否存在surface

    // 正在直播中房间的房主id
    private int roomOwnerId;

    @BindView(R.id.layout_privately)
    LinearLayout privateSelector;

    @BindView(R.id.unprivate_item)
    LinearLayout publicItem;

    @BindView(R.id.live_public_selector_desc)
    TextView publicSelectorDesc;

    @BindView(R.id.private_item)
    LinearLayout privateItem;

    /**
     * A value of 0 means public broadcasting is not allowed: the selector forces private and a tap
     * on public only shows a toast.
     */
    private int livePermision;

    /**
     * Shown in the selector when private is chosen, but only if it is non-empty; otherwise the
     * previous text stays.
     */
    private String publicDesc;

    protected boolean firstResume = true;

    /**
     * The most recently created instance, set in onCreate and cleared in onDestroy, so
     * getPresenter can reach the presenter without a reference.
     */
    private static LiveActivity liveActivity;

    /**
     * Null when nothing is selected; selectShareTarget keeps at most one target selected at a
     * time.
     */
    private ShareUtils.ShareTarget shareTarget;

    /**
     * Built on the thread that constructs the activity, the main thread. It only runs the delayed
     * tasks posted below, and onDestroy clears them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind must come before
        // disableStartIcon, which touches bound views.
        super.onCreate(savedInstanceState);
        liveActivity = this;
        setContentView(R.layout.live_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        disableStartIcon();
        // Paired with AnimationUpdateThreadHandler.stop in onDestroy.
        AnimationUpdateThreadHandler.start();
        init();
        addListener();
        ChatDetailFragment.chatDetailFragmentCount = 0;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // An Intent delivered to the running screen goes to the presenter's replace rather than a
        // second init.
        super.onNewIntent(intent);
        liveActivityPresenter.replace(intent);
    }

    private void init() {
        isFromActivity = getIntent().getBooleanExtra(IS_FROM_ACTIVITY, false);
        liveActivityPresenter = new LiveActivityPresenter();
        // Attaching before init lets the presenter call back into the view while it reads the
        // Intent.
        liveActivityPresenter.attachView(this);
        liveActivityPresenter.init(this.getIntent());
    }

    public LiveAssistManager getLiveAssistManager() {
        return liveActivityPresenter.getLiveAssistManager();
    }

    @Override
    public void setSoftMode(UserLiveCharacterType userLiveCharacterType) {
        // Viewers get ADJUST_NOTHING, so the keyboard neither resizes nor pans the window. Players
        // get ADJUST_PAN, so the focused field stays in view. Any other type leaves the soft input
        // mode as it was.
        switch (userLiveCharacterType) {
            case VIEWER:
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                        );
                break;
            case PLAYER:
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        );
                break;
            default:
        }
    }

    private void initShareLayout() {
        // Splits the width left after the side padding and five icons into ten equal margins, one
        // on each side of each icon. For example, a 1080 px screen with 30 px padding and 120 px
        // icons gives (1080 - 60 - 600) / 10 = 42 px, with integer division truncating.
        int shareIconMargin = (SystemUtils.getScreenWidthPx() -
                getResources().getDimensionPixelSize(R.dimen.live_share_tab_icon_padding) * 2 -
                getResources().getDimensionPixelSize(R.dimen.live_share_item_icon_size) * 5) / 10;
        setShareItemParams(shareQq, shareIconMargin);
        setShareItemParams(shareWeChat, shareIconMargin);
        setShareItemParams(shareWeibo, shareIconMargin);
        setShareItemParams(shareQZone, shareIconMargin);
        setShareItemParams(shareMoments, shareIconMargin);
    }

    private void setShareItemParams(View view, int margin) {
        // The cast requires each share view's parent to be a LinearLayout; any other parent type
        // throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        view.setLayoutParams(layoutParams);
    }

    private void addListener() {
        startLiveIcon.setOnClickListener(v -> {
            // The click is recorded before the null check, so it is logged even when no room is
            // started.
            EventUtils.getInstance().setClick_start_live_btn(this);
            if (liveCoreType != null) {
                if (isPrivateLive) {
                    liveActivityPresenter.preCreatePrivateLiveRoom();
                } else {
                    liveActivityPresenter.createLiveRoom(nameEdit.getText().toString());
                }
            }
        });

        flipCamera.setOnClickListener(v -> flipCamera());

        closeLive.setOnClickListener(v -> {
            // The keyboard is closed before finish, which may then open another screen.
            SystemUtils.hideInputMethod(nameEdit);
            finish();
        });

        viewerPrivateLiveInitLayoutClose.setOnClickListener(v -> {
            SystemUtils.hideInputMethod(nameEdit);
            finish();
        });

        getPwdView.setOnClickListener(v -> {
            // Uses roomOwnerId from the last password prompt; before any prompt it is still 0.
            Intent intent = ChatDetailActivity.getUserIdCallingIntent(this, roomOwnerId, 0);
            startActivity(intent);
        });

        shareQq.setOnClickListener(v -> selectShareTarget(ShareUtils.ShareTarget.QQ));
        shareWeChat.setOnClickListener(v -> selectShareTarget(ShareUtils.ShareTarget.WECHAT));
        shareWeibo.setOnClickListener(v -> selectShareTarget(ShareUtils.ShareTarget.WEIBO));
        shareQZone.setOnClickListener(v -> selectShareTarget(ShareUtils.ShareTarget.QZONE));
        shareMoments.setOnClickListener(v -> selectShareTarget(ShareUtils.ShareTarget.MOMENTS));


        publicItem.setOnClickListener(v -> {
            // With no public permission, tapping public selects private instead and explains why
            // in a toast.
            if (livePermision != 0) {
                publicItem.setSelected(true);
                privateItem.setSelected(false);
                // 公开型
                publicSelectorDesc.setText(R.string.live_public_selector_desc);
                nameEdit.setHint(getResources().getString(R.string.live_name_hint));
                isPrivateLive = false;
            } else {
                privateItem.setSelected(true);
                publicItem.setSelected(false);
                // 私密型
                if (!TextUtils.isEmpty(publicDesc)) {
                    publicSelectorDesc.setText(publicDesc);
                }
                nameEdit.setHint(getResources().getString(R.string.live_private_name_hint));
                isPrivateLive = true;
                Toast.showLongToast("你没有直播权限，试试私播吧~");
            }
        });
        privateItem.setOnClickListener(v -> {
            privateItem.setSelected(true);
            publicItem.setSelected(false);
            // 私密型
            if (!TextUtils.isEmpty(publicDesc)) {
                publicSelectorDesc.setText(publicDesc);
            }
            nameEdit.setHint(getResources().getString(R.string.live_private_name_hint));
            isPrivateLive = true;
        });

        liveOwnerBackLayoutLeave.setOnClickListener(v -> {
            liveOwnerBackLayout.setVisibility(View.GONE);
            // Leaving stops the stream before finish; continuing recreates the room with a fixed
            // title instead of the edit text.
            liveActivityPresenter.stopLive();
            finish();
        });

        liveOwnerBackLayoutContinue.setOnClickListener(v -> {
            liveOwnerBackLayout.setVisibility(View.GONE);
            liveActivityPresenter.createLiveRoom("主播回来了");
        });
    }

    @Override
    public void onClickLiveOpenIcon() {
        // This entry point only reveals the surface and never hides it; onLiveVisibilityChange is
        // the toggle.
        if (surfaceContainer.getVisibility() != View.VISIBLE) {
            showLiveSurface();
            if (getLiveState() == LiveState.OWNER_LIVING) {
                DefaultValuePreferences.getInstance(this).setLiveSwitch(0);
            }
        }

    }

    @Override
    public void onLiveVisibilityChange() {
        if (surfaceContainer.getVisibility() != View.VISIBLE) {
            showLiveSurface();
        } else {
            removeLiveSurface();
        }
    }


    @Override
    public void initCheckedLiveType(int livePermision, String publicDesc) {
        this.livePermision = livePermision;
        this.publicDesc = publicDesc;
        // Only 0 preselects private; any other value, negatives included, preselects public and
        // clears isPrivateLive.
        if (livePermision == 0) {
            privateItem.setSelected(true);
            publicItem.setSelected(false);
            // 私密型
            if (!TextUtils.isEmpty(publicDesc)) {
                publicSelectorDesc.setText(publicDesc);
            }
            nameEdit.setHint(getResources().getString(R.string.live_private_name_hint));
            isPrivateLive = true;
        } else {
            publicItem.setSelected(true);
            privateItem.setSelected(false);
            // 公开型
            publicSelectorDesc.setText(R.string.live_public_selector_desc);
            nameEdit.setHint(getResources().getString(R.string.live_name_hint));
            isPrivateLive = false;
        }
    }

    private void removeLiveSurface() {
        // The presenter pauses playback before the container is hidden; showLiveSurface does the
        // reverse, showing the container and then resuming.
        liveActivityPresenter.onLivePause();
        surfaceContainer.setVisibility(View.GONE);
        isSurfaceExist = false;
        EventBus.getDefault().post(new SurfaceViewEvent(true));
        if (getLiveState() == LiveState.OWNER_LIVING) {
            // For a broadcaster who is live, 1 records that the picture was hidden. initScreenSize
            // later reads 1 to hide the surface for viewers entering a room.
            DefaultValuePreferences.getInstance(this).setLiveSwitch(1);
        }
        // The second argument is 1 when hiding and 2 when showing, matching showLiveSurface.
        EventBus.getDefault().post(new LiveSurfaceViewChangeEvent(liveActivityPresenter.isPlayHis, 1));

    }

    private void showLiveSurface() {
        // Shows the container, then posts SurfaceViewEvent(false), resumes playback and clears the
        // no-owner entry tag, and for a live broadcaster stores 0 as the switch value.
        surfaceContainer.setVisibility(View.VISIBLE);
        isSurfaceExist = true;
        EventBus.getDefault().post(new SurfaceViewEvent(false));
        liveActivityPresenter.onLiveResume();
        liveActivityPresenter.setLiveEnterNoOwnerTag(false);
        if (getLiveState() == LiveState.OWNER_LIVING) {
            DefaultValuePreferences.getInstance(this).setLiveSwitch(0);
        }
        EventBus.getDefault().post(new LiveSurfaceViewChangeEvent(liveActivityPresenter.isPlayHis, 2));
    }

    @Override
    public String getCreateLiveDes() {
        return nameEdit.getText().toString();
    }

    //直播设置
    public boolean switchReverbState() {
        return liveActivityPresenter.switchReverbState();
    }

    public boolean flipCamera() {
        return liveActivityPresenter.flipCamera();
    }

    public boolean setFrontCameraMirror() {
        return liveActivityPresenter.setFrontCameraMirror();
    }

    public boolean isFrontCamera() {
        return liveActivityPresenter.isFrontCamera();
    }

    private void selectShareTarget(ShareUtils.ShareTarget shareTarget) {
        // Acts as a toggle. With nothing selected, tapping A selects A. Tapping A again clears it
        // to null. Tapping B while A is selected deselects A and selects B.
        if (shareTarget == this.shareTarget) {
            setShareItemState(shareTarget, false);
            this.shareTarget = null;
        } else {
            if (this.shareTarget != null) {
                setShareItemState(this.shareTarget, false);
            }
            setShareItemState(shareTarget, true);
            this.shareTarget = shareTarget;
        }
    }

    private void setShareItemState(ShareUtils.ShareTarget shareTarget, boolean selected) {
        // Targets with no matching view fall to the default branch and change nothing.
        switch (shareTarget) {
            case WECHAT:
                shareWeChat.setSelected(selected);
                break;
            case MOMENTS:
                shareMoments.setSelected(selected);
                break;
            case QQ:
                shareQq.setSelected(selected);
                break;
            case QZONE:
                shareQZone.setSelected(selected);
                break;
            case WEIBO:
                shareWeibo.setSelected(selected);
                break;
            default:
        }
    }

    @Override
    public void ksyCreateRoomComplete() {
        // Undoes the button part of disableStartIcon; the flip-camera view is not re-enabled here.
        startLiveIcon.setEnabled(true);
        startLiveIcon.setBackgroundResource(R.drawable.yellow_20_oval_shape);
        startLiveIcon.setText(R.string.start_live);
    }

    @Override
    protected void onResume() {
        // The presenter is notified before the framework's onResume, and likewise in onPause.
        liveActivityPresenter.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        liveActivityPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's static room id so no later screen sees this room as current.
        LiveActivityPresenter.roomId = "";
        liveActivity = null;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        liveActivityPresenter.detachView();
        ActivityUtils.fixInputMethodManagerLeak(this);
        if (handler != null) {
            // Drops delayed visibility tasks from initScreenSize and setSurfaceContainerVisibility
            // so none run after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        AnimationUpdateThreadHandler.stop();
    }

    public void setRoomOwnerAvatar(String roomOwnerAvatar) {
        liveActivityPresenter.setRoomOwnerAvatar(roomOwnerAvatar);
    }

    public void setRoomOwnerNickName(String roomOwnerNickName) {
        liveActivityPresenter.setRoomOwnerNickName(roomOwnerNickName);
    }

    public void showGame(int currentId) {
        // Toggles the panel: if the game list is attached it is removed, otherwise the presenter
        // builds and shows one.
        if (gameListInLiveFragment != null && gameListInLiveFragment.isAdded()) {
            removeGameListFragment();
        } else {
            liveActivityPresenter.showGame(currentId);
        }
    }

    @Override
    public void showGameListFragment(Fragment gameListInLiveFragment, int enterAnimationResId) {
        childFragmentContainer.setVisibility(View.VISIBLE);
        this.gameListInLiveFragment = gameListInLiveFragment;
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // The exit animation id 0 means the replaced fragment leaves without an animation.
        fragmentTransaction.setCustomAnimations(enterAnimationResId,0);
        fragmentTransaction.replace(R.id.child_fragment_container, gameListInLiveFragment);
        fragmentTransaction.commitAllowingStateLoss();
        // Paired with GameFragmentEvent(false) in removeGameListFragment, so listeners can track
        // whether the game list is open.
        EventBus.getDefault().post(new GameFragmentEvent(true));
    }

    @Override
    public void showBet(Fragment betFragment, int enterAnimationResId) {
        childFragmentContainer.setVisibility(View.VISIBLE);
        this.betFragment = betFragment;
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(enterAnimationResId,0);
        // Uses the same child slot as the game list, so showing a bet page replaces an open game
        // list but posts no GameFragmentEvent.
        fragmentTransaction.replace(R.id.child_fragment_container, betFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void showCoinShoatAlert() {
        liveActivityPresenter.showCoinShoatAlert();
    }

    @Override
    public void removeHundredPrompt() {
        if (liveFragment != null) {
            liveFragment.removeEnterPrompt();
        }
    }

    @Override
    public void updateGameBg(int resourcesId) {
        // Ids of 0 or below are ignored, so the previous background stays.
        if (resourcesId > 0) {
            ivGameBg.setImageResource(resourcesId);
        }
    }

    @Override
    public void showLoadingView() {
        // Loading overlays are shown only while the surface is visible, whereas hideLoadingView
        // runs whatever the visibility so a hide always reaches the fragment.
        if (liveFragment != null && surfaceContainer.getVisibility() == View.VISIBLE) {
            liveFragment.showLoadingView();
        }
    }

    @Override
    public void showInitLoadingView() {
        if (liveFragment != null && surfaceContainer.getVisibility() == View.VISIBLE) {
            liveFragment.showInitLoadingView();
        }
    }

    @Override
    public void showBlurLoadingView(Uri uri) {
        if (liveFragment != null && surfaceContainer.getVisibility() == View.VISIBLE) {
            liveFragment.showBlurLoadingView(uri);
        }
    }

    @Override
    public void hideLoadingView() {
        if (liveFragment != null) {
            liveFragment.hideLoadingView();
        }
    }

    @Override
    public Context getContext() {
        // Both getContext and getActivity resolve to this activity.
        return getActivity();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initPlayerViewData() {
        initLayout.setVisibility(View.VISIBLE);
        // The start button stays disabled until the presenter reports that the room is ready
        // through ksyCreateRoomComplete.
        disableStartIcon();
        nameEdit.setVisibility(View.VISIBLE);
        initShareLayout();
    }

    @Override
    public boolean isSurfaceExist() {
        return isSurfaceExist;
    }

    @Override
    public GLSurfaceView initPlayerGlViewData() {
        // Each call adds a new LiveGlSurfaceView to the container and keeps only the newest in the
        // field.
        avVideoGlSurfaceView = new LiveGlSurfaceView(getContext());
        surfaceContainer.addView(avVideoGlSurfaceView);
        surfaceContainer.setVisibility(View.VISIBLE);
        nameEdit.setFocusable(true);
        nameEdit.requestFocus();
        // The keyboard opens 200 ms after focus is requested, and not at all when the broadcaster
        // is returning from the hot list. The null check covers views already gone by then.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!liveActivityPresenter.isOwnerBackFromHot()) {
                if (nameEdit != null) {
                    SystemUtils.showInputMethod(nameEdit);
                }
            }
        }, 200);
        return avVideoGlSurfaceView;
    }

    @Override
    public void initScreenSize(UserLiveCharacterType userLiveCharacterType, GameAction action, int screenSetting, boolean isFirstEnterNoMan) {
        // Only ENTER does anything. At 200 ms the surface is forced visible; at 500 ms the final
        // state is set. An empty room hides it only when a recording is playing. Otherwise a
        // viewer whose saved switch is 1 gets it hidden, and everyone else gets it visible. For
        // example, a broadcaster with switch 1 still sees the surface, because the switch branch
        // needs VIEWER.
        switch (action) {
            case ENTER:
                handler.postDelayed(() -> beforeLiveClose(), 200);
                handler.postDelayed(() -> {
                    if (isFirstEnterNoMan) {
                        //观众进入无主播的房间，不显示画面
                        if (liveActivityPresenter.isPlayHis) {
                            surfaceContainer.setVisibility(View.GONE);
                            isSurfaceExist = false;
                            EventBus.getDefault().post(new SurfaceViewEvent(true));
                            EventBus.getDefault().post(new LiveSurfaceViewChangeEvent(true, 1));
                        }
                    } else if (DefaultValuePreferences.getInstance(liveActivity).getLiveSwitch() == 1
                            && userLiveCharacterType == UserLiveCharacterType.VIEWER) {
                        // 只有观众身份的用户才能在进房时受用户设定影响
                        surfaceContainer.setVisibility(View.GONE);
                        isSurfaceExist = false;
                        EventBus.getDefault().post(new SurfaceViewEvent(true));
                        EventBus.getDefault().post(new LiveSurfaceViewChangeEvent(false, 1));
                    } else {
                        surfaceContainer.setVisibility(View.VISIBLE);
                        isSurfaceExist = true;
                        EventBus.getDefault().post(new SurfaceViewEvent(false));
                    }
                }, 500);
                break;
            default:
                break;
        }
    }

    @Override
    public void setSurfaceContainerVisibility(int visibility) {
        if (surfaceContainer != null) {
            // Visibility is applied at once but the event is posted 500 ms later. Joining a
            // recording room posts true even when the container is made visible. Values other than
            // VISIBLE and GONE change neither the event nor isSurfaceExist, yet are still applied.
            switch (visibility) {
                case View.VISIBLE:
                    if (liveActivityPresenter.isJoinHisRoom()) {
                        handler.postDelayed(() -> EventBus.getDefault().post(new SurfaceViewEvent(true)), 500);
                    } else {
                        handler.postDelayed(() -> EventBus.getDefault().post(new SurfaceViewEvent(false)), 500);
                    }
                    isSurfaceExist = true;
                    break;
                case View.GONE:
                    handler.postDelayed(() -> EventBus.getDefault().post(new SurfaceViewEvent(true)), 500);
                    isSurfaceExist = false;
                    break;
            }
            surfaceContainer.setVisibility(visibility);
        }
    }

    @Override
    public void onLiveOwnerBackTip() {
        liveOwnerBackLayout.setVisibility(View.VISIBLE);
        // The layout is made visible before the pop-in animation runs on it.
        Pop.none2ShowDeepSoftly(liveOwnerBackLayout);
    }

    public GLSurfaceView getLiveSurfaceView() {
        return avVideoGlSurfaceView;
    }

    @Override
    public void disableStartIcon() {
        startLiveIcon.setEnabled(false);
        startLiveIcon.setBackgroundResource(R.drawable.mid_gray_20_oval_shape);
        startLiveIcon.setText(R.string.live_loading);
        // Disabling start also disables camera flipping until setFlipCameraViewEnable(true) is
        // called.
        setFlipCameraViewEnable(false);
    }

    @Override
    public void removePlayerSurfaceView() {
        // Removes only the surface last stored by initPlayerGlViewData.
        if (avVideoGlSurfaceView != null) {
            surfaceContainer.removeView(avVideoGlSurfaceView);
        }
    }

    /**
     * Viewer video surface; initCurrentViewerViewData replaces it on each call and
     * initHisViewerViewData reuses it.
     */
    private VideoSurfaceView surfaceView;

    @Override
    public VideoSurfaceView initCurrentViewerViewData() {
        initLayout.setVisibility(View.GONE);
        surfaceContainer.setVisibility(View.GONE);
        // Any earlier viewer surface is removed first so the container holds one video view.
        if (surfaceView != null) {
            surfaceContainer.removeView(surfaceView);
        }
        surfaceContainer.setVisibility(View.VISIBLE);
        isSurfaceExist = true;
        surfaceView = new VideoSurfaceView(getContext());
        // Added hidden at full size; making it visible is left to whoever receives it.
        surfaceView.setVisibility(View.GONE);
        surfaceContainer.addView(surfaceView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return surfaceView;
    }

    @Override
    public VideoSurfaceView initHisViewerViewData() {
        initLayout.setVisibility(View.GONE);
        surfaceContainer.setVisibility(View.GONE);
        // Returns the stored viewer surface without creating one, so it is null if
        // initCurrentViewerViewData never ran.
        return surfaceView;
    }

    @Override
    public void showLiveFragment(LiveFragment liveFragment) {
        this.liveFragment = liveFragment;
        // Single-room mode: the fragment container is shown and the swipe feed and child slot are
        // hidden.
        fragmentContainer.setVisibility(View.VISIBLE);
        livePlayViewPager.setVisibility(View.GONE);
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, liveFragment).commitAllowingStateLoss();
        childFragmentContainer.setVisibility(View.GONE);
        LogUtils.e("stop showLiveFragment");
    }

    @Override
    public void showLiveFragments(List<Fragment> liveFragments, String nextLiveCoveUrl) {
        // The list must hold at least two fragments, and index 1 must be a LiveFragment because it
        // is the current room.
        liveFragment = (LiveFragment) liveFragments.get(1);
        livePlayViewPager.setVisibility(View.VISIBLE);
        childFragmentContainer.setVisibility(View.GONE);
        fragmentPagerAdapter = new FragmentPagerAdapter(getActivity().getFragmentManager(), liveFragments);
        livePlayViewPager.setAdapter(fragmentPagerAdapter);
        // Opens on index 1 without animation, so neighbouring rooms can be swiped to from either
        // side.
        livePlayViewPager.setCurrentItem(1, false);
        if (onPageChangeListener == null) {
            onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Likes still waiting for their push go out before the room is quit.
                    liveFragment.postPendingLike();
                    // The listener reads the liveFragment field when a page is selected, not the
                    // fragment it saw when it was created.
                    liveActivityPresenter.onLivePageSelected(position);
                }
            };
            livePlayViewPager.addOnPageChangeListener(onPageChangeListener);
        }
    }

    @Override
    public void updateLiveFragmentData(Bundle bundle) {
        // No null check: this requires a current LiveFragment from showLiveFragment or
        // showLiveFragments.
        liveFragment.changeViewerData(bundle);
    }

    @Override
    public void resetFeedViewPagerPosition() {
        // Jumps back to the centre page without animation, while scrollToViewPagerPosition
        // animates.
        livePlayViewPager.setCurrentItem(1, false);
    }

    @Override
    public void scrollToViewPagerPosition(int position) {
        livePlayViewPager.setCurrentItem(position, true);
    }

    @Override
    public void removeLiveFragment() {
        if (liveFragment != null) {
            // Playback, dialogs and the game view are torn down before the fragment is removed;
            // the field still points to the removed fragment afterwards.
            liveFragment.stopLive();
            liveFragment.dismissAlert();
            liveFragment.removeLiveGameView();
            getFragmentManager().beginTransaction().remove(liveFragment).commitAllowingStateLoss();
            fragmentContainer.setVisibility(View.GONE);
            LogUtils.e("stop removeLiveFragment");
        }
    }

    @Override
    public void removeLiveFragments(List<Fragment> baseFragmentList) {
        if (liveFragment != null) {
            liveFragment.dismissAlert();
            liveFragment.stopLive();
            liveFragment.removeLiveGameView();
        }
        // The listener is removed before the adapter's fragments change, so page changes caused by
        // notifyDataSetChanged do not reach the presenter.
        if (onPageChangeListener != null) {
            livePlayViewPager.removeOnPageChangeListener(onPageChangeListener);
            onPageChangeListener = null;
        }
        // Requires an adapter, which only showLiveFragments creates.
        fragmentPagerAdapter.setFragments(baseFragmentList);
        fragmentPagerAdapter.notifyDataSetChanged();
        livePlayViewPager.setVisibility(View.GONE);
    }

    public void removeBetFragment() {
        if (betFragment != null) {
            getFragmentManager().beginTransaction().remove(betFragment).commitAllowingStateLoss();
            // Hiding the shared child slot also hides any other page placed in it.
            childFragmentContainer.setVisibility(View.GONE);
        }
    }

    public void removeGameListFragment() {
        // The field is not cleared, so showGame relies on isAdded to tell whether the list is
        // open.
        if (gameListInLiveFragment != null) {
            getFragmentManager().beginTransaction().remove(gameListInLiveFragment).commitAllowingStateLoss();
            childFragmentContainer.setVisibility(View.GONE);
            EventBus.getDefault().post(new GameFragmentEvent(false));
        }
    }

    @Override
    public void showPreLiveProgress(PreLiveProgressBar.OnPreLiveProgressCompleteListener onPreLiveProgressCompleteListener) {
        initLayout.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
        // Runs a 3000 ms countdown. When it completes, the caller's listener runs first, then the
        // bar is cancelled and hidden.
        preLiveProgressBar.setDuration(3000);
        preLiveProgressBar.setVisibility(View.VISIBLE);
        preLiveProgressBar.start(() -> {
            if (onPreLiveProgressCompleteListener != null) {
                onPreLiveProgressCompleteListener.onPreLiveProgressComplete();
            }
            preLiveProgressBar.cancel();
            preLiveProgressBar.setVisibility(View.GONE);
        });
        SystemUtils.hideInputMethod(nameEdit);
    }

    @Override
    public void showInputPrivatePasswordLayout(String coverUrl, String iconUrl, String title, int roomOwnerId) {
        privateLiveIcon.setVisibility(View.VISIBLE);
        privateLiveTitle.setVisibility(View.VISIBLE);
        privateLivePassword.setVisibility(View.VISIBLE);
        joinToPrivateLive.setVisibility(View.VISIBLE);
        privateLivingTitle.setVisibility(View.VISIBLE);
        getPwdView.setVisibility(View.VISIBLE);
        viewerPrivateLiveInitLayout.setVisibility(View.VISIBLE);
        this.roomOwnerId = roomOwnerId;
        if (!TextUtils.isEmpty(coverUrl)) {
            // The blurred cover is requested at a quarter of the screen size in each direction,
            // for example 270 x 480 on a 1080 x 1920 screen.
            privateBlurLoadView.setImageURI(DataClient.checkBlurNetImageUriFromUri(coverUrl,
                    SystemUtils.getScreenWidthPx() / 4,
                    SystemUtils.getScreenHeightPx() / 4,
                    40, 25));
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            privateLiveIcon.setImageURI(DataClient.checkNetImageUriFromUri(iconUrl, getContext().getResources().getDimensionPixelSize(R.dimen.private_live_info_avatar_size),
                    getContext().getResources().getDimensionPixelSize(R.dimen.private_live_info_avatar_size), -1));
        }

        privateLiveTitle.setText(title);
        // The join button starts enabled only if the field already holds text, and the watcher
        // keeps it in step afterwards.
        setJoinToPrivateLiveStyle(!TextUtils.isEmpty(privateLivePassword.getText()));

        if (textWatcher != null) {
            privateLivePassword.removeTextChangedListener(textWatcher);
        }
        privateLivePassword.addTextChangedListener(textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setJoinToPrivateLiveStyle(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // setOnClickListener replaces any earlier handler, so repeated calls leave one join
        // action.
        joinToPrivateLive.setOnClickListener(v -> {
            SystemUtils.hideInputMethod(privateLivePassword);
            liveActivityPresenter.joinToPrivateLive(privateLivePassword.getText().toString());
        });

        // The keyboard opens 200 ms after the layout is shown; the null check covers a view that
        // is already gone.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (privateLivePassword != null) {
                SystemUtils.showInputMethod(privateLivePassword);
            }
        }, 200);

    }

    @Override
    public void showActivityLoading(String coverUrl) {
        // Reuses the private-room panel as a plain loading screen that shows only the blurred
        // cover.
        viewerPrivateLiveInitLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(coverUrl)) {
            privateBlurLoadView.setImageURI(DataClient.checkBlurNetImageUriFromUri(coverUrl,
                    SystemUtils.getScreenWidthPx() / 4,
                    SystemUtils.getScreenHeightPx() / 4,
                    40, 25));
        }
        privateLiveIcon.setVisibility(View.GONE);
        privateLiveTitle.setVisibility(View.GONE);
        privateLivingTitle.setVisibility(View.GONE);
        privateLivePassword.setVisibility(View.GONE);
        joinToPrivateLive.setVisibility(View.GONE);
        getPwdView.setVisibility(View.GONE);
    }

    private void setJoinToPrivateLiveStyle(boolean isEnable) {
        // Only the enabled state and the background differ between the two states; the text colour
        // is the same.
        if (!isEnable) {
            joinToPrivateLive.setEnabled(false);
            joinToPrivateLive.setTextColor(getResources().getColor(R.color.opacity_5_white));
            joinToPrivateLive.setBackgroundResource(R.drawable.private_join_disable_20_oval_shape);
        } else {
            joinToPrivateLive.setEnabled(true);
            joinToPrivateLive.setTextColor(getResources().getColor(R.color.opacity_5_white));
            joinToPrivateLive.setBackgroundResource(R.drawable.yellow_20_oval_shape);
        }
    }

    @Override
    public void hideInputPrivatePasswordLayout() {
        viewerPrivateLiveInitLayout.setVisibility(View.GONE);
        // Clearing the field and then disabling the button leaves the panel reset for the next
        // prompt.
        privateLivePassword.setText("");
        setJoinToPrivateLiveStyle(false);
    }

    @Override
    public void showPlayerLiveFragment(LiveFragment liveFragment) {
        // Hides the setup panel and keyboard around showLiveFragment, which also hides the feed
        // and child slot.
        initLayout.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
        showLiveFragment(liveFragment);
        SystemUtils.hideInputMethod(nameEdit);
    }

    @Override
    public void showLiveEndFragment(Fragment liveEndFragment) {
        childFragmentContainer.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
        // The field is reset only by removeLiveEndFragment(), so until then only the first end
        // fragment passed in is committed. Later calls only adjust container visibility.
        if (this.liveEndFragment == null) {
            LogUtils.e("stop showLiveEndFragment");
            this.liveEndFragment = liveEndFragment;
            int commitCode = getFragmentManager().beginTransaction().replace(R.id.fragment_container, liveEndFragment).commitAllowingStateLoss();
            // Because the transaction is not added to the back stack, the commit returns a
            // negative code.
            LogUtils.e("stop showLiveEndFragment  commit code:" + commitCode);
        }
    }

    @Override
    public void removeLiveEndFragment() {
        if (liveEndFragment != null) {
            LogUtils.e("stop removeLiveEndFragment");
            getFragmentManager().beginTransaction().remove(liveEndFragment).commitAllowingStateLoss();
            // Clearing the field lets the next showLiveEndFragment commit a new end page.
            liveEndFragment = null;
        }
    }

    @Override
    public void resetData() {
        // Each remove is guarded by its own null check, so this can run whatever pages are shown.
        removeLiveEndFragment();
        removeLiveFragment();
        removeBetFragment();
        removeGameListFragment();
    }

    @Override
    public void setFlipCameraViewEnable(boolean enable) {
        flipCamera.setEnabled(enable);
    }

    @Override
    public void addPlayerWindowOnGlobalLayoutListener() {
        // 为监听当前调出键盘
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> {
                    Rect r = new Rect();
                    if (getWindow().getDecorView() != null) {
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                        int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                        // Compares the hidden part of the window with a third of its height. For
                        // example, with a root height of 1920 and a visible frame of 0 to 1100,
                        // the difference is 820, which exceeds 640, so the keyboard counts as
                        // open. bottomView is then lifted to the screen height minus 1100.
                        int heightDifference = screenHeight - (r.bottom - r.top);

                        boolean isVisible = heightDifference > (screenHeight / 3);
                        if (isVisible == isKeybordVisible) {
                            return;
                        } else {
                            isKeybordVisible = isVisible;
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();

                            if (!isKeybordVisible) {
                                layoutParams.bottomMargin = 0;
                            } else {
                                layoutParams.bottomMargin = SystemUtils.getScreenHeightPx() - r.bottom;
                            }

                            bottomView.setLayoutParams(layoutParams);
                        }
                    }

                });
    }

    @Override
    public void finish() {
        // The presenter is detached first so no callbacks arrive during teardown, and the surface
        // is then restored visible.
        liveActivityPresenter.detachView();
        super.finish();
        beforeLiveClose();

        // 未登录则回到登录页；否则不是从其他页面进入时回到主页
        if (Config.getUser() == null) {
            getNavigator().navigateToLogin(this);
        } else if (!isFromActivity) {
            startActivity(new Intent(getContext(), MainTabPageActivity.class), OverridePendingType.NULL);
        }
    }

    @Override
    public void beforeLiveClose() {
        // Forces the surface visible and posts SurfaceViewEvent(false) but leaves isSurfaceExist
        // unchanged.
        if (surfaceContainer != null) {
            surfaceContainer.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new SurfaceViewEvent(false));
        }
    }

    @Override
    public void updateQosDataMap(Map<QosType, QosData> qosTypeQosDataMap) {
        qosLogView.setQosDatas(qosTypeQosDataMap);
    }

    @Override
    public void openQos(Map<QosType, QosData> qosTypeQosDataMap) {
        // The QoS overlay is shown and filled in one step; updateQosDataMap only refreshes its
        // data.
        qosLogView.setVisibility(View.VISIBLE);
        qosLogView.setQosDatas(qosTypeQosDataMap);
    }

    @Override
    public void closeQos() {
        qosLogView.setVisibility(View.GONE);
    }

    @Override
    public void updateHisLiveFragmentData(Bundle bundle) {
        if (liveFragment != null) {
            liveFragment.updateHisData(bundle);
        }
    }

    @Override
    public boolean isPreShowShareLiveDialog() {
        // A selected share target means a share will follow once the room exists.
        return shareTarget != null;
    }

    @Override
    public boolean showShareLiveDialog(String roomId) {
        // Returns true as soon as the request is sent, not when sharing finishes, and false when
        // no target is chosen.
        if (shareTarget == null) {
            return false;
        } else {
            DataClient.getShareLiveData(roomId, ShareLiveFlag.NORMAL, shareTarget, shareLiveResponse -> {
                // The response is handled on the main thread. The target is checked again because
                // the user may have cleared it while the request ran, and errors are ignored.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (shareLiveResponse == null || shareTarget == null) {
                        return;
                    }
                    ShareUtils.getInstance().share(shareTarget, new ShareInfo(shareLiveResponse.getContent(), shareLiveResponse.getDescription(),
                            shareLiveResponse.getLinkUrl(), shareLiveResponse.getAvatar(), false));
                    EventUtils.getInstance().setStart_live_to_social_network(getContext(), shareTarget);
                });
            }, (errorCode, errorMsg, response) -> {
            });

            return true;
        }
    }

    @Override
    public void start() {
        // The MediaPlayerControl methods from here on pass straight to the presenter.
        liveActivityPresenter.start();
    }

    @Override
    public void pause() {
        liveActivityPresenter.pause();
    }

    public LiveState getLiveState() {
        return liveActivityPresenter.getLiveState();
    }

    @Override
    public int getDuration() {
        return liveActivityPresenter.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return liveActivityPresenter.getCurrentPosition();
    }

    @Override
    public void seekTo(int pos) {
        liveActivityPresenter.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return liveActivityPresenter.isPlaying();
    }

    public void showLiveSelectCoverPage(String roomId) {
        childFragmentContainer.setVisibility(View.VISIBLE);
        // Replaces whatever occupies the child slot with the cover picker for this room.
        getFragmentManager().beginTransaction().replace(R.id.child_fragment_container, LiveSelectCoverFragment.getCallingFragment(roomId, "")).commitAllowingStateLoss();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtils.e("livePage onTrimMemory");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.e("livePage onSaveInstanceState");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.e("livePage onLowMemory");
    }

    /**
     * Required by the libGDX fragment Callbacks interface; no action is taken here.
     */
    @Override
    public void exit() {
    }

    public void preQuit() {
        // The dialog is stored before any button can be tapped, so the handlers that read the
        // field find it set.
        quitAlertDialog = new AlertDialog.Builder(this).
                setCancelable(true).
                setTitle(getString(R.string.confirm_quit_live_des)).
                setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    if (liveFragment != null) {
                        // Confirming asks the current LiveFragment to post its quit event; the
                        // dialog closes either way.
                        liveFragment.postQuitEvent();
                    }
                    quitAlertDialog.dismiss();
                }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> quitAlertDialog.dismiss())
                .show();
    }

    @Override
    public void clearDialog() {
        // Cancels the dialog only if it exists and is still showing.
        if (quitAlertDialog != null && quitAlertDialog.isShowing()) {
            quitAlertDialog.cancel();
        }
    }

    public void previewQuit() {
        if (liveFragment != null) {
            // Delegates the back action to the current LiveFragment with false as its argument.
            liveFragment.back(false);
        }
    }

    public static LiveActivityPresenter getPresenter() {
        // Null whenever no LiveActivity instance is alive.
        return liveActivity == null ? null : liveActivity.liveActivityPresenter;
    }

    public Bitmap cutScreenShot() {
        // Returns null instead of throwing when no presenter has been created.
        return liveActivityPresenter != null ? liveActivityPresenter.cutScreenShot() : null;
    }
}
