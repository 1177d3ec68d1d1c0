package com.galvaro.jufun.presenter;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;
import com.galvaro.jufun.R;
import com.galvaro.jufun.animation.PropsShowData;
import com.galvaro.jufun.animation.ShowGiftsQuery;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.PropsBanner;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.realm.RealmProp;
import com.galvaro.jufun.data.api.socket.request.DrawGuessPoint;
import com.galvaro.jufun.data.api.socket.request.EnterGameRequest;
import com.galvaro.jufun.data.api.socket.request.ExcerptType;
import com.galvaro.jufun.data.api.socket.response.ExcerptResponse;
import com.galvaro.jufun.data.api.socket.response.GameResultResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.BetResponseEvent;
import com.galvaro.jufun.event.DrawGuessPostImageEvent;
import com.galvaro.jufun.event.DrawGuessResetTimeEvent;
import com.galvaro.jufun.event.ExcerptEvent;
import com.galvaro.jufun.event.GameResultAnimationEndEvent;
import com.galvaro.jufun.event.GameResultCoinDescEvent;
import com.galvaro.jufun.event.GameResultEvent;
import com.galvaro.jufun.event.PlayerStartDrawGuessGameEvent;
import com.galvaro.jufun.event.PlayerStartGameEvent;
import com.galvaro.jufun.event.PlayerStopGameEvent;
import com.galvaro.jufun.event.PreKickViewerEvent;
import com.galvaro.jufun.event.PublicAnswerEvent;
import com.galvaro.jufun.event.RankRiseNoticeEvent;
import com.galvaro.jufun.event.RussianStartEvent;
import com.galvaro.jufun.game.BetDataUtils;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.RedPacketView;
import com.galvaro.jufun.view.customview.customDialog.DrawGuessSelectSubjectDialog;
import com.galvaro.jufun.view.customview.customDialog.PresentDialog;
import com.galvaro.jufun.view.impl.LiveGameBaseView;
import com.galvaro.jufun.view.impl.LiveView;
import io.realm.RealmResults;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播间业务 & 逻辑处理
 *
 */

public class LiveFragmentPresenter extends BasePresenter<LiveView> {

    private boolean isHisRoom;
    private boolean isDrawGuess;
    private boolean isGameRun;
    private LiveGameBaseView liveGameBaseView;
    private PresentDialog presentDialog;
    private PropsBanner propsBanner;
    private RealmResults<RealmProp> realmProps;
    public User currentUser;
    public UserDetailInfo currentUserDetailInfo;
    String roomId;
    private int roomOwnerId;
    private long userBetCount;
    public long userGameCoinCurrNum;
    private UserLiveCharacterType userLiveCharacterType;
    private Map<String, Object> betInfoMap = new HashMap<>();
    /**
     * -1 means no game has been started from this presenter yet.
     */
    private int currentGameId = -1;
    private List<SeatUser> seatUserList = new ArrayList<>();
    public boolean canSendRedPacket = true;


    private int expNum = 1;//连击的当前身即星级
    private int exptimes = 1;//连击的击数
    private boolean hasActivity;//活动是否正在进行

    private AlertDialog alertDialog;

    /**
     * Bet flow seen by a player: WAIT_BET until all seated users have bet, then SHOW, and RUNNING
     * while a round is in play.
     */
    public enum GameState {
        WAIT_BET,
        SHOW,
        RUNNING
    }

