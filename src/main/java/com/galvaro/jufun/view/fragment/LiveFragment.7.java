package com.galvaro.jufun.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.socket.request.DrawGuessPoint;
import com.galvaro.jufun.event.DrawGuessPostImageEvent;
import com.galvaro.jufun.event.DrawGuessResetTimeEvent;
import com.galvaro.jufun.event.PlayerStartDrawGuessGameEvent;
import com.galvaro.jufun.event.PublicAnswerEvent;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.view.animation.AnimatorUtils;
import com.galvaro.jufun.view.animation.ViewWrappers.ViewSizeWrapper;
import com.galvaro.jufun.view.customview.DrawGuessShowAnswerTimerProgressBar;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.LiveDragLayout;
import com.galvaro.jufun.view.customview.customDialog.CustomAlertDialog;
import com.galvaro.jufun.view.customview.customDialog.PlayerDrawGuessPopup;
import com.galvaro.jufun.view.customview.customDialog.UserAccessStrongBoxDialog;
import com.galvaro.jufun.view.customview.customDialog.ViewerShowDrawGuessImagePopup;
import com.galvaro.jufun.view.customview.periscope.FastPeriscopeView;
import com.galvaro.jufun.view.impl.LiveView;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Live room screen: draw-and-guess popups for the drawing player and for viewers, clear-screen
 * mode, leave dialogs, and the shared history/coin/pot label. Logic calls go to the injected
 * presenter.
 */
public class LiveFragment extends LibgdxFragment implements LiveView {

    @BindView(R.id.dice_history_content)
    View diceHistroyContent;
    @BindView(R.id.dice_history)
    TextView tvDiceHistory;
    @BindView(R.id.fold_icon)
    SimpleDraweeView foldIcon;
    @BindView(R.id.stop_game_icon)
    View stopGameIcon;
    @BindView(R.id.stop_game_icon_text)
    KratosTextView stopGameIconText;
    @BindView(R.id.real_stop_game_icon)
    SimpleDraweeView realStopGameIcon;
    @BindView(R.id.draw_guess_show_answer_time_progress_bar)
    DrawGuessShowAnswerTimerProgressBar drawGuessShowAnswerTimeProgressBar;

    @BindView(R.id.show_draw_guess)
    View showDrawGuess;
    @BindView(R.id.player_draw_guess_popup)
    PlayerDrawGuessPopup playerDrawGuessPopup;
    @BindView(R.id.viewer_draw_guess_popup)
    ViewerShowDrawGuessImagePopup viewerDrawGuessPopup;

    @BindView(R.id.screen_layout)
    RelativeLayout screenLayout;
    @BindView(R.id.theme_top)
    RelativeLayout themeTop;
    @BindView(R.id.theme_bottom)
    RelativeLayout themeBottom;
    @BindView(R.id.danmaku)
    DanmakuView mDanmakuView;

    @BindView(R.id.show_bet_layout)
    LinearLayout showBetLayout;
    @BindView(R.id.wait_bet_layout)
    LinearLayout waitBetLayout;

    private CustomAlertDialog customAlertDialog;

    private UserAccessStrongBoxDialog strongBoxDialog;

    @Inject
    LiveFragmentPresenter liveFragmentPresenter;
    private boolean hideDiceHistory = true;
    boolean isStop = false;
    private FastPeriscopeView periscope;
    private boolean isPeriscopeRunning = true;

    @BindView(R.id.live_dimd_blance)
    TextView liveDimdBlance;

    @BindView(R.id.live_drag_view_layout)
    LiveDragLayout liveDragLayout;

