/*
 * Drives the live hundred-bull game screen: it reads launch arguments from a Bundle, listens on
 * EventBus for socket and API replies, keeps round state and forwards each change to the
 * LiveHundredBullGameView. Round state includes the banker, the bout number, the last bet result
 * and a flag for a bout the view could not start yet. init must run after attachView, because it
 * calls getMvpView; it also registers for events and asks for the account balance, and the reply
 * to that request picks the default chip. detachView unregisters, runs gameEnd while the view is
 * still attached and then closes any open dialog. The point-to-drawable helpers at the end hold no
 * state and can be called at any time.
 */
package com.galvaro.jufun.game.hundredBull;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.request.UploadUserBetInfoRequest;
import com.galvaro.jufun.data.api.response.EnterGameHundredResponse;
import com.galvaro.jufun.data.api.response.GameNewHundredResponse;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.data.api.response.HundredBullBetInfoResponse;
import com.galvaro.jufun.data.api.response.Prop;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmRewardProp;
import com.galvaro.jufun.data.api.socket.response.BankerChangeResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.event.ClickLiveUserAvatarEvent;
import com.galvaro.jufun.event.HomeKeyEvent;
import com.galvaro.jufun.event.HundredBankerKickoutEvent;
import com.galvaro.jufun.event.HundredBullBankEvent;
import com.galvaro.jufun.event.HundredBullBetInfoEvent;
import com.galvaro.jufun.event.HundredBullChipClickEvent;
import com.galvaro.jufun.event.HundredBullDealPokerReturnEvent;
import com.galvaro.jufun.event.HundredBullUnbankEvent;
import com.galvaro.jufun.event.HundredHistoryEvent;
import com.galvaro.jufun.event.HundredNewGameEvent;
import com.galvaro.jufun.event.HundredUpBankerEvent;
import com.galvaro.jufun.event.LayoutWideHeightEvent;
import com.galvaro.jufun.event.LiveIsNoneManChangeEvent;
import com.galvaro.jufun.event.LiveUserCoinChangeEvent;
import com.galvaro.jufun.event.QueryLiveAccountResponseEvent;
import com.galvaro.jufun.event.RoomInfoEvent;
import com.galvaro.jufun.event.SendGiftEvent;
import com.galvaro.jufun.game.GameStatus;
import com.galvaro.jufun.game.UserBankState;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.ArithmeticUtil;
import com.galvaro.jufun.util.GameRoomReportUtils;
import com.galvaro.jufun.view.adapter.LiveViewerListAdapter;
import com.galvaro.jufun.view.customview.customDialog.HundredBullBankerDialog;
import com.galvaro.jufun.view.customview.customDialog.HundredBullHistoryDialog;
import com.galvaro.jufun.view.customview.customDialog.HundredWinRewardDialog;
import com.galvaro.jufun.view.impl.LiveHundredBullGameView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter shared by the view and the EventBus subscriber methods below; every handler runs on
 * the main thread, so the fields need no locking.
 */
public class LiveHundredBullGameFragmentPresenter extends BasePresenter<LiveHundredBullGameView> {
    /**
     * Banker shown now. It comes from the first entry of the banker list in init and is replaced
     * on each new game; onNewGameResponse compares it with the incoming banker to decide on the
     * "new banker" toast.
     */
    private int bankerUserId ;
    private String bankerAvatar ;
    private boolean isPrivateLive ;
    /**
     * Snapshot of the app user taken in init; onNewGameResponse compares its id with the new
     * banker id.
     */
    private User currentUser ;
    private String roomId;
    /**
     * Stays -1 until init reads it. Each bet upload sends it, and gameEnd sets it back to -1.
     */
    private int currentGameId = -1;
    private int roomOwnerId;
    /**
     * True when the current user owns the room. showFightWinDialog skips the reward dialog in that
     * case.
     */
    public boolean isHerLive;
    /**
     * Coin threshold used once, on the first account reply, to choose between the max and min
     * default chip ids.
     */
    private long userChipDefaultParam ;
    private int userParamMinChipId ;
    private int userParamMaxChipId ;
    private HundredBullBankerDialog hundredBullBankerDialog ;
    private HundredBullHistoryDialog bullHistoryDialog;

