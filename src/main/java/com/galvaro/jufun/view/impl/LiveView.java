/*
 * Declares what a live-room screen exposes to the code that drives it: room header and audience
 * counts, chat, danmaku, likes and props, mini-game panels, draw-guess rounds, red packets,
 * sharing, mic holding and rank or upgrade animations. As an MvpView it carries no base behaviour,
 * so the implementing class supplies every method here. A few methods return state, such as
 * isStop, getLiveState or getHundredGameRunning, so a caller can check the view before acting.
 * Many calls repeat the UserLiveCharacterType and an isHisLive or isPrivateLive flag, so role
 * decisions reach the view as arguments each time.
 */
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

public interface LiveView extends MvpView {

  /**
   * isHisLive and isPrivateLive are separate booleans, so passing them in swapped order still
   * compiles.
   */
  void initView(UserLiveCharacterType liveCharacterType, boolean isHisLive, User liveUser, boolean isPrivateLive);
  /**
   * The list holds Android resource ids for the like icons, not the icons themselves.
   */
  void initPeriscopeLayout(List<Integer> likeIconResIdList);

  void setChatListMarginBottom(boolean isVisible, int top);

  void doneBroadcast();

  void showBroadcast(SpannableString spannableStringBuilder);

  /**
   * isHisRoom and clearScreen are adjacent booleans, so a swapped call still compiles.
   */
  void updateThemeIcon(UserLiveCharacterType liveCharacterType, boolean isHisRoom, boolean clearScreen);
  /**
   * 更新房间人数及名单
   */
  void updateRoomInfo(List<RoomInfoUserData> users, int roomUserCount, int allRoomUserNum, int roomOwnerId, String roomOwnerNickName, String roomOwnerAvatar, User liveUser, UserLiveCharacterType userLiveCharacterType, boolean isHisLive);

  /**
   * 每次房间人数更新
   */
  void updateLiveCount(int roomUserCount, int allRoomUserNum, boolean isHisLive);

  /**
   * The owner arrives as separate id, nickname, avatar and vip values rather than as a User.
   */
  void updateRoomOwnerUserInfo(int roomOwnerId, String roomOwnerNickName, String roomOwnerAvatar, int vip);

  /**
   * 根据身份显示关注行为
   *
   * @param visibility 关注按钮的可见性
   */
  void followViewVisibility(int visibility);

  void addLike(boolean isSpecial);

  /**
   * 更新点赞数
   *
   * @param newLikeAction 点赞总数
   */
  void updateLikeCount(int newLikeAction, int likeFlyNum);

  /**
   * 显示弹幕／道具
   *
   * @param propsShowData 道具信息
   */
  void updateProps(PropsShowData propsShowData);

  /**
   * 显示弹幕／道具
   *
   * @param danmaku 弹幕信息
   */
  void updateDanmaku(DanmakuResponse danmaku);

  /**
   * 游戏转账界面显示与否
   */
  void playerDataViewVisibile();

  /**
   * height is the bet area height in pixels; a value of 0 or less makes the view fall back to its
   * default height.
   */
  void setBottomActionViewScrollUp(int height,
                                   UserLiveCharacterType userLiveCharacterType,
                                   int currentGameId);

  /**
   * Takes no arguments, so the implementation must keep its own reference to the game view that an
   * addLiveGameView overload created.
   */
  void removeLiveGameView();
  void addViewerDrawGuessPoints(List<DrawGuessPoint> drawGuessPoints, String roomId);
  /**
   * The four overloads differ by the entry payload they accept. Each returns the LiveGameBaseView
   * it adds, so the caller can keep driving that game.
   */
  LiveGameBaseView addLiveGameView(RoomInfoResponse roomInfoResponse, UserLiveCharacterType userLiveCharacterType, int roomOwnerId, boolean isPrivateLive);

