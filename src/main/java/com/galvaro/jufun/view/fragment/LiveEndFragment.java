/*
 * Shows the end-of-live summary screen in one of two roles, a viewer or the room owner. Each
 * static factory packs its role and room data into the arguments Bundle. onCreateView binds the
 * views, injects the presenter, hands it that Bundle and wires clicks and the activity's back
 * press to the presenter or to quit. The overridden view-interface methods fill the layout and
 * record the role and room id that quit later reads. The isDelete flag set in quit decides whether
 * onDestroyView posts a FollowEvent.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.response.OwnerStopLiveResponse;
import com.galvaro.jufun.data.api.socket.response.StopLiveResponse;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.di.components.DaggerLiveEndFragmentComponent;
import com.galvaro.jufun.di.modules.LiveEndFragmentModule;
import com.galvaro.jufun.event.FollowEvent;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.presenter.LiveEndPresenter;
import com.galvaro.jufun.util.BlurUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.impl.LiveEndViewerView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：直播结束时候的信息展示页面,观众端与主播端
 */

public class LiveEndFragment extends BaseFragment implements LiveEndViewerView {

    /**
     * Argument keys written by the two factory methods and read back through getArguments();
     * ROOM_OWNER_RESPONSE holds a StopLiveResponse from the viewer factory or an
     * OwnerStopLiveResponse from the owner factory.
     */
    public static final String ROOM_OWNER_RESPONSE = "room_owner_response";
    public static final String ROOM_OWNER_ID = "room_owner_id";
    public static final String ROOM_OWNER_AVATAR = "room_owner_avatar";
    public static final String ROOM_OWNER_NAME = "room_owner_name";
    public static final String ROOM_ID = "room_id";
    public static final String LIVE_USER_TYPE = "live_user_type";
    public static final String IS_PRIVATE_ROOM = "is_private_room";
    /**
     * Holds the viewer factory's isNoneman int; the owner factory never writes it, so reading it
     * there gives the Bundle default of 0.
     */
    public static final String RANDOM_LIVE_STATE = "random_live_state";
    /**
     * Private keys written only by the owner factory.
     */
    private static final String DURATION_IN_SECOND = "duration_in_second";
    private static final String OWNER_RECORD_LIVE_FILE_ID = "ownerRecordLiveFileId";
    /**
     * Written only by the viewer factory, so in the owner variant both read as false.
     */
    public static final String IS_OWNER_SEALED = "isOwnerSealed";
    public static final String IS_OWNER_FREEZE = "isOwnerFreeze";

