package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.EnterGameHundredResponse;
import com.galvaro.jufun.data.api.response.EnterGameLuckFruitResponse;
import com.galvaro.jufun.data.api.socket.response.EnterGameResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.preference.DefaultValuePreferences;
import com.galvaro.jufun.view.adapter.LiveChatListAdapter;
import com.galvaro.jufun.view.customview.DrawGuessShowAnswerTimerProgressBar;
import com.galvaro.jufun.view.customview.FixedRecyclerView;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.LiveDragLayout;
import com.galvaro.jufun.view.customview.customDialog.PlayerDrawGuessPopup;
import com.galvaro.jufun.view.customview.customDialog.ViewerShowDrawGuessImagePopup;
import com.galvaro.jufun.view.fragment.builder.LiveGamePluginBuilder;
import com.galvaro.jufun.view.impl.LiveGameBaseView;
import com.galvaro.jufun.view.impl.LiveView;

import javax.inject.Inject;

public class LiveFragment extends LibgdxFragment implements LiveView {
    /**
     * Evaluated once when the class is initialized, so later changes to screen width are not
     * picked up. Multiplying before dividing keeps integer precision: a 1080 px wide screen gives
     * 1080 * 85 / 100 = 918 px.
     */
    private static final int CHAT_WIDTH_LARGE = SystemUtils.getScreenWidthPx() * 85
            / 100;


    @BindView(R.id.gift_icon)
    SimpleDraweeView giftIcon;
    @BindView(R.id.comment_icon)
    SimpleDraweeView commentIcon;
    @BindView(R.id.real_stop_game_icon)
    SimpleDraweeView realStopGameIcon;
    @BindView(R.id.stop_game_icon_drawee_view)
    SimpleDraweeView stopGameIconDraweeView;
    @BindView(R.id.left_message_icon)
    SimpleDraweeView leftMessageIcon;
    @BindView(R.id.right_message_icon)
    SimpleDraweeView rightMessageIcon;
    @BindView(R.id.share_icon)
    SimpleDraweeView shareIcon;
    @BindView(R.id.fold_icon)
    SimpleDraweeView foldIcon;
    @BindView(R.id.fold_hundred_bull_game_icon)
    SimpleDraweeView foldHundredBullGameIcon;

    @BindView(R.id.right_message_center_icon)
    RelativeLayout rightMessageCenterIcon;
    @BindView(R.id.bottom_left_layout)
    LinearLayout bottomLeftLayout;
    @BindView(R.id.wait_bet_layout)
    LinearLayout waitBetLayout;
    @BindView(R.id.setting_center_icon)
    LinearLayout settingCenterIcon;
    @BindView(R.id.show_bet_layout)
    LinearLayout showBetLayout;
    @BindView(R.id.fold_layout)
    RelativeLayout foldLayout;
    @BindView(R.id.left_message_center_icon)
    RelativeLayout leftMessageCenterIcon;

