package com.galvaro.jufun.presenter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.animation.PropsShowData;
import com.galvaro.jufun.animation.ShowGiftsQuery;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.GameHistoryRecordResponse;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.data.api.response.PlayerRewardRateResponse;
import com.galvaro.jufun.data.api.response.Prop;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.realm.RealmGift;
import com.galvaro.jufun.data.api.response.realm.RealmProp;
import com.galvaro.jufun.data.api.socket.response.OtherUpGradeResponse;
import com.galvaro.jufun.data.api.socket.response.PropsResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;
import com.galvaro.jufun.data.api.socket.response.TopenTerrResponse;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.DoublePresentEvent;
import com.galvaro.jufun.event.HundredChangeScreenEvent;
import com.galvaro.jufun.event.HundredHistoryEvent;
import com.galvaro.jufun.event.LiveScreenChangeCallbackEvent;
import com.galvaro.jufun.event.LiveVisibilityChangeEvent;
import com.galvaro.jufun.event.OtherUpGradeEvent;
import com.galvaro.jufun.event.PreGoPayCoinEvent;
import com.galvaro.jufun.event.PreGoPayDimEvent;
import com.galvaro.jufun.event.RankRiseNoticeEvent;
import com.galvaro.jufun.event.SendGiftEvent;
import com.galvaro.jufun.event.SuccessPayEvent;
import com.galvaro.jufun.event.TopenTerrEvent;
import com.galvaro.jufun.event.UpdatePrivateLiveSettingEvent;
import com.galvaro.jufun.event.UserBetCountEvent;
import com.galvaro.jufun.event.WechatPayEvent;
import com.galvaro.jufun.game.ScreenState;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.preference.DefaultValuePreferences;
import com.galvaro.jufun.view.customview.customDialog.LiveFirstChargeDialog;
import com.galvaro.jufun.view.customview.customDialog.LiveFirstChargeExtraCoinDialog;
import com.galvaro.jufun.view.customview.customDialog.LiveHistoryRecordDialog;
import com.galvaro.jufun.view.customview.customDialog.LiveRewardRateDialog;
import com.galvaro.jufun.view.customview.customDialog.LiveScrollHideGameUIDialog;
import com.galvaro.jufun.view.customview.customDialog.LiveSettingDialog;
import com.galvaro.jufun.view.customview.customDialog.PresentDialog;
import com.galvaro.jufun.view.customview.customDialog.RechargeCenterDialog;
import com.galvaro.jufun.view.impl.LiveView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the live room screen. It handles gift, rank, upgrade and payment events from
 * EventBus on the main thread and owns the room's dialogs.
 */
public class LiveFragmentPresenter extends BasePresenter<LiveView> {

    private String privateLivePassword;

    private LiveFirstChargeDialog liveFirstChargeDialog;

    private long userBetCount;

    private LiveFirstChargeExtraCoinDialog liveFirstChargeExtraCoinDialog;

    private int roomOwnerId;

    String roomId;

    private Realm mainThreadRealm;

    private boolean isGameFold;

    private LiveSettingDialog liveSettingDialog;

    private LiveRewardRateDialog liveRewardRateDialog;

    private LiveHistoryRecordDialog mLiveHistoryRecordDialog;

    public User currentUser;

    public UserDetailInfo currentUserDetailInfo;

    private LiveScrollHideGameUIDialog liveScrollHideGameUIDialog;

    private PresentDialog presentDialog;

    public long userGameCoinCurrNum;

    private List<SocketBaseResponse> rankTopUpList = new ArrayList<>();

    /**
     * Defaults to 1 until a DoublePresentEvent supplies a value.
     */
    private int expNum = 1;

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Starts as FULL and is flipped only by LiveScreenChangeCallbackEvent.
     */
    private ScreenState screenState = ScreenState.FULL;

    private RoomInfoResponse.CmsRechargeInfo mCmsRechargeInfo;

    /**
     * Clears every RealmProp row and upserts all gifts in one transaction on a short-lived default
     * Realm, which is closed before the lookup. The store is written even when no view is
     * attached; only the animation depends on the view.
     */
    final void onPropsReceived(PropsResponse propsResponse, List<Prop> props) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(RealmProp.class);
        Stream.of(props)
                .forEach(prop -> copyPropsToRealm(realm, prop));
        realm.commitTransaction();
        realm.close();

