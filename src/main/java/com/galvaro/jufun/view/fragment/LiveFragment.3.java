package com.galvaro.jufun.view.fragment;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.animation.LibgdxAnimationHandler;
import com.galvaro.jufun.animation.ShowGiftsQuery;
import com.galvaro.jufun.data.api.response.ThemeAnimationEffect;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.event.ClickOpenLiveIconEvent;
import com.galvaro.jufun.event.RussianEndEvent;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.util.MediaPlayHelper;
import com.galvaro.jufun.util.SoundHelper;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadUtil.LooperThread;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.DrawGuessShowAnswerTimerProgressBar;
import com.galvaro.jufun.view.customview.FixedRecyclerView;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.RedPacketView;
import com.galvaro.jufun.view.customview.customDialog.TransparentDialog;
import com.galvaro.jufun.view.customview.customDialog.UserAccessStrongBoxDialog;
import com.galvaro.jufun.view.customview.periscope.FastPeriscopeView;
import com.galvaro.jufun.view.impl.LiveView;
import java.util.List;

import javax.inject.Inject;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;

public class LiveFragment extends LibgdxFragment implements LiveView {
    @BindView(R.id.cut_screen_shot)
    SimpleDraweeView cutScreenShot;

    @BindView(R.id.danmaku)
    DanmakuView mDanmakuView;//弹幕view
    @BindView(R.id.animation_container)
    RelativeLayout animationContainer;

    @BindView(R.id.share_icon)
    SimpleDraweeView shareIcon;

    @BindView(R.id.chat_recyclerview)
    FixedRecyclerView chatRecyclerview;


    @BindView(R.id.live_close_icon)
    SimpleDraweeView liveCloseIcon;

    @BindView(R.id.dice_history_content)
    View diceHistroyContent;



    @BindView(R.id.comment_icon)
    SimpleDraweeView commentIcon;

    @BindView(R.id.wait_bet_layout_background)
    SimpleDraweeView waitBetLayoutBackground;

    @BindView(R.id.wait_bet_layout)
    LinearLayout waitBetLayout;

    @BindView(R.id.wait_bet_text)
    NormalTypeFaceTextView waitBetText;

    @BindView(R.id.live_setting_icon)
    KratosTextView liveSettingIcon;

    @BindView(R.id.live_setting_icon_thme)
    SimpleDraweeView liveSettingIconThme;

    @BindView(R.id.chat_cover_layout)
    RelativeLayout chatFragmentParentLayout;


    @BindView(R.id.stop_game_icon_drawee_view)
    SimpleDraweeView stopGameIconDraweeView;

    @BindView(R.id.real_stop_game_icon)
    SimpleDraweeView realStopGameIcon;

    @BindView(R.id.private_live_setting_icon)
    SimpleDraweeView privateLiveSettingIcon;


    @BindView(R.id.gift_icon)
    SimpleDraweeView giftIcon;

    @BindView(R.id.draw_guess_show_answer_time_progress_bar)
    DrawGuessShowAnswerTimerProgressBar drawGuessShowAnswerTimeProgressBar;

    @BindView(R.id.fold_icon)
    SimpleDraweeView foldIcon;

    @BindView(R.id.play)
    SimpleDraweeView playIcon;


    @BindView(R.id.top_avatar_decoration)
    SimpleDraweeView topAvatarDecoration;
    @BindView(R.id.live_dimd_blance_layout)
    LinearLayout liveDimdBlanceLayout;

    @BindView(R.id.player_info)
    RelativeLayout playerInfo;

    private boolean isHisPlaying;//历史直播是否正在播放


    @BindView(R.id.theme_background_top_back)
    View themeBackgroundTopBack;
    @BindView(R.id.theme_background_top_left)
    View themeBackgroundTopLeft;
    @BindView(R.id.theme_background_bottom_back)
    View themeBackgroundBottomBack;
    @BindView(R.id.theme_background_bottom_left)
    View themeBackgroundBottomLeft;
    @BindView(R.id.theme_background_bottom_right)
    View themeBackgroundBottomRight;

