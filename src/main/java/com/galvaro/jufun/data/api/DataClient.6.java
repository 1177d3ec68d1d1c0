package com.galvaro.jufun.data.api;

import android.content.Context;
import com.google.gson.Gson;
import com.galvaro.doraemon.util.UDIDUtils;
import com.galvaro.jufun.data.api.request.ShareLiveFlag;
import com.galvaro.jufun.data.api.response.BaseListResponse;
import com.galvaro.jufun.data.api.response.BaseSingleResponse;
import com.galvaro.jufun.data.api.response.BuyThemeResponse;
import com.galvaro.jufun.data.api.response.CheckCreateGroup;
import com.galvaro.jufun.data.api.response.EditNickRule;
import com.galvaro.jufun.data.api.response.ExploreList;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.ExploreTabs;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.GetDiamondResult;
import com.galvaro.jufun.data.api.response.Gids;
import com.galvaro.jufun.data.api.response.Groups;
import com.galvaro.jufun.data.api.response.HeaderResponse;
import com.galvaro.jufun.data.api.response.HisLiveCommentAndPropDatas;
import com.galvaro.jufun.data.api.response.HisLiveVideoDetailResponse;
import com.galvaro.jufun.data.api.response.HisRoomDetailResponse;
import com.galvaro.jufun.data.api.response.InviteInfo;
import com.galvaro.jufun.data.api.response.InviteRule;
import com.galvaro.jufun.data.api.response.LiveDayStatistics;
import com.galvaro.jufun.data.api.response.LiveGradeResponse;
import com.galvaro.jufun.data.api.response.LiveStatistics;
import com.galvaro.jufun.data.api.response.LiveStatisticsDetail;
import com.galvaro.jufun.data.api.response.LiveTaskInfo;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.LiveThemeBanner;
import com.galvaro.jufun.data.api.response.LiveThemePurchaseType;
import com.galvaro.jufun.data.api.response.LoginResponse;
import com.galvaro.jufun.data.api.response.PayConfig;
import com.galvaro.jufun.data.api.response.PictureDictResponse;
import com.galvaro.jufun.data.api.response.ShareAppResponse;
import com.galvaro.jufun.data.api.response.ShareLiveResponse;
import com.galvaro.jufun.data.api.response.ShareLiveResult;
import com.galvaro.jufun.data.api.response.ShareTargetModel;
import com.galvaro.jufun.data.api.response.SplashResponse;
import com.galvaro.jufun.data.api.response.TaskInfo;
import com.galvaro.jufun.data.api.response.UseThemeResponse;
import com.galvaro.jufun.data.api.socket.response.LiveChatResponse;
import com.galvaro.jufun.data.api.socket.response.PropsResponse;
import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;
import com.galvaro.jufun.util.ShareUtils;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Static entry point for the app's HTTP requests. Each method builds a DataService from
 * getRetrofit() and stores it in DATA_SERVICE. It then hands the resulting Call to
 * processSingleData or processList and returns that Call, so the caller can keep or cancel it. The
 * exceptions are checkCreateGroup and getShareTargetModelList, which return nothing.
 */
public class DataClient {

    /**
     * Every method below reassigns this field just before it makes its request, so the field
     * always holds the service from the most recent call. After loginByPhone it is bound to
     * BASE_URL_LOGIN until the next method replaces it. Code that reads the field directly gets
     * whichever base URL was used last.
     */
    public static DataService DATA_SERVICE;

    /**
     * This is sent as a String, together with the constant 2, to both getPayConfig and
     * getLiveGrade. Changing it changes both requests at once.
     */
    public static String VERSION = "27";

