package com.galvaro.jufun.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.LiveState;
import com.galvaro.jufun.data.api.socket.response.OtherUpGradeResponse;
import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;
import com.galvaro.jufun.data.api.socket.response.TopenTerrResponse;
import com.galvaro.jufun.entity.LiveVipJoinOrFollow;
import com.galvaro.jufun.util.SoundHelper;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadUtil.LooperThread;
import com.galvaro.jufun.view.VipUserActionNotifyView;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.RankGradeTopNotifyView;
import com.galvaro.jufun.view.customview.RankSecondJoinNotifyView;
import com.galvaro.jufun.view.customview.RankTopJoinNotifyView;
import com.galvaro.jufun.view.customview.UpGradeNotifyView;
import com.galvaro.jufun.view.customview.periscope.FastPeriscopeView;
import com.galvaro.jufun.view.impl.LiveView;
import java.util.List;

/**
 * Overlays live-room notices (rank entrances, upgrades, VIP join/follow) on screenLayout. Each
 * notice kind uses one reused view guarded by its shown flag.
 */
public class LiveFragment extends LibgdxFragment implements LiveView {

    @BindView(R.id.screen_layout)
    RelativeLayout screenLayout;

    private RankTopJoinNotifyView rankTopJoinNotifyView;
    private RankGradeTopNotifyView rankGradeSecondNotifyView;
    private UpGradeNotifyView upGradeNotifyView;
    private RankSecondJoinNotifyView rankSecondJoinNotifyView;
    private FastPeriscopeView periscope;
    private VipUserActionNotifyView vipUserActionNotifyView;
    private boolean shownRankSecondTopAnim = false;
    private boolean shownRankTopAnim = false;
    private boolean shownVipActionAnim = false;
    private boolean shownRankSecondTopUpAnim = false;
    private boolean isSurfaceVisible = true;
    private LooperThread vipActionThread;
    private ImageView vipUserShadowImageView;
    private ImageView rankTopShadowImageView;
    private boolean isHundredBullGameing = false;

    //荣耀榜
    private void rankTopJoinAnim(TopenTerrResponse topenTerrResponse) {
        // The flag keeps these views from being added to screenLayout twice, which would throw
        // because a view can have only one parent. An event arriving while a notice is showing is
        // dropped, not queued.
        if (!shownRankTopAnim) {
            SoundHelper.getInstance().playSound(R.raw.entrance1);
            shownRankTopAnim = true;
            screenLayout.addView(rankTopShadowImageView);
            screenLayout.addView(rankTopJoinNotifyView);
            rankTopJoinNotifyView.setName(topenTerrResponse.getNick(), new int[]{Color.parseColor("#ff8d00"), Color.parseColor("#ffcc00")});
            rankTopJoinNotifyView.setAvatar(topenTerrResponse.getAvatar());
            View rankView = ButterKnife.findById(rankTopJoinNotifyView, R.id.rank_imageView);
            View contentView = ButterKnife.findById(rankTopJoinNotifyView, R.id.rank_content_layout);
            contentView.setAlpha(0);
            ObjectAnimator shadowOjectAnimator = ObjectAnimator.ofFloat(rankTopShadowImageView, "translationX", SystemUtils.getScreenWidthPx(), 0);
            shadowOjectAnimator.setDuration(500);
            ObjectAnimator shadowSlowOutOjectAnimator = ObjectAnimator.ofFloat(rankTopShadowImageView, "translationX", 0, -30);
            shadowSlowOutOjectAnimator.setDuration(1500);
            ObjectAnimator shadowFastOutOjectAnimator = ObjectAnimator.ofFloat(rankTopShadowImageView, "translationX", -30, -SystemUtils.getScreenWidthPx());
            shadowFastOutOjectAnimator.setDuration(500);

            ObjectAnimator rankOjectAnimator = ObjectAnimator.ofFloat(rankView, "translationX", -SystemUtils.getScreenWidthPx(), 0);
            rankOjectAnimator.setDuration(500);
            ObjectAnimator rankSlowOutOjectAnimator = ObjectAnimator.ofFloat(rankView, "translationX", 0, 30);
            rankSlowOutOjectAnimator.setDuration(1500);
            ObjectAnimator rankFastOutOjectAnimator = ObjectAnimator.ofFloat(rankView, "translationX", 30, SystemUtils.getScreenWidthPx());
            rankFastOutOjectAnimator.setDuration(500);

            ObjectAnimator contentAlphaInAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 0, 1);
            contentAlphaInAnimator.setDuration(500);
            ObjectAnimator contentAlphaOutAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 1, 0);
            contentAlphaOutAnimator.setDuration(500);

