package com.galvaro.jufun.data.api;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Banner;
import com.galvaro.jufun.data.api.response.BaseListResponse;
import com.galvaro.jufun.data.api.response.BaseResponse;
import com.galvaro.jufun.data.api.response.BaseSingleResponse;
import com.galvaro.jufun.data.api.response.Currency;
import com.galvaro.jufun.data.api.response.GameWinner;
import com.galvaro.jufun.data.api.response.HomeBanner;
import com.galvaro.jufun.data.api.response.HundredBullBankerResponse;
import com.galvaro.jufun.data.api.response.HundredBullHistoryResponse;
import com.galvaro.jufun.data.api.response.HundredBullTopWinnerResponse;
import com.galvaro.jufun.data.api.response.LiveStatisticsDetail;
import com.galvaro.jufun.data.api.response.PlayerRewardRateResponse;
import com.galvaro.jufun.data.api.response.PrivateLiveInfoResponse;
import com.galvaro.jufun.data.api.response.PrivatePermissionResponse;
import com.galvaro.jufun.data.api.response.PropsBanner;
import com.galvaro.jufun.data.api.response.TaskItem;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserPrivilege;
import com.galvaro.jufun.data.api.response.UserStrongBoxInfoResponse;
import com.galvaro.jufun.data.api.socket.SocketState;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.view.activity.LiveActivity;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.adapter.rxjava.HttpException;

public class DataClient {

    /**
     * Shared main-looper handler, so the callbacks below can post dialog work to the UI thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static DataService DATA_SERVICE;

    /**
     * Holds the failure count per request URL. It feeds the two-URL, four-failure threshold in
     * checkShowLostServiceDialog.
     */
    private static Map<String, Integer> lostServiceLinkMap = new HashMap<>();

