package com.galvaro.jufun.data.api;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.request.WeChatAccessTokenRequest;
import com.galvaro.jufun.data.api.request.WeChatUserInfoRequest;
import com.galvaro.jufun.data.api.response.Address;
import com.galvaro.jufun.data.api.response.AppChannel;
import com.galvaro.jufun.data.api.response.BaseListResponse;
import com.galvaro.jufun.data.api.response.BaseResponse;
import com.galvaro.jufun.data.api.response.BaseSingleResponse;
import com.galvaro.jufun.data.api.response.ClientMenu;
import com.galvaro.jufun.data.api.response.ConfigItem;
import com.galvaro.jufun.data.api.response.Currency;
import com.galvaro.jufun.data.api.response.EmojiEntityResponse;
import com.galvaro.jufun.data.api.response.EmojiPacketResponse;
import com.galvaro.jufun.data.api.response.GroupUnReadMessage;
import com.galvaro.jufun.data.api.response.LaststUnReadMessage;
import com.galvaro.jufun.data.api.response.MaketData;
import com.galvaro.jufun.data.api.response.MaterialDetailResponse;
import com.galvaro.jufun.data.api.response.MaterialListResponse;
import com.galvaro.jufun.data.api.response.NearbyUsersResponse;
import com.galvaro.jufun.data.api.response.PayInfoResponse;
import com.galvaro.jufun.data.api.response.SearchFriendResponse;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.VersionData;
import com.galvaro.jufun.data.api.response.WeChatAccessTokenResponse;
import com.galvaro.jufun.data.api.response.WeChatPayNotifyResponse;
import com.galvaro.jufun.data.api.response.WeChatUserInfoResponse;
import com.galvaro.jufun.data.api.response.WeiboUserInfoResponse;
import com.galvaro.jufun.data.api.socket.response.OwnerStopLiveResponse;
import com.galvaro.jufun.presenter.LiveActivityPresenter;
import com.galvaro.jufun.util.ChannelUtil;
import com.galvaro.jufun.util.SystemUtils;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

import rx.Observable;

/**
 * 网络请求客户端，使用retrofit来做
 */
public class DataClient {

    /**
     * This is sent as the last argument of checkHappyHouseVersion.
     */
    private static final String XIAO_YAO_WU = "xiaoyaowu";

    /**
     * These three service fields are public, static and reassigned at runtime. A reference copied
     * out of DATA_SERVICE may be an older instance than the one the next request uses.
     */
    public static DataService DATA_SERVICE;
    public static WeiboDataService WEI_BO_DATA_SERVICE;
    public static WeChatDataService WE_CHAT_DATA_SERVICE;

    /**
     * This goes over the socket, not HTTP, so there is no callback or Call to cancel. Replies, if
     * any, come through the socket controller.
     */
    public static void sendAtFriends(String content, int tag, Integer[] uidArray) {
        SocketController.getInstance().sendAtFriendsMessage(content, tag, uidArray);
    }

    /**
     * offset and limit are passed straight to the socket message. matchName filters the friend
     * list and is forwarded as given.
     */
    public static void getFriends(int offset, int limit, String matchName) {
        SocketController.getInstance().sendGetFriendsMessage(offset, limit, matchName);
    }

    /**
     * The socket controller holds a single live byte listener. Adding a presenter replaces any
     * earlier one instead of adding a second.
     */
    public static void addLiveByteListener(LiveActivityPresenter liveActivityPresenter) {
        SocketController.getInstance().liveByteListener = liveActivityPresenter;
    }

    /**
     * This clears whatever listener is currently set, even if a different presenter installed it.
     * Call it only from the owner that added the listener.
     */
    public static void removeByteListener() {
        SocketController.getInstance().liveByteListener = null;
    }

    public static void sendApplyToBanker(int uid) {
        SocketController.getInstance().sendBankerDownMessage(uid);
    }

