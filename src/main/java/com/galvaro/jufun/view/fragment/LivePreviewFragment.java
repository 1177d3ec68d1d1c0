/*
 * Shows a preview overlay for a live room, with the owner's name and avatar, a viewer count and a
 * background image taken from a Feed. onCreateView binds the views, builds the Dagger component
 * that injects the presenter, and registers a back-press handler on the host activity. changeData
 * passes a feed to the presenter and shows the info panels, while reset hides them, and both
 * choose the background the same way. The presenter fills in the text through the LivePreviewView
 * callbacks. onDestroyView removes the handler, detaches the presenter and unbinds the views, and
 * after that changeData and reset do nothing.
 */
package com.galvaro.jufun.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.di.components.DaggerLivePreviewFragmentComponent;
import com.galvaro.jufun.di.modules.LivePreviewFragmentModule;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.presenter.LivePreviewFragmentPresenter;
import com.galvaro.jufun.util.BlurUtils;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.StrokedNumTextView;
import com.galvaro.jufun.view.impl.LivePreviewView;

import javax.inject.Inject;

public class LivePreviewFragment extends BaseFragment implements LivePreviewView {

    /**
     * These view fields are set by ButterKnife.bind in onCreateView and set back to null by unbind
     * in onDestroyView. changeData and reset treat a non-null playerInfo as the sign that the
     * binding is live.
     */
    @BindView(R.id.loading_view)
    SimpleDraweeView loadingView;
    @BindView(R.id.player_user_avatar_view)
    SimpleDraweeView playerUserAvatarView;
    @BindView(R.id.player_user_avatar_layout)
    RelativeLayout playerUserAvatarLayout;
    @BindView(R.id.player_name)
    KratosTextView playerName;
    @BindView(R.id.current_user_count)
    StrokedNumTextView currentUserCount;
    @BindView(R.id.user_count_suffix)
    NormalTypeFaceTextView userCountSuffix;
    @BindView(R.id.player_info)
    RelativeLayout playerInfo;
    @BindView(R.id.live_dimd_blance)
    StrokedNumTextView liveDimdBlance;
    @BindView(R.id.live_dimd_blance_layout)
    LinearLayout liveDimdBlanceLayout;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;

    /**
     * This stays null until initData runs the Dagger component, and changeData checks for that
     * before using it.
     */
    @Inject
    LivePreviewFragmentPresenter livePreviewFragmentPresenter;

    private Unbinder unbinder;
    /**
     * The registered instance is kept here so that onDestroyView can hand the same object back to
     * removeOnBackPressedListener.
     */
    private OnBackPressedListener onBackPressedListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_preview_fragment, container, false);
        // Consume all touches so they do not reach the views underneath
        rootView.setOnTouchListener((v, event) -> {return true;});
        // The views are bound before the presenter is injected, so every view field is already set
        // by the time changeData can pass its null checks.
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    private void initData() {
        // The module is given this fragment, and inject() assigns livePreviewFragmentPresenter
        // through the members injector.
        DaggerLivePreviewFragmentComponent.builder().livePreviewFragmentModule(new LivePreviewFragmentModule(this))
            .build().inject(this);
        ((BaseActivity)getActivity()).addOnBackPressedListener(onBackPressedListener = () -> {
            ((LiveActivity)getActivity()).previewQuit();
            return true;
        });

    }

    public void changeData(Feed feed) {
        // Before onCreateView has injected the presenter, or after the views were unbound, calls
        // are dropped. A null feed is ignored as well.
        if (livePreviewFragmentPresenter == null || playerInfo == null || feed == null) {
            return;
        }

        // The presenter receives the feed before the panels become visible.
        livePreviewFragmentPresenter.change(feed);

        playerInfo.setVisibility(View.VISIBLE);
        liveDimdBlanceLayout.setVisibility(View.VISIBLE);
        if (feed != null) {
            String liveScreenshotUrl = feed.getLiveScreenshotUri();
            String coverImage = feed.getCoverImageUrl();
            // The screenshot URL has priority. The cover image is used only when there is no
            // screenshot, and it is blurred to the full screen size. For example, an empty
            // screenshot with a non-empty cover gives the blurred cover. If both are empty,
            // loadingView keeps its previous image.
            if (!TextUtils.isEmpty(liveScreenshotUrl)) {
                SimpleDraweeRequestUtils.showLivePreviewScreenshotCoverImage(liveScreenshotUrl, loadingView);
            } else if (!TextUtils.isEmpty(coverImage)) {
                BlurUtils.setBluredImage(loadingView, SystemUtils.getScreenWidthPx(), SystemUtils.getScreenHeightPx(), coverImage, getActivity());
            }
        }
    }

    /**
     * Hides the info panels and refreshes the background without passing the feed to the
     * presenter. Unlike changeData, a null feed still hides the panels.
     */
    public void reset(Feed feed) {
        if (playerInfo != null) {
            playerInfo.setVisibility(View.GONE);
            // liveDimdBlanceLayout is unbound at the same moment as playerInfo, so the single null
            // check covers both.
            liveDimdBlanceLayout.setVisibility(View.GONE);
            if (feed != null) {
                String liveScreenshotUrl = feed.getLiveScreenshotUri();
                String coverImage = feed.getCoverImageUrl();
                if (!TextUtils.isEmpty(liveScreenshotUrl)) {
                    SimpleDraweeRequestUtils.showLivePreviewScreenshotCoverImage(liveScreenshotUrl, loadingView);
                } else if (!TextUtils.isEmpty(coverImage)) {
                    BlurUtils.setBluredImage(loadingView, SystemUtils.getScreenWidthPx(), SystemUtils.getScreenHeightPx(), coverImage, getActivity());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener stops the activity from calling back into a fragment whose views
        // are gone.
        if (onBackPressedListener != null) {
            ((BaseActivity)getActivity()).removeOnBackPressedListener(onBackPressedListener);
        }
        // This relies on onCreateView having injected the presenter.
        livePreviewFragmentPresenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void updateRoomOwnerUserInfo(int roomOwnerUserId, String nickName, String roomOwnerAvatar, int grade, int vipLevel) {

        // The nickname controls both updates: an empty name leaves the name and the avatar
        // unchanged, even when an avatar URL is given. The avatar is requested square at the
        // live_viewer_avatar_size dimension.
        if (!TextUtils.isEmpty(nickName)) {
            playerName.setText(nickName);
            playerUserAvatarView.setImageURI(DataClient.getNetImageUri(roomOwnerAvatar, getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size), getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size), -1));
        }
    }

    @Override
    public void initView(UserLiveCharacterType userLiveCharacterType, boolean isHisLive, User liveUser) {
        // Fills in the owner's name and avatar from liveUser, which must be non-null.
        updateRoomOwnerUserInfo(liveUser.getUserId(), liveUser.getNickName(), liveUser.getAvatar(), liveUser.getGrade(), liveUser.getVip());
    }

    @Override
    public void updateLiveCount(int roomUserCount, int allRoomUserNum, int likeNum, boolean isHisLive, int likeSpecialNum) {
        // When isHisLive is true, the count shows the total across all rooms with its own suffix.
        // Otherwise it shows this room's count. In both cases UnitUtils formats the number.
        if (isHisLive) {
            userCountSuffix.setText(R.string.all_live_num_basic_info);
            currentUserCount.setText(UnitUtils.userNumToString(allRoomUserNum));
        } else {
            userCountSuffix.setText(R.string.live_num_basic_info);
            currentUserCount.setText(UnitUtils.userNumToString(roomUserCount));
        }
    }
}
