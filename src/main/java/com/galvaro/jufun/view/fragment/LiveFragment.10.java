package com.galvaro.jufun.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.animation.ShowGiftsQuery;
import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.response.OtherUpGradeResponse;
import com.galvaro.jufun.data.api.socket.response.RankRiseNoticeResponse;
import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;
import com.galvaro.jufun.data.api.socket.response.TopenTerrResponse;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SoundHelper;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.ChatDetailActivity;
import com.galvaro.jufun.view.customview.LiveDragLayout;
import com.galvaro.jufun.view.customview.RankRiseNoticeView;
import com.galvaro.jufun.view.customview.RankRiseTopView;
import com.galvaro.jufun.view.customview.RedPacketView;
import com.galvaro.jufun.view.customview.UpGradeNotifyView;
import com.galvaro.jufun.view.customview.customDialog.LiveCommentLevelRestrictionSettingDialog;
import com.galvaro.jufun.view.customview.customDialog.PrivateLiveSettingDialog;
import com.galvaro.jufun.view.impl.LiveView;
import java.util.List;

import javax.inject.Inject;

/**
 * View for a live room. Rank and upgrade notices are added to screenLayout and detach themselves
 * when done. Chat, follow and detail fragments replace one another in chat_fragment_container,
 * under chatFragmentParentLayout. Share and private-live fragments replace one another in
 * share_live_layout.
 */
public class LiveFragment extends LibgdxFragment implements LiveView {

    @Inject
    LiveFragmentPresenter liveFragmentPresenter;

    @BindView(R.id.loading_view)
    ImageView loadingView;
    //带有背景色的加载模糊图
    @BindView(R.id.blur_load_view)
    SimpleDraweeView blurLoadView;

    @BindView(R.id.init_loading_view)
    LoadingView initLoadingView;

    @BindView(R.id.screen_layout )
    RelativeLayout screenLayout;


    @BindView(R.id.chat_cover_layout)
    RelativeLayout chatFragmentParentLayout;

    @BindView(R.id.live_drag_view_layout)
    LiveDragLayout liveDragLayout;

    private ShowGiftsQuery giftQuery;

    private TranslateAnimation loadingAnimation;

    /**
     * Defaults to true until setSendShareCaption changes it.
     */
    private boolean isSendShareCaption = true;


    private RedPacketView redPacketView;
    private PrivateLiveSettingDialog privateLiveSettingDialog;


    private RankRiseNoticeView rankRiseNoticeView;
    private RankRiseTopView rankRiseTopView;

    private  UpGradeNotifyView upGradeNotifyView;

    /**
     * Busy flags: one for the rank notice chain, one for the upgrade banner. Each is cleared only
     * in its animation's end or cancel callback.
     */
    private boolean shownRankSecondTopAnim = false;
    private boolean shownUpGradeAnim = false;

    @Override
    public void showRankAnim(List<SocketBaseResponse> socketBaseResponseList) {
        // An empty list ends the chain of queued rank events.
        if (socketBaseResponseList.isEmpty())
            return;

        SocketBaseResponse socketBaseResponse = socketBaseResponseList.get(0);
        if (socketBaseResponse instanceof TopenTerrResponse) {
            TopenTerrResponse topenTerrResponse = (TopenTerrResponse) socketBaseResponse;
            if (topenTerrResponse.getRankJoinType() == TopenTerrResponse.RankJoinType.JOIN) {
                rankSecondTopJoinAnim(socketBaseResponseList);
            } else if (topenTerrResponse.getRankJoinType() == TopenTerrResponse.RankJoinType.UP) {
                rankSecondTopUpAnim(socketBaseResponseList);
            }
        } else if (socketBaseResponse instanceof RankRiseNoticeResponse) {
            RankRiseNoticeResponse response = (RankRiseNoticeResponse) socketBaseResponse;
            //前三名使用置顶视图，其余使用普通提示
            if (response.getSeq() <= 3) {
                SoundHelper.getInstance().playSound(R.raw.rankrise);
                // Only the top-three path removes the head here. The other path leaves removal to
                // rankRiseNoticeAnim.
                socketBaseResponseList.remove(0);
                initRankRiseView();
                setRankRiseViewResource(response.getSeq(), response.getBigHot(), response.getTitle());
                // Made fully opaque before it is added to screenLayout.
                rankRiseTopView.setAlpha(1);
                screenLayout.addView(rankRiseTopView);
                showRankRiseNoticeAnim();
            } else {
                SoundHelper.getInstance().playSound(R.raw.rankrise);
                rankRiseNoticeAnim(socketBaseResponseList);
            }
        }
    }

