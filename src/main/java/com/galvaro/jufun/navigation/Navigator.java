/*
 * Turns navigation requests from the rest of the app into Android Intents and starts the matching
 * activity. Nearly every method follows one pattern: check that the Context is non-null, get a
 * ready Intent from the target activity's static getCallingIntent factory (or from
 * LiveActivityIntentBuilder for live rooms), optionally add extras, then call startActivity on
 * that same Context. The class holds no fields, so instance and static methods behave alike, and
 * the static ones can be called without an injected Navigator. A few methods choose between
 * targets, such as the profile methods that send the signed-in user to their own profile. Two
 * methods start activities by class name and convert string extras into typed extras.
 */
package com.galvaro.jufun.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.LiveState;
import com.galvaro.jufun.data.api.response.Album;
import com.galvaro.jufun.data.api.response.BannerShareData;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.FightInvitedResultResponse;
import com.galvaro.jufun.data.api.response.Game;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.LiveDetail;
import com.galvaro.jufun.data.api.response.LiveRoomType;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.PrivateLiveInfoResponse;
import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.game.versus.FightingActivity;
import com.galvaro.jufun.game.versus.FightingCharacter;
import com.galvaro.jufun.presenter.SettingFragmentPresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.BigImageActivity;
import com.galvaro.jufun.view.activity.BindPhoneActivity;
import com.galvaro.jufun.view.activity.ChatDetailActivity;
import com.galvaro.jufun.view.activity.ChatGroupCreateActivity;
import com.galvaro.jufun.view.activity.ChatGroupDetailActivity;
import com.galvaro.jufun.view.activity.ChatGroupSetActivity;
import com.galvaro.jufun.view.activity.ChatUserSetActivity;
import com.galvaro.jufun.view.activity.ConstellationAnchorActivity;
import com.galvaro.jufun.view.activity.ConstellationSettingActivity;
import com.galvaro.jufun.view.activity.EditDescriptionActivity;
import com.galvaro.jufun.view.activity.ExploreChannelActivity;
import com.galvaro.jufun.view.activity.FollowAndFansActivity;
import com.galvaro.jufun.view.activity.GainAndGiftActivity;
import com.galvaro.jufun.view.activity.GameListActivity;
import com.galvaro.jufun.view.activity.GameRulesActivity;
import com.galvaro.jufun.view.activity.GroupCessionActivity;
import com.galvaro.jufun.view.activity.HandselListActivity;
import com.galvaro.jufun.view.activity.InviteActivity;
import com.galvaro.jufun.view.activity.LiveActivityActivity;
import com.galvaro.jufun.view.activity.LiveAlertActivity;
import com.galvaro.jufun.view.activity.LiveDetailListActivity;
import com.galvaro.jufun.view.activity.LiveStatisticsActivity;
import com.galvaro.jufun.view.activity.LiveStatisticsDetailActivity;
import com.galvaro.jufun.view.activity.LiveStatisticsListActivity;
import com.galvaro.jufun.view.activity.LiveStoryEditActivity;
import com.galvaro.jufun.view.activity.LiveTaskCenterActivity;
import com.galvaro.jufun.view.activity.LiveThemeActivity;
import com.galvaro.jufun.view.activity.LiveTrumpetActivity;
import com.galvaro.jufun.view.activity.MainActivity;
import com.galvaro.jufun.view.activity.MainTabPageActivity;
import com.galvaro.jufun.view.activity.MessageActivity;
import com.galvaro.jufun.view.activity.MoreAvatarActivity;
import com.galvaro.jufun.view.activity.OtherUserProfileActivity;
import com.galvaro.jufun.view.activity.OverridePendingType;
import com.galvaro.jufun.view.activity.PreBindActivity;
import com.galvaro.jufun.view.activity.PrivateLiveSettingActivity;
import com.galvaro.jufun.view.activity.ProfileActivity;
import com.galvaro.jufun.view.activity.RecommendActivity;
import com.galvaro.jufun.view.activity.RegisterSettingActivity;
import com.galvaro.jufun.view.activity.SearchActivity;
import com.galvaro.jufun.view.activity.SearchFriendsActivity;
import com.galvaro.jufun.view.activity.SearchMusclemenActivity;
import com.galvaro.jufun.view.activity.SettingActivity;
import com.galvaro.jufun.view.activity.SettingEditActivity;
import com.galvaro.jufun.view.activity.SignTodayForCoinActivity;
import com.galvaro.jufun.view.activity.StoryActivity;
import com.galvaro.jufun.view.activity.StoryPraiseActivity;
import com.galvaro.jufun.view.activity.SystemSessionDetailActivity;
import com.galvaro.jufun.view.activity.TaskCenterActivity;
import com.galvaro.jufun.view.activity.TopActivity;
import com.galvaro.jufun.view.activity.UnFollowSessionDetailActivity;
import com.galvaro.jufun.view.activity.WebViewActivity;
import com.galvaro.jufun.view.activity.WinnerListActivity;
import com.galvaro.jufun.view.activity.WithdrawActivity;
import com.galvaro.jufun.view.activity.WithdrawDetailActivity;
import com.galvaro.jufun.view.activity.WithdrawIntroActivity;
import com.galvaro.jufun.view.activity.builder.LiveActivityIntentBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class used to navigate through the application.
 */