    private RecyclerView.OnScrollListener chatOnScrollListener;
    private Handler handler;
    private Unbinder unbinder;
    private FastPeriscopeView periscope;
    private GLSurfaceView libgdxView;
    private LibgdxAnimationHandler libgdxAnimationHandler;
    private RedPacketView redPacketView;
    private ShowGiftsQuery giftQuery;
    @Inject
    LiveFragmentPresenter liveFragmentPresenter;
    private OnBackPressedListener onBackPressedListener;
    private UserAccessStrongBoxDialog strongBoxDialog;
    private LooperThread vipActionThread;

    @BindView(R.id.red_packet)
    SimpleDraweeView redPacket;
    @BindView(R.id.left_message_center_icon)
    RelativeLayout leftMessageCenterIcon;
    @BindView(R.id.right_message_center_icon)
    RelativeLayout rightMessageCenterIcon;
    @BindView(R.id.left_message_icon)
    SimpleDraweeView leftMessageIcon;
    @BindView(R.id.right_message_icon)
    SimpleDraweeView rightMessageIcon;
    private boolean isHundredBullGameing = false;

    /**
     * The chat container can hold a support fragment, a framework fragment, or both, so both
     * managers are searched. commitAllowingStateLoss keeps the removal from throwing when the
     * activity state has already been saved.
     */
    final void closeChatFragment(View view) {
        Fragment fragment = ((BaseActivity) getActivity()).getSupportFragmentManager()
                .findFragmentById(R.id.chat_fragment_container);
        if (fragment != null) {
            ((BaseActivity) getActivity()).getSupportFragmentManager().beginTransaction().remove(fragment)
                    .commitAllowingStateLoss();
        }
        android.app.Fragment nativeFragment = getActivity().getFragmentManager()
                .findFragmentById(R.id.chat_fragment_container);
        if (nativeFragment != null) {
            getActivity().getFragmentManager().beginTransaction().remove(nativeFragment)
                    .commitAllowingStateLoss();
        }

        // The share fragment lives in its own container, so it is looked up and removed
        // separately.
        android.app.Fragment shareFragment = getActivity().getFragmentManager().findFragmentById(R.id.share_live_layout);
        if (shareFragment != null) {
            getActivity().getFragmentManager().beginTransaction().remove(shareFragment).commitAllowingStateLoss();
        }
        chatFragmentParentLayout.setVisibility(View.GONE);
    }

    final void openPrivateLiveSetting(View view) {
        liveFragmentPresenter.showPrivateLiveSetting();//显示私密直播管理
    }


    final void captureScreenShot(View view) {//屏幕截图
        clearLiveShare();
        // The button stays disabled once the capture starts. Nothing in this class turns it back
        // on.
        cutScreenShot.setEnabled(false);
        liveFragmentPresenter.cutScreenShot();//进入截屏流程
    }

    final void openStrongBox(View view) {//打开从保险箱取钻的弹框
        UserAccessStrongBoxDialog.Builder builder = new UserAccessStrongBoxDialog.Builder(getContext());
        strongBoxDialog = builder.show();
    }

    final static void openLiveIconAgain(View view) {
        EventBus.getDefault().post(new ClickOpenLiveIconEvent());
    }

    final static void openLiveIcon(View view) {
        EventBus.getDefault().post(new ClickOpenLiveIconEvent());
    }


    /**
     * Always returns true, so the back press counts as handled here whatever quit does.
     */
    public boolean back(boolean isClickCloseButton) {
        liveFragmentPresenter.quit(isClickCloseButton);//退出房间
        return true;
    }

    @Override
    public void showRussianAnim(String blank) {
        if (libgdxAnimationHandler != null) {
            // Integer.valueOf throws NumberFormatException for a null or non-numeric blank.
            // Nothing happens until inflateAnimationView has created the handler. The lambda
            // passed in posts RussianEndEvent.
            libgdxAnimationHandler.startRoulette(Integer.valueOf(blank), () -> EventBus.getDefault().post(new RussianEndEvent()));
        }
    }

