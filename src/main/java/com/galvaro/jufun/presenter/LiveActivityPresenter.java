/*
 * Two roles share one presenter, chosen in init from the intent's user_live_type extra: the owner
 * path runs precreate, createKsyLive, then createLiveRoom or the private setting flow, then
 * startLive, and ends through the main-thread handler message and ownerStopLive; the viewer path
 * resolves a room from one of several intent extras and then joinLive, or the replay path, starts
 * the player. Socket messages arrive as EventBus events on the main thread and change pull or push
 * URLs, dialogs, layout and the end page. The static roomId is shared with other screens and is
 * rewritten by every entry, swipe and private switch. Player, network and QoS callbacks are posted
 * to one main-looper handler, so their follow-up work runs in order on the UI thread. replaceLive
 * tears down the current mode and reruns the init path on the same instance, while detachView
 * releases everything and unregisters the listeners.
 */
package com.galvaro.jufun.presenter;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.LiveState;
import com.galvaro.jufun.data.api.request.CreatePrivateRoomRequest;
import com.galvaro.jufun.data.api.request.CreateRoomRequest;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.LiveDetail;
import com.galvaro.jufun.data.api.response.LiveRoomType;
import com.galvaro.jufun.data.api.response.PrivateLiveInfoResponse;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.UserPreCreateLiveRoomResponse;
import com.galvaro.jufun.data.api.socket.response.OwnerStopLiveResponse;
import com.galvaro.jufun.data.api.socket.response.StopLiveResponse;
import com.galvaro.jufun.data.lcoal.QosData;
import com.galvaro.jufun.data.lcoal.QosType;
import com.galvaro.jufun.event.ChangeQosStateEvent;
import com.galvaro.jufun.event.ClickOpenLiveIconEvent;
import com.galvaro.jufun.event.CreatePrivateLiveSettingEvent;
import com.galvaro.jufun.event.EnterRoomErrorEvent;
import com.galvaro.jufun.event.FieldMusicEvent;
import com.galvaro.jufun.event.HundredChangeScreenEvent;
import com.galvaro.jufun.event.InitHundredScreenEvent;
import com.galvaro.jufun.event.KickUserFromRoomEvent;
import com.galvaro.jufun.event.LiveChangePullUrlEvent;
import com.galvaro.jufun.event.LiveChangePushUrlEvent;
import com.galvaro.jufun.event.LiveFirstEnterNoManEvent;
import com.galvaro.jufun.event.LiveHundredChangePushUrlEvent;
import com.galvaro.jufun.event.LiveIsNoneManChangeEvent;
import com.galvaro.jufun.event.LiveOpenListener;
import com.galvaro.jufun.event.LiveResumeEvent;
import com.galvaro.jufun.event.LiveScreenChangeCallbackEvent;
import com.galvaro.jufun.event.LiveVisibilityChangeEvent;
import com.galvaro.jufun.event.MediaPlayerStartEvent;
import com.galvaro.jufun.event.QuitLiveEvent;
import com.galvaro.jufun.event.RoomInfoEvent;
import com.galvaro.jufun.event.ShowLiveHis;
import com.galvaro.jufun.event.StopGameBackgroundMusicEvent;
import com.galvaro.jufun.event.StopLiveEvent;
import com.galvaro.jufun.event.UpdateGameBackgroundEvent;
import com.galvaro.jufun.event.UpdatePrivateLiveSettingEvent;
import com.galvaro.jufun.event.UserFreezeEvent;
import com.galvaro.jufun.game.GameAction;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.live.LiveFeedManager;
import com.galvaro.jufun.live.LiveFeedManagerFactory;
import com.galvaro.jufun.live.PrivateLiveInviteType;
import com.galvaro.jufun.live.PrivateLiveType;
import com.galvaro.jufun.live.QosThread;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.manager.LiveAssistManager;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.Constants;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.customview.VideoSurfaceView;
import com.galvaro.jufun.view.customview.customDialog.ShoatAlertDialog;
import com.galvaro.jufun.view.fragment.GameListInLiveFragment;
import com.galvaro.jufun.view.fragment.LiveEndFragment;
import com.galvaro.jufun.view.fragment.LiveFragment;
import com.galvaro.jufun.view.fragment.LiveNullPagesFragment;
import com.galvaro.jufun.view.fragment.builder.LiveFragmentBuilder;
import com.galvaro.jufun.view.impl.LiveActivityView;
import com.galvaro.jufun.view.impl.LiveByteListener;
import com.galvaro.jufun.view.toast.Toast;
import com.ksy.recordlib.service.streamer.KSYStreamer;
import com.ksy.recordlib.service.streamer.KSYStreamerConfig;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of LiveActivity. It owns the video side of a live room: the KSY player for viewers
 * (live rooms and replays of past broadcasts), the KSY streamer for the owner (precreate, create,
 * live, stop, end page), the room pager fed by LiveFeedManager, and the activity-level dialogs.
 * Chat, seats, games and the socket room entry are left to LiveFragment and its presenter.
 */
public class LiveActivityPresenter extends BasePresenter<LiveActivityView> implements LiveByteListener {

    /**
     * The only message code the handler acts on; stopLive and the owner branch of the
     * QuitLiveEvent handler send it, and its work sends the HTTP stop request.
     */
    private static final int MSG_STOP_LIVE_FROM_HTTP = 10001;
    /**
     * Error statuses before this count is reached schedule a restart; a non-negative status resets
     * the count, so three quick errors restart three times and the fourth shows the network error
     * dialog.
     */
    private static final int MAX_STREAM_RETRY_TIMES = 3;
    /**
     * 60,000 ms, used both as the delay before the first QoS upload after the panel opens and as
     * the gap between later uploads.
     */
    private static final long QOS_LOG_INTERVAL = 60 * 1000;

    /**
     * Id of the room on screen; LiveActivity clears it in onDestroy.
     */
    public static String roomId = "";

    /**
     * True while the video is a recorded one (a replay) rather than a live stream.
     */
    public boolean isPlayHis;

    /**
     * Set only for the owner by QuitLiveEvent; the handler reads its room id and counts to stop
     * the live and to build the fallback end data.
     */
    QuitLiveEvent quitLiveEvent;
    /**
     * Set by stopLive; it makes the handler send a stop request for the static roomId, with
     * all-zero fallback counts.
     */
    boolean isSignOwnerClose;

    /**
     * PLAYER for the owner, VIEWER for a watcher; it picks the init path, many event handlers
     * filter on it, and replaceLive swaps it from the new intent.
     */
    private UserLiveCharacterType userLiveCharacterType;
    /**
     * OWNER_LIVING for the owner; for a viewer it is read from an optional intent extra by name
     * and stays null when that extra is absent.
     */
    private LiveState liveState;
    /**
     * Created once in init; replaceLive resets it for the new role instead of building a new one.
     */
    private LiveAssistManager liveAssistManager;

    /**
     * 0 when unknown; showLoading only fetches the owner's avatar when this is positive.
     */
    private int roomOwnerId;
    private String roomOwnerAvatar;
    private String roomOwnerNickName;
    private String roomCover;
    /**
     * Read from the intent for the viewer and passed unchanged to the LiveFragment builder.
     */
    private int commentId;
    /**
     * The owner sets it only after a private create succeeds; a viewer takes it from the intent, a
     * LiveDetail room type, and it is cleared on a swipe to another room.
     */
    private boolean isPrivateLive;
    /**
     * Never null: initViewer, a swipe and a private create without password all store the empty
     * string.
     */
    private String privateLivePassword = "";
    /**
     * Key from the private room info answer; handed to the LiveFragment along with the password.
     */
    private String privateLiveKey = "";
    /**
     * Flag from the feed or LiveDetail, updated by LiveIsNoneManChangeEvent and given to the
     * viewer end page.
     */
    private int isNoneman;