    @Inject
    LiveFragmentPresenter liveFragmentPresenter;
    @BindView(R.id.live_game_fragment_container)
    FrameLayout liveGameFragmentContainer;
    @BindView(R.id.live_dimd_blance_layout)
    LinearLayout liveDimdBlanceLayout;
    @BindView(R.id.player_user_avatar_layout)
    RelativeLayout playerUserAvatarLayout;
    @BindView(R.id.player_info)
    RelativeLayout playerInfo;
    @BindView(R.id.user_recyclerview)
    FixedRecyclerView userRecyclerview;
    @BindView(R.id.dice_history_content)
    View diceHistroyContent;
    @BindView(R.id.chat_recyclerview)
    FixedRecyclerView chatRecyclerview;
    @BindView(R.id.cut_screen_shot)
    SimpleDraweeView cutScreenShot;
    @BindView(R.id.live_drag_view_layout)
    LiveDragLayout liveDragLayout;
    @BindView(R.id.live_winner_icon)
    KratosTextView liveWinnerIcon;
    @BindView(R.id.iv_hundred_bet_history)
    ImageView ivHundredBetHistory;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.right_layout)
    LinearLayout mRightLayout;
    @BindView(R.id.show_game_state)
    TextView showGameState;
    @BindView(R.id.player_draw_guess_popup)
    PlayerDrawGuessPopup playerDrawGuessPopup;
    @BindView(R.id.viewer_draw_guess_popup)
    ViewerShowDrawGuessImagePopup viewerDrawGuessPopup;
    @BindView(R.id.draw_guess_show_answer_time_progress_bar)
    DrawGuessShowAnswerTimerProgressBar drawGuessShowAnswerTimeProgressBar;
    @BindView(R.id.show_draw_guess)
    View showDrawGuess;
    @BindView(R.id.hundred_bull_setting_icon)
    ImageView hundredBullSettingIcon;
    @BindView(R.id.iv_player_data)
    ImageView ivPlayerData;
    @BindView(R.id.tv_follow_btn)
    TextView tvFollowBtn;
    @BindView(R.id.rl_user_first_charge_layout)
    RelativeLayout rlUserFirstChargeLayout;
    @BindView(R.id.iv_user_first_charge)
    SimpleDraweeView ivUserFirstCharge;

    private LiveChatListAdapter liveChatListAdapter;
    private BaseLiveGameFragment liveGameFragment;
    private boolean hideUserRecyclerview;
    private int currentLiveGameId = -1;
    private boolean hideDiceHistory = true;
    private boolean hideGameFragmentContainer = true;
    private int hundredBullBetAreaHeight = 0;
    private int chatListHeight = 0;
    private int bottomActionHeight = 0;
    private boolean isHundredBullGameing = false;
    private DefaultValuePreferences mDefaultValuePreferences;

    /**
     * Shows or hides the info layers around the chat input. INVISIBLE keeps each view's layout
     * space, so nothing shifts while typing. Dice history and the game container are touched only
     * when their hide flags are false, so a layer that was already hidden stays hidden on restore.
     */
    private void cleanScreenByChatInput(boolean clean) {
        if (clean) {
            hideUserRecyclerview = true;
            playerInfo.setVisibility(View.INVISIBLE);
            playerUserAvatarLayout.setVisibility(View.INVISIBLE);
            liveDimdBlanceLayout.setVisibility(View.INVISIBLE);
            userRecyclerview.setVisibility(View.INVISIBLE);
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

    /**
     * Every addLiveGameView overload does the same thing. It shows the container and clears
     * hideGameFragmentContainer even when the builder returns null. It builds a fragment only if
     * none exists; otherwise it returns the existing one and ignores the new arguments.
     */
    @Override
    public LiveGameBaseView addLiveGameView(RoomInfoResponse roomInfoResponse,
                                            UserLiveCharacterType userLiveCharacterType, int roomOwnerId,boolean isPrivateLive) {
        liveGameFragmentContainer.setVisibility(View.VISIBLE);
        liveDragLayout.dragViewToLeft();
        hideGameFragmentContainer = false;

        if (liveGameFragment == null) {
            liveGameFragment =
                    LiveGamePluginBuilder.build(roomInfoResponse, userLiveCharacterType, roomOwnerId,isPrivateLive);
            if (liveGameFragment != null) {
                // commitAllowingStateLoss lets this run after the host state is saved, but the
                // transaction can then be lost on restore.
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container,
                        liveGameFragment).commitAllowingStateLoss();
                // The chat narrows only when a new game fragment is actually attached.
                setChatRecyclerViewWidth(false);
            }
        }
        return liveGameFragment;
    }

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
            ivUserFirstCharge.setImageResource(R.drawable.live_first_charge_icon);
            if (!TextUtils.isEmpty(cmsRechargeInfo.getIconUrl())) {
                ivUserFirstCharge.setImageURI(DataClient.checkNetImageUriFromUri(cmsRechargeInfo.getIconUrl(), SystemUtils.dpToPx(41),
                        SystemUtils.dpToPx(41), -1));
            }
        } else
            rlUserFirstChargeLayout.setVisibility(View.GONE);
    }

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

    /**
     * enlarge = true gives a fixed 85% screen width with no right margin, used when no game is
     * shown. false gives MATCH_PARENT minus the dimension margin. The cast requires
     * chatRecyclerview to sit in a RelativeLayout. Any exception is printed and the width stays as
     * it was.
     */
    private void setChatRecyclerViewWidth(boolean enlarge) {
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
        currentLiveGameId = currentGameId;
        // A non-positive height falls back to 185 dp.
        if (height > 0)
            hundredBullBetAreaHeight = height;
        else
            hundredBullBetAreaHeight = SystemUtils.dpToPx(185);

        if (hundredBullBetAreaHeight > 0) {
            liveFragmentPresenter.setFoldGameStatus(false);
            isHundredBullGameing = true;
            // Only LUCK_FRUIT and HUNDRED_BULL change the bet history icon. Any other game id
            // leaves its visibility unchanged.
            if (currentGameId == GameType.LUCK_FRUIT.getCode())
                ivHundredBetHistory.setVisibility(View.GONE);
            else if (currentGameId == GameType.HUNDRED_BULL.getCode())
                ivHundredBetHistory.setVisibility(View.VISIBLE);

            if (showBetLayout.getVisibility() == View.VISIBLE)
                showBetLayout.setVisibility(View.GONE);
            if (waitBetLayout.getVisibility() == View.VISIBLE)
                waitBetLayout.setVisibility(View.GONE);
            cutScreenShot.setVisibility(View.GONE);
            if (liveGameFragmentContainer.getVisibility() == View.INVISIBLE ||
                    liveGameFragmentContainer.getVisibility() == View.GONE)
                liveGameFragmentContainer.setVisibility(View.VISIBLE);
            hideGameFragmentContainer = false;

            // Players get the stop-game, fold and right-side message icons. Everyone else gets the
            // left message icon and the settings group instead.
            if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                if (currentGameId == GameType.LUCK_FRUIT.getCode())
                    liveWinnerIcon.setVisibility(View.GONE);
                else if (currentGameId == GameType.HUNDRED_BULL.getCode())
                    liveWinnerIcon.setVisibility(View.VISIBLE);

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
                // Keeps the fold control 2 dp above the top of the betting area.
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
            // Margin is screenWidth / 8 - 10 dp. For example, 1080 px at density 3 gives 135 - 30
            // = 105 px.
            layoutParamsShareIcon.rightMargin =
                    SystemUtils.getScreenWidthPx() / 8 - SystemUtils.dpToPx(10);
            shareIcon.setLayoutParams(layoutParamsShareIcon);

            setThemeIconData(giftIcon, LiveThemeService.IconType.GIFT,
                    R.drawable.live_btn_gift);

            LinearLayout.LayoutParams layoutParamsGiftIcon =
                    (LinearLayout.LayoutParams) giftIcon.getLayoutParams();
            // Margin is screenWidth / 4 - 55 dp. For example, 1080 px at density 3 gives 270 - 165
            // = 105 px, the same as the share icon at that size.
            layoutParamsGiftIcon.rightMargin =
                    SystemUtils.getScreenWidthPx() / 4 - SystemUtils.dpToPx(55);
            giftIcon.setLayoutParams(layoutParamsGiftIcon);
            // The comment icon is themed and re-margined only while it is visible, so a hidden one
            // keeps its old look.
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
            // Read before the margin change. If the XML height is WRAP_CONTENT or MATCH_PARENT the
            // value is negative, and the fallback below is used.
            bottomActionHeight = layoutParamsB.height;
            layoutParamsB.bottomMargin = hundredBullBetAreaHeight;
            bottomLayout.setLayoutParams(layoutParamsB);
            bottomLayout.setBackgroundColor(getResources().getColor(R.color.opacity_2_black));

            RelativeLayout.LayoutParams rightLayoutLP =
                    (RelativeLayout.LayoutParams) mRightLayout.getLayoutParams();
            // The offsets 30 and 156 are raw pixels, not dp, so the gap above the bottom bar
            // varies with screen density. For example, with a 185 dp bet area at density 3 (555
            // px) and no usable bar height, bottomMargin = 555 + 156 = 711 px.
            if (bottomActionHeight > 0) {
                rightLayoutLP.bottomMargin = hundredBullBetAreaHeight + bottomActionHeight + 30;
            }
            else
                rightLayoutLP.bottomMargin=hundredBullBetAreaHeight+156;

            RelativeLayout.LayoutParams layoutParamsR =
                    (RelativeLayout.LayoutParams) chatRecyclerview.getLayoutParams();
            // Records the chat list's previous height before it is overwritten below.
            chatListHeight = layoutParamsR.height;
            if (bottomActionHeight > 0) {
                layoutParamsR.bottomMargin = hundredBullBetAreaHeight + bottomActionHeight + 30;
            }
            else
                layoutParamsR.bottomMargin=hundredBullBetAreaHeight+156;
            // Chat height becomes a sixth of the screen height. For example, 1920 px gives 320 px.
            layoutParamsR.height = SystemUtils.getScreenHeightPx() / 6;
            chatRecyclerview.setLayoutParams(layoutParamsR);
            // Stacking from the end keeps the newest messages anchored at the bottom of the
            // shortened list. The cast assumes a LinearLayoutManager.
            if (chatRecyclerview != null && chatRecyclerview.getLayoutManager() != null)
                ((LinearLayoutManager) chatRecyclerview.getLayoutManager()).setStackFromEnd(true);
            if (liveChatListAdapter != null) {
                // Jumps to the last message. With an empty adapter the index is -1.
                int index = liveChatListAdapter.getItemCount() - 1;
                chatRecyclerview.scrollToPosition(index);
            }

            // Clears the scroll notice flag once the bet area has been laid out with a positive
            // height.
            if (mDefaultValuePreferences.getScrollNoticeStatusNoticeStatus()==1&&hundredBullBetAreaHeight>0)
                mDefaultValuePreferences.setScrollNoticeStatusNoticeStatus(0);
        }

        // The notice is anchored to the settings icon, so it waits for a layout pass that gives
        // the icon a real width.
        if (mDefaultValuePreferences.getNoticeStatus()==1)
        {
            hundredBullSettingIcon.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            if(hundredBullSettingIcon.getWidth()>0){
                                showSettingBtnNoticeView();
                            }
                            // The listener removes itself after the first pass either way. If the
                            // icon still has zero width then, the notice is not shown for this
                            // call.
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

}
