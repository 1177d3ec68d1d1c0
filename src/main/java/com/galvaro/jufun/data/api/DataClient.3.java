package com.galvaro.jufun.data.api;
import com.galvaro.doraemon.util.UDIDUtils;
import com.galvaro.jufun.data.api.request.ShowGameType;
import com.galvaro.jufun.data.api.request.ThirdLoginRequest;
import com.galvaro.jufun.data.api.response.BaseListResponse;
import com.galvaro.jufun.data.api.response.BaseMapResponse;
import com.galvaro.jufun.data.api.response.BaseResponse;
import com.galvaro.jufun.data.api.response.BaseSingleResponse;
import com.galvaro.jufun.data.api.response.CessionGroupResult;
import com.galvaro.jufun.data.api.response.ChatFaceItem;
import com.galvaro.jufun.data.api.response.CreateGroupResult;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.FeedActivity;
import com.galvaro.jufun.data.api.response.FollowHistory;
import com.galvaro.jufun.data.api.response.GameData;
import com.galvaro.jufun.data.api.response.GameHistoryRecordResponse;
import com.galvaro.jufun.data.api.response.GroupMemberList;
import com.galvaro.jufun.data.api.response.HotRoomWithBanner;
import com.galvaro.jufun.data.api.response.InviteGroupResult;
import com.galvaro.jufun.data.api.response.InviteResponse;
import com.galvaro.jufun.data.api.response.KickMemberFromGroupResponse;
import com.galvaro.jufun.data.api.response.LiveCoverResponse;
import com.galvaro.jufun.data.api.response.LoginResponse;
import com.galvaro.jufun.data.api.response.NearbyData;
import com.galvaro.jufun.data.api.response.NearbyPeopleTagResponse;
import com.galvaro.jufun.data.api.response.PropsContinousConfigItem;
import com.galvaro.jufun.data.api.response.SongResponse;
import com.galvaro.jufun.data.api.response.SystemNoticeData;
import com.galvaro.jufun.data.api.response.TopUser;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.WeiboStatusResponse;
import com.galvaro.jufun.view.fragment.TopFansFragment;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

/**
 * This is a static front for the app's HTTP calls. Each method builds the Retrofit service, makes
 * one call, and hands it to a shared helper that routes the result to the given callbacks. Most
 * methods return the Call so callers can cancel it.
 */
public class DataClient {
    public static DataService DATA_SERVICE;
    public static WeiboDataService WEI_BO_DATA_SERVICE;

    /**
     * otherIds is sent as one string, not a list, so any joining of several ids must happen before
     * this call.
     */
    public static Call<BaseListResponse<NearbyData>> getNearbyData(int page,
                                                                   int pageSize,
                                                                   int mainId,
                                                                   String otherIds,
                                                                   DataSuccessCallback<List<NearbyData>> dataSuccessCallback,
                                                                   DataFailureCallback<List<NearbyData>> dataFailureCallback) {
        // DATA_SERVICE is rebuilt on every call instead of being cached, because login() replaces
        // it with a service bound to a different base URL. The field only holds whichever service
        // the most recent call built, so read it only right after assigning it.
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseListResponse<NearbyData>> call = DATA_SERVICE.getNearby(page, pageSize, mainId, otherIds);
        return processList(call, dataSuccessCallback, dataFailureCallback);
    }

    /**
     * 获取 KTV 热点列表
     */
    public static Call<BaseSingleResponse<SongResponse>> getKtvTop(DataResultCallback<SongResponse> callback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<SongResponse>> call = DATA_SERVICE.getKtvTop();
        return processSingleData(call, callback);
    }

    /**
     * Search song
     */
    public static Call<BaseSingleResponse<SongResponse>> getKtvSearch(int page, int pageSize, String keyWord, DataResultCallback<SongResponse> callback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<SongResponse>> call = DATA_SERVICE.getKtvSearch(page, pageSize, keyWord);
        return processSingleData(call, callback);
    }