    @Override
    public void showUpGradeAnim(SocketBaseResponse socketBaseResponse) {
        OtherUpGradeResponse otherUpGradeResponse = (OtherUpGradeResponse) socketBaseResponse;
        // An upgrade that arrives while another is on screen is dropped, not queued. The cast
        // above throws for any response type other than OtherUpGradeResponse.
        if (upGradeNotifyView.getParent() != null || shownUpGradeAnim)
            return;

        shownUpGradeAnim = true;
        screenLayout.addView(upGradeNotifyView);
        initUpGradeView(otherUpGradeResponse);
        View rankView = ButterKnife.findById(upGradeNotifyView, R.id.rank_imageView);
        View backgroundView = ButterKnife.findById(upGradeNotifyView, R.id.background_image);
        View contentView = ButterKnife.findById(upGradeNotifyView, R.id.rank_content_layout);

        ObjectAnimator rankViewInAnimator = ObjectAnimator.ofFloat(rankView, "translationX", -SystemUtils.dpToPx(130), 0).setDuration(500);
        ObjectAnimator backgroundViewInAnimator = ObjectAnimator.ofFloat(backgroundView, "translationX", -SystemUtils.dpToPx(130), 0).setDuration(500);
        // Same pre-offset as the notice. Rank and background slide in from 130 dp left over 0–500
        // ms and the content over 500–1000 ms. The whole view fades over 2000–2500 ms, then
        // detaches.
        contentView.setTranslationX(-SystemUtils.dpToPx(130));
        //content在背景进入后滑入
        ObjectAnimator contentViewInAnimator = ObjectAnimator.ofFloat(contentView, "translationX", -SystemUtils.dpToPx(130), 0).setDuration(500);
        contentViewInAnimator.setStartDelay(500);
        //消失
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(upGradeNotifyView, "alpha", 1, 0).setDuration(500);
        outAnimator.setStartDelay(2000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(rankViewInAnimator, backgroundViewInAnimator, contentViewInAnimator, outAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // End and cancel both clear the flag so a later upgrade can play. Removal is
                // skipped once the fragment has no activity.
                shownUpGradeAnim = false;
                if (getActivity() != null && upGradeNotifyView.getParent() != null) {
                    ((ViewGroup)upGradeNotifyView.getParent()).removeView(upGradeNotifyView);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                shownUpGradeAnim = false;
                if (getActivity() != null && upGradeNotifyView.getParent() != null) {
                    ((ViewGroup)upGradeNotifyView.getParent()).removeView(upGradeNotifyView);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    private void rankRiseNoticeAnim(final List<SocketBaseResponse> socketBaseResponseList){

        // Only one notice plays at a time. A call made while one is playing returns without
        // touching the list, and the end callback of the running notice drains it later.
        if(socketBaseResponseList.isEmpty()||shownRankSecondTopAnim)
            return;

        // The head must be a RankRiseNoticeResponse or this cast throws. It is taken off before
        // the animation starts, so the list is consumed in place.
        final RankRiseNoticeResponse response = (RankRiseNoticeResponse) socketBaseResponseList.remove(0);
        shownRankSecondTopAnim = true;
        screenLayout.addView(rankRiseNoticeView);
        // The previous fade leaves alpha at 0, so the reused view is made opaque again before it
        // plays.
        rankRiseNoticeView.setAlpha(1);
        //设置数据
        rankRiseNoticeView.setData(response.getTitle(), response.getSubtitle());
        View rankView = ButterKnife.findById(rankRiseNoticeView, R.id.rank_rise_title_textview);
        View backgroundView = ButterKnife.findById(rankRiseNoticeView, R.id.rank_rise_subtitle_textview);

        ObjectAnimator rankViewInAnimator = ObjectAnimator.ofFloat(rankView, "translationX", -SystemUtils.getScreenWidthPx(), 0).setDuration(500);
        // The subtitle's animator has a start delay and does not apply its start value until it
        // begins. Pre-offsetting it by the full screen width keeps it from showing at its final
        // spot for the first 500 ms. Timeline: title slides in over 0–500 ms, subtitle over
        // 500–1000 ms, fade over 2000–2500 ms.
        backgroundView.setTranslationX(-SystemUtils.getScreenWidthPx());
        //content从最左到原位，持续500ms，延时500ms
        ObjectAnimator contentViewInAnimator = ObjectAnimator.ofFloat(backgroundView, "translationX", -SystemUtils.getScreenWidthPx(), 0).setDuration(500);
        contentViewInAnimator.setStartDelay(500);
        //消失
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(rankRiseNoticeView, "alpha", 1, 0).setDuration(500);
        outAnimator.setStartDelay(2000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(rankViewInAnimator, contentViewInAnimator, outAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                shownRankSecondTopAnim = false;
                if (getActivity() != null && rankRiseNoticeView.getParent() != null) {
                    ((ViewGroup)rankRiseNoticeView.getParent()).removeView(rankRiseNoticeView);
                    // The next entry plays only when the notice was still attached and the
                    // activity exists. On cancel the remaining entries stay in the list and
                    // nothing replays them.
                    showRankAnim(socketBaseResponseList);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                shownRankSecondTopAnim = false;
                if (getActivity() != null && rankRiseNoticeView.getParent() != null) {
                    ((ViewGroup)rankRiseNoticeView.getParent()).removeView(rankRiseNoticeView);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    public boolean isSendShareCaption() {
        return isSendShareCaption;
    }

    public void setSendShareCaption(boolean sendShareCaption) {
        isSendShareCaption = sendShareCaption;
    }

    /**
     * 停止直播
     */
    public void stopLive() {
        // Both may still be null if this is called before injection or before the gift query is
        // created.
        if (liveFragmentPresenter != null)
            liveFragmentPresenter.stopLive();
        if (giftQuery != null)
            giftQuery.stopAll();

    }

    /**
     * 设置loadingView大小
     */
    private void setLoadingViewParams() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();

        int loadImageWidth = 110;
        int imGifViewWidthPx = SystemUtils.getScreenWidthPx() * loadImageWidth / 100;
        layoutParams.width = imGifViewWidthPx;
        // Width is 110% of the screen and the left 10% hangs off screen, so the right edge meets
        // the screen edge. Example: a 1080 px screen gives width 1188 and leftMargin -108. Integer
        // division truncates.
        layoutParams.leftMargin = -(SystemUtils.getScreenWidthPx() * (loadImageWidth - 100) / 100);
        loadingView.setLayoutParams(layoutParams);
    }


    /**
     * 显示加载视图
     */
    public void showLoadingView() {
        // Only starts when the view is not yet visible, so repeated calls do not restart the loop.
        // The animation is built once and reused.
        if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);

            if (loadingAnimation == null) {
                // 0.0909 of its own width is about 1/11. With the 110% width that is about 108 px
                // on a 1080 px screen, which is the hidden margin. The image slides until its left
                // edge reaches the screen edge, then restarts, so no gap appears on the left.
                loadingAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0909f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f
                );
                loadingAnimation.setDuration(2500);
                loadingAnimation.setRepeatCount(Animation.INFINITE);//永远重复
                loadingAnimation.setRepeatMode(Animation.RESTART);
            }

            loadingView.setAnimation(loadingAnimation);
            loadingAnimation.start();
        }
    }

    public void showInitLoadingView(){
        if (initLoadingView != null && initLoadingView.getVisibility() != View.VISIBLE) {
            initLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示模糊加载视图
     */
    public void showBlurLoadingView(Uri coverUri) {
        if (blurLoadView != null && blurLoadView.getVisibility() != View.VISIBLE) {
            blurLoadView.setVisibility(View.VISIBLE);
            // Clears the previous cover before the new one loads. Nothing happens while the view
            // is already visible, so a second cover is ignored until hideLoadingView runs.
            blurLoadView.setImageURI(Uri.EMPTY);
            SimpleDraweeRequestUtils.showLivePreviewScreenshotCoverImage(coverUri,blurLoadView);
        }
    }

    /**
     * 隐藏加载视图
     */
    public void hideLoadingView() {
        if (blurLoadView != null) {
            blurLoadView.setVisibility(View.GONE);
        }
        if (loadingAnimation != null) {
            // The shared animation is cancelled and also cleared from the view, so the next
            // showLoadingView starts it fresh.
            loadingAnimation.cancel();
        }
        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView.setVisibility(View.GONE);

        }

        if (initLoadingView != null) {
            initLoadingView.setVisibility(View.GONE);
        }
    }

    public void postQuitEvent() {
        liveFragmentPresenter.postQuitEvent();
    }


    public void updateHisData(Bundle bundle) {
        if (liveFragmentPresenter != null)
            liveFragmentPresenter.updateHisData(bundle);
    }


    @Override
    public void moveToChatFragment(User liveUser) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        bundle.putSerializable("liveUser", liveUser);

        LiveChatFragment liveChatFragment = new LiveChatFragment();
        liveChatFragment.setArguments(bundle);
        // commitAllowingStateLoss does not throw after state is saved, but the replacement may be
        // lost if the activity is restored. The plain commit calls below throw in that case.
        getFragmentManager().
                beginTransaction()
                .replace(R.id.chat_fragment_container, liveChatFragment)
                .commitAllowingStateLoss();
    }


    @Override
    public void moveToFollowsFragment(User liveUser) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);

        FollowAndFansFragment followAndFansFragment = new FollowAndFansFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("requestPageCode", 0);
        bundle.putString("from", "liveFragment");
        followAndFansFragment.setArguments(bundle);
        getFragmentManager().
                beginTransaction().replace(R.id.chat_fragment_container, followAndFansFragment).commit();
    }

    @Override
    public void removeShareFragment() {
        chatFragmentParentLayout.setVisibility(View.GONE);
    }

    @Override
    public void removeChatFragment() {
        chatFragmentParentLayout.setVisibility(View.GONE);
    }

    @Override
    public void moveToUnFollowsFragment(User liveUser) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);

        UnFollowSessionListFragment unFollowSessionListFragment = new UnFollowSessionListFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("liveUser", liveUser);
        bundle.putString("from", "liveFragment");
        unFollowSessionListFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.chat_fragment_container, unFollowSessionListFragment).commit();
    }

    @Override
    public void moveToChatDetailFragment(SessionDetail sessionDetail , String roomId) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_key_session_detail", sessionDetail);
        bundle.putString("calling_chat_detail_type", ChatDetailActivity.CallingChatDetailType.CHAT.toString());
        bundle.putString("from", "liveFragment");
        bundle.putInt("roomOwnerId", liveFragmentPresenter.getRoomOwnerId());
        bundle.putString("room_id" , roomId) ;

        ChatDetailFragment chatDetailFragment = new ChatDetailFragment();
        // The host activity must be a BaseActivity. Detail fragments go through its support
        // manager, while the follow lists use getFragmentManager().
        chatDetailFragment.setArguments(bundle);

        ((BaseActivity) getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.chat_fragment_container, chatDetailFragment).commit();
    }

