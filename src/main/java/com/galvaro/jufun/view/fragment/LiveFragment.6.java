package com.galvaro.jufun.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.animation.LibgdxAnimationHandler;
import com.galvaro.jufun.animation.PropsShowData;
import com.galvaro.jufun.animation.ShowGiftsQuery;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.LiveChatListAdapter;
import com.galvaro.jufun.view.animation.AnimatorUtils;
import com.galvaro.jufun.view.animation.ViewWrappers.ViewSizeWrapper;
import com.galvaro.jufun.view.customview.FixedRecyclerView;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.LiveSurfacePromptView;
import com.galvaro.jufun.view.customview.periscope.FastPeriscopeView;
import com.galvaro.jufun.view.impl.LiveView;
import java.util.List;

import javax.inject.Inject;

/**
 * Live room screen: drives the bottom action bar, chat list, owner-away prompts and game state
 * overlays for the presenter, and uses the libgdx layer for likes and gifts.
 */
public class LiveFragment extends LibgdxFragment implements LiveView {
  @BindView(R.id.live_game_fragment_container) FrameLayout liveGameFragmentContainer;
  @BindView(R.id.live_winner_icon) KratosTextView liveWinnerIcon;
  @BindView(R.id.bottom_left_layout) LinearLayout bottomLeftLayout;
  @BindView(R.id.setting_center_icon) LinearLayout settingCenterIcon;
  @BindView(R.id.left_message_center_icon) RelativeLayout leftMessageCenterIcon;
  @BindView(R.id.right_message_center_icon) RelativeLayout rightMessageCenterIcon;
  @BindView(R.id.left_message_icon) SimpleDraweeView leftMessageIcon;
  @BindView(R.id.right_message_icon) SimpleDraweeView rightMessageIcon;
  @BindView(R.id.fold_icon) SimpleDraweeView foldIcon;
  @BindView(R.id.fold_hundred_bull_game_icon) SimpleDraweeView foldHundredBullGameIcon;
  @BindView(R.id.share_icon) SimpleDraweeView shareIcon;
  @BindView(R.id.gift_icon) SimpleDraweeView giftIcon;
  @BindView(R.id.comment_icon) SimpleDraweeView commentIcon;
  @BindView(R.id.cut_screen_shot) SimpleDraweeView cutScreenShot;
  @BindView(R.id.chat_recyclerview) FixedRecyclerView chatRecyclerview;
  @BindView(R.id.bottom_layout) RelativeLayout bottomLayout;
  @BindView(R.id.stop_game_icon) View stopGameIcon;
  @BindView(R.id.real_stop_game_icon) SimpleDraweeView realStopGameIcon;
  @BindView(R.id.fold_layout) RelativeLayout foldLayout;
  @BindView(R.id.show_game_state) TextView showGameState;
  @BindView(R.id.show_game_state_image_view) SimpleDraweeView showGameStateImageView;
  @BindView(R.id.show_bet_layout) LinearLayout showBetLayout;
  @BindView(R.id.wait_bet_layout) LinearLayout waitBetLayout;
  @BindView(R.id.dice_history_content) View diceHistroyContent;
  @BindView(R.id.icon_open_live_window) ImageView liveOpenIcon;
  @BindView(R.id.icon_live_view_his) ImageView liveViewHisIcon;
  @BindView(R.id.stop_game_icon_drawee_view) SimpleDraweeView stopGameIconDraweeView;
  @BindView(R.id.stop_game_icon_text) KratosTextView stopGameIconText;
  @BindView(R.id.layout_surface_prompt) RelativeLayout layoutSurfacePrompt;
  @BindView(R.id.iv_user_strong_box) ImageView userStrongBox;
  @BindView(R.id.prompt_game_bg) ImageView promptGameBg;
  @BindView(R.id.iv_hundred_bet_history) ImageView ivHundredBetHistory;
  @Inject
  LiveFragmentPresenter liveFragmentPresenter;
  /**
   * Set true on every reset of the action bar.
   */
  private boolean hideGameFragmentContainer = true;
  private int hundredBullBetAreaHeight = 0;