    private GameStatus gameStatus = GameStatus.NONE;
    private EnterGameHundredResponse enterGameHundredResponse;

    /**
     * Cleared after the first account reply, so the default chip is chosen only once per
     * presenter.
     */
    private boolean isFirstEnter = true ;
    private RoomInfoResponse roomInfoResponse ;
    private boolean isBanker ;
    /**
     * Bout number of the round. -1 means unknown, and then onDealPokerReturnMessage accepts cards
     * for any bout; getHistoryData asks for 10 rounds when this is not positive.
     */
    private int mBout ;
    /**
     * Set when a later bout arrives while the view cannot start it yet; the view reads it through
     * getIsWaitForNextBout.
     */
    private boolean waitForNextBout;

    /**
     * Result of the last bet reply. onNewGameResponse sets it back to BET_OK when the view starts
     * a new bout.
     */
    private BetStatus betStatus = BetStatus.BET_OK ;

    private HundredWinRewardDialog winRewardDialog ;
    /**
     * Time of the last HomeKeyEvent. gameEnd compares it with the view's resume time.
     */
    private long homeTime ;
    private GameNewHundredResponse newHundredResponse;
    /**
     * Cache of reward gifts read from Realm by queryRewardGifts; it is reloaded while null or
     * empty.
     */
    private List<GiftNow> rewardGifts;

    @Override
    public void attachView(LiveHundredBullGameView mvpView) {
        super.attachView(mvpView);

    }

    /**
     * Reads the room arguments. Seat data (a RoomInfoResponse) wins over owner info (an
     * EnterGameHundredResponse) when both are present, then the view is refreshed and a balance
     * query is fired. The view must already be attached.
     */
    public void init(Bundle bundle) {
        // EventBus throws if the same subscriber registers twice, so init must run once per
        // presenter; detachView undoes this.
        EventBus.getDefault().register(this);
        currentUser = KratosApplication.getUserData() ;

        isPrivateLive = bundle.getBoolean("isPrivateLive");
        roomId = bundle.getString("roomId");
        currentGameId = bundle.getInt("currentGameId");
        roomOwnerId = bundle.getInt("roomOwnerId");

        if (bundle.getSerializable("extra_key_seat_datas") != null) {
            roomInfoResponse = (RoomInfoResponse) bundle.getSerializable("extra_key_seat_datas");
            if (roomInfoResponse != null) {
                // get(0) throws on an empty banker list, and the catch then skips the chip fields
                // after it. With an empty list, userChipDefaultParam stays 0, so any positive
                // balance later picks the max chip id.
                try {
                    bankerUserId = roomInfoResponse.getBankerInfoList().get(0).getBankerId();
                    bankerAvatar = roomInfoResponse.getBankerInfoList().get(0).getAvatar();
                    userChipDefaultParam = roomInfoResponse.getUserChipDefaultParam();
                    userParamMinChipId = roomInfoResponse.getUserParamMinChipId();
                    userParamMaxChipId = roomInfoResponse.getUseParamMaxChipId();
                }catch (Exception e) {
                    e.printStackTrace();
                }
                // A bout of 0 or less becomes -1, the "unknown" value that lets deal messages for
                // any bout through.
                if (roomInfoResponse.getBout() > 0) {
                    mBout = roomInfoResponse.getBout();
                } else {
                    mBout = -1;
                }
                getMvpView().updateRoomGameInfo(roomInfoResponse);
                getMvpView().updateCountdownView(roomInfoResponse.getGameTimeOutStart());
                // A deal status of 1 with the countdown at 0 means cards are already out, so the
                // result layout is shown at once with both accounts.
                if (roomInfoResponse.getDealStatus() == 1 && roomInfoResponse.getGameTimeOutStart() == 0) {
                    getMvpView().showRoomGameLayout(roomInfoResponse.getPlayerAccount() , roomInfoResponse.getBankerAccount());
                }
            }
        }else {
            // A missing key yields null, and that case is guarded on the next line.
            enterGameHundredResponse = (EnterGameHundredResponse) bundle.getSerializable("extra_key_owner_info");
            if (enterGameHundredResponse != null) {
                try {
                    bankerUserId = enterGameHundredResponse.getBankToList().get(0).getBankerId();
                    bankerAvatar = enterGameHundredResponse.getBankToList().get(0).getAvatar();
                    userChipDefaultParam = enterGameHundredResponse.getUserChipDefaultParam();
                    userParamMinChipId = enterGameHundredResponse.getUserParamMinChipId();
                    userParamMaxChipId = enterGameHundredResponse.getUseParamMaxChipId();
                }catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike the seat branch, the bout is stored as received, so 0 stays 0 rather than
                // -1.
                mBout = enterGameHundredResponse.getBout();
                getMvpView().updateBankerAndChips(enterGameHundredResponse);
                getMvpView().updateCountdownView(enterGameHundredResponse.getGameTimeOutStart());
            }
        }

        // Uses a fresh getUserData call rather than the currentUser field to decide ownership.
        if (KratosApplication.getUserData().getUserId() == roomOwnerId) {
            isHerLive = true ;
        } else {
            isHerLive = false ;
        }


        // The balance arrives later as a QueryLiveAccountResponseEvent, which onUserAccountChanged
        // handles.
        getUserCoins();

    }