    public static void sendApplyBankerDown(int uid) {
        SocketController.getInstance().sendBannerUpMessage(uid);
    }

    public static void sendStartDealPoker(int uid, int game) {
        SocketController.getInstance().sendStartDealPokerMessage(uid, game);
    }

    public static Call<BaseListResponse<ClientMenu>> getClientMenu(
            DataSuccessCallback<List<ClientMenu>> success,
            DataFailureCallback<List<ClientMenu>> failure) {
        // A fresh DataService is created from getRetrofit() on every call and stored in the shared
        // static field. Each request therefore uses whatever Retrofit instance getRetrofit()
        // returns at that moment. The same pattern repeats in every method below that assigns
        // DATA_SERVICE.
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getClientMenu(), success, failure);
    }

    public static Call<BaseListResponse<MaterialListResponse>> getFieldMaterial(
            DataSuccessCallback<List<MaterialListResponse>> success,
            DataFailureCallback<List<MaterialListResponse>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getFieldMaterial(), success, failure);
    }

    public static Call<BaseListResponse<MaterialDetailResponse>> getMaterialDetail(int labelId,
                                                                                   DataSuccessCallback<List<MaterialDetailResponse>> success,
                                                                                   DataFailureCallback<List<MaterialDetailResponse>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getMaterialDetail(labelId), success, failure);
    }

    public static Call<BaseListResponse<EmojiPacketResponse>> getAllEmojiList(DataSuccessCallback<List<EmojiPacketResponse>> success,
                                                                              DataFailureCallback<List<EmojiPacketResponse>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The literal 1 is forwarded unchanged as the only argument to getAllEmojiList.
        return processList(DATA_SERVICE.getAllEmojiList(1), success, failure);
    }

    public static Call<BaseSingleResponse<Integer>> getCanSetLiveCommentLevel(DataSuccessCallback<Integer> success,
                                                                              DataFailureCallback<Integer> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getCanSetLiveCommentLevel(), success, failure);
    }

    public static Call<BaseListResponse<EmojiPacketResponse>> getUserEmojiList(String id, DataSuccessCallback<List<EmojiPacketResponse>> success,
                                                                               DataFailureCallback<List<EmojiPacketResponse>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getUserEmojiList(id), success, failure);
    }

    public static Call<BaseListResponse<EmojiEntityResponse>> getAllEmojiByName(String packageName, DataSuccessCallback<List<EmojiEntityResponse>> success,
                                                                                DataFailureCallback<List<EmojiEntityResponse>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getALlEmojiByName(packageName), success, failure);
    }

    /**
     * page and pageSize are forwarded unchanged. This method does no range check, so paging rules
     * are whatever the service enforces.
     */
    public static Call<BaseListResponse<User>> getSearchFollows(int page, int pageSize, String feature, int type, DataSuccessCallback<List<User>> success,
                                                                DataFailureCallback<List<User>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getSearchFollows(page, pageSize, feature, type), success, failure);
    }

    public static Call<BaseSingleResponse<Void>> payEmoji(int itemId, int isDefault, int type, DataSuccessCallback<Void> success,
                                                          DataFailureCallback<Void> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.payEmoji(itemId, isDefault, type), success, failure);
    }



    public static Call<BaseSingleResponse<OwnerStopLiveResponse>> stopLiveFromHttp(String roomId,
                                                                                   DataSuccessCallback<OwnerStopLiveResponse> success,
                                                                                   DataFailureCallback<OwnerStopLiveResponse> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // roomId is already a String, so String.valueOf resolves to the Object overload. A null
        // roomId is therefore sent as the text "null" rather than failing.
        return processSingleData(DATA_SERVICE.stopLive(String.valueOf(roomId)), success, failure);
    }

    public static Call<BaseResponse> getWeChatPay(int typeId, String ip, DataSuccessCallback<PayInfoResponse> success,
                                                  DataFailureCallback<PayInfoResponse> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // This uses the class-based process variant. The raw BaseResponse body is handed to
        // process along with PayInfoResponse.class, which is the type the callbacks receive.
        return process(DATA_SERVICE.getWeChatPay(typeId, ip), success, failure, PayInfoResponse.class);
    }

    public static Call<BaseResponse> getDiamondPay(int typeId, DataSuccessCallback<PayInfoResponse> success,
                                                   DataFailureCallback<PayInfoResponse> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return process(DATA_SERVICE.getDiamondPay(typeId), success, failure, PayInfoResponse.class);
    }

    public static Call<BaseResponse> getBlackPay(int typeId, DataSuccessCallback<PayInfoResponse> success,
                                                 DataFailureCallback<PayInfoResponse> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return process(DATA_SERVICE.getBlackPay(typeId), success, failure, PayInfoResponse.class);
    }

    public static Call<BaseResponse> getDiamondPayForDiamond(int typeId, DataSuccessCallback<PayInfoResponse> success,
                                                             DataFailureCallback<PayInfoResponse> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return process(DATA_SERVICE.getDiamondPayForDiamond(typeId), success, failure, PayInfoResponse.class);
    }

    public static Call<BaseResponse<LaststUnReadMessage>> getLaststUnreadGroupChat(DataSuccessCallback<Map<String, LaststUnReadMessage>> success,
                                                                                   DataFailureCallback<Map<String, LaststUnReadMessage>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Results arrive as a map keyed by String rather than as a list. Callers look up entries
        // by key.
        return processMapData(DATA_SERVICE.getLaststUnreadGroupChat(), success, failure);
    }

    public static Call<BaseResponse<GroupUnReadMessage>> getGroupUnReadMessage(int gid,
                                                                               DataSuccessCallback<Map<String, GroupUnReadMessage>> success,
                                                                               DataFailureCallback<Map<String, GroupUnReadMessage>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processMapData(DATA_SERVICE.getUnReadGroupList(gid), success, failure);
    }

    public static void weChatPayNotify(String xml, String sign, String orderId, DataSuccessCallback<WeChatPayNotifyResponse> success,
                                       DataFailureCallback<WeChatPayNotifyResponse> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // This returns void and enqueues directly, unlike the other HTTP methods. The caller
        // therefore cannot cancel this request or observe it afterwards.
        DATA_SERVICE.weChatPayNotify(xml, sign, orderId).enqueue(new Callback<WeChatPayNotifyResponse>() {
            @Override
            public void onResponse(Call<WeChatPayNotifyResponse> call, retrofit2.Response<WeChatPayNotifyResponse> response) {
                // Success fires only for a 2xx response with a non-null body. A non-2xx status or
                // an empty body reaches neither callback, so the caller gets no signal at all in
                // that case.
                if(success != null && response.isSuccessful() && response.body() != null) {
                    success.success(response.body());
                }
            }
            @Override
            public void onFailure(Call<WeChatPayNotifyResponse> call, Throwable t) {
                // Only transport-level failures arrive here. The first and third arguments are
                // always null, so failure handlers for this call must not depend on them.
                if(failure != null && t != null) {
                    failure.failure(null, t.getMessage(), null);
                }
            }
        });
    }

    public static Call<BaseResponse> exchange(String orderId, DataSuccessCallback<BaseResponse> success,
                                              DataFailureCallback<BaseResponse> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return process(DATA_SERVICE.exchange(orderId), success, failure, BaseResponse.class);
    }

    /**
     * This overload and the next one both call DATA_SERVICE.thirdBind. They are told apart only by
     * their parameter lists, so reordering arguments can silently select the other variant.
     */
    public static Call<BaseResponse> thirdBind(String thirdToken, String thirdUid, String nickName,
                                               int thirdPlat, int isBlueV, String userDesc,
                                               DataSuccessCallback<BaseResponse> success,
                                               DataFailureCallback<BaseResponse> failureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return process(DATA_SERVICE.thirdBind(thirdToken, thirdUid, nickName, thirdPlat, isBlueV, userDesc),
                success, failureCallback, BaseResponse.class);
    }

    public static Call<BaseResponse> thirdBind(String openId, String nickName,String avatar, int provider,
                                               DataSuccessCallback<BaseResponse> success,
                                               DataFailureCallback<BaseResponse> failureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return process(DATA_SERVICE.thirdBind(openId, nickName, avatar, provider),
                success, failureCallback, BaseResponse.class);
    }

    public static Call<BaseSingleResponse<Void>> updateLiveRoom(String roomName, String description, String cover,String background,
                                                                DataSuccessCallback<Void> success,
                                                                DataFailureCallback<Void> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.updateLiveRoom(roomName, description, cover,background), success, failure);
    }

    public static Call<BaseSingleResponse<Void>> uploadOwnerVideoUrl(String videoUrl, String imageUrl,
                                                                     DataSuccessCallback<Void> success,
                                                                     DataFailureCallback<Void> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.uploadOwnerVideoUrl(videoUrl, imageUrl), success, failure);
    }

    public static Call<BaseSingleResponse<Void>> deleteRoomLiveHistory(String liveHistoryId,
                                                                       DataSuccessCallback<Void> success,
                                                                       DataFailureCallback<Void> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.deleteRoomLiveHistory(liveHistoryId), success, failure);
    }

    /**
     * liveHistoryIds is one String. Several ids must already be joined by the caller into the
     * format the service expects.
     */
    public static Call<BaseSingleResponse<Void>> betchDeleteRoomLiveHistory(String liveHistoryIds,
                                                                            DataSuccessCallback<Void> success,
                                                                            DataFailureCallback<Void> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.betchDeleteRoomLiveHistory(liveHistoryIds), success, failure);
    }

    public static Call<BaseResponse> reportUser(int uid, String reason, DataSuccessCallback<Void> success,
                                                DataFailureCallback<Void> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Callbacks are typed Void, so a successful report delivers no payload to the success
        // handler.
        return process(DATA_SERVICE.report(uid, reason), success, failure, Void.class);
    }

    public static Call<BaseSingleResponse<Address>> getAddress(String address,
                              DataSuccessCallback<Address> success,
                              DataFailureCallback<Address> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getAddress(address), success, failure);
    }

    public static Call<BaseSingleResponse<Void>> updateAddress(String address,
                                                               DataSuccessCallback<Void> success,
                                                               DataFailureCallback<Void> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.updateAddress(address), success, failure);
    }

    public static Call<BaseListResponse<Currency>> getCurrency(int orderId, int changeType,
                                                               DataSuccessCallback<List<Currency>> success,
                                                               DataFailureCallback<List<Currency>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getCurrency(orderId, changeType), success, failure);
    }

    /**
     * This returns a cold Observable. Nothing is sent until a subscriber subscribes to it.
     */
    public static Observable<WeChatAccessTokenResponse> getWeChatAccessToken(WeChatAccessTokenRequest request) {
        // The WeChat service is created on first use and then reused for the rest of the process.
        // Unlike DATA_SERVICE, it is not rebuilt when getWeChatRetrofit() would return a different
        // Retrofit.
        if (WE_CHAT_DATA_SERVICE == null) {
            WE_CHAT_DATA_SERVICE = getWeChatRetrofit().create(WeChatDataService.class);
        }

        // The request object must be non-null. All four fields are forwarded exactly as the
        // getters return them.
        return WE_CHAT_DATA_SERVICE.getAccessToken(request.getAppId(),request.getSecret(),
                request.getCode(),request.getGrantType());
    }

    public static Observable<WeChatUserInfoResponse> getWeChatUserInfo(WeChatUserInfoRequest request) {
        if (WE_CHAT_DATA_SERVICE == null) {
            WE_CHAT_DATA_SERVICE = getWeChatRetrofit().create(WeChatDataService.class);
        }
        return WE_CHAT_DATA_SERVICE.getUserInfo(request.getAccessToken(),request.getOpenId());
    }

    public static Observable<WeiboUserInfoResponse> getWeiboUserInfo(String accessToken, String uid) {
        // This is built once on first use and reused afterwards, the same way as the WeChat
        // service.
        if (WEI_BO_DATA_SERVICE == null) {
            WEI_BO_DATA_SERVICE = getWeiboRetrofit().create(WeiboDataService.class);
        }
        return WEI_BO_DATA_SERVICE.getUserInfo(accessToken,uid);
    }

    public static Call<BaseListResponse<SearchFriendResponse>> getWeiboFriends(String userId, String accessToken,
                                                                               DataSuccessCallback<List<SearchFriendResponse>> success,
                                                                               DataFailureCallback<List<SearchFriendResponse>> failureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getWeiboFriends(userId, accessToken), success, failureCallback);
    }

    public static Call<BaseListResponse<ConfigItem>> getConfigs(
            DataSuccessCallback<List<ConfigItem>> dataSuccessCallback,
            DataFailureCallback<List<ConfigItem>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getConfig(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<VersionData>> checkVersion(DataSuccessCallback<VersionData> success,
                                                                 DataFailureCallback<VersionData> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Both the channel name and the version code are read from the application context.
        // KratosApplication must already be initialised before this is called.
        return processSingleData(DATA_SERVICE.checkVersion(ChannelUtil.getChannelName(KratosApplication.getAppContext()),
                SystemUtils.getVersionCode(KratosApplication.getAppContext())), success, failure);
    }

    public static Call<BaseSingleResponse<VersionData>> checkHappyHouseVersion(DataSuccessCallback<VersionData> success,
                                                                     DataFailureCallback<VersionData> failure) {
        // Unlike most methods here, this one does not build DATA_SERVICE first. It relies on some
        // earlier call in this class having already assigned it, and DATA_SERVICE is null until
        // that happens. The last argument is the fixed XIAO_YAO_WU value, which is what separates
        // this check from checkVersion.
        return processSingleData(DATA_SERVICE.checkHappyHouseVersion(ChannelUtil.getChannelName(KratosApplication.getAppContext()),
                SystemUtils.getVersionCode(KratosApplication.getAppContext()), XIAO_YAO_WU), success, failure);
    }

    public static Call<BaseSingleResponse<AppChannel>> checkClientVersion(DataSuccessCallback<AppChannel> success,
                                                                          DataFailureCallback<AppChannel> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Only the version code is sent here. No channel name is included, unlike checkVersion.
        return processSingleData(DATA_SERVICE.checkClientVersion(
                SystemUtils.getVersionCode(KratosApplication.getAppContext())), success, failure);
    }

    public static Call<BaseSingleResponse<AppChannel>> checkHappyHouseClientVersion(
            DataSuccessCallback<AppChannel> success,
            DataFailureCallback<AppChannel> failure) {
        // Like checkHappyHouseVersion, this reads DATA_SERVICE without creating it. Some other
        // method must have run first so the field is set. The literal 3 is passed through to the
        // service unchanged, next to the app's version code.
        return processSingleData(DATA_SERVICE.checkHappyHouseClientVersion(
                SystemUtils.getVersionCode(KratosApplication.getAppContext()), 3), success, failure);
    }

    public static Call<BaseListResponse<MaketData>> getApkMarkets(
            DataSuccessCallback<List<MaketData>> success,
            DataFailureCallback<List<MaketData>> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getApkMarkets(), success, failure);
    }

    public static Call<BaseSingleResponse<NearbyUsersResponse>> getNearbyFriends(int lat, int lng,
                                                                                 DataSuccessCallback<NearbyUsersResponse> success,
                                                                                 DataFailureCallback<NearbyUsersResponse> failure) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getNearbyFriends(lat, lng), success, failure);
    }
}