  /**
   * currentGameId and roomOwnerId are adjacent ints whose order is not type-checked.
   */
  LiveGameBaseView addLiveGameView(String roomId, int currentGameId, int roomOwnerId,
      UserLiveCharacterType userLiveCharacterType, boolean isPrivateLive, EnterGameHundredResponse enterGameHundredResponse);
  /**
   * Unlike the other overloads, this one takes roomOwnerNick and roomOwnerAvatar as two adjacent
   * Strings, and their order is not type-checked.
   */
  LiveGameBaseView addLiveGameView(String roomId, UserLiveCharacterType userLiveCharacterType, int roomOwnerId,
      String roomOwnerNick,
      String roomOwnerAvatar,
      EnterGameResponse enterGameResponse, boolean isPrivateLive);
  /**
   * Has the same leading parameters as the hundred-game overload, so only the static type of the
   * final argument selects between the two.
   */
  LiveGameBaseView addLiveGameView(String roomId, int currentGameId, int roomOwnerId,
      UserLiveCharacterType userLiveCharacterType, boolean isPrivateLive, EnterGameLuckFruitResponse luckFruitResponse);


  /**
   * The whole list is passed together with updateRangeCount and a scroll flag in one call.
   */
  void updateChatListData(List<LiveCommentData> liveChatDatas, int updateRangeCount, boolean isScrollToPosition);

  void clearCommentData(List<LiveCommentData> liveChatDatas);


  /**
   * Takes a RoomInfoResponse.CmsRechargeInfo instead of a visibility int, unlike
   * followViewVisibility.
   */
  void firstChargeViewVisibility(RoomInfoResponse.CmsRechargeInfo cmsRechargeInfo);
  boolean hasGift();
  void goPayCoin();
  void goPayDimond();

  void removeEnterPrompt();

  void clearDrawingCache();

  void clearLiveShare();

  void shareLive(User liveUser);
  void shareToFollowsFragment();
  void moveToFollowsFragment(User liveUser);
  void moveToUnFollowsFragment(User liveUser);

  void moveToChatFragment(User liveUser);
  void moveToChatDetailFragment(SessionDetail sessionDetail, String roomId);
  void moveToChatDetailFragment(User user, String roomId);
  /**
   * Both shareToChatDetailFragment overloads end in seven consecutive Strings, nick through
   * imagePath, whose order the compiler cannot check. They differ only in taking an int id or a
   * User first.
   */
  void shareToChatDetailFragment(int id, String nick, String avatarUrl, String linkUrl, String description,
      String roomId, String message, String imagePath);
  void shareToChatDetailFragment(User user, String nick, String avatarUrl,
      String linkUrl, String description,
      String roomId, String message, String imagePath);
  void removeShareFragment();
  void removeChatFragment();

  /**
   * Paired with hideLiveMusclemanDragView, which takes no room or role argument.
   */
  void showLiveMusclemanDragView(String roomId, boolean isPlayer);
  void hideLiveMusclemanDragView();


  void redExpired(RedExpiredResponse redExpiredResponse);
  void onUserHaveBoxPermission(boolean isHave);

  /**
   * Changes one item's state, whereas showLiveSettingPopup receives the whole item list.
   */
  void updateLivePopupItemState(LiveSettingPopupItem liveSettingPopupItem);
  void showLiveSettingPopup(List<LiveSettingPopupItem> liveSettingPopupItemList);
  void closeLiveSettingPopup();


  boolean getHundredGameRunning();

  void enableCutScreenShot();
  void captureScreenShots(User liveUser, String path);
  void setClearScreen(boolean isFoldClear);

  /**
   * 显示倒计时进程
   * @param position 位置
   * @param countTime 倒计时时间
   * @param totalTime 总时间
   */
  void showMicTimeProgress(int position, int countTime, int totalTime);
  /**
   * canHoldMic and isMeHoldMic are adjacent booleans, so their order is not type-checked.
   */
  void preHoldMic(boolean canHoldMic, boolean isMeHoldMic);
  void hideMicTimeProgress();

  /**
   * Returns Activity rather than the plain Context that several sibling views declare, so callers
   * get Activity methods without a cast.
   */
  Activity getContext();
  boolean isStop();

  void settingLiveCommentRestriction(int currentLiveMinCommentLevel);