    /**
     * Nearby people tags
     */
    public static Call<BaseSingleResponse<NearbyPeopleTagResponse>> getNearbyTags(DataSuccessCallback<NearbyPeopleTagResponse> dataSuccessCallback,
                                                                                  DataFailureCallback<NearbyPeopleTagResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<NearbyPeopleTagResponse>> call = DATA_SERVICE.getNearbyTags();
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    /**
     * 更新微博状态或发微博
     */
    public static Observable<WeiboStatusResponse> updateWeiboStatuses(String access_token, String status) {
        // The Weibo service is built on first use and then reused. Unlike DATA_SERVICE, nothing
        // else reassigns it, so it keeps the base URL from getWeiboRetrofit() for the life of the
        // process.
        if (WEI_BO_DATA_SERVICE == null) {
            WEI_BO_DATA_SERVICE = getWeiboRetrofit().create(WeiboDataService.class);
        }
        return WEI_BO_DATA_SERVICE.updateWeiboStatuses(access_token, status);
    }

    public static Call<BaseSingleResponse<InviteResponse>> getInviteTemplate(int type,
                                                                             DataSuccessCallback<InviteResponse> dataSuccessCallback,
                                                                             DataFailureCallback<InviteResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<InviteResponse>> call = DATA_SERVICE.getInviteTemplate(type);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    static public Call<BaseResponse> login(final ThirdLoginRequest thirdLoginRequest,
                                           DataSuccessCallback<LoginResponse> dataSuccessCallback,
                                           DataFailureCallback<LoginResponse> dataFailureCallback) {
        // This swaps the shared DATA_SERVICE for one built on the login base URL. Every other
        // method rebuilds the field from getRetrofit() before using it, so that login-bound
        // instance never leaks into their requests. Keep that rebuild if you add a method here.
        DATA_SERVICE = getRetrofit(DataClientRequestDef.BASE_URL_LOGIN).create(DataService.class);
        Call<BaseResponse> call = DATA_SERVICE.thirdLogin(thirdLoginRequest.getThirdToken(),
                thirdLoginRequest.getName(),
                thirdLoginRequest.getAvatar(),
                thirdLoginRequest.getThirdType().code,
                thirdLoginRequest.getGender().code,
                thirdLoginRequest.getWxUnionId(),
                thirdLoginRequest.getWeiboV(),
                thirdLoginRequest.getAttestation(),
                UDIDUtils.getUDID(),
                2);
        // The request is typed as a plain BaseResponse, and LoginResponse.class is passed to
        // process() as the type handed to the success callback.
        return process(call, dataSuccessCallback, dataFailureCallback, LoginResponse.class);
    }

    static public Call<BaseResponse> uploadDevice(DataSuccessCallback<BaseResponse> dataSuccessCallback,
                                                  DataFailureCallback<BaseResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // This sends the same UDID and the same fixed 2 as login(), so the device is reported the
        // same way whether or not a login happens.
        Call<BaseResponse> call = DATA_SERVICE.uploadDeviceId(UDIDUtils.getUDID(), 2);
        return process(call, dataSuccessCallback, dataFailureCallback, BaseResponse.class);
    }

    static public Call<BaseSingleResponse<Void>> logout(String pushToken,
                                                        DataSuccessCallback<Void> dataSuccessCallback,
                                                        DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // logout sends a fixed 1 with the push token, a different constant from the 2 that login
        // and uploadDevice send.
        Call<BaseSingleResponse<Void>> call = DATA_SERVICE.logout(pushToken, 1);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    static public Call<BaseResponse> bindUserInfo(final User rCurrUser,
                                                  boolean isChangeDes,
                                                  DataSuccessCallback<Void> dataSuccessCallback,
                                                  DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // rCurrUser must not be null. Every profile field is read from it and sent in one request,
        // so any field left unset on the object goes out as its current value.
        Call<BaseResponse> call = DATA_SERVICE.bindUserInfo(rCurrUser.getUserName(),
                rCurrUser.getNickName(),
                rCurrUser.getRealName(),
                rCurrUser.getAvatar(),
                rCurrUser.getPhoneNum(),
                rCurrUser.getDescription(),
                rCurrUser.getAge(),
                rCurrUser.getWeixinName(),
                rCurrUser.getWeixinAvatar(),
                rCurrUser.getWeixinOpenid(),
                rCurrUser.getWeiboName(),
                rCurrUser.getWeiboAvatar(),
                rCurrUser.getWeiboOpenid(),
                rCurrUser.getQqName(),
                rCurrUser.getQqAvatar(),
                rCurrUser.getQqOpenid(),
                rCurrUser.getGender(),
                rCurrUser.getAddress(),
                rCurrUser.getStarSign(),
                rCurrUser.getNickDiamond(),
                (isChangeDes) ? 1 : 0);

        return process(call, dataSuccessCallback, dataFailureCallback, Void.class);
    }

    /**
     * 删除照片
     */
    public static Call<BaseResponse> deletePhoto(final int photoId,
                                                 DataSuccessCallback<Void> dataSuccessCallback,
                                                 DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseResponse> call = DATA_SERVICE.deletePhoto(photoId);
        return process(call, dataSuccessCallback, dataFailureCallback, Void.class);
    }

    public static Call<BaseResponse> liveStoryReaded(final String id,
                                                     DataSuccessCallback<Void> dataSuccessCallback,
                                                     DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseResponse> call = DATA_SERVICE.liveStoryReaded(id);
        return process(call, dataSuccessCallback, dataFailureCallback, Void.class);
    }

    public static Call<BaseResponse> delLiveStory(final String id,
                                                  DataSuccessCallback<Void> dataSuccessCallback,
                                                  DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseResponse> call = DATA_SERVICE.delLiveStory(id);
        return process(call, dataSuccessCallback, dataFailureCallback, Void.class);
    }

    public static Call<BaseResponse> reportLiveStory(final String id,
                                                     DataSuccessCallback<Void> dataSuccessCallback,
                                                     DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseResponse> call = DATA_SERVICE.reportLiveStory(id);
        return process(call, dataSuccessCallback, dataFailureCallback, Void.class);
    }

    public static Call<BaseResponse> praiseStory(final String id,
                                                 final int attitude,
                                                 DataSuccessCallback<Void> dataSuccessCallback,
                                                 DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseResponse> call = DATA_SERVICE.praiseStory(id, attitude);
        return process(call, dataSuccessCallback, dataFailureCallback, Void.class);
    }

    /*****************热门直播*****************/
    public static Call<BaseSingleResponse<HotRoomWithBanner>> getHotLiveFeeds(final DataSuccessCallback<HotRoomWithBanner> dataSuccessCallback,
                                                                              final DataFailureCallback<HotRoomWithBanner> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<HotRoomWithBanner>> call = DATA_SERVICE.getHotLiveFeeds();
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }
    /*****************热门直播*****************/


    /*****************群聊天****************/
    public static void createGroupChat(String groupName, String memberIds, String avatar, DataSuccessCallback<CreateGroupResult> dataSuccessCallback, DataFailureCallback<CreateGroupResult> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // memberIds is passed through as a single string, so the caller decides how several ids
        // are joined.
        Call<BaseSingleResponse<CreateGroupResult>> call = DATA_SERVICE.createGroupChat(groupName, memberIds, avatar);
        // The Call is created and passed to processSingleData but not returned, so the caller
        // cannot cancel group creation.
        processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static void getGroupMemberList(int Gid, int page, int limit, DataSuccessCallback<GroupMemberList> dataSuccessCallback, DataFailureCallback<GroupMemberList> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<GroupMemberList>> call = DATA_SERVICE.getGroupMemberList(Gid, page, limit);
        // As with createGroupChat, the Call is not returned, so this request cannot be cancelled.
        processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<CreateGroupResult>> groupSetting(int Gid,
                                                                           String nickname,
                                                                           int remind,
                                                                           DataSuccessCallback<CreateGroupResult> dataSuccessCallback,
                                                                           DataFailureCallback<CreateGroupResult> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<CreateGroupResult>> call = DATA_SERVICE.groupSetting(Gid, nickname, remind);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<CreateGroupResult>> groupSettingByHolder(int Gid,
                                                                                   String name,
                                                                                   String imgAddr,
                                                                                   DataSuccessCallback<CreateGroupResult> dataSuccessCallback,
                                                                                   DataFailureCallback<CreateGroupResult> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<CreateGroupResult>> call = DATA_SERVICE.groupSettingByHolder(Gid, name, imgAddr);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<InviteGroupResult>> groupInvite(int groupId,
                                                                          String memberIds,
                                                                          DataSuccessCallback<InviteGroupResult> dataSuccessCallback,
                                                                          DataFailureCallback<InviteGroupResult> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // As in createGroupChat, several invitees go in one memberIds string.
        Call<BaseSingleResponse<InviteGroupResult>> call = DATA_SERVICE.groupInvite(groupId, memberIds);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Void>> quitGroup(int groupId,
                                                           DataSuccessCallback<Void> dataSuccessCallback,
                                                           DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<Void>> call = DATA_SERVICE.quitGroup(groupId);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<KickMemberFromGroupResponse>> kickMemberFromGroup(int groupId,
                                                                                            int userId,
                                                                                            DataSuccessCallback<KickMemberFromGroupResponse> dataSuccessCallback,
                                                                                            DataFailureCallback<KickMemberFromGroupResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<KickMemberFromGroupResponse>> call = DATA_SERVICE.kickMemberFromGroup(groupId, userId);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<CessionGroupResult>> cessionGroup(int groupId, int userId,
                                                                            DataSuccessCallback<CessionGroupResult> dataSuccessCallback,
                                                                            DataFailureCallback<CessionGroupResult> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<CessionGroupResult>> call = DATA_SERVICE.cessionGroup(groupId, userId);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }
    /*****************群聊天****************/

    public static void getLiveFeeds(FeedType liveTabType,
                                    int page,
                                    int limit,
                                    DataSuccessCallback<List<Feed>> dataSuccessCallback,
                                    DataFailureCallback<List<Feed>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // This method returns void and drops the Call from processList, so the request cannot be
        // cancelled from outside.
        switch (liveTabType) {
            case RECENT:
                processList(DATA_SERVICE.getRecentLiveFeeds(page, limit), dataSuccessCallback, dataFailureCallback);
                break;
            case FOLLOW:
                processList(DATA_SERVICE.getFollowLiveFeeds(page, limit), dataSuccessCallback, dataFailureCallback);
                break;
            // Only RECENT and FOLLOW send a request. Any other FeedType sends nothing and calls
            // neither callback. A null liveTabType throws NullPointerException at the switch.
            default:
                break;
        }
    }

    public static Call<BaseSingleResponse<FeedActivity>> getActivityFeeds(String id,
                                                                          int page,
                                                                          int limit,
                                                                          DataSuccessCallback<FeedActivity> dataSuccessCallback,
                                                                          DataFailureCallback<FeedActivity> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<FeedActivity>> call = DATA_SERVICE.getActivityLiveFeeds(id, page, limit);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<FollowHistory>> getFollowHistoryFeeds(int page,
                                                                              int limit,
                                                                              DataSuccessCallback<List<FollowHistory>> dataSuccessCallback,
                                                                              DataFailureCallback<List<FollowHistory>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseListResponse<FollowHistory>> call = DATA_SERVICE.getFollowHistoryFeeds(page, limit);
        return processList(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<LiveCoverResponse>> getLiveCovers(String roomId,
                                                                            DataSuccessCallback<LiveCoverResponse> dataSuccessCallback,
                                                                            DataFailureCallback<LiveCoverResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<LiveCoverResponse>> call = DATA_SERVICE.getLiveCovers(roomId);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    // Time range codes sent to the server: 1 = week, 2 = month, 3 = year
    public static void getTopUsers(TopFansFragment.TopFragmentType topFragmentType,
                                   int page,
                                   int limit,
                                   DataSuccessCallback<List<TopUser>> dataSuccessCallback,
                                   DataFailureCallback<List<TopUser>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        switch (topFragmentType) {
            case FANS:
                processList(DATA_SERVICE.getTopFans(page, limit), dataSuccessCallback, dataFailureCallback);
                break;
            case GIFT_TO_ME_WEEK:
                // getTopGiftToMe and getTopGiftToOther take the same range codes. Keep the WEEK,
                // MONTH and YEAR cases of both blocks in step.
                processList(DATA_SERVICE.getTopGiftToMe(page, limit, 1), dataSuccessCallback, dataFailureCallback);
                break;
            case GIFT_TO_ME_MONTH:
                processList(DATA_SERVICE.getTopGiftToMe(page, limit, 2), dataSuccessCallback, dataFailureCallback);
                break;
            case GIFT_TO_ME_YEAR:
                processList(DATA_SERVICE.getTopGiftToMe(page, limit, 3), dataSuccessCallback, dataFailureCallback);
                break;
            case GIFT_TO_OTHER_WEEK:
                processList(DATA_SERVICE.getTopGiftToOther(page, limit, 1), dataSuccessCallback, dataFailureCallback);
                break;
            case GIFT_TO_OTHER_MONTH:
                processList(DATA_SERVICE.getTopGiftToOther(page, limit, 2), dataSuccessCallback, dataFailureCallback);
                break;
            case GIFT_TO_OTHER_YEAR:
                processList(DATA_SERVICE.getTopGiftToOther(page, limit, 3), dataSuccessCallback, dataFailureCallback);
                break;
            // A type without a case here sends no request and calls neither callback, so callers
            // waiting on one will wait forever. A null topFragmentType throws NullPointerException
            // at the switch.
            default:
                break;
        }
    }

    public static Call<BaseListResponse<PropsContinousConfigItem>> getPropsContinuousConfig(DataSuccessCallback<List<PropsContinousConfigItem>> dataSuccessCallback, DataFailureCallback<List<PropsContinousConfigItem>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseListResponse<PropsContinousConfigItem>> call = DATA_SERVICE.getPropsContinuousConfig();
        return processList(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<SystemNoticeData>> getSystemNotices(int page, int limit,
                                                                              DataSuccessCallback<SystemNoticeData> dataSuccessCallback,
                                                                              DataFailureCallback<SystemNoticeData> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<SystemNoticeData>> call = DATA_SERVICE.getSystemNoticeList(page, limit);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<GameData>> getGameList(ShowGameType showGameType,
                                                                 DataSuccessCallback<GameData> dataSuccessCallback,
                                                                 DataFailureCallback<GameData> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // showGameType must not be null, because its code is read before the request is built.
        // Only the code goes over the wire, not the enum name.
        Call<BaseSingleResponse<GameData>> call = DATA_SERVICE.getGameList(showGameType.getCode());
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Feed>> getRoomGaming(int gameId,
                                                               DataSuccessCallback<Feed> dataSuccessCallback,
                                                               DataFailureCallback<Feed> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<Feed>> call = DATA_SERVICE.getRoomGaming(gameId);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<ChatFaceItem>> getChatFaceListFromPackagee(int packageId,
                                                                                   DataSuccessCallback<List<ChatFaceItem>> dataSuccessCallback,
                                                                                   DataFailureCallback<List<ChatFaceItem>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseListResponse<ChatFaceItem>> call = DATA_SERVICE.getChatFaceListFromPackage(packageId);
        return processList(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<ChatFaceItem>> getChatFaceDetail(int faceId,
                                                                           DataSuccessCallback<ChatFaceItem> dataSuccessCallback,
                                                                           DataFailureCallback<ChatFaceItem> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<ChatFaceItem>> call = DATA_SERVICE.getChatFaceDetail(faceId);
        return processSingleData(call, dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<GameHistoryRecordResponse>> getGameHistoryRecrod(String roomId,
                                                                                         DataSuccessCallback<List<GameHistoryRecordResponse>> dataSuccessCallback,
                                                                                         DataFailureCallback<List<GameHistoryRecordResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseListResponse<GameHistoryRecordResponse>> call = DATA_SERVICE.getGameHistoryRecord(roomId);
        return processList(call, dataSuccessCallback, dataFailureCallback);
    }

    public static void getFollows(DataSuccessCallback<Map<String, List<User>>> dataSuccessCallback,
                                  DataFailureCallback<Map<String, List<User>>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseMapResponse<String, User>> call = DATA_SERVICE.getFollows();
        // This is handled inline rather than through a helper because the body is a map of user
        // lists, not a single item or a plain list.
        call.enqueue(new Callback<BaseMapResponse<String, User>>() {
            @Override
            public void onResponse(Call<BaseMapResponse<String, User>> call, Response<BaseMapResponse<String, User>> response) {
                // The success path needs all three: a success callback, a 2xx status and a
                // non-null body. If dataSuccessCallback is null, even a successful response goes
                // to the failure callback, carrying its HTTP status code.
                if (dataSuccessCallback != null && response.isSuccessful() && response.body() != null) {
                    // The map from getData() goes to the caller as-is. An empty or null map still
                    // counts as success here.
                    dataSuccessCallback.success(response.body().getData());
                } else if (dataFailureCallback != null) {
                    try {
                        // The HTTP status is mapped through Code.codeNumOf, and the raw error body
                        // text becomes the message. The body is read only after checking
                        // errorBody() for null, because a response with no error body passes null.
                        dataFailureCallback.failure(Code.codeNumOf(response.code()),
                                response.errorBody() != null ? response.errorBody().string() : null, null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseMapResponse<String, User>> call, Throwable t) {
                if (dataFailureCallback != null) {
                    // A transport failure has no HTTP status, so the code argument is null here
                    // and only the throwable's message is passed on. That message may itself be
                    // null.
                    dataFailureCallback.failure(null, t.getMessage(), null);
                }
            }
        });
    }
}
