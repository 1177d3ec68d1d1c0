package com.galvaro.jufun.data.api;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.request.CreatePrivateRoomRequest;
import com.galvaro.jufun.data.api.request.CreateRoomRequest;
import com.galvaro.jufun.data.api.response.Album;
import com.galvaro.jufun.data.api.response.BaseListResponse;
import com.galvaro.jufun.data.api.response.BaseResponse;
import com.galvaro.jufun.data.api.response.BaseSingleResponse;
import com.galvaro.jufun.data.api.response.HandselCount;
import com.galvaro.jufun.data.api.response.HandselUser;
import com.galvaro.jufun.data.api.response.LiveDetail;
import com.galvaro.jufun.data.api.response.LiveStorySetting;
import com.galvaro.jufun.data.api.response.MyPageConfig;
import com.galvaro.jufun.data.api.response.ParamResponse;
import com.galvaro.jufun.data.api.response.Redeem;
import com.galvaro.jufun.data.api.response.RequestUrlDefResponse;
import com.galvaro.jufun.data.api.response.SearchResponse;
import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.SignResponse;
import com.galvaro.jufun.data.api.response.StoryModle;
import com.galvaro.jufun.data.api.response.SystemTime;
import com.galvaro.jufun.data.api.response.UploadPhotoResponse;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserCanSign;
import com.galvaro.jufun.data.api.response.UserPreCreateLiveRoomResponse;
import com.galvaro.jufun.data.api.response.WithdrawDetail;
import com.galvaro.jufun.data.api.socket.SocketState;
import com.galvaro.jufun.data.api.socket.request.MessageRequest;
import com.galvaro.jufun.data.api.socket.response.UnReadMessage;
import com.galvaro.jufun.util.ChannelUtil;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.File;
import java.io.IOException;
import java.util.List;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;

public class DataClient {
    /**
     * Holds the service from the most recent call. Nearly every method rebuilds it before use, so
     * its base URL is whatever the last builder chose. getRequestUrlDef and getSmsCode point it at
     * other hosts.
     */
    public static DataService DATA_SERVICE;
    public static String VERSION = "27";