    // viewer
    private KSYMediaPlayer ksyMediaPlayer;
    /**
     * Asked from the view on every startPlayer, so it always belongs to the current player.
     */
    private VideoSurfaceView videoSurfaceView;
    /**
     * Current pull URL (or replay URL); when empty, startPlayer does nothing and playback waits
     * for a URL from a RoomInfoEvent or LiveChangePullUrlEvent.
     */
    private String liveUrl;
    /**
     * Copied from isPlayHis when a viewer enters, for callers that need to know the room is a
     * replay.
     */
    private boolean isJoinHisRoom;
    /**
     * Balance from the intent, passed to both replay fragment builds.
     */
    private int liveUserBlance;
    /**
     * While true, onResume does not restart the player; set by LiveFirstEnterNoManEvent or the
     * setter, cleared by replaceLive.
     */
    private boolean liveEnterNoOwnerTag;
    /**
     * Non-null only when the viewer came from a feed list; it turns on the three-page pager and
     * the swipe handling in onLivePageSelected.
     */
    private LiveFeedManager liveFeedManager;
    /**
     * Index in liveFeedManager of the room on screen; previous and next rooms are looked up from
     * it.
     */
    private int feedPosition;
    /**
     * True between onPause and onResume; onKsyPrepared does not start playback while it is set.
     */
    private boolean isPause;

    // owner
    private KSYStreamer ksyStreamer;
    /**
     * Preview target of the streamer, taken from the view in initPlayer before precreate runs.
     */
    private GLSurfaceView glSurfaceView;
    /**
     * Null until precreate succeeds; the two create entry points return early until then, and it
     * supplies bitrates, video ids and the private room data.
     */
    private UserPreCreateLiveRoomResponse preCreateLiveRoomResponse;
    /**
     * Room description sent with the create request.
     */
    private String createLiveDes;
    /**
     * True from startLive until ownerStopLive or replaceLive; it gates stream retries, uploaded
     * bytes, mixed music and push URL changes.
     */
    private boolean isLiving;
    /**
     * True when the owner's intent carries feed_type; precreate then shows the owner-back tip.
     */
    private boolean isOwnerBackFromHot;
    /**
     * Set by the first ownerStopLive and reset by startLive, so a live produces one end page even
     * when two stop answers arrive.
     */
    private boolean isOwnerStopped;
    /**
     * Restarts scheduled since the last healthy status, capped by MAX_STREAM_RETRY_TIMES.
     */
    private int streamRetryTimes;
    /**
     * Starts true to match setDefaultFront(true) in createKsyLive.
     */
    private boolean isFrontCamera = true;
    private boolean isFrontCameraMirror;
    private boolean isOpenReverb;
    /**
     * Last activity-level dialog shown; several paths assign it, and detachView dismisses only the
     * one stored here.
     */
    private AlertDialog alertDialog;
    /**
     * Kept so showCoinShoatAlert can dismiss an open one before showing the next.
     */
    private ShoatAlertDialog shoatAlertDialog;

    // qos
    private QosThread qosThread;
    /**
     * Latest value per QoS type; an EnumMap iterates in QosType declaration order, so the uploaded
     * log lists types in a fixed order.
     */
    private Map<QosType, QosData> qosDataMap = new EnumMap<>(QosType.class);

    /**
     * Bound to the main looper, so everything posted here from player, network or QoS callbacks
     * runs on the UI thread in post order.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STOP_LIVE_FROM_HTTP:
                    // When quitLiveEvent is set, it supplies the room id and the fallback counts.
                    if (quitLiveEvent != null) {
                        // A successful stop answer goes straight to ownerStopLive.
                        DataClient.stopLiveFromHttp(quitLiveEvent.getRoomId(), (data) -> {
                            ownerStopLive(data);
                        }, (code, desc, data) -> {
                            // The error callback may still carry a response; it is used as is when
                            // present.
                            OwnerStopLiveResponse response = data;
                            if (response != null) {
                                ownerStopLive(response);
                            } else {
                                // Without a response the end page is still shown, with the counts
                                // the socket event carried and zero coin, duration and game
                                // values.
                                response = new OwnerStopLiveResponse.Builder().setAllNum(quitLiveEvent.getAllRoomUserNum())
                                        .setCoin(0)
                                        .setDuration("0.0")
                                        .setDurationInSecond(0)
                                        .setRoomId(quitLiveEvent.getRoomId())
                                        .setLikeNum(quitLiveEvent.getLikeNum())
                                        .setBlueDiamondNum(quitLiveEvent.getOwnerBlueDiamondNum())
                                        .setGameCoinInvested(0)
                                        .setGameCoinChanged(0).build();
                                ownerStopLive(response);
                            }
                        });
                    }
                    // Not an else: if both conditions hold, two stop requests are sent and
                    // ownerStopLive can run twice.
                    if (isSignOwnerClose) {
                        // Same request keyed by the static roomId, for the stopLive path where no
                        // QuitLiveEvent is stored.
                        DataClient.stopLiveFromHttp(LiveActivityPresenter.roomId, (data) -> {
                            ownerStopLive(data);
                        }, (code, desc, data) -> {
                            OwnerStopLiveResponse response = data;
                            if (response != null) {
                                ownerStopLive(response);
                            } else {
                                // No event is available here, so the fallback uses zero for every
                                // count and the static room id.
                                response = new OwnerStopLiveResponse.Builder().setAllNum(0)
                                        .setCoin(0)
                                        .setDuration("0.0")
                                        .setDurationInSecond(0)
                                        .setRoomId(LiveActivityPresenter.roomId)
                                        .setLikeNum(0)
                                        .setBlueDiamondNum(0)
                                        .setGameCoinInvested(0)
                                        .setGameCoinChanged(0).build();
                                ownerStopLive(response);
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Uploads the QoS log once a minute while the QoS panel is open.
     */
    private Runnable qosLogRunnable = new Runnable() {
        @Override
        public void run() {
            // The text is built when the runnable runs, so each upload carries the latest samples;
            // the reply is ignored and no error callback is given.
            DataClient.postLiveQosLog(qosLogText(), aVoid -> {
            }, null);
            // Reschedules itself; the chain ends only when stopQos removes the runnable.
            handler.postDelayed(this, QOS_LOG_INTERVAL);
        }
    };

    /**
     * Registers for events and uploaded-byte requests before any role setup; detachView undoes
     * both, and replaceLive reuses the registration rather than calling init again.
     */
    public void init(Intent intent) {
        EventBus.getDefault().register(this);
        DataClient.addLiveByteListener(this);
        // The extra must name a UserLiveCharacterType constant; valueOf throws on any other or
        // missing name.
        userLiveCharacterType = UserLiveCharacterType.valueOf(intent.getStringExtra("user_live_type"));
        liveAssistManager = new LiveAssistManager(userLiveCharacterType);
        getMvpView().setSoftMode(userLiveCharacterType);
        // Roles other than PLAYER and VIEWER get no video setup.
        switch (userLiveCharacterType) {
            case PLAYER:
                initPlayer(intent);
                break;
            case VIEWER:
                initViewer(intent);
                break;
            default:
                break;
        }
    }

    public LiveAssistManager getLiveAssistManager() {
        return liveAssistManager;
    }

    public LiveState getLiveState() {
        return liveState;
    }

    /**
     * True while the current user is broadcasting.
     */
    public boolean isCurrentLive() {
        return isLiving;
    }

    /**
     * True when this owner screen was opened with a feed_type extra instead of as a fresh live.
     */
    public boolean isOwnerBackFromHot() {
        return isOwnerBackFromHot;
    }

    public boolean isJoinHisRoom() {
        return isJoinHisRoom;
    }

    public void setLiveEnterNoOwnerTag(boolean liveEnterNoOwnerTag) {
        this.liveEnterNoOwnerTag = liveEnterNoOwnerTag;
    }

    public void setRoomOwnerAvatar(String roomOwnerAvatar) {
        this.roomOwnerAvatar = roomOwnerAvatar;
    }

    public void setRoomOwnerNickName(String roomOwnerNickName) {
        this.roomOwnerNickName = roomOwnerNickName;
    }

    /**
     * Kilobytes the streamer has uploaded; the socket heartbeat reports it for the owner.
     */
    @Override
    public int getByte() {
        // Returns 0 before startLive, after ownerStopLive and when no streamer exists.
        return ksyStreamer != null && isLiving ? ksyStreamer.getUploadedKBytes() : 0;
    }

    // ---------------------------------------------------------------- owner: precreate, create

