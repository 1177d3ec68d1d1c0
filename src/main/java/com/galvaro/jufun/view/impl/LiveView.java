package com.galvaro.jufun.view.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.SpannableString;

import com.galvaro.jufun.animation.PropsShowData;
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
import com.galvaro.jufun.data.api.socket.response.PacketListResponse;
import com.galvaro.jufun.data.api.socket.response.RedExpiredResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoUserData;
import com.galvaro.jufun.data.api.socket.response.SendPacketResponse;
import com.galvaro.jufun.data.api.socket.response.SnatchResponse;
import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;
import com.galvaro.jufun.data.api.socket.response.TopenTerrResponse;
import com.galvaro.jufun.data.api.socket.response.UserLevelUpgradeResponse;
import com.galvaro.jufun.event.DrawGuessPostImageEvent;
import com.galvaro.jufun.event.DrawGuessResetTimeEvent;
import com.galvaro.jufun.event.PlayerStartDrawGuessGameEvent;
import com.galvaro.jufun.event.PublicAnswerEvent;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.view.customview.explore.ExpProgressInLiveEvent;
import com.galvaro.jufun.view.customview.liveSettingPopup.LiveSettingPopupItem;

import java.util.List;

/**
 * Contract for the live room. Any method added here must be implemented by every class
 * implementing LiveView, or compilation fails.
 */
public interface LiveView extends MvpView {

  /**
   * notOtherInRoom and owner are separate booleans, so passing them in swapped order still
   * compiles.
   */
  void initView(UserLiveCharacterType type, boolean notOtherInRoom, User user, boolean owner);
  void initPeriscopeLayout(List<Integer> periscopeRandom);

  void setChatListMarginBottom(boolean notOtherInRoom, int keyboardHeight);

  void doneBroadcast();

  void showBroadcast(SpannableString broadcastString);

  void updateThemeIcon(UserLiveCharacterType type, boolean hasUser, boolean isOwner);
  /**
   * 更新房间人数及名单
   */
  void updateRoomInfo(List<RoomInfoUserData> data, int count, int currentPlayer, int lottery, String name, String liveUid, User u, UserLiveCharacterType characterType, boolean isOwner);

  /**
   * 每次房间人数更新
   */
  void updateLiveCount(int count, int currentPlayer, boolean ifVip);

  void updateRoomOwnerUserInfo(int lid, String name, String coverPic, int level);

  /**
   * 根据身份显示关注行为
   *
   * @param isAttention 是否已关注
   */
  void followViewVisibility(int isAttention);

  /**
   * The boolean alone picks the like state; nothing else is passed.
   */
  void addLike(boolean isLike);

  /**
   * 更新点赞数
   *
   * @param count 点赞总数
   */
  void updateLikeCount(int count, int currentPlayer);

  /**
   * 显示弹幕／道具
   *
   * @param response 道具信息
   */
  void updateProps(PropsShowData response);

  /**
   * 显示弹幕／道具
   *
   * @param response 弹幕信息
   */
  void updateDanmaku(DanmakuResponse response);

  /**
   * 游戏转账界面显示与否
   */
  void playerDataViewVisibile();

  /**
   * showUp is an int, not a boolean, so any value compiles and the view decides what each one
   * means.
   */
  void setBottomActionViewScrollUp(int showUp,
                                   UserLiveCharacterType type,
                                   int currentPlayer);

  void removeLiveGameView();
  void addViewerDrawGuessPoints(List<DrawGuessPoint> drawGuessPoints, String masterUserId);
  /**
   * All four overloads return the added game view; which one runs depends only on the static types
   * of the arguments.
   */
  LiveGameBaseView addLiveGameView(RoomInfoResponse response, UserLiveCharacterType characterType, int currentPlayer, boolean hasFollow);

  /**
   * This overload and the luck-fruit one share every parameter but the last, so the type of the
   * last argument alone picks which runs.
   */
  LiveGameBaseView addLiveGameView(String sessId, int gameAmout, int gameMultiple,
      UserLiveCharacterType characterType, boolean follow, EnterGameHundredResponse enterGameHundredResponse);
  /**
   * Unlike the other overloads, this one takes avatar and name as two adjacent Strings, and their
   * order is not type-checked.
   */
  LiveGameBaseView addLiveGameView(String sessId, UserLiveCharacterType characterType, int currentPlayer,
      String avatar,
      String name,
      EnterGameResponse enterGameResponse, boolean hasFollow);
  LiveGameBaseView addLiveGameView(String sessId, int gameAmout, int gameMultiple,
      UserLiveCharacterType characterType, boolean hasFollow, EnterGameLuckFruitResponse luckFruitResponse);


  void updateChatListData(List<LiveCommentData> list, int position, boolean ifVip);

  void clearCommentData(List<LiveCommentData> list);


  void firstChargeViewVisibility(RoomInfoResponse.CmsRechargeInfo cmsRechargeInfo);
  boolean hasGift();
  void goPayCoin();
  void goPayDimond();

  void removeEnterPrompt();

  void clearDrawingCache();

  void clearLiveShare();