    // 获取用户关注的在线直播间列表
    public static Call<BaseListResponse<SessionDetail>> getSessionList(int page, int pageSize, DataSuccessCallback<List<SessionDetail>> dataSuccessCallback, DataFailureCallback<List<SessionDetail>> faultCallback) {
        // Like most methods here, this rebuilds DATA_SERVICE on the default base URL before making
        // the call.
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getSessionList(page, pageSize), dataSuccessCallback, faultCallback);
    }

    // 获取红人动态列表
    public static Call<BaseListResponse<LiveDetail>> getLiveDetailList(int page, int pageSize, int userId, int type, DataSuccessCallback<List<LiveDetail>> dataSuccessCallback, DataFailureCallback<List<LiveDetail>> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getLiveDetailList(page, pageSize, userId, type), dataSuccessCallback, faultCallback);
    }

    // 搜索用户，结果连同搜索内容一起返回
    public static Call<BaseListResponse<User>> getSearchFriendList(String name, int page, int pageSize, DataSuccessCallback<SearchResponse> dataSuccessCallback, DataFailureCallback<List<User>> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The list callback is wrapped so the search text travels with the results, letting
        // callers tell which query a late reply belongs to. A null success callback is skipped.
        // The failure callback still receives the raw list type.
        return processList(DATA_SERVICE.getSearchFriend(name, page, pageSize), users -> {
            if (dataSuccessCallback != null) {
                dataSuccessCallback.success(new SearchResponse(name, users));
            }
        }, faultCallback);
    }

    // 获取需要的 参数 信息
    public static Call<BaseSingleResponse<ParamResponse>> getParamInfo(DataSuccessCallback<ParamResponse> dataSuccessCallback, DataFailureCallback<ParamResponse> faultCallback) {
        // This does not rebuild DATA_SERVICE. It runs against whatever base URL the previous call
        // left in place, and it throws NullPointerException if no other request has run yet.
        return processSingleData(DATA_SERVICE.getParamInfo(), dataSuccessCallback, faultCallback);
    }

    /**
     * The socket methods below go through the SocketController singleton, not HTTP, so they return
     * nothing and take no callbacks.
     */
    public static void sendMessage(MessageRequest message) {
        SocketController.getInstance().sendMessage(message);
    }

    public static SocketState getSocketState() {
        return SocketController.getInstance().getSocketState();
    }

    public static void repeatPresentEnd(int giftId, String roomId, int num) {
        SocketController.getInstance().repeatPresentEnd(giftId, roomId, num);
    }

    /**
     * posIndex and sn are boxed and may be null. They are passed through unchanged.
     */
    public static void present(int userToId, int giftId, String roomId, int num, Integer posIndex, Integer sn) {
        SocketController.getInstance().presentGift(userToId, giftId, roomId, num, posIndex, sn);
    }

    // 推送 SDK 注册接口
    public static Call<BaseSingleResponse<Void>> registerPush(String registrationId, DataSuccessCallback<Void> dataSuccessCallback, DataFailureCallback<Void> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.registerPush(registrationId), dataSuccessCallback, faultCallback);
    }

    // 上传用户相册图片地址
    public static Call<BaseSingleResponse<Integer>> uploadPhoto(String path, DataSuccessCallback<UploadPhotoResponse> dataSuccessCallback, DataFailureCallback<Integer> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The callback is called without a null check, so callers must pass one. A null server
        // result is still reported as success, with id -1 and the same media URL.
        return processSingleData(DATA_SERVICE.uploadPhoto(path), result -> {
            if (result != null) {
                // The returned URL is always the fixed media host followed by the path as given,
                // so the path must not start with a slash.
                dataSuccessCallback.success(new UploadPhotoResponse(result, "https://media-cdn.example/" + path));
            } else {
                dataSuccessCallback.success(new UploadPhotoResponse(-1, "https://media-cdn.example/" + path));
            }
        }, faultCallback);
    }

    // 获取用户相册列表
    public static Call<BaseListResponse<Album>> getUserPhoto(DataSuccessCallback<List<Album>> dataSuccessCallback, DataFailureCallback<List<Album>> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Only page 0 with 200 items is requested, so a longer album is cut off at 200. User id 0
        // is passed here, while getOtherUserPhoto passes the given id.
        return processList(DATA_SERVICE.getUserPhotoList(0, 200, 0), dataSuccessCallback, faultCallback);
    }

    public static Call<BaseListResponse<Album>> getOtherUserPhoto(int userId, DataSuccessCallback<List<Album>> dataSuccessCallback, DataFailureCallback<List<Album>> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getUserPhotoList(0, 200, userId), dataSuccessCallback, faultCallback);
    }

    // 支付宝下单
    public static Call<BaseSingleResponse<String>> alipay(int buyCurrencyId, DataSuccessCallback<String> dataSuccessCallback, DataFailureCallback<String> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.alipay(buyCurrencyId), dataSuccessCallback, faultCallback);
    }

    // 用户进入直播间 通过本接口判断用户是否已经提前创建过直播间
    public static Call<BaseSingleResponse<UserPreCreateLiveRoomResponse>> isPreCreateLiveRoom(DataSuccessCallback<UserPreCreateLiveRoomResponse> dataSuccessCallback, DataFailureCallback<UserPreCreateLiveRoomResponse> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.isPreCreateLiveRoom(), dataSuccessCallback, faultCallback);
    }

    // 开始直播时创建直播间
    public static Call<BaseSingleResponse<Void>> createLiveRoom(CreateRoomRequest createRoomRequest, DataSuccessCallback<Void> dataSuccessCallback, DataFailureCallback<Void> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.createRoom(createRoomRequest.getRoomId(), createRoomRequest.getRoomDescription(), createRoomRequest.getRoomCover(), createRoomRequest.getVid()), dataSuccessCallback, faultCallback);
    }

    // 直播间创建私密房
    public static Call<BaseSingleResponse<Void>> createPrivateLiveRoom(CreatePrivateRoomRequest createPrivateRoomRequest, DataSuccessCallback<Void> dataSuccessCallback, DataFailureCallback<Void> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // getPrivateLiveType() and getPrivateLiveInviteType() must both be non-null, since their
        // codes are read here without checks.
        return processSingleData(DATA_SERVICE.createPrivateRoom(createPrivateRoomRequest.getRoomId(), createPrivateRoomRequest.getRoomDescription(), createPrivateRoomRequest.getRoomCover(), createPrivateRoomRequest.getVid(), createPrivateRoomRequest.getPrivateLiveType().getCode(), createPrivateRoomRequest.getPrivateLiveInviteType().getCode(), createPrivateRoomRequest.getInviteUserIds(), createPrivateRoomRequest.getInviteGroupIds(), createPrivateRoomRequest.getPassword()), dataSuccessCallback, faultCallback);
    }

    // 私密房更新
    public static Call<BaseSingleResponse<Void>> updatePrivateLiveRoom(CreatePrivateRoomRequest createPrivateRoomRequest, DataSuccessCallback<Void> dataSuccessCallback, DataFailureCallback<Void> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // An update sends only the room id, invite type, invitees and password. The description,
        // cover, vid and private live type are not changed by this call.
        return processSingleData(DATA_SERVICE.updatePrivateRoom(createPrivateRoomRequest.getRoomId(), createPrivateRoomRequest.getPrivateLiveInviteType().getCode(), createPrivateRoomRequest.getInviteUserIds(), createPrivateRoomRequest.getInviteGroupIds(), createPrivateRoomRequest.getPassword()), dataSuccessCallback, faultCallback);
    }

    /**
     * 获取上传文件到七牛的token
     */
    public static Call<BaseSingleResponse<String>> getUploadToken(DataSuccessCallback<String> dataSuccessCallback, DataFailureCallback<String> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getUploadToken(), dataSuccessCallback, faultCallback);
    }

    // 获取签到列表
    public static Call<BaseListResponse<SignResponse>> getSignList(DataSuccessCallback<List<SignResponse>> dataSuccessCallback, DataFailureCallback<List<SignResponse>> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getSignList(), dataSuccessCallback, faultCallback);
    }

    // 判断用户是否可签到
    public static Call<BaseSingleResponse<UserCanSign>> getUserCanSign(DataSuccessCallback<UserCanSign> dataSuccessCallback, DataFailureCallback<UserCanSign> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getUserCanSign(), dataSuccessCallback, faultCallback);
    }

    // 用户激活码查询
    public static Call<BaseSingleResponse<Redeem>> getRedeem(String redeemCode, DataSuccessCallback<Redeem> dataSuccessCallback, DataFailureCallback<Redeem> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getRedeem(redeemCode), dataSuccessCallback, faultCallback);
    }

    // 用户签到
    public static Call<BaseResponse> sign(DataSuccessCallback<BaseResponse> dataSuccessCallback, DataFailureCallback<BaseResponse> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The body is a bare BaseResponse with no single or list wrapper, so the generic process
        // is used with its class passed explicitly.
        return process(DATA_SERVICE.sign(), dataSuccessCallback, faultCallback, BaseResponse.class);
    }

    // 获取直播故事信息
    public static Call<BaseSingleResponse<StoryModle>> getLiveStory(String prevStoryId, DataSuccessCallback<StoryModle> dataSuccessCallback, DataFailureCallback<StoryModle> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getLiveStory(prevStoryId), dataSuccessCallback, faultCallback);
    }

    // 获取自己的上个直播故事信息
    public static Call<BaseSingleResponse<StoryModle>> getMineLiveStory(String prevStoryId, DataSuccessCallback<StoryModle> dataSuccessCallback, DataFailureCallback<StoryModle> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getMineLiveStory(prevStoryId), dataSuccessCallback, faultCallback);
    }

    // 获取某个故事详情
    public static Call<BaseSingleResponse<StoryModle>> getLiveStoryInfo(String storyId, DataSuccessCallback<StoryModle> dataSuccessCallback, DataFailureCallback<StoryModle> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getLiveStoryInfo(storyId), dataSuccessCallback, faultCallback);
    }

    // 获取直播故事设置
    public static Call<BaseSingleResponse<LiveStorySetting>> getLiveStorySetting(DataSuccessCallback<LiveStorySetting> dataSuccessCallback, DataFailureCallback<LiveStorySetting> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getLiveStorySetting(), dataSuccessCallback, faultCallback);
    }

    // 设置故事黑名单用户
    public static Call<BaseSingleResponse<BaseResponse>> setLiveStoryBlockUser(int userId, @Field("flag") int flag, DataSuccessCallback<BaseResponse> dataSuccessCallback, DataFailureCallback<BaseResponse> faultCallback) {
        // The @Field annotations on this method's parameters are not read by Retrofit. The form
        // field name comes only from the DataService method.
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.addLiveStoryBlockUser(userId, flag), dataSuccessCallback, faultCallback);
    }

    // 直播故事观看设置
    public static Call<BaseSingleResponse<BaseResponse>> liveStorySettingWatch(@Field("flag") int flag, DataSuccessCallback<BaseResponse> dataSuccessCallback, DataFailureCallback<BaseResponse> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.liveStorySettingWatch(flag), dataSuccessCallback, faultCallback);
    }

    // 获取系统时间
    public static Call<BaseSingleResponse<SystemTime>> getSystemTime(DataSuccessCallback<SystemTime> dataSuccessCallback, DataFailureCallback<SystemTime> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getSystemTime(), dataSuccessCallback, faultCallback);
    }

    // 用户设备信息上报
    public static Call<BaseSingleResponse<Integer>> uploadUserDeviceData(DataSuccessCallback<Integer> dataSuccessCallback, DataFailureCallback<Integer> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Model, SDK version and channel are read when the call is made. This needs the
        // application context to be available already.
        return processSingleData(DATA_SERVICE.uploadUserDeviceData(SystemUtils.getModelVersion(), SystemUtils.getSdkVersion(), ChannelUtil.getChannelName(KratosApplication.getAppContext())), dataSuccessCallback, faultCallback);
    }

    // 从单独的地址获取接口地址配置
    public static Call<BaseSingleResponse<RequestUrlDefResponse>> getRequestUrlDef(DataSuccessCallback<RequestUrlDefResponse> dataSuccessCallback, DataFailureCallback<RequestUrlDefResponse> faultCallback) {
        // This uses its own fixed host rather than the default base URL. Until the next method
        // rebuilds the service, DATA_SERVICE stays pointed at this host, which affects
        // getParamInfo.
        DATA_SERVICE = getRetrofit("https://update.example/").create(DataService.class);
        return processSingleData(DATA_SERVICE.getRequestUrlDef(), dataSuccessCallback, faultCallback);
    }

    // 未读消息接口未启用，始终返回 null
    public static Call<BaseListResponse<UnReadMessage>> getUnReadMessage(int gid, DataSuccessCallback<List<UnReadMessage>> dataSuccessCallback, DataFailureCallback<List<UnReadMessage>> faultCallback) {
        return null;
    }

    public static void uploadMedia(String path, String token, final UploadCallback<String> callback) {
        // The upload runs on the shared thread pool, so both callback paths run off the calling
        // thread. Callers must switch threads themselves before touching UI.
        ThreadPool.execute(() -> {
            try {

                // The file recorder stores upload progress on disk so an interrupted upload can
                // resume. Building it can throw IOException if the directory cannot be used.
                FileRecorder fileRecorder = new FileRecorder(FileUtils.getFileRecorderDirPath());
                // 实例化一个上传插件
                UploadManager uploadManager = new UploadManager(fileRecorder, (key, file) -> key + file.getName());


                // A null key leaves the stored name up to the token's policy. The real key is read
                // back from the response.
                uploadManager.put(new File(path), null, token, (key, info, response) -> {
                    if (info.isOK()) {
                        try {
                            // A response without "key" throws here and is reported as an
                            // unexpected error rather than a Qiniu error.
                            String fileKey = response.getString("key");
                            callback.success(fileKey);
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.failure(UploadError.unexpectedError(e));
                        }
                    } else {
                        callback.failure(UploadError.qiniuError(info));
                    }
                }, new UploadOptions(null, null, false, (key, percent) -> {

                }, () -> false));
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    // 获取短信验证码
    public static Call<BaseSingleResponse<String>> getSmsCode(String mobile, int type, DataSuccessCallback<String> dataSuccessCallback, DataFailureCallback<String> faultCallback) {
        // This uses the login base URL instead of the default. The third argument is always sent
        // as 1.
        DATA_SERVICE = getRetrofit(DataClientRequestDef.BASE_URL_LOGIN).create(DataService.class);
        return processSingleData(DATA_SERVICE.getSmsCode(mobile, type, 1), dataSuccessCallback, faultCallback);
    }

    // 绑定手机号
    public static Call<BaseSingleResponse<String>> bindPhone(String mobile, String captcha, DataSuccessCallback<String> dataSuccessCallback, DataFailureCallback<String> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.bindPhone(mobile, captcha), dataSuccessCallback, faultCallback);
    }

    // 获取指定用户赠送礼物列表
    public static Call<BaseListResponse<HandselUser>> getHandselList(int page, int pageSize, int userId, DataSuccessCallback<List<HandselUser>> dataSuccessCallback, DataFailureCallback<List<HandselUser>> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getHandselList(page, pageSize, userId), dataSuccessCallback, faultCallback);
    }

    // 获取指定用户累计收到礼物数量
    public static Call<BaseSingleResponse<HandselCount>> getHandselCount(int userId, DataSuccessCallback<HandselCount> dataSuccessCallback, DataFailureCallback<HandselCount> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getHandselCount(userId), dataSuccessCallback, faultCallback);
    }

    // 获取推荐关注对象列表
    public static Call<BaseListResponse<User>> getRecommend(DataSuccessCallback<List<User>> dataSuccessCallback, DataFailureCallback<List<User>> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getRecommend(), dataSuccessCallback, faultCallback);
    }

    // 批量关注
    public static Call<BaseSingleResponse<Void>> toFollowBatch(String ids, DataSuccessCallback<Void> dataSuccessCallback, DataFailureCallback<Void> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.toFollowBatch(ids), dataSuccessCallback, faultCallback);
    }

    // 我的界面 获取配置的接口
    public static Call<BaseSingleResponse<MyPageConfig>> getMyPageConfig(DataSuccessCallback<MyPageConfig> dataSuccessCallback, DataFailureCallback<MyPageConfig> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // VERSION is sent as a string together with the fixed value 2. Changing VERSION changes
        // the config the server returns.
        return processSingleData(DATA_SERVICE.getMyPageConfig(2, VERSION), dataSuccessCallback, faultCallback);
    }

    // 兑换记录
    public static Call<BaseListResponse<WithdrawDetail>> getExchangeRecord(DataSuccessCallback<List<WithdrawDetail>> dataSuccessCallback, DataFailureCallback<List<WithdrawDetail>> faultCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getExchangeRecord(), dataSuccessCallback, faultCallback);
    }

}