    private void initPlayer(Intent intent) {
        // The owner is in OWNER_LIVING from the start, before any stream or room exists.
        liveState = LiveState.OWNER_LIVING;
        // The owner-back path names a feed position instead of creating a new room.
        isOwnerBackFromHot = intent.hasExtra("feed_type");
        // The view and its GL surface are prepared before precreate, so createKsyLive can attach
        // the preview as soon as the answer arrives.
        getMvpView().initPlayerViewData();
        getMvpView().addPlayerWindowOnGlobalLayoutListener();
        glSurfaceView = getMvpView().initPlayerGlViewData();
        preCreateLive();
    }

    private void preCreateLive() {
        // The server says whether this user may broadcast and supplies the room id, RTMP paths,
        // video ids and optional bitrates.
        DataClient.isPreCreateLiveRoom(response -> {
            // The screen may have closed while the request ran; a null answer is ignored and
            // leaves the owner on the preparing screen.
            if (getMvpView() == null || response == null) {
                return;
            }
            preCreateLiveRoomResponse = response;
            // FREEZE shows a blocking dialog that finishes the screen, CANT_CREATE toasts and
            // finishes at once, and every other type is treated as a usable room.
            switch (response.getRoomType()) {
                case FREEZE:
                    showUserFreezeDialog(response.getPromptTitle());
                    break;
                case CANT_CREATE:
                    Toast.showLongToast(response.getLivePermisionMsg());
                    getMvpView().finish();
                    break;
                default:
                    // The static id is set before any create call; createLiveRoom and the private
                    // request read it from here.
                    roomId = response.getRoomId();
                    getMvpView().initCheckedLiveType(response.getUserLivePermision(), response.getLivePermisionMsg());
                    // The streamer starts with the public RTMP path; the private path replaces it
                    // only when a private room is created.
                    createKsyLive(response.getRtmpPath());
                    if (isOwnerBackFromHot) {
                        getMvpView().onLiveOwnerBackTip();
                    }
                    break;
            }
        }, (code, message, response) -> {
            // A failed precreate always closes the screen after a toast, unless the view is
            // already gone.
            if (getMvpView() == null) {
                return;
            }
            Toast.showShortToast(message);
            getMvpView().finish();
        });
    }