    /**
     * Builds and shows the gift dialog from the presenter's current room, balance and combo state.
     * It does nothing when no view is attached.
     */
    public void showGiftDialog(RedPacketView redPacketView) {
        if (getMvpView() != null) {

            getMvpView().foldViewPopup();
            //事件上传-礼物键盘
            EventUtils.getInstance().setClickGiftKeyBoardButtonInRoom(getMvpView().getContext());
            // Any open dialog is closed first, so only one gift dialog is shown. presentDialog is
            // reassigned below.
            if (presentDialog != null && presentDialog.isShowing()) {
                presentDialog.dismiss();
            }

            // Without a game view there is no active bet, so the count shown in the dialog starts
            // at zero.
            if (liveGameBaseView == null) {
                userBetCount = 0;
            }


            PresentDialog.Builder builder = new PresentDialog.Builder(getMvpView().getContext());
            builder.setCancelable(true);
            builder.setRedPacketView(redPacketView);
            builder.setRealmGifts(realmProps);
            builder.setHasActivity(hasActivity);
            builder.setPropsBanner(propsBanner);
            builder.setUserGameGoldNum(userGameCoinCurrNum);
            builder.setRoomId(roomId);
            builder.setUserBetCount(userBetCount);
            builder.setCanSendRedPacket(canSendRedPacket);
            builder.setRoomOwnerId(roomOwnerId);
            // currentUserDetailInfo must already be loaded, or opening the dialog throws.
            builder.setGrade(currentUserDetailInfo.getUserBasicInfo().getGrade());
            builder.setScore(currentUserDetailInfo.getUserAccount().getScore());
            builder.setDoublePresentUpgradeProgressState(expNum);

            builder.setOnRepeatEndListener((giftId, repeatNum)
                    -> DataClient.repeatPresentEnd(giftId, roomId, repeatNum));

            builder.setOnPresentClickListener((selectedGift, repeatNum, sn) -> {
                        if (isHisRoom) {
                            DataClient.presentHisLiveGift(roomId,
                                    roomOwnerId,
                                    selectedGift.getId(),
                                    repeatNum,
                                    getPropsContinuousPosIndex(repeatNum),
                                    (propsResponse -> {
                                        // The reply may arrive after the view has detached, so the
                                        // view is checked first.
                                        if (getMvpView() != null) {
                                            queryLiveCount();//刷新人数
                                            setPropsSuccessData(propsResponse);

                                            //上传 送出单个礼物成功
                                            EventUtils.getInstance().setSendGiftSuccessInRoom(getMvpView().getContext(), selectedGift.getName());

                                        }
                                    })
                                    , ((code, error, response) -> {
                                        // The failure callback still applies a returned response,
                                        // refreshing the viewer count and gift data just as the
                                        // success path does.
                                        if (response != null) {
                                            queryLiveCount();//刷新人数
                                            setPropsSuccessData(response);
                                        }
                                    }));

                        } else {
                            // sn is sent only when greater than 1. Otherwise null is passed.
                            DataClient.present(roomOwnerId, selectedGift.getId(), roomId, repeatNum, getPropsContinuousPosIndex(repeatNum), sn > 1 ? Integer.valueOf(sn) : null);
                            // These gifts return before the local updateProps call, so the sender
                            // sees no local gift display for them.
                            if (selectedGift.getName().contains("宝箱")
                                    || selectedGift.getSpecialType() == ShowGiftsQuery.GiftAnimType.KING_GIFT.getValue()
                                    || selectedGift.getSpecialType() == ShowGiftsQuery.GiftAnimType.LOVING_GUARDIAN.getValue()
                                    || selectedGift.getSpecialType() == ShowGiftsQuery.GiftAnimType.MUSIC_BOX.getValue()) {
                                return;
                            }

                            String roomMsg = null;
                            // A room message is built only for special types 3 or 7 with more than
                            // five sent. For example, sn 6 gives "送出了6辆" followed by the gift
                            // name.
                            if (sn > 5) {
                                if (selectedGift.getSpecialType() == 3 || selectedGift.getSpecialType() == 7) {
                                    roomMsg = "送出了" + sn + "辆" + selectedGift.getName();
                                }
                            }

                            if (getMvpView() != null) {
                                getMvpView().updateProps(new PropsShowData(String.valueOf(currentUser.getUserId()), currentUser.getNickName(), selectedGift.getPropsText(), currentUser.getAvatar(),
                                        selectedGift,
                                        repeatNum, selectedGift.getStaySecond(), selectedGift.getAudio(), selectedGift.getSpecialType(), selectedGift.getSpecialPicture(),
                                        selectedGift.getAnimateUrl(), selectedGift.getSubAnimateUrl(), selectedGift.getDisplayPriority(), roomMsg, currentUser.getVip())
                                        .setExptimes(exptimes)
                                        .setCount(selectedGift.getBlueDiamond())
                                );
                            }

                        }

                    }
            );

            builder.setOnUserCoinShoatListener(() -> {
                if (getMvpView() != null) {
                    ((LiveActivity) getMvpView().getContext()).showCoinShoatAlert();
                }

            });

            // Resetting to 1 here makes the next dialog open with the combo star level at its
            // start.
            builder.setOnDoubleStateChange(() -> expNum = 1);


            presentDialog = builder.show();

        }
    }

