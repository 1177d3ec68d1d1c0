package com.galvaro.jufun.data.api;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.request.MatchContactsRequest;
import com.galvaro.jufun.data.api.response.AttitudeIcon;
import com.galvaro.jufun.data.api.response.BaseListResponse;
import com.galvaro.jufun.data.api.response.BaseMapResponse;
import com.galvaro.jufun.data.api.response.BaseSingleResponse;
import com.galvaro.jufun.data.api.response.FollowResponse;
import com.galvaro.jufun.data.api.response.LuckFruitStartData;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.PopularUsersResponse;
import com.galvaro.jufun.data.api.response.PrivacyData;
import com.galvaro.jufun.data.api.response.Prop;
import com.galvaro.jufun.data.api.response.PushSetting;
import com.galvaro.jufun.data.api.response.PushSettingKey;
import com.galvaro.jufun.data.api.response.RechargeStandardData;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.SearchFriendResponse;
import com.galvaro.jufun.data.api.response.ShortCutWord;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserAccount;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.UserGrade;
import com.galvaro.jufun.data.api.response.VipResponse;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.data.api.socket.response.ShareLiveGetCoinResponse;
import com.galvaro.jufun.event.RefreshFollowEvent;
import com.galvaro.jufun.util.ThreadPool;

import io.realm.Realm;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Static entry points for DataService requests. Every call is asynchronous, and results come back
 * through the given callbacks. Most calls return the Call so callers can keep or cancel it.
 */
public class DataClient {
    /**
     * This field is rebuilt from getRetrofit() at the start of every call, so whichever call runs
     * last decides which instance it holds.
     */
    public static DataService DATA_SERVICE;

