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

/**
 * Live room screen contract. It exposes both getContext and getActivity, along with surface,
 * fragment, loading, QoS and dialog hooks.
 */
public interface LiveActivityView extends MvpView{

    Context getContext();

    Activity getActivity();

    boolean isSurfaceExist();

    void addPlayerWindowOnGlobalLayoutListener();

    void initPlayerViewData();

    /**
     * The three init methods return the surface they set up, so the caller receives the view
     * reference.
     */
    VideoSurfaceView initCurrentViewerViewData();

    VideoSurfaceView initHisViewerViewData();

    GLSurfaceView initPlayerGlViewData();

    void removeLiveFragment();

    void setFlipCameraViewEnable(boolean isEnable);

    void removePlayerSurfaceView();

    void updateLiveFragmentData(Bundle bundle);

    void updateHisLiveFragmentData(Bundle bundle);

    void removeHundredPrompt();

    void finish();

    void showLiveFragment(LiveFragment fragment);

    void showPlayerLiveFragment(LiveFragment fragment);

    /**
     * Fragments here are the framework android.app.Fragment, so support-library fragments will not
     * compile against these methods.
     */
    void showLiveFragments(List<Fragment> fragments,String from);

    void removeLiveFragments(List<Fragment> fragments);

    void initCheckedLiveType(int liveImgResId,String liveTips);

    void showInputPrivatePasswordLayout(String passwordTitle, String title, String hint,int maxLen);

    void hideInputPrivatePasswordLayout();

    void scrollToViewPagerPosition(int position);

    void resetFeedViewPagerPosition();

    void disableStartIcon();

    void closeQos();

    /**
     * openQos and updateQosDataMap take the same QosType-to-QosData map type.
     */
    void openQos(Map<QosType, QosData> qosDataMap);

    void showActivityLoading(String fromTag);

    void hideLoadingView();

    void onLiveVisibilityChange();

    void resetData();

    void setSurfaceContainerVisibility(int visibility);

    void setSoftMode(UserLiveCharacterType characterType);

    void initScreenSize(UserLiveCharacterType characterType, GameAction action, int statusBarHeight, boolean isLandscape);

    /**
     * showShareLiveDialog returns a boolean result. isPreShowShareLiveDialog can be checked on its
     * own.
     */
    boolean showShareLiveDialog(String cover);

    boolean isPreShowShareLiveDialog();

    void showGameListFragment(Fragment fragment, int enterGameListFragmentId);

    void showBet(Fragment fragment, int id);

    String getCreateLiveDes();

    void updateQosDataMap(Map<QosType, QosData> qosDataMap);

    void beforeLiveClose();

    void onClickLiveOpenIcon();

    void clearDialog();

    void onLiveOwnerBackTip();

    void updateGameBg(int nextMatchResId);

    void ksyCreateRoomComplete();

    void showInitLoadingView();

    void showBlurLoadingView(Uri coverUri);

    void showLoadingView();

    void showPreLiveProgress(PreLiveProgressBar.OnPreLiveProgressCompleteListener listener);

    void showLiveEndFragment(Fragment fragment);

    void removeLiveEndFragment();
}