    /**
     * Null until initViewData injects it during onCreateView; every listener and onDestroyView
     * depend on that having happened.
     */
    @Inject
    LiveEndPresenter liveEndViewerPresenter;
    /**
     * ButterKnife sets these views in onCreateView and clears them on unbind in onDestroyView, so
     * they are usable only between those two calls.
     */
    @BindView(R.id.live_end_bg)
    SimpleDraweeView liveEndBg;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.back_layout)
    RelativeLayout backLayout;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.owner_avatar_view)
    SimpleDraweeView ownerAvatarView;
    @BindView(R.id.mine_avatar_view)
    SimpleDraweeView mineAvatarView;
    @BindView(R.id.all_live_users_num)
    NormalTypeFaceTextView allLiveUsersNum;
    @BindView(R.id.all_live_like_num)
    NormalTypeFaceTextView allLiveLikeNum;
    @BindView(R.id.all_live_time_num)
    NormalTypeFaceTextView allLiveTimeNum;
    @BindView(R.id.coin_profit)
    NormalTypeFaceTextView coinProfit;
    @BindView(R.id.all_coin_num)
    NormalTypeFaceTextView allCoinNum;
    @BindView(R.id.end_des)
    NormalTypeFaceTextView endDes;
    @BindView(R.id.random_join_live_button)
    LinearLayout randomJoinLiveButton;
    @BindView(R.id.owner_data_layout)
    RelativeLayout ownerDataLayout;
    @BindView(R.id.viewer_data_layout)
    RelativeLayout viewerDataLayout;
    @BindView(R.id.end_live_random)
    NormalTypeFaceTextView endLiveRandom;
    @BindView(R.id.all_live_users_num_layout)
    LinearLayout allLiveUsersNumLayout;
    @BindView(R.id.all_live_like_num_layout)
    LinearLayout allLiveLikeNumLayout;
    @BindView(R.id.all_live_time_num_layout)
    LinearLayout allLiveTimeNumLayout;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.owner_data_des)
    NormalTypeFaceTextView ownerDataDes;
    @BindView(R.id.mine_data_des)
    NormalTypeFaceTextView mineDataDes;
    @BindView(R.id.live_other_data)
    RelativeLayout liveOtherData;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.all_live_fans_count_layout)
    LinearLayout fansCountLayout;
    @BindView(R.id.owner_fans_count_text_view)
    NormalTypeFaceTextView ownerFansCountTextView;

    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.num_layout)
    RelativeLayout numLayout;

    /**
     * Set only by setOwnerData; until then it is null, and quit treats the user as a viewer and
     * deletes nothing.
     */
    private UserLiveCharacterType userLiveCharacterType;

    /**
     * Kept so the same instance registered in addListener can be removed from the activity in
     * onDestroyView.
     */
    private OnBackPressedListener onBackPressedListener;

    private Unbinder unbinder;

    /**
     * Set by setOwnerData and passed to deleteRoomHistory in quit.
     */
    private String roomId;

    /**
     * Becomes true only when the owner leaves through quit; it stops onDestroyView from posting a
     * FollowEvent.
     */
    private boolean isDelete;

    /**
     * Viewer variant: the role is stored as UserLiveCharacterType.VIEWER.name(), so a reader can
     * restore it with valueOf. This variant carries the owner name and the sealed and freeze
     * flags, but no duration or recorded-file id.
     */
    public static LiveEndFragment getCallingIntent(String roomId,
                                                   int roomOwnerId,
                                                   String roomOwnerAvatar,
                                                   String roomOwnerName,
                                                   StopLiveResponse stopLiveResponse,
                                                   boolean isOwnerSealed,
                                                   boolean isOwnerFreeze,
                                                   boolean isPrivateLive,
                                                   int isNoneman) {
        LiveEndFragment viewerFragment = new LiveEndFragment();
        Bundle args = new Bundle();
        args.putString(LIVE_USER_TYPE, UserLiveCharacterType.VIEWER.name());
        args.putString(ROOM_ID, roomId);
        args.putInt(ROOM_OWNER_ID, roomOwnerId);
        args.putInt(RANDOM_LIVE_STATE, isNoneman);
        args.putString(ROOM_OWNER_AVATAR, roomOwnerAvatar);
        args.putBoolean(IS_PRIVATE_ROOM, isPrivateLive);
        args.putString(ROOM_OWNER_NAME, roomOwnerName);
        args.putSerializable(ROOM_OWNER_RESPONSE, stopLiveResponse);
        args.putBoolean(IS_OWNER_SEALED, isOwnerSealed);
        args.putBoolean(IS_OWNER_FREEZE, isOwnerFreeze);
        viewerFragment.setArguments(args);
        return viewerFragment;
    }

    /**
     * Owner variant: the role is stored as PLAYER, with the duration and the recorded-file id. It
     * writes no owner name, sealed or freeze flag or RANDOM_LIVE_STATE, so reading those keys
     * yields null, false or 0.
     */
    public static LiveEndFragment getCallingOwnerIntent(String roomId,
                                                        int roomOwnerId,
                                                        String roomOwnerAvatar,
                                                        String ownerRecordLiveFileId,
                                                        int durationInSecond,
                                                        OwnerStopLiveResponse ownerStopLiveResponse,
                                                        boolean isPrivateLive) {
        LiveEndFragment viewerFragment = new LiveEndFragment();
        Bundle args = new Bundle();
        args.putString(LIVE_USER_TYPE, UserLiveCharacterType.PLAYER.name());
        args.putInt(ROOM_OWNER_ID, roomOwnerId);
        args.putString(ROOM_ID, roomId);
        args.putBoolean(IS_PRIVATE_ROOM, isPrivateLive);
        args.putInt(DURATION_IN_SECOND, durationInSecond);
        args.putString(ROOM_OWNER_AVATAR, roomOwnerAvatar);
        args.putString(OWNER_RECORD_LIVE_FILE_ID, ownerRecordLiveFileId);
        args.putSerializable(ROOM_OWNER_RESPONSE, ownerStopLiveResponse);
        viewerFragment.setArguments(args);
        return viewerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.e("stop  LiveEndFragment  onCreateView ");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.live_end_viewer_layout, container, false);
        // Binding must precede addListener, which sets click listeners on the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        // Injection happens here, before addListener registers lambdas that call the presenter.
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // Builds the component with a module wrapping this fragment, then injects the presenter
        // field. The presenter then receives the Bundle built by whichever factory created this
        // fragment.
        DaggerLiveEndFragmentComponent.builder()
                .liveEndFragmentModule(new LiveEndFragmentModule(this)).build().inject(this);
        liveEndViewerPresenter.initData(getArguments());
    }

    private void addListener() {
        // The label on this button comes from setOwnerData and setIsFollowedOwner; what a click
        // does is left to the presenter.
        headerBarMoreOperation.setOnClickListener(view -> {
            liveEndViewerPresenter.clickOwnerRelationButton();
        });
        ownerAvatarView.setOnClickListener(view -> {
            liveEndViewerPresenter.gotoOwnerProfile();
        });
        randomJoinLiveButton.setOnClickListener(view -> {
            liveEndViewerPresenter.randomJoinToFeed();
        });
        // The hosting activity must be a BaseActivity or the cast below throws ClassCastException.
        // A back press runs the same quit as the back layout, and the listener returns true.
        onBackPressedListener = () -> {
            quit();
            return true;
        };
        ((BaseActivity) getActivity()).addOnBackPressedListener(onBackPressedListener);
        backLayout.setOnClickListener(v -> quit());
    }

    private void quit() {
        // Only the owner sets isDelete and may delete history; a viewer just finishes the
        // activity.
        if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
            isDelete = true;
            //如果不是密室删除云端返回消息记录.
            if (!getArguments().getBoolean(IS_PRIVATE_ROOM)) {
                liveEndViewerPresenter.deleteRoomHistory(roomId);
            }
        }
        // Finishing the activity destroys this fragment, so onDestroyView runs with isDelete
        // already set.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.e("stop  LiveEndFragment  onDestroyView ");
        // Detaches the presenter before the views are unbound at the end of this method.
        liveEndViewerPresenter.detachView();
        if (onBackPressedListener != null) {
            ((BaseActivity) getActivity()).removeOnBackPressedListener(onBackPressedListener);
        }
        // A viewer who presses back leaves isDelete false, so the event is posted; an owner who
        // quits sets it to true, so nothing is posted. The event carries 0 and the logged-in
        // user's id and is skipped when Config holds no user.
        if (!isDelete) {
            User user = Config.getUser();
            if (user != null) {
                EventBus.getDefault().post(new FollowEvent(0, user.getUserId()));
            }
        }
        // Unbinding comes last because earlier steps may still touch bound fields.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public Context getContext() {
        // Returns the activity, so it is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public void initLayout(boolean isHasGameData, boolean isHasFeed) {
        // The cast requires ownerDataLayout's parent to be a LinearLayout. The game-data flag
        // picks the top margin and shows or hides the viewer data block, and the feed flag is then
        // handed to setIsHasFeed.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ownerDataLayout.getLayoutParams();
        if (isHasGameData) {
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.live_end_viewer_has_game_data_mt);
            viewerDataLayout.setVisibility(View.VISIBLE);
        } else {
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.live_end_viewer_data_mt);
            viewerDataLayout.setVisibility(View.GONE);
        }
        ownerDataLayout.setLayoutParams(layoutParams);
        setIsHasFeed(isHasFeed);
    }

    @Override
    public void setOwnerData(UserLiveCharacterType userLiveCharacterType, String ownerName, String ownerAvatar,
                             int allNum, int fansCount, int likeNum, String duration, String roomId, boolean isPrivateLive) {
        // These two fields are what quit relies on, so this method must run before the user can
        // leave for history deletion to happen.
        this.userLiveCharacterType = userLiveCharacterType;
        this.roomId = roomId;
        switch (userLiveCharacterType) {
            case VIEWER:
                headerBarMoreOperation.setText(getString(R.string.follow_live_owner));
                endLiveRandom.setText(R.string.end_live_random_join_live);
                bottomView.setVisibility(View.VISIBLE);
                break;
            case PLAYER:
                headerBarMoreOperation.setVisibility(View.GONE);
                // For the owner the random-join button is shown only in a non-private room.
                // setIsHasFeed also sets this button's visibility, so whichever of the two runs
                // last wins.
                if (!isPrivateLive) {
                    randomJoinLiveButton.setVisibility(View.VISIBLE);
                    endLiveRandom.setText(R.string.save_live_and_return);
                } else {
                    randomJoinLiveButton.setVisibility(View.GONE);
                }

                ownerDataDes.setText(getString(R.string.live_sum));
                mineDataDes.setText(getString(R.string.my_game));
                endDes.setText(R.string.please_to_see_play_data);
                bottomView.setVisibility(View.GONE);
                break;
        }
        // Both avatars are requested as squares of this dimension, once here and once in
        // setMineData.
        int avatarSize = getResources().getDimensionPixelSize(R.dimen.bigger_avatar_size);

        headerBarTitleText.setText(ownerName);
        ownerAvatarView.setImageURI(DataClient.getNetImageUri(ownerAvatar, avatarSize, avatarSize, -1));
        allLiveUsersNum.setText(String.valueOf(allNum));
        ownerFansCountTextView.setText(String.valueOf(fansCount));

        allLiveLikeNum.setText(String.valueOf(likeNum));
        // The duration arrives already formatted as a String.
        allLiveTimeNum.setText(String.valueOf(duration));

        // Uses the owner avatar, blurred to full screen width and height, as the page background.
        BlurUtils.setBluredImage(liveEndBg, SystemUtils.getScreenWidthPx(), SystemUtils.getScreenHeightPx(), ownerAvatar, getActivity());
    }

    @Override
    public void setIsFollowedOwner(boolean isFollowed) {
        // true shows the label for opening the owner's page; false shows the follow label.
        headerBarMoreOperation.setText(isFollowed ? R.string.look_owner_main_page : R.string.follow_live_owner);
    }

    @Override
    public void setMineData(String avatar, int gameCoinInvested, int gameCoinChanged) {
        // The parameter order is the reverse of the view order: the changed amount goes to
        // coinProfit and the invested amount to allCoinNum.
        coinProfit.setText(String.valueOf(gameCoinChanged));
        allCoinNum.setText(String.valueOf(gameCoinInvested));

        int avatarSize = getResources().getDimensionPixelSize(R.dimen.bigger_avatar_size);
        mineAvatarView.setImageURI(DataClient.getNetImageUri(avatar, avatarSize, avatarSize, -1));
    }

    @Override
    public void setIsHasFeed(boolean isHasFeed) {
        // The button and the content's bottom margin change together, so the content is never
        // covered. The margin equals the button height when the button is shown and 0 when it is
        // hidden. The cast requires contentLayout's parent to be a RelativeLayout.
        randomJoinLiveButton.setVisibility(isHasFeed ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        layoutParams.bottomMargin = isHasFeed ?
                getResources().getDimensionPixelSize(R.dimen.random_join_live_button_height) : 0;
        contentLayout.setLayoutParams(layoutParams);
    }
}
