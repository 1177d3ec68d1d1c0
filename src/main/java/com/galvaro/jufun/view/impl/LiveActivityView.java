/*
 * Contract for the live-room screen, covering video surfaces, overlay fragments, loading states
 * and quality-of-service panels. Surface set-up methods return the views they create to the
 * caller. Several fragment kinds have show and remove pairs: single live fragment, fragment list
 * and end page. Game list and bet fragments are only shown here. QoS data arrives as a map keyed
 * by QosType.
 */
package com.galvaro.jufun.view.impl;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.galvaro.jufun.data.lcoal.QosData;
import com.galvaro.jufun.data.lcoal.QosType;
import com.galvaro.jufun.game.GameAction;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.view.customview.PreLiveProgressBar;
import com.galvaro.jufun.view.customview.VideoSurfaceView;
import com.galvaro.jufun.view.fragment.LiveFragment;

import java.util.List;
import java.util.Map;

public interface LiveActivityView extends MvpView{

    Context getContext();

    Activity getActivity();

    boolean isSurfaceExist();

    void addPlayerWindowOnGlobalLayoutListener();

    void initPlayerViewData();

    /**
     * These three initializers return the created surface: a VideoSurfaceView for the current
     * viewer, another for the other user's stream, and a GLSurfaceView for the player.
     */
    VideoSurfaceView initCurrentViewerViewData();

    VideoSurfaceView initHisViewerViewData();

    GLSurfaceView initPlayerGlViewData();

    void removeLiveFragment();

    void setFlipCameraViewEnable(boolean enable);

    void removePlayerSurfaceView();

    void updateLiveFragmentData(Bundle bundle);

    void updateHisLiveFragmentData(Bundle bundle);

    void removeHundredPrompt();

    void finish();

    void showLiveFragment(LiveFragment liveFragment);

    void showPlayerLiveFragment(LiveFragment liveFragment);

    /**
     * Takes the fragments to page through together with the cover URL of the next live room.
     */
    void showLiveFragments(List<Fragment> liveFragments,String nextLiveCoveUrl);

    void removeLiveFragments(List<Fragment> baseFragmentList);

    void initCheckedLiveType(int livePermision,String publicDesc);

    void showInputPrivatePasswordLayout(String coverUrl, String iconUrl, String title,int roomOwnerId);

    void hideInputPrivatePasswordLayout();

    void scrollToViewPagerPosition(int position);

    void resetFeedViewPagerPosition();

    void disableStartIcon();

    void closeQos();

    /**
     * openQos receives the full QosType-to-QosData map, updateQosDataMap takes the same map shape,
     * and closeQos has no arguments.
     */
    void openQos(Map<QosType, QosData> qosTypeQosDataMap);

    void showActivityLoading(String coverUrl);

    void hideLoadingView();

    void onLiveVisibilityChange();

    void resetData();

    void setSurfaceContainerVisibility(int visibility);

    void setSoftMode(UserLiveCharacterType userLiveCharacterType);

    /**
     * Layout depends on the viewer's role, the game action, an int screen setting and the
     * isFirstEnterNoMan flag.
     */
    void initScreenSize(UserLiveCharacterType userLiveCharacterType, GameAction action, int screenSetting, boolean isFirstEnterNoMan);

    boolean showShareLiveDialog(String roomId);

    boolean isPreShowShareLiveDialog();

    /**
     * Game list and bet fragments are passed with the animation resource id used when they enter.
     */
    void showGameListFragment(Fragment gameListInLiveFragment, int enterAnimationResId);

    void showBet(Fragment betFragment, int enterAnimationResId);

    String getCreateLiveDes();

    void updateQosDataMap(Map<QosType, QosData> qosTypeQosDataMap);

    void beforeLiveClose();

    void onClickLiveOpenIcon();

    void clearDialog();

    void onLiveOwnerBackTip();

    void updateGameBg(int resourcesId);

    void ksyCreateRoomComplete();

    void showInitLoadingView();

    void showBlurLoadingView(Uri coverUri);

    void showLoadingView();

    /**
     * The listener given here is the hook the pre-live progress bar uses to report completion.
     */
    void showPreLiveProgress(PreLiveProgressBar.OnPreLiveProgressCompleteListener onPreLiveProgressCompleteListener);

    void showLiveEndFragment(Fragment liveEndFragment);

    void removeLiveEndFragment();
}
