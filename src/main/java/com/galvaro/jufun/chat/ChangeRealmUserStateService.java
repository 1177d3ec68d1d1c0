/*
 * Maintains the locally stored chat session list and message rows in Realm when conversations are
 * removed or a user's follow relation changes. Many non-group conversations with unfollowed users
 * are shown as one aggregate "stranger" session row whose otherUserId is UN_FOLLOW_USER_ID. The
 * rebuild methods copy into that row the newest unreplied unfollowed session or message. The
 * public OnIo-style methods pass a lambda to ThreadPool.execute that opens its own Realm instance,
 * runs one write transaction, and commits and closes in a finally block. The remaining helpers
 * take a Realm from the caller and must be called inside that caller's open write transaction,
 * because they delete and modify managed objects.
 */
package com.galvaro.jufun.chat;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmKickMessage;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;
import com.galvaro.jufun.data.api.socket.request.ChatType;
import com.galvaro.jufun.event.RelationTypeChangeEvent;
import com.galvaro.jufun.presenter.ChatDetailPresenter;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.fragment.ChatDetailFragment;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class ChangeRealmUserStateService {
    /**
     * Fixed negative ids used as otherUserId or id of synthetic session rows that stand for no
     * real user; queries below match these values exactly, so they must stay distinct from each
     * other and from real user ids.
     */
    public static final int LIVE_STORY_ID = -2147483645;
    public static final int LIVE_ALERT_ID = -2147483644;
    public static final int LIVE_ATTITUDE_ID = -2147483643;
    public static final int SYSTEM_USER_ID = -2147483646;
    //陌生人ID
    public static final int UN_FOLLOW_USER_ID = -2147483647;

    /**
     * Deletes either the aggregate stranger session together with every stranger conversation it
     * represents, or a single one-to-one conversation, along with its non-group messages, then
     * rebuilds the aggregate row.
     */
    public static void removeSessionDetailOnIo(SessionDetail sessionDetail) {
        ThreadPool.execute(() -> {
            // A fresh Realm instance is opened inside the lambda because Realm instances are
            // confined to the thread that created them and this code runs wherever
            // ThreadPool.execute places it.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            try {
                // Session ids are strings, so the aggregate row is recognised by comparing against
                // String.valueOf(UN_FOLLOW_USER_ID), that is "-2147483647".
                if (sessionDetail.getId().equals(String.valueOf(UN_FOLLOW_USER_ID))) {
                    // Matches the aggregate row itself, or any non-group session with UNFOLLOW
                    // friendState that was never replied to; both kinds are removed together.
                    RealmResults<RealmSessionDetail> otherRealmSessionDetails = realm.where(RealmSessionDetail.class)
                            .beginGroup().equalTo("otherUserId", UN_FOLLOW_USER_ID).or()
                            .equalTo("friendState", RelationType.UNFOLLOW.getCode()).equalTo("reply", false).equalTo("gid", 0).endGroup()
                            .findAll();
                    // The other user ids are copied out before deletion because deleted Realm
                    // objects become invalid and can no longer be read afterwards.
                    List<Integer> userId = new ArrayList<>();
                    Stream.of(otherRealmSessionDetails).forEach(rsd -> userId.add(rsd.getOtherUserId()));
                    if (!otherRealmSessionDetails.isEmpty()) {
                        otherRealmSessionDetails.deleteAllFromRealm();
                    }
                    for (int i = 0; i < userId.size(); i++) {
                        int id = userId.get(i);
                        //系统 和未关注
                        if (id != 0 && id != UN_FOLLOW_USER_ID) {
                            // For each stranger, removes every non-group message that user sent or
                            // received, so the conversation does not reappear from leftover
                            // messages.
                            RealmResults unfollowMessages = realm.where(RealmMessage.class).equalTo("gid", 0).beginGroup()
                                    .equalTo("userFromId", id).or()
                                    .equalTo("userToId", id).endGroup().findAll();
                            if (unfollowMessages != null) {
                                unfollowMessages.deleteAllFromRealm();
                            }
                            DataClient.cancelUnReadState(id);
                        }
                    }
                    // Run after the deletes so the aggregate row reflects whatever unreplied
                    // unfollowed sessions are still stored.
                    ckeckAndUpdateUnFollowMessageInSessionList(realm);
                } else {
                    // Ordinary conversation: removes every session row whose otherUserId is this
                    // user.
                    RealmResults realmSessionDetails = realm.where(RealmSessionDetail.class).equalTo("otherUserId", sessionDetail.getUser().getUserId()).findAll();
                    if (!realmSessionDetails.isEmpty()) {
                        // The unread state is cleared only when a local session row existed for
                        // the user.
                        DataClient.cancelUnReadState(sessionDetail.getUser().getUserId());
                        realmSessionDetails.deleteAllFromRealm();
                    }
                    // Each OR branch repeats gid == 0 so that group messages involving this user
                    // are kept.
                    RealmResults messages = realm.where(RealmMessage.class)
                            .beginGroup()
                            .equalTo("userFromId", sessionDetail.getUser().getUserId())
                            .equalTo("gid", 0)
                            .or()
                            .equalTo("userToId", sessionDetail.getUser().getUserId())
                            .equalTo("gid", 0)
                            .endGroup()
                            .findAll();
                    if (messages != null) {
                        messages.deleteAllFromRealm();
                    }
                    // If the deleted user was the newest stranger, this either moves the aggregate
                    // row to the next newest stranger or deletes it when none remain.
                    ckeckAndUpdateUnFollowMessageInSessionList(realm);
                }
            } finally {
                // Whenever the transaction is still open, it is committed here, even if the try
                // block threw partway, and the instance is closed afterwards.
                if (realm != null) {
                    if ((realm != null) && (realm.isInTransaction())) {
                        realm.commitTransaction();
                    }
                    if (!realm.isClosed()) {
                        realm.close();
                    }
                }
            }
        });
    }

    public static void removeLiveStorySessionDetailOnIo() {
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            try {
                // The live-story row is looked up by otherUserId; only that row is deleted, and
                // its messages are left in place.
                RealmSessionDetail realmSessionDetails = realm.where(RealmSessionDetail.class).equalTo("otherUserId", LIVE_STORY_ID).findFirst();
                if (realmSessionDetails != null) {
                    realmSessionDetails.deleteFromRealm();
                }
            } finally {
                if (realm != null) {
                    if ((realm != null) && (realm.isInTransaction())) {
                        realm.commitTransaction();
                    }
                    if (!realm.isClosed()) {
                        realm.close();
                    }
                }
            }
        });
    }

    public static void removeLiveAlertSessionDetailOnIo() {
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            try {
                RealmSessionDetail realmSessionDetails = realm.where(RealmSessionDetail.class).equalTo("otherUserId", LIVE_ALERT_ID).findFirst();
                if (realmSessionDetails != null) {
                    // The sender id is read before deleteFromRealm, since fields of a deleted
                    // object cannot be accessed.
                    DataClient.cancelUnReadState(realmSessionDetails.getUserFromId());
                    realmSessionDetails.deleteFromRealm();
                }
                // Messages with fromSystem equal to 3 are deleted whether or not the alert session
                // row was found.
                RealmResults realmResults = realm.where(RealmMessage.class).equalTo("fromSystem", 3).findAll();
                if (realmResults != null) {
                    if (!realmResults.isEmpty()) {
                        realmResults.deleteAllFromRealm();
                    }
                }
            } finally {
                if (realm != null) {
                    if ((realm != null) && (realm.isInTransaction())) {
                        realm.commitTransaction();
                    }
                    if (!realm.isClosed()) {
                        realm.close();
                    }
                }
            }
        });
    }

    public static void removeLiveAttitudeSessionDetailOnIo() {
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            try {
                // Unlike the alert case, messages are deleted only when the attitude session row
                // exists, because the fromSystem value that selects them comes from that row.
                RealmSessionDetail realmSessionDetails = realm.where(RealmSessionDetail.class).equalTo("otherUserId", LIVE_ATTITUDE_ID).findFirst();
                if (realmSessionDetails != null) {
                    // Captured before deleteFromRealm because the row is invalid afterwards.
                    int fromSystem = realmSessionDetails.getFromSystem();
                    realmSessionDetails.deleteFromRealm();
                    RealmResults realmResults = realm.where(RealmMessage.class).equalTo("fromSystem", fromSystem).findAll();
                    if (realmResults != null) {
                        if (!realmResults.isEmpty()) {
                            realmResults.deleteAllFromRealm();
                        }
                    }
                }
            } finally {
                if (realm != null) {
                    if ((realm != null) && (realm.isInTransaction())) {
                        realm.commitTransaction();
                    }
                    if (!realm.isClosed()) {
                        realm.close();
                    }
                }
            }
        });
    }

    public static void updateLiveStorySessionDetailOnIo(int unreadCount) {
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            try {
                // This lookup uses the string id field, while the remove method for the same row
                // matches otherUserId.
                RealmSessionDetail realmSessionDetail = realm.where(RealmSessionDetail.class).equalTo("id", String.valueOf(LIVE_STORY_ID)).findFirst();
                if (realmSessionDetail != null) {
                    // Marking the row as replied keeps it out of the reply == false queries that
                    // build the aggregate stranger row.
                    realmSessionDetail.setReply(true);
                    realmSessionDetail.setUnreadCount(unreadCount);
                }
            } finally {
                if (realm != null) {
                    if ((realm != null) && (realm.isInTransaction())) {
                        realm.commitTransaction();
                    }
                    if (!realm.isClosed()) {
                        realm.close();
                    }
                }
            }
        });
    }

    public static void removeGroupSessionDetailOnIo(int gid) {
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            try {
                // Only the first session row with this gid is considered.
                RealmSessionDetail realmSessionDetail = realm.where(RealmSessionDetail.class).equalTo("gid", gid).findFirst();
                //删除群聊
                if (realmSessionDetail != null) {
                    // The group chat id is read before the row is deleted; all messages of the
                    // group are deleted below whether or not a row was found.
                    DataClient.groupChatRead(gid, realmSessionDetail.getGroupChatId());
                    realmSessionDetail.deleteFromRealm();
                }
                //删除消息
                RealmResults messages = realm.where(RealmMessage.class)
                        .beginGroup()
                        .equalTo("gid", gid)
                        .endGroup()
                        .findAll();
                if (messages != null) {
                    messages.deleteAllFromRealm();
                }

            } finally {
                if (realm != null) {
                    if ((realm != null) && (realm.isInTransaction())) {
                        realm.commitTransaction();
                    }
                    if (!realm.isClosed()) {
                        realm.close();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the aggregate stranger row from the newest remaining unreplied, non-group UNFOLLOW
     * session, sorted by createTime descending; the caller must hold an open write transaction.
     */
    public static void ckeckAndUpdateUnFollowMessageInSessionList(Realm realm) {
        RealmResults<RealmSessionDetail> unFollowSessionDetails = realm.where(RealmSessionDetail.class)
                .equalTo("friendState", RelationType.UNFOLLOW.getCode())
                .equalTo("gid", 0)
                .notEqualTo("otherUserId", UN_FOLLOW_USER_ID)
                .equalTo("reply", false)
                .findAllSorted("createTime", Sort.DESCENDING);
        // When no stranger sessions remain, the aggregate row is removed so the list shows no
        // empty stranger entry.
        if (unFollowSessionDetails.isEmpty()) {
            //删除当前session
            RealmSessionDetail unFollowRealmSessionDetail = realm.where(RealmSessionDetail.class).equalTo("otherUserId", UN_FOLLOW_USER_ID).findFirst();
            if (unFollowRealmSessionDetail != null) {
                unFollowRealmSessionDetail.deleteFromRealm();
            }
        } else {
            //将最近的一条未关注显示出来
            RealmSessionDetail unFollowRealmSessionDetail = realm.where(RealmSessionDetail.class).equalTo("otherUserId", UN_FOLLOW_USER_ID).findFirst();
            // Only an existing aggregate row is refreshed here, and it is never created. Its
            // unread count is left untouched, while time, user, content, type and localId are
            // taken from the newest stranger session.
            if (unFollowRealmSessionDetail != null) {
                RealmSessionDetail unfollowSession = unFollowSessionDetails.get(0);
                unFollowRealmSessionDetail.setCreateTime(unfollowSession.getCreateTime());
                unFollowRealmSessionDetail.setUser(unfollowSession.getUser());
                unFollowRealmSessionDetail.setContent(unfollowSession.getContent());
                unFollowRealmSessionDetail.setType(unfollowSession.getType());
                unFollowRealmSessionDetail.setLocalId(unfollowSession.getLocalId());
            }
        }
    }

    /**
     * Applies a changed relation to every stored non-group session and message involving the user,
     * updates the user's detail record, and then adjusts the aggregate stranger row.
     */
    public static void updateUserRelationType(RelationTypeChangeEvent relationTypeChangeEvent) {
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            try {
                // Rows already holding the new friendState are excluded, and so is the aggregate
                // row, so a repeated event with the same relation finds nothing to change.
                RealmResults<RealmSessionDetail> realmSessionDetails = realm.where(RealmSessionDetail.class)
                        .beginGroup()
                        .equalTo("userFromId", relationTypeChangeEvent.getUserId())
                        .notEqualTo("friendState", relationTypeChangeEvent.getRelationType().getCode())
                        .equalTo("gid", 0)
                        .notEqualTo("otherUserId", UN_FOLLOW_USER_ID)
                        .or()
                        .equalTo("userToId", relationTypeChangeEvent.getUserId())
                        .equalTo("gid", 0)
                        .notEqualTo("friendState", relationTypeChangeEvent.getRelationType().getCode())
                        .notEqualTo("otherUserId", UN_FOLLOW_USER_ID)
                        .endGroup()
                        .findAll();
                RealmResults<RealmMessage> realmMessages = realm.where(RealmMessage.class)
                        .beginGroup()
                        .equalTo("userFromId", relationTypeChangeEvent.getUserId())
                        .equalTo("gid", 0)
                        .notEqualTo("friendState", relationTypeChangeEvent.getRelationType().getCode())
                        .or()
                        .equalTo("userToId", relationTypeChangeEvent.getUserId())
                        .equalTo("gid", 0)
                        .notEqualTo("friendState", relationTypeChangeEvent.getRelationType().getCode())
                        .endGroup().findAllSorted("createTime", Sort.DESCENDING);
                // The first session user and the newest message are captured before the loops.
                // Setting friendState makes rows stop matching the notEqualTo filter, so the live
                // results shrink and index 0 would change.
                User firstUser = !realmSessionDetails.isEmpty() ? User.realmValueOf(realmSessionDetails.get(0).getUser()) : null;
                RealmMessage firstMessage = !realmMessages.isEmpty() ? realmMessages.get(0) : null;
                // The loops run backwards so that a row dropping out of the live results does not
                // shift the indexes not yet visited.
                for (int i = realmSessionDetails.size() - 1; i >= 0; i--) {
                    RealmSessionDetail realmSessionDetail = realmSessionDetails.get(i);
                    realmSessionDetail.setFriendState(relationTypeChangeEvent.getRelationType().getCode());
                }
                for (int i = realmMessages.size() - 1; i >= 0; i--) {
                    RealmMessage realmMessage = realmMessages.get(i);
                    realmMessage.setFriendState(relationTypeChangeEvent.getRelationType().getCode());
                }
                // update userDetail
                RealmUserDetailInfo realmUserDetailInfo = realm.where(RealmUserDetailInfo.class).equalTo("id", relationTypeChangeEvent.getUserId()).findFirst();
                if (realmUserDetailInfo != null) {
                    realmUserDetailInfo.setRelation(relationTypeChangeEvent.getRelationType().getCode());
                }

                // isSend is true, so a stranger row created from this path starts with zero unread
                // messages.
                checkSessionRelationType(relationTypeChangeEvent.getRelationType(),
                        realm,
                        firstUser,
                        firstMessage,
                        relationTypeChangeEvent.getUserId(),
                        true
                );
            } finally {
                if (realm != null) {
                    if ((realm != null) && (realm.isInTransaction())) {
                        realm.commitTransaction();
                    }
                    if (!realm.isClosed()) {
                        realm.close();
                    }
                }
            }

        });
    }

    /**
     * Dispatches on the new relation: FOLLOWED or STARFRIEND removes the user from the stranger
     * data, UNFOLLOW adds or refreshes the aggregate row, and any other type changes nothing. The
     * caller must hold an open write transaction.
     */
    public static void checkSessionRelationType(RelationType relationType, Realm realm, User user, RealmMessage realmMessage, int otherUserId, boolean isSend) {
        LogUtils.e("checkSessionRelationType:" + relationType.name() + "  realmMessage ==null:" + (null == realmMessage));
        if ((relationType == RelationType.FOLLOWED) || (relationType == RelationType.STARFRIEND)) {
            checkUnFollowMessageInTransaction(realm, otherUserId);
        } else if (relationType == RelationType.UNFOLLOW) {
            updateUnFollowMessageInTransaction(realm, realmMessage, user, otherUserId, isSend);
        }
    }

    /**
     * Moves a newly followed user out of the stranger data: flips the user's UNFOLLOW non-group
     * messages to FOLLOWED, deletes the user's own UNFOLLOW sessions, and then rebuilds the
     * aggregate row.
     */
    private static void checkUnFollowMessageInTransaction(Realm realm, int otherUserId) {
        //查询是否存在陌生人消息
        RealmResults<RealmMessage> userUnFollowMessages = realm.where(RealmMessage.class)
                .equalTo("friendState", RelationType.UNFOLLOW.getCode())
                .equalTo("gid", 0)
                .beginGroup()
                .equalTo("userFromId", otherUserId)
                .or()
                .equalTo("userToId", otherUserId)
                .endGroup()
                .findAll();
        if (!userUnFollowMessages.isEmpty()) {
            //将消息一一更新为已关注
            for (int i = userUnFollowMessages.size() - 1; i >= 0; i--) {
                RealmMessage realmMessage = userUnFollowMessages.get(i);
                realmMessage.setFriendState(RelationType.FOLLOWED.getCode());
            }
            //删除该用户未关注的sessionDetail
            RealmResults userUnFollowRealmSessionDetails = realm.where(RealmSessionDetail.class)
                    .notEqualTo("otherUserId", UN_FOLLOW_USER_ID)
                    .equalTo("friendState", RelationType.UNFOLLOW.getCode())
                    .equalTo("gid", 0)
                    .beginGroup()
                    .equalTo("userFromId", otherUserId)
                    .or()
                    .equalTo("userToId", otherUserId)
                    .endGroup()
                    .findAll();
            if (!userUnFollowRealmSessionDetails.isEmpty()) {
                userUnFollowRealmSessionDetails.deleteAllFromRealm();
            }
            //确保session中的UnFollow数据是最新的
            ckeckAndUpdateUnFollowMessageInSessionList(realm);
        } else {
            // The aggregate is refreshed even when the user had no stranger messages, so it always
            // matches the current sessions after a follow.
            ckeckAndUpdateUnFollowMessageInSessionList(realm);
        }
    }

    /**
     * Points the aggregate stranger row at a kick message, creating the row if absent; the caller
     * must hold an open write transaction.
     */
    public static void updateUnFollowMessageInTransactionWhenKick(Realm realm, RealmKickMessage realmKickMessage, User user, String content){
        RealmSessionDetail unFollowRealmSession = realm.where(RealmSessionDetail.class).equalTo("otherUserId", UN_FOLLOW_USER_ID).findFirst();
        if (unFollowRealmSession == null) {
            // A new row gets the content unchanged and UNFOLLOW friendState, while an existing row
            // gets the nickname prefixed, for example nickname "A" and content "x" give "A:x".
            unFollowRealmSession = new RealmSessionDetail.Builder()
                    .setLocalId(String.valueOf(UN_FOLLOW_USER_ID))
                    .setOtherUserId(UN_FOLLOW_USER_ID)
                    .setId(String.valueOf(UN_FOLLOW_USER_ID))
                    .setUserFromId(realmKickMessage.getUserFromId())
                    .setUserToId(realmKickMessage.getUserToId())
                    .setType(ChatType.KICK_GIFT.getCode())
                    .setCreateTime(System.currentTimeMillis())
                    .setContent(content)
                    .setUser(user.getRealmData())
                    .setLocalId(realmKickMessage.getLocalId())
                    .setUnreadCount(1)
                    .setReaded(false)
                    .setRemind(1)
                    .setFriendState(RelationType.UNFOLLOW.getCode())
                    .build();
        }else{
            unFollowRealmSession.setUserFromId(realmKickMessage.getUserFromId());
            unFollowRealmSession.setUserToId(realmKickMessage.getUserToId());
            unFollowRealmSession.setType(ChatType.KICK_GIFT.getCode());
            unFollowRealmSession.setCreateTime(System.currentTimeMillis());
            unFollowRealmSession.setContent(user.getNickName() + ":" + content);
            unFollowRealmSession.setUser(user.getRealmData());
            unFollowRealmSession.setLocalId(realmKickMessage.getLocalId());
            // The unread count is reset to 1 rather than incremented, so repeated kicks still show
            // one unread item.
            unFollowRealmSession.setUnreadCount(1);
            unFollowRealmSession.setReaded(false);
            unFollowRealmSession.setRemind(1);
        }
        // Both a newly built row and an updated existing row are written through
        // copyToRealmOrUpdate.
        realm.copyToRealmOrUpdate(unFollowRealmSession);
    }

    /**
     * Adds or refreshes the aggregate stranger row after an UNFOLLOW relation. The first branch
     * runs when no aggregate row exists yet and needs a message to build one. The second branch
     * runs when the row already exists and either locates the newest stranger message or replaces
     * the row from the given message.
     */
    private static void updateUnFollowMessageInTransaction(Realm realm, RealmMessage realmMessage, User user, int otherUserId, boolean isSend) {
        // session 不为null 但是message 为null 则开始检查未关注的消息列表
        //查询是否存在未关注的消息
        RealmSessionDetail unFollowRealmSession = realm.where(RealmSessionDetail.class).equalTo("otherUserId", UN_FOLLOW_USER_ID).findFirst();
        if (unFollowRealmSession == null) {
            //表明之前未发现有陌生消息
            if (realmMessage != null) {
                //如果session为空,则开始新建一个session
                RealmUser realmUser = null;
                // A stored RealmUser is preferred. Failing that, either a record holding only the
                // user id or a copy of the given user's realm data is written. This happens even
                // when no session ends up being created.
                if (user == null) {
                    realmUser = realm.where(RealmUser.class).equalTo("userId", otherUserId).findFirst();
                    if (realmUser == null) {
                        realmUser = new RealmUser.Builder().setUserId(otherUserId).build();
                        realmUser = realm.copyToRealmOrUpdate(realmUser);
                    }
                } else {
                    realmUser = realm.where(RealmUser.class).equalTo("userId", otherUserId).findFirst();
                    if (realmUser == null) {
                        realmUser = realm.copyToRealmOrUpdate(user.getRealmData());
                    }
                }
                // A session with this user that has already been replied to blocks creation of the
                // aggregate row; this branch does not filter on gid.
                RealmSessionDetail realmSessionDetails = realm.where(RealmSessionDetail.class)
                        .equalTo("otherUserId", otherUserId)
                        .equalTo("reply", true)
                        .findFirst();
                boolean createUnFollowSession = true;
                // When a live user id is set and differs from the current user, a message sent to
                // or from that live user does not create a stranger row.
                if (LiveFragmentPresenter.liveUserId != 0 && KratosApplication.getUserData().getUserId() != LiveFragmentPresenter.liveUserId) {
                    //我消息里来自别的主播的
                    if (realmMessage.getUserFromId() == LiveFragmentPresenter.liveUserId || realmMessage.getUserToId() == LiveFragmentPresenter.liveUserId) {
                        createUnFollowSession = false;
                    }
                }
                //如果之后回复过的则不再生成新的陌生人session
                if (realmSessionDetails == null && createUnFollowSession) {
                    unFollowRealmSession = new RealmSessionDetail.Builder()
                            .setLocalId(String.valueOf(UN_FOLLOW_USER_ID))
                            .setOtherUserId(UN_FOLLOW_USER_ID)
                            .setId(String.valueOf(UN_FOLLOW_USER_ID))
                            .setUserFromId(realmMessage.getUserFromId())
                            .setUserToId(realmMessage.getUserToId())
                            .setType(realmMessage.getType())
                            .setCreateTime(System.currentTimeMillis())
                            .setContent(realmMessage.getContent())
                            .setUser(realmUser)
                            .setLocalId(realmMessage.getLocalId())
                            .setUnreadCount(isSend ? 0 : 1)
                            .setReaded(false)
                            .setRemind(1)
                            .setFriendState(RelationType.UNFOLLOW.getCode())
                            .build();
                    realm.copyToRealmOrUpdate(unFollowRealmSession);
                }
            }
        } else {
            // No message was supplied, so the newest non-group UNFOLLOW message is looked up; it
            // serves only as the condition for the write-back below, and the existing row's fields
            // are not changed from it.
            if (realmMessage == null) {
                //之前存在陌生人 则查询最新的一条陌生消息
                RealmResults<RealmMessage> unFollowMessages = realm.where(RealmMessage.class)
                        .equalTo("friendState", RelationType.UNFOLLOW.getCode())
                        .equalTo("gid", 0)
                        .findAllSorted("createTime", Sort.DESCENDING);
                if (!unFollowMessages.isEmpty()) {
                    realmMessage = unFollowMessages.get(0);
                }
            } else {
                // Same replied-session check as the first branch, but restricted to non-group
                // sessions.
                RealmSessionDetail realmSessionDetails = realm.where(RealmSessionDetail.class)
                        .equalTo("otherUserId", otherUserId)
                        .equalTo("gid", 0)
                        .equalTo("reply", true)
                        .findFirst();
                boolean createUnFollowSession = true;
                if (LiveFragmentPresenter.liveUserId != 0 && KratosApplication.getUserData().getUserId() != LiveFragmentPresenter.liveUserId) {
                    //我消息里来自别的主播的
                    if (realmMessage.getUserFromId() == LiveFragmentPresenter.liveUserId || realmMessage.getUserToId() == LiveFragmentPresenter.liveUserId) {
                        createUnFollowSession = false;
                    }
                }
                //如果之后回复过的则不再生成新的陌生人session
                if (realmSessionDetails == null && createUnFollowSession) {
                    //否则对session 数据进行更新
                    RealmUser realmUser = user != null ? user.getRealmData() : null;
                    if (realmUser != null) {
                        int unreadCount = isSend ? 0 : 1;
                        //如果当前用户已进入用户聊天界面,则保持0未读消息数量
                        if (ChatDetailPresenter.currentId == realmUser.getUserId() && ChatDetailFragment.chatDetailFragmentCount > 0) {
                            unreadCount = 0;
                        }
                        // The new row reuses the fixed stranger id, so copyToRealmOrUpdate
                        // replaces the existing aggregate row instead of adding a second one.
                        unFollowRealmSession = new RealmSessionDetail.Builder()
                                .setLocalId(String.valueOf(UN_FOLLOW_USER_ID))
                                .setOtherUserId(UN_FOLLOW_USER_ID)
                                .setId(String.valueOf(UN_FOLLOW_USER_ID))
                                .setUserFromId(realmMessage.getUserFromId())
                                .setUserToId(realmMessage.getUserToId())
                                .setType(realmMessage.getType())
                                .setLocalId(realmMessage.getLocalId())
                                .setCreateTime(System.currentTimeMillis())
                                .setContent(realmMessage.getContent())
                                .setRemind(1)
                                .setUser(realmUser)
                                .setUnreadCount(unreadCount)
                                .setFriendState(RelationType.UNFOLLOW.getCode())
                                .build();
                    }
                }
            }
            //存在消息时才写回陌生人session
            if (realmMessage != null) {
                // Skipped when no message was given or found, leaving the existing row as stored.
                realm.copyToRealmOrUpdate(unFollowRealmSession);
            }
        }

    }

    /**
     * Creates the aggregate stranger row only when it is missing, copying the newest unreplied
     * non-group UNFOLLOW session; an existing aggregate row is left unchanged.
     */
    public static void createUnFollowSession() {
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                // Here beginTransaction sits inside the try, so the finally block still closes the
                // instance if starting the transaction fails.
                realm.beginTransaction();

                RealmSessionDetail unFollowSession = realm.where(RealmSessionDetail.class).equalTo("otherUserId", UN_FOLLOW_USER_ID).findFirst();

                if (unFollowSession == null) {
                    RealmResults<RealmSessionDetail> realmSessionDetails = realm.where(RealmSessionDetail.class)
                            .equalTo("friendState", RelationType.UNFOLLOW.getCode()).equalTo("reply", false).equalTo("gid", 0)
                            .notEqualTo("otherUserId", UN_FOLLOW_USER_ID)
                            .findAllSorted("createTime", Sort.DESCENDING);
                    if (realmSessionDetails != null && realmSessionDetails.size() > 0) {
                        // The aggregate row takes its time, content, user and unread count from
                        // this newest session alone, not from a sum over all strangers; for
                        // example, sessions with 2 and 3 unread give the aggregate the newest
                        // one's count.
                        RealmSessionDetail laststSession = realmSessionDetails.get(0);
                        unFollowSession = new RealmSessionDetail.Builder()
                                .setLocalId(String.valueOf(UN_FOLLOW_USER_ID))
                                .setOtherUserId(UN_FOLLOW_USER_ID)
                                .setId(String.valueOf(UN_FOLLOW_USER_ID))
                                .setUserFromId(laststSession.getUserFromId())
                                .setUserToId(laststSession.getUserToId())
                                .setType(laststSession.getType())
                                .setCreateTime(laststSession.getCreateTime())
                                .setContent(laststSession.getContent())
                                .setUser(laststSession.getUser())
                                .setUnreadCount(laststSession.getUnreadCount())
                                .setFriendState(RelationType.UNFOLLOW.getCode())
                                .build();
                        realm.copyToRealmOrUpdate(unFollowSession);
                    }
                }
            } finally {
                if (realm != null) {
                    if ((realm != null) && (realm.isInTransaction())) {
                        realm.commitTransaction();
                    }
                    if (!realm.isClosed()) {
                        realm.close();
                    }
                }
            }
        });
    }
}