  private FastPeriscopeView periscope;

  private LibgdxAnimationHandler libgdxAnimationHandler;

  /**
   * False after a pause action, true after a restart action; other actions leave it unchanged.
   */
  private boolean isSurfaceVisible = true;

  private LiveChatListAdapter liveChatListAdapter;

  private ShowGiftsQuery giftQuery;

  private Handler handler;
  private int bottomActionHeight = 0;

  private boolean isHundredBullGameing = false;

  @Override
  public void setGameBg(int resourcesId) {
    // Non-positive ids are ignored, keeping the previous background.
    if (resourcesId > 0) {
      promptGameBg.setImageResource(resourcesId);
    }
  }

  /**
   * Resets the bottom action bar, chat list and fold row for the given role and game, or scrolls
   * the bar up if the game is folded and not being closed.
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
      setBottomActionViewScrollUp(hundredBullBetAreaHeight, userLiveCharacterType, currentGameId);
      return;
    }
    if (liveGameFragmentContainer.getVisibility() == View.VISIBLE) {
      liveGameFragmentContainer.setVisibility(View.INVISIBLE);
    }
    hideGameFragmentContainer = true;

    // Other game ids leave the bet history icon as it was.
    if (currentGameId == GameType.LUCK_FRUIT.getCode()) {
      ivHundredBetHistory.setVisibility(View.GONE);
    } else if (currentGameId == GameType.HUNDRED_BULL.getCode()) {
      ivHundredBetHistory.setVisibility(View.VISIBLE);
    }

    //bottom
    RelativeLayout.LayoutParams layoutParamsB =
        (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
    // Height is read before the chat margin below is computed from it. WRAP_CONTENT and
    // MATCH_PARENT are negative, so they fall back to 132.
    bottomActionHeight = layoutParamsB.height;
    layoutParamsB.bottomMargin = 0;
    bottomLayout.setLayoutParams(layoutParamsB);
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
    // Margins are only tightened on close; otherwise the current layout margins stay as they are.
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
    // Raw pixels, not dp. For example, a 150 px bottom bar gives the chat list a 180 px bottom
    // margin.
    if (bottomActionHeight > 0) {
      layoutParamsR.bottomMargin = bottomActionHeight + 30;
    } else {
      layoutParamsR.bottomMargin = 132;
    }
    layoutParamsR.height = SystemUtils.dpToPx(180.0F);
    chatRecyclerview.setLayoutParams(layoutParamsR);

    // Stacking from the end keeps the newest chat lines against the bottom bar.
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
    layoutParamsF.bottomMargin = SystemUtils.dpToPx(2.0F);

    foldLayout.setLayoutParams(layoutParamsF);

    setThemeIconData(foldHundredBullGameIcon, LiveThemeService.IconType.FOLD, R.drawable.live_hundred_game_fold_icon);

    // Only the close path shifts the left group and, for viewers, shows the screenshot button.
    if (isCloseGame) {
      RelativeLayout.LayoutParams layoutParamsBL =
              (RelativeLayout.LayoutParams) bottomLeftLayout.getLayoutParams();
      layoutParamsBL.leftMargin = SystemUtils.dpToPx(55.0F);
      bottomLeftLayout.setLayoutParams(layoutParamsBL);
      if (userLiveCharacterType == UserLiveCharacterType.VIEWER) {
        cutScreenShot.setVisibility(View.VISIBLE);
      }
    }

    // Every full reset leaves the presenter in the folded state, so the next non-closing call
    // takes the early return above.
    liveFragmentPresenter.setFoldGameStatus(true);
  }

  @Override
  public void onHisSurfaceChanged(boolean isHisLive, int action) {
    // action 1: surface paused, action 2: surface restarted
    if (isHisLive) {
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
    // The icons are only swapped when the open-live icon is showing; the reverse swap happens in
    // onOwnerBack.
    if (liveOpenIcon.getVisibility() == View.VISIBLE) {
      liveOpenIcon.setVisibility(View.GONE);
      liveViewHisIcon.setVisibility(View.VISIBLE);
    }
    if (layoutSurfacePrompt != null) {
      // Each call attaches its own prompt and removes only that prompt. The shared container is
      // hidden by whichever pending timer fires first.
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
      // The leave prompt is taken down after 5000 ms.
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
    if (liveViewHisIcon.getVisibility() == View.VISIBLE) {
      liveViewHisIcon.setVisibility(View.GONE);
      liveOpenIcon.setVisibility(View.VISIBLE);
    }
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
    // Permission only ever shows the box; a false value never hides it.
    if (isHave && userStrongBox.getVisibility() != View.VISIBLE) {
      userStrongBox.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void initPeriscopeLayout(List<Integer> likeIconResIdList) {
        // Sizes are passed as pixels resolved from dimension resources.
        libgdxAnimationHandler.setDrawablesResIdList(likeIconResIdList,
                getContext().getResources().getDimensionPixelSize(R.dimen.periscope_size), R.drawable.gift9,
                getResources().getDimensionPixelSize(R.dimen.sp_periscope_size));
  }

  @Override
  public void addLike(boolean isSpecial) {
    libgdxAnimationHandler.addHeart(isSpecial);
  }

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
    // Created on the first prop with the current periscope and animation handler, then reused for
    // every later prop.
    if (giftQuery == null) {
      giftQuery = new ShowGiftsQuery(periscope, libgdxAnimationHandler);
    }
    giftQuery.addQueue(propsShowData);
  }

  @Override
  public void gameEnd(boolean isPlayer) {
    // Hides every game control in the bar, whatever the caller's role.
    stopGameIcon.setVisibility(View.GONE);
    realStopGameIcon.setVisibility(View.GONE);
    showBetLayout.setVisibility(View.GONE);
    waitBetLayout.setVisibility(View.GONE);
    diceHistroyContent.setVisibility(View.GONE);
  }

  @Override
  public void showGameState(final LiveFragmentPresenter.GameState gameState,
                            final GameType gameType) {
    // Two-phase entry: while realStopGameIcon is GONE, the placeholder animates first and the
    // state is only applied on the second call from the animation end. If realStopGameIcon is
    // INVISIBLE, neither branch runs and the state is dropped.
    if (realStopGameIcon.getVisibility() == View.GONE) {
      stopGameIcon.setVisibility(View.VISIBLE);
      stopGameIconText.setVisibility(View.VISIBLE);
      stopGameIcon.setBackgroundDrawable(
          getResources().getDrawable(R.drawable.oval_in_gray_out_white_shape));
      // Measures with unspecified specs before the wrapper starts animating the width.
      stopGameIcon.measure(0, 0);
      // Width shrinks from 58dp (screen width up to 365 px) or 90dp down to 35dp over 1500 ms.
      ObjectAnimator anim = AnimatorUtils.CreateWrapperIntAnim(new ViewSizeWrapper(stopGameIcon),
          "width", 1500, SystemUtils.getScreenWidthPx() <= 365 ?
              SystemUtils.dpToPx(58.0F) : SystemUtils.dpToPx(90.0F),
          SystemUtils.dpToPx(35.0F));
      anim.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          // Any failure while swapping the placeholder for the real icon is printed and swallowed,
          // so the game state silently stays unapplied.
          try {
            stopGameIcon.setBackgroundColor(0);
            stopGameIconText.setVisibility(View.GONE);
            stopGameIcon.setVisibility(View.GONE);
            realStopGameIcon.setVisibility(View.VISIBLE);
            // Re-entry happens only after realStopGameIcon is set VISIBLE above, so this call
            // takes the second branch and cannot recurse again.
            showGameState(gameState, gameType);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
      anim.start();
    } else if (realStopGameIcon.getVisibility() == View.VISIBLE) {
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
              // A true result means a themed image was applied. The image then replaces the text
              // label and the bordered background is removed; otherwise the default background and
              // text label are used.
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
            // Other game types still show the bet layout, keeping whatever image, text and
            // background the last SHOW left there.
            default:

              break;
          }
          break;
      }
    }
  }

}