    public static void getFollowsByTime(int page, int num,
                                        DataSuccessCallback<Map<String, List<User>>> dataSuccessCallback,
                                        DataFailureCallback<Map<String, List<User>>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        DATA_SERVICE.getFollowsByTime(page, num).enqueue(new Callback<BaseMapResponse<String, User>>() {
            @Override
            public void onResponse(Call<BaseMapResponse<String, User>> call, retrofit2.Response<BaseMapResponse<String, User>> response) {
                // Success needs all three: a success callback, an HTTP 2xx status, and a non-null
                // body. Anything else takes the failure branch.
                if (dataSuccessCallback != null && response.isSuccessful() && response.body() != null) {
                    dataSuccessCallback.success(response.body().getData());
                } else {
                    // Without a failure callback, an unsuccessful response is dropped silently.
                    if (dataFailureCallback == null) {
                        return;
                    }
                    try {
                        // The HTTP status is mapped through Code.codeNumOf. If reading the error
                        // body throws an IOException, it is only printed and the failure callback
                        // is never called.
                        dataFailureCallback.failure(Code.codeNumOf(response.code()), response.errorBody().string(), null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseMapResponse<String, User>> call, Throwable t) {
                if (dataFailureCallback != null) {
                    // A transport failure has no HTTP status, so the code is null and only the
                    // throwable's message is passed on.
                    dataFailureCallback.failure(null, t.getMessage(), null);
                }
            }
        });
    }

    public static void getCreateGroupFriendList(Integer chatGroup,
                                                DataSuccessCallback<Map<String, List<User>>> dataSuccessCallback,
                                                DataFailureCallback<Map<String, List<User>>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        DATA_SERVICE.getCreateGroupFriendList(chatGroup).enqueue(new Callback<BaseMapResponse<String, User>>() {
            @Override
            public void onResponse(Call<BaseMapResponse<String, User>> call, retrofit2.Response<BaseMapResponse<String, User>> response) {
                // This follows the same success and failure rules as getFollowsByTime.
                if (dataSuccessCallback != null && response.isSuccessful() && response.body() != null) {
                    dataSuccessCallback.success(response.body().getData());
                } else {
                    if (dataFailureCallback == null) {
                        return;
                    }
                    try {
                        dataFailureCallback.failure(Code.codeNumOf(response.code()), response.errorBody().string(), null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseMapResponse<String, User>> call, Throwable t) {
                if (dataFailureCallback != null) {
                    dataFailureCallback.failure(null, t.getMessage(), null);
                }
            }
        });
    }

    public static void getBlacks(DataSuccessCallback<Map<String, List<User>>> dataSuccessCallback,
                                 DataFailureCallback<Map<String, List<User>>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        DATA_SERVICE.getBlacks().enqueue(new Callback<BaseMapResponse<String, User>>() {
            @Override
            public void onResponse(Call<BaseMapResponse<String, User>> call, retrofit2.Response<BaseMapResponse<String, User>> response) {
                // This follows the same success and failure rules as getFollowsByTime.
                if (dataSuccessCallback != null && response.isSuccessful() && response.body() != null) {
                    dataSuccessCallback.success(response.body().getData());
                } else {
                    if (dataFailureCallback == null) {
                        return;
                    }
                    try {
                        dataFailureCallback.failure(Code.codeNumOf(response.code()), response.errorBody().string(), null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseMapResponse<String, User>> call, Throwable t) {
                if (dataFailureCallback != null) {
                    dataFailureCallback.failure(null, t.getMessage(), null);
                }
            }
        });
    }

    /**
     * Fans of the current user, paged by page and limit. The Call is returned for cancellation.
     */
    public static Call<BaseListResponse<User>> getFans(int page, int limit,
                                                       DataSuccessCallback<List<User>> dataSuccessCallback,
                                                       DataFailureCallback<List<User>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getFans(page, limit), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<User>> getOtherFans(int otherId, int page, int limit,
                                                            DataSuccessCallback<List<User>> dataSuccessCallback,
                                                            DataFailureCallback<List<User>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // DataService takes page and limit before otherId, which is the reverse of this method's
        // parameter order.
        return processList(DATA_SERVICE.getOtherFans(page, limit, otherId), dataSuccessCallback, dataFailureCallback);
    }


    public static Call<BaseListResponse<ShortCutWord>> getShortCutWords(DataSuccessCallback<List<ShortCutWord>> dataSuccessCallback,
                                                                        DataFailureCallback<List<ShortCutWord>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getShortCutWords(), dataSuccessCallback, dataFailureCallback);
    }


    public static Call<BaseListResponse<Prop>> getAllProps(int status, DataSuccessCallback<List<Prop>> dataSuccessCallback,
                                                           DataFailureCallback<List<Prop>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getAllProps(status), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<UserAccount>> getUseAccount(DataSuccessCallback<UserAccount> dataSuccessCallback,
                                                                      DataFailureCallback<UserAccount> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getUseAccount(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<UserGrade>> getGrade(DataSuccessCallback<List<UserGrade>> dataSuccessCallback,
                                                             DataFailureCallback<List<UserGrade>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getGrade(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<PrivacyData>> getPrivacyUrl(DataSuccessCallback<PrivacyData> dataSuccessCallback,
                                                                      DataFailureCallback<PrivacyData> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getPrivacyUrl(), dataSuccessCallback, dataFailureCallback);
    }


    public static Call<BaseListResponse<User>> getUserFollows(int otherId, int page, int limit,
                                                              DataSuccessCallback<List<User>> dataSuccessCallback,
                                                              DataFailureCallback<List<User>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // This uses the same reordering as getOtherFans: page and limit come first, then otherId.
        return processList(DATA_SERVICE.getUserFollows(page, limit, otherId), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<AttitudeIcon>> getAttitudeIcon(DataSuccessCallback<List<AttitudeIcon>> dataSuccessCallback,
                                                                       DataFailureCallback<List<AttitudeIcon>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getAttitudeIcon(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<RechargeStandardData>> getRechargeStandard(DataSuccessCallback<RechargeStandardData> dataSuccessCallback,
                                                                                    DataFailureCallback<RechargeStandardData> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getRechargeStandard(), dataSuccessCallback, dataFailureCallback);
    }

    /**
     * chatGroup is a long here, unlike the Integer chatGroup taken by getCreateGroupFriendList.
     */
    public static Call<BaseSingleResponse<LuckFruitStartData>> getFruitGameStart(long chatGroup, String betRecord,
                                                                                 DataSuccessCallback<LuckFruitStartData> dataSuccessCallback,
                                                                                 DataFailureCallback<LuckFruitStartData> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getFruitStartInfo(chatGroup, betRecord),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<PopularUsersResponse>> getPopularUserList(int start, int limit,
                                                                                    DataSuccessCallback<PopularUsersResponse> dataSuccessCallback,
                                                                                    DataFailureCallback<PopularUsersResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getPopularUsers(start, limit),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<PushSetting>> getPushSettingItem(PushSettingKey pushSettingKey,
                                                                         DataSuccessCallback<List<PushSetting>> dataSuccessCallback,
                                                                         DataFailureCallback<List<PushSetting>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The push setting list is always requested with the fixed arguments 0 and 20.
        return processList(DATA_SERVICE.getPustSettingList(pushSettingKey.getCode(), 0, 20), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Void>> updatePushSettingItem(PushSettingKey pushSettingKey, boolean open,
                                                                       DataSuccessCallback<Void> dataSuccessCallback,
                                                                       DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // An open setting is sent as 1 and a closed one as 2. The int overload below passes way
        // through unchanged, so callers of that overload must use the same codes.
        return processSingleData(DATA_SERVICE.updatePushSetting(pushSettingKey.getCode(), open ? 1 : 2),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Void>> updatePushSettingItem(PushSettingKey pushSettingKey, int way,
                                                                       DataSuccessCallback<Void> dataSuccessCallback,
                                                                       DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.updatePushSetting(pushSettingKey.getCode(), way),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<Void>> updatePushSettingItem(PushSettingKey pushSettingKey, boolean open, int userId,
                                                                       DataSuccessCallback<Void> dataSuccessCallback,
                                                                       DataFailureCallback<Void> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // This uses the same 1 and 2 codes as above, scoped to one target user.
        return processSingleData(DATA_SERVICE.updatePushSettingToUser(pushSettingKey.getCode(),
                open ? 1 : 2, userId),
                dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<String>> toHiddenUser(int userToId,
                                                                DataSuccessCallback<String> dataSuccessCallback,
                                                                DataFailureCallback<String> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.toHiddenUser(userToId), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<FollowResponse>> toFollowUser(int userToId, int friendState, User requestUserFrom,
                                                                        DataSuccessCallback<FollowResponse> dataSuccessCallback,
                                                                        DataFailureCallback<FollowResponse> dataFailureCallback) {
        // The event is posted before the request is sent, so subscribers see it even when the
        // request later fails.
        EventBus.getDefault().post(new RefreshFollowEvent());
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.toFollowUser(userToId, friendState), followResponse -> {
            // Local bookkeeping runs only for UNFOLLOW or FOLLOWED, and before the caller's
            // success callback. saveGroupFollowList gets true for FOLLOWED and false for UNFOLLOW.
            // Other states only forward the response.
            if (friendState == RelationType.UNFOLLOW.getCode()
                    || friendState == RelationType.FOLLOWED.getCode()) {
                saveGroupFollowList(friendState != RelationType.UNFOLLOW.getCode(), requestUserFrom, userToId, followResponse);
                // A null followResponse is accepted here because saveFollowMessage returns early
                // on null.
                saveFollowMessage(followResponse, userToId, requestUserFrom);
            }
            if (dataSuccessCallback != null) {
                dataSuccessCallback.success(followResponse);
            }
        }, dataFailureCallback);
    }

    /**
     * 互相关注时保存一条本地提示消息
     */
    public static void saveFollowMessage(FollowResponse followResponse, int userToId, User requestUserFrom) {
        // This runs on a pool thread, so it can finish after the success callback has already
        // returned. The Realm instance is opened and closed on that same thread.
        ThreadPool.execute(() -> {
            if (followResponse == null) {
                return;
            }
                // 被对方互相关注,本地保存一条系统消息
            if (followResponse.getBothFollow() == 1) {
                Realm realm = Realm.getDefaultInstance();
                // The transaction starts before the lookup, so the existence check and the insert
                // happen in the same write.
                realm.beginTransaction();
                User self = KratosApplication.getUserData();
                // getUserData() is assumed to be non-null here.
                int self_id = self.getUserId();

                // One tip id per target user, e.g. user 42 gives "42bothfollowtip". Together with
                // the lookup below, this keeps at most one mutual-follow tip per user, however
                // often the follow is repeated.
                String realmMessageId = userToId+"bothfollowtip";

                RealmMessage localRealmMessage = realm.where(RealmMessage.class)
                        .equalTo("id", realmMessageId).findFirst();

                if(localRealmMessage == null) {
                    // createObject with the primary key already returns a managed row, so the
                    // following copyToRealmOrUpdate writes the same row again.
                    RealmMessage realmMessage = realm.createObject(RealmMessage.class, realmMessageId);
                    realmMessage.setUserFromId(self_id);//我的id
                    realmMessage.setUserToId(userToId);//我关注用户的id
                    realmMessage.setContent(followResponse.getBothFollowContent());
                    realmMessage.setCreateTime(System.currentTimeMillis());
                    realmMessage.setFriendState(RelationType.FOLLOWED.getCode());
                    realmMessage.setSendState(SendState.SUCCEED.getCode());
                    realm.copyToRealmOrUpdate(realmMessage);

                    //更新需要显示在会话列表
                    RealmSessionDetail sessionDetail = updateSessionDetailOnIo(realm, realmMessage, userToId, requestUserFrom);
                    // The session list entry is saved in the same transaction as the tip, so both
                    // appear together or not at all.
                    realm.copyToRealmOrUpdate(sessionDetail);

                    //更新会话列表中未关注的消息
                    ChangeRealmUserStateService.ckeckAndUpdateUnFollowMessageInSessionList(realm);

                }
                // This also commits when the tip already existed, which ends a transaction with no
                // writes. Commit and close are reached only when bothFollow is 1.
                realm.commitTransaction();
                realm.close();
            }

        });
    }

    /**
     * Mutates a managed RealmSessionDetail in the else branch, so it must be called inside an open
     * write transaction on the thread that owns realm. A new session is built unmanaged and must
     * be saved by the caller with copyToRealmOrUpdate.
     */
    private static RealmSessionDetail updateSessionDetailOnIo(Realm realm, RealmMessage realmMessage, int toUserId, User toUser) {
        RealmSessionDetail realmSessionDetail = realm.where(RealmSessionDetail.class).equalTo("otherUserId", toUserId).findFirst();
        User user = KratosApplication.getUserData();
        if (realmSessionDetail == null) {
            // toUser is dereferenced only when no session exists for toUserId yet. A new session
            // starts with unread count 0 and reply set to true.
            realmSessionDetail = new RealmSessionDetail.Builder().setLocalId(realmMessage.getLocalId())
                    .setOtherUserId(toUserId).setId(System.currentTimeMillis() + "" + toUserId)
                    .setUserFromId(user.getUserId()).setUserToId(toUserId).setType(realmMessage.getType())
                    .setCreateTime(System.currentTimeMillis()).setContent(realmMessage.getContent()).setFromSystem(0)
                    .setUser(toUser.getRealmData()).setUnreadCount(0).setFriendState(RelationType.FOLLOWED.getCode()).setReply(true).build();
        } else {
            realmSessionDetail.setContent(realmMessage.getContent());
            realmSessionDetail.setUserFromId(user.getUserId());
            realmSessionDetail.setUserToId(toUserId);
            realmSessionDetail.setFriendState(RelationType.FOLLOWED.getCode());
            // The id is the current millis followed by the user id as text, e.g. time 1000 and
            // user 42 give "100042". It changes on every update, while localId, user and unread
            // count stay as they were.
            realmSessionDetail.setId(System.currentTimeMillis() + "" + toUserId);
            realmSessionDetail.setCreateTime(System.currentTimeMillis());
            realmSessionDetail.setType(realmMessage.getType());
            realmSessionDetail.setReply(true);
            realmSessionDetail.setFromSystem(0);
        }
        return realmSessionDetail;
    }

    public static void toFollowUser(int userToId, int friendState, String roomId, User requestUserFrom, DataSuccessCallback<FollowResponse> dataSuccessCallback,
                                    DataFailureCallback<FollowResponse> dataFailureCallback) {
        EventBus.getDefault().post(new RefreshFollowEvent());
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Only FOLLOWED and STARFRIEND use the room-aware endpoint. Every other state goes to the
        // plain endpoint and gets no local bookkeeping. Unlike the other overload, the Call is not
        // returned.
        if (friendState == RelationType.FOLLOWED.getCode() ||
                friendState == RelationType.STARFRIEND.getCode()) {
            processSingleData(DATA_SERVICE.toFollowUser(userToId, friendState, roomId),
                    followResponse -> {
                        // Inside this branch only FOLLOWED can match, so saveGroupFollowList
                        // always receives true. No mutual-follow tip is saved on this path.
                        if (friendState == RelationType.UNFOLLOW.getCode()
                                || friendState == RelationType.FOLLOWED.getCode()) {
                            saveGroupFollowList(friendState != RelationType.UNFOLLOW.getCode(), requestUserFrom, userToId, followResponse);
                        }
                        if (dataSuccessCallback != null) {
                            dataSuccessCallback.success(followResponse);
                        }
                    }, dataFailureCallback);
        } else {
            processSingleData(DATA_SERVICE.toFollowUser(userToId, friendState), dataSuccessCallback, dataFailureCallback);
        }
    }


    public static Call<BaseListResponse<VipResponse>> getVipList(DataSuccessCallback<List<VipResponse>> dataSuccessCallback,
                                                                 DataFailureCallback<List<VipResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getVipList(), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<SearchFriendResponse>> toMatchContacts(MatchContactsRequest request,
                                                                               DataSuccessCallback<List<SearchFriendResponse>> dataSuccessCallback,
                                                                               DataFailureCallback<List<SearchFriendResponse>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // Only the contacts and additional fields of the request are sent.
        return processList(DATA_SERVICE.toMatchContacts(request.getContacts(), request.getAdditional()), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseListResponse<Message>> getMessageList(int userId, int page, int limit, DataSuccessCallback<List<Message>> dataSuccessCallback,
                                                                 DataFailureCallback<List<Message>> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processList(DATA_SERVICE.getMessageList(userId, page, limit), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<UserDetailInfo>> getUserDetail(int targetUserId,
                                                                         DataSuccessCallback<UserDetailInfo> dataSuccessCallback,
                                                                         DataFailureCallback<UserDetailInfo> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // getUserDetail and getLiveUserDetail call the same service method and differ only in the
        // second argument, 0 here and 1 there.
        return processSingleData(DATA_SERVICE.getUserDetail(targetUserId, 0), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<UserDetailInfo>> getUserFirstActivate(int targetUserId,
                                                                         DataSuccessCallback<UserDetailInfo> dataSuccessCallback,
                                                                         DataFailureCallback<UserDetailInfo> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // The second argument is fixed at 0, as in getUserDetail.
        return processSingleData(DATA_SERVICE.getUserFirstActivate(targetUserId, 0), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<ShareLiveGetCoinResponse>> shareSuccessGetGameCoin(int roomId,
                                                                                              DataSuccessCallback<ShareLiveGetCoinResponse> dataSuccessCallback,
                                                                                              DataFailureCallback<ShareLiveGetCoinResponse> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        return processSingleData(DATA_SERVICE.getUserShareLive(roomId), dataSuccessCallback, dataFailureCallback);
    }

    public static Call<BaseSingleResponse<UserDetailInfo>> getLiveUserDetail(int targetUserId,
                                                                             DataSuccessCallback<UserDetailInfo> dataSuccessCallback,
                                                                             DataFailureCallback<UserDetailInfo> dataFailureCallback) {
        DATA_SERVICE = getRetrofit().create(DataService.class);
        // This is the counterpart of getUserDetail that passes 1 as the second argument.
        return processSingleData(DATA_SERVICE.getUserDetail(targetUserId, 1), dataSuccessCallback, dataFailureCallback);
    }

}