    //直播历史月份账单详情
    public static Call<BaseSingleResponse<LiveStatisticsDetail>> getLiveStatisticsMonthList(String date, DataSuccessCallback<LiveStatisticsDetail> dataSuccessCallback, DataFailureCallback<LiveStatisticsDetail> dataFailureCallback) {
        // Every call rebuilds the service from getRetrofit() and stores it in the shared static
        // field. Later readers of DATA_SERVICE get the instance built by the most recent call.
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getLiveStatisticsMonthList(date), dataSuccessCallback, dataFailureCallback);
    }

    //私密房间
    public static Call<BaseSingleResponse<PrivateLiveInfoResponse>> getPrivateLiveInfo(String privateKey, DataSuccessCallback<PrivateLiveInfoResponse> dataSuccessCallback, DataFailureCallback<PrivateLiveInfoResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getPrivateLiveInfo(privateKey), dataSuccessCallback, dataFailureCallback);
    }

    //领取任务
    public static Call<BaseSingleResponse<TaskItem>> receiveTask(int taskId, DataSuccessCallback<TaskItem> dataSuccessCallback, DataFailureCallback<TaskItem> dataFailureCallback) {
        return processSingleData(DATA_SERVICE.receiveTask(taskId), dataSuccessCallback, dataFailureCallback);
    }

    //直播间领取任务奖励
    public static Call<BaseSingleResponse<BaseResponse>> receiveLiveTaskReward(String date, int taskNo, DataSuccessCallback<BaseResponse> dataSuccessCallback, DataFailureCallback<BaseResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.receiveLiveTaskReward(date, taskNo), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<PropsBanner>> propsBannerList(DataSuccessCallback<List<PropsBanner>> dataSuccessCallback, DataFailureCallback<List<PropsBanner>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.propsBannerList(), dataSuccessCallback, dataFailureCallback);
    }

    //首页banner
    public static Call<BaseSingleResponse<HomeBanner>> getHomeBannerList(DataSuccessCallback<HomeBanner> dataSuccessCallback, DataFailureCallback<HomeBanner> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getHomeBannerList(), dataSuccessCallback, dataFailureCallback);
    }

    //动态直播截图上传
    public static Call<BaseSingleResponse<BaseResponse>> uploadLiveStory(String picUrl, int roomOwnerId, DataSuccessCallback<BaseResponse> dataSuccessCallback, DataFailureCallback<BaseResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.uploadLiveStory(picUrl, roomOwnerId), dataSuccessCallback, dataFailureCallback);
    }

    //权益介绍
    public static Call<BaseListResponse<UserPrivilege>> getUserPrivileges(DataSuccessCallback<List<UserPrivilege>> dataSuccessCallback, DataFailureCallback<List<UserPrivilege>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getUserPrivilege(), dataSuccessCallback, dataFailureCallback);
    }

    //功能介绍
    public static Call<BaseListResponse<Banner>> getUserFuncList(DataSuccessCallback<List<Banner>> dataSuccessCallback, DataFailureCallback<List<Banner>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getUserFuncList(), dataSuccessCallback, dataFailureCallback);
    }

    //赢家列表
    public static Call<BaseListResponse<GameWinner>> getWinnerList(int type, int page, int pageSize, DataSuccessCallback<List<GameWinner>> dataSuccessCallback, DataFailureCallback<List<GameWinner>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getWinnerList(type, page, pageSize), dataSuccessCallback, dataFailureCallback);
    }

    //获取百人牛牛开奖历史
    public static Call<BaseSingleResponse<HundredBullHistoryResponse>> getHundredBullHistoryData(int roomId, int bouts, DataSuccessCallback<HundredBullHistoryResponse> dataSuccessCallback, DataFailureCallback<HundredBullHistoryResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getHundredBullHistoryData(roomId, bouts), dataSuccessCallback, dataFailureCallback);
    }

    //百人牛牛巅峰榜
    public static Call<BaseListResponse<HundredBullTopWinnerResponse>> getHundredBullTopWinnerList(String roomId, DataSuccessCallback<List<HundredBullTopWinnerResponse>> dataSuccessCallback, DataFailureCallback<List<HundredBullTopWinnerResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getHundredBullTopWinnerList(roomId), dataSuccessCallback, dataFailureCallback);
    }

    //百人牛牛坐庄排行榜
    public static Call<BaseListResponse<HundredBullBankerResponse>> getHundredBullBankerList(int roomId, DataSuccessCallback<List<HundredBullBankerResponse>> dataSuccessCallback, DataFailureCallback<List<HundredBullBankerResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getHundredBullBankerList(roomId), dataSuccessCallback, dataFailureCallback);
    }

    //用户保险柜信息
    public static Call<BaseSingleResponse<UserStrongBoxInfoResponse>> getUserStrongBoxInfo(DataSuccessCallback<UserStrongBoxInfoResponse> dataSuccessCallback, DataFailureCallback<UserStrongBoxInfoResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getUserStrongBoxInfo(), dataSuccessCallback, dataFailureCallback);
    }

    //获取玩家奖励比例
    public static Call<BaseSingleResponse<PlayerRewardRateResponse>> getPlayerRewardRateInfo(long roomId, int anchorUserId, DataSuccessCallback<PlayerRewardRateResponse> dataSuccessCallback, DataFailureCallback<PlayerRewardRateResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getRewardRateInfo(roomId, anchorUserId), dataSuccessCallback, dataFailureCallback);
    }

    //用户保险柜存取
    public static Call<BaseSingleResponse<UserStrongBoxInfoResponse>> postUserStrongBoxDeal(int action, long dealCoin, DataSuccessCallback<UserStrongBoxInfoResponse> dataSuccessCallback, DataFailureCallback<UserStrongBoxInfoResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.postUserStrongBoxInfo(action, dealCoin), dataSuccessCallback, dataFailureCallback);
    }

    //首充信息
    public static Call<BaseListResponse<Currency>> postFirstChargeDeal(int type, int system, DataSuccessCallback<List<Currency>> dataSuccessCallback, DataFailureCallback<List<Currency>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getFirstCharge(type, system), dataSuccessCallback, dataFailureCallback);
    }

    //发送广播内容
    public static Call<BaseSingleResponse<BaseResponse>> postBroadcastContent(String content, DataSuccessCallback<BaseResponse> dataSuccessCallback, DataFailureCallback<BaseResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.sendBroadCastContent(content), dataSuccessCallback, dataFailureCallback);
    }

    //直播QoS日志上报
    public static Call<BaseSingleResponse<Void>> postLiveQosLog(String msg, DataSuccessCallback<Void> dataSuccessCallback, DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getLiveQosLog(msg), dataSuccessCallback, dataFailureCallback);
    }

    //房间统计上报
    public static Call<BaseSingleResponse<Void>> postRoomReportLog(String roomId, int userId, String qilewuId, int bout,
                                                                   int stage, int client, long retimestamp, int socketStatus, DataSuccessCallback<Void> dataSuccessCallback,
                                                                   DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // LiveActivity.mTimeStamp is read when the report is built, not when it is sent, and goes
        // out as the last field.
        return processSingleData(DATA_SERVICE.getRoomReportLog(roomId, userId, qilewuId, bout,
                stage, client, retimestamp, socketStatus, LiveActivity.mTimeStamp), dataSuccessCallback, dataFailureCallback);
    }


    public static Call<BaseSingleResponse<PrivatePermissionResponse>> getPrivatePermission(DataSuccessCallback<PrivatePermissionResponse> dataSuccessCallback, DataFailureCallback<PrivatePermissionResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getPrivatePermission(), dataSuccessCallback, dataFailureCallback);
    }

    // 长连接未打开时统计失败的链接，达到阈值后提示服务异常
    private static void checkShowLostServiceDialog(String serviceName) {
        // Failures are counted only while the long connection is not OPEN, and an empty name is
        // ignored. The key is the full request URL including its query, so one endpoint called
        // with different parameters counts as separate entries.
        if (SocketController.getInstance().getSocketState() != SocketState.OPEN && !TextUtils.isEmpty(serviceName)) {
            Integer count = lostServiceLinkMap.get(serviceName);
            if (count == null) {
                count = 1;
            } else {
                count++;
            }
            lostServiceLinkMap.put(serviceName, count);

            // Sums the failure counts across every URL in the map, for example {a: 3, b: 1} gives
            // 4.
            Integer totalCount = Stream.of(lostServiceLinkMap).reduce(0, (value1, value2) -> value1 + value2.getValue());
            // The dialog needs failures on at least two distinct URLs and at least four in total.
            // {a: 5} alone stays silent, and {a: 2, b: 1} (3 in total) stays silent. {a: 3, b: 1}
            // shows the dialog.
            if (lostServiceLinkMap.size() < 2 || totalCount < 4) {
                return;
            }

            // The dialog is posted to the main looper. Whether an activity is resumed is checked
            // when the post runs, not when the failure happened.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (KratosApplication.getCurrentResumeActivity() != null) {
                    KratosApplication.getCurrentResumeActivity().showLostServiceDialog();
                }
            });
        }
    }

    /**
     * Does nothing when no user data is loaded. Otherwise it stores the user id as sealed,
     * refreshes the sealed list, and then posts the sealed dialog.
     */
    private static void addSealedUser() {
        User user = KratosApplication.getUserData();
        if (user != null) {
            Config.addSealedUser(user.getUserId());
            KratosApplication.updateUserSealedList();
            MAIN_HANDLER.post(() -> {
                if (KratosApplication.getCurrentResumeActivity() != null) {
                    KratosApplication.getCurrentResumeActivity().showUserSealedDialog();
                }
            });
        }
    }

    private static void removeSealedUser() {
        // Runs only while the current user is marked sealed, so the stream of SUCCESS replies does
        // not keep refreshing the list or posting dismissals.
        if (KratosApplication.checkUserSealedState()) {
            User user = KratosApplication.getUserData();
            if (user != null) {
                Config.removeSealedUser(user.getUserId());
            }
            // The list is refreshed even when user data is missing and no id was removed.
            KratosApplication.updateUserSealedList();
            MAIN_HANDLER.post(() -> {
                if (KratosApplication.getCurrentResumeActivity() != null) {
                    KratosApplication.getCurrentResumeActivity().dismissUserSealedDialog();
                }
            });
        }
    }

    /**
     * Enqueues a call whose body is an untyped BaseResponse. On success the body is handed to
     * fromBaseResponse together with classOfT, and the result goes to the success callback.
     */
    private static <U> Call<BaseResponse> process(Call<BaseResponse> call, DataSuccessCallback<U> dataSuccessCallback, DataFailureCallback<U> dataFailureCallback, Class<U> classOfT) {
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                // 返回数据
                dismissLostServiceDialog();

                if (response.isSuccessful() && response.body() != null) {
                    // Code.SUCCESS clears the sealed state. USER_SEALED sets it, and any other
                    // error code clears it. A non-2xx status or an empty body goes to the else
                    // branch with all-null failure arguments and leaves the sealed state as it is.
                    if (response.body().getCode() == Code.SUCCESS) {
                        removeSealedUser();
                        if (dataSuccessCallback != null)
                            dataSuccessCallback.success(fromBaseResponse(response.body(), classOfT));

                    } else {
                        if (dataFailureCallback != null) {
                            dataFailureCallback.failure(response.body().getCode(), response.body().getMessage(), null);

                            // The sealed-state switch is nested inside the null check on the
                            // failure callback. Without a failure callback, an error code changes
                            // nothing.
                            switch (response.body().getCode()) {
                                case USER_SEALED:
                                    addSealedUser();
                                    break;
                                default:
                                    removeSealedUser();
                                    break;
                            }
                        }
                    }
                } else {
                    if (dataFailureCallback != null) {
                        dataFailureCallback.failure(null, null, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (dataFailureCallback != null) {
                    // Transport-level failures (IOException) become Code.NETWORK_ERROR with the
                    // localized connection-error title. Every other throwable is passed with a
                    // null code and its own message.
                    if (t instanceof IOException) {
                        dataFailureCallback.failure(Code.NETWORK_ERROR, KratosApplication.getAppContext().getResources().getString(R.string.net_connect_error_title), null);
                    } else {
                        dataFailureCallback.failure(null, t.getMessage(), null);
                    }
                }

                // Only an HttpException counts toward the lost-service threshold. Any other
                // failure dismisses the dialog instead.
                if (t instanceof HttpException) {
                    checkShowLostServiceDialog(call.request().url().toString());
                } else {
                    dismissLostServiceDialog();
                }

            }
        });
        // The call is returned already enqueued. Callers may cancel it, but enqueueing or
        // executing it again makes Retrofit throw.
        return call;
    }

    /**
     * Same flow as process, but the body's data is passed straight through as a map keyed by
     * string.
     */
    private static <U> Call<BaseResponse<U>> processMapData(Call<BaseResponse<U>> call, DataSuccessCallback<Map<String, U>> dataSuccessCallback, DataFailureCallback<Map<String, U>> dataFailureCallback) {
        call.enqueue(new Callback<BaseResponse<U>>() {
            @Override
            public void onResponse(Call<BaseResponse<U>> call, retrofit2.Response<BaseResponse<U>> response) {
                // 返回数据
                dismissLostServiceDialog();

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == Code.SUCCESS) {
                        removeSealedUser();

                        if (dataSuccessCallback != null)
                            dataSuccessCallback.success(response.body().getData());
                    } else {
                        if (dataFailureCallback != null) {
                            dataFailureCallback.failure(response.body().getCode(), response.body().getMessage(), null);

                            switch (response.body().getCode()) {
                                case USER_SEALED:
                                    addSealedUser();
                                    break;
                                default:
                                    removeSealedUser();
                                    break;
                            }
                        }
                    }
                } else {
                    if (dataFailureCallback != null) {
                        dataFailureCallback.failure(null, null, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<U>> call, Throwable t) {

                if (dataFailureCallback != null) {
                    if (t instanceof IOException) {
                        dataFailureCallback.failure(Code.NETWORK_ERROR, KratosApplication.getAppContext().getResources().getString(R.string.net_connect_error_title), null);
                    } else {
                        dataFailureCallback.failure(null, t.getMessage(), null);
                    }
                }

                if (t instanceof HttpException) {
                    checkShowLostServiceDialog(call.request().url().toString());
                } else {
                    dismissLostServiceDialog();
                }

            }
        });
        return call;
    }

    /**
     * List variant. The success callback gets the list data.
     */
    private static <U> Call<BaseListResponse<U>> processList(Call<BaseListResponse<U>> call, DataSuccessCallback<List<U>> dataSuccessCallback, DataFailureCallback<List<U>> dataFailureCallback) {
        call.enqueue(new Callback<BaseListResponse<U>>() {
            @Override
            public void onResponse(Call<BaseListResponse<U>> call, retrofit2.Response<BaseListResponse<U>> response) {
                // Anything thrown inside the handling, callbacks included, is caught and printed
                // here, so it does not escape into Retrofit's dispatch.
                try {
                    // 返回列表数据
                    dismissLostServiceDialog();

                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getCode() == Code.SUCCESS) {
                            removeSealedUser();

                            if (dataSuccessCallback != null)
                                dataSuccessCallback.success(response.body().getListData());
                        } else {
                            if (dataFailureCallback != null) {
                                // On an error code the list data is still passed along with the
                                // code and message, so the caller can use whatever the server
                                // returned.
                                dataFailureCallback.failure(response.body().getCode(), response.body().getMessage(), response.body().getListData());

                                switch (response.body().getCode()) {
                                    case USER_SEALED:
                                        addSealedUser();
                                        break;
                                    default:
                                        removeSealedUser();
                                        break;
                                }
                            }
                        }
                    } else {
                        if (dataFailureCallback != null) {
                            dataFailureCallback.failure(null, null, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<U>> call, Throwable t) {
                if (dataFailureCallback != null) {
                    // Only the failure callback is guarded here. The lost-service check that
                    // follows runs outside this try.
                    try {
                        if (t instanceof IOException) {
                            dataFailureCallback.failure(Code.NETWORK_ERROR, KratosApplication.getAppContext().getResources().getString(R.string.net_connect_error_title), null);
                        } else {
                            dataFailureCallback.failure(null, t.getMessage(), null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (t instanceof HttpException) {
                    checkShowLostServiceDialog(call.request().url().toString());
                } else {
                    dismissLostServiceDialog();
                }
            }
        });
        return call;
    }

    /**
     * Single-object variant. One DataResultCallback receives both the success data and failures,
     * and on an error code the failure also carries the body's data.
     */
    private static <U> Call<BaseSingleResponse<U>> processSingleData(Call<BaseSingleResponse<U>> call, DataResultCallback<U> dataResultCallback) {
        call.enqueue(new Callback<BaseSingleResponse<U>>() {
            @Override
            public void onResponse(Call<BaseSingleResponse<U>> call, retrofit2.Response<BaseSingleResponse<U>> response) {
                try {
                    dismissLostServiceDialog();

                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getCode() == Code.SUCCESS) {
                            removeSealedUser();
                            if (dataResultCallback != null)
                                dataResultCallback.success(response.body().getData());
                        } else {
                            if (dataResultCallback != null) {
                                dataResultCallback.failure(response.body().getCode(), response.body().getMessage(), response.body().getData());

                                switch (response.body().getCode()) {
                                    case USER_SEALED:
                                        addSealedUser();
                                        break;
                                    default:
                                        removeSealedUser();
                                        break;
                                }
                            }
                        }
                    } else {
                        if (dataResultCallback != null) {
                            dataResultCallback.failure(null, null, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseSingleResponse<U>> call, Throwable t) {
                // Unlike processList, the lost-service check is also inside this try, so an
                // exception from the callback skips it.
                try {

                    if (dataResultCallback != null) {
                        if (t instanceof IOException) {
                            dataResultCallback.failure(Code.NETWORK_ERROR, KratosApplication.getAppContext().getResources().getString(R.string.net_connect_error_title), null);
                        } else {
                            dataResultCallback.failure(null, t.getMessage(), null);
                        }
                    }


                    if (t instanceof HttpException) {
                        checkShowLostServiceDialog(call.request().url().toString());
                    } else {
                        dismissLostServiceDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        return call;
    }

}