@Singleton
public class Navigator {
    @Inject
    public void Navigator() {
    }

    /**
     * 跳转到登录页面
     *
     * @param context A Context needed to open the destiny activity.
     */
    public void navigateToLogin(Context context) {
        // A null context makes the call a silent no-op, the guard every method here repeats; there
        // is no exception and no navigation.
        if (context != null) {
            // Any extras or flags the login screen needs come from MainActivity.getCallingIntent;
            // this method adds none of its own.
            Intent intentToLaunch = MainActivity.getCallingIntent(context);
            // The intent is started from the caller's Context, so a non-Activity context such as
            // the application context needs FLAG_ACTIVITY_NEW_TASK on the intent, which this
            // method does not add itself.
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * Goes to the user main page
     * 跳转到主tab页
     *
     * @param context A Context needed to open the destiny activity.
     */
    public void navigateToMainTabPages(Context context) {
        if (context != null) {
            // Opens the same destination as the static goToMainTabPages; the two differ only in
            // needing a Navigator instance.
            Intent intentToLaunch = MainTabPageActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转到主页
     *
     * @param context
     */
    public static void goToMainTabPages(Context context) {
        if (context != null) {
            // Static twin of navigateToMainTabPages, for callers that hold no injected Navigator.
            Intent intentToLaunch = MainTabPageActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }

    }

    /**
     *  跳转到个人主页
     */
    public static void navigateToProfile(Context context) {
        if (context != null) {
            // Opens the signed-in user's own profile; the static profile methods further down fall
            // back to this when the requested user is the current one.
            Intent intentToLaunch = ProfileActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 修改资料页面
     * @param context
     */
    public static void navigateToSettingsPages(Context context, User otherUserInfo, int requestPageCode) {
        if (context != null) {
            // otherUserInfo and requestPageCode are handed to SettingActivity's factory without
            // any check here, so a null user is not caught at this point.
            Intent intentToLaunch = SettingActivity.getCallingIntent(context, otherUserInfo, requestPageCode);
            context.startActivity(intentToLaunch);
        }
    }

    public static void navigateToStory(Context context, StoryActivity.Type type) {
        if (context != null) {
            // Opens the story screen by type alone; the overload below also names a specific
            // story.
            Intent intent = StoryActivity.getCallingIntent(context, type);
            context.startActivity(intent);
        }
    }

    public static void navigateToStory(Context context, StoryActivity.Type type, String storyId) {
        if (context != null) {
            // storyId is forwarded without a check; empty or null ids are left to StoryActivity.
            Intent intent = StoryActivity.getCallingIntent(context, type, storyId);
            context.startActivity(intent);
        }
    }

    /**
     * 创建直播
     * @param context
     */
    public void navigateCreateToLive(Context context) {
        if (context != null) {
            // Creating a room and every join or return path below get their intents from a
            // different LiveActivityIntentBuilder factory, so the live screen is launched with
            // whatever extras that factory sets for its entry path.
            Intent intentToLaunch =
                    LiveActivityIntentBuilder.getCreateCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 进入直播间
     *
     * @param context
     * @param feed
     * @param liveState
     */
    public void navigateJoinToLive(Context context, Feed feed, @Nullable LiveState liveState) {
        if (context != null) {
            // The Feed is passed as given; liveState is nullable, so callers without a known state
            // pass null and leave it to the builder.
            Intent intentToLaunch =
                    LiveActivityIntentBuilder.getJoinCallingIntent(context, feed, liveState);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 进入私密直播间
     *
     * @param context
     * @param info
     */
    public void navigateJoinToPrivateLiveFromInfo(Context context, PrivateLiveInfoResponse info) {
        if (context != null) {
            // Builds the private-room intent from the private live info response instead of from a
            // feed item.
            Intent intentToLaunch =
                    LiveActivityIntentBuilder.getJoinPrivateLiveCallingIntentFromInfo(context,
                            info);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 进入直播间
     *
     * @param context
     * @param feedType
     * @param position
     * @param liveState
     */
    public void navigateJoinToLive(Context context, FeedType feedType, int position, @Nullable LiveState liveState) {
        if (context != null) {
            // Joins by feed type and index instead of a single Feed; position is not range-checked
            // here, so a bad index is only caught, if at all, by the builder or the live screen.
            Intent intentToLaunch =
                    LiveActivityIntentBuilder.getJoinCallingIntent(context, feedType, position, liveState);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateOwnerBackToLive(Context context, FeedType feedType, int position, @Nullable LiveState liveState) {
        if (context != null) {
            // Uses the builder's back-to-live factory for a return to a room, taking the same feed
            // type, position and optional state as the join overload above.
            Intent intent = LiveActivityIntentBuilder.getBackToLiveCallingIntent(context, feedType, position, liveState);
            context.startActivity(intent);
        }
    }

    /**
     * 来自游戏: 进入游戏中的直播间
     *
     * @param context
     * @param feedType
     * @param gameId
     * @param index
     */
    public void navigateJoinToLiveFromGame(Context context, FeedType feedType, int gameId, int index, @Nullable LiveState liveState) {
        if (context != null) {
            // Entry from a game: the game id and an index travel with the feed type so the builder
            // can locate the room in that context; neither is validated here.
            Intent intent = LiveActivityIntentBuilder.getJoinGameCallingIntent(context, feedType, gameId, index, liveState);
            context.startActivity(intent);
        }
    }

    /**
     * 来自发现: 进入直播间
     *
     * @param context
     * @param feedType
     * @param discoverId
     * @param index
     */
    public void navigateJoinToLiveFromDiscover(Context context, FeedType feedType, int discoverId, int index, @Nullable LiveState liveState) {
        if (context != null) {
            // Same shape as the game entry, with a discover id in place of the game id.
            Intent intent = LiveActivityIntentBuilder.getJoinDiscoverCallingIntent(context, feedType, discoverId, index, liveState);
            context.startActivity(intent);
        }
    }

    /**
     * 通过房间号进入直播间
     *
     * @param context
     * @param liveRoomId
     * @param ownerId
     * @param mLiveRoomType
     */
    public void navigateJoinToLiveFromRoomId(Context context, String liveRoomId, int ownerId, LiveRoomType mLiveRoomType, boolean isOnlyOpen, String linkUrl) {
        if (context != null) {
            // The room id, owner id, room type, isOnlyOpen flag and link URL all go straight to
            // the builder; this class does no lookup of the room itself.
            Intent intentToLaunch =
                    LiveActivityIntentBuilder.getJoinCallingIntentFromRoomId(context,
                            liveRoomId, ownerId, mLiveRoomType, isOnlyOpen, linkUrl);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 通过直播详情进入直播间
     *
     * @param context
     * @param liveDetail
     */
    public void navigateJoinToLiveFromLiveDetail(Context context, LiveDetail liveDetail, @Nullable LiveState liveState) {
        if (context != null) {
            // Joins from an already loaded LiveDetail, with the same optional liveState as the
            // other join paths.
            Intent intentToLaunch =
                    LiveActivityIntentBuilder.getJoinCallingIntentFromLiveDetail(context, liveDetail, liveState);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * gotoSystemSession
     *
     * @param context
     */
    public void navigateToSystemSessionDetail(Context context) {
        if (context != null) {
            // Opens the system message session; it needs no argument beyond the context.
            Intent intentToLaunch = SystemSessionDetailActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 直播他的直播
     *
     * @param context
     * @param mLiveRoomId
     * @param hisVideoUrl
     */
    public void navigateJoinToHisLive(Context context, String mLiveRoomId, String hisVideoUrl, int liveUserBalance, @Nullable LiveState liveState) {
        if (context != null) {
            // Forwards the room id, a video URL and a balance figure to the builder;
            // liveUserBalance is an int and is not checked for sign or range here.
            Intent intentToLaunch =
                    LiveActivityIntentBuilder.getJoinHisCallingIntentFromRoomId(context,
                            mLiveRoomId, hisVideoUrl, liveUserBalance, liveState);
            context.startActivity(intentToLaunch);
        }
    }


    public void navigateToUnFollowList(Context context) {
        if (context != null) {
            // Opens the session list activity with no extras added by this method.
            Intent intentToLaunch = UnFollowSessionDetailActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    public static void navigateToSettingsEdit(Context context, SettingFragmentPresenter.Item item) {
        if (context != null) {
            // The settings item passed in is what tells SettingEditActivity which field to edit.
            Intent intentToLaunch = SettingEditActivity.getCallingIntent(context, item);
            context.startActivity(intentToLaunch);
        }
    }

    public static void toGroupSettingEditActivity(Context context, Group mGroup, boolean isShowGroupName) {
        if (context != null) {
            // Reuses SettingEditActivity for a group, forwarding isShowGroupName to a separate
            // factory overload.
            Intent intentToLaunch = SettingEditActivity.getCallingIntent(context, mGroup, isShowGroupName);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 启动 SettingEditActivity 编辑性别
     *
     * @param mContext
     */
    public void navigateToRegisterSetGender(Context mContext) {
        if (mContext != null) {
            // Same activity again, through its dedicated gender factory; mContext is simply the
            // caller's context under another name.
            Intent intentToLaunch = SettingEditActivity.getCallingIntentEditGender(mContext);
            mContext.startActivity(intentToLaunch);
        }
    }

    public void navigateToFollowAndFansPages(Context context, int requestPageCode) {
        if (context != null) {
            // Extras are collected in a Bundle and merged into the intent; because the key string
            // is a local literal repeated in each overload, the receiving activity must look up
            // exactly "requestPageCode".
            Bundle requestCodeBundle = new Bundle();
            final String REQUEST_PAGE_CODE = "requestPageCode";
            // Example: requestPageCode 2 becomes the int extra "requestPageCode" = 2, and this
            // overload adds nothing else.
            requestCodeBundle.putInt(REQUEST_PAGE_CODE, requestPageCode);
            Intent intentToLaunch = FollowAndFansActivity.getCallingIntent(context);
            // putExtras copies the bundle's entries into the intent, so the key set is fixed
            // before startActivity runs.
            intentToLaunch.putExtras(requestCodeBundle);
            context.startActivity(intentToLaunch);

        }
    }

    public static void navigateToLiveTheme(Context context) {
        if (context != null) {
            // Intent built and started in one expression; no extras are added here.
            context.startActivity(LiveThemeActivity.getCallingIntent(context));
        }
    }

    public static void navigateToEditDescription(Context context) {
        if (context != null) {
            // Opens the description editor with no extras from this method.
            context.startActivity(EditDescriptionActivity.getCallingIntent(context));
        }
    }

    public static void navigateToLiveStatistics(Context context) {
        if (context != null) {
            // Opens the statistics summary; the detail and list screens below are separate
            // entries.
            context.startActivity(LiveStatisticsActivity.getCallingIntent(context));
        }
    }

    public static void navigateToLiveStatisticsDetail(Context context, boolean isShowMonth, String date) {
        if (context != null) {
            // isShowMonth and date are forwarded as given; the date string is not parsed or
            // validated here, so its format is whatever the detail screen expects.
            context.startActivity(LiveStatisticsDetailActivity.getCallingIntent(context, isShowMonth, date));
        }
    }

    public static void navigateToLiveStatisticsAll(Context context) {
        if (context != null) {
            // Opens the full statistics list with no arguments.
            context.startActivity(LiveStatisticsListActivity.getCallingIntent(context));
        }
    }

    public static void navigateToLiveTaskCenter(Context context) {
        if (context != null) {
            // Opens the live task center; navigateToTaskCenter further down opens a different
            // activity.
            context.startActivity(LiveTaskCenterActivity.getCallingIntent(context));
        }
    }

    public void navigateToOtherUserFollowAndFansPages(Context context, int requestPageCode, int otherUserId) {
        if (context != null) {
            // Uses the same page-code key as the other follow overloads and adds "otherUserId", so
            // one activity shows either the signed-in user's lists or another user's.
            Bundle requestCodeBundle = new Bundle();
            final String REQUEST_PAGE_CODE = "requestPageCode";
            requestCodeBundle.putInt(REQUEST_PAGE_CODE, requestPageCode);
            requestCodeBundle.putInt("otherUserId", otherUserId);
            Intent intentToLaunch = FollowAndFansActivity.getCallingIntent(context);
            intentToLaunch.putExtras(requestCodeBundle);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToOtherUserFollowAndFansPagesFromUser(Context context, int requestPageCode, User otherUser) {
        if (context != null) {
            Bundle requestCodeBundle = new Bundle();
            final String REQUEST_PAGE_CODE = "requestPageCode";
            requestCodeBundle.putInt(REQUEST_PAGE_CODE, requestPageCode);
            // The whole User goes into the bundle through putSerializable under "otherUser", which
            // requires User to implement Serializable for this to compile.
            requestCodeBundle.putSerializable("otherUser", otherUser);
            Intent intentToLaunch = FollowAndFansActivity.getCallingIntent(context);
            intentToLaunch.putExtras(requestCodeBundle);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToFollowAndFansPages(Context context, int requestPageCode, int fans) {
        if (context != null) {
            Bundle requestCodeBundle = new Bundle();
            final String REQUEST_PAGE_CODE = "requestPageCode";
            requestCodeBundle.putInt(REQUEST_PAGE_CODE, requestPageCode);
            // Adds an int under "FANS" next to the page code; this overload and the two-argument
            // one share a name and differ only by this extra.
            requestCodeBundle.putInt("FANS", fans);
            Intent intentToLaunch = FollowAndFansActivity.getCallingIntent(context);
            intentToLaunch.putExtras(requestCodeBundle);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转到收入页面
     *
     * @param context
     * @param requestPageCode
     */
    public void navigateToGainAndGiftPages(Context context, int requestPageCode) {
        if (context != null) {
            Bundle requestCodeBundle = new Bundle();
            final String REQUEST_PAGE_CODE = "requestPageCode";
            // The income screen reads the same "requestPageCode" key as the follow pages, written
            // the same way.
            requestCodeBundle.putInt(REQUEST_PAGE_CODE, requestPageCode);
            Intent intentToLaunch = GainAndGiftActivity.getCallingIntent(context);
            intentToLaunch.putExtras(requestCodeBundle);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToWinnerListActivity(Context context) {
        if (context != null) {
            // Opens the winner list with no extras.
            Intent intentToLaunch = WinnerListActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }


    /**
     * 跳转到收入页面
     *
     * @param context
     * @param requestPageCode
     * @param isTempPage
     */
    public void navigateToGainAndGiftPages(Context context, int requestPageCode, boolean isTempPage) {
        if (context != null) {
            Bundle requestCodeBundle = new Bundle();
            final String REQUEST_PAGE_CODE = "requestPageCode";
            requestCodeBundle.putInt(REQUEST_PAGE_CODE, requestPageCode);
            // The boolean "request_is_temp_page" is only written by this overload; the
            // two-argument form leaves it absent, so the receiver then gets its own default.
            requestCodeBundle.putBoolean("request_is_temp_page", isTempPage);
            Intent intentToLaunch = GainAndGiftActivity.getCallingIntent(context);
            intentToLaunch.putExtras(requestCodeBundle);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 开启聊天页
     * @param context
     * @param mSessionDetail
     */
    public void navigateToChatDetailFromChat(Context context, SessionDetail mSessionDetail) {
        if (context != null) {
            // Opens a one-to-one chat from an existing SessionDetail.
            Intent intentToLaunch = ChatDetailActivity.getChatCallingIntent(context, mSessionDetail);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToGroupChatDetailFromChat(Context context, int gid) {
        if (context != null) {
            // Opens a group chat from a numeric group id only; the static Group overload below
            // passes the whole Group instead.
            Intent intentToLaunch = ChatGroupDetailActivity.getGidChatCallingIntent(context, gid);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToLiveAlertAcitivity(Context context, int id) {
        if (context != null) {
            // The id is forwarded to LiveAlertActivity unchanged.
            Intent intentToLaunch = LiveAlertActivity.getCallingIntent(context, id);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToLiveAttitudeAcitivity(Context context, int id) {
        if (context != null) {
            // Despite its name, this opens StoryPraiseActivity with the given id.
            Intent intentToLaunch = StoryPraiseActivity.getCallingIntent(context, id);
            context.startActivity(intentToLaunch);
        }
    }


    public static void navigateToChatDetailFromChat(Context context, Group mGroup) {
        if (context != null) {
            // Shares the name of the SessionDetail overload and is picked by the Group argument
            // type; it opens ChatGroupDetailActivity rather than ChatDetailActivity.
            Intent intentToLaunch = ChatGroupDetailActivity.getGroupCallingIntent(context, mGroup);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToChatDetailFromUser(Context context, User mUser) {
        if (context != null) {
            // Starts a one-to-one chat from a User instead of a SessionDetail.
            Intent intentToLaunch = ChatDetailActivity.getUserCallingIntent(context, mUser);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToChatDetailFromLiveTheme(Context context, User mUser, LiveTheme mLiveTheme) {
        if (context != null) {
            // Adds a LiveTheme to the user chat intent through a three-argument factory overload.
            Intent intentToLaunch = ChatDetailActivity.getUserCallingIntent(context, mUser, mLiveTheme);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转到其它个人资料界面
     *
     * @param context
     * @param mUserDetailInfo
     */
    public static void navigateToOtherProfileFromUserDetail(Context context, UserDetailInfo mUserDetailInfo) {
        if (context != null) {
            // Compares the id in the detail's basic info with the signed-in user's id from
            // KratosApplication: with signed-in id 100, a detail for user 100 opens the own
            // profile and one for user 101 opens OtherUserProfileActivity. mUserDetailInfo and its
            // basic info must be non-null, since they are dereferenced without a check.
            if (mUserDetailInfo.getUserBasicInfo().getUserId() != (KratosApplication.getUserData().getUserId())) {
                Intent intentToLaunch = OtherUserProfileActivity.getChatCallingIntent(context, mUserDetailInfo);
                context.startActivity(intentToLaunch);
            } else {
                // The current user never lands on the other-user screen for their own account;
                // they get ProfileActivity instead.
                Navigator.navigateToProfile(context);
            }
        }
    }

    public static void navigateToOtherProfileFromUser(Context context, User mUser) {
        if (context != null) {
            // Same own-id rule as above, with the id read from a User, which therefore must be
            // non-null.
            if (mUser.getUserId() != (KratosApplication.getUserData().getUserId())) {
                Intent intentToLaunch = OtherUserProfileActivity.getUserCallingIntent(context, mUser);
                context.startActivity(intentToLaunch);
            } else {
                Navigator.navigateToProfile(context);
            }
        }
    }

    public static void navigateToOtherProfileFromId(Context context, int id) {
        if (context != null) {
            // Bare-id form of the same rule; only the int comparison decides the target.
            if (id != (KratosApplication.getUserData().getUserId())) {
                Intent intentToLaunch = OtherUserProfileActivity.getUserCallingIntent(context, id);
                context.startActivity(intentToLaunch);
            } else {
                Navigator.navigateToProfile(context);
            }
        }
    }

    public void navigateToInviteActivity(Context context) {
        if (context != null) {
            Intent intentToLaunch = InviteActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigatePlayBackToOtherProfileFromId(Context context, int id, String from) {
        if (context != null) {
            // Unlike navigateToOtherProfileFromId, this skips the own-id check, so the current
            // user's id still opens OtherUserProfileActivity; the "from" string extra tells the
            // receiver where the call came from.
            Intent intentToLaunch = OtherUserProfileActivity.getUserCallingIntent(context, id);
            intentToLaunch.putExtra("from", from);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToLiveDetailList(Context context, boolean isCurrentUser, User liveUser) {
        if (context != null) {
            // isCurrentUser comes from the caller and is not derived from liveUser here.
            Intent intentToLaunch = LiveDetailListActivity.getUserCallingIntent(context, isCurrentUser, liveUser);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToLiveTrumpet(Context context, int trumpet) {
        if (context != null) {
            // The trumpet count is forwarded as an int with no check.
            Intent intentToLaunch = LiveTrumpetActivity.getUserCallingIntent(context, trumpet);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToBigImage(Context context, UserDetailInfo mUserDetailInfo, View tempView, int showPos, BigImageActivity.ViewType vtgType) {
        if (context != null) {
            // The view reference, position and view type all go to BigImageActivity's factory.
            Intent intentToLaunch = BigImageActivity.getCallingIntent(context, mUserDetailInfo, tempView, showPos, vtgType);
            // A BaseActivity context is started through its overload with
            // OverridePendingType.NULL; any other context falls back to the plain platform
            // startActivity, which has no transition option.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).startActivity(intentToLaunch, OverridePendingType.NULL);
            } else {
                context.startActivity(intentToLaunch);
            }
        }
    }

    public void navigateToOtherMoreAvatar(Context context, List<Album> avatarList, UserDetailInfo mUserDetailInfo, String toolbarTitle) {
        if (context != null) {
            // The avatar list is passed as given; an empty list is not filtered out here.
            Intent intentToLaunch = MoreAvatarActivity.getCallingIntent(context, avatarList, mUserDetailInfo, toolbarTitle);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToSearchFriends(Context context, SearchFriendsActivity.SearchFriendsType type) {
        if (context != null) {
            // type picks the search mode inside SearchFriendsActivity.
            Intent intentToLaunch = SearchFriendsActivity.getSearchFriendsCallingIntent(context, type);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 绑定手机
     *
     * @param context
     */
    public void navigateToBindPhone(Context context) {
        if (context != null) {
            // Passes false where navigateToPhoneLoginActivity passes true; that flag is the only
            // difference between the two entries into BindPhoneActivity.
            Intent intentToLaunch = BindPhoneActivity.getCallingIntent(context, false);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToGameRules(Context context, Game game) {
        if (context != null) {
            // Opens the rules from a full Game object; the overload below takes only its id.
            Intent intentToLaunch = GameRulesActivity.getCallingIntent(context, game);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToGameRules(Context context, int gameId) {
        if (context != null) {
            // Id-only form, for callers that have no Game object loaded.
            Intent intentToLaunch = GameRulesActivity.getCallingIntent(context, gameId);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToPreBind(Context context, PreBindActivity.BindType type) {
        if (context != null) {
            // The bind type is forwarded unchanged.
            Intent intentToLaunch = PreBindActivity.getCallingIntent(context, type);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToHandselList(Context context, boolean hasAnim) {
        if (context != null) {
            // Passes 0 as the user id where the static overload takes one from the caller. When
            // hasAnim is true the context is cast to BaseActivity without a check, so it must be
            // one, or a ClassCastException is thrown; the cast gives access to the SLIDE_UP_DOWN
            // transition.
            Intent intentToLaunch = HandselListActivity.getCallingIntent(context, 0, hasAnim);
            if (hasAnim) {
                ((BaseActivity) context).startActivity(intentToLaunch, OverridePendingType.SLIDE_UP_DOWN);
            } else {
                context.startActivity(intentToLaunch);
            }
        }
    }

    public static void navigateToHandselList(Context context, int otherUserId, boolean hasAnim) {
        if (context != null) {
            // Static form with the user id from the caller; the same BaseActivity requirement
            // holds when hasAnim is true, and hasAnim also travels in the intent itself.
            Intent intentToLaunch = HandselListActivity.getCallingIntent(context, otherUserId, hasAnim);
            if (hasAnim) {
                ((BaseActivity) context).startActivity(intentToLaunch, OverridePendingType.SLIDE_UP_DOWN);
            } else {
                context.startActivity(intentToLaunch);
            }
        }
    }

    public void navigateToRecommend(Context context) {
        if (context != null) {
            // Opens the recommendation screen with no extras.
            Intent intentToLaunch = RecommendActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToWithdrawPages(Context context, float todayWithdraw, int type) {
        if (context != null) {
            // todayWithdraw (a float) and type go straight into the factory; the amount is not
            // range-checked here.
            Intent intent = WithdrawActivity.getCallingIntent(context, todayWithdraw, type);
            context.startActivity(intent);
        }
    }

    public void navigateToWithdrawDetail(Context context) {
        if (context != null) {
            // Opens the withdraw detail screen with no arguments.
            Intent intent = WithdrawDetailActivity.getCallingIntent(context);
            context.startActivity(intent);

        }
    }

    public void navigateToWithdrawIntro(Context context) {
        if (context != null) {
            // Opens the withdraw introduction with no arguments.
            Intent intent = WithdrawIntroActivity.getCallingIntent(context);
            context.startActivity(intent);

        }
    }

    public void navigateToSignToday(Context context) {
        if (context != null) {
            // Opens the daily sign-in screen with no extras.
            Intent intent = SignTodayForCoinActivity.getCallingIntent(context);
            context.startActivity(intent);
        }

    }

    public void navigateToTaskCenter(Context context) {
        if (context != null) {
            // Opens TaskCenterActivity, a different screen from the live task center above.
            Intent intent = TaskCenterActivity.getCallingIntent(context);
            context.startActivity(intent);
        }
    }

    public void navigateToGameList(Context context) {
        if (context != null) {
            // Opens the game list with no extras.
            Intent intent = GameListActivity.getCallingIntent(context);
            context.startActivity(intent);
        }
    }

    public void navigateToSearch(Context context) {
        if (context != null) {
            // Opens the general search; the friend and other searches have their own methods.
            Intent intent = SearchActivity.getCallingIntent(context);
            context.startActivity(intent);
        }
    }

    public void navigateToMessageCenter(Context context) {
        if (context != null) {
            // Opens the message center with no extras.
            Intent intent = MessageActivity.getCallingIntent(context);
            context.startActivity(intent);
        }
    }

    public void navigateToWebView(Context context, String title, String currentUrl) {
        if (context != null) {
            // Title and URL are forwarded unchanged; neither is validated here.
            Intent intent = WebViewActivity.getCallingIntent(context, title, currentUrl);
            context.startActivity(intent);
        }
    }

    public void navigateToWebView(Context context, String title, String currentUrl, BannerShareData share) {
        if (context != null) {
            // Same as the two-string form, plus share data handed to a four-argument factory
            // overload.
            Intent intent = WebViewActivity.getCallingIntent(context, title, currentUrl, share);
            context.startActivity(intent);
        }
    }

    public static void navigateToSearchMusclemen(Context context, ArrayList<String> userIds, boolean isMusclemen) {
        if (context != null) {
            // The id list and flag are forwarded unchanged to the search activity's factory.
            Intent intent = SearchMusclemenActivity.getCallingIntent(context, userIds, isMusclemen);
            context.startActivity(intent);
        }
    }

    public void navigateToTop(Context context) {
        if (context != null) {
            // The ranking event is recorded before the activity starts, and only when the context
            // is non-null.
            EventUtils.getInstance().setHomepage_rank(context);
            Intent intent = TopActivity.getCallingIntent(context);
            context.startActivity(intent);
        }
    }

    public void navigateToLiveActivity(Context context, String id, String title) {
        if (context != null) {
            // The id and title strings are forwarded unchanged.
            Intent intent = LiveActivityActivity.getCallingIntent(context, id, title);
            context.startActivity(intent);
        }
    }

    /**
     * 通过ComponentName的方式跳转activity
     * @param context
     * @param pageName
     */
    public void navigateToActivityFromName(Context context, String pageName) {
        if (context != null) {

            // An empty Intent plus setClassName resolves the activity by fully qualified class
            // name in the package of the given context; a name with no declared activity makes
            // startActivity throw ActivityNotFoundException.
            Intent intent = new Intent();
            intent.setClassName(context, pageName);
            context.startActivity(intent);

        }
    }

    /**
     * 通过ComponentName的方式跳转activity
     * @param context
     * @param pageName
     */
    public void navigateToExtraActivityFromName(Context context, String pageName, Map<String,String> extraMap) {
        if (context != null) {

            // Same by-name lookup as above, with extras built from string key-value pairs.
            Intent intent = new Intent();
            intent.setClassName(context, pageName);
            // A null or empty map starts the activity with no extras.
            if (extraMap != null && !extraMap.isEmpty()) {
                // Each value is typed by trying boolean, then int, then long, then keeping the
                // String: "true" becomes boolean true, "42" an int 42, "3000000000" (over the int
                // maximum) a long, and "1.5" stays a string. Because int is tried first, a number
                // that fits in an int is never stored as a long, so the receiver must read it with
                // getIntExtra.
                Stream.of(extraMap).forEach(
                        entry -> {
                            if(isBoolean(entry.getValue())){
                                // Boolean.parseBoolean ignores case, so "TRUE" and "true" both
                                // yield true, and "FALSE" or "false" yield false.
                                intent.putExtra(entry.getKey(),Boolean.parseBoolean(entry.getValue()));
                            }else if(isInteger(entry.getValue())){
                                // Reached only after isBoolean failed; isInteger already proved
                                // this parse succeeds, so it cannot throw here.
                                intent.putExtra(entry.getKey(),Integer.parseInt(entry.getValue()));
                            }else if(isLong(entry.getValue())){
                                // Reached only for numbers outside the int range that still fit in
                                // a long.
                                intent.putExtra(entry.getKey(),Long.parseLong(entry.getValue()));
                            }else {
                                // Anything non-numeric, or a mixed-case value such as "True", is
                                // stored as the original String.
                                intent.putExtra(entry.getKey(),entry.getValue());
                            }
                        }
                );
            }
            context.startActivity(intent);

        }
    }
    /**
     * Returns true only when Integer.parseInt accepts the whole string, which means an optional
     * sign and decimal digits within -2147483648 to 2147483647; any NumberFormatException, which
     * parseInt also throws for null, returns false.
     */
    public static boolean isInteger(String str) {
        boolean isInteger = false;
        try {
            Integer.parseInt(str);
            isInteger = true;
        } catch(NumberFormatException ne) {
            return false;
        }
        return isInteger;
    }

    public static boolean isBoolean(String str){
        // Case-sensitive match against exactly four spellings, so "True" fails and then goes
        // through the number checks before being kept as text; str.equals is called on the
        // argument, so it must be non-null.
        return str.equals("true") || str.equals("false")|| str.equals("TRUE")|| str.equals("FALSE");
    }

    public static boolean isLong(String str) {
        // Same approach as isInteger with Long.parseLong, accepting the wider range up to
        // 9223372036854775807; values beyond that or with a decimal point return false.
        boolean isLong = false;
        try {
            Long.parseLong(str);
            isLong = true;
        } catch(NumberFormatException ne) {
            return false;
        }
        return isLong;
    }

    public void navigateToPhoneLoginActivity(Context context) {
        if (context != null) {
            // Passes true where navigateToBindPhone passes false; otherwise both open
            // BindPhoneActivity the same way.
            Intent intent = BindPhoneActivity.getCallingIntent(context, true);
            context.startActivity(intent);
        }
    }

    public void navigateToRegisterSettingActivity(Context context) {
        if (context != null) {
            // Opens the registration settings screen with no extras.
            Intent intent = RegisterSettingActivity.getCallingIntent(context);
            context.startActivity(intent);
        }
    }

    public void navigateToConstellationActivity(Context context, String starSign) {
        if (context != null) {
            // The star sign string is forwarded unchanged.
            Intent intent = ConstellationSettingActivity.getCallingIntent(context, starSign);
            context.startActivity(intent);
        }
    }

    public void navigateToExploreChannelActivity(Context context) {
        if (context != null) {
            // Opens the channel list with no arguments.
            Intent intent = ExploreChannelActivity.getCallingIntent(context);
            context.startActivity(intent);
        }
    }

    public void navigateToExploreAnchorListActivity(Context context, ExploreTab exploreTab) {
        if (context != null) {
            // An ExploreTab opens ConstellationAnchorActivity, which lists anchors for that tab.
            Intent intent = ConstellationAnchorActivity.getCallingIntent(context, exploreTab);
            context.startActivity(intent);
        }
    }

    public static void toChatGroupCreateActivity(Context context, Group mGroup) {
        if (context != null) {
            // Group overload of ChatGroupCreateActivity's factory; the method below passes a User
            // instead.
            Intent intent = ChatGroupCreateActivity.getCallingIntent(context, mGroup);
            context.startActivity(intent);
        }
    }


    public static void carryUserToChatGroupCreateActivityCarryUser(Context context, User mUser) {
        if (context != null) {
            // Starts group creation from a User rather than a Group, through the User overload of
            // the same factory.
            Intent intent = ChatGroupCreateActivity.getCallingIntent(context, mUser);
            context.startActivity(intent);
        }
    }

    public static void toChatGroupSetActivity(Context context, Group mGroup) {
        if (context != null) {
            // Opens the group settings for the given Group.
            Intent intent = ChatGroupSetActivity.getCallingIntent(context, mGroup);
            context.startActivity(intent);
        }
    }

    public static void toGroupCessionActivity(Context context, Group mGroup) {
        if (context != null) {
            // The Group is forwarded to GroupCessionActivity unchanged.
            Intent intent = GroupCessionActivity.getCallingIntent(context, mGroup);
            context.startActivity(intent);
        }
    }

    public static void navigateToPrivateLiveSetting(Context context) {
        if (context != null) {
            // Intent built and started in one expression with no extras.
            context.startActivity(PrivateLiveSettingActivity.getCallingIntent(context));
        }
    }

    public static void navigateToLiveStoryEditActivity(Context context, String screenshotsPath, int userId) {
        if (context != null) {
            // The screenshot path and user id are forwarded unchanged; the path is not checked for
            // existence here.
            Intent intent = LiveStoryEditActivity.getCallingIntent(context, screenshotsPath, userId);
            context.startActivity(intent);
        }
    }

    public void navigateToChatUserSetActivity(Context context, @NonNull User liveToUser) {
        if (context != null) {
            // @NonNull on liveToUser only documents the contract; at run time only the context is
            // checked.
            Intent intent = ChatUserSetActivity.getCallingIntent(context, liveToUser);
            context.startActivity(intent);
        }
    }

    public void navigateToFightActivity(Context context, FightingCharacter character) {
        if (context != null) {
            // Starts a fight with just the chosen character.
            Intent intent = FightingActivity.getCallingIntent(context, character);
            context.startActivity(intent);
        }
    }

    public void navigateToFightActivity(Context context, FightingCharacter character, FightInvitedResultResponse fightInvitedResultResponse) {
        if (context != null) {
            // Adds the invitation result to the fight intent through a second factory overload.
            Intent intent = FightingActivity.getCallingIntent(context, character, fightInvitedResultResponse);
            context.startActivity(intent);
        }
    }
}