    /**
     * Builds the streamer and starts only the camera preview; pushing begins later in startLive.
     */
    private void createKsyLive(String rtmpPath) {
        KSYStreamerConfig.Builder builder = new KSYStreamerConfig.Builder();
        builder.setmUrl(rtmpPath);
        builder.setAppId(Constants.KSY_APP_ID);
        builder.setAccessKey(Constants.KSY_AK);
        // Bitrates are boxed and optional; when the server leaves one out the streamer keeps its
        // own default.
        if (preCreateLiveRoomResponse.getVideoInitBitrate() != null) {
            builder.setInitVideoBitrate(preCreateLiveRoomResponse.getVideoInitBitrate());
        }
        if (preCreateLiveRoomResponse.getVideoMaxBitrate() != null) {
            builder.setMaxVideoBitrate(preCreateLiveRoomResponse.getVideoMaxBitrate());
        }
        if (preCreateLiveRoomResponse.getVideoMinBitrate() != null) {
            builder.setMinVideoBitrate(preCreateLiveRoomResponse.getVideoMinBitrate());
        }
        builder.setDefaultFront(true);
        ksyStreamer = new KSYStreamer(getMvpView().getContext());
        ksyStreamer.setConfig(builder.build());
        ksyStreamer.setDisplayPreview(glSurfaceView);
        // Non-negative status codes count as healthy and clear the retry count.
        ksyStreamer.setOnStatusListener((statusCode, videoNum, audioNum, e) -> {
            if (getMvpView() == null) {
                return;
            }
            if (statusCode >= 0) {
                streamRetryTimes = 0;
                return;
            }
            // Negative codes are streaming errors: retry a few times, then let the owner leave.
            if (isLiving && streamRetryTimes < MAX_STREAM_RETRY_TIMES) {
                // The count is copied so each delayed restart logs its own attempt number, 1 to 3.
                int index = ++streamRetryTimes;
                // Restarts after 3000 ms, re-checking the view, streamer and isLiving, since the
                // owner may have stopped or left during the delay.
                handler.postDelayed(() -> {
                    if (getMvpView() != null && ksyStreamer != null && isLiving) {
                        LogUtils.e("restart stream, times:" + index);
                        ksyStreamer.startStream();
                    }
                }, 3000);
            } else if (isLiving && (alertDialog == null || !alertDialog.isShowing())) {
                alertDialog = new AlertDialog.Builder(getMvpView().getContext())
                        .setCancelable(false)
                        .setTitle(R.string.net_connect_error_title)
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            dialog.dismiss();
                            // Stops the live on socket and HTTP before closing the screen.
                            stopLive();
                            if (getMvpView() != null) {
                                getMvpView().finish();
                            }
                        })
                        .show();
            }
        });
        // Preview only; nothing is pushed until startStream in startLive.
        ksyStreamer.startCameraPreview();
        getMvpView().ksyCreateRoomComplete();
        getMvpView().setFlipCameraViewEnable(true);
    }

    /**
     * Start button of a public room (and "continue" when the owner comes back): the pre-live
     * countdown runs, then the room is created on the server and streaming starts.
     */
    public void createLiveRoom(String name) {
        // Ignored until precreate has succeeded and set a room id; isEmpty treats null as empty.
        if (preCreateLiveRoomResponse == null || TextUtils.isEmpty(roomId)) {
            return;
        }
        createLiveDes = name;
        // A public start clears any earlier private flag so the end page uses the public video id.
        isPrivateLive = false;
        // The id is copied before the countdown, so the request uses the id that was current at
        // the click.
        String roomId = LiveActivityPresenter.roomId;
        // The lambda runs when the view's pre-live countdown completes.
        getMvpView().showPreLiveProgress(() -> {
            DataClient.createLiveRoom(new CreateRoomRequest.Builder()
                    .setRoomId(roomId)
                    .setRoomDescription(createLiveDes)
                    .setVid(preCreateLiveRoomResponse.getVideoId())
                    .builde(), aVoid -> {
                // Streaming starts only after the server has created the room; on failure the
                // owner stays on the set-up screen with a toast.
                if (getMvpView() != null) {
                    startLive();
                }
            }, (code, message, aVoid) -> Toast.showShortToast(message));
        });
    }

    /**
     * Start button of a private room: the invitees and password are chosen on the private live
     * setting screen, which answers with a CreatePrivateLiveSettingEvent.
     */
    public void preCreatePrivateLiveRoom() {
        // Ignored until precreate has succeeded, so the private flow never runs without room data.
        if (preCreateLiveRoomResponse == null) {
            return;
        }
        Navigator.navigateToPrivateLiveSetting(getMvpView().getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreatePrivateLiveSettingEvent event) {
        // Only an owner who is not yet live reacts; changes made while live arrive as
        // UpdatePrivateLiveSettingEvent.
        if (getMvpView() == null || userLiveCharacterType != UserLiveCharacterType.PLAYER || isLiving) {
            return;
        }
        // The description is read before the countdown, not after it.
        String name = getMvpView().getCreateLiveDes();
        getMvpView().showPreLiveProgress(() -> onCreatePrivateLiveRoomProgressComplete(name, event));
    }

    private void onCreatePrivateLiveRoomProgressComplete(String name, CreatePrivateLiveSettingEvent event) {
        // The private room has its own id, stream path and video id from the precreate answer.
        if (!TextUtils.isEmpty(preCreateLiveRoomResponse.getPrivateRoomId())) {
            // When the server offers a private room, the id and push URL switch to it before the
            // create request; otherwise the public id and path stay.
            roomId = preCreateLiveRoomResponse.getPrivateRoomId();
            ksyStreamer.updateUrl(preCreateLiveRoomResponse.getPrivateRtmpPath());
        }
        createLiveDes = name;
        // A non-empty password makes the room PASS_WORD, else NORMAL; for example an empty
        // password with two invitees gives a NORMAL room limited to them.
        DataClient.createPrivateLiveRoom(privateRoomRequest(event.getInviteUserIdString(), event.getInviteGroupIdString(), event.getPassword())
                .setRoomDescription(name)
                .setVid(preCreateLiveRoomResponse.getPrivateVideoId())
                .setPrivateLiveType(TextUtils.isEmpty(event.getPassword()) ? PrivateLiveType.NORMAL : PrivateLiveType.PASS_WORD)
                .build(), aVoid -> {
            if (getMvpView() != null) {
                // Private flags are stored only after the server accepted the room, so a failure
                // leaves the public state.
                isPrivateLive = true;
                // A null password is stored as the empty string.
                privateLivePassword = event.getPassword() == null ? "" : event.getPassword();
                startLive();
            }
        }, (code, message, aVoid) -> Toast.showShortToast(message));
    }

    /**
     * Private settings changed while live (invitees or password).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePrivateLiveSettingEvent event) {
        // Only an owner who is already live can change private settings.
        if (userLiveCharacterType != UserLiveCharacterType.PLAYER || !isLiving) {
            return;
        }
        boolean hasPassword = !TextUtils.isEmpty(event.getPassword());
        // The update uses the same request shape as creation, keyed by the current static roomId.
        DataClient.updatePrivateLiveRoom(privateRoomRequest(event.getInviteUserIdString(), event.getInviteGroupIdString(),
                event.getPassword()).build(), aVoid -> {
            Toast.showShortToast(hasPassword ? "私密直播密码已更新" : "私密直播设置已更新");
        }, (code, message, aVoid) -> Toast.showShortToast(message));
        // The local password changes at once, without waiting for the server's answer.
        privateLivePassword = hasPassword ? event.getPassword() : "";
    }

    /**
     * Shared by create and update; callers add the remaining fields and call build.
     */
    private CreatePrivateRoomRequest.Builder privateRoomRequest(String inviteUserIds, String inviteGroupIds, String password) {
        // No invitee chosen means every follower may enter.
        boolean noInvitee = TextUtils.isEmpty(inviteUserIds) && TextUtils.isEmpty(inviteGroupIds);
        return new CreatePrivateRoomRequest.Builder()
                .setRoomId(roomId)
                .setPrivateLiveInviteType(noInvitee ? PrivateLiveInviteType.FOLLOW_ALL_IN : PrivateLiveInviteType.NORMAL)
                .setInviteUserIds(inviteUserIds)
                .setInviteGroupIds(inviteGroupIds)
                .setPassword(password);
    }

    /**
     * Flags are set before startStream, so status callbacks that follow see isLiving and may
     * schedule restarts.
     */
    private void startLive() {
        isLiving = true;
        isOwnerStopped = false;
        streamRetryTimes = 0;
        ksyStreamer.startStream();
        // The server's ping count is optional and falls back to 0.
        getMvpView().showPlayerLiveFragment(new LiveFragmentBuilder(UserLiveCharacterType.PLAYER,
                preCreateLiveRoomResponse.getLiveRoomPingTimes() == null ? 0 : preCreateLiveRoomResponse.getLiveRoomPingTimes())
                .setRoomId(roomId)
                .setLiveUser(KratosApplication.getUserData())
                .setPrivateLive(isPrivateLive)
                .setPrivateLivePassword(privateLivePassword)
                .build());
        getMvpView().showShareLiveDialog(roomId);
    }

    // ---------------------------------------------------------------- owner: stop and end

    /**
     * Ends the owner's live at once over the socket and over HTTP.
     */
    public void stopLive() {
        // Sends the socket stop and queues the HTTP stop; the end page appears when the HTTP
        // answer (or its fallback) reaches ownerStopLive.
        isSignOwnerClose = true;
        DataClient.stopLive();
        handler.sendEmptyMessage(MSG_STOP_LIVE_FROM_HTTP);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuitLiveEvent event) {
        if (getMvpView() == null) {
            return;
        }
        switch (userLiveCharacterType) {
            case PLAYER:
                // Stored before the message is sent, because the handler reads it when the message
                // runs.
                quitLiveEvent = event;
                DataClient.stopLive();
                handler.sendEmptyMessage(MSG_STOP_LIVE_FROM_HTTP);
                break;
            case VIEWER:
                // A viewer just leaves the room and closes; no end page is shown.
                DataClient.quitLiveRoom(event.getRoomId());
                getMvpView().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Both the success and error callbacks of the stop request lead here; the isOwnerStopped check
     * keeps the end page to one show per live.
     */
    void ownerStopLive(OwnerStopLiveResponse response) {
        if (getMvpView() == null || response == null || isOwnerStopped) {
            return;
        }
        isOwnerStopped = true;
        isLiving = false;
        if (ksyStreamer != null) {
            ksyStreamer.stopStream();
        }
        getMvpView().removeLiveFragment();
        getMvpView().removePlayerSurfaceView();
        // The end page gets the private or public video id to match the room, or null when
        // precreate never succeeded.
        getMvpView().showLiveEndFragment(LiveEndFragment.getCallingOwnerIntent(roomId,
                KratosApplication.getUserData().getUserId(),
                KratosApplication.getUserData().getAvatar(),
                preCreateLiveRoomResponse != null ? (isPrivateLive ? preCreateLiveRoomResponse.getPrivateVideoId() : preCreateLiveRoomResponse.getVideoId()) : null,
                response.getDurationInSecond(),
                response,
                isPrivateLive));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserFreezeEvent event) {
        // Only a freeze aimed at the current user, and only while in the owner role, shows the
        // dialog.
        if (event.getUserFreezeResponse().getUserId() == KratosApplication.getUserData().getUserId()
                && userLiveCharacterType == UserLiveCharacterType.PLAYER) {
            showUserFreezeDialog(event.getUserFreezeResponse().getTitle());
        }
    }

    /**
     * The dialog is not cancelable, so its confirm button is the only way out, and that closes the
     * screen.
     */
    private void showUserFreezeDialog(String title) {
        if (getMvpView() == null) {
            return;
        }
        alertDialog = new AlertDialog.Builder(getMvpView().getContext())
                .setCancelable(false)
                .setTitle(title)
                .setPositiveButton(R.string.confirm, this::onUserFreezeDialogClick)
                .show();
    }

    /**
     * The live is stopped only if streaming had started; the screen closes either way.
     */
    private void onUserFreezeDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (isLiving) {
            stopLive();
        }
        if (getMvpView() != null) {
            getMvpView().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveChangePushUrlEvent event) {
        // Both push URL events carry the same response type and take the same path.
        changePushUrl(event.getLiveChangePushUrlResponse().getRoomId(),
                event.getLiveChangePushUrlResponse().getNewLivePushUrl(),
                event.getLiveChangePushUrlResponse().getUpdateTimeStamp());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveHundredChangePushUrlEvent event) {
        changePushUrl(event.getLiveChangePushUrlResponse().getRoomId(),
                event.getLiveChangePushUrlResponse().getNewLivePushUrl(),
                event.getLiveChangePushUrlResponse().getUpdateTimeStamp());
    }

    /**
     * Ignored unless the owner is live, the event is for this room and a URL is given; the stream
     * is stopped, moved to the new URL, restarted, then the server is told with the event's
     * timestamp.
     */
    private void changePushUrl(String changeRoomId, String pushUrl, long updateTimeStamp) {
        if (ksyStreamer == null || !isLiving || !roomId.equals(changeRoomId) || TextUtils.isEmpty(pushUrl)) {
            return;
        }
        ksyStreamer.stopStream();
        ksyStreamer.updateUrl(pushUrl);
        ksyStreamer.startStream();
        DataClient.playerChangePushUrlSuss(roomId, updateTimeStamp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FieldMusicEvent event) {
        // Music is mixed only into a running stream; stopping works whenever a streamer exists.
        if (ksyStreamer != null && isLiving) {
            ksyStreamer.startMixMusic(event.getPath(), event.isLoop());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StopGameBackgroundMusicEvent event) {
        if (ksyStreamer != null) {
            ksyStreamer.stopMixMusic();
        }
    }

    /**
     * The flag flips even without a streamer and the new value is returned for the UI.
     */
    public boolean switchReverbState() {
        isOpenReverb = !isOpenReverb;
        if (ksyStreamer != null) {
            ksyStreamer.setEnableReverb(isOpenReverb);
        }
        return isOpenReverb;
    }

    /**
     * The flag flips only when a streamer switched the camera, so the returned value matches the
     * camera in use, e.g. true becomes false after one flip.
     */
    public boolean flipCamera() {
        if (ksyStreamer != null) {
            ksyStreamer.switchCamera();
            isFrontCamera = !isFrontCamera;
        }
        return isFrontCamera;
    }

    public boolean setFrontCameraMirror() {
        isFrontCameraMirror = !isFrontCameraMirror;
        if (ksyStreamer != null) {
            ksyStreamer.setFrontCameraMirror(isFrontCameraMirror);
        }
        return isFrontCameraMirror;
    }

    public boolean isFrontCamera() {
        return isFrontCamera;
    }

    // ---------------------------------------------------------------- viewer: enter a room

    private void initViewer(Intent intent) {
        // Every per-entry field is set or cleared here, because replaceLive reuses this presenter
        // for a new room.
        isPrivateLive = intent.getBooleanExtra("is_private_live", false);
        isPlayHis = intent.getBooleanExtra("is_his_live", false);
        isJoinHisRoom = isPlayHis;
        commentId = intent.getIntExtra("extra_comment_id", 0);
        privateLivePassword = "";
        privateLiveKey = "";
        liveFeedManager = null;
        // The state extra holds a LiveState name; without it the state is null.
        liveState = intent.hasExtra("extra_key_live_state") ? LiveState.valueOf(intent.getStringExtra("extra_key_live_state")) : null;
        // Sources are tried in a fixed order: replay, private room info, single feed, feed list,
        // live detail, bare room id; with none of them the entry fails.
        if (isPlayHis) {
            roomId = intent.getStringExtra("extra_key_room_id");
            liveUrl = intent.getStringExtra("his_live_video_path");
            liveUserBlance = intent.getIntExtra("extra_live_user_blance", 0);
            initHistoryLive();
        } else if (intent.hasExtra("extra_private_live_info")) {
            // Private room info must carry a feed; without one the entry fails.
            PrivateLiveInfoResponse info = (PrivateLiveInfoResponse) intent.getSerializableExtra("extra_private_live_info");
            Feed feed = info.getFeed();
            if (feed == null) {
                // Posted rather than run directly, so the toast and finish happen after init has
                // returned.
                handler.post(this::runEnterRoomError);
                return;
            }
            setFeedData(feed);
            // Stored before the password check, because joinToPrivateLive reads it later.
            privateLiveKey = info.getPrivateLiveKey();
            // A password room shows the input box and waits for joinToPrivateLive; an open private
            // room joins at once.
            if (info.isHasPassword()) {
                getMvpView().showInputPrivatePasswordLayout(feed.getCoverImageUrl(),
                        feed.getUserBasicInfo() != null ? feed.getUserBasicInfo().getAvatar() : null,
                        feed.getRoomDescription(), roomOwnerId);
            } else {
                joinLive();
            }
        } else if (intent.hasExtra("extra_key_feed")) {
            setFeedData((Feed) intent.getSerializableExtra("extra_key_feed"));
            joinLive();
        } else if (intent.hasExtra("feed_type")) {
            // A missing code falls back to the HOT feed.
            FeedType feedType = FeedType.valueOfCode(intent.getIntExtra("feed_type", FeedType.HOT.getCode()));
            if (intent.hasExtra("extra_game_id")) {
                // A game id or discover id picks a filtered feed manager; otherwise the plain
                // manager for the feed type is used.
                liveFeedManager = LiveFeedManagerFactory.getInstance().getFeedManager(feedType, intent.getIntExtra("extra_game_id", 0));
            } else if (intent.hasExtra("extra_dicover_id")) {
                liveFeedManager = LiveFeedManagerFactory.getInstance().getDiscoverFeedManager(feedType, intent.getIntExtra("extra_dicover_id", 0));
            } else {
                liveFeedManager = LiveFeedManagerFactory.getInstance().getFeedManager(feedType);
            }
            feedPosition = intent.getIntExtra("feed_position", 0);
            // A position outside the loaded list gives null and the entry fails.
            Feed feed = liveFeedManager.get(feedPosition);
            if (feed == null) {
                handler.post(this::runEnterRoomError);
                return;
            }
            setFeedData(feed);
            joinLive();
        } else if (intent.hasExtra("live_detail")) {
            LiveDetail liveDetail = (LiveDetail) intent.getSerializableExtra("live_detail");
            roomId = liveDetail.getRoomId();
            roomOwnerId = liveDetail.getRoomOwnerId();
            roomCover = liveDetail.getRoomCoverUrl();
            isNoneman = liveDetail.getIsNoneman();
            // No URL is known here; playback waits for the room info pushed over the socket.
            liveUrl = null;
            // Both private room types mark the room private for the fragment and end page.
            isPrivateLive = liveDetail.getRoomType() == LiveRoomType.NORMAL_PRIVATE || liveDetail.getRoomType() == LiveRoomType.PASSWORD_PRIVATE;
            joinLive();
        } else if (!TextUtils.isEmpty(intent.getStringExtra("extra_key_room_id"))) {
            roomId = intent.getStringExtra("extra_key_room_id");
            roomOwnerId = intent.getIntExtra("extra_key_room_owner_id", 0);
            roomCover = intent.getStringExtra("extra_key_room_cover");
            roomOwnerNickName = intent.getStringExtra("extra_key_room_owner_name");
            // Only the king-gift path names the stream; otherwise it comes with the room info.
            liveUrl = intent.getStringExtra("extra_key_room_path");
            // Only a PASSWORD_PRIVATE room type asks for a password here; a missing extra counts
            // as NORMAL.
            if (intent.getIntExtra("room_type", LiveRoomType.NORMAL.getCode()) == LiveRoomType.PASSWORD_PRIVATE.getCode()) {
                getMvpView().showInputPrivatePasswordLayout(roomCover, null, "", roomOwnerId);
            } else {
                joinLive();
            }
        } else {
            handler.post(this::runEnterRoomError);
        }
    }

    /**
     * Owner avatar and nickname change only when the feed has user info; otherwise the earlier
     * values stay.
     */
    private void setFeedData(Feed feed) {
        roomId = feed.getRoomId();
        roomOwnerId = feed.getRoomOwnerId();
        roomCover = feed.getCoverImageUrl();
        liveUrl = feed.getRtmpPath();
        isNoneman = feed.getIsNoneman();
        if (feed.getUserBasicInfo() != null) {
            roomOwnerAvatar = feed.getUserBasicInfo().getAvatar();
            roomOwnerNickName = feed.getUserBasicInfo().getNickName();
        }
    }

    /**
     * Shared failure exit: toast and close, unless the view is gone.
     */
    private void runEnterRoomError() {
        if (getMvpView() == null) {
            return;
        }
        Toast.showShortToast("进入直播间失败");
        getMvpView().finish();
    }

    /**
     * The socket refused the room: a private room still wants its password, the password was
     * wrong, or the viewer may not enter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomError(EnterRoomErrorEvent event) {
        // Other refusal codes are ignored here.
        switch (event.getEnterRoomErrorResponse().getCode()) {
            case NEED_PRIVATE_PASSWORD:
            case PRIVATE_PASSWORD_ERROR:
            case NO_PRIVATE_PREMISSION:
                handler.post(this::runEnterRoomError);
                break;
            default:
                break;
        }
    }

    /**
     * Password box of a private room.
     */
    public void joinToPrivateLive(String password) {
        // An empty password is ignored and the input box stays open.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        // The key is captured now and stored again when the posted join runs.
        String key = privateLiveKey;
        getMvpView().hideInputPrivatePasswordLayout();
        // Joining is posted, so the input box is hidden before the player and fragment are set up.
        handler.post(() -> runJoinLive(password, key));
    }

    private void runJoinLive(String password, String key) {
        if (getMvpView() == null) {
            return;
        }
        privateLivePassword = password;
        privateLiveKey = key;
        joinLive();
    }

    /**
     * Loading view first, then the player (nothing when the URL is still empty), then the room UI.
     */
    private void joinLive() {
        showLoading();
        startPlayer(liveUrl);
        LiveFragment liveFragment = viewerLiveFragmentBuilder().build();
        if (liveFeedManager != null) {
            liveFeedManager.checkUpdate(feedPosition);
            List<Fragment> fragments = new ArrayList<>();
            // With a feed list, the real room sits in the middle page with placeholders on each
            // side, so a swipe selects page 0 or 2 and onLivePageSelected loads the new room.
            fragments.add(LiveNullPagesFragment.getCallingIntent(UserLiveCharacterType.VIEWER, roomId, null));
            fragments.add(liveFragment);
            fragments.add(LiveNullPagesFragment.getCallingIntent(UserLiveCharacterType.VIEWER, roomId, null));
            Feed next = liveFeedManager.next(feedPosition);
            // The next room's cover, when there is one, is shown for the page after.
            getMvpView().showLiveFragments(fragments, next != null ? next.getCoverImageUrl() : null);
        } else {
            getMvpView().showLiveFragment(liveFragment);
        }
    }

    private LiveFragmentBuilder viewerLiveFragmentBuilder() {
        // Viewers pass 0 for the ping count.
        return new LiveFragmentBuilder(UserLiveCharacterType.VIEWER, 0)
                .setRoomId(roomId)
                .setRoomOwnerId(roomOwnerId)
                .setCommentId(commentId)
                .setPrivateLive(isPrivateLive)
                .setPrivateLivePassword(privateLivePassword)
                .setPrivateLiveKey(privateLiveKey);
    }

    /**
     * The loading background prefers the blurred room cover, then the owner's avatar fetched by
     * id, and falls back to the plain loading view.
     */
    private void showLoading() {
        if (!TextUtils.isEmpty(roomCover)) {
            getMvpView().showBlurLoadingView(Uri.parse(roomCover));
        } else if (roomOwnerId > 0) {
            getMvpView().showInitLoadingView();
            // The avatar request has no error callback; on failure the plain loading view stays.
            DataClient.getUserDetail(roomOwnerId, this::onLoadingBlurUserInfoLoaded, null);
        } else {
            getMvpView().showInitLoadingView();
        }
    }

    /**
     * Only a non-empty avatar replaces the plain loading view.
     */
    private void onLoadingBlurUserInfoLoaded(UserDetailInfo userDetailInfo) {
        if (getMvpView() != null && userDetailInfo != null && userDetailInfo.getUserBasicInfo() != null
                && !TextUtils.isEmpty(userDetailInfo.getUserBasicInfo().getAvatar())) {
            getMvpView().showBlurLoadingView(Uri.parse(userDetailInfo.getUserBasicInfo().getAvatar()));
        }
    }

    /**
     * Room answers of the socket carry the stream of rooms entered by id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomInfoEvent event) {
        // Only live viewers use pushed room info; replays keep their own URL.
        if (userLiveCharacterType != UserLiveCharacterType.VIEWER || isPlayHis || event.getRoomInfoResponse() == null) {
            return;
        }
        String pullUrl = event.getRoomInfoResponse().getNewLivePullUrl();
        // A missing or unchanged URL does nothing, so repeated room answers do not restart
        // playback.
        if (!TextUtils.isEmpty(pullUrl) && !pullUrl.equals(liveUrl)) {
            liveUrl = pullUrl;
            // The first URL builds a player at once; a later one reloads the running player on the
            // next loop turn.
            if (ksyMediaPlayer == null) {
                startPlayer(liveUrl);
            } else {
                handler.post(this::runUpdatePlayerLiveUrl);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveChangePullUrlEvent event) {
        // Only live viewers of the same room follow a pull URL change; an empty URL is later
        // ignored by runUpdatePlayerLiveUrl.
        if (userLiveCharacterType == UserLiveCharacterType.VIEWER && !isPlayHis
                && roomId.equals(event.getLiveChangePullUrlResponse().getRoomId())) {
            liveUrl = event.getLiveChangePullUrlResponse().getNewLivePullUrl();
            handler.post(this::runUpdatePlayerLiveUrl);
        }
    }

    /**
     * Reloads the running player in place, or builds one if none exists yet.
     */
    private void runUpdatePlayerLiveUrl() {
        if (getMvpView() == null || TextUtils.isEmpty(liveUrl)) {
            return;
        }
        if (ksyMediaPlayer == null) {
            startPlayer(liveUrl);
        } else {
            ksyMediaPlayer.reload(liveUrl, true);
        }
    }

    /**
     * Shows loading and tries the URL again after 3000 ms; each later error or cut stream repeats
     * this cycle.
     */
    private void runShowUnConnected() {
        if (getMvpView() == null) {
            return;
        }
        getMvpView().showLoadingView();
        handler.postDelayed(this::runUpdatePlayerLiveUrl, 3000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KickUserFromRoomEvent event) {
        // Only a kick of the current user shows the dialog.
        if (getMvpView() == null || event.getKickUserFromRoomResponse().getUserId() != KratosApplication.getUserData().getUserId()) {
            return;
        }
        alertDialog = new AlertDialog.Builder(getMvpView().getContext())
                .setCancelable(false)
                .setTitle("你已被踢出直播间")
                .setPositiveButton(R.string.confirm, this::onKickDialogClick)
                .show();
    }

    private void onKickDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Leaves the room over the socket before the screen closes.
        DataClient.quitLiveRoom(roomId);
        if (getMvpView() != null) {
            getMvpView().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StopLiveEvent event) {
        // Posted, so the stop runs after any player work already queued on the handler.
        handler.post(() -> runStopLive(event));
    }

    private void runStopLive(StopLiveEvent event) {
        // Only viewers show the viewer end page here.
        if (getMvpView() == null || userLiveCharacterType != UserLiveCharacterType.VIEWER) {
            return;
        }
        StopLiveResponse response = event.getStopLiveResponse();
        // An answer naming another room is ignored; a null answer or null room id is treated as
        // this room.
        if (response != null && response.getRoomId() != null && !response.getRoomId().equals(roomId)) {
            return;
        }
        // The player is released first so no player callback fires under the end page.
        releasePlayer();
        getMvpView().hideLoadingView();
        getMvpView().removeLiveFragment();
        getMvpView().showLiveEndFragment(LiveEndFragment.getCallingIntent(roomId, roomOwnerId, roomOwnerAvatar,
                roomOwnerNickName, response, false, false, isPrivateLive, isNoneman));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveIsNoneManChangeEvent event) {
        isNoneman = event.getIsNoneman();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveFirstEnterNoManEvent event) {
        // Set so onResume does not restart the player; the screen is sized for an enter action
        // with setting 0.
        liveEnterNoOwnerTag = true;
        getMvpView().initScreenSize(userLiveCharacterType, GameAction.ENTER, 0, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InitHundredScreenEvent event) {
        getMvpView().initScreenSize(userLiveCharacterType, event.getAction(), event.getScreenSetting(), false);
    }

    /**
     * The activity has no small-screen layout of its own, so only the toggle is answered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HundredChangeScreenEvent event) {
        EventBus.getDefault().post(new LiveScreenChangeCallbackEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateGameBackgroundEvent event) {
        // Only the two known game ids change the background; any other id leaves it as it is.
        if (event.getGameId() == GameType.HUNDRED_BULL.getCode()) {
            getMvpView().updateGameBg(R.drawable.bg_game_hundred);
        } else if (event.getGameId() == GameType.LUCK_FRUIT.getCode()) {
            getMvpView().updateGameBg(R.drawable.bg_game_luck_fruit);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveVisibilityChangeEvent event) {
        getMvpView().onLiveVisibilityChange();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClickOpenLiveIconEvent event) {
        // This event and the next two all map to the same view call.
        getMvpView().onClickLiveOpenIcon();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveOpenListener event) {
        getMvpView().onClickLiveOpenIcon();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowLiveHis event) {
        getMvpView().onClickLiveOpenIcon();
    }

    // ---------------------------------------------------------------- viewer: replay

    private void initHistoryLive() {
        // The replay fragment is shown at once with the balance; the detail fills it in later.
        getMvpView().showLiveFragment(new LiveFragmentBuilder(UserLiveCharacterType.VIEWER, 0)
                .setRoomId(roomId)
                .setHisRoom(true)
                .setBlance(liveUserBlance)
                .build());
        getMvpView().showInitLoadingView();
        // The fragment needs its presenter before the detail is handed over.
        int blance = liveUserBlance;
        handler.post(() -> initHistoryLiveRunnable(blance));
    }

    private void initHistoryLiveRunnable(int blance) {
        if (getMvpView() == null) {
            return;
        }
        // The replay detail supplies owner data, the video URL when the intent had none, and the
        // deleted flag.
        DataClient.getHisRoomDetail(roomId, response -> {
            if (getMvpView() == null || response == null) {
                return;
            }
            roomOwnerId = response.getRoomOwnerId();
            if (response.getOwnerUserBasicInfo() != null) {
                roomOwnerAvatar = response.getOwnerUserBasicInfo().getAvatar();
                roomOwnerNickName = response.getOwnerUserBasicInfo().getNickName();
            }
            // A URL from the intent is kept; the server's URL only fills a missing one.
            if (TextUtils.isEmpty(liveUrl)) {
                liveUrl = response.getOwnerVideoUrl();
            }
            // A deleted replay (flag 1) or one with no URL shows a dialog whose confirm closes the
            // screen, and no player is started.
            if (response.getVodDeleted() == 1 || TextUtils.isEmpty(liveUrl)) {
                alertDialog = new AlertDialog.Builder(getMvpView().getContext())
                        .setCancelable(false)
                        .setTitle("该直播回放已不存在")
                        .setPositiveButton(R.string.confirm, this::initHistoryLiveDialog)
                        .show();
                return;
            }
            // The detail goes to the existing fragment as a bundle instead of rebuilding it.
            getMvpView().updateHisLiveFragmentData(new LiveFragmentBuilder(UserLiveCharacterType.VIEWER, 0)
                    .setRoomId(roomId)
                    .setHisRoom(true)
                    .setHisRoomResponse(response)
                    .setBlance(blance)
                    .getBundle());
            startPlayer(liveUrl);
        }, (code, message, response) -> Toast.showShortToast(message));
    }

    private void initHistoryLiveDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (getMvpView() != null) {
            getMvpView().finish();
        }
    }

    // ---------------------------------------------------------------- player

    private void startPlayer(String url) {
        // An empty URL leaves any current player running and starts nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The old player is released first, so at most one player exists at a time.
        releasePlayer();
        videoSurfaceView = getMvpView().initCurrentViewerViewData();
        ksyMediaPlayer = new KSYMediaPlayer.Builder(getMvpView().getContext()).build();
        ksyMediaPlayer.setOnPreparedListener(this::onKsyPrepared);
        ksyMediaPlayer.setOnInfoListener(this::onKsyInfo);
        ksyMediaPlayer.setOnErrorListener(this::onKsyError);
        ksyMediaPlayer.setOnCompletionListener(this::onKsyCompletion);
        ksyMediaPlayer.setOnSeekCompleteListener(this::onKsySeekComplete);
        ksyMediaPlayer.setOnVideoSizeChangedListener(this::onKsyVideoSizeChanged);
        ksyMediaPlayer.setOnLogEventListener(this::onKsyLogEvent);
        // The display is attached when the surface exists and detached when it goes away; the
        // callbacks act on whichever player the field holds then.
        videoSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (ksyMediaPlayer != null) {
                    ksyMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (ksyMediaPlayer != null) {
                    ksyMediaPlayer.setDisplay(null);
                }
            }
        });
        // A failing data source goes into the same delayed retry cycle as a playback error.
        try {
            ksyMediaPlayer.setDataSource(url);
            // Preparation is asynchronous; playback starts in onKsyPrepared.
            ksyMediaPlayer.prepareAsync();
        } catch (IOException e) {
            handler.post(this::runShowUnConnected);
        }
    }

    /**
     * Synchronized with cutScreenShot, which runs off the main thread, so a release cannot
     * interleave with a screenshot.
     */
    private synchronized void releasePlayer() {
        if (ksyMediaPlayer != null) {
            ksyMediaPlayer.release();
            ksyMediaPlayer = null;
        }
    }

    private void onKsyPrepared(IMediaPlayer iMediaPlayer) {
        // The player may have been released or replaced while preparing.
        if (getMvpView() == null || ksyMediaPlayer == null) {
            return;
        }
        videoSurfaceView.setVisibility(View.VISIBLE);
        // Starts only when not paused and the surface exists; otherwise onResume starts it later.
        if (!isPause && getMvpView().isSurfaceExist()) {
            ksyMediaPlayer.start();
        }
        // A replay tells its fragment that playback began.
        if (isPlayHis) {
            EventBus.getDefault().post(new MediaPlayerStartEvent());
        }
    }

    private boolean onKsyInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (getMvpView() == null) {
            return false;
        }
        // Buffering shows or hides the loading view; the first rendered frame also hides it and
        // uploads a first-frame log with the room id.
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                getMvpView().showLoadingView();
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                getMvpView().hideLoadingView();
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                getMvpView().hideLoadingView();
                DataClient.postLiveQosLog("first frame:" + roomId, LiveActivityPresenter::onSendFirstTimeSuccess, null);
                break;
            default:
                break;
        }
        // Always returns false for every info code.
        return false;
    }

    private static void onSendFirstTimeSuccess(Void aVoid) {
    }

    /**
     * Every player error is logged and sent into the delayed retry cycle; returns true.
     */
    private boolean onKsyError(IMediaPlayer iMediaPlayer, int what, int extra) {
        LogUtils.e("ksy player error what:" + what + " extra:" + extra);
        handler.post(this::runShowUnConnected);
        return true;
    }

    /**
     * Runs when the player reports playback completion.
     */
    private void onKsyCompletion(IMediaPlayer iMediaPlayer) {
        // A live stream that ends by itself has been cut; a replay simply reached its end.
        if (!isPlayHis) {
            handler.post(this::runShowUnConnected);
        }
    }

    private void onKsySeekComplete(IMediaPlayer iMediaPlayer) {
        if (getMvpView() != null) {
            getMvpView().hideLoadingView();
        }
    }

    /**
     * A layout pass is requested only for a known, non-zero size.
     */
    private void onKsyVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        if (videoSurfaceView != null && width > 0 && height > 0) {
            videoSurfaceView.requestLayout();
        }
    }

    private void onKsyLogEvent(IMediaPlayer iMediaPlayer, String log) {
        LogUtils.d(log);
    }

    public void start() {
        if (ksyMediaPlayer != null) {
            ksyMediaPlayer.start();
        }
    }

    public void pause() {
        if (ksyMediaPlayer != null) {
            ksyMediaPlayer.pause();
        }
    }

    public int getDuration() {
        // Duration and position are cast from long to int; 0 when no player exists.
        return ksyMediaPlayer != null ? (int) ksyMediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return ksyMediaPlayer != null ? (int) ksyMediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(int pos) {
        if (ksyMediaPlayer != null) {
            // The loading view shows until onKsySeekComplete hides it.
            getMvpView().showLoadingView();
            ksyMediaPlayer.seekTo(pos);
        }
    }

    public boolean isPlaying() {
        return ksyMediaPlayer != null && ksyMediaPlayer.isPlaying();
    }

    /**
     * Frame of the video for the room screenshot; the streamer gives none, so the owner gets
     * null. Called off the main thread.
     */
    public synchronized Bitmap cutScreenShot() {
        // The field is copied once, so a null check and the call use the same player.
        KSYMediaPlayer player = ksyMediaPlayer;
        return player != null ? player.getScreenShot() : null;
    }

    // ---------------------------------------------------------------- pause and resume

    public void onResume() {
        // Clears the pause flag and drops a pause still queued, so a quick pause and resume never
        // pauses playback.
        isPause = false;
        handler.removeCallbacks(onPauseRunnable);
        if (ksyStreamer != null) {
            ksyStreamer.onResume();
        }
        // The player is not restarted while the no-owner tag is set or before the surface exists.
        if (ksyMediaPlayer != null && !liveEnterNoOwnerTag && getMvpView().isSurfaceExist()) {
            ksyMediaPlayer.start();
        }
    }

    /**
     * A single Runnable instance, so onResume and detachView can remove it with removeCallbacks.
     */
    private Runnable onPauseRunnable = this::runOnPause;

    /**
     * The pause runs on a later loop turn and is skipped if onResume came first.
     */
    public void onPause() {
        isPause = true;
        handler.post(onPauseRunnable);
    }

    private void runOnPause() {
        // Checked again because onResume may have cleared the flag after the post.
        if (!isPause) {
            return;
        }
        if (ksyStreamer != null) {
            ksyStreamer.onPause();
        }
        if (ksyMediaPlayer != null && ksyMediaPlayer.isPlaying()) {
            ksyMediaPlayer.pause();
        }
    }

    /**
     * The viewer hid the video.
     */
    public void onLivePause() {
        // Pauses only a playing player, leaving the surface and state as they are.
        if (ksyMediaPlayer != null && ksyMediaPlayer.isPlaying()) {
            ksyMediaPlayer.pause();
        }
    }

    /**
     * The viewer showed the video again.
     */
    public void onLiveResume() {
        if (ksyMediaPlayer != null) {
            ksyMediaPlayer.start();
        }
        // Other screens learn that the video is visible again.
        EventBus.getDefault().post(new LiveResumeEvent());
    }

    // ---------------------------------------------------------------- room switching

    /**
     * A page of the room pager was selected: 0 is the room before, 2 the room after, 1 the
     * current one.
     */
    public void onLivePageSelected(int position) {
        // Ignored without a feed list, or when the middle page (the current room) is selected.
        if (liveFeedManager == null || position == 1 || getMvpView() == null) {
            return;
        }
        // Page 0 asks for the previous room, page 2 for the next; at either end of the list the
        // pager goes back to the middle and nothing changes.
        Feed feed = position == 0 ? liveFeedManager.previous(feedPosition) : liveFeedManager.next(feedPosition);
        if (feed == null) {
            getMvpView().resetFeedViewPagerPosition();
            return;
        }
        // Leaves the old room over the socket before the static roomId is replaced.
        DataClient.quitLiveRoom(roomId);
        // The position is taken from the feed's index, not from feedPosition plus or minus one.
        feedPosition = liveFeedManager.indexOf(feed);
        liveFeedManager.checkUpdate(feedPosition);
        setFeedData(feed);
        // Rooms from the feed list are entered as public, with no password, key or none-man flag.
        isPrivateLive = false;
        privateLivePassword = "";
        privateLiveKey = "";
        isNoneman = 0;
        showLoading();
        startPlayer(liveUrl);
        // The existing fragment gets a new bundle with the new room and owner instead of being
        // rebuilt.
        Bundle bundle = viewerLiveFragmentBuilder().setLiveUser(feed.getUserBasicInfo()).getBundle();
        getMvpView().updateLiveFragmentData(bundle);
        // The pager returns to the middle page, so the next swipe again selects page 0 or 2.
        getMvpView().resetFeedViewPagerPosition();
    }

    /**
     * A new LiveActivity intent while this one is open. An owner who is live is asked first.
     */
    public void replace(Intent intent) {
        // Only an owner who is streaming is asked to confirm; everyone else switches at once.
        if (userLiveCharacterType == UserLiveCharacterType.PLAYER && isLiving) {
            alertDialog = new AlertDialog.Builder(getMvpView().getContext())
                    .setCancelable(true)
                    .setTitle(R.string.is_quit_this_live)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> replaceWithIntent(intent, dialog, which))
                    .setNegativeButton(R.string.cancel, this::onReplaceDialogClick)
                    .show();
        } else {
            replaceLive(intent);
        }
    }

    private void onReplaceDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void replaceWithIntent(Intent intent, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Stops the live on socket and HTTP, ignores both answers and shows no end page before
        // switching.
        DataClient.stopLive();
        DataClient.stopLiveFromHttp(roomId, (data) -> {
        }, (code, desc, data) -> {
        });
        replaceLive(intent);
    }

    /**
     * Tears down the current mode and runs the same role setup as init, without registering with
     * EventBus again.
     */
    private void replaceLive(Intent intent) {
        if (getMvpView() == null) {
            return;
        }
        // A viewer leaves the old room first; an owner's room was ended in replaceWithIntent.
        if (userLiveCharacterType == UserLiveCharacterType.VIEWER && !TextUtils.isEmpty(roomId)) {
            DataClient.quitLiveRoom(roomId);
        }
        releasePlayer();
        // The streamer is destroyed and its surface removed, so a later owner setup builds a new
        // one.
        if (ksyStreamer != null) {
            ksyStreamer.stopStream();
            ksyStreamer.onDestroy();
            ksyStreamer = null;
            getMvpView().removePlayerSurfaceView();
        }
        // Cleared here because neither init path resets these flags itself.
        isLiving = false;
        liveEnterNoOwnerTag = false;
        getMvpView().clearDialog();
        getMvpView().resetData();
        userLiveCharacterType = UserLiveCharacterType.valueOf(intent.getStringExtra("user_live_type"));
        // The assist manager is reset for the new role rather than recreated.
        liveAssistManager.resetData(userLiveCharacterType);
        getMvpView().setSoftMode(userLiveCharacterType);
        switch (userLiveCharacterType) {
            case PLAYER:
                initPlayer(intent);
                break;
            case VIEWER:
                initViewer(intent);
                break;
            default:
                break;
        }
    }

    // ---------------------------------------------------------------- games and dialogs

    public void showGame(int currentId) {
        // Fragment transactions take animator resources; the list leaves sliding to the right.
        getMvpView().showGameListFragment(GameListInLiveFragment.getCallingFragment(userLiveCharacterType, currentId, roomId),
                R.anim.slide_in_from_right);
    }

    /**
     * Any shortage dialog already showing is dismissed first, so only one is open.
     */
    public void showCoinShoatAlert() {
        // Dismissing first keeps only one shortage dialog on screen.
        if (shoatAlertDialog != null && shoatAlertDialog.isShowing()) {
            shoatAlertDialog.dismiss();
        }
        shoatAlertDialog = new ShoatAlertDialog.Builder(getMvpView().getContext()).
                setCancelable(true).setIconResId(R.drawable.iv_bull_coin).
                setType(ShoatAlertDialog.Type.ALERT).
                setTag(ShoatAlertDialog.Tag.COIN_SHOAT).
                setTitle(getMvpView().getContext().getString(R.string.coin_shoat)).
                setDes(getMvpView().getContext().getString(R.string.coin_shoat_des)).
                show();
    }

    // ---------------------------------------------------------------- qos

    /**
     * Typed in the comment box: opens or closes the QoS panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQosStateChange(ChangeQosStateEvent event) {
        if (getMvpView() == null) {
            return;
        }
        if (event.isOpen()) {
            // Only one QoS thread runs; opening the panel again just shows it with the current
            // map.
            if (qosThread == null) {
                // The thread reports from its own loop; the map is only touched on the main thread.
                qosThread = new QosThread(getMvpView().getContext(), qos -> handler.post(() -> {
                    // Only CPU and PSS memory reach the panel and the log; the sampled VSS is
                    // dropped here. For example a PSS of 51200 is shown as 51200KB.
                    qosDataMap.put(QosType.CPU_USAGE, new QosData(QosType.CPU_USAGE, qos.cpuUsage));
                    qosDataMap.put(QosType.MEMORY, new QosData(QosType.MEMORY, qos.pss + "KB"));
                    if (getMvpView() != null) {
                        getMvpView().updateQosDataMap(qosDataMap);
                    }
                }));
                qosThread.start();
                // The first upload happens a minute after the panel opens.
                handler.postDelayed(qosLogRunnable, QOS_LOG_INTERVAL);
            }
            // On the first open the map may still be empty until the first sample arrives.
            getMvpView().openQos(qosDataMap);
        } else {
            stopQos();
            getMvpView().closeQos();
        }
    }

    /**
     * The interrupt makes QosThread's sleep throw, which ends its loop; the upload chain is
     * removed as well.
     */
    private void stopQos() {
        if (qosThread != null) {
            qosThread.interrupt();
            qosThread = null;
        }
        handler.removeCallbacks(qosLogRunnable);
    }

    /**
     * Example: room r1 with CPU_USAGE 12% and MEMORY 51200KB gives
     * roomId:r1,CPU_USAGE:12%,MEMORY:51200KB when CPU_USAGE is declared first in QosType.
     */
    private String qosLogText() {
        StringBuilder builder = new StringBuilder("roomId:").append(roomId);
        for (QosData qosData : qosDataMap.values()) {
            builder.append(',').append(qosData.getQosType().name()).append(':').append(qosData.getContent());
        }
        return builder.toString();
    }

    @Override
    public void detachView() {
        // A second call finds no view and does nothing.
        if (getMvpView() == null) {
            return;
        }
        // Listeners go first, so no event or byte request reaches a presenter that is being torn
        // down.
        EventBus.getDefault().unregister(this);
        DataClient.removeByteListener();
        stopQos();
        handler.removeCallbacks(onPauseRunnable);
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // The player and streamer are released before the base class drops the view.
        releasePlayer();
        if (ksyStreamer != null) {
            ksyStreamer.onDestroy();
            ksyStreamer = null;
        }
        super.detachView();
    }
}