    /**
     * Reports the view's height once layout has given it a size; the height is read inside the
     * first global layout callback, because before that it can still be 0.
     */
    public void measureBetAreaHeight(View view) {
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int mHeaderViewHeight = view.getHeight();
                    // Removing the listener before posting keeps later layout passes from posting
                    // the height again.
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    EventBus.getDefault().post(new LayoutWideHeightEvent(0, mHeaderViewHeight));
                }
            });
        }
    }

    /**
     * Posts the same event a tap on a viewer avatar would post, using the stored banker id and
     * avatar.
     */
    public void showBankerInfoWindow() {
        LiveViewerListAdapter.ViewerData viewerData=new LiveViewerListAdapter.ViewerData(bankerUserId,bankerAvatar);
        EventBus.getDefault().post(new ClickLiveUserAvatarEvent(viewerData));
    }

    /**
     * Shows the round result with the user's and the banker's win counts and a list of gifts to
     * send; the room owner never sees it. Choosing a gift posts a SendGiftEvent with the user's
     * VIP value and closes the dialog.
     */
    public void showFightWinDialog(long userWinCount, long bankerWinCount,List<GiftNow> propList) {
        if (!isHerLive) {
            HundredWinRewardDialog.Builder builder = new HundredWinRewardDialog.Builder(getMvpView().getContext()).setSelfBunkoNum(userWinCount)
                    .setBankerBunkoNum(bankerWinCount).setPropList(propList).setOnPresentClickListener(selectedGift -> {
                        EventBus.getDefault().post(new SendGiftEvent(selectedGift, KratosApplication.getUserData().getVip()));
                        winRewardDialog.dismiss();
                    });
            winRewardDialog = builder.show();
            // A no-argument Handler binds to the calling thread's looper, so this must be called
            // on a looper thread. It closes the dialog after 7000 ms if it is still showing.
            new Handler().postDelayed(() -> {
                if (winRewardDialog != null && winRewardDialog.isShowing()) {
                    winRewardDialog.dismiss();
                }
            }, 7000);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBullChipClick(HundredBullChipClickEvent chipClickEvent) {
        getMvpView().initCheckedChipData(chipClickEvent.getView(), chipClickEvent.getPosition());
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBullBetInfoResponse(HundredBullBetInfoEvent betInfoEvent) {
        HundredBullBetInfoResponse betInfoResponse = betInfoEvent.getBetInfoResponse();
        switch (betInfoResponse.getCode()) {
            case BANKER_NO_BET:
                betStatus = BetStatus.BET_ERROR ;
                Toast.showShortToast(getMvpView().getContext().getString(R.string.code_banker_no_bet));
                break;
            case RESULT_CAN_NOT_BET:
                betStatus = BetStatus.BET_ERROR ;
                Toast.showShortToast(getMvpView().getContext().getString(R.string.code_result_bet_over_amount));
                break;
            case BET_NO_PERMISSION:
                betStatus = BetStatus.BET_ERROR ;
                Toast.showShortToast(getMvpView().getContext().getString(R.string.code_bet_no_permission));
                break;
            case BANKER_NO_PERMISSION:
                betStatus = BetStatus.BET_ERROR ;
                Toast.showShortToast(getMvpView().getContext().getString(R.string.code_banker_no_permission));
                break;
            case BET_ERROR:
                betStatus = BetStatus.BET_ERROR ;
                Toast.showShortToast(getMvpView().getContext().getString(R.string.code_bet_error));
                break;
            case BET_USER_STATUS_ERROR:
                betStatus = BetStatus.BET_ERROR ;
                Toast.showShortToast(getMvpView().getContext().getString(R.string.code_bet_user_status_error));
                break;
            case BET_GAME_NO_EXIST:
                betStatus = BetStatus.BET_ERROR ;
                Toast.showShortToast(getMvpView().getContext().getString(R.string.code_bet_game_no_exist));
                break;
            case BET_COIN_SHORT:
                betStatus = BetStatus.BET_ERROR ;
                Toast.showShortToast(getMvpView().getContext().getString(R.string.code_bet_coin_short));
                break;
            case CAN_NOT_DEAL_ACTION:
                betStatus = BetStatus.BET_ERROR ;
                // This code reuses the same message string as banker-up code 115 in onBankerUp.
                Toast.showShortToast(getMvpView().getContext().getString(R.string.code_banker_up_115));
                break;
            case CAN_NOT_DEAL_PLAYER:
                betStatus = BetStatus.BET_ERROR ;
                Toast.showShortToast(getMvpView().getContext().getString(R.string.code_result_can_not_bet_player));
                break;
            case BET_TIME_PASS:
                betStatus = BetStatus.BET_ERROR ;
                Toast.showShortToast(getMvpView().getContext().getString(R.string.code_result_bet_time_pass));
                break;
            case GAME_COIN_SHORT:
                betStatus = BetStatus.BET_ERROR ;
                Toast.showShortToast(getMvpView().getContext().getString(R.string.code_result_game_coin_short));
                break;
            case OK:
                betStatus = BetStatus.BET_OK ;
                // Only the OK branch checks for an attached view; the error branches call
                // getMvpView directly.
                if (getMvpView() != null) {
                    getMvpView().updateBetInfo(betInfoResponse);
                }
                break;
        }
    }

    /**
     * Fires the balance request only; the answer comes back through onUserAccountChanged.
     */
    public void getUserCoins() {
        DataClient.queryLiveAccount(roomId);
    }

    /**
     * Turns three gift-id strings into gifts. It returns null unless there are exactly three tips
     * and at least three cached gifts. Each tip adds the first gift with a matching id, the loop
     * stops at the first empty tip, and ids with no match are skipped. Example: ["5","","7"] looks
     * up only 5, so the list holds at most one gift. A non-numeric tip throws inside the try, so
     * the method returns null.
     */
    public List<GiftNow> queryRewardGifts(List<String> tips) {
        if (tips != null && tips.size() == 3) {
            try {
                // An empty cache is loaded again on each call, so gifts written to Realm after an
                // empty first load are still picked up.
                if (rewardGifts == null || rewardGifts.size() <= 0) {
                    rewardGifts = new ArrayList<>();
                    // The finally block closes the Realm instance even when the query or the loop
                    // throws.
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        RealmResults<RealmRewardProp> realmRewardProps = realm.where(RealmRewardProp.class).findAll();
                        List<Prop> cachedProps = new ArrayList<>();
                        for (RealmRewardProp realmRProp : realmRewardProps) {
                            cachedProps.add(realmRProp.getProp());
                        }
                        for (int i = 0; i < cachedProps.size(); i++) {
                            Prop prop = cachedProps.get(i);
                            if (prop != null) {
                                // Each cached Prop carries its own list of gifts; all of them are
                                // merged into one flat cache.
                                rewardGifts.addAll(prop.props);
                            }
                        }
                    } finally {
                        realm.close();
                    }
                }

                // With fewer than three cached gifts this block is skipped and the method falls
                // through to return null.
                if (rewardGifts != null && rewardGifts.size() >= 3) {
                    List<GiftNow> showRewardGifts = new ArrayList<>();
                    for (int i = 0; i < tips.size(); i++) {
                        String showGiftIdStr = tips.get(i);
                        if (TextUtils.isEmpty(showGiftIdStr)) {
                            break;
                        }
                        for (int j = 0; j < rewardGifts.size(); j++) {
                            int giftId = rewardGifts.get(j).getId();
                            // The tip is parsed once per cached gift; a non-numeric tip throws
                            // NumberFormatException, which the outer catch handles.
                            if (giftId == Integer.valueOf(showGiftIdStr)) {
                                showRewardGifts.add(rewardGifts.get(j));
                                break;
                            }
                        }
                    }
                    return showRewardGifts;
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAccountChanged(QueryLiveAccountResponseEvent liveAccountResponseEvent) {
        if (liveAccountResponseEvent.getLiveAccountResponse() != null) {
            if (isFirstEnter) {
                if (liveAccountResponseEvent.getLiveAccountResponse().getTotalCoins() > userChipDefaultParam) {
                    getMvpView().updateDefaultChip(userParamMaxChipId);
                } else {
                    getMvpView().updateDefaultChip(userParamMinChipId);
                }
                isFirstEnter = false ;
            }
            getMvpView().updateUserCoins(liveAccountResponseEvent.getLiveAccountResponse().getTotalCoins());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserCoinChanged(LiveUserCoinChangeEvent userCoinChangeEvent) {
        // Negative counts are ignored and leave the shown balance unchanged.
        if (userCoinChangeEvent.getUserCoinNum() >= 0) {
            getMvpView().updateUserCoins(userCoinChangeEvent.getUserCoinNum());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HundredHistoryEvent hundredHistoryEvent){
        getHistoryData();
    }

    /**
     * Asks for mBout rounds of history, or 10 when mBout is not positive; Integer.valueOf needs a
     * numeric room id. On success a dialog opens only if none is already showing. On failure a
     * dialog with null history opens without that check.
     */
    public void getHistoryData() {
        if (!TextUtils.isEmpty(roomId)) {
            int bout = 10;
            if (mBout > 0) {
                bout = mBout;
            }
            DataClient.getHundredBullHistoryData(Integer.valueOf(roomId), bout, historyListResponse -> {
                if (bullHistoryDialog == null || !bullHistoryDialog.isShowing()) {
                    bullHistoryDialog = new HundredBullHistoryDialog.Builder(getMvpView().getContext())
                            .setVictoryHistory(historyListResponse).show();
                }
            }, (code, error, o) -> {
                bullHistoryDialog = new HundredBullHistoryDialog.Builder(getMvpView().getContext())
                        .setVictoryHistory(null).show();
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomInfoEvent roomInfoEvent) {
        RoomInfoResponse roomInfoResponse = roomInfoEvent.getRoomInfoResponse();
        if (roomInfoResponse != null) {
            try {
                if (roomInfoResponse.getGameTimeOutStart() > 0 || (roomInfoResponse.getGameTimeOutStart() == 0 && roomInfoResponse.getCard_info() != null)) {
                    mBout = -1 ;
                    getMvpView().updateRoomGameInfo(roomInfoResponse);
                    getMvpView().updateCountdownView(roomInfoResponse.getGameTimeOutStart());
                }
                if (roomInfoResponse.getDealStatus() == 1 && roomInfoResponse.getGameTimeOutStart() == 0) {
                    getMvpView().showRoomGameLayout(roomInfoResponse.getPlayerAccount() , roomInfoResponse.getBankerAccount());
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealPokerReturnMessage(HundredBullDealPokerReturnEvent dealPokerReturnEvent) {
        if (dealPokerReturnEvent.getBankerChangeResponse() != null &&
                (dealPokerReturnEvent.getBankerChangeResponse().getBout() == mBout || mBout == -1)) {
            GameRoomReportUtils.roomReportLog(String.valueOf(dealPokerReturnEvent.getBankerChangeResponse().getRid()),dealPokerReturnEvent.getBankerChangeResponse().getBout(),6);
            getMvpView().showPoker(dealPokerReturnEvent.getBankerChangeResponse());
        }
    }

    /**
     * Lets the view ask whether a bout was skipped because it was still busy.
     */
    public boolean getIsWaitForNextBout() {
        return waitForNextBout ;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGameResponse(HundredNewGameEvent hundredNewGameEvent) {
            new Handler().postDelayed(() -> {
                try {
                    if (getMvpView() != null) {
                        newHundredResponse = hundredNewGameEvent.getNewHundredResponse();
                        GameRoomReportUtils.roomReportLog(newHundredResponse.getRid(),newHundredResponse.getBout(),7);
                       if (newHundredResponse != null) {
                            if (newHundredResponse.getBankToList() != null && newHundredResponse.getBankToList().size() > 0) {
                                if (bankerUserId != newHundredResponse.getBankToList().get(0).getBankerId()) {
                                    // The toast appears whenever the first banker id in the list
                                    // differs from the stored one, including a change from the
                                    // initial 0.
                                    Toast.showShortToast("玩家"+ newHundredResponse.getBankToList().get(0).getNickName()+"已成功上庄");

                                }

                                if (currentUser.getUserId() == newHundredResponse.getBankToList().get(0).getBankerId()) {
                                    isBanker = true ;
                                    getMvpView().onUpOrDownBankList(UserBankState.UPBANK);
                                }else if (isBanker){
                                    isBanker = false ;
                                    getMvpView().onUpOrDownBankList(UserBankState.DOWNBANK);
                                }


                                bankerUserId = newHundredResponse.getBankToList().get(0).getBankerId();
                                bankerAvatar = newHundredResponse.getBankToList().get(0).getAvatar();
                                // If the view can start a new bout, waiting is cleared, betting
                                // reopens and the banker and chips are redrawn. Otherwise only the
                                // wait flag may change.
                                if (getMvpView().getCanStartNextBout()) {
                                    waitForNextBout = false;
                                    betStatus = BetStatus.BET_OK;
                                    getMvpView().updateBankerAndChips(newHundredResponse);
                                } else {
                                    // Example: mBout is 5 and the view is busy. Bout 6 sets
                                    // waitForNextBout; a repeated bout 5 leaves it as it was.
                                    if (mBout < newHundredResponse.getBout()) {
                                        waitForNextBout = true;
                                    }
                                }
                                // The bout is stored whether or not the view started it, so a
                                // later bout 6 repeat will not set the wait flag again.
                                mBout = newHundredResponse.getBout();
                                EventBus.getDefault().post(new LiveIsNoneManChangeEvent(hundredNewGameEvent.getNewHundredResponse().getIsNoneman()));
                            }
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }, 200);
    }

    /**
     * Opens the banker dialog for this room and user unless one is already showing; roomId must be
     * numeric.
     */
    public void getBankerData() {
        if (!TextUtils.isEmpty(roomId) && (hundredBullBankerDialog == null || !hundredBullBankerDialog.isShowing())) {
            hundredBullBankerDialog = new HundredBullBankerDialog.Builder(getMvpView().getContext()).setVictoryHistory(Integer.valueOf(roomId), currentUser.getUserId()).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankerUp(HundredBullBankEvent hundredBullBankEvent) {
        BankerChangeResponse bankerChangeResponse = hundredBullBankEvent.getBankerChangeResponse();
        if (bankerChangeResponse != null) {
            switch (bankerChangeResponse.getCode()) {
                case 0:
                    Toast.showShortToast(getMvpView().getContext().getString(R.string.code_banker_up_ok));
                    if (hundredBullBankerDialog != null && hundredBullBankerDialog.isShowing()) {
                        hundredBullBankerDialog.upDataBankerData();
                    }
                    break;
                case 15:
                    if (!TextUtils.isEmpty(bankerChangeResponse.getContent())) {
                        // The content must be a numeric string; Long.valueOf throws
                        // NumberFormatException otherwise, and nothing here catches it.
                        String content = "您的游戏币不足"+ ArithmeticUtil.convertCoinNoDown(Long.valueOf(bankerChangeResponse.getContent()))+"，无法上庄";
                        Toast.showShortToast(content);
                    }
                    break;
                case 116:
                    Toast.showShortToast(getMvpView().getContext().getString(R.string.code_banker_up_116));
                    break;
                case 105:
                    Toast.showShortToast(getMvpView().getContext().getString(R.string.code_banker_up_105));
                    break;
                case 16:
                    Toast.showShortToast(getMvpView().getContext().getString(R.string.code_banker_up_16));
                    break;
                case 9:
                    Toast.showShortToast(getMvpView().getContext().getString(R.string.code_banker_up_9));
                    break;
                case 108:
                    Toast.showShortToast(getMvpView().getContext().getString(R.string.code_banker_up_108));
                    break;
                case 107:
                    Toast.showShortToast(getMvpView().getContext().getString(R.string.code_banker_up_107));
                    break;
                case 115:
                    Toast.showShortToast(getMvpView().getContext().getString(R.string.code_banker_up_115));
                    break;
            }
        }else {
            if (hundredBullBankerDialog != null && hundredBullBankerDialog.isShowing()) {
                hundredBullBankerDialog.upDataBankerData();
            }
        }
    }

    /**
     * Sends one bet for the given table and type with the room id and current game id. The result
     * comes back as a HundredBullBetInfoEvent.
     */
    public void uploadUserBetInfo(int table , int type) {
        DataClient.uploadHundredUserBetInfo(new UploadUserBetInfoRequest(table , type , roomId , currentGameId , false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankerDown(HundredBullUnbankEvent hundredBullUnbankEvent) {
        BankerChangeResponse bankerChangeResponse = hundredBullUnbankEvent.getBankerChangeResponse();
        if (bankerChangeResponse != null) {
            switch (bankerChangeResponse.getCode()) {
                case 0:
                    if (!TextUtils.isEmpty(bankerChangeResponse.getContent())) {
                        Toast.showShortToast(bankerChangeResponse.getContent());
                    }else {
                        Toast.showShortToast(getMvpView().getContext().getString(R.string.code_banker_down_ok));
                    }
                    if (hundredBullBankerDialog != null && hundredBullBankerDialog.isShowing()) {
                        hundredBullBankerDialog.upDataBankerData();
                    }
                    break;
                case 9:
                    Toast.showShortToast(getMvpView().getContext().getString(R.string.code_bank_down_9));
                    break;
                case 116:
                    if (!TextUtils.isEmpty(bankerChangeResponse.getContent())) {
                        Toast.showShortToast(bankerChangeResponse.getContent());
                    }
                    break;
                case 106:
                    Toast.showShortToast(getMvpView().getContext().getString(R.string.code_bank_down_106));
                    break;
            }
        }else {
            if (hundredBullBankerDialog != null && hundredBullBankerDialog.isShowing()) {
                hundredBullBankerDialog.upDataBankerData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankerKickoutResponse(HundredBankerKickoutEvent bankerKickoutEvent) {
        Toast.showShortToast(getMvpView().getContext().getString(R.string.hundred_banker_kick_out));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpBankerResponse(HundredUpBankerEvent upBankerEvent) {
        String bankerName = upBankerEvent.getUpBankerResponse().getNickName();
        if (!TextUtils.isEmpty(bankerName)) {
            Toast.showShortToast("恭喜玩家"+bankerName+"上庄");
        }
    }

    /**
     * Maps a banker point type to a drawable. -1 and 1 to 10 have their own images, and any other
     * value, including 0, falls back to the no-bull banker image.
     */
    public int getBankerPokerPointPicture(int pointType) {
        int resource = R.drawable.live_hundred_point_no_bull_banker ;
        switch (pointType) {
            case -1:
                resource = R.drawable.live_hundred_point_no_bull_banker ;
                break;
            case 1:
                resource = R.drawable.live_hundred_point_one_banker ;
                break;
            case 2:
                resource = R.drawable.live_hundred_point_two_banker ;
                break;
            case 3:
                resource = R.drawable.live_hundred_point_three_banker ;
                break;
            case 4:
                resource = R.drawable.live_hundred_point_four_banker ;
                break;
            case 5:
                resource = R.drawable.live_hundred_point_five_banker ;
                break;
            case 6:
                resource = R.drawable.live_hundred_point_six_banker ;
                break;
            case 7:
                resource = R.drawable.live_hundred_point_seven_banker ;
                break;
            case 8:
                resource = R.drawable.live_hundred_point_eight_banker ;
                break;
            case 9:
                resource = R.drawable.live_hundred_point_nine_banker ;
                break;
            case 10:
                resource = R.drawable.live_hundred_point_ten_banker ;
                break;
        }
        return resource;
    }

    /**
     * Same mapping for a player area. A winStatus of exactly 1 picks the win image and any other
     * value the fail image; an unknown point type gives the no-bull fail image.
     */
    public int getPlayerPokerPointPicture(int pointType , int winStatus) {
        int resource = R.drawable.live_hundred_point_no_bull_player_fail ;
        switch (pointType) {
            case -1:
                if (winStatus == 1) {
                    resource = R.drawable.live_hundred_point_no_bull_player_win ;
                }else {
                    resource = R.drawable.live_hundred_point_no_bull_player_fail ;
                }
                break;
            case 1:
                if (winStatus == 1) {
                    resource = R.drawable.live_hundred_point_one_player_win ;
                }else {
                    resource = R.drawable.live_hundred_point_one_player_fail ;
                }
                break;
            case 2:
                if (winStatus == 1) {
                    resource = R.drawable.live_hundred_point_two_player_win ;
                }else {
                    resource = R.drawable.live_hundred_point_two_player_fail ;
                }
                break;
            case 3:
                if (winStatus == 1) {
                    resource = R.drawable.live_hundred_point_three_player_win ;
                }else {
                    resource = R.drawable.live_hundred_point_three_player_fail ;
                }
                break;
            case 4:
                if (winStatus == 1) {
                    resource = R.drawable.live_hundred_point_four_player_win ;
                }else {
                    resource = R.drawable.live_hundred_point_four_player_fail ;
                }
                break;
            case 5:
                if (winStatus == 1) {
                    resource = R.drawable.live_hundred_point_five_player_win ;
                }else {
                    resource = R.drawable.live_hundred_point_five_player_fail ;
                }
                break;
            case 6:
                if (winStatus == 1) {
                    resource = R.drawable.live_hundred_point_six_player_win ;
                }else {
                    resource = R.drawable.live_hundred_point_six_player_fail ;
                }
                break;
            case 7:
                if (winStatus == 1) {
                    resource = R.drawable.live_hundred_point_seven_player_win ;
                }else {
                    resource = R.drawable.live_hundred_point_seven_player_fail ;
                }
                break;
            case 8:
                if (winStatus == 1) {
                    resource = R.drawable.live_hundred_point_eight_player_win ;
                }else {
                    resource = R.drawable.live_hundred_point_eight_player_fail ;
                }
                break;
            case 9:
                if (winStatus == 1) {
                    resource = R.drawable.live_hundred_point_nine_player_win ;
                }else {
                    resource = R.drawable.live_hundred_point_nine_player_fail ;
                }
                break;
            case 10:
                if (winStatus == 1) {
                    resource = R.drawable.live_hundred_point_ten_player_win ;
                }else {
                    resource = R.drawable.live_hundred_point_ten_player_fail ;
                }
                break;
        }
        return resource;
    }

    public int getBout() {
        return mBout;
    }

    public HundredWinRewardDialog getWinRewardDialog() {
        return winRewardDialog;
    }

    /**
     * BET_OK at first; changed by each bet reply and set back to BET_OK when a new bout starts in
     * the view.
     */
    public BetStatus getBetStatus() {
        return betStatus;
    }



    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        gameEnd();
        super.detachView();
        dismissDialog();
    }

    /**
     * Closes each dialog this presenter opened, if it is still showing.
     */
    private void dismissDialog() {
        if (hundredBullBankerDialog != null && hundredBullBankerDialog.isShowing()) {
            hundredBullBankerDialog.dismiss();
        }
        if (bullHistoryDialog != null && bullHistoryDialog.isShowing()) {
            bullHistoryDialog.dismiss();
        }
        if (winRewardDialog != null && winRewardDialog.isShowing()) {
            winRewardDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeKeyEvent event) {
        homeTime = System.currentTimeMillis() ;
    }

    /**
     * Ends the round locally and resets the game id. If the user has bets on the table and the
     * view resumed after the last home-key press, it shows the "coins returned" toast. It then
     * tells the view whether the user owns the room. Exceptions, including those from a detached
     * view, are caught and printed.
     */
    private void gameEnd() {
        try {
            currentGameId = -1 ;
            // Example: the home key was never pressed (homeTime 0), there are 2 bets and the
            // resume time is positive, so the toast shows.
            if (getMvpView() != null &&
                    getMvpView().getUserBetCount() > 0 &&
                    getMvpView().getResumeTime() > homeTime){
                Toast.showToast(getMvpView().getContext(),getMvpView().getContext()
                        .getString(R.string.toast_user_back_coin),android.widget.Toast.LENGTH_SHORT);
            }
            getMvpView().gameEnd(KratosApplication.getUserData().getUserId() == roomOwnerId);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

}