    public static Call<BaseSingleResponse<ShareLiveResponse>> getShareLiveData(String roomId, ShareLiveFlag shareFlag, ShareUtils.ShareTarget shareTarget,
                                                                               DataSuccessCallback<ShareLiveResponse> dataSuccessCallback,
                                                                               DataFailureCallback<ShareLiveResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // getCode() is called on both enums before anything is sent. A null shareFlag or
        // shareTarget throws NullPointerException here, and no callback runs.
        return DataClient.processSingleData(DATA_SERVICE.getShareLiveData(roomId, shareFlag.getCode(), shareTarget.getCode()), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<ShareAppResponse>> getShareAppData(DataSuccessCallback<ShareAppResponse> dataSuccessCallback,
                                                                             DataFailureCallback<ShareAppResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getShareAppData(),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static Call<BaseSingleResponse<HisRoomDetailResponse>> getHisRoomDetail(String roomId,
                                                                                   DataSuccessCallback<HisRoomDetailResponse> dataSuccessCallback,
                                                                                   DataFailureCallback<HisRoomDetailResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getHisRoomDetail(roomId),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static Call<BaseSingleResponse<HisLiveVideoDetailResponse>> getHisLiveVideoDetail(String roomId,
                                                                                             DataSuccessCallback<HisLiveVideoDetailResponse> dataSuccessCallback,
                                                                                             DataFailureCallback<HisLiveVideoDetailResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getHisLiveVideoDetail(roomId),
                dataSuccessCallback,
                dataFailureCallback);
    }

    /**
     * currentPage and pageSize go to the server unchanged. No range check is made here, so zero or
     * negative values are sent as given.
     */
    public static Call<BaseListResponse<LiveChatResponse>> getHisLiveCommentList(String roomId, int currentPage, int pageSize,
                                                                                 DataSuccessCallback<List<LiveChatResponse>> dataSuccessCallback,
                                                                                 DataFailureCallback<List<LiveChatResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processList(DATA_SERVICE.getHisLiveCommentList(roomId, currentPage, pageSize),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static Call<BaseListResponse<LiveTheme>> getLiveThemeList(boolean isMYTheme,
                                                                     DataSuccessCallback<List<LiveTheme>> dataSuccessCallback,
                                                                     DataFailureCallback<List<LiveTheme>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Both branches share the same callbacks and response type; only the endpoint differs.
        // getUserThemeList is used when isMYTheme is true, getThemeList otherwise.
        return isMYTheme ? DataClient.processList(DATA_SERVICE.getUserThemeList(), dataSuccessCallback, dataFailureCallback)
                : DataClient.processList(DATA_SERVICE.getThemeList(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<BuyThemeResponse>> buyTheme(int themeId, LiveThemePurchaseType purchaseType,
                                                                      DataSuccessCallback<BuyThemeResponse> dataSuccessCallback,
                                                                      DataFailureCallback<BuyThemeResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // purchaseType is reduced to its code here. A null value throws NullPointerException
        // before any request is made.
        return DataClient.processSingleData(DATA_SERVICE.buyTheme(themeId, purchaseType.getCode()),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<UseThemeResponse>> useTheme(int themeId,
                                                                     DataSuccessCallback<UseThemeResponse> dataSuccessCallback,
                                                                     DataFailureCallback<UseThemeResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.useTheme(themeId),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static Call<BaseSingleResponse<LiveThemeBanner>> getLiveThemeBanner(DataSuccessCallback<LiveThemeBanner> dataSuccessCallback,
                                                                               DataFailureCallback<LiveThemeBanner> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getThemeBanner(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<HisLiveCommentAndPropDatas>> getHisLiveCommentAndPropList(String roomId, int liveId, boolean isBefore, String date,
                                                                                                    DataSuccessCallback<HisLiveCommentAndPropDatas> dataSuccessCallback,
                                                                                                    DataFailureCallback<HisLiveCommentAndPropDatas> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The boolean is sent as 1 for true and 0 for false. date is passed through as given,
        // including null.
        return DataClient.processSingleData(DATA_SERVICE.getHisLiveCommentAndPropList(roomId, liveId, isBefore ? 1 : 0, date),
                dataSuccessCallback,
                dataFailureCallback);
    }

    /**
     * Unlike getShareLiveData, this takes the flag and channel as raw ints, so callers must pass
     * the codes themselves. isSuccess is also an int and is sent unchanged.
     */
    public static Call<BaseSingleResponse<ShareLiveResult>> shareLive(String roomId, int shareFlag, int shareChannel, int isSuccess,
                                                                      DataSuccessCallback<ShareLiveResult> dataSuccessCallback,
                                                                      DataFailureCallback<ShareLiveResult> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.shareLive(roomId, shareFlag, shareChannel, isSuccess),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Void>> likeHisLive(String roomId, int likeCount,
                                                             DataSuccessCallback<Void> dataSuccessCallback,
                                                             DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.likeHisLive(roomId, likeCount),
                dataSuccessCallback, dataFailureCallback);
    }

    /**
     * giftPropHid is the only boxed parameter, so null is accepted and reaches DATA_SERVICE as is.
     * The other ids are primitives and cannot be null.
     */
    public static Call<BaseSingleResponse<PropsResponse>> presentHisLiveGift(String roomId, int toUserID, int giftPropId, int giftPropNum, Integer giftPropHid,
                                                                             DataSuccessCallback<PropsResponse> dataSuccessCallback,
                                                                             DataFailureCallback<PropsResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.presentHisLiveGift(roomId, toUserID, giftPropId, giftPropNum, giftPropHid),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static void parserJsonAndEvent(final Gson gson, final String json, SocketBaseResponse socketBaseResponse, boolean isParserHisLive) {
        SocketController.parserJsonAndEvent(gson, json, socketBaseResponse, isParserHisLive);
    }

    /**
     * Unlike the other requests, this one enqueues the call itself and returns nothing, so the
     * caller gets no Call handle and cannot cancel it. The callback receives the whole
     * BaseSingleResponse rather than only its data, and it may be null.
     */
    public static void checkCreateGroup(final DataResultCallback<BaseSingleResponse<CheckCreateGroup>> dataResultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        Call<BaseSingleResponse<CheckCreateGroup>> checkCall = DATA_SERVICE.checkCreateGroup();

        checkCall.enqueue(new Callback<BaseSingleResponse<CheckCreateGroup>>() {

            @Override
            public void onResponse(Call<BaseSingleResponse<CheckCreateGroup>> call,
                                   retrofit2.Response<BaseSingleResponse<CheckCreateGroup>> response) {
                // A non-2xx response, or one with a null body, calls neither success nor failure.
                // A caller waiting on this callback never hears back in those cases.
                if (dataResultCallback != null && response.isSuccessful() && response.body() != null) {
                    dataResultCallback.success(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseSingleResponse<CheckCreateGroup>> call,
                                  Throwable t) {
                // Only transport failures reach this branch, and the Throwable is dropped. The
                // caller gets three nulls and cannot tell one failure from another.
                if (dataResultCallback != null)
                    dataResultCallback.failure(null, null, null);
            }
        });
    }

    public static Call<BaseListResponse<SplashResponse>> guide(DataSuccessCallback<List<SplashResponse>> dataSuccessCallback,
                                                               DataFailureCallback<List<SplashResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processList(DATA_SERVICE.guide(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<HeaderResponse>> dict(int type, DataSuccessCallback<List<HeaderResponse>> dataSuccessCallback,
                                                              DataFailureCallback<List<HeaderResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processList(DATA_SERVICE.dict(type), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<PictureDictResponse>> getPictureDict(DataSuccessCallback<List<PictureDictResponse>> dataSuccessCallback,
                                                              DataFailureCallback<List<PictureDictResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processList(DATA_SERVICE.getPictureDict(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<PayConfig>> getPayConfig(Context context, DataSuccessCallback<List<PayConfig>> dataSuccessCallback,
                                                                 DataFailureCallback<List<PayConfig>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // This uses the same 2 and VERSION pair as getLiveGradle below. Keep the two in step when
        // changing either.
        return DataClient.processList(DATA_SERVICE.getPayConfig(2, VERSION), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<LiveGradeResponse>> getLiveGradle(DataSuccessCallback<LiveGradeResponse> dataSuccessCallback,
                                                                            DataFailureCallback<LiveGradeResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getLiveGrade(2,VERSION),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<LoginResponse>> loginByPhone(String phoneNum, String code,
                                                                       DataSuccessCallback<LoginResponse> dataSuccessCallback,
                                                                       DataFailureCallback<LoginResponse> dataFailureCallback) {
        // Login is the only request built from getRetrofit with an explicit base URL. Besides the
        // phone number and code, it sends the device id from UDIDUtils and the constant 2.
        DATA_SERVICE = getRetrofit(DataClientRequestDef.BASE_URL_LOGIN).create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.loginByPhone(phoneNum, code, UDIDUtils.getUDID(), 2),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<InviteInfo>> getInviteInfo(DataSuccessCallback<InviteInfo> dataSuccessCallback,
                                                                     DataFailureCallback<InviteInfo> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getInviteInfo(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<GetDiamondResult>> getDiamond(int inviteUserId,
                                                                        DataSuccessCallback<GetDiamondResult> dataSuccessCallback,
                                                                        DataFailureCallback<GetDiamondResult> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getDiamond(inviteUserId), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<InviteRule>> getInviteRules(DataSuccessCallback<InviteRule> dataSuccessCallback,
                                                                      DataFailureCallback<InviteRule> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getInviteRules(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<EditNickRule>> getEditNickHints(DataSuccessCallback<EditNickRule> dataSuccessCallback,
                                                                          DataFailureCallback<EditNickRule> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getEditNickHints(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<Feed>> getGameFeedList(int gameId,
                                                               int currentPage,
                                                               int pageSize,
                                                               DataSuccessCallback<List<Feed>> dataSuccessCallback,
                                                               DataFailureCallback<List<Feed>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The method returns Feed items, but the endpoint it calls is getGameRoomList.
        return DataClient.processList(DATA_SERVICE.getGameRoomList(gameId, currentPage, pageSize), dataSuccessCallback, dataFailureCallback);
    }


    public static Call<BaseListResponse<ExploreTabs>> getExploreTabs(DataSuccessCallback<List<ExploreTabs>> dataSuccessCallback,
                                                                     DataFailureCallback<List<ExploreTabs>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processList(DATA_SERVICE.getExploreTabs(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Void>> uploadExploreTabs(String discoverId,
                                                                   DataSuccessCallback<Void> dataSuccessCallback,
                                                                   DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.uploadExploreTabs(discoverId), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<ExploreTab>> getUserExploreTabs(DataSuccessCallback<List<ExploreTab>> dataSuccessCallback,
                                                                               DataFailureCallback<List<ExploreTab>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processList(DATA_SERVICE.getUserExploreTabs(), dataSuccessCallback, dataFailureCallback);
    }

    /**
     * All five ints, including needReplay and type, are forwarded unchanged. The response is a
     * single ExploreList object rather than a list wrapper.
     */
    public static Call<BaseSingleResponse<ExploreList>> getExploreList(int discoverId,
                                                                       int type,
                                                                       int needReplay,
                                                                       int currentPage,
                                                                       int pageSize,
                                                                       DataSuccessCallback<ExploreList> dataSuccessCallback,
                                                                       DataFailureCallback<ExploreList> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getExploreList(discoverId, type, needReplay, currentPage, pageSize),
                dataSuccessCallback,
                dataFailureCallback);
    }

    /**
     * Unlike the other paged lists, there is no currentPage here. Paging is driven by
     * maxInviteUserId together with pageSize.
     */
    public static Call<BaseSingleResponse<InviteInfo>> getInviteFriendList(int maxInviteUserId,
                                                                           int pageSize,
                                                                           DataSuccessCallback<InviteInfo> dataSuccessCallback,
                                                                           DataFailureCallback<InviteInfo> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getInviteFriendList(maxInviteUserId, pageSize),
                dataSuccessCallback,
                dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Integer>> getDiscoverIdByName(String title,
                                                                           DataSuccessCallback<Integer> dataSuccessCallback,
                                                                           DataFailureCallback<Integer> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getDiscoverIdByName(title),
                dataSuccessCallback,
                dataFailureCallback);
    }

    /**
     * This uses the processSingleData overload that takes one DataResultCallback instead of
     * separate success and failure callbacks.
     */
    public static Call<BaseSingleResponse<Groups>> getGroupList(DataResultCallback<Groups> dataResultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getGroupList(), dataResultCallback);
    }

    /**
     * The Call returned by processList is discarded here. Unlike most methods in this class, the
     * caller has no handle to cancel the request.
     */
    public static void getShareTargetModelList(String content,
                                               DataSuccessCallback<List<ShareTargetModel>> dataSuccessCallback,
                                               DataFailureCallback<List<ShareTargetModel>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        DataClient.processList(DATA_SERVICE.getShareTargetModelList(content), dataSuccessCallback, dataFailureCallback);
    }

    /**
     * Same single-callback form as getGroupList.
     */
    public static Call<BaseSingleResponse<Gids>> getGIds(DataResultCallback<Gids> dataResultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getGids(), dataResultCallback);
    }

    public static Call<BaseSingleResponse<TaskInfo>> getTaskList(DataSuccessCallback<TaskInfo> dataSuccessCallback,
                                                                 DataFailureCallback<TaskInfo> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getTaskList(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<LiveTaskInfo>> getLiveTaskList(DataSuccessCallback<LiveTaskInfo> dataSuccessCallback,
                                                                         DataFailureCallback<LiveTaskInfo> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getLiveTaskList(), dataSuccessCallback, dataFailureCallback);
    }

    /**
     * This method and getLiveStatisticsDayDetail(String, ...) below share a name but hit different
     * endpoints. With the boolean isMore it returns a list from getLiveStatisticsDayList. Without
     * it, it returns a single LiveStatisticsDetail for one day. Adding or removing that argument
     * at a call site silently switches which one runs.
     */
    public static Call<BaseListResponse<LiveDayStatistics>> getLiveStatisticsDayDetail(String month, boolean isMore,
                                                                                       DataSuccessCallback<List<LiveDayStatistics>> dataSuccessCallback,
                                                                                       DataFailureCallback<List<LiveDayStatistics>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processList(DATA_SERVICE.getLiveStatisticsDayList(month, isMore),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<LiveDayStatistics>> getLiveStatisticsMouthList(String month, boolean isMore,
                                                                                       DataSuccessCallback<List<LiveDayStatistics>> dataSuccessCallback,
                                                                                       DataFailureCallback<List<LiveDayStatistics>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processList(DATA_SERVICE.getLiveStatisticsMouthList(month, isMore),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<LiveStatistics>> getLiveStatisticsMainData(DataSuccessCallback<LiveStatistics> dataSuccessCallback,
                                                                                     DataFailureCallback<LiveStatistics> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getLiveStatisticsMainData(), dataSuccessCallback, dataFailureCallback);
    }

    /**
     * This overload takes only a day string and returns one detail object, not the list returned
     * by the method of the same name above.
     */
    public static Call<BaseSingleResponse<LiveStatisticsDetail>> getLiveStatisticsDayDetail(String day,
                                                                                            DataSuccessCallback<LiveStatisticsDetail> dataSuccessCallback,
                                                                                            DataFailureCallback<LiveStatisticsDetail> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getLiveStatisticsDayDetail(day), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<LiveStatisticsDetail>> getLiveStatisticsMonthDetail(String month,
                                                                                              DataSuccessCallback<LiveStatisticsDetail> dataSuccessCallback,
                                                                                              DataFailureCallback<LiveStatisticsDetail> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return DataClient.processSingleData(DATA_SERVICE.getLiveStatisticsMonthDetail(month), dataSuccessCallback, dataFailureCallback);
    }
}