        if (getMvpView() != null) {
            // The lookup goes through mainThreadRealm, not the instance just closed. If no gift
            // matches the id, nothing is shown and no success event is sent.
            RealmGift realmGift = mainThreadRealm.where(RealmGift.class).equalTo("id", Integer.valueOf(propsResponse.getPropsId())).findFirst();
            if (realmGift != null) {
                // Only the sender's own gifts count as a successful send in the room. Requires
                // currentUser to be set.
                if (propsResponse.getFromUserId() == currentUser.getUserId()) {
                    EventUtils
                            .getInstance()
                            .setSendGiftSuccessInRoom(getMvpView().getContext(), realmGift.getName());

                }
                upDataProps(propsResponse, realmGift);
            }
        }
    }

    private static void copyPropsToRealm(Realm realm, Prop prop) {
        Stream.of(prop.props)
              .forEach(giftNow -> copyGiftToRealm(realm, giftNow));
    }

    private static void copyGiftToRealm(Realm realm, GiftNow giftNow) {
        // copyToRealmOrUpdate matches on the primary key, so a gift id seen again overwrites its
        // row instead of adding one.
        RealmGift realmGift = realm.copyToRealmOrUpdate(giftNow.getRealmData());
    }

    /**
     * KING_GIFT and LOVING_GUARDIAN carry extra fields (circular count, halfway, rlist, delay,
     * gift list, prompt, tanabata); every other type gets only the base fields. The view is not
     * null-checked here, so callers must check it.
     */
    private void upDataProps(PropsResponse propsResponse, RealmGift realmGift) {
        PropsShowData propsShowData;
        if (propsResponse.getStype() == ShowGiftsQuery.GiftAnimType.KING_GIFT.getValue() || propsResponse.getStype() == ShowGiftsQuery.GiftAnimType.LOVING_GUARDIAN.getValue()) {
            propsShowData = new PropsShowData(
                    propsResponse.getUserId(),
                    propsResponse.getFromUserNick(),
                    propsResponse.getMessage(),
                    propsResponse.getAvatarUri(),
                    realmGift.getGift(),
                    propsResponse.getNum(),
                    propsResponse.getStay(),
                    propsResponse.getAudio(),
                    propsResponse.getStype(),
                    propsResponse.getSPhoto(),
                    propsResponse.getSanimate(),
                    propsResponse.getSublimate(),
                    propsResponse.getDp(),
                    propsResponse.getSnc(),
                    propsResponse.getVip()).setCircularCount(
                    propsResponse.getCircularCount()).setHalfway(
                    propsResponse.isHalfway()).setRlist(
                    propsResponse.getRlist()).setDelay(
                    propsResponse.getDelay()).
                    setGifts(propsResponse.getPropsList()).setPrompt(propsResponse.getPrompt()).
                    setTanbata(propsResponse.getTanabata());
        } else {
            LogUtils.i("expShow exptimes=" + propsResponse.getExptimes());
            propsShowData = new PropsShowData(
                    propsResponse.getUserId(),
                    propsResponse.getFromUserNick(),
                    propsResponse.getMessage(),
                    propsResponse.getAvatarUri(),
                    realmGift.getGift(),
                    propsResponse.getNum(),
                    propsResponse.getStay(),
                    propsResponse.getAudio(),
                    propsResponse.getStype(),
                    propsResponse.getSPhoto(),
                    propsResponse.getSanimate(),
                    propsResponse.getSublimate(),
                    propsResponse.getDp(),
                    propsResponse.getSnc(),
                    propsResponse.getVip());
        }

        getMvpView().updateProps(propsShowData);
    }

    private void hidePresentRepeat() {
        if (presentDialog != null) {
            presentDialog.hideRepeat();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEventMainThread(SendGiftEvent sendGiftEvent) {
        // The animation is shown locally at once, with count 0 and no snc, before the present
        // request is sent. It does not wait for the server's result.
        GiftNow giftNow = sendGiftEvent.getGiftNow();
        int vip = sendGiftEvent.getVip();
        RealmGift realmGift = giftNow.getRealmData();
        getMvpView().updateProps(new PropsShowData(
                String.valueOf(currentUser.getUserId()),
                currentUser.getNickName(),
                realmGift.getPropsText(),
                currentUser.getAvatar(),
                realmGift.getGift(),
                0,
                realmGift.getStaySecond(),
                realmGift.getAudio(),
                realmGift.getSpecialType(),
                realmGift.getSpecialPicture(),
                realmGift.getAnimateUrl(),
                realmGift.getSubAnimateUrl(),
                realmGift.getDisplayPriority(),
                null, vip));
        DataClient.present(roomOwnerId, realmGift.getId(), roomId, 0, null, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("UnusedParameters")
    public void onEventMainThread(UserBetCountEvent userBetCountEvent) {
        userBetCount = userBetCountEvent.getUserBetCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("UnusedParameters")
    public void onEventMainThread(UpdatePrivateLiveSettingEvent updatePrivateLiveSettingEvent) {
        privateLivePassword = updatePrivateLiveSettingEvent.getPassword();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("UnusedParameters")
    public void onEventMainThread(SuccessPayEvent successPayEvent) {
        // Reloads the stored user detail after payment so the coin count shown matches the new
        // account balance.
        currentUserDetailInfo = Config.getUserDetail();
        setUserGoldNum(currentUserDetailInfo.getUserAccount().getGameCoinCurrNum());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("UnusedParameters")
    public void onEventMainThread(PreGoPayDimEvent payDimEvent) {
        getMvpView().goPayDimond();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("UnusedParameters")
    public void onEventMainThread(PreGoPayCoinEvent payCoinEvent) {
        // A recharge flag of exactly 1 opens the recharge center. Any other value shows the stored
        // failure text, or the built-in notice when that text is empty.
        if (DefaultValuePreferences.getInstance(getMvpView().getContext()).getPrefsKeyRechargeFlag() == 1) {
            gotoRechargeDialog();
        } else {
            String desc = DefaultValuePreferences.getInstance(getMvpView().getContext()).getPrefsKeyRechargeFailDesc();
            if (TextUtils.isEmpty(desc)) {
                desc = "平台暂时关闭了充值功能，请关注小喇叭玩家间交易信息";
            }
            Toast.showLongToast(desc);
        }
    }


    private void gotoRechargeDialog() {

        new RechargeCenterDialog.Builder(getMvpView().getContext())
                .setCoinNum(userGameCoinCurrNum)
                .show();
    }

    /**
     * With roomTopHandsel == 1 a single banner is shown for this response. Otherwise the response
     * is queued in rankTopUpList and the whole list is handed to the view. Join types other than
     * JOIN and UP are still queued but trigger no animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopenTerrEvent event) {
        TopenTerrResponse topOpenResponse = event.getTopenTerrResponse();
        if (topOpenResponse.getRoomTopHandsel() == 1) {
            if (topOpenResponse.getRankJoinType() == TopenTerrResponse.RankJoinType.JOIN) {
                if (getMvpView() != null) {
                    getMvpView().showRankTopJoinRoom(topOpenResponse);
                }
            } else if (topOpenResponse.getRankJoinType() == TopenTerrResponse.RankJoinType.UP) {
                if (getMvpView() != null) {
                    getMvpView().showRankTopUp(topOpenResponse);
                }
            }
        } else {
            rankTopUpList.add(topOpenResponse);
            if (topOpenResponse.getRankJoinType() == TopenTerrResponse.RankJoinType.JOIN) {
                if (getMvpView() != null) {
                    getMvpView().showRankAnim(rankTopUpList);
                }
            } else if (topOpenResponse.getRankJoinType() == TopenTerrResponse.RankJoinType.UP) {
                if (getMvpView() != null) {
                    getMvpView().showRankAnim(rankTopUpList);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OtherUpGradeEvent otherUpGradeEvent) {
        OtherUpGradeResponse otherUpGradeResponse = otherUpGradeEvent.getOtherUpGradeResponse();
        if (otherUpGradeResponse != null) {
            getMvpView().showUpGradeAnim(otherUpGradeResponse);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RankRiseNoticeEvent event) {
        // Shares rankTopUpList with TopenTerrEvent, so both kinds of notice animate from one
        // queue. Unlike that handler, this one does not null-check the view.
        rankTopUpList.add(event.getRankRiseNoticeResponse());
        getMvpView().showRankAnim(rankTopUpList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoublePresentEvent doublePresentEvent) {
        // An open dialog is updated before expNum is stored. A dialog opened later has to read
        // expNum itself.
        if (presentDialog != null && presentDialog.isShowing()) {
            presentDialog.setDoubleState(doublePresentEvent.getDoubleExp(), false);
        }
        expNum = doublePresentEvent.getDoubleExp();
    }

    /**
     * Builds a new dialog each time one is not showing. It snapshots screenState, the fold flag
     * and the surface and live state at that moment.
     */
    public void showSettingDialog(int currentGameId) {
        if (liveSettingDialog == null || !liveSettingDialog.isShowing()) {
            liveSettingDialog = new LiveSettingDialog(getMvpView().getContext(), screenState, isGameFold, getMvpView().getIsSurfaceVisible(), getMvpView().getLiveState(), currentGameId);
            liveSettingDialog.setOnLiveSettigListener(new LiveSettingDialog.OnLiveSettigListener() {
                @Override
                public void onChangeScreen() {
                    // Posts the current state and does not flip it. The flip happens only when
                    // LiveScreenChangeCallbackEvent comes back.
                    EventBus.getDefault().post(new HundredChangeScreenEvent(screenState));
                }

                @Override
                public void onFoldGame() {
                    foldGame();
                }

                @Override
                public void onHistoryRecord() {
                    showHistoryRecord();
                }

                @Override
                public void onCloseLive() {
                    EventBus.getDefault().post(new LiveVisibilityChangeEvent());
                }
            });
            liveSettingDialog.show();
        }
    }

    public void postHistoryDataEvent() {
        EventBus.getDefault().post(new HundredHistoryEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveScreenChangeCallbackEvent changeCallbackEvent) {
        // Toggles between FULL and SMALL. Any state other than FULL becomes FULL.
        if (screenState == ScreenState.FULL) {
            screenState = ScreenState.SMALL;
        } else {
            screenState = ScreenState.FULL;
        }
    }

    /**
     * The dialog instance is reused, but it is given the latest mCmsRechargeInfo on every show,
     * and that value may be null.
     */
    public void showFirstChargeDialog() {
        if (liveFirstChargeDialog == null || !liveFirstChargeDialog.isShowing()) {
            if (liveFirstChargeDialog == null) {
                liveFirstChargeDialog = new LiveFirstChargeDialog(getMvpView().getContext());
            }
            liveFirstChargeDialog.setDialogData(mCmsRechargeInfo);
            liveFirstChargeDialog.show();
        }
    }

    public void showRewardRateDialog() {
        if (liveRewardRateDialog == null || !liveRewardRateDialog.isShowing()) {
            // Long.valueOf throws if roomId is null or not numeric. Load errors are dropped, so a
            // failure shows nothing.
            DataClient.getPlayerRewardRateInfo(
                    Long.valueOf(roomId),
                    roomOwnerId,
                    this::onRewardRateLoaded,
                    (DataClient.Code code, String errorMsg, PlayerRewardRateResponse response) -> {

                    }
            );
        }
    }

    /**
     * A null response leaves any existing dialog untouched. Otherwise the single instance is
     * refilled and shown.
     */
    final void onRewardRateLoaded(PlayerRewardRateResponse playerRewardRateResponse) {
        if (playerRewardRateResponse != null) {
            if (liveRewardRateDialog == null) {
                liveRewardRateDialog = new LiveRewardRateDialog(getMvpView().getContext());
            }
            liveRewardRateDialog.showData(playerRewardRateResponse);
            liveRewardRateDialog.show();
        }
    }

    public void showScrollHideGameUIDialog() {
        if (liveScrollHideGameUIDialog == null || !liveScrollHideGameUIDialog.isShowing()) {
            if (liveScrollHideGameUIDialog == null) {
                liveScrollHideGameUIDialog = new LiveScrollHideGameUIDialog(getMvpView().getContext());
            }
            liveScrollHideGameUIDialog.setOnLiveScrollHideUIListener(this::onScrollHideGameUiChanged);
            liveScrollHideGameUIDialog.show();
        }
    }

    /**
     * foldGame is used both to fold and to unfold, so each branch calls it only when the current
     * state differs from the checkbox. Checked means the game should end up folded.
     */
    final void onScrollHideGameUiChanged(boolean isCheck) {
        if (isCheck) {
            if (!isGameFold()) {
                foldGame();
            }
        } else {
            if (isGameFold()) {
                foldGame();
            }
        }
    }

    public void showHistoryRecord() {
        DataClient.getGameHistoryRecrod(
                roomId,
                this::showHistoryRecordDialog,
                LiveFragmentPresenter::ignoreHistoryRecordError
        );
    }

    final void showHistoryRecordDialog(List<GameHistoryRecordResponse> gameHistoryRecordResponses) {
        if (mLiveHistoryRecordDialog == null || !mLiveHistoryRecordDialog.isShowing()) {
            // Any exception while building the dialog, such as a missing context, is printed and
            // swallowed.
            try {
                mLiveHistoryRecordDialog = new LiveHistoryRecordDialog.Builder(getMvpView().getContext())
                        .setContent(getList(gameHistoryRecordResponses)).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static void ignoreHistoryRecordError(DataClient.Code code, String errorMsg, List<GameHistoryRecordResponse> response) {
    }

    /**
     * Marks the first record selected and all others unselected, changing the objects passed in. A
     * null or empty input gives an empty list.
     */
    private List<GameHistoryRecordResponse> getList(List<GameHistoryRecordResponse> lists) {
        List<GameHistoryRecordResponse> historyRecordResponses = new ArrayList<>();
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                GameHistoryRecordResponse recordResponse = lists.get(i);
                if (i == 0) {
                    recordResponse.setSelect(true);
                    historyRecordResponses.add(recordResponse);
                } else {
                    recordResponse.setSelect(false);
                    historyRecordResponses.add(recordResponse);
                }
            }
        }

        return historyRecordResponses;
    }

    /**
     * Runs at most once per recharge info: the field is cleared before anything is shown, so a
     * second call does nothing. An extra of 0 or less consumes the info without showing a dialog.
     */
    public void showFirstChargeExtraDialog() {
        if (mCmsRechargeInfo != null) {
            long extra = mCmsRechargeInfo.getExtra();
            mCmsRechargeInfo = null;
            if (extra > 0) {
                if (liveFirstChargeExtraCoinDialog == null || !liveFirstChargeExtraCoinDialog.isShowing()) {
                    if (liveFirstChargeExtraCoinDialog == null) {
                        liveFirstChargeExtraCoinDialog = new LiveFirstChargeExtraCoinDialog(getMvpView().getContext());
                    }
                    liveFirstChargeExtraCoinDialog.setDialogData(extra);
                    liveFirstChargeExtraCoinDialog.show();
                    // Auto-dismisses after 3000 ms on the main looper. The dismiss re-checks
                    // isShowing because the user may already have closed the dialog.
                    handler.postDelayed(this::dismissExtraCoinDialog, 3000);
                }
            }
        }
    }

    final void dismissExtraCoinDialog() {
        if (liveFirstChargeExtraCoinDialog != null && liveFirstChargeExtraCoinDialog.isShowing()) {
            liveFirstChargeExtraCoinDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WechatPayEvent wechartPayEvent) {
        // buyType 0 treats code 0 as payment success and 100 as withdraw success. buyType 1 treats
        // 9000 as success and 6001 as user cancel. Any other buyType is ignored.
        if (wechartPayEvent.getBuyType() == 0) {
            switch (wechartPayEvent.getErrorCode()) {
                case 0:
                    // The first-charge dialog is closed before the extra-coin dialog appears, and
                    // that extra dialog consumes mCmsRechargeInfo.
                    if (liveFirstChargeDialog != null && liveFirstChargeDialog.isShowing()) {
                        liveFirstChargeDialog.dismiss();
                    }
                    if (getMvpView() != null) {
                        showFirstChargeExtraDialog();
                        // Passing null here hides the first-charge entry after a successful first
                        // payment.
                        getMvpView().firstChargeViewVisibility(null);
                        Toast.makeText(getMvpView().getContext(), R.string.payment_success, android.widget.Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 100:
                    if (getMvpView() != null) {
                        Toast.makeText(getMvpView().getContext(), R.string.withdraw_success, android.widget.Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    if (getMvpView() != null) {
                        Toast.makeText(getMvpView().getContext(), R.string.payment_failed, android.widget.Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } else if (wechartPayEvent.getBuyType() == 1) {
            switch (wechartPayEvent.getErrorCode()) {
                case 9000:
                    if (liveFirstChargeDialog != null && liveFirstChargeDialog.isShowing()) {
                        liveFirstChargeDialog.dismiss();
                    }
                    if (getMvpView() != null) {
                        showFirstChargeExtraDialog();
                        getMvpView().firstChargeViewVisibility(null);
                        Toast.makeText(getMvpView().getContext(), R.string.payment_success, android.widget.Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    if (getMvpView() != null) {
                        String result = "";
                        if (wechartPayEvent.getErrorCode() == 6001) {
                            result = getMvpView().getContext().getString(R.string.user_cancel);
                        } else {
                            result = getMvpView().getContext().getString(R.string.payment_failed);
                        }
                        Toast.makeText(getMvpView().getContext(), result, android.widget.Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