    @Override
    public void moveToChatDetailFragment(User user , String roomId ) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_key_user" , user) ;
        bundle.putString("calling_chat_detail_type" , ChatDetailActivity.CallingChatDetailType.USER.toString());
        bundle.putString("from" , "liveFragment");
        bundle.putString("room_id" , roomId) ;

        ChatDetailFragment chatDetailFragment = new ChatDetailFragment();
        chatDetailFragment.setArguments(bundle);
        ((BaseActivity) getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.chat_fragment_container, chatDetailFragment).commit();

    }

    @Override
    public void shareToChatDetailFragment(int id, String nick, String avatarUrl, String linkUrl, String description, String roomId, String message , String imagePath) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        bundle.putString("calling_chat_detail_type" , ChatDetailActivity.CallingChatDetailType.GID.toString());
        bundle.putString("from" , "liveFragment");
        bundle.putString("title" , nick);
        bundle.putInt("gid" , id);
        bundle.putString("link_url" , linkUrl);
        bundle.putBoolean("share_live_room" , true);
        bundle.putString("avatar_url" , avatarUrl);
        bundle.putString("description" , description);
        bundle.putString("room_id" , roomId) ;
        bundle.putString("image_path",imagePath);

        // The key is left out for a null or empty message, so the receiver sees no "message" entry
        // at all.
        if (!TextUtils.isEmpty(message)) {
            bundle.putString("message",message);
        }

        ChatDetailFragment chatDetailFragment = new ChatDetailFragment();
        chatDetailFragment.setArguments(bundle);
        ((BaseActivity) getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.chat_fragment_container, chatDetailFragment).commitAllowingStateLoss();

        //We need to remove the share fragment
        android.app.Fragment shareFragment = getActivity().getFragmentManager().findFragmentById(R.id.share_live_layout);
        if(shareFragment != null){
            getActivity().getFragmentManager().beginTransaction().remove(shareFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void shareToChatDetailFragment(User user, String nick, String avatarUrl, String linkUrl, String description, String roomId, String message , String imagePath) {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_key_user", user);
        bundle.putString("calling_chat_detail_type" , ChatDetailActivity.CallingChatDetailType.USER.toString());
        bundle.putString("from" , "liveFragment");
        bundle.putString("title" , nick);
        bundle.putString("link_url" , linkUrl);
        bundle.putBoolean("share_live_room" , true);
        bundle.putString("avatar_url" , avatarUrl);
        bundle.putString("description" , description);
        bundle.putString("room_id" , roomId) ;
        bundle.putString("image_path",imagePath);

        if (!TextUtils.isEmpty(message)) {
            bundle.putString("message",message);
        }

        ChatDetailFragment chatDetailFragment = new ChatDetailFragment();
        chatDetailFragment.setArguments(bundle);

        ((BaseActivity) getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.chat_fragment_container, chatDetailFragment).commitAllowingStateLoss();

        //we need to remove the share fragment
        android.app.Fragment shareFragment = getActivity().getFragmentManager().findFragmentById(R.id.share_live_layout);
        if(shareFragment != null){
            getActivity().getFragmentManager().beginTransaction().remove(shareFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void shareToFollowsFragment() {
        chatFragmentParentLayout.setVisibility(View.VISIBLE);

        FollowAndFansFragment followAndFansFragment = new FollowAndFansFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("requestPageCode", 0);
        bundle.putString("from", "liveFragment");
        bundle.putBoolean("share_live_room" , true);
        followAndFansFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.chat_fragment_container, followAndFansFragment).commit();
    }

    /**
     * 显示直播视图可拖拽View
     */
    @Override
    public void showLiveMusclemanDragView(String roomId, boolean isPlayer) {
        liveDragLayout.showDragView(roomId, isPlayer);
    }

    /**
     * 隐藏直播视图可拖拽View
     */
    @Override
    public void hideLiveMusclemanDragView() {
        liveDragLayout.hideDragView();
    }


    @Override
    public void shareLive(User liveUser) {
        LiveShareFragment liveShareFragment = new LiveShareFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveUser", liveUser);
        bundle.putInt("share_type" , 2);
        liveShareFragment.setArguments(bundle);
        getFragmentManager().beginTransaction()
                .replace(R.id.share_live_layout, liveShareFragment)
                .commitAllowingStateLoss();
    }

    //LiveView Interface
    @Override
    public void sendPocket(){
        // The click is recorded before the packet is sent.
        EventUtils.getInstance().setClickRedEnvButtonInRoom(getActivity());
        redPacketView.sendPacket();
    }

    @Override
    public void settingLiveCommentRestriction(int currentLiveMinCommentLevel) {
        LiveCommentLevelRestrictionSettingDialog settingDialog = new LiveCommentLevelRestrictionSettingDialog.Builder(getContext()).setCurrentNum(currentLiveMinCommentLevel).create();
        settingDialog.show();
    }

    @Override
    public void privateLiveSetting(String roomId ,String password) {
        // Replaces any share fragment currently in share_live_layout.
        privateLiveSettingDialog = PrivateLiveSettingDialog.getCallingFragment(roomId , password);

        getFragmentManager().beginTransaction()
                .replace(R.id.share_live_layout,privateLiveSettingDialog)
                .commitAllowingStateLoss();
    }

}