  void initViewerBottomBarIconVisibility(boolean isHisLive, boolean isPrivateLive);

  Bitmap getViewBitmap();


  void gameEnd(boolean isPlayer);

  void onOwnerLeave();

  void hideBlackJackGameState();

  void mediaPlayerStarted();

  void showFlappyBirdPot(int pot);

  void showUnreadCountView(int unreadCount);

  /**
   * Declared void, so the gameId goes to the view and no game type comes back to the caller.
   */
  void getGameType(int gameId);

  void foldViewPopup();

  void setHoldMicVisibility(int visibility);

  void showLiveThemeAnimation(ThemeAnimationEffect effect, List<Bitmap> bitmaps);

  LiveState getLiveState();

  void onHisSurfaceChanged(boolean isHisLive, int action);

  void onOwnerBack();

  boolean getIsSurfaceVisible();
    void levelUpgrade(UserLevelUpgradeResponse response);

    /**
     * Takes a boolean, while setHoldMicVisibility and setDiceHistoryVisibility take visibility
     * ints.
     */
    void setRedPacketVisibility(boolean canSendRedPacket);

  /**
   * Ties the view to LiveFragmentPresenter's nested GameState type, passed alongside a GameType.
   */
  void showGameState(LiveFragmentPresenter.GameState gameState, GameType gameType);

  /**
   * visibility and gameId are both ints, so passing them swapped still compiles.
   */
  void setDiceHistoryVisibility(int visibility, int gameId);

  void setGameBg(int resourcesId);

  void setLiveUserBlance(int balance);

  void showUnreadMessageView(boolean isUnread);

  void setGameFragmentState(boolean opened);

  void removeDrawGuessGameView();



  /**
   * Draw-guess calls split into player and viewer variants. Most viewer ones also take the roomId
   * the data belongs to.
   */
  void playerDrawGuessEnd();
  void resetDrawGuessTime(DrawGuessResetTimeEvent event);
  void viewerShowDrawGuessImage(DrawGuessPostImageEvent drawGuessPostImageEvent, String roomId);
  void viewerShowDrawGuessAnswer(PublicAnswerEvent publicAnswerEvent);
  void showDrawGuessGameState(PlayerStartDrawGuessGameEvent startDrawGuessGameEvent, String roomId);
  void viewerStartDrawGuessGame(String roomId);

  /**
   * imageUri and roomId are adjacent Strings, and the trailing long carries a time value.
   */
  void showRunningDrawGuessGame(String imageUri, String roomId, long duudleTime);

  void finish();
  /**
   * nick and avatar are adjacent Strings whose order is not type-checked.
   */
  void onVipJoinOrFollow(int type, String nick, String avatar);

    /**
     * Ends with the same character type and currentGameId pair as setBottomActionViewScrollUp.
     */
    void resetLiveActionView(boolean isCloseGame, UserLiveCharacterType userLiveCharacterType, int currentGameId);

  void showRankAnim(List<SocketBaseResponse> socketBaseResponseList);

  /**
   * showRankTopJoinRoom and showRankTopUp take the same TopenTerrResponse type, so only the method
   * chosen tells the two cases apart.
   */
  void showRankTopJoinRoom(TopenTerrResponse topenTerrResponse);

    void sendPocket();

  void addPacketList(String redEnvelopId, List<PacketListResponse.ListEntity> listEntities, int page);

  void sendPacketSuccess(SendPacketResponse sendPacketResponse);

  void snatchPacketSuccess(SnatchResponse snatchResponse);

  void showRankTopUp(TopenTerrResponse topenTerrResponse);

  void showCloseLiveDialog();
  void dismissCloseLiveDialog();

  void showUpGradeAnim(SocketBaseResponse socketBaseResponse);

  void showRussianAnim(String blank);

  /**
   * roomId and password are both Strings, so argument order is not type-checked.
   */
  void privateLiveSetting(String roomId, String password);

  void openBox(OpenBoxResponse response);

  void showUpdateProgress(ExpProgressInLiveEvent event, int grade);
}