  void shareLive(User user);
  void shareToFollowsFragment();
  void moveToFollowsFragment(User user);
  void moveToUnFollowsFragment(User user);

  void moveToChatFragment(User user);
  /**
   * Overloaded on SessionDetail versus User; the static type of the first argument picks the
   * version.
   */
  void moveToChatDetailFragment(SessionDetail session, String title);
  void moveToChatDetailFragment(User user, String title);
  /**
   * Seven String parameters follow the int, and the compiler cannot catch them being passed out of
   * order.
   */
  void shareToChatDetailFragment(int type, String id, String user_id, String name, String content,
      String media_url, String cover_url, String media_type);
  /**
   * The same risk applies here: the seven Strings after the user are matched only by position.
   */
  void shareToChatDetailFragment(User user, String image, String media,
      String title, String text,
      String url, String url_type, String handle_type);
  void removeShareFragment();
  void removeChatFragment();

  void showLiveMusclemanDragView(String liveId, boolean follow);
  void hideLiveMusclemanDragView();


  void redExpired(RedExpiredResponse redExpiredResponse);
  void onUserHaveBoxPermission(boolean permission);

  void updateLivePopupItemState(LiveSettingPopupItem item);
  void showLiveSettingPopup(List<LiveSettingPopupItem> data);
  void closeLiveSettingPopup();


  boolean getHundredGameRunning();

  void enableCutScreenShot();
  void captureScreenShots(User owner, String uid);
  void setClearScreen(boolean isClear);

  /**
   * 显示倒计时进程
   * @param position 位置
   * @param countTime 倒计时时间
   * @param totalTime 总时间
   */
  void showMicTimeProgress(int position, int countTime, int totalTime);
  void preHoldMic(boolean addToQueen, boolean queen);
  void hideMicTimeProgress();

  /**
   * Returns Activity, not just Context, so implementations must hand back an Activity.
   */
  Activity getContext();
  boolean isStop();

  void settingLiveCommentRestriction(int flag);

  void initViewerBottomBarIconVisibility(boolean folded, boolean privateRoom);

  Bitmap getViewBitmap();


  void gameEnd(boolean isWin);

  void onOwnerLeave();

  void hideBlackJackGameState();

  void mediaPlayerStarted();

  void showFlappyBirdPot(int pot);

  void showUnreadCountView(int amount);

  void getGameType(int gameType);

  void foldViewPopup();

  void setHoldMicVisibility(int visibility);

  void showLiveThemeAnimation(ThemeAnimationEffect effect, List<Bitmap> drawable);

  LiveState getLiveState();

  void onHisSurfaceChanged(boolean isSurfaceCreated, int currentState);

  void onOwnerBack();

  boolean getIsSurfaceVisible();
    void levelUpgrade(UserLevelUpgradeResponse response);

    void setRedPacketVisibility(boolean isVisible);

  /**
   * GameState is nested in LiveFragmentPresenter, so this view contract depends on the presenter
   * class.
   */
  void showGameState(LiveFragmentPresenter.GameState gameState, GameType gameType);

  void setDiceHistoryVisibility(int visibility, int dice);

  void setGameBg(int gameName);

  void setLiveUserBlance(int balance);

  void showUnreadMessageView(boolean isVisible);

  void setGameFragmentState(boolean opened);

  void removeDrawGuessGameView();



  void playerDrawGuessEnd();
  /**
   * The draw-guess methods take event objects directly, which ties this view to those event
   * classes.
   */
  void resetDrawGuessTime(DrawGuessResetTimeEvent event);
  void viewerShowDrawGuessImage(DrawGuessPostImageEvent event, String masterUserId);
  void viewerShowDrawGuessAnswer(PublicAnswerEvent event);
  void showDrawGuessGameState(PlayerStartDrawGuessGameEvent event, String answer);
  void viewerStartDrawGuessGame(String answer);

  void showRunningDrawGuessGame(String imageUrl, String answer, long timePassed);

  void finish();
  void onVipJoinOrFollow(int uid, String uheadImage, String uname);

    void resetLiveActionView(boolean folded, UserLiveCharacterType type, int currentPlayer);

  /**
   * The list is typed by the base response class, so callers may mix response subtypes in one
   * list.
   */
  void showRankAnim(List<SocketBaseResponse> response);

  void showRankTopJoinRoom(TopenTerrResponse response);

    void sendPocket();

  void addPacketList(String userId, List<PacketListResponse.ListEntity> families, int tag);

  void sendPacketSuccess(SendPacketResponse response);

  void snatchPacketSuccess(SnatchResponse res);

  void showRankTopUp(TopenTerrResponse response);

  void showCloseLiveDialog();
  void dismissCloseLiveDialog();

  void showUpGradeAnim(SocketBaseResponse response);

  void showRussianAnim(String uid);

  /**
   * pwd and passwordTips are both Strings, so argument order is not type-checked.
   */
  void privateLiveSetting(String pwd, String passwordTips);

  void openBox(OpenBoxResponse response);

  void showUpdateProgress(ExpProgressInLiveEvent event, int progress);
}
