package com.galvaro.jufun.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.response.OpenBoxResponse;
import com.galvaro.jufun.data.api.socket.response.TopWinnerEnTerrResponse;
import com.galvaro.jufun.data.api.socket.response.UserLevelUpgradeResponse;
import com.galvaro.jufun.data.lcoal.UserLevel;
import com.galvaro.jufun.event.SurfaceViewEvent;
import com.galvaro.jufun.event.TopWinnerEnTerrEvent;
import com.galvaro.jufun.util.LevelUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.view.MarqueTextView;
import com.galvaro.jufun.view.animation.AnimatorUtils;
import com.galvaro.jufun.view.customview.PresentExperienceChangeView;
import com.galvaro.jufun.view.customview.RankRiseTopView;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.customview.explore.ExpProgressInLiveEvent;
import com.galvaro.jufun.view.customview.periscope.FastPeriscopeView;
import com.galvaro.jufun.view.customview.periscope.LevelUpgradeLayout;
import com.galvaro.jufun.view.customview.repeatProgress.GiftRepeatProgressBar;
import com.galvaro.jufun.view.customview.repeatProgress.LevelGiftProgressData;
import com.galvaro.jufun.view.impl.LiveView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFragment extends LibgdxFragment implements LiveView {

    public interface MediaPlayerControl {
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(int pos);

        boolean isPlaying();
    }

    @BindView(R.id.message_tip_textview)
    TextView messageTipTextView;
    @BindView(R.id.left_message_center_icon)
    RelativeLayout leftMessageCenterIcon;
    @BindView(R.id.right_message_center_icon)
    RelativeLayout rightMessageCenterIcon;

    @BindView(R.id.hundred_bull_setting_icon)
    ImageView hundredBullSettingIcon;

    @BindView(R.id.setting_btn_notice_tip)
    ImageView settingBtnNoticeTip;

    @BindView(R.id.animation_container)
    RelativeLayout animationContainer;

    @BindView(R.id.layout_level_upgrade)
    LevelUpgradeLayout layoutLevelUpgrade;

    @BindView(R.id.upgrade_progress)
    GiftRepeatProgressBar upgradeProgress;

    @BindView(R.id.present_experience_change_view)
    PresentExperienceChangeView presentExperienceChangeView;

    @BindView(R.id.experience_layout)
    RelativeLayout expericeLayout;
    private boolean messageTipParamsInit = false;
    private Handler messageHandler = new Handler(Looper.getMainLooper());

    @Override
    public void showUnreadCountView(final int unreadCount) {
        if (unreadCount > 0) {
            if (!messageTipParamsInit) {
                int[] location = new int[2];
                // Positions are measured only on the first call with a positive count and then
                // cached, so the tip will not follow the icons if they move or swap visibility
                // later. If neither icon is visible, the location stays (0, 0).
                if (leftMessageCenterIcon.getVisibility() == View.VISIBLE) {
                    leftMessageCenterIcon.getLocationInWindow(location);
                } else if (rightMessageCenterIcon.getVisibility() == View.VISIBLE) {
                    rightMessageCenterIcon.getLocationInWindow(location);
                }

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) messageTipTextView
                        .getLayoutParams();
                // Places the tip's bottom edge 5dp above the icon's top. For example, with a
                // 1920px screen, the icon at y=1800 and 5dp=15px, the bottom margin is 1920 - 1800
                // + 15 = 135.
                layoutParams.bottomMargin = SystemUtils
                        .getScreenHeightPx() - location[1] + SystemUtils.dpToPx(5.0f);
                // Shifts the tip left by half of 25dp so that it sits roughly centred over the
                // icon's left edge.
                layoutParams.leftMargin = location[0] - SystemUtils.dpToPx(25.0f) / 2;
                messageTipParamsInit = true;
            }

            String tip;
            // Counts above 99 are shown as "99+" to keep the tip short.
            if (unreadCount > 99) {
                tip = getString(R.string.message_count, "99+");
            } else {
                tip = getString(R.string.message_count, String.valueOf(unreadCount));
            }
            messageTipTextView.setText(tip);
            messageTipTextView.setVisibility(View.VISIBLE);
            // Removing the pending hide before posting a new one restarts the 2-second timer on
            // every update, so an earlier post cannot hide a newer tip too soon.
            messageHandler.removeCallbacks(runnable);
            messageHandler.postDelayed(runnable, 2000);
        } else {
            // A count of zero or less cancels any pending hide and hides the tip at once.
            messageHandler.removeCallbacks(runnable);
            messageTipTextView.setVisibility(View.GONE);
        }
    }

    public void showSettingBtnNoticeView(){
        try {
            int[] location = new int[2];
            // If the settings icon is hidden, the location stays (0, 0) and the tip is placed from
            // the screen's bottom-left corner.
            if (hundredBullSettingIcon.getVisibility() == View.VISIBLE) {
                hundredBullSettingIcon.getLocationInWindow(location);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) settingBtnNoticeTip
                    .getLayoutParams();
            layoutParams.bottomMargin = SystemUtils
                    .getScreenHeightPx() - location[1] + SystemUtils.dpToPx(5.0f);
            layoutParams.leftMargin = location[0] - SystemUtils.dpToPx(8.0f);
            settingBtnNoticeTip.setVisibility(View.VISIBLE);
            floatAnim(settingBtnNoticeTip, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void floatAnim(View view, int startDelay) {
        try {
            List<Animator> animators = new ArrayList<>();
            // Bobs the view between -6 and 6 pixels on the Y axis, one cycle per second, repeating
            // without end.
            ObjectAnimator alphaAnim6 = ObjectAnimator
                    .ofFloat(view, "translationY", -6, 6, -6);
            alphaAnim6.setDuration(1000);
            alphaAnim6.setRepeatCount(Animation.INFINITE);
            alphaAnim6.setRepeatMode(Animation.INFINITE);
            alphaAnim6.start();
            animators.add(alphaAnim6);
            AnimatorSet btnSexAnimatorSet = new AnimatorSet();
            btnSexAnimatorSet.playTogether(animators);
            btnSexAnimatorSet.setStartDelay(startDelay);
            btnSexAnimatorSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // The hide can fire after the fragment is detached; skipping it then avoids touching
            // views that are no longer shown.
            if (getActivity() == null) {
                return;
            }
            messageTipTextView.setVisibility(View.GONE);
        }
    };

    @Override
    public void openBox(OpenBoxResponse response) {
        periscope.makeTreasureBox(response);
    }

    @Override
    public void levelUpgrade(UserLevelUpgradeResponse response) {
        layoutLevelUpgrade.show(response);
    }

    @Override
    public void setGameFragmentState(boolean isState) {

    }

    private FastPeriscopeView periscope;
    private RankRiseTopView rankRiseTopView;
    private View rootView;

    /**
     * One instance is reused. A view that already has a parent cannot be added to another, so the
     * reused view is detached first.
     */
    private void initRankRiseView() {
        if (rankRiseTopView == null) {
            rankRiseTopView = new RankRiseTopView(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rankRiseTopView.setLayoutParams(layoutParams);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rankRiseTopView.setLayoutParams(layoutParams);
        } else {
            if (rankRiseTopView.getParent() != null) {
                ((RelativeLayout) rankRiseTopView.getParent()).removeView(rankRiseTopView);
            }
        }
    }

    private void setRankRiseViewResource(int rank, int isCloseForRed, String content) {
        // A value of 1 selects the large "bighot" images with setTopData. Any other value selects
        // the "hot" images with setClassifyTopData. Ranks outside 1 to 3 leave the view unchanged.
        if (isCloseForRed == 1) {
            switch (rank) {
                case 1:
                    rankRiseTopView.setTopData(R.drawable.bighot_1, content);
                    break;
                case 2:
                    rankRiseTopView.setTopData(R.drawable.bighot_2, content);
                    break;
                case 3:
                    rankRiseTopView.setTopData(R.drawable.bighot_3, content);
                    break;
            }
        } else {
            switch (rank) {
                case 1:
                    rankRiseTopView.setClassifyTopData(R.drawable.hot_1, content);
                    break;
                case 2:
                    rankRiseTopView.setClassifyTopData(R.drawable.hot_2, content);
                    break;
                case 3:
                    rankRiseTopView.setClassifyTopData(R.drawable.hot_3, content);
                    break;
            }
        }

    }

    private void showRankRiseNoticeAnim() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rankRiseTopView, "scaleX", 0.0f, 1f);
        scaleX.setDuration(250);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rankRiseTopView, "scaleY", 0.0f, 1f);
        scaleY.setDuration(250);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rankRiseTopView, "alpha", 1f, 0f);
        alpha.setDuration(500);
        alpha.setStartDelay(1750);
        AnimatorSet animatorSet = new AnimatorSet();
        // The view pops in by scaling from 0 to 1 over 250 ms. Because the fade runs after the
        // scale with its own 1750 ms delay, it fades out between about 2000 and 2500 ms.
        animatorSet.play(scaleX).with(scaleY).before(alpha);
        animatorSet.start();
    }

    private boolean isPeriscopeRunning = true;

    @BindView(R.id.cut_screen_shot)
    SimpleDraweeView cutScreenShot;

    @Override
    public void captureScreenShots(User liveUser, String path) {

        LiveShareFragment liveShareFragment = new LiveShareFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveUser", liveUser);
        bundle.putString("screen_path", path);
        bundle.putInt("share_type", 1);
        liveShareFragment.setArguments(bundle);
        liveShareFragment.setLiveFragment(this);
        FragmentManager fragmentManager = getFragmentManager();
        // The fragment tag is the class name so that clearLiveShare can find it again.
        // commitAllowingStateLoss lets the commit go through after the state is saved, at the cost
        // of losing it on restore.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.share_live_layout, liveShareFragment, LiveShareFragment.class
                .getName()).commitAllowingStateLoss();
    }

    @Override
    public void clearLiveShare() {
        FragmentManager fragmentManager = getFragmentManager();
        android.app.Fragment liveShareFragment = fragmentManager
                .findFragmentByTag(LiveShareFragment.class.getName());
        if (liveShareFragment != null) {
            fragmentManager.beginTransaction().remove(liveShareFragment).commitAllowingStateLoss();
        }
    }
    @Override
    public Bitmap getViewBitmap() {
        Bitmap bitmap = null;
        // The old cache is dropped first so the bitmap shows the current frame. The returned
        // bitmap belongs to the root view's cache, so the next clearDrawingCache destroys it. The
        // method returns null when there is no root view.
        clearDrawingCache();
        if (rootView != null) {
            rootView.setDrawingCacheEnabled(true);
            rootView.setDrawingCacheBackgroundColor(0);
            rootView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            bitmap = rootView.getDrawingCache();
        }
        return bitmap;
    }
    @BindView(R.id.include_marquee_broadcast)
    View includeMarqueeBroadcast;
    @BindView(R.id.broadcast_content)
    MarqueTextView broadcastContent;
    @BindView(R.id.ll_go_enter)
    LinearLayout llGoEnter;
    @BindView(R.id.tv_go_name)
    StrokeTextView tvGoName;
    @BindView(R.id.prompt_game_bg)
    ImageView promptGameBg;
    private List<TopWinnerEnTerrResponse> goCache = new ArrayList<>();
    private List<TopWinnerEnTerrResponse> goEnterAnimPool = new ArrayList<>();
    private boolean goEnterAnimIsPlaying = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final TopWinnerEnTerrEvent topWinnerEnTerrEvent) {
        TopWinnerEnTerrResponse goEnter = topWinnerEnTerrEvent.getTopWinnerEnTerrResponse();
        // goCache is never cleared, so each nick gets its entrance animation at most once for the
        // life of this fragment.
        if (!goCacheHaveSameGoEnter(goEnter)) {
            cacheGoEnterAndAnim(goEnter);
            // If an animation is already playing, this call does nothing and the entry waits in
            // goEnterAnimPool.
            playGoEnterAnim(goEnter);
        }
    }

    private boolean showPrompt = true;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final SurfaceViewEvent surfaceViewEvent) {
        if (surfaceViewEvent.isShow()) {
            if (promptGameBg != null) {
                if (promptGameBg.getVisibility() != View.GONE){
                    promptGameBg.setVisibility(View.GONE);
                }
            }
            animationContainer.setVisibility(View.GONE);
            periscope.pause();
            isPeriscopeRunning = false;
        } else {
            // The prompt image is shown only the first time the surface is hidden. Every later
            // time it stays gone.
            if (showPrompt){
                showPrompt = false;
                promptGameBg.setVisibility(View.VISIBLE);
            }else{
                promptGameBg.setVisibility(View.GONE);
            }
            animationContainer.setVisibility(View.VISIBLE);
            periscope.resume();
            isPeriscopeRunning = true;
        }
    }

    @Override
    public void removeEnterPrompt() {
        if ( promptGameBg != null) {
            if (promptGameBg.getVisibility() != View.GONE){
                promptGameBg.setVisibility(View.GONE);
            }
        }
    }

    private void cacheGoEnterAndAnim(TopWinnerEnTerrResponse goEnter) {
        goCache.add(goEnter);
        goEnterAnimPool.add(goEnter);
    }

    private boolean goCacheHaveSameGoEnter(TopWinnerEnTerrResponse goEnter) {
        Iterator<TopWinnerEnTerrResponse> iterator = goCache.iterator();
        while (iterator.hasNext()) {
            TopWinnerEnTerrResponse tempGo = iterator.next();
            if (TextUtils.equals(tempGo.getNick(), goEnter.getNick())) {
                return true;
            }
        }
        return false;
    }

    //执行进入动画
    public void playGoEnterAnim(TopWinnerEnTerrResponse goEnter) {
        if (!goEnterAnimIsPlaying) {
            goEnterAnimIsPlaying = true;
            setupGoEnterView(goEnter);
            // Measuring with unspecified specs gives a width before layout, so the banner can
            // start exactly one width off-screen to the left.
            llGoEnter.measure(0, 0);
            playLLGoEnterEnterAnimation();
            // The timing is 1000 ms to slide in, about 2000 ms fully shown, and then a 1000 ms
            // fade. The pool advances only after the fade ends.
            new Handler().postDelayed(() -> playLLGoEnterDismissAnimation(goEnter), 3000);
        }
    }

    //设置进场昵称及其颜色
    public void setupGoEnterView(TopWinnerEnTerrResponse goEnter) {
        String goName = goEnter.getNick();
        tvGoName.setText(goName);
        int goType = goEnter.getRoomTopHandsel();
        setUpTvGoNameTextColor(goType);
    }

    //设置tvGoName颜色为endColor，设置背景图片
    private void setUpTvGoNameTextColor(int goType) {
        int startColor = Color.parseColor("#ffffff");
        // A type matching none of the three keeps the previous background, and its end colour is
        // 0.
        int endColor = 0;
        if (goType == TopWinnerEnTerrResponse.GO_TYPE.DU_XIA.getCode()) {
            llGoEnter.setBackgroundResource(R.drawable.duxia_bg);
            endColor = Color.parseColor("#cb6e5e");
        }
        if (goType == TopWinnerEnTerrResponse.GO_TYPE.DU_SHENG.getCode()) {
            llGoEnter.setBackgroundResource(R.drawable.dusheng_bg);
            endColor = Color.parseColor("#c2c7cd");
        }
        if (goType == TopWinnerEnTerrResponse.GO_TYPE.DU_SHEN.getCode()) {
            llGoEnter.setBackgroundResource(R.drawable.dushen_bg);
            // Only DU_SHEN changes the start colour; the other types start from white.
            startColor = Color.parseColor("#ff8d00");
            endColor = Color.parseColor("#ffcc00");
        }
        tvGoName.setStartAndEndColor(startColor, endColor);
    }

    //播放进入动画
    private void playLLGoEnterEnterAnimation() {
        int llGoEnterWidth = llGoEnter.getMeasuredWidth();
        LinearInterpolator interpolator = new LinearInterpolator();
        int duration = 1000;
        int startX = -llGoEnterWidth;
        float endX = 0.0f;
        llGoEnter.setAlpha(1.0f);
        llGoEnter.setVisibility(View.VISIBLE);
        AnimatorUtils.getTranslationXAnimation(llGoEnter, startX, endX, duration, interpolator).start();
    }

    //播放消失动画
    private void playLLGoEnterDismissAnimation(TopWinnerEnTerrResponse goEnter) {
        if (llGoEnter != null) {
            int duration = 1000;
            LinearInterpolator interpolator = new LinearInterpolator();
            AnimatorSet set = AnimatorUtils.getAlphaAnimation(llGoEnter, 1.0f, 0.0f, duration, interpolator);
            set.start();
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    onLLGoEnterDismissAnimationEnd(goEnter);
                }
            });
        }
    }

    private void onLLGoEnterDismissAnimationEnd(TopWinnerEnTerrResponse goEnter) {
        if (llGoEnter != null) {
            llGoEnter.setVisibility(View.GONE);
            // The flag must be cleared before playGoEnterAnim, because that method does nothing
            // while an animation is marked as playing. Entries then play in arrival order, taking
            // the first one each time.
            goEnterAnimPool.remove(goEnter);
            goEnterAnimIsPlaying = false;
            if (goEnterAnimPool.listIterator().hasNext()) {
                TopWinnerEnTerrResponse goEnter1 = goEnterAnimPool.listIterator().next();
                playGoEnterAnim(goEnter1);
            }
        }
    }

    @Override
    public void showUpdateProgress(ExpProgressInLiveEvent event, int grade) {
        if(event!=null) {
            UserLevel userLevel = LevelUtils.getLevel();
            expericeLayout.setVisibility(View.VISIBLE);
            int  expNum = event.getExpNum();

            // Only multipliers of 1, 2, 3, 5 and 10 update the bar. Other values are ignored,
            // though the layout has already been made visible.
            if(expNum == 1 || expNum == 2 || expNum ==3 || expNum ==5 || expNum == 10){
                int score = 0;
                // With no score in the event, experience is coins × 10 × multiplier. For example,
                // 5 coins at ×3 give 150. Otherwise it is score × multiplier.
                if(event.getScore() == 0){
                    score = event.getCoinNum()*10*expNum;
                }else {
                    score = event.getScore()*expNum;
                }

                if(userLevel != null)
                {
                        // The gift's experience is added to the stored level score to preview
                        // progress toward the next grade.
                        int sumScore =  userLevel.getScore();
                        sumScore += score;
                        if (userLevel.isHasNextGrade()) {
                            upgradeProgress.setType(new LevelGiftProgressData(userLevel.getUpgradeScore(), LevelUtils.getUpgradeProgressByScore(sumScore, grade), userLevel.getGrade() + 1));
                        } else {
                            // At the top grade the bar is fixed at 100 of 100 and does not
                            // advance.
                            upgradeProgress.setType(new LevelGiftProgressData(100, 100, userLevel.getGrade()));
                        }
                        if (userLevel.isHasNextGrade()) {
                         upgradeProgress.updateProgress(LevelUtils.getUpgradeProgressByScore(sumScore, grade));
                         }

                }else{
                    // Without a stored level, progress is computed from this gift's experience
                    // alone.
                    upgradeProgress.updateProgress(LevelUtils.getUpgradeProgressByScore(score, grade));
                }

                presentExperienceChangeView.setPresentExperienceChangeTextData(score, expNum, true);
            }

        }
    }

    @Override
    public void enableCutScreenShot() {
        if(cutScreenShot!= null) cutScreenShot.setEnabled(true);
    }

    /**
     * 显示或隐藏广播栏
     */
    private void broadcastViewVisibility(boolean isGoneBroadcast) {
        if (isGoneBroadcast) {
            includeMarqueeBroadcast.setVisibility(View.GONE);
        } else {
            includeMarqueeBroadcast.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showBroadcast(SpannableString spannableStringBuilder) {

        // A null or empty message is ignored, and the bar keeps its current visibility and text.
        if (!TextUtils.isEmpty(spannableStringBuilder)) {
            broadcastViewVisibility(false);
            broadcastContent.setText(spannableStringBuilder);
        }
    }

    @Override
    public void doneBroadcast() {
        broadcastViewVisibility(true);
    }

    @Override
    public void clearDrawingCache() {
        if (rootView != null) {
            rootView.destroyDrawingCache();
            rootView.setDrawingCacheEnabled(false);
        }
    }


}