    public void inflateAnimationView() {
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.a = 8;
        config.b = 8;
        config.g = 8;
        config.r = 8;

        config.useAccelerometer = false;
        config.useCompass = false;

        libgdxAnimationHandler = new LibgdxAnimationHandler();
        GLSurfaceView view = (GLSurfaceView) initializeForView(libgdxAnimationHandler, config);
        SurfaceHolder holder = view.getHolder();
        // Putting the GL surface on top of the window, together with the transparent holder format
        // below, lets the animations draw over the live content instead of hiding it behind an
        // opaque surface.
        view.setZOrderOnTop(true);
        view.setZOrderMediaOverlay(true);
        holder.setFormat(PixelFormat.TRANSPARENT);//设置透明背景
        libgdxView = view;
        periscope = new FastPeriscopeView(getContext());
        periscope.setLibgdxAnimationHandler(libgdxAnimationHandler);
        libgdxAnimationHandler.setFastPeriscopeView(periscope);
        // The views are attached 200 ms later on this thread's looper. The null checks matter
        // because the view may be destroyed and unbound first, and ButterKnife's unbind nulls
        // animationContainer.
        new Handler().postDelayed(() -> {
            if (animationContainer != null && periscope != null && libgdxView != null) {
                animationContainer.addView(libgdxView);
                animationContainer.addView(periscope);
                Dialog dialog = new TransparentDialog(getContext());
                dialog.show();
            }
        }, 200);
    }

    //判断是否有礼物正在执行
    @Override
    public boolean hasGift() {
        // Reports false when no gift queue exists yet.
        return giftQuery == null ? false : giftQuery.checkHasGifts();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (drawGuessShowAnswerTimeProgressBar != null) {//禁用计时器的handler
            drawGuessShowAnswerTimeProgressBar.stopTimer();
        }
        SoundHelper.getInstance().stop();//停止所有音频
        MediaPlayHelper.getInstance().stop();
        if (giftQuery != null) {
            giftQuery.stopAll();//关闭全部礼物的运行
        }
        // This must run before unbinder.unbind, which sets chatRecyclerview to null and would
        // leave the listener attached.
        if (chatOnScrollListener != null && chatRecyclerview != null) {
            chatRecyclerview.removeOnScrollListener(chatOnScrollListener);
            chatOnScrollListener = null;
        }
        // Any exception from detachView is caught and printed so the rest of the teardown still
        // runs.
        try {
            liveFragmentPresenter.detachView();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        redPacketView.dismiss();
        // Clears every pending message and callback so none of them reaches views that are unbound
        // below.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (onBackPressedListener != null) {
            ((BaseActivity) getActivity()).removeOnBackPressedListener(onBackPressedListener);
        }
        dismissAlert();
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
        if(periscope!=null){
             periscope.pause();
        }
        // Unbinding comes after every use of bound views in this method. Moving it earlier would
        // make those calls see null fields.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (vipActionThread != null) {
            vipActionThread.stop();
            vipActionThread = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy rather than onDestroyView, so events can still arrive between
        // the two callbacks.
        EventBus.getDefault().unregister(this);
    }