    //=================== draw guess=====================//

    /**
     * 踢人
     *
     * @param preKickViewerEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PreKickViewerEvent preKickViewerEvent) {
        DataClient.kickSeatViewer(preKickViewerEvent.getViewerData().getUserId(), roomId);
    }

    /**
     * 玩家主动开始游戏
     *
     * @param playerStartGameEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerStartGame(PlayerStartGameEvent playerStartGameEvent) {
        EnterGameRequest enterGameRequest = playerStartGameEvent.getEnterGameRequest();
        // The room id always comes from this presenter, replacing whatever the event carried.
        enterGameRequest.setRoomId(roomId);
        DataClient.enterGame(enterGameRequest);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerStartDrawGuessGame(PlayerStartDrawGuessGameEvent playerStartDrawGuessGameEvent) {
        //开始游戏（次数，限时）
        DataClient.enterGame(new EnterGameRequest(roomId, playerStartDrawGuessGameEvent.getGameId(), 0, 0, 0, false));
        //如果是选择题材后发出消息则显示你画我猜界面
        getMvpView().showDrawGuessGameState(playerStartDrawGuessGameEvent, roomId);
        // isDrawGuess makes stopGame show the draw-guess close prompt and run the extra draw-guess
        // teardown.
        isDrawGuess = true;
        // currentGameId decides which game type is used when bets and results are read.
        currentGameId = playerStartDrawGuessGameEvent.getGameId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawGuessPostImageGame(DrawGuessPostImageEvent drawGuessPostImageEvent) {
        // Only viewers render the posted image.
        if (userLiveCharacterType == UserLiveCharacterType.VIEWER) {

            LogUtils.e("draw Guess onDrawGuessPostImageGame:" + drawGuessPostImageEvent.getDrawGuessPostImageResponse().getImageUrl());
            //显示玩家画出来的东西
            getMvpView().viewerShowDrawGuessImage(drawGuessPostImageEvent, roomId);
            isDrawGuess = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExcerptEvent(ExcerptEvent excerptEvent) {
        // Streamed drawing points are dropped unless a game is marked as running. Only draw-guess
        // excerpts are handled.
        if (excerptEvent == null || excerptEvent.getExcerptResponse() == null || !isGameRun)
            return;
        ExcerptResponse excerptResponse = excerptEvent.getExcerptResponse();
        switch (ExcerptType.valueOfCode(excerptResponse.getExcerptType())) {
            case DRAW_GUESS:
                getMvpView().addViewerDrawGuessPoints(excerptResponse.getDrawGuessPoints(), roomId);
                break;
            default:
                break;
        }
    }

    private void showRunningDrawGuessGame(String imageUri, long duudleTime) {

        // Only viewers are switched into the running draw-guess display.
        if (userLiveCharacterType == UserLiveCharacterType.VIEWER) {

            LogUtils.e("draw Guess showRunningDrawGuessGame:" + imageUri);
            //显示玩家画出来的东西
            getMvpView().showRunningDrawGuessGame(imageUri, roomId, duudleTime);
            isDrawGuess = true;
        }
    }

    /**
     * 公布答案
     *
     * @param publicAnswerEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublicAnswerEvent(PublicAnswerEvent publicAnswerEvent) {
        // Viewers are shown the answer. Every other role ends its drawing round.
        if (userLiveCharacterType == UserLiveCharacterType.VIEWER)
            getMvpView().viewerShowDrawGuessAnswer(publicAnswerEvent);
        else getMvpView().playerDrawGuessEnd();
    }

    /**
     * 排名上升通知，不做处理
     *
     * @param rankRiseNotticeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublicAnswerEvent(RankRiseNoticeEvent rankRiseNotticeEvent) {
    }

    /**
     * 你画我猜时间重置
     *
     * @param drawGuessResetTimeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawGuessResetTimeEvent(DrawGuessResetTimeEvent drawGuessResetTimeEvent) {
        getMvpView().resetDrawGuessTime(drawGuessResetTimeEvent);
    }

    /**
     * 公布答案
     */
    public void publicAnswer() {
        DataClient.publicDrawGuessAnswer(roomId);
    }

