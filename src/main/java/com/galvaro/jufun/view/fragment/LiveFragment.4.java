package com.galvaro.jufun.view.fragment;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.LiveCommentData;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.response.RoomInfoUserData;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.NinePatchChunk;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.view.adapter.LiveChatListAdapter;
import com.galvaro.jufun.view.adapter.LiveViewerListAdapter;
import com.galvaro.jufun.view.customview.FixedRecyclerView;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.decoration.SpacesItemDecoration;
import com.galvaro.jufun.view.customview.periscope.FastPeriscopeView;
import com.galvaro.jufun.view.impl.LiveView;
import java.util.List;

import javax.inject.Inject;

public class LiveFragment extends LibgdxFragment implements LiveView {

    @BindView(R.id.cut_screen_shot) SimpleDraweeView cutScreenShot; //直播截屏按钮
    @BindView(R.id.right_message_center_icon) RelativeLayout rightMessageCenterIcon;
    @BindView(R.id.left_message_center_icon) RelativeLayout leftMessageCenterIcon;
    @BindView(R.id.share_icon) SimpleDraweeView shareIcon;
    @BindView(R.id.gift_icon) SimpleDraweeView giftIcon; //礼物按钮
    @BindView(R.id.comment_icon) SimpleDraweeView commentIcon; //评论按钮
    @BindView(R.id.live_setting_icon) KratosTextView liveSettingIcon; //设置按钮
    @BindView(R.id.live_setting_icon_thme) SimpleDraweeView liveSettingIconThme;
    @BindView(R.id.red_packet) SimpleDraweeView redPacket;
    @BindView(R.id.chat_recyclerview) FixedRecyclerView chatRecyclerview;
    @BindView(R.id.user_recyclerview) FixedRecyclerView userRecyclerview;
    @BindView(R.id.current_user_count) TextView currentUserCount;
    @BindView(R.id.user_count_suffix) NormalTypeFaceTextView userCountSuffix;
    @BindView(R.id.live_dimd_blance_layout) LinearLayout liveDimdBlanceLayout;
    @BindView(R.id.player_info) RelativeLayout playerInfo;
    @BindView(R.id.player_name) TextView playerName;
    @BindView(R.id.player_user_avatar_view) SimpleDraweeView playerUserAvatarView;
    @BindView(R.id.icon_player_vip) SimpleDraweeView playerVipIcon;
    @BindView(R.id.screen_layout) RelativeLayout screenLayout;
    @BindView(R.id.setting_btn_notice_tip) ImageView settingBtnNoticeTip;
    @BindView(R.id.theme_background_top_back) View themeBackgroundTopBack;
    @BindView(R.id.theme_background_top_left) View themeBackgroundTopLeft;
    @BindView(R.id.theme_background_bottom_back) View themeBackgroundBottomBack;
    @BindView(R.id.theme_background_bottom_left) View themeBackgroundBottomLeft;
    @BindView(R.id.theme_background_bottom_right) View themeBackgroundBottomRight;
    @Inject LiveFragmentPresenter liveFragmentPresenter;

    private MediaPlayerControl mMediaPlayerControl;
    private boolean isChatStackFromEnd = true;
    private int hundredBullBetAreaHeight = 0;
    private boolean hideUserRecyclerview;
    private Handler handler;
    private LiveChatListAdapter liveChatListAdapter;
    private LiveViewerListAdapter liveViewerListAdapter;
    private FastPeriscopeView periscope;
    float oldX = 0.0F;
    float oldY = 0.0F;
    private int bottomActionHeight = 0;
    private boolean isHundredBullGameing = false;