            // These calls build one dependency graph. Shadow and rank icon enter together over
            // 0-500 ms. The content fades in at 500-1000 ms while the icon drifts 30 px until 2000
            // ms. Icon and shadow then leave while the content fades out, at 2000-2500 ms.
            // Reordering or dropping a call changes this timeline.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(rankOjectAnimator, contentAlphaInAnimator);
            animatorSet.playSequentially(rankOjectAnimator, rankSlowOutOjectAnimator, rankFastOutOjectAnimator);
            animatorSet.playSequentially(shadowOjectAnimator, shadowSlowOutOjectAnimator, shadowFastOutOjectAnimator);
            animatorSet.playTogether(shadowFastOutOjectAnimator, contentAlphaOutAnimator);
            animatorSet.playTogether(shadowOjectAnimator, rankOjectAnimator);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (getActivity() != null) {
                        // Both views are added together, so the shadow's parent stands for both.
                        // Removal is skipped once the fragment has no activity, but the flag is
                        // always cleared.
                        if (rankTopShadowImageView.getParent() != null) {
                            ((ViewGroup) rankTopShadowImageView.getParent()).removeView(rankTopShadowImageView);
                            ((ViewGroup) rankTopJoinNotifyView.getParent()).removeView(rankTopJoinNotifyView);
                        }
                    }
                    shownRankTopAnim = false;

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (getActivity() != null) {
                        if (rankTopShadowImageView.getParent() != null) {
                            ((ViewGroup) rankTopShadowImageView.getParent()).removeView(rankTopShadowImageView);
                            ((ViewGroup) rankTopJoinNotifyView.getParent()).removeView(rankTopJoinNotifyView);
                        }
                    }
                    shownRankTopAnim = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }


    /**
     * VIP用户加入或关注
     * @param type  1-加入 2-关注
     * @param nick  用户昵称
     * @param avatar  用户头像
     */
    @Override
    public void onVipJoinOrFollow(int type,String nick, String avatar) {

        // With no vipActionThread the event is dropped. The constructor takes avatar before nick.
        if(vipActionThread!=null){
            vipActionThread.sendMessage(new LiveVipJoinOrFollow(type, avatar, nick));
        }
    }

    @Override
    public boolean getHundredGameRunning() {
        return isHundredBullGameing;
    }

    @Override
    public boolean getIsSurfaceVisible() {
        return isSurfaceVisible;
    }

    @Override
    public LiveState getLiveState() {
        // Needs the fragment attached to a LiveActivity. getActivity() is null after detach, and
        // this call would then throw.
        return ((LiveActivity) getActivity()).getLiveState();
    }

    /**
     * There is no busy check here. The views must not still be attached, or addView throws.
     */
    private void vipUserActionAnim(int type, String nick, String avatar) {
        shownVipActionAnim = true;
        screenLayout.addView(vipUserShadowImageView);
        screenLayout.addView(vipUserActionNotifyView);
        vipUserActionNotifyView.setName(nick, new int[]{Color.parseColor("#ff8d00"), Color.parseColor("#ffcc00")});
        vipUserActionNotifyView.setAvatar(avatar);
        // Type 1 is join and 2 is follow. Other values leave the images from the previous notice
        // on the reused views.
        if (type==1) {
            vipUserActionNotifyView.setVipActionView(R.drawable.iv_vip_join);
            vipUserShadowImageView.setImageResource(R.drawable.iv_vip_join_shadow);
        }else if (type==2){
            vipUserActionNotifyView.setVipActionView(R.drawable.iv_vip_follow);
            vipUserShadowImageView.setImageResource(R.drawable.iv_vip_follow_shadow);
        }
        View vipView = ButterKnife.findById(vipUserActionNotifyView, R.id.iv_vip_action);
        View contentView = ButterKnife.findById(vipUserActionNotifyView, R.id.vip_content_layout);
        contentView.setAlpha(0);
        // The shadow stops left of its start by half of the screen width minus 200 dp. On a 1080
        // px screen where dpToPx(200) gives 600, it settles at -240, drifts to -270, then leaves
        // at -1080.
        ObjectAnimator shadowOjectAnimator = ObjectAnimator.ofFloat(vipUserShadowImageView, "translationX", SystemUtils.getScreenWidthPx(), -(SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(200)) / 2);
        shadowOjectAnimator.setDuration(500);
        ObjectAnimator shadowSlowOutOjectAnimator = ObjectAnimator.ofFloat(vipUserShadowImageView, "translationX", -(SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(200)) / 2, -(SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(200)) / 2 - 30);
        shadowSlowOutOjectAnimator.setDuration(1500);
        ObjectAnimator shadowFastOutOjectAnimator = ObjectAnimator.ofFloat(vipUserShadowImageView, "translationX", -(SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(200)) / 2 - 30, -SystemUtils.getScreenWidthPx());
        shadowFastOutOjectAnimator.setDuration(500);

        ObjectAnimator vipOjectAnimator = ObjectAnimator.ofFloat(vipView, "translationX", -SystemUtils.getScreenWidthPx(), 0);
        vipOjectAnimator.setDuration(500);
        ObjectAnimator vipSlowOutOjectAnimator = ObjectAnimator.ofFloat(vipView, "translationX", 0, 30);
        vipSlowOutOjectAnimator.setDuration(1500);
        ObjectAnimator vipFastOutOjectAnimator = ObjectAnimator.ofFloat(vipView, "translationX", 30, SystemUtils.getScreenWidthPx());
        vipFastOutOjectAnimator.setDuration(500);

        ObjectAnimator contentAlphaInAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 0, 1);
        contentAlphaInAnimator.setDuration(500);
        ObjectAnimator contentAlphaOutAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 1, 0);
        contentAlphaOutAnimator.setDuration(500);

        // Same timeline as the top-rank notice: entry at 0-500 ms, content fade-in at 500-1000 ms,
        // slow drift until 2000 ms, then exit and fade-out at 2000-2500 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(vipOjectAnimator, contentAlphaInAnimator);
        animatorSet.playSequentially(vipOjectAnimator, vipSlowOutOjectAnimator, vipFastOutOjectAnimator);
        animatorSet.playSequentially(shadowOjectAnimator, shadowSlowOutOjectAnimator, shadowFastOutOjectAnimator);
        animatorSet.playTogether(shadowFastOutOjectAnimator, contentAlphaOutAnimator);
        animatorSet.playTogether(shadowOjectAnimator, vipOjectAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (getActivity() != null) {
                    if (vipUserShadowImageView.getParent() != null) {
                        ((ViewGroup) vipUserShadowImageView.getParent()).removeView(vipUserShadowImageView);
                        ((ViewGroup) vipUserActionNotifyView.getParent()).removeView(vipUserActionNotifyView);
                    }
                }
                // End and cancel both clear the flag and call setSend(true) on vipActionThread, so
                // either path leaves the same state.
                shownVipActionAnim = false;
                if(vipActionThread !=null) {
                    vipActionThread.setSend(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (getActivity() != null) {
                    if (vipUserShadowImageView.getParent() != null) {
                        ((ViewGroup) vipUserShadowImageView.getParent()).removeView(vipUserShadowImageView);
                        ((ViewGroup) vipUserActionNotifyView.getParent()).removeView(vipUserActionNotifyView);
                    }
                }
                shownVipActionAnim = false;
                if(vipActionThread !=null) {
                    vipActionThread.setSend(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 初始化砖石贡献榜
     */
    private void initRankSecondView(TopenTerrResponse topenTerrResponse) {
        // The view is reused, and the previous run faded it to alpha 0, so it has to be made
        // opaque again before it is shown.
        rankSecondJoinNotifyView.setAlpha(1);
        // Only ranks 2 and 3 set a name and rank image. Any other value keeps whatever the reused
        // view showed last time.
        if(topenTerrResponse.getRoomTopHandsel()==2){
            rankSecondJoinNotifyView.setName(topenTerrResponse.getNick(), new int[]{Color.parseColor("#ffffff"), Color.parseColor("#c2c7cd")});
            rankSecondJoinNotifyView.setRankImage(R.drawable.rank2);
        }else if(topenTerrResponse.getRoomTopHandsel()==3) {
            rankSecondJoinNotifyView.setName(topenTerrResponse.getNick(), new int[]{Color.parseColor("#ffffff"), Color.parseColor("#cb645e")});
            rankSecondJoinNotifyView.setRankImage(R.drawable.rank3);
        }
    }

    /**
     * 初始化升级提示
     */
    private void initUpGradeView(OtherUpGradeResponse otherUpGradeResponse) {
        // Restores full opacity on the reused view before it is filled.
        upGradeNotifyView.setAlpha(1);
        upGradeNotifyView.setName(otherUpGradeResponse.getNickName(), new int[]{Color.parseColor("#ff8d00"), Color.parseColor("#ffcc00")});
        upGradeNotifyView.setLevel("升级至" + otherUpGradeResponse.getLevel() + "级", new int[]{Color.parseColor("#ff8d00"), Color.parseColor("#ffcc00")});
        upGradeNotifyView.setHeadImage(otherUpGradeResponse.getAvatar());
    }

    /**
     * 初始化升级榜
     */
    private void initRankGradeSecondView(TopenTerrResponse topenTerrResponse) {
        // The previous run of rankSecondTopUpAnim faded this reused view to 0, so opacity is
        // restored before it is shown.
        rankGradeSecondNotifyView.setAlpha(1);
        // An empty avatar leaves the previous notice's avatar on the reused view.
        if (!TextUtils.isEmpty(topenTerrResponse.getAvatar())) {
            rankGradeSecondNotifyView.setAvatar(topenTerrResponse.getAvatar());
        }
        // As with the diamond notice, only ranks 2 and 3 update the reused view.
        if(topenTerrResponse.getRoomTopHandsel()==2){
            rankGradeSecondNotifyView.setName(topenTerrResponse.getNick(), new int[]{Color.parseColor("#ffffff"), Color.parseColor("#c2c7cd")});
            rankGradeSecondNotifyView.setRankImage(R.drawable.grade_up2);

        }else if(topenTerrResponse.getRoomTopHandsel()==3) {
            rankGradeSecondNotifyView.setName(topenTerrResponse.getNick(), new int[]{Color.parseColor("#ffffff"), Color.parseColor("#cb645e")});
            rankGradeSecondNotifyView.setRankImage(R.drawable.grade_up3);
        }
    }

    //升级贡献榜
    private void rankSecondTopUpAnim(List<SocketBaseResponse> topenTerrResponseList) {
        // The list acts as a queue. The head is consumed here, and while a notice is showing the
        // call returns with the list untouched, so the item waits for the next showRankAnim.
        if (!topenTerrResponseList.isEmpty()&&!shownRankSecondTopUpAnim) {
            TopenTerrResponse topenTerrResponse = (TopenTerrResponse)topenTerrResponseList.remove(0);
            shownRankSecondTopUpAnim = true;
            screenLayout.addView(rankGradeSecondNotifyView);
            initRankGradeSecondView(topenTerrResponse);
            // Slides in from 130 dp left and comes to rest 15 dp right of its layout position.
            ObjectAnimator inAnimator = ObjectAnimator.ofFloat(rankGradeSecondNotifyView, "translationX", -SystemUtils.dpToPx(130), SystemUtils.dpToPx(15));
            inAnimator.setDuration(500);
            ObjectAnimator outAnimator = ObjectAnimator.ofFloat(rankGradeSecondNotifyView, "alpha", 1, 0);
            outAnimator.setDuration(500);
            outAnimator.setStartDelay(1500);
            AnimatorSet animatorSet = new AnimatorSet();
            // The fade-out's 1500 ms delay counts from the end of the slide-in, so the view slides
            // over 0-500 ms and fades over 2000-2500 ms.
            animatorSet.play(inAnimator).before(outAnimator);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    shownRankSecondTopUpAnim = false;
                    // The next item is started only from a normal end with the activity still
                    // present. A cancel leaves the rest of the queue waiting.
                    if (getActivity() != null && rankGradeSecondNotifyView.getParent() != null) {
                        ((ViewGroup) rankGradeSecondNotifyView.getParent()).removeView(rankGradeSecondNotifyView);
                        //显示下一个动画
                        showRankAnim(topenTerrResponseList);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    shownRankSecondTopUpAnim = false;
                    if (getActivity() != null && rankGradeSecondNotifyView.getParent() != null) {
                        ((ViewGroup) rankGradeSecondNotifyView.getParent()).removeView(rankGradeSecondNotifyView);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animatorSet.start();

            //延迟后在提示视图上播放两处爆炸效果
            Handler handler = new Handler();
            // Fires as the slide-in ends, so the screen location is read with the view at its
            // final position. Only the activity is checked here, not whether the view is still
            // attached.
            handler.postDelayed(() -> {
                if (getActivity() != null) {
                    int[] locationPoint = new int[2];
                    rankGradeSecondNotifyView.getLocationOnScreen(locationPoint);
                    int width = rankGradeSecondNotifyView.getWidth();
                    int height = rankGradeSecondNotifyView.getHeight();
                    // Explosion points are measured from the view's top-left corner on screen.
                    // With the view at x 100 and 500 px wide, the first lands at x 200 and the
                    // second at x 500.
                    int startX = locationPoint[0] + width / 5;
                    int startY = locationPoint[1] + height * 4 / 5;
                    periscope.addShortExplosion(startX, startY);
                    int secondStartX = locationPoint[0] + width * 4 / 5;
                    int secondStartY = locationPoint[1] + width / 5;
                    periscope.addShortExplosion(secondStartX, secondStartY);
                }
            }, 500);
        }
    }

    //砖石贡献榜
    private void rankSecondTopJoinAnim(List<SocketBaseResponse> topenTerrResponseList) {
        if (!topenTerrResponseList.isEmpty() && !shownRankSecondTopAnim) {
            SoundHelper.getInstance().playSound(R.raw.entrance2);
            TopenTerrResponse topenTerrResponse = (TopenTerrResponse)topenTerrResponseList.remove(0);
            shownRankSecondTopAnim = true;
            screenLayout.addView(rankSecondJoinNotifyView);
            initRankSecondView(topenTerrResponse);
            View rankView = ButterKnife.findById(rankSecondJoinNotifyView, R.id.rank_imageView);
            View contentView = ButterKnife.findById(rankSecondJoinNotifyView, R.id.rank_content_layout);
            ObjectAnimator rankViewInAnimator = ObjectAnimator.ofFloat(rankView, "translationX", -SystemUtils.dpToPx(130), 0);
            rankViewInAnimator.setDuration(500);
            // Puts the content off position before the set starts. Its animator has a 500 ms start
            // delay and does not apply its start value until then, so without this the content
            // would show in place during that time.
            contentView.setTranslationX(-SystemUtils.dpToPx(130));
            ObjectAnimator contentViewInAnimator = ObjectAnimator.ofFloat(contentView, "translationX", -SystemUtils.dpToPx(130), 0);
            contentViewInAnimator.setDuration(500);
            contentViewInAnimator.setStartDelay(500);
            ObjectAnimator outAnimator = ObjectAnimator.ofFloat(rankSecondJoinNotifyView, "alpha", 1, 0);
            outAnimator.setDuration(500);
            outAnimator.setStartDelay(2000);
            AnimatorSet animatorSet = new AnimatorSet();
            // All three start together and are staggered only by start delays. The icon slides in
            // at 0-500 ms, the content at 500-1000 ms, and the whole view fades out at 2000-2500
            // ms.
            animatorSet.playTogether(rankViewInAnimator, contentViewInAnimator, outAnimator);

            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    shownRankSecondTopAnim = false;
                    if (getActivity() != null && rankSecondJoinNotifyView.getParent() != null) {
                        ((ViewGroup) rankSecondJoinNotifyView.getParent()).removeView(rankSecondJoinNotifyView);
                        //显示下一个动画
                        showRankAnim(topenTerrResponseList);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    shownRankSecondTopAnim = false;
                    if (getActivity() != null && rankSecondJoinNotifyView.getParent() != null) {
                        ((ViewGroup) rankSecondJoinNotifyView.getParent()).removeView(rankSecondJoinNotifyView);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animatorSet.start();

        }
    }

}