    public void resetTimer() {
        DataClient.resetDrawGuessTime(roomId);
    }

    public void replayDrawGuess() {
        //重新打开选择题材窗口

        new DrawGuessSelectSubjectDialog.Builder(getMvpView().getContext(), GameType.DRAW_GUESS.getCode())
                .setRoomId(roomId)
                .setOnCancelListener(dialog -> {
                    // Cancelling subject selection stops the game, so no round is left open
                    // without a subject.
                    DataClient.stopGame(roomId);
                }).create().show();
    }

    /**
     * 买线索
     */
    public void buyClue() {

        DataClient.drawGuessBuyClue(roomId);
    }

    public void onDrawPointLoop(List<DrawGuessPoint> currentDrawGuessPointsArray) {
        DataClient.postDrawGuessPoint(roomId, currentDrawGuessPointsArray);
    }

    public void onDrawGuessFinish(Bitmap contentBitmap) {

        // The PNG is written at quality 100 under a millisecond timestamp name. subscribeOn
        // applies to the source wherever it sits in the chain, so saving runs on the io scheduler
        // and callbacks run on the main thread. Only a failure is reported, as a toast.
        Observable.from(FileUtils.saveBitmapToFileOnIo(contentBitmap, FileUtils.FILE_CACHE_DIR, System.currentTimeMillis() + ".png", 100, Bitmap.CompressFormat.PNG))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(getMvpView().getContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(File file) {
                    }
                });

    }

    public void stopGame() {
        // The previous prompt is dismissed before a new one is created, so repeated taps do not
        // stack dialogs.
        dismissDialog(alertDialog);
        if (isDrawGuess) {
            alertDialog = new AlertDialog.Builder(getMvpView().getContext())
                    .setCancelable(true)
                    .setTitle(getMvpView().getContext().getString(R.string.close_game_title))
                    .setMessage(getMvpView().getContext().getString(R.string.close_draw_guess_game_message))
                    .setPositiveButton(getMvpView().getContext().getString(R.string.confirm), (dialog, which) -> {
                        DataClient.stopGame(roomId);
                        // Confirming in draw-guess mode also tears down the local draw-guess state
                        // after the stop request is sent.
                        stopDrawGuessGame();
                        alertDialog.dismiss();
                    })
                    .setNegativeButton(getMvpView().getContext().getString(R.string.cancel), (dialog, which) -> alertDialog.dismiss())
                    .show();
        } else {
            alertDialog = new AlertDialog.Builder(getMvpView().getContext())
                    .setCancelable(true)
                    .setTitle(getMvpView().getContext().getString(R.string.close_game_title))
                    .setMessage(getMvpView().getContext().getString(R.string.close_game_message))
                    .setPositiveButton(getMvpView().getContext().getString(R.string.confirm), (dialog, which) -> {
                        DataClient.stopGame(roomId);
                        alertDialog.dismiss();
                    })
                    .setNegativeButton(getMvpView().getContext().getString(R.string.cancel), (dialog, which) -> alertDialog.dismiss())
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerStopGame(PlayerStopGameEvent playerStopGameEvent) {
        DataClient.stopGame(roomId);
    }

    /**
     * Same role rule as betResponse: only a player refreshes the game state.
     */
    private void updatePlayerBetData() {
        switch (userLiveCharacterType) {
            case PLAYER:
                setPlayerGameState();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void betResponse(BetResponseEvent betResponseEvent) {
        // The game type comes from currentGameId, so bets are read against the game most recently
        // started here.
        BetDataUtils.parserBetDataToMap(GameType.valueOfFromCode(currentGameId),
                betResponseEvent.getBetResponse().getFromUserId(), betResponseEvent.getBetResponse().getBetInfo(),
                betInfoMap);
        // userLiveCharacterType must be set before bet responses arrive, because a switch on a
        // null enum throws NullPointerException. Only players refresh the game state.
        switch (userLiveCharacterType) {
            case PLAYER:
                setPlayerGameState();
                break;
            default:
                break;
        }
    }

    private void setPlayerGameState() {
        if (!isGameRun) {
            GameType gameType = GameType.valueOfFromCode(currentGameId);
            // Texas Hold'em never gets a state change here. Flappy Bird goes straight to SHOW
            // without checking bets. Every other game waits until all seated users have bet.
            if (gameType != GameType.TEXAS_HOLDEM) {
                if (gameType == GameType.FLAPPY_BIRD) {
                    getMvpView().showGameState(GameState.SHOW, gameType);
                } else {
                    boolean isUserreSponse = BetDataUtils.isAllUserBet(gameType, betInfoMap, seatUserList);
                    if (isUserreSponse) {
                        getMvpView().showGameState(GameState.SHOW, gameType);
                    } else {
                        // This line is reached only while isGameRun is false, so it always selects
                        // WAIT_BET.
                        getMvpView().showGameState(isGameRun ? GameState.RUNNING : GameState.WAIT_BET, gameType);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameCoinDescResult(GameResultCoinDescEvent gameResultCoinDescEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(GameResultEvent gameResultEvent) {
        // A result only clears the bet data. isGameRun stays as it is until the result animation
        // ends.
        clearBetData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(RussianStartEvent event) {
        if (event != null && event.isStart() && getMvpView() != null) {
            getMvpView().showRussianAnim(event.getDesc());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameAnimEndResult(GameResultAnimationEndEvent gameResultEvent) {

        // Cleared before any early return below, so later bet responses can update the game state
        // again even when no balance change is applied.
        isGameRun = false;
        GameResultResponse gameResultResponse = gameResultEvent.getGameResultResponse();
        switch (GameType.valueOfFromCode(currentGameId)) {
            case DICE:
            case RUSSIAN_ROULETTE:
                if (!TextUtils.isEmpty(gameResultResponse.getDesc()) && gameResultResponse.getDesc().length() == 3 //表示俄罗斯轮盘结束了
                ) {
                    if (getMvpView() != null) {

                        Map<Integer, Integer> coinsMap = gameResultResponse.getCoinsMap();
                        // Only users listed in the result's coin map get a local balance update.
                        // For example, a stored balance of 500 plus an entry of 120 becomes 620,
                        // which is saved and then shown.
                        if (coinsMap.get(currentUser.getUserId()) != null) {
                            currentUserDetailInfo = Config.getUserDetail();
                            // With no cached user detail the balance is requested from the server
                            // instead, and this handler ends without updating the display.
                            if (currentUserDetailInfo == null) {
                                DataClient.queryLiveAccount(roomId);
                                return;
                            }
                            currentUserDetailInfo.getUserAccount().setGameCoinCurrNum(currentUserDetailInfo.getUserAccount().getGameCoinCurrNum() + coinsMap.get(currentUser.getUserId()));
                            Config.saveUserDetail(currentUserDetailInfo);
                            if (getMvpView() != null) {
                                setUserGoldNum(currentUserDetailInfo.getUserAccount().getGameCoinCurrNum());
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 重置
     */
    private void resetGameState() {
        // Clears both the running flag and the collected bets, unlike onGameResult, which clears
        // only the bets.
        isGameRun = false;
        clearBetData();
    }
}