    @Override
    public void showDrawGuessGameState(PlayerStartDrawGuessGameEvent startDrawGuessGameEvent, String roomId) {
        stopGameIcon.setVisibility(View.VISIBLE);
        stopGameIconText.setVisibility(View.VISIBLE);

        stopGameIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.oval_in_gray_out_white_shape));
        // Start width is 58dp when getScreenWidthPx() reports 365 or less, otherwise 90dp; the
        // other end of the animation is 35dp, so the stop icon shrinks toward its final size.
        ObjectAnimator anim = AnimatorUtils.CreateWrapperIntAnim(
                new ViewSizeWrapper(stopGameIcon),
                "width", 1500, SystemUtils.getScreenWidthPx() <= 365 ? SystemUtils.dpToPx(58) : SystemUtils.dpToPx(90), SystemUtils.dpToPx(35));
        // When the shrink finishes, the shaped placeholder and its label are hidden and
        // realStopGameIcon takes their place. Color 0 clears the oval background drawable set
        // above.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                stopGameIcon.setBackgroundColor(0);
                stopGameIconText.setVisibility(View.GONE);
                stopGameIcon.setVisibility(View.GONE);

                realStopGameIcon.setVisibility(View.VISIBLE);
            }
        });
        anim.start();

        // showDrawGuess is the folded entry and the anchor for the scale animations. It is kept
        // INVISIBLE while a popup opens and becomes GONE once the open animation ends.
        showDrawGuess.setVisibility(View.INVISIBLE);
        showDrawGuessPopup();
        playerDrawGuessPopup.setSubjectName(startDrawGuessGameEvent.getSubjectName());
        playerDrawGuessPopup.setRoomId(roomId);

        playerDrawGuessPopup.setOnFoldClickListener(() -> {
            foldDrawGuessPopup();
        });
        // Replay tears down the popup, the answer timer and the entry before asking the presenter
        // to restart the round.
        playerDrawGuessPopup.setOnReplayListener(() -> {
            playerDrawGuessPopup.stop();
            playerDrawGuessPopup.setVisibility(View.GONE);
            drawGuessShowAnswerTimeProgressBar.stopTimer();
            drawGuessShowAnswerTimeProgressBar.setVisibility(View.GONE);
            showDrawGuess.setVisibility(View.GONE);
            liveFragmentPresenter.replayDrawGuess();

        });
        // When drawing is finished, the popup folds, the bitmap goes to the presenter, and the
        // answer countdown starts. Its callbacks reopen the subject, reset the timer or reveal the
        // answer.
        playerDrawGuessPopup.setOnDrawFinisListener(drawBitmap -> {
            foldDrawGuessPopup();
            liveFragmentPresenter.onDrawGuessFinish(drawBitmap);
            drawGuessShowAnswerTimeProgressBar.setVisibility(View.VISIBLE);
            drawGuessShowAnswerTimeProgressBar.startTimer();
            drawGuessShowAnswerTimeProgressBar.setOnStateChangeListener(new DrawGuessShowAnswerTimerProgressBar.OnStateChangeListener() {
                @Override
                public void lookSubject() {
                    showDrawGuessPopup();
                }

                @Override
                public void resetTimer() {
                    liveFragmentPresenter.resetTimer();

                }

                @Override
                public void publicAnswer() {
                    liveFragmentPresenter.publicAnswer();
                }
            });
        });
        // Each batch of drawn points is forwarded to the presenter as it is produced.
        playerDrawGuessPopup.setOnDrawPointLoopCallback(currentDrawGuessPointsArray -> liveFragmentPresenter.onDrawPointLoop(currentDrawGuessPointsArray));

        // Tapping the folded entry reopens the player popup. The viewer paths rebind this click to
        // the viewer popup.
        showDrawGuess.setOnClickListener(v -> showDrawGuessPopup());
    }


    @Override
    public void viewerStartDrawGuessGame(String roomId) {
        showDrawGuess.setVisibility(View.INVISIBLE);

        // Clears any drawing left from an earlier round before the popup opens.
        viewerDrawGuessPopup.stop();
        showViewerDrawGuessPopup();
        viewerDrawGuessPopup.setOnFoldClickListener(() -> foldViewerDrawGuessPopup());
        viewerDrawGuessPopup.setOnBuyClueClickListener(() -> {
            liveFragmentPresenter.buyClue();
        });
        viewerDrawGuessPopup.setRoomId(roomId);

        drawGuessShowAnswerTimeProgressBar.setUserLiveCharacterType(UserLiveCharacterType.VIEWER);

        showDrawGuess.setOnClickListener(v -> showViewerDrawGuessPopup());
    }

    @Override
    public void playerDrawGuessEnd() {
        drawGuessShowAnswerTimeProgressBar.setVisibility(View.GONE);
        showDrawGuessPopup();
        playerDrawGuessPopup.setReplayData();
    }

    @Override
    public void viewerShowDrawGuessImage(DrawGuessPostImageEvent drawGuessPostImageEvent, String roomId) {
        // If the popup is already open, only the image is swapped. Otherwise the popup is opened
        // and its listeners and room id are bound first. The answer timer restarts either way.
        if (viewerDrawGuessPopup.getVisibility() != View.VISIBLE) {
            showDrawGuess.setVisibility(View.INVISIBLE);
            showViewerDrawGuessPopup();
            showDrawGuess.setOnClickListener(v -> showViewerDrawGuessPopup());
            viewerDrawGuessPopup.setDrawImageUrl(drawGuessPostImageEvent.getDrawGuessPostImageResponse().getImageUrl());
            viewerDrawGuessPopup.setRoomId(roomId);
            viewerDrawGuessPopup.setOnFoldClickListener(() -> foldViewerDrawGuessPopup());
            viewerDrawGuessPopup.setOnBuyClueClickListener(() -> {
                liveFragmentPresenter.buyClue();
            });
        } else {
            viewerDrawGuessPopup.setDrawImageUrl(drawGuessPostImageEvent.getDrawGuessPostImageResponse().getImageUrl());
        }

        drawGuessShowAnswerTimeProgressBar.setUserLiveCharacterType(UserLiveCharacterType.VIEWER);
        drawGuessShowAnswerTimeProgressBar.setVisibility(View.VISIBLE);
        drawGuessShowAnswerTimeProgressBar.startTimer();
    }

    @Override
    public void addViewerDrawGuessPoints(List<DrawGuessPoint> drawGuessPoints, String roomId) {
        // Setup runs only when neither the folded entry nor the popup is visible, so a viewer who
        // receives points first still gets the popup opened. Points are added in every case.
        if (showDrawGuess.getVisibility() != View.VISIBLE && viewerDrawGuessPopup.getVisibility() != View.VISIBLE) {
            showDrawGuess.setVisibility(View.INVISIBLE);
            showViewerDrawGuessPopup();
            showDrawGuess.setOnClickListener(v -> showViewerDrawGuessPopup());
            viewerDrawGuessPopup.setRoomId(roomId);
            viewerDrawGuessPopup.setOnFoldClickListener(() -> foldViewerDrawGuessPopup());
            viewerDrawGuessPopup.setOnBuyClueClickListener(() -> {
                liveFragmentPresenter.buyClue();
            });
        }

        viewerDrawGuessPopup.addDrawPoints(drawGuessPoints);
    }

    @Override
    public void showRunningDrawGuessGame(String imageUri, String roomId, long duudleTime) {
        showDrawGuess.setVisibility(View.INVISIBLE);
        showViewerDrawGuessPopup();
        viewerDrawGuessPopup.setDrawImageUrl(imageUri);
        viewerDrawGuessPopup.setRoomId(roomId);
        viewerDrawGuessPopup.setOnFoldClickListener(() -> foldViewerDrawGuessPopup());
        viewerDrawGuessPopup.setOnBuyClueClickListener(() -> {
            liveFragmentPresenter.buyClue();
        });
        showDrawGuess.setOnClickListener(v -> showViewerDrawGuessPopup());
        drawGuessShowAnswerTimeProgressBar.setUserLiveCharacterType(UserLiveCharacterType.VIEWER);
        drawGuessShowAnswerTimeProgressBar.setVisibility(View.VISIBLE);
        drawGuessShowAnswerTimeProgressBar.startTimer(duudleTime);
    }

    @Override
    public void resetDrawGuessTime(DrawGuessResetTimeEvent event) {
        drawGuessShowAnswerTimeProgressBar.restartTimer();
    }

    @Override
    public void viewerShowDrawGuessAnswer(PublicAnswerEvent publicAnswerEvent) {
        // Shows the revealed subject and stops the countdown, then opens the popup so the answer
        // is visible.
        viewerDrawGuessPopup.setSubjectName(publicAnswerEvent.getPublicAnswerResponse().getSubjectName(), true);
        drawGuessShowAnswerTimeProgressBar.stopTimer();
        drawGuessShowAnswerTimeProgressBar.setVisibility(View.GONE);
        showViewerDrawGuessPopup();
    }

    private void showDrawGuessPopup() {

        playerDrawGuessPopup.setVisibility(View.INVISIBLE);
        playerDrawGuessPopup.scaleOpen(showDrawGuess, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The bound view may be null by the time the animation ends, so it is checked
                // before use.
                if (showDrawGuess != null) {
                    showDrawGuess.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void foldDrawGuessPopup() {
        showDrawGuess.setVisibility(View.INVISIBLE);

        playerDrawGuessPopup.scaleClose(showDrawGuess, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The entry is shown again only after the close animation completes, so it never
                // overlaps the shrinking popup.
                if (showDrawGuess != null) {
                    showDrawGuess.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    private void showViewerDrawGuessPopup() {
        viewerDrawGuessPopup.setVisibility(View.INVISIBLE);

        viewerDrawGuessPopup.scaleOpen(showDrawGuess, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (showDrawGuess != null) {
                    showDrawGuess.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void foldViewerDrawGuessPopup() {
        showDrawGuess.setVisibility(View.INVISIBLE);

        viewerDrawGuessPopup.scaleClose(showDrawGuess, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (showDrawGuess != null) {
                    showDrawGuess.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }


    /**
     * 收起弹窗
     */
    @Override
    public void foldViewPopup() {
        // Folds only an open popup, so a closed one is not animated again.
        if (viewerDrawGuessPopup != null && viewerDrawGuessPopup.isOpen()) {
            foldViewerDrawGuessPopup();
        }
    }


    /**
     * BlackJack
     */
    @Override
    public void hideBlackJackGameState() {
        showBetLayout.setVisibility(View.GONE);
        waitBetLayout.setVisibility(View.GONE);
    }

    @Override
    public void preHoldMic(boolean canHoldMic, boolean isMeHoldMic) {
    }

    @Override
    public void setHoldMicVisibility(int visibility) {
    }

    @Override
    public void setClearScreen(boolean isFoldClear) {
        // Clear-screen mode hides the theme bars, danmaku and periscope, and makes the screen
        // layout INVISIBLE and non-clickable so it takes no taps. The drag view is hidden
        // temporarily and restored by the else branch.
        if (isFoldClear) {
            EventUtils.getInstance().setAudience_steaming_click_fullscreen_btn(getContext());

            setThemeIconData(foldIcon, LiveThemeService.IconType.UNFOLD, R.drawable.live_btn_unfold);
            themeBottom.setVisibility(View.GONE);
            themeTop.setVisibility(View.GONE);
            screenLayout.setVisibility(View.INVISIBLE);
            screenLayout.setClickable(false);
            mDanmakuView.setVisibility(View.INVISIBLE);
            periscope.setVisibility(View.INVISIBLE);
            mDanmakuView.setVisibility(View.INVISIBLE);

            EventUtils.getInstance().setSteamer_steaming_click_fullscreen_btn(getContext());
            liveDragLayout.tempHideDragView();
        } else {
            setThemeIconData(foldIcon, LiveThemeService.IconType.FOLD, R.drawable.live_btn_fold);
            themeBottom.setVisibility(View.VISIBLE);
            themeTop.setVisibility(View.VISIBLE);
            screenLayout.setVisibility(View.VISIBLE);
            screenLayout.setClickable(true);
            mDanmakuView.setVisibility(View.VISIBLE);
            periscope.setVisibility(View.VISIBLE);
            mDanmakuView.setVisibility(View.VISIBLE);
            liveDragLayout.reVisibleDragView();
            EventUtils.getInstance().setAudience_steaming_click_fullscreen_btn(getContext());
        }
    }

    @Override
    public void showMicTimeProgress(int timeS, int progress, int max) {
    }

    @Override
    public void hideMicTimeProgress() {
    }


    @Override
    public void setLiveUserBlance(int blance) {
        liveDimdBlance.setText(String.valueOf(blance));
    }


    @Override
    public void onPause() {
        // The periscope is paused before the superclass pause runs, and only while marked running.
        if (isPeriscopeRunning) {
            periscope.pause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        isStop = true;
    }


    @Override
    public void showCloseLiveDialog() {
        // A new dialog is built only when none is showing, so repeated calls never stack dialogs.
        if (customAlertDialog == null || !customAlertDialog.isShowing()) {
            customAlertDialog = new CustomAlertDialog.Builder(getContext())
                    .setIcon(R.drawable.anchor_leave_icon)
                    .setTitle(R.string.anchor_leave_title)
                    .setDescription(R.string.anchor_leave_des)
                    .setNegativeButton(R.string.got_it, null)
                    .show();
        }
    }

    @Override
    public void dismissCloseLiveDialog() {
        // Closing the live also dismisses the strong-box dialog if it is open.
        if (customAlertDialog != null && customAlertDialog.isShowing()) {
            customAlertDialog.dismiss();
        }
        if (strongBoxDialog != null && strongBoxDialog.isShowing()){
            strongBoxDialog.dismiss();
        }
    }

    @Override
    public void setDiceHistoryVisibility(int visibility, int gameId) {

        // Title and visibility change only when the requested visibility differs from the current
        // one. The null check covers the view being unbound. For a gameId other than the two
        // dice-history games, the title text is left unchanged.
        if (null != diceHistroyContent && diceHistroyContent.getVisibility() != visibility) {
            if (gameId == com.galvaro.jufun.game.GameType.RUSSIAN_ROULETTE.getCode()) {
                tvDiceHistory.setText(getString(R.string.russian_history));
            } else if (gameId == com.galvaro.jufun.game.GameType.DICE.getCode()) {
                tvDiceHistory.setText(getString(R.string.dice_history));
            }

            diceHistroyContent.setVisibility(visibility);
        }
        // For BLACK_JACK and BAIJIALE this text is always rewritten with the owner's coin count,
        // even when the visibility check above skipped its update.
        if (gameId == com.galvaro.jufun.game.GameType.BLACK_JACK.getCode() || gameId == com.galvaro.jufun.game.GameType.BAIJIALE.getCode()) {
            // From 100000 up, the count is shown in units of 10000 with the 万 suffix, e.g. 250000
            // is 25 such units. Below that, the raw number goes through the owner_coin format
            // string.
            if (liveFragmentPresenter.ownerGameCoinNum >= 100000) {
                String strEnd = UnitUtils.formatNum(liveFragmentPresenter.ownerGameCoinNum, 10000, "万");
                tvDiceHistory.setText(getString(R.string.owner_coin_str) + strEnd);
            } else {
                tvDiceHistory.setText(getString(R.string.owner_coin, liveFragmentPresenter.ownerGameCoinNum));
            }
        }
        // Tracks the requested visibility even when the view itself was not touched above.
        if (visibility == View.VISIBLE) {
            hideDiceHistory = false;
        } else {
            hideDiceHistory = true;
        }
    }

    /**
     * Flappy Bird奖池
     */
    @Override
    public void showFlappyBirdPot(int pot) {
        if (null != tvDiceHistory) {
            // Switches the shared history label to the pot background. The content is shown
            // whenever the text view is bound.
            diceHistroyContent.setVisibility(View.VISIBLE);
            diceHistroyContent.setBackgroundResource(R.drawable.opacity_7_black_rectangle_oval_3000_shape);
            // Locale.CHINA fixes the number formatting regardless of the device locale.
            tvDiceHistory.setText(String.format(Locale.CHINA, "奖金池 %d", pot));
        }
    }

}