    public void dismissAlert() {
        if (liveFragmentPresenter != null) {
            liveFragmentPresenter.dismissAlert();
        }
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Narrows the return type to Activity. It is null whenever the fragment is not attached.
     */
    @Override
    public Activity getContext() {
        return getActivity();
    }

    /**
     * Clears state left by an earlier call (red packet, queued gifts, on-screen danmaku, theme
     * flowers) before the new room's UI is set. A null liveCharacterType fails at the switch, and
     * liveUser must not be null.
     */
    @Override
    public void initView(UserLiveCharacterType liveCharacterType, boolean isHisLive, User liveUser, boolean isPrivateLive) {
        if (redPacketView != null) {
            redPacketView.reset();
        }
        if (giftQuery != null) {
            giftQuery.stopAllNow();
        }

        if (mDanmakuView != null) {//清空屏幕上的弹幕
            mDanmakuView.clearDanmakusOnScreen();
        }
        if (libgdxAnimationHandler != null) {
            libgdxAnimationHandler.stopThemeFlowerFly();
        }
        diceHistroyContent.setVisibility(View.GONE);
        removeChatFragment();
        removeDrawGuessGameView();
        // Stack from end keeps the newest chat line pinned to the bottom of the list.
        if (chatRecyclerview != null && chatRecyclerview.getLayoutManager() != null) {
            ((LinearLayoutManager) (chatRecyclerview.getLayoutManager())).setStackFromEnd(true);
        }
        switch (liveCharacterType) {
            case PLAYER:
                initPlayerThemeIconData(true);
                giftIcon.setVisibility(View.GONE);
                cutScreenShot.setVisibility(View.GONE);//主播看不到截图按钮
                shareIcon.setVisibility(View.GONE);
                commentIcon.setVisibility(View.GONE);
                redPacket.setVisibility(View.GONE);
                leftMessageCenterIcon.setVisibility(View.GONE);
                rightMessageCenterIcon.setVisibility(View.VISIBLE);
                addScrollCloseGameUI(false);
                // Only ever set to visible in this branch; a non-private room leaves it as it was.
                if (isPrivateLive) {
                    privateLiveSettingIcon.setVisibility(View.VISIBLE);
                }
                showMediaPlayerControlWidgets(false);
                break;
            case VIEWER:
                initViewerThemeIconData(true);
                liveSettingIcon.setVisibility(View.GONE);
                liveSettingIconThme.setVisibility(View.GONE);
                redPacket.setVisibility(View.GONE);
                if (!isPrivateLive) {
                    // The two branches differ only in screenshot visibility: it is hidden while
                    // the hundred-bull game runs.
                    if (isHundredBullGameing) {
                        cutScreenShot.setVisibility(View.GONE);
                        leftMessageCenterIcon.setVisibility(View.GONE);
                        rightMessageCenterIcon.setVisibility(View.VISIBLE);
                    } else {
                        cutScreenShot.setVisibility(View.VISIBLE);//观众看到截图按钮
                        leftMessageCenterIcon.setVisibility(View.GONE);
                        rightMessageCenterIcon.setVisibility(View.VISIBLE);
                    }
                    shareIcon.setVisibility(View.VISIBLE);
                } else {
                    cutScreenShot.setVisibility(View.GONE);//观众看不到截图按钮
                    shareIcon.setVisibility(View.GONE);
                }
                privateLiveSettingIcon.setVisibility(View.GONE);

                addScrollCloseGameUI(true);
                addLikeOnTouch();//观众端才有点赞功能
                // A history (replay) room shows player controls and the history pause icon instead
                // of gifts and comments, and adds bottom chat padding. handler must already exist
                // here.
                if (!isHisLive) {
                    liveFragmentPresenter.showGifts();//初始化礼物列表
                    giftIcon.setVisibility(View.VISIBLE);
                    commentIcon.setVisibility(View.VISIBLE);
                    showMediaPlayerControlWidgets(false);
                } else {
                    giftIcon.setVisibility(View.GONE);
                    commentIcon.setVisibility(View.GONE);
                    setThemeIconData(playIcon, LiveThemeService.IconType.HISTORY_PAUSE, R.drawable.live_btn_pause);
                    showMediaPlayerControlWidgets(true);
                    addSeekOnTouch();
                    adjustMargin(chatRecyclerview, 0, 0, 0, (int) getContext().getResources()
                            .getDimension(R.dimen.his_live_chat_recycler_view_bottom_padding));
                    handler.sendEmptyMessage(1002);
                }
                break;
        }
        updateRoomOwnerUserInfo(liveUser.getUserId(), liveUser.getNickName(), liveUser.getAvatar(), liveUser.getVip());
        // The gift queue is rebuilt on every call, but only once inflateAnimationView has created
        // periscope. Before that, giftQuery stays null or keeps the previous instance.
        if (periscope != null) {
            giftQuery = new ShowGiftsQuery(periscope, libgdxAnimationHandler);
        }

        if (mDanmakuView != null) {
            // The cast requires the danmaku view's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDanmakuView.getLayoutParams();
            params.height = getResources().getDimensionPixelSize(R.dimen.danmaku_height);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mDanmakuView.setLayoutParams(params);
        }

        LiveThemeService.getInstance().loadAnimationBitmaps();
    }

    @Override
    public void updateThemeIcon(UserLiveCharacterType liveCharacterType, boolean isHisRoom, boolean clearScreen) {
        switch (liveCharacterType) {
            case PLAYER:
                initPlayerThemeIconData(false);
                break;
            case VIEWER:
                initViewerThemeIconData(false);
                break;
        }
        if (clearScreen) {
            setThemeIconData(foldIcon, LiveThemeService.IconType.UNFOLD, R.drawable.live_btn_unfold);
        } else {
            setThemeIconData(foldIcon, LiveThemeService.IconType.FOLD, R.drawable.live_btn_fold);
        }

        if (isHisRoom) {
            // isHisPlaying true shows the play icon and false the pause icon.
            if (isHisPlaying) {
                setThemeIconData(playIcon, LiveThemeService.IconType.HISTORY_PLAY, R.drawable.live_btn_play);
            } else {
                setThemeIconData(playIcon, LiveThemeService.IconType.HISTORY_PAUSE, R.drawable.live_btn_pause);

            }
        }
        LiveThemeService.getInstance().loadAnimationBitmaps();
    }

    @Override
    public void showLiveThemeAnimation(ThemeAnimationEffect effect, List<Bitmap> bitmaps) {
        // Posted to the main looper 100 ms later, so the handler or bitmaps may be gone by then;
        // both are checked inside. With a 1920 px screen height, the last two arguments are 96 and
        // 128.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (libgdxAnimationHandler != null && bitmaps != null) {
                libgdxAnimationHandler.startThemeFlowerFly(bitmaps.toArray(new Bitmap[bitmaps.size()]),
                        effect == ThemeAnimationEffect.TOP_TO_BOTTOM,
                        0.3f, 5000f, 8000f, SystemUtils.getScreenHeightPx() / 20f,
                        SystemUtils.getScreenHeightPx() / 15f);
            }
        }, 100);
    }

    /**
     * Fills the host's icons from the theme, falling back to the given resource when the theme has
     * none.
     */
    private void initPlayerThemeIconData(boolean changeFoldClear) {
        setThemeIconData(realStopGameIcon, LiveThemeService.IconType.CLOSE_GAME, R.drawable.live_btn_finish);
        setThemeIconData(stopGameIconDraweeView, LiveThemeService.IconType.CLOSE_GAME, R.drawable.live_btn_finish);
        setThemeIconData(privateLiveSettingIcon, LiveThemeService.IconType.BOTTOM_PRIVITE_INVITE, R.drawable.live_bottom_secret);
        setThemeIconData(topAvatarDecoration, LiveThemeService.IconType.AVATAR_DECORATION, R.color.translucent);

        boolean isSetLiveSettingSuss;
        // setThemeIconData reports whether a theme icon was applied. If so, the themed settings
        // view replaces the plain one; otherwise the plain one stays, since the translucent
        // fallback would show nothing.
        isSetLiveSettingSuss = setThemeIconData(liveSettingIconThme, LiveThemeService.IconType.ADDON_CENTER, R.color.translucent);
        if (isSetLiveSettingSuss) {
            liveSettingIconThme.setVisibility(View.VISIBLE);
            liveSettingIcon.setVisibility(View.GONE);
        } else {
            liveSettingIcon.setVisibility(View.VISIBLE);
            liveSettingIconThme.setVisibility(View.GONE);
        }
        boolean isSetGameWaitingSuss;
        isSetGameWaitingSuss = setThemeIconData(waitBetLayoutBackground, LiveThemeService.IconType.GAME_WAITING, R.color.translucent);
        // A themed waiting background replaces both the default bordered background and the
        // waiting text; without one, the defaults are restored.
        if (isSetGameWaitingSuss) {
            waitBetText.setVisibility(View.GONE);
            waitBetLayout.setBackgroundDrawable(null);
            waitBetLayoutBackground.setVisibility(View.VISIBLE);
        } else {
            waitBetText.setVisibility(View.VISIBLE);
            waitBetLayout.setBackgroundResource(R.drawable.yellow_opacity_8_storke_rectangle_oval_shape);
            waitBetLayoutBackground.setVisibility(View.GONE);
        }
        initNormalThemeIcon(changeFoldClear);

    }

    /**
     * Icons only the viewer sees, followed by the icons both sides share.
     */
    private void initViewerThemeIconData(boolean changeFoldClear) {
        setThemeIconData(shareIcon, LiveThemeService.IconType.SHARE, R.drawable.live_btn_share);
        setThemeIconData(giftIcon, LiveThemeService.IconType.GIFT, R.drawable.live_btn_gift);
        setThemeIconData(commentIcon, LiveThemeService.IconType.COMMENT, R.drawable.live_btn_comment);
        setThemeIconData(redPacket, LiveThemeService.IconType.RED_ENVELOP, R.drawable.red_packet);
        setThemeIconData(topAvatarDecoration, LiveThemeService.IconType.AVATAR_DECORATION, R.color.translucent);
        setThemeIconData(cutScreenShot, LiveThemeService.IconType.SCREEN_SHOT, R.drawable.live_btn_screenshot);
        initNormalThemeIcon(changeFoldClear);
    }

    /**
     * changeFoldClear true resets the fold icon to FOLD. updateThemeIcon passes false so it can
     * set fold or unfold itself.
     */
    private void initNormalThemeIcon(boolean changeFoldClear) {//双方都包含的图标+背景
        if (changeFoldClear) {
            setThemeIconData(foldIcon, LiveThemeService.IconType.FOLD, R.drawable.live_btn_fold);
        }
        setThemeIconData(rightMessageIcon, LiveThemeService.IconType.MESSAGE, R.drawable.live_bottom_message_icon);
        setThemeIconData(leftMessageIcon, LiveThemeService.IconType.MESSAGE, R.drawable.live_bottom_message_icon);
        setThemeIconData(liveCloseIcon, LiveThemeService.IconType.CLOSE_ROOM,R.drawable.live_btn_close_write);
        //背景类
        LiveThemeService.getInstance().showIcon(liveDimdBlanceLayout, LiveThemeService.IconType.INCOME_BACKGROUND, drawable -> ViewCompat.setBackground(liveDimdBlanceLayout, drawable));
        LiveThemeService.getInstance().showIcon(playerInfo, LiveThemeService.IconType.TOP_AVATAR_BACKGROUND, drawable -> ViewCompat.setBackground(playerInfo, drawable));
        LiveThemeService.getInstance().showIcon(themeBackgroundTopBack, LiveThemeService.IconType.BACKGROUND_TOP_BACK, drawable -> ViewCompat.setBackground(themeBackgroundTopBack, drawable));
        LiveThemeService.getInstance().showIcon(themeBackgroundTopLeft, LiveThemeService.IconType.BACKGROUND_TOP_LEFT, drawable -> ViewCompat.setBackground(themeBackgroundTopLeft, drawable));
        LiveThemeService.getInstance().showIcon(themeBackgroundBottomBack, LiveThemeService.IconType.BACKGROUND_BOTTOM_BACK, drawable -> ViewCompat.setBackground(themeBackgroundBottomBack, drawable));
        LiveThemeService.getInstance().showIcon(themeBackgroundBottomLeft, LiveThemeService.IconType.BACKGROUND_BOTTOM_LEFT, drawable -> ViewCompat.setBackground(themeBackgroundBottomLeft, drawable));
        LiveThemeService.getInstance().showIcon(themeBackgroundBottomRight, LiveThemeService.IconType.BACKGROUND_BOTTOM_RIGHT, drawable -> ViewCompat.setBackground(themeBackgroundBottomRight, drawable));
    }

}