    /**
     * Does nothing when the view field is null. A null bitmap restores the default translucent
     * rounded shape.
     */
    final void applyLiveDimdBlanceBackground(Bitmap bitmap, ImageUtils.ImageOptions options) {
        if(liveDimdBlanceLayout != null) {
            if (bitmap == null) {
                liveDimdBlanceLayout.setBackgroundResource(R.drawable.opacity_7_black_rectangle_oval_3000_shape);
            } else {
                liveDimdBlanceLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
    }

    final void applyPlayerInfoBackground(Bitmap bitmap, ImageUtils.ImageOptions options) {
        if(playerInfo != null) {
            if (bitmap == null) {
                playerInfo.setBackgroundResource(R.drawable.opacity_7_black_rectangle_oval_3000_shape);
            } else {
                playerInfo.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
    }

    final void applyThemeTopBackBackground(Bitmap bitmap, ImageUtils.ImageOptions options) {
        if(themeBackgroundTopBack != null) {
            if (bitmap == null) {
                // Without a bitmap, the themed area becomes translucent. It keeps its current
                // layout params.
                themeBackgroundTopBack.setBackgroundResource(R.color.translucent);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) themeBackgroundTopBack.getLayoutParams();
                layoutParams.width = SystemUtils.getScreenWidthPx();
                if (options.is9patch()) {
                    // A nine-patch stretches, so its height comes from the design size and
                    // proportion, not from the aspect ratio.
                    layoutParams.height = DisplayUtils.heightFromIphone(options.getHeight(), options.getProportion());
                } else {
                    // The height keeps the image's aspect ratio at screen width. For example, a
                    // 750x200 image on a 1080 px screen gives 200 / (750 / 1080) = 288.
                    layoutParams.height = (int) (options.getHeight() / (((float) options.getWidth()) / layoutParams.width));
                }
                themeBackgroundTopBack.setLayoutParams(layoutParams);
                // A bitmap decoded without a nine-patch chunk returns null here, which
                // isNinePatchChunk rejects, so it falls back to a plain BitmapDrawable.
                if (NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {
                    themeBackgroundTopBack.setBackgroundDrawable(new NinePatchDrawable(getResources(), bitmap, bitmap.getNinePatchChunk(), NinePatchChunk.deserialize(bitmap.getNinePatchChunk()).mPaddings, null));
                } else {
                    themeBackgroundTopBack.setBackgroundDrawable(new BitmapDrawable(bitmap));
                }
            }
        }
    }

    final void applyThemeTopLeftBackground(Bitmap bitmap, ImageUtils.ImageOptions options) {
        if(themeBackgroundTopLeft != null) {
            if(bitmap == null){
                themeBackgroundTopLeft.setBackgroundResource(R.color.translucent);
            }else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) themeBackgroundTopLeft.getLayoutParams();
                layoutParams.width = DisplayUtils.widthFromIphone(options.getWidth(), options.getProportion());
                // The height scales the options height by the laid-out width over the decoded
                // bitmap width. For example, a layout width of 300, a bitmap width of 150 and an
                // options height of 60 give 120.
                layoutParams.height = (int) (options.getHeight() / (((float) bitmap.getWidth()) / layoutParams.width));
                themeBackgroundTopLeft.setLayoutParams(layoutParams);
                themeBackgroundTopLeft.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
    }

    final void applyThemeBottomBackBackground(Bitmap bitmap, ImageUtils.ImageOptions options) {
        if(themeBackgroundBottomBack != null) {
            if(bitmap == null){
                themeBackgroundBottomBack.setBackgroundResource(R.color.translucent);
            }else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) themeBackgroundBottomBack.getLayoutParams();
                layoutParams.width = SystemUtils.getScreenWidthPx();
                if (options.is9patch()) {
                    layoutParams.height = DisplayUtils.heightFromIphone(options.getHeight(), options.getProportion());
                } else {
                    layoutParams.height = (int) (options.getHeight() / (((float) options.getWidth()) / layoutParams.width));
                }
                themeBackgroundBottomBack.setLayoutParams(layoutParams);
                if (NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {
                    themeBackgroundBottomBack.setBackgroundDrawable(new NinePatchDrawable(getResources(), bitmap, bitmap.getNinePatchChunk(), NinePatchChunk.deserialize(bitmap.getNinePatchChunk()).mPaddings, null));
                } else {
                    themeBackgroundBottomBack.setBackgroundDrawable(new BitmapDrawable(bitmap));
                }
            }
        }
    }

    final void applyThemeBottomLeftBackground(Bitmap bitmap, ImageUtils.ImageOptions options) {
        if(themeBackgroundBottomLeft != null) {
            if(bitmap == null){
                themeBackgroundBottomLeft.setBackgroundResource(R.color.translucent);
            }else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) themeBackgroundBottomLeft.getLayoutParams();
                layoutParams.width = DisplayUtils.widthFromIphone(options.getWidth(), options.getProportion());
                layoutParams.height = (int) (options.getHeight() / (((float) bitmap.getWidth()) / layoutParams.width));
                themeBackgroundBottomLeft.setLayoutParams(layoutParams);
                themeBackgroundBottomLeft.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
    }

    final void applyThemeBottomRightBackground(Bitmap bitmap, ImageUtils.ImageOptions options) {
        if(themeBackgroundBottomRight != null) {
            if(bitmap == null){
                themeBackgroundBottomRight.setBackgroundResource(R.color.translucent);
            }else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) themeBackgroundBottomRight.getLayoutParams();
                layoutParams.width = DisplayUtils.widthFromIphone(options.getWidth(), options.getProportion());
                layoutParams.height = (int) (options.getHeight() / (((float) bitmap.getWidth()) / layoutParams.width));
                themeBackgroundBottomRight.setLayoutParams(layoutParams);
                themeBackgroundBottomRight.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
    }

    private boolean setThemeIconData(final SimpleDraweeView iconView, LiveThemeService.IconType type ,int defaultIconResIcon) {
        return LiveThemeService.getInstance().showIcon(iconView, type, defaultIconResIcon);
    }

    /**
     * Sets up the bottom bar for a viewer. Settings and red packet are always hidden here.
     */
    @Override
    public void initViewerBottomBarIconVisibility(boolean isHisLive, boolean isPrivateLive) {
        liveSettingIcon.setVisibility(View.GONE);
        liveSettingIconThme.setVisibility(View.GONE);
        redPacket.setVisibility(View.GONE);
        // A private live hides the screenshot and share buttons. During the hundred-bull game, the
        // screenshot and both message-center icons are hidden.
        if (!isPrivateLive) {
            if(isHundredBullGameing) {
                cutScreenShot.setVisibility(View.GONE);
                leftMessageCenterIcon.setVisibility(View.GONE);
                rightMessageCenterIcon.setVisibility(View.GONE);
            } else {
                cutScreenShot.setVisibility(View.VISIBLE);
                leftMessageCenterIcon.setVisibility(View.GONE);
                rightMessageCenterIcon.setVisibility(View.VISIBLE);
            }
            shareIcon.setVisibility(View.VISIBLE);
        } else {
            cutScreenShot.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
        }
        addScrollCloseGameUI(true);
        addLikeOnTouch();
        // Gift and comment buttons, and the gift animation, appear only when isHisLive is false.
        if (!isHisLive) {
            liveFragmentPresenter.showGifts(); //礼物按钮显示动效.
            giftIcon.setVisibility(View.VISIBLE);
            commentIcon.setVisibility(View.VISIBLE);
            showMediaPlayerControlWidgets(false);
        } else {
            giftIcon.setVisibility(View.GONE);
            commentIcon.setVisibility(View.GONE);
        }
    }

    private void addScrollCloseGameUI(boolean clickLike) {
        // Returning true for every event, ACTION_DOWN included, is what keeps the later
        // ACTION_MOVE events of the same gesture coming to this listener.
        screenLayout.setOnTouchListener((View v, MotionEvent event) ->  {

            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // The first touch on the screen hides the settings notice tip.
                    if (clickLike) {
                        if (settingBtnNoticeTip.getVisibility() == View.VISIBLE) {
                            settingBtnNoticeTip.setVisibility(View.GONE);
                        }
                    }
                    // The down position is saved here so each move event can be measured against
                    // the start of the gesture.
                    oldX = event.getX();
                    oldY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Both swipe directions are measured from the ACTION_DOWN point, with a 300 px
                    // threshold, and only act while the hundred-bull game is on. The isGameFold
                    // check means repeated move events in one drag fold or unfold at most once.
                    if (event.getY() - oldY > 300 && isHundredBullGameing) {
                        // 向下滑动：沉浸式看直播
                        if (!liveFragmentPresenter.isGameFold()) {
                            liveFragmentPresenter.foldGame();
                        }
                    }
                    // 纵向滑动
                    if (oldY - event.getY() > 300 && isHundredBullGameing) {
                        // 向上滑动：退出沉浸式直播，还原显示效果
                        if (liveFragmentPresenter.isGameFold()) {
                            liveFragmentPresenter.foldGame();
                        }
                    }
                    break;
            }
            return true;
        });
    }

    private void addLikeOnTouch() {
        // This only builds the progress handler. Nothing here sends the first 1002 message.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1002:
                        setProgress();
                        liveFragmentPresenter.playToPosition(mMediaPlayerControl.getCurrentPosition(),mMediaPlayerControl.getDuration()/1000);
                        int pos = mMediaPlayerControl.getCurrentPosition();
                        // Aligns the next tick to the next whole second of playback. For example,
                        // pos 2350 gives a delay of 650, so the tick lands at 3000.
                        int timeLeft = 1000 - pos % 1000;
                        // The resend goes through the handler field, so if this method runs again,
                        // the loop continues on the newest handler.
                        handler.sendEmptyMessageDelayed(1002, timeLeft);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void updateRoomOwnerUserInfo(int roomOwnerId, String roomOwnerNickName, String roomOwnerAvatar, int vip) {
        // An empty nickname leaves every owner field unchanged. An empty avatar also leaves the
        // VIP icon unchanged.
        if (!TextUtils.isEmpty(roomOwnerNickName)) {
            playerName.setText(roomOwnerNickName);
            if (!TextUtils.isEmpty(roomOwnerAvatar)) {
                playerUserAvatarView.setImageURI(DataClient.getNetImageUri(roomOwnerAvatar,
                        getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size),
                        getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size), -1));
                // Only vip == 1 shows the VIP icon.
                if (vip == 1) {
                    playerVipIcon.setVisibility(View.VISIBLE);
                    playerVipIcon.setImageURI(Uri.parse("res://" + getContext().getPackageName() + "/2130838123"));
                } else {
                    playerVipIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void updateRoomInfo(final List<RoomInfoUserData> users, final int roomUserCount, final int allRoomUserNum, int roomOwnerId, String roomOwnerNickName,
                               String roomOwnerAvatar, User liveUser, UserLiveCharacterType userLiveCharacterType, boolean isHisLive) {
        // liveUser must not be null, because its VIP flag is read below.
        updateLiveCount(roomUserCount, allRoomUserNum, isHisLive);
        updateUserListData(users, roomOwnerId, roomUserCount);
        updateRoomOwnerUserInfo(roomOwnerId, roomOwnerNickName, roomOwnerAvatar, liveUser.getVip());
    }

    @Override
    public void updateLiveCount(final int roomUserCount, final int allRoomUserNum, boolean isHisLive) {
        // When isHisLive is true, the cumulative allRoomUserNum is shown with its own label.
        // Otherwise the current room count is shown.
        if (isHisLive) {
            userCountSuffix.setText(R.string.all_live_num_basic_info);
            currentUserCount.setText(UnitUtils.userNumToString(allRoomUserNum));
        } else {
            userCountSuffix.setText(R.string.live_num_basic_info);
            currentUserCount.setText(UnitUtils.userNumToString(roomUserCount));
        }
    }

    @Override
    public void updateLikeCount(int newLikeAction, int likeFlyNum) {
        // A multiple of 10000 shows only the real heart, even if it is also a multiple of
        // likeFlyNum. For example, with likeFlyNum 50, 100 flies and 20000 shows the heart.
        // likeFlyNum must not be 0 here, or the modulo throws.
        if (newLikeAction >= 10000 && newLikeAction % 10000 == 0) {
            periscope.addRealHeart();
        } else if (newLikeAction > 0 && newLikeAction % likeFlyNum == 0) {
            periscope.addSlantingFly();
        }
    }

    public void updateUserListData(final List<RoomInfoUserData> users, final int hostUserId, final int roomUserCount) {
        if (users != null && !users.isEmpty()) {
            users.remove(String.valueOf(hostUserId));
            // hideUserRecyclerview only stops the list from being shown. An empty list still hides
            // it.
            if (!hideUserRecyclerview) {
                userRecyclerview.setVisibility(View.VISIBLE);
            }
            // The adapter is created once, and later calls only swap its data.
            if (liveViewerListAdapter == null) {
                liveViewerListAdapter = new LiveViewerListAdapter(getActivity(), users, roomUserCount);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                userRecyclerview.setLayoutManager(layoutManager);
                userRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                userRecyclerview.setHasFixedSize(true);
                userRecyclerview.setAdapter(liveViewerListAdapter);
            } else {
                liveViewerListAdapter.setViewerData(users, roomUserCount);
                liveViewerListAdapter.notifyDataSetChanged();
            }
        } else {
            userRecyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateChatListData(List<LiveCommentData> liveChatDatas, int updateRangeCount, boolean isScrollToPosition) {
        if (liveChatDatas != null && !liveChatDatas.isEmpty()) {
            chatRecyclerview.setVisibility(View.VISIBLE);
            // The adapter and layout manager are built only on the first non-empty list, and that
            // call sends no item notifications. setStackFromEnd(true) here matches the field's
            // initial value of true.
            if (liveChatListAdapter == null) {
                liveChatListAdapter = new LiveChatListAdapter(getActivity(), liveChatDatas);
                liveChatListAdapter.setHasStableIds(false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                layoutManager.setStackFromEnd(true);
                chatRecyclerview.setHasFixedSize(true);
                chatRecyclerview.setLayoutManager(layoutManager);
                chatRecyclerview.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_3)));
                chatRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                chatRecyclerview.setAdapter(liveChatListAdapter);
            } else {
                int chatDatasCount = liveChatDatas.size();
                liveChatListAdapter.setSessionDetails(liveChatDatas);
                // When updateRangeCount is 0 or less, only the last item is refreshed.
                if (updateRangeCount > 0) {
                    liveChatListAdapter.notifyItemRangeChanged(chatDatasCount - updateRangeCount - 1, updateRangeCount);
                } else {
                    liveChatListAdapter.notifyItemChanged(chatDatasCount - 1);
                }
                if (isScrollToPosition) {
                    chatRecyclerview.scrollToPosition(chatDatasCount - 1);
                }
                // The list stacks from the end while messages are few, keeping them at the bottom.
                // Once the first child's top comes within one seventh of the list height, the list
                // switches to normal top-down layout. With a 700 px height, that threshold is 100
                // px.
                if (isChatStackFromEnd && chatRecyclerview.getChildCount() > 0) {
                    int chatRecyclerHeight = getContext().getResources().getDimensionPixelSize(R.dimen.chat_recyclerview_height);
                    if (chatRecyclerview.getChildAt(0).getTop() - (chatRecyclerHeight / 7) <= 0) { //消息已填满列表时,
                        isChatStackFromEnd = false;
                        ((LinearLayoutManager) chatRecyclerview.getLayoutManager()).setStackFromEnd(false);
                    }
                } else if (!isChatStackFromEnd && chatRecyclerview.getChildCount() == 1) {
                    int chatRecyclerHeight = getContext().getResources().getDimensionPixelSize(R.dimen.chat_recyclerview_height);
                    if (chatRecyclerview.getChildAt(0).getTop() - (chatRecyclerHeight / 7) > 0) { //消息不足以填满列表时,
                        ((LinearLayoutManager) chatRecyclerview.getLayoutManager()).setStackFromEnd(true);
                        isChatStackFromEnd = true;
                    }
                }
            }
        } else {
            // An empty or null list hides the chat view but keeps the adapter and its stacking
            // state.
            chatRecyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearCommentData(List<LiveCommentData> liveChatDatas) {
        if (liveChatListAdapter != null) {
            liveChatListAdapter.setSessionDetails(liveChatDatas);
            liveChatListAdapter.notifyDataSetChanged();
        }
        // The list is hidden even when no adapter has been created yet.
        if(chatRecyclerview != null) {
            chatRecyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public void setChatListMarginBottom(boolean isVisible, int top) {
        // Does nothing while the chat list is hidden, so margins set while it was hidden stay as
        // they were.
        if (chatRecyclerview.getVisibility() == View.VISIBLE) {
            // When isVisible is true, the bottom margin is set straight to the given value.
            if (isVisible) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)chatRecyclerview.getLayoutParams();
                layoutParams.bottomMargin = top;
                chatRecyclerview.setLayoutParams(layoutParams);
                cleanScreenByChatInput(true);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)chatRecyclerview.getLayoutParams();
                if (!liveFragmentPresenter.isGameFold()) {
                    // While the game is unfolded, the list sits above the bet area and the bottom
                    // actions plus 30 px. For example, 400 + 120 + 30 gives 550. If
                    // bottomActionHeight is still 0, a flat 156 takes its place.
                    if (bottomActionHeight > 0) {
                        layoutParams.bottomMargin = hundredBullBetAreaHeight + bottomActionHeight + 30;
                    } else {
                        layoutParams.bottomMargin = hundredBullBetAreaHeight + 156;
                    }
                } else {
                    layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.live_chat_list_margin_bottom);
                }
                chatRecyclerview.setLayoutParams(layoutParams);
                cleanScreenByChatInput(false);
            }
        }
    }
}
