package com.galvaro.jufun.presenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.LiveChatData;
import com.galvaro.jufun.data.api.LiveCommentData;
import com.galvaro.jufun.data.api.response.Prop;
import com.galvaro.jufun.data.api.response.PropsBanner;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmProp;
import com.galvaro.jufun.data.api.response.realm.RealmRewardProp;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.socket.OnSocketStateChangeListener;
import com.galvaro.jufun.data.api.socket.SocketState;
import com.galvaro.jufun.data.api.socket.response.SendPacketResponse;
import com.galvaro.jufun.data.api.socket.response.SnatchResponse;
import com.galvaro.jufun.event.DanmakuEvent;
import com.galvaro.jufun.event.PacketListEvent;
import com.galvaro.jufun.event.QuitLiveEvent;
import com.galvaro.jufun.event.RedExpiredEvent;
import com.galvaro.jufun.event.SendRedPacketEvent;
import com.galvaro.jufun.event.SnatchPacketEvent;
import com.galvaro.jufun.event.UserStrongBoxDealCallbackEvent;
import com.galvaro.jufun.live.LiveLikeDataService;
import com.galvaro.jufun.live.SimpleHisLiveDataService;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.BitmapUtils;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.MediaPlayHelper;
import com.galvaro.jufun.util.MediaStoreHelper;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.customDialog.CommentDialog;
import com.galvaro.jufun.view.customview.customDialog.CustomUserOperationDialog;
import com.galvaro.jufun.view.customview.customDialog.HandselCenterDialog;
import com.galvaro.jufun.view.customview.customDialog.LiveFirstChargeDialog;
import com.galvaro.jufun.view.customview.customDialog.LiveFirstChargeExtraCoinDialog;
import com.galvaro.jufun.view.customview.customDialog.LiveRewardRateDialog;
import com.galvaro.jufun.view.customview.customDialog.LiveScrollHideGameUIDialog;
import com.galvaro.jufun.view.customview.customDialog.LiveSettingDialog;
import com.galvaro.jufun.view.customview.customDialog.PresentDialog;
import com.galvaro.jufun.view.customview.customDialog.ShoatAlertDialog;
import com.galvaro.jufun.view.fragment.LibgdxFragment;
import com.galvaro.jufun.view.impl.LiveView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFragmentPresenter extends BasePresenter<LiveView>{

    /**
     * Static, so it is shared by every presenter instance. detachView resets it to 0.
     */
    public static int liveUserId = 0;


    public User liveUser;


    private AlertDialog alertDialog;
    
    private AlertDialog ownerEndAlertDialog;

    private HandselCenterDialog handselCenterDialog;
    private PresentDialog presentDialog;
    private LiveSettingDialog liveSettingDialog;
    private CustomUserOperationDialog customUserOperationDialog;
    private Dialog assistStateChangeDialog;

    
    private CommentDialog commentDialog;
    public List<LiveCommentData> chatList = new ArrayList<>();
    
    private LiveRewardRateDialog liveRewardRateDialog;
    private LiveFirstChargeDialog liveFirstChargeDialog;
    private LiveFirstChargeExtraCoinDialog liveFirstChargeExtraCoinDialog;
    private LiveScrollHideGameUIDialog liveScrollHideGameUIDialog;


    private OnSocketStateChangeListener onSocketStateChangeListener;

    private SimpleHisLiveDataService hisLiveDataService;
    private LiveLikeDataService liveLikeDataService;

    private Realm mainThreadRealm;
    private RealmResults<RealmSessionDetail> unReadRealmSessionDetails;
    private RealmChangeListener unReadMessageSizeChangeListener;

    private RealmResults<RealmProp> realmProps;
    private PropsBanner propsBanner;
    private boolean hasActivity;
    private int likeNum;

    private int ownerBlueDiamondNum;
    public int roomUserCount;
    private int liveOwnerPingTimes;

    private String privateLivePassword;
    private String privateLiveKey;

    String roomId;
    private int allRoomUserNum;

    private int roomOwnerId;
    private String roomOwnerAvatar;

    private UserLiveCharacterType userLiveCharacterType;


    private Bitmap showViewBitmap;

    private Map<String, Object> betInfoMap = new HashMap<>();
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs only the first time, while realmProps is still null. Later calls reuse the existing
     * results and skip the fetch.
     */
    public void showGifts() {
        if (realmProps == null) {
            queryGifts();
            // The fetch result is written to Realm, not to the dialog. Because realmProps is a
            // live query, the new rows appear in it, but setGifts is not called again from here.
            DataClient.getAllProps(1, props -> saveGiftProps(props), null);
        }
    }

    /**
     * Replaces the whole cached gift list in one transaction. A null or empty response returns
     * early, so the previous cache survives a failed or empty fetch.
     */
    private static void saveGiftProps(List<Prop> props) {
        if (props == null || props.isEmpty()) {
            return;
        }
        // Opens its own default instance because this runs from a network callback, not on the
        // main-thread Realm. It is closed after the commit.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Clearing and reinserting inside the same transaction means readers never see a
        // half-empty table; without the delete, props dropped by the server would stay cached.
        realm.delete(RealmProp.class);
        Stream.of(props).forEach(prop -> saveGiftProp(realm, prop));
        realm.commitTransaction();
        realm.close();
    }

    private static void saveGiftProp(Realm realm, Prop value) {
        // copyToRealmOrUpdate keys on the primary key, so two props with the same key leave only
        // the last one.
        final RealmProp prop = realm.copyToRealmOrUpdate(value.getRealmData());
    }

    public void getPropsBannerList() {
        DataClient.propsBannerList(this::onPropsBannerLoaded, this::onPropsBannerFailed);
    }

    /**
     * Only the first banner is used. hasActivity is set true only when that entry is non-null, and
     * an empty list leaves the previous state unchanged.
     */
    private void onPropsBannerLoaded(List<PropsBanner> propsBanners) {
        if (propsBanners != null && propsBanners.size() > 0) {
            PropsBanner propsBanner = propsBanners.get(0);
            if (propsBanner != null) {
                hasActivity = true;
                this.propsBanner = propsBanner;
            }
        }
    }

    /**
     * Only a failed request clears hasActivity. The stored propsBanner is kept.
     */
    private void onPropsBannerFailed(DataClient.Code code, String errorMsg, List<PropsBanner> propsBanners) {
        hasActivity = false;
    }

    /**
     * Requires mainThreadRealm to be open. Nothing is pushed to the dialog while the cache is
     * empty.
     */
    private void queryGifts() {
        realmProps = mainThreadRealm.where(RealmProp.class).findAll();
        if (!realmProps.isEmpty()) {
            setGifts();
        }
    }

    /**
     * Does nothing unless the present dialog is currently showing.
     */
    private void setGifts() {
        if (presentDialog != null && presentDialog.isShowing()) {
            presentDialog.setGifts(realmProps);
            presentDialog.setHasActivity(hasActivity);
            presentDialog.setPropsBanner(propsBanner);
        }
    }

    /**
     * Teardown order matters. The Realm listener is removed before its Realm is closed, and
     * dialogs are dismissed while the view is still attached, because super.detachView comes
     * later.
     */
    @Override
    public void detachView() {
        MediaStoreHelper.resetScreenshotsList();
        liveUserId = 0;
        if (hisLiveDataService != null) {
            hisLiveDataService.clear();
            hisLiveDataService.stop();
        }
        if(liveLikeDataService != null) {
            liveLikeDataService.stop();
        }
        if (unReadRealmSessionDetails != null) {
            if (unReadMessageSizeChangeListener != null) {
                // The listener has to come off before mainThreadRealm is closed below.
                unReadRealmSessionDetails.removeChangeListener(unReadMessageSizeChangeListener);
            }
        }
        if (mainThreadRealm != null && !mainThreadRealm.isClosed()) {
            mainThreadRealm.close();
        }
        dismissAllDialog();
        // Drops pending thumbnail callbacks so onThumbReady never runs after detach.
        handler.removeCallbacksAndMessages(null);
        getMvpView().dismissCloseLiveDialog();
        // Unregistered before super.detachView so no main-thread event handler fires once the view
        // is gone.
        EventBus.getDefault().unregister(this);
        super.detachView();
        unregisterSocketConnectReceiver();
        ChangeRealmUserStateService.createUnFollowSession();
    }

    /**
     * Each dismissal is skipped when the dialog is null or not showing, so this is safe to call
     * repeatedly, as stopLive and detachView both do.
     */
    private void dismissAllDialog() {
        dismissDialog(alertDialog);
        dismissDialog(ownerEndAlertDialog);
        dismissDialog(handselCenterDialog);
        dismissDialog(presentDialog);
        dismissDialog(commentDialog);
        dismissDialog(assistStateChangeDialog);
        dismissDialog(customUserOperationDialog);
        dismissDialog(liveSettingDialog);

        dismissDialog(liveFirstChargeDialog);
        dismissDialog(liveFirstChargeExtraCoinDialog);

        dismissDialog(liveRewardRateDialog);
        dismissDialog(liveScrollHideGameUIDialog);
        
    }

    public void dismissAlert() {
        dismissDialog(alertDialog);
    }

    public void goOwnerHandset() {
        handselCenterDialog = new HandselCenterDialog.Builder(getMvpView().getContext())
                .setUserId(roomOwnerId)
                .show();
        
        // Contributor analytics are logged only for PLAYER and VIEWER. Any other role logs
        // nothing.
        if (userLiveCharacterType == UserLiveCharacterType.PLAYER){
            // 真实直播
            EventUtils.getInstance().setSteamer_steaming_check_contributors(getMvpView().getContext());
        } else if (userLiveCharacterType == UserLiveCharacterType.VIEWER) {
            // 观看直播
            EventUtils.getInstance().setAudience_steaming_check_streamer_contributors(getMvpView().getContext());
        }
    }

    public void sendPacket(int packetType, String num, String price, String title) {
        DataClient.sendRedPacket(roomId, packetType, price, num, title);
        EventUtils.getInstance().setSendRedEnvSuccess(getMvpView().getContext(), String.valueOf(packetType));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendRedPacketEvent event) {
        // The account is refreshed for every event, even a null or failed one.
        DataClient.queryLiveAccount(roomId);
        if (event != null && event.sendPacketResponse != null) {
            SendPacketResponse response = event.sendPacketResponse;
            // A non-null code marks a failure, and only the prompt is shown. Success updates the
            // view and the chat.
            if (response.code != null) {
                Toast.showShortToast(event.sendPacketResponse.prompt);
            } else if (getMvpView() != null) {
                getMvpView().sendPacketSuccess(event.sendPacketResponse);
                updateRecRedPacketChat(event);
            }
        }
    }

    public void snatchPacket(String packetId) {
        DataClient.snatchPacket(roomId, packetId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SnatchPacketEvent event) {
        if (event != null && event.response != null) {
            SnatchResponse response = event.response;
            if (getMvpView() != null) {
                getMvpView().snatchPacketSuccess(event.response);
            }
        }
    }

    public void getPacketList(String redenvid, int page) {
        // Fixed page size of 20 entries per request.
        DataClient.getPacketList(roomId, redenvid, page, 20);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PacketListEvent event) {
        if (event != null && event.response != null && getMvpView() != null) {
            getMvpView().addPacketList(event.response.redenvid, event.response.list, event.response.page);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedExpiredEvent event) {
        if (event != null && event.response != null && getMvpView() != null) {
            getMvpView().redExpired(event.response);
        }
    }

    public void postQuitEvent() {
        EventBus.getDefault().post(new QuitLiveEvent(ownerBlueDiamondNum, roomUserCount,allRoomUserNum, likeNum,roomId));
    }

    public void showPrivateLiveSetting() {
        getMvpView().privateLiveSetting(roomId, privateLivePassword);
    }

    public void stopLive() {
        dismissAllDialog();
        MediaPlayHelper.getInstance().stopAll();
    }    
    /**
     * Captures the overlay view on the main thread, then hands it through showViewBitmap to a pool
     * thread that merges it with the GL frame.
     */
    public void cutScreenShot() {
        Bitmap viewBitmap = getMvpView().getViewBitmap();
        Bitmap newViewBitmap = null;
        if (viewBitmap != null) {
            newViewBitmap = BitmapUtils.createScaleBitmap(viewBitmap,
                    SystemUtils.getScreenWidthPx() - 1,
                    SystemUtils.getScreenHeightPx() - 1,
                    -1);

        }
        // The drawing cache is cleared right after reading it, so the scaled copy is the one kept.
        getMvpView().clearDrawingCache();
        showViewBitmap = newViewBitmap;
        ThreadPool.execute(this::saveCutScreenShot);
    }
    void saveCutScreenShot() {
        if (getMvpView() != null) {
            // Requires the view's context to be a LiveActivity, otherwise this cast throws.
            Bitmap glViewBitmap = ((LiveActivity) getMvpView().getContext()).cutScreenShot();
            if (glViewBitmap != null) {
                // The GL frame is scaled to the full screen size and becomes the canvas. The
                // overlay is drawn on top of it at 0,0.
                Bitmap backgroundBitmap = BitmapUtils.createScaleBitmap(glViewBitmap,
                        SystemUtils.getScreenWidthPx(),
                        SystemUtils.getScreenHeightPx(),
                        -1);
                if (!glViewBitmap.isRecycled()) {
                    glViewBitmap.recycle();
                }
                if (showViewBitmap != null) {
                    Canvas canvas = new Canvas(backgroundBitmap);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setDither(true);
                    paint.setFilterBitmap(true);
                    // Overlay is drawn after the GL frame so UI elements appear above the video.
                    canvas.drawBitmap(showViewBitmap, 0, 0, paint);
                    if (!showViewBitmap.isRecycled()) {
                        showViewBitmap.recycle();
                        showViewBitmap = null;
                    }
                }
                // File name is the current time in milliseconds plus ".png", saved as PNG at
                // quality 100.
                String fileName = FileUtils.saveBitmapToFile(backgroundBitmap, FileUtils.SCREENSHOTS_DIR, System.currentTimeMillis() + ".png", 100, Bitmap.CompressFormat.PNG);
                if (!backgroundBitmap.isRecycled()) {
                    backgroundBitmap.recycle();
                }
                // View callbacks are posted to the main looper because this code runs on a
                // ThreadPool thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (getMvpView() != null) {
                        getMvpView().captureScreenShots(liveUser, fileName);
                        getMvpView().enableCutScreenShot();
                    }
                });
            } else if (showViewBitmap != null) {
                // Without a GL frame, the overlay alone is saved.
                String fileName = FileUtils.saveBitmapToFile(showViewBitmap, FileUtils.SCREENSHOTS_DIR, System.currentTimeMillis() + ".png", 100, Bitmap.CompressFormat.PNG);
                if (showViewBitmap != null && !showViewBitmap.isRecycled()) {
                    showViewBitmap.recycle();
                    showViewBitmap = null;
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (getMvpView() != null) {
                        getMvpView().captureScreenShots(liveUser, fileName);
                        getMvpView().enableCutScreenShot();
                    }
                });
            } else if (getMvpView() != null) {
                getMvpView().enableCutScreenShot();
            }
        }
    }
    public final User getLiveUser() {
        return liveUser;
    }

    public String getRoomOwnerAvatar() {
        return roomOwnerAvatar;
    }
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The listener is kept in a field so unregisterSocketConnectReceiver can remove the same
     * instance.
     */
    private void registerSocketConnectStateChange() {
        DataClient.addOnSocketStateChangeListener(onSocketStateChangeListener = this::onSocketStateChanged);
    }
    void onSocketStateChanged(SocketState socketState) {

        // Re-enters the room on every OPEN, including reconnects, with the stored password, key
        // and ping count. The player flag is true only for PLAYER.
        if(socketState == SocketState.OPEN){
            DataClient.enterLiveRoom(roomId, false, userLiveCharacterType== UserLiveCharacterType.PLAYER,privateLivePassword,privateLiveKey,liveOwnerPingTimes);
        }
    }
    private void unregisterSocketConnectReceiver() {
        if (onSocketStateChangeListener != null) {
            DataClient.removeOnSocketStateChangeListener(onSocketStateChangeListener);
            onSocketStateChangeListener = null;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserStrongBoxDealCallbackEvent userStrongBoxDealCallbackEvent) {
        queryLiveCount();
    }


    public void queryLiveCount() {
        DataClient.queryLiveAccount(roomId);
    }
    /**
     * Screenshot watching runs only when the live user is someone other than the logged-in user.
     * It requires the view to be a LibgdxFragment.
     */
    public void listenScreenShots() {
        if (liveUser != null && liveUser.getUserId() != KratosApplication.getUserData().getUserId()) {
            MediaStoreHelper.getScreenshotsPhto(((LibgdxFragment) getMvpView()).getActivity(), this::onScreenShotCaptured);
        }
    }
    void onScreenShotCaptured(String path) {
        if (getMvpView() != null && !getMvpView().isStop()) {
            // Thumbnails are half the screen size in each direction, e.g. 1080x1920 becomes
            // 540x960. Captures are ignored while the view is stopped.
            FileUtils.saveThumbImage(path, SystemUtils.getScreenWidthPx() / 2, SystemUtils.getScreenHeightPx() / 2, this::onThumbSaved);
        }
    }
    void onThumbSaved(String path) {
        // The thumbnail callback may arrive off the main thread, so it is routed through handler,
        // which detachView clears.
        handler.post(() -> onThumbReady(path));
    }
    void onThumbReady(String path) {
        if (getMvpView() != null) {
            getMvpView().captureScreenShots(liveUser, path);
        }
    }
    private void clearBetData() {
        if (betInfoMap != null) {
            betInfoMap.clear();
        }
    }
    /**
     * Refreshes both caches on every resume: type 1 as live props, type 2 as reward props.
     */
    public void onLiveResume() {
        DataClient.getAllProps(1, props -> saveLiveProps(props), null);
        DataClient.getAllProps(2, props -> saveRewardProps(props), null);
    }
    /**
     * Same replace-all scheme as saveGiftProps, on the same RealmProp table, so whichever of the
     * two finishes last decides the cached list.
     */
    private static void saveLiveProps(List<Prop> props) {
        if (props == null || props.isEmpty()) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(RealmProp.class);
        Stream.of(props).forEach(prop -> saveLiveProp(realm, prop));
        realm.commitTransaction();
        realm.close();
    }
    private static void saveLiveProp(Realm realm, Prop value) {
        final RealmProp prop = realm.copyToRealmOrUpdate(value.getRealmData());
    }

    /**
     * Type 2 props go to the separate RealmRewardProp table, so this never touches the gift list
     * written for type 1.
     */
    private static void saveRewardProps(List<Prop> props) {
        if (props == null || props.isEmpty()) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(RealmRewardProp.class);
        Stream.of(props).forEach(prop -> saveRewardProp(realm, prop));
        realm.commitTransaction();
        realm.close();
    }
    private static void saveRewardProp(Realm realm, Prop value) {
        final RealmRewardProp prop = realm.copyToRealmOrUpdate(value.getRealmRewardProp());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DanmakuEvent danmakuEvent) {
        if (getMvpView() != null) {
            switch (danmakuEvent.getCode()) {
                case BANKER_CAN_NOT_BET:
                    // Shows the server-supplied text when there is one, and falls back to the
                    // local string otherwise.
                    if (!TextUtils.isEmpty(danmakuEvent.getDanmakuResponse().getContent())) {
                        Toast.showToast(getMvpView().getContext(), danmakuEvent.getDanmakuResponse().getContent(), 0);
                    } else {
                        Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.text_cannot_send_danmaku_now), 0);
                    }
                    break;
                case PUB_MESSAGE_DISABLE: {
                    Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.you_disable_pub_message), 0);
                    break;
                }
                case CAN_NOT_DEAL_ACTION:
                    Toast.showToast(getMvpView().getContext(), getMvpView().getContext().getString(R.string.text_in_other_game_error), 0);
                    break;
                case OK:
                    // A sent danmaku may change the balance, so the account is re-queried before
                    // the message is shown and appended to chatList.
                    DataClient.queryLiveAccount(roomId);
                    getMvpView().updateDanmaku(danmakuEvent.getDanmakuResponse());
                    chatList.add(new LiveChatData(danmakuEvent.getDanmakuResponse().getFromUserId(), danmakuEvent.getDanmakuResponse().getFromUserNick(), danmakuEvent.getDanmakuResponse().getContent())
                            .setGrade(danmakuEvent.getDanmakuResponse().getFromUserGrade())
                            .setVip(danmakuEvent.getDanmakuResponse().getFromUserVip())
                            .setIsAssist(danmakuEvent.getDanmakuResponse().getIsAssist())
                            .setIsPermAssist(danmakuEvent.getDanmakuResponse().getIsPermAssist())
                    );
                    updateChatListData();
                    break;
                case USER_DIAMOND_SHOAT_FOR_DANMAKU:
                    new ShoatAlertDialog.Builder(getMvpView().getContext())
                            .setCancelable(true).setIconResId(R.drawable.iv_bull_coin)
                            .setType(ShoatAlertDialog.Type.ALERT)
                            .setTag(ShoatAlertDialog.Tag.DIM_SHOAT)
                            .setTitle(getMvpView().getContext().getString(R.string.dim_shoat))
                            .setDes(getMvpView().getContext().getString(R.string.dim_shoat_des))
                            .show();
                    break;
                default:
                    break;
            }
        }
    }
}
