/*
 * Writes outgoing chat messages to Realm and sends them over the socket through DataClient, for
 * one-to-one chats (keyed by recipient) and group chats (keyed by gid). Most sends build a
 * MessageRequest, derive a RealmMessage from it and update the matching RealmSessionDetail in one
 * transaction. The request goes out only when both the device network and the socket are up;
 * otherwise the row is stored as FAIL and a toast is shown. Photos pass through resize, upload and
 * send stages, and audio through upload and send, with the row's send state moved along the way.
 * The resend methods restart a stored message from the furthest stage its data shows is done, and
 * checkChatMessageState turns every row that is neither SUCCEED nor NO_PERMISSION into FAIL. Work
 * runs on ThreadPool or RxJava io threads, each step opening and closing its own Realm instance;
 * one-to-one rows are mostly found by id and group rows by localId.
 */
package com.galvaro.jufun.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.UploadCallback;
import com.galvaro.jufun.data.api.UploadError;
import com.galvaro.jufun.data.api.request.LocalPhotoData;
import com.galvaro.jufun.data.api.request.realm.RealmLocalPhotoData;
import com.galvaro.jufun.data.api.response.EmojiEntity;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.socket.SocketState;
import com.galvaro.jufun.data.api.socket.request.ChatType;
import com.galvaro.jufun.data.api.socket.request.MessageRequest;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.NetworkUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.util.preference.DefaultValuePreferences;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * All members are static, so the class is used without instances. Its only mutable state is
 * lastPhotoBatchTime, which is read and written under the class lock in nextPhotoBatchTime.
 */
public class ChatMessageSendService {

    /**
     * Picks the resend path from the stored type code. TEXT, EMOJI, GIFT, CUSTOM_EMOJI and
     * SHARE_LIVE_ROOM are resent with their stored content as is. PHOTO and AUDIO go to resenders
     * that may first redo the resize or the upload. Any other type, LIVE_THEME included, matches
     * no case and the call does nothing.
     */
    public static void resendMessageOnIo(Message message) {
        switch (ChatType.valueOfFromCode(message.getType())) {
            case TEXT:
                resendMessageOnIo(message, ChatType.TEXT);
                break;
            case PHOTO:
                resendPhotoMessageOnIo(message);
                break;
            case AUDIO:
                resendAudioMessageOnIo(message);
                break;
            case EMOJI:
                resendMessageOnIo(message, ChatType.EMOJI);
                break;
            case GIFT:
                resendMessageOnIo(message, ChatType.GIFT);
                break;
            case CUSTOM_EMOJI:
                resendMessageOnIo(message, ChatType.CUSTOM_EMOJI);
                break;
            case SHARE_LIVE_ROOM:
                resendMessageOnIo(message, ChatType.SHARE_LIVE_ROOM);
                break;
        }

    }

    /**
     * Resends a message whose content is already final, on a pool thread. The request reuses the
     * message's localId, so it carries the same localId as the stored row rather than a new one.
     * Connectivity is sampled once, and that value decides both the stored state and whether a
     * request is sent.
     */
    public static void resendMessageOnIo(Message message, ChatType chatType) {
        ThreadPool.execute(() -> {
            try {
                boolean isNetConnected = isConnected();
                // A gid of 0 marks a one-to-one message: its row is found by id and the request
                // names the recipient. Any other gid is a group message: its row is found by
                // localId and its request carries the gid instead of a recipient.
                if (message.getGid() == 0) {

                    if (isNetConnected) {
                        // The row is moved to SENDING and committed before the request is handed
                        // to DataClient, so the stored state shows the retry in progress first.
                        updateResendRealmMessage(message, SendState.SENDING);
                        MessageRequest messageRequest = new MessageRequest.Builder()
                                .setMessage(message.getContent())
                                .setUserToId(message.getUserToId())
                                .setSendState(SendState.SENDING)
                                .setMessageType(chatType)
                                .setLocalId(message.getLocalId())
                                .build();
                        DataClient.sendMessage(messageRequest);
                    } else {
                        // Offline: nothing is sent, and the row is left in FAIL for a later call.
                        updateResendRealmMessage(message, SendState.FAIL);
                        showUnConnectedNetToast();
                    }
                } else {
                    if (isNetConnected) {
                        updateGroupResendRealmMessage(message, SendState.SENDING);
                        MessageRequest messageRequest = new MessageRequest.Builder()
                                .setMessage(message.getContent())
                                .setSendState(SendState.SENDING)
                                .setMessageType(chatType)
                                .setLocalId(message.getLocalId())
                                .setGid(message.getGid())
                                .build();

                        DataClient.sendMessage(messageRequest);
                    } else {
                        updateGroupResendRealmMessage(message, SendState.FAIL);
                        showUnConnectedNetToast();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        });

    }

    /**
     * True only when the device reports a network connection and the DataClient socket is OPEN. A
     * connected device with any other socket state counts as offline. The send and upload methods
     * sample this before acting.
     */
    private static boolean isConnected(){
        return NetworkUtils.isNetworkConnected(KratosApplication.getAppContext()) && DataClient.getSocketState() == SocketState.OPEN;
    }

    /**
     * Last timestamp handed out for batch photo ids. It starts at 0, so the first call simply
     * returns the clock. It is shared by the one-to-one and group batch senders.
     */
    private static long lastPhotoBatchTime;

    /**
     * Current milliseconds, raised past the last value handed out so each batch photo gets its own.
     */
    private static synchronized long nextPhotoBatchTime() {
        // For example, with the field at 4999 and three calls made while the clock reads 5000, the
        // results are 5000, 5001 and 5002. If the clock then reads 5001, the next call still
        // returns 5003. The lock makes the read-and-raise step atomic across threads.
        lastPhotoBatchTime = Math.max(System.currentTimeMillis(), lastPhotoBatchTime + 1);
        return lastPhotoBatchTime;
    }

    /**
     * Sets only the send state of the one-to-one row found by id. It works in its own transaction
     * on a fresh Realm instance that it closes, so it can be called from a background thread. If
     * no row has that id, the Message's own Realm data is used, and copyToRealmOrUpdate writes it
     * as a row with the given state.
     */
    private static void updateResendRealmMessage(Message message, SendState sendState) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmMessage realmMessage = realm.where(RealmMessage.class).equalTo("id", message.getId()).findFirst();
        if (realmMessage == null) {
            realmMessage = message.getRealmData();
        }
        realmMessage.setSendState(sendState.getCode());
        realm.copyToRealmOrUpdate(realmMessage);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Same as updateResendRealmMessage, but the row is matched by localId, which is how group rows
     * are found here.
     */
    private static void updateGroupResendRealmMessage(Message message, SendState sendState) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmMessage realmMessage = realm.where(RealmMessage.class).equalTo("localId", message.getLocalId()).findFirst();
        if (realmMessage == null) {
            realmMessage = message.getRealmData();
        }
        realmMessage.setSendState(sendState.getCode());
        realm.copyToRealmOrUpdate(realmMessage);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Sends a one-to-one message on a pool thread. First it samples connectivity and builds the
     * request with SENDING or FAIL, then derives the row from it and fills in id, fromSystem,
     * sender and code. It then refreshes the session row, copies its friend state onto the
     * message, and writes both, plus the relation checks, in one transaction. Finally it commits
     * and closes, then sends or shows the toast.
     */
    public static void sendTextMessageOnIo(String text, User toUser, User currentUser, RelationType relationType, ChatType chatType, int from, long preMessageTime) {
        ThreadPool.execute(()->{

            try{
                boolean isNetConnected = isConnected();
                Realm realm = Realm.getDefaultInstance();

                // localId is the current milliseconds followed by the recipient id as decimal
                // text, with no separator. At 1234 ms to user 56 it is "123456". Resends later
                // reuse this same string.
                MessageRequest messageRequest = new MessageRequest.Builder()
                        .setMessage(text)
                        .setUserToId(toUser.getUserId())
                        .setSendState(isNetConnected ? SendState.SENDING : SendState.FAIL)
                        .setMessageType(chatType)
                        .setLocalId("" + System.currentTimeMillis() + toUser.getUserId())
                        .build();

                // getRealmMessage builds the row from the request for the sender. preMessageTime
                // is passed in, and the row's create time is read back below to form its id.
                RealmMessage realmMessage = messageRequest.getRealmMessage(currentUser.getUserId(), preMessageTime);

                realm.beginTransaction();
                // The row id is the current milliseconds followed by the row's create time; 2000
                // and 1990 give "20001990". It differs from the localId, and one-to-one rows are
                // later looked up by this id, for example in updateResendRealmMessage.
                realmMessage.setId("" + System.currentTimeMillis() + realmMessage.getCreateTime());
                realmMessage.setFromSystem(from);
                realmMessage.setUserFromId(currentUser.getUserId());
                // The row's code is 0 when the private-permission preference is on and 60
                // otherwise. The same choice is made for custom emoji, gift and audio rows, and
                // again when a one-to-one photo upload succeeds.
                if ( DefaultValuePreferences.getInstance(KratosApplication.getAppContext()).isPrivatePermission() ) {
                    realmMessage.setCode(0);
                } else {
                    realmMessage.setCode(60);
                }

                // The session row is refreshed first because its friend state, set from
                // relationType, is copied onto the message before the message is written.
                RealmSessionDetail realmSessionDetail = updateSessionDetailOnIo(realm, realmMessage, relationType, toUser, currentUser, from, true);
                realmMessage.setFriendState(realmSessionDetail.getFriendState());
                // copyToRealmOrUpdate returns the managed row, and that managed copy is what
                // checkSessionRelationType receives.
                RealmMessage finalRealmMessage = realm.copyToRealmOrUpdate(realmMessage);
                realm.copyToRealmOrUpdate(realmSessionDetail);
                // Both relation checks run inside the open transaction, so anything they write
                // commits together with the message and the session row.
                ChangeRealmUserStateService.ckeckAndUpdateUnFollowMessageInSessionList(realm);
                ChangeRealmUserStateService.checkSessionRelationType(relationType, realm, toUser, finalRealmMessage, toUser.getUserId(), true);

                // The transaction is committed and the instance closed before the network call, so
                // the stored row is in its SENDING or FAIL state before the request leaves.
                realm.commitTransaction();
                realm.close();

                if (isNetConnected) {
                    DataClient.sendMessage(messageRequest);
                } else {
                    showUnConnectedNetToast();
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        });

    }



    /**
     * Group counterpart of sendTextMessageOnIo. The request carries the gid instead of a
     * recipient, and localId is the milliseconds followed by the sender's id. The row gets
     * fromSystem 2, and the session row is matched by gid. No code, friend state or relation
     * checks are applied here.
     */
    public static void sendGroupTextMessageOnIo(String text, User currentUser, ChatType chatType, long preMessageTime, Group group) {

        ThreadPool.execute(()->{

            try{
                boolean isNetConnected = isConnected();
                Realm realm = Realm.getDefaultInstance();

                MessageRequest messageRequest = new MessageRequest.Builder()
                        .setMessage(text)
                        .setSendState(isNetConnected ? SendState.SENDING : SendState.FAIL)
                        .setMessageType(chatType)
                        .setLocalId("" + System.currentTimeMillis() + currentUser.getUserId())
                        .setGid(group.getId())
                        .build();

                RealmMessage realmMessage = messageRequest.getRealmMessage(currentUser.getUserId(), preMessageTime);

                realm.beginTransaction();
                realmMessage.setId("" + System.currentTimeMillis() + realmMessage.getCreateTime());
                realmMessage.setFromSystem(2);
                realmMessage.setUserFromId(currentUser.getUserId());
                realmMessage.setGid(group.getId());

                RealmSessionDetail realmSessionDetail = updateGroupSessionDetailInfo(realm, realmMessage, currentUser, group);

                realm.copyToRealmOrUpdate(realmMessage);
                realm.copyToRealmOrUpdate(realmSessionDetail);
                realm.commitTransaction();
                realm.close();

                if (isNetConnected) {
                    DataClient.sendMessage(messageRequest);
                } else {
                    showUnConnectedNetToast();
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        });
    }

    /**
     * Sends a custom emoji to one user. The content is the emoji's name, the face package id is
     * attached, and the image size on the request is fixed at 120 by 120. Otherwise the flow
     * matches sendTextMessageOnIo, including the code choice and the relation checks.
     */
    public static void sendCustomEmojiMessageIon(User toUser, User currentUser, RelationType relationType, ChatType chatType, EmojiEntity emojiEntity, int from, long preMessageTime) {
        ThreadPool.execute(()->{
            try{
                boolean isNetConnected = isConnected();
                Realm realm = Realm.getDefaultInstance();

                MessageRequest messageRequest = new MessageRequest.Builder()
                        .setMessage(emojiEntity.getName())
                        .setUserToId(toUser.getUserId())
                        .setSendState(isNetConnected ? SendState.SENDING : SendState.FAIL)
                        .setMessageType(chatType)
                        .setLocalId("" + System.currentTimeMillis() + toUser.getUserId())
                        .setFacePackageId(emojiEntity.getFacePackageId())
                        .setImageHeight(120)
                        .setImageWidth(120)
                        .build();

                RealmMessage realmMessage = messageRequest.getRealmMessage(currentUser.getUserId(), preMessageTime);

                realm.beginTransaction();
                realmMessage.setId("" + System.currentTimeMillis() + realmMessage.getCreateTime());
                realmMessage.setFromSystem(from);
                realmMessage.setUserFromId(currentUser.getUserId());
                // The row's local image path is the emoji's getBigApng value, so the stored row
                // has an image path of its own. The request carries only the name, the package id
                // and the size.
                realmMessage.setLocalImagePath(emojiEntity.getBigApng());
                RealmSessionDetail realmSessionDetail = updateSessionDetailOnIo(realm, realmMessage, relationType, toUser, currentUser, from, true);
                realmMessage.setFriendState(realmSessionDetail.getFriendState());

                if ( DefaultValuePreferences.getInstance(KratosApplication.getAppContext()).isPrivatePermission() ) {
                    realmMessage.setCode(0);
                } else {
                    realmMessage.setCode(60);
                }

                RealmMessage finalRealmMessage = realm.copyToRealmOrUpdate(realmMessage);
                realm.copyToRealmOrUpdate(realmSessionDetail);
                ChangeRealmUserStateService.ckeckAndUpdateUnFollowMessageInSessionList(realm);
                ChangeRealmUserStateService.checkSessionRelationType(relationType, realm, toUser, finalRealmMessage, toUser.getUserId(), true);
                realm.commitTransaction();
                realm.close();

                if (isNetConnected) {
                    DataClient.sendMessage(messageRequest);
                } else {
                    showUnConnectedNetToast();
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    /**
     * Same request fields as the one-to-one emoji version, but with the gid instead of a recipient
     * and a localId built from the sender's id. The session row is written before the message
     * here; both writes sit in one transaction, so the order does not change what is committed.
     */
    public static void sendGroupCustomEmojiMessageIon(User currentUser, ChatType chatType, EmojiEntity emojiEntity, long preMessageTime, Group group) {
        ThreadPool.execute(()->{
            try{
                boolean isNetConnected = isConnected();
                Realm realm = Realm.getDefaultInstance();

                MessageRequest messageRequest = new MessageRequest.Builder()
                        .setMessage(emojiEntity.getName())
                        .setSendState(isNetConnected ? SendState.SENDING : SendState.FAIL)
                        .setMessageType(chatType)
                        .setLocalId("" + System.currentTimeMillis() + currentUser.getUserId())
                        .setFacePackageId(emojiEntity.getFacePackageId())
                        .setImageHeight(120)
                        .setImageWidth(120)
                        .setGid(group.getId())
                        .build();

                RealmMessage realmMessage = messageRequest.getRealmMessage(currentUser.getUserId(), preMessageTime);
                realm.beginTransaction();
                realmMessage.setId("" + System.currentTimeMillis() + realmMessage.getCreateTime());
                realmMessage.setFromSystem(2);
                realmMessage.setUserFromId(currentUser.getUserId());
                realmMessage.setLocalImagePath(emojiEntity.getBigApng());
                realmMessage.setGid(group.getId());

                RealmSessionDetail realmSessionDetail = updateGroupSessionDetailInfo(realm, realmMessage, currentUser, group);
                realmMessage.setFriendState(realmSessionDetail.getFriendState());

                realm.copyToRealmOrUpdate(realmSessionDetail);
                realm.copyToRealmOrUpdate(realmMessage);
                realm.commitTransaction();
                realm.close();

                if (isNetConnected) {
                    DataClient.sendMessage(messageRequest);
                } else {
                    showUnConnectedNetToast();
                }

            } catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    /**
     * Shares a link to a group as a SHARE_LIVE_ROOM message carrying the nick and the avatar URL.
     * When linkUrl is null or empty, TextUtils.isEmpty covers both cases and nothing happens, not
     * even a row.
     */
    public static void sendGroupShareMessageOnIo(Group group, String content, User currentUser, String nick, String bigAvatarUrl, String linkUrl, long pretime) {
        if(!TextUtils.isEmpty(linkUrl)){
            ThreadPool.execute(()->{
                try{
                    boolean isNetConnected = isConnected();
                    Realm realm = Realm.getDefaultInstance();

                    MessageRequest messageRequest = new MessageRequest.Builder()
                            .setMessage(content)
                            .setSendState(isNetConnected ? SendState.SENDING : SendState.FAIL)
                            .setMessageType(ChatType.SHARE_LIVE_ROOM)
                            .setLinkUrl(linkUrl)
                            .setGid(group.getId())
                            .setNick(nick)
                            .setLiveAvatarUrl(bigAvatarUrl)
                            .setLocalId("" + System.currentTimeMillis() + currentUser.getUserId())
                            .build();

                    RealmMessage realmMessage = messageRequest.getRealmMessage(currentUser.getUserId(), pretime);

                    realm.beginTransaction();
                    realmMessage.setId("" + System.currentTimeMillis() + realmMessage.getCreateTime());
                    realmMessage.setFromSystem(2);
                    realmMessage.setUserFromId(currentUser.getUserId());

                    RealmSessionDetail realmSessionDetail = updateGroupSessionDetailInfo(realm, realmMessage, currentUser, group);
                    realmMessage.setFriendState(realmSessionDetail.getFriendState());

                    realm.copyToRealmOrUpdate(realmSessionDetail);
                    realm.copyToRealmOrUpdate(realmMessage);
                    realm.commitTransaction();
                    realm.close();

                    if (isNetConnected) {
                        DataClient.sendMessage(messageRequest);
                    } else {
                        showUnConnectedNetToast();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
        }
    }


    /**
     * One-to-one share: the same guard on linkUrl, then the text-send flow with SHARE_LIVE_ROOM
     * type, link, nick and avatar URL on the request. Unlike the text path, no code is set on the
     * row.
     */
    public static void sendShareMessageOnIo(String content, User toUser, User currentUser, RelationType relationType, int from, String nick, String bigAvatarUrl, String linkUrl, long pretime) {
        if(!TextUtils.isEmpty(linkUrl)){
            ThreadPool.execute(()->{

                try{
                    boolean isNetConnected = isConnected();
                    Realm realm = Realm.getDefaultInstance();

                    MessageRequest messageRequest = new MessageRequest.Builder()
                            .setMessage(content)
                            .setUserToId(toUser.getUserId())
                            .setSendState(isNetConnected ? SendState.SENDING : SendState.FAIL)
                            .setMessageType(ChatType.SHARE_LIVE_ROOM)
                            .setLinkUrl(linkUrl)
                            .setNick(nick)
                            .setLiveAvatarUrl(bigAvatarUrl)
                            .setLocalId("" + System.currentTimeMillis() + toUser.getUserId())
                            .build();

                    RealmMessage realmMessage = messageRequest.getRealmMessage(currentUser.getUserId(), pretime);

                    realm.beginTransaction();
                    realmMessage.setId("" + System.currentTimeMillis() + realmMessage.getCreateTime());
                    realmMessage.setFromSystem(from);
                    realmMessage.setUserFromId(currentUser.getUserId());
                    RealmSessionDetail realmSessionDetail = updateSessionDetailOnIo(realm, realmMessage, relationType, toUser, currentUser, from, true);
                    realmMessage.setFriendState(realmSessionDetail.getFriendState());
                    RealmMessage finalRealmMessage = realm.copyToRealmOrUpdate(realmMessage);
                    realm.copyToRealmOrUpdate(realmSessionDetail);
                    ChangeRealmUserStateService.ckeckAndUpdateUnFollowMessageInSessionList(realm);
                    ChangeRealmUserStateService.checkSessionRelationType(relationType, realm, toUser, finalRealmMessage, toUser.getUserId(), true);
                    realm.commitTransaction();
                    realm.close();

                    if (isNetConnected) {
                        DataClient.sendMessage(messageRequest);
                    } else {
                        showUnConnectedNetToast();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Finds the session row for the other user by otherUserId, or builds one, and stamps it with
     * the latest outgoing message. The stamped fields are content, type, sender, recipient, friend
     * state from relationType, fromSystem, a fresh id and create time, unread count 0 and read
     * flag true. A found row is changed in place, so a write transaction must already be open;
     * every caller here begins one first. A newly built row is returned for the caller to write
     * with copyToRealmOrUpdate.
     */
    private static RealmSessionDetail updateSessionDetailOnIo(Realm realm, RealmMessage realmMessage, RelationType relationType, User toUser, User currentUser, int from, boolean isReply) {
        RealmSessionDetail realmSessionDetail = realm.where(RealmSessionDetail.class)
                .equalTo("otherUserId", toUser.getUserId()).findFirst();

        if (realmSessionDetail == null) {
            // The two builders set the same fields and differ only in how the reply flag is
            // picked. Every caller here passes isReply true, so both yield true.
            if (relationType != RelationType.FOLLOWED
                    && relationType != RelationType.STARFRIEND) {
                realmSessionDetail = new RealmSessionDetail.Builder()
                        .setLocalId(realmMessage.getLocalId())
                        .setOtherUserId(toUser.getUserId())
                        .setId("" + System.currentTimeMillis() + toUser.getUserId())
                        .setUserFromId(currentUser.getUserId())
                        .setUserToId(toUser.getUserId())
                        .setType(realmMessage.getType())
                        .setCreateTime(System.currentTimeMillis())
                        .setContent(realmMessage.getContent())
                        .setFromSystem(from)
                        .setReaded(true)
                        .setReply(isReply ? isReply : realmSessionDetail.getReply())
                        .setUser(toUser.getRealmData())
                        .setUnreadCount(0)
                        .setFriendState(relationType.getCode())
                        .build();
            } else {
                realmSessionDetail = new RealmSessionDetail.Builder()
                        .setLocalId(realmMessage.getLocalId())
                        .setOtherUserId(toUser.getUserId())
                        .setId("" + System.currentTimeMillis() + toUser.getUserId())
                        .setUserFromId(currentUser.getUserId())
                        .setUserToId(toUser.getUserId())
                        .setType(realmMessage.getType())
                        .setCreateTime(System.currentTimeMillis())
                        .setContent(realmMessage.getContent())
                        .setFromSystem(from)
                        .setUser(toUser.getRealmData())
                        .setUnreadCount(0)
                        .setReaded(true)
                        .setFriendState(relationType.getCode())
                        .setReply(isReply)
                        .build();
            }


        } else {
            realmSessionDetail.setContent(realmMessage.getContent());
            realmSessionDetail.setUserFromId(currentUser.getUserId());
            realmSessionDetail.setUserToId(toUser.getUserId());
            realmSessionDetail.setFriendState(relationType.getCode());
            realmSessionDetail.setId("" + System.currentTimeMillis() + toUser.getUserId());
            realmSessionDetail.setCreateTime(System.currentTimeMillis());
            realmSessionDetail.setUnreadCount(0);
            realmSessionDetail.setReaded(true);
            realmSessionDetail.setType(realmMessage.getType());
            // With isReply true the flag becomes true; with false the stored value is kept.
            realmSessionDetail.setReply(isReply ? isReply : realmSessionDetail.getReply());
            realmSessionDetail.setFromSystem(from);
        }

        return realmSessionDetail;
    }

    /**
     * Group version of the session lookup, matched by gid. A new row uses the group id as both
     * otherUserId and gid, with the sender as userFromId and fromSystem 2. A found row keeps its
     * id, fromSystem and otherUserId. It gets a refreshed sender nick, content, type, create time,
     * group avatar, avatar flag and name, plus unread count 0 and read flag true. As in the
     * one-to-one version, the in-place update needs an open transaction.
     */
    private static RealmSessionDetail updateGroupSessionDetailInfo(Realm realm, RealmMessage realmMessage, User currentUser, Group group) {
        RealmSessionDetail realmSessionDetail = realm.where(RealmSessionDetail.class)
                .equalTo("gid", group.getId()).findFirst();
        if (realmSessionDetail == null) {
            realmSessionDetail = new RealmSessionDetail.Builder()
                    .setOtherUserId(group.getId())
                    .setId("" + System.currentTimeMillis() + currentUser.getUserId())
                    .setUserFromId(currentUser.getUserId())
                    .setType(realmMessage.getType())
                    .setCreateTime(System.currentTimeMillis())
                    .setContent(realmMessage.getContent())
                    .setFromSystem(2)
                    .setUnreadCount(0)
                    .setGid(group.getId())
                    .setGroupFromNick(currentUser.getNickName())
                    .setGroupAvatar(group.getAvatar())
                    .setUseAvatar(group.getUseAvatar())
                    .setGroupName(group.getName())
                    .setReaded(true)
                    .setGroupFromNick(currentUser.getNickName())
                    .build();

        }else {
            realmSessionDetail.setGroupFromNick(currentUser.getNickName());
            realmSessionDetail.setContent(realmMessage.getContent());
            realmSessionDetail.setCreateTime(System.currentTimeMillis());
            realmSessionDetail.setUnreadCount(0);
            realmSessionDetail.setGroupAvatar(group.getAvatar());
            realmSessionDetail.setUseAvatar(group.getUseAvatar());
            realmSessionDetail.setReaded(true);
            realmSessionDetail.setGroupName(group.getName());
            realmSessionDetail.setType(realmMessage.getType());
        }
        return realmSessionDetail;
    }

    /**
     * 图片消息重发
     */
    public static void resendPhotoMessageOnIo(Message message) {
        // Resends a photo from the furthest stage its stored data shows as done. Non-empty content
        // means the uploaded key is there, so only the send is repeated; otherwise an existing
        // resized file is uploaded again; otherwise the original is resized again. Each branch
        // sets the matching state (SENDING, UPLOADING or RESIZING) on the row before the work
        // starts, on the same pool thread.
        try {
            if (message.getGid() == 0) {
                // The upload success handlers fill content with the uploaded key, so non-empty
                // content stands for a finished upload here.
                if (!TextUtils.isEmpty(message.getContent())) {
                    ThreadPool.execute(() -> {
                        updateResendRealmMessage(message, SendState.SENDING);
                        sendPhotoMessage(message.getContent(), message.getUserToId(), message);
                    });
                } else if (!TextUtils.isEmpty(message.getLocalResizeImagePath()) && new File(message.getLocalResizeImagePath()).exists()) {
                    ThreadPool.execute(() -> {
                        updateResendRealmMessage(message, SendState.UPLOADING);
                        uploadPhotoMessage(message, message.getUserToId());
                    });
                } else {
                    ThreadPool.execute(() -> {
                        updateResendRealmMessage(message, SendState.RESIZING);
                        resizePhotoMessage(message, message.getUserToId());
                    });
                }
            } else {
                // Group branch: rows are matched by localId, and the gid goes as an int to the int
                // overloads.
                if (!TextUtils.isEmpty(message.getContent())) {
                    ThreadPool.execute(() -> {
                        updateGroupResendRealmMessage(message, SendState.SENDING);
                        sendGroupPhotoMessage(message.getContent(), message.getGid(), message);
                    });

                } else if (!TextUtils.isEmpty(message.getLocalResizeImagePath()) && new File(message.getLocalResizeImagePath()).exists()) {
                    ThreadPool.execute(() -> {
                        updateGroupResendRealmMessage(message, SendState.UPLOADING);
                        uploadGroupPhotoMessage(message, message.getGid());
                    });

                } else {
                    ThreadPool.execute(() -> {
                        updateGroupResendRealmMessage(message, SendState.RESIZING);
                        resizeGroupPhotoMessage(message, message.getGid());
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a batch of photos to one user. One pool task writes a RESIZING row and the session
     * update for each photo inside a single transaction, and returns the matching Message list.
     * Once that task completes, the list is handed to resizePhotoMessages, which starts the
     * resize, upload and send chain for each photo.
     */
    public static void sendPhotoMessagesOnIo(List<LocalPhotoData> localPhotoDataList, User toUser, User currentUser, RelationType relationType, int from, long preMessageTime) {
        // Observable.from on a Future blocks in get() on the subscribing thread.
        // subscribeOn(Schedulers.io()) keeps that wait on an io thread, so the caller returns at
        // once.
        Observable.from(ThreadPool.submit(() -> {
            List<Message> messages = new ArrayList<>();
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                Stream.of(localPhotoDataList)
                        .forEach(localPhotoData -> {
                            // Each photo takes its own time from nextPhotoBatchTime, so photos
                            // handled in the same millisecond still get different ids. At 3000 ms
                            // to user 7 two photos become "30007" and "30017"; localId and id are
                            // the same string here.
                            long photoTime = nextPhotoBatchTime();
                            // Every photo in the batch gets the same create time, preMessageTime
                            // plus 1.
                            RealmMessage realmMessage = new RealmMessage.Builder()
                                    .setUserToId(toUser.getUserId())
                                    .setUserFromId(currentUser.getUserId())
                                    .setCreateTime(1 + preMessageTime)
                                    .setType(ChatType.PHOTO)
                                    .setLocalId("" + photoTime + toUser.getUserId())
                                    .setId("" + photoTime + toUser.getUserId())
                                    .setLocalImagePath(localPhotoData.getLocalFilePath())
                                    .setImageWidth(localPhotoData.getWidth())
                                    .setImageHeight(localPhotoData.getHeight())
                                    .setLocalFileKey(localPhotoData.getLocalFileKey())
                                    .setLocalThumbImagePath(localPhotoData.getThumbFilePath())
                                    .setFromSystem(from)
                                    .setSendState(SendState.RESIZING)
                                    .build();
                            RealmSessionDetail realmSessionDetail = updateSessionDetailOnIo(realm, realmMessage, relationType, toUser, currentUser, from, true);
                            // Here the friend state comes straight from relationType rather than
                            // from the returned session row.
                            realmMessage.setFriendState(relationType.getCode());
                            RealmMessage finalRealmMessage = realm.copyToRealmOrUpdate(realmMessage);
                            realm.copyToRealmOrUpdate(realmSessionDetail);
                            ChangeRealmUserStateService.ckeckAndUpdateUnFollowMessageInSessionList(realm);
                            ChangeRealmUserStateService.checkSessionRelationType(relationType, realm, toUser, finalRealmMessage, toUser.getUserId(), true);

                            // Message.realmValueOf turns the builder-made row into the Message
                            // that the resize chain works on.
                            messages.add(Message.realmValueOf(realmMessage));
                        });

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block commits whatever was written, even after an exception
                // mid-batch. The returned list then holds only the photos added before the
                // failure, so only those go on to resizing.
                if (realm != null && !realm.isClosed()) {
                    if (realm.isInTransaction()) {
                        realm.commitTransaction();
                    }
                    realm.close();
                }
            }
            return messages;
        }))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(messages -> {
                    resizePhotoMessages(messages, toUser);
                },throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Group version of the batch send. Rows carry the gid and fromSystem 2, ids use the sender's
     * id, and each message row is written before its group session row. The list goes to
     * resizeGroupPhotoMessages together with the Group itself.
     */
    public static void sendGroupPhotoMessagesOnIo(List<LocalPhotoData> localPhotoDataList, User currentUser, long preMessageTime, Group group) {
        Observable.from(ThreadPool.submit(() -> {
            List<Message> messages = new ArrayList<>();
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();

                Stream.of(localPhotoDataList)
                        .forEach(localPhotoData -> {
                            long photoTime = nextPhotoBatchTime();
                            RealmMessage realmMessage = new RealmMessage.Builder()
                                    .setUserFromId(currentUser.getUserId())
                                    .setCreateTime(1 + preMessageTime)
                                    .setType(ChatType.PHOTO)
                                    .setLocalId("" + photoTime + currentUser.getUserId())
                                    .setId("" + photoTime + currentUser.getUserId())
                                    .setLocalImagePath(localPhotoData.getLocalFilePath())
                                    .setImageWidth(localPhotoData.getWidth())
                                    .setImageHeight(localPhotoData.getHeight())
                                    .setLocalFileKey(localPhotoData.getLocalFileKey())
                                    .setLocalThumbImagePath(localPhotoData.getThumbFilePath())
                                    .setFromSystem(2)
                                    .setGid(group.getId())
                                    .setSendState(SendState.RESIZING)
                                    .build();

                            realm.copyToRealmOrUpdate(realmMessage);

                            RealmSessionDetail realmSessionDetail = updateGroupSessionDetailInfo(realm, realmMessage, currentUser, group);
                            realm.copyToRealmOrUpdate(realmSessionDetail);

                            messages.add(Message.realmValueOf(realmMessage));
                        });

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (realm != null && !realm.isClosed()) {
                    if (realm.isInTransaction()) {
                        realm.commitTransaction();
                    }
                    realm.close();
                }
            }
            return messages;
        }))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(messages -> {
                    resizeGroupPhotoMessages(messages, group);
                },throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Starts the chain for each photo in list order from one pool task. resizePhotoMessage only
     * submits its work and subscribes, so the loop does not wait for one photo to finish before
     * starting the next. The exception is a photo needing no resize, which goes straight to its
     * upload request within the loop.
     */
    private static void resizePhotoMessages(List<Message> messages, User toUser) {
        ThreadPool.execute(() -> {
            Stream.of(messages)
                    .forEach(message -> {
                        resizePhotoMessage(message, toUser.getUserId());
                    });
        });
    }

    /**
     * Group counterpart, passing the Group so that the Group overloads of resize, upload and send
     * are used.
     */
    private static void resizeGroupPhotoMessages(List<Message> messages, Group group) {
        ThreadPool.execute(() -> {
            Stream.of(messages)
                    .forEach(message -> {
                        resizeGroupPhotoMessage(message, group);
                    });
        });
    }

    /**
     * Resizes one group photo and hands it to upload. When getZoomImageOptionsFromScreen returns
     * null, the original file is used as the resized one and uploaded directly. Otherwise two pool
     * stages run in turn: build the scaled image data, then save it to a file, giving the Message
     * with its resized path. A failure in either stage marks the row UPLOAD_FAIL by localId.
     */
    private static void resizeGroupPhotoMessage(Message message, Group group) {
        ImageUtils.ImageOptions zoomImageOptions = ImageUtils.getZoomImageOptionsFromScreen(message.getImageWidth(), message.getImageHeight());
        if (zoomImageOptions == null) {
            message.setLocalResizeImagePath(message.getLocalImagePath());
            uploadGroupPhotoMessage(message, group);
            return;
        }
        Observable.from(ThreadPool.submit(() -> {
            return ImageUtils.getChatSendPhotoZoomImage(message, zoomImageOptions.getWidth(), zoomImageOptions.getHeight());
        }))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(saveResizePhotoMessageImageData -> {
                            Observable.from(ThreadPool.submit(() -> {
                                return FileUtils.saveChatSendResizePhotoBitmap(saveResizePhotoMessageImageData, message.getLocalImagePath(), 70);
                            }))
                                    .observeOn(Schedulers.io())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(resizedMessage -> {
                                                // The bitmap is recycled after the save finishes and
                                                // before the upload, freeing its memory. The checks
                                                // keep a null or already recycled bitmap from being
                                                // touched.
                                                if (saveResizePhotoMessageImageData.getBitmap() != null && !saveResizePhotoMessageImageData.getBitmap().isRecycled()) {
                                                    saveResizePhotoMessageImageData.getBitmap().recycle();
                                                }
                                                // The row is moved to UPLOADING with the new resized
                                                // path before the upload starts. This callback runs
                                                // on an io thread, so
                                                // updateGroupPhotoRealmMessageOnIo writes
                                                // synchronously and finishes first.
                                                updateGroupPhotoRealmMessageOnIo(resizedMessage);
                                                uploadGroupPhotoMessage(resizedMessage, group);
                                            }, throwable -> {
                                                throwable.printStackTrace();
                                                setGroupUploadFailRealmMessageOnIo(message);
                                            }
                                    );
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            setGroupUploadFailRealmMessageOnIo(message);
                        }
                );
    }

    /**
     * Same pipeline as the Group overload, for callers that have only the gid, such as the photo
     * resend path. The gid is passed through to the int upload overload.
     */
    private static void resizeGroupPhotoMessage(Message message, int toGid) {
        ImageUtils.ImageOptions zoomImageOptions = ImageUtils.getZoomImageOptionsFromScreen(message.getImageWidth(), message.getImageHeight());
        if (zoomImageOptions == null) {
            message.setLocalResizeImagePath(message.getLocalImagePath());
            uploadGroupPhotoMessage(message, toGid);
            return;
        }
        Observable.from(ThreadPool.submit(() -> {
            return ImageUtils.getChatSendPhotoZoomImage(message, zoomImageOptions.getWidth(), zoomImageOptions.getHeight());
        }))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(saveResizePhotoMessageImageData -> {
                            Observable.from(ThreadPool.submit(() -> {
                                return FileUtils.saveChatSendResizePhotoBitmap(saveResizePhotoMessageImageData, message.getLocalImagePath(), 70);
                            }))
                                    .observeOn(Schedulers.io())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(resizedMessage -> {
                                                if (saveResizePhotoMessageImageData.getBitmap() != null && !saveResizePhotoMessageImageData.getBitmap().isRecycled()) {
                                                    saveResizePhotoMessageImageData.getBitmap().recycle();
                                                }
                                                updateGroupPhotoRealmMessageOnIo(resizedMessage);
                                                uploadGroupPhotoMessage(resizedMessage, toGid);
                                            }, throwable -> {
                                                throwable.printStackTrace();
                                                setGroupUploadFailRealmMessageOnIo(message);
                                            }
                                    );
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            setGroupUploadFailRealmMessageOnIo(message);
                        }
                );
    }

    /**
     * One-to-one resize: the same two stages as the group version, but the row is matched by id.
     * When no resize is needed, the row still gets the original path as its resize path and
     * UPLOADING before the upload.
     */
    private static void resizePhotoMessage(Message message, int toUserId) {
        ImageUtils.ImageOptions zoomImageOptions = ImageUtils.getZoomImageOptionsFromScreen(message.getImageWidth(), message.getImageHeight());
        if (zoomImageOptions == null) {
            message.setLocalResizeImagePath(message.getLocalImagePath());
            updatePhotoRealmMessageOnIo(message);
            uploadPhotoMessage(message, toUserId);
            return;
        }
        Observable.from(ThreadPool.submit(() -> {
            return ImageUtils.getChatSendPhotoZoomImage(message, zoomImageOptions.getWidth(), zoomImageOptions.getHeight());
        }))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(saveResizePhotoMessageImageData -> {
                            Observable.from(ThreadPool.submit(() -> {
                                return FileUtils.saveChatSendResizePhotoBitmap(saveResizePhotoMessageImageData, message.getLocalImagePath(), 70);
                            }))
                                    .observeOn(Schedulers.io())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(resizedMessage -> {
                                                if (saveResizePhotoMessageImageData.getBitmap() != null && !saveResizePhotoMessageImageData.getBitmap().isRecycled()) {
                                                    saveResizePhotoMessageImageData.getBitmap().recycle();
                                                }
                                                updatePhotoRealmMessageOnIo(resizedMessage);
                                                uploadPhotoMessage(resizedMessage, toUserId);
                                            }, throwable -> {
                                                throwable.printStackTrace();
                                                setUploadFailRealmMessageOnIo(message);
                                            }
                                    );
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            setUploadFailRealmMessageOnIo(message);
                        }
                );
    }

    /**
     * Group upload for either the Group or its id. Both overloads store the uploaded key on the row
     * as UPLOAD_SUCCEED and then send it through the matching sendGroupPhotoMessage.
     */
    private static void uploadGroupPhotoMessage(Message message, Group group) {

        boolean isNetConnected = isConnected();
        if (isNetConnected) {
            // getUploadToken takes a success callback and an error callback; the error callback
            // also ends in UPLOAD_FAIL.
            DataClient.getUploadToken(uploadToken -> {
                        DataClient.uploadMedia(message.getLocalResizeImagePath(), uploadToken, new UploadCallback<String>() {
                            @Override
                            public void success(String qiniuKey) {
                                // The upload callback moves its Realm work to a pool thread with a
                                // fresh instance. The send starts only after that transaction is
                                // committed and the instance closed.
                                ThreadPool.execute(() -> {
                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    // The row is matched by localId. If it is gone, the row update
                                    // is skipped, but the local photo record is still updated and
                                    // the message is still sent.
                                    RealmMessage realmMessage = realm.where(RealmMessage.class).equalTo("localId", message.getLocalId()).findFirst();
                                    if (realmMessage != null) {
                                        realmMessage.setContent(qiniuKey);
                                        realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
                                    }
                                    // The RealmLocalPhotoData record with the same local file key
                                    // also gets the uploaded key as its net file key.
                                    RealmLocalPhotoData localPhotoData = realm.where(RealmLocalPhotoData.class).equalTo("localFileKey", message.getLocalFileKey()).findFirst();
                                    if (localPhotoData != null) {
                                        localPhotoData.setNetFileKey(qiniuKey);
                                    }
                                    realm.commitTransaction();
                                    realm.close();
                                    sendGroupPhotoMessage(qiniuKey, group, message);
                                });
                            }

                            @Override
                            public void failure(UploadError error) {
                                setGroupUploadFailRealmMessageOnIo(message);
                            }
                        });
                    },
                    (code, error, response) -> {
                        setGroupUploadFailRealmMessageOnIo(message);
                    });
        }else {
            setGroupUploadFailRealmMessageOnIo(message);
            showUnConnectedNetToast();
        }
    }

    private static void uploadGroupPhotoMessage(Message message, int toGid) {
        boolean isNetConnected = isConnected();
        if(isNetConnected){
            DataClient.getUploadToken(uploadToken -> {
                        DataClient.uploadMedia(message.getLocalResizeImagePath(), uploadToken, new UploadCallback<String>() {
                            @Override
                            public void success(String qiniuKey) {
                                ThreadPool.execute(() -> {
                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    RealmMessage realmMessage = realm.where(RealmMessage.class).equalTo("localId", message.getLocalId()).findFirst();
                                    if (realmMessage != null) {
                                        realmMessage.setContent(qiniuKey);
                                        realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
                                    }
                                    RealmLocalPhotoData localPhotoData = realm.where(RealmLocalPhotoData.class).equalTo("localFileKey", message.getLocalFileKey()).findFirst();
                                    if (localPhotoData != null) {
                                        localPhotoData.setNetFileKey(qiniuKey);
                                    }
                                    realm.commitTransaction();
                                    realm.close();
                                    sendGroupPhotoMessage(qiniuKey, toGid, message);
                                });
                            }

                            @Override
                            public void failure(UploadError error) {
                                setGroupUploadFailRealmMessageOnIo(message);
                            }
                        });
                    },
                    (code, error, response) -> {
                        setGroupUploadFailRealmMessageOnIo(message);
                    });
        }else {
            setGroupUploadFailRealmMessageOnIo(message);
            showUnConnectedNetToast();
        }
    }

    /**
     * Fetches an upload token, uploads the resized file, stores the returned key on the row as
     * UPLOAD_SUCCEED and sends it as the message content. A token error, an upload failure or being offline all end in UPLOAD_FAIL; being
     * offline also shows the toast.
     */
    private static void uploadPhotoMessage(Message message, int toUserId) {
        boolean isNetConnected = isConnected();
        if (isNetConnected) {
            DataClient.getUploadToken(uploadToken -> {
                        DataClient.uploadMedia(message.getLocalResizeImagePath(), uploadToken, new UploadCallback<String>() {
                            @Override
                            public void success(String qiniuKey) {
                                ThreadPool.execute(() -> {
                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    // One-to-one rows are matched by id here. The row's code is
                                    // set from the private-permission preference at this point;
                                    // the batch builder sets none.
                                    RealmMessage realmMessage = realm.where(RealmMessage.class).equalTo("id", message.getId()).findFirst();
                                    if (realmMessage != null) {
                                        realmMessage.setContent(qiniuKey);
                                        realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
                                        if (DefaultValuePreferences.getInstance(KratosApplication.getAppContext()).isPrivatePermission()) {
                                            realmMessage.setCode(0);
                                        } else {
                                            realmMessage.setCode(60);
                                        }
                                    }
                                    RealmLocalPhotoData localPhotoData = realm.where(RealmLocalPhotoData.class).equalTo("localFileKey", message.getLocalFileKey()).findFirst();
                                    if (localPhotoData != null) {
                                        localPhotoData.setNetFileKey(qiniuKey);
                                    }
                                    realm.commitTransaction();
                                    realm.close();
                                    sendPhotoMessage(qiniuKey, toUserId, message);
                                });
                            }

                            @Override
                            public void failure(UploadError error) {
                                setUploadFailRealmMessageOnIo(message);
                            }
                        });
                    },
                    (code, error, response) -> {
                        setUploadFailRealmMessageOnIo(message);
                    });
        }else {
            setUploadFailRealmMessageOnIo(message);
            showUnConnectedNetToast();
        }
    }


    /**
     * Sends an uploaded photo to one user, reusing the message's localId and image size; it has
     * package access. Offline, the row found by id is set to FAIL and the toast is shown.
     */
    static void sendPhotoMessage(String content, int toUserId, Message message) {
        boolean isNetConnected = isConnected();
        if (isNetConnected) {
            MessageRequest messageRequest = new MessageRequest.Builder()
                    .setMessage(content)
                    .setUserToId(toUserId)
                    .setSendState(SendState.SENDING)
                    .setMessageType(ChatType.PHOTO)
                    .setLocalId(message.getLocalId())
                    .setImageWidth(message.getImageWidth())
                    .setImageHeight(message.getImageHeight())
                    .build();
            DataClient.sendMessage(messageRequest);
        } else {
            updateResendRealmMessage(message, SendState.FAIL);
            showUnConnectedNetToast();
        }
    }

    /**
     * Group photo send for a Group; offline, the row found by localId is set to FAIL.
     */
    private static void sendGroupPhotoMessage(String content, Group group, Message message) {
        boolean isNetConnected = isConnected();
        if (isNetConnected) {
            MessageRequest messageRequest = new MessageRequest.Builder()
                    .setMessage(content)
                    .setSendState(SendState.SENDING)
                    .setMessageType(ChatType.PHOTO)
                    .setLocalId(message.getLocalId())
                    .setImageWidth(message.getImageWidth())
                    .setImageHeight(message.getImageHeight())
                    .setGid(group.getId())
                    .build();
            DataClient.sendMessage(messageRequest);
        } else {
            updateGroupResendRealmMessage(message, SendState.FAIL);
            showUnConnectedNetToast();
        }
    }

    /**
     * Same as the Group overload, with the gid given directly.
     */
    private static void sendGroupPhotoMessage(String content, int toGid, Message message) {
        boolean isNetConnected = isConnected();
        if (isNetConnected) {
            MessageRequest messageRequest = new MessageRequest.Builder()
                    .setMessage(content)
                    .setSendState(SendState.SENDING)
                    .setMessageType(ChatType.PHOTO)
                    .setLocalId(message.getLocalId())
                    .setImageWidth(message.getImageWidth())
                    .setImageHeight(message.getImageHeight())
                    .setGid(toGid)
                    .build();
            DataClient.sendMessage(messageRequest);
        } else {
            updateGroupResendRealmMessage(message, SendState.FAIL);
            showUnConnectedNetToast();
        }
    }

    /**
     * Marks the in-memory message UPLOADING and writes its resize path and state to the row. Off
     * the main thread the write runs right away, so it finishes before the caller goes on to
     * upload. On the main thread the write moves to a pool thread instead.
     */
    private static void updatePhotoRealmMessageOnIo(Message message) {
        message.setSendState(SendState.UPLOADING.getCode());
        if (Looper.myLooper() != Looper.getMainLooper()) {
            updatePhotoRealmMessageAndCloseRealm(message);
        } else {
            ThreadPool.execute(() -> {
                updatePhotoRealmMessageAndCloseRealm(message);
            });
        }
    }

    private static void updateGroupPhotoRealmMessageOnIo(Message message) {
        message.setSendState(SendState.UPLOADING.getCode());
        if (Looper.myLooper() != Looper.getMainLooper()) {
            updateGroupPhotoRealmMessageAndCloseRealm(message);
        } else {
            ThreadPool.execute(() -> {
                updateGroupPhotoRealmMessageAndCloseRealm(message);
            });
        }
    }

    /**
     * Runs its own transaction on a fresh instance; the row is matched by id.
     */
    private static void updatePhotoRealmMessageAndCloseRealm(Message message) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmMessage realmMessage = realm.where(RealmMessage.class).equalTo("id", message.getId()).findFirst();
        realmMessage.setLocalResizeImagePath(message.getLocalResizeImagePath());
        realmMessage.setSendState(SendState.UPLOADING.getCode());
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Group version, matched by localId.
     */
    private static void updateGroupPhotoRealmMessageAndCloseRealm(Message message) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmMessage realmMessage = realm.where(RealmMessage.class).equalTo("localId", message.getLocalId()).findFirst();
        realmMessage.setLocalResizeImagePath(message.getLocalResizeImagePath());
        realmMessage.setSendState(SendState.UPLOADING.getCode());
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Marks the one-to-one row UPLOAD_FAIL by id on a pool thread, so the caller returns before
     * the write happens. A missing row is left alone. It has package access.
     */
    static void setUploadFailRealmMessageOnIo(Message message) {
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmMessage realmMessage = realm.where(RealmMessage.class).equalTo("id", message.getId()).findFirst();
            if (realmMessage != null) {
                realmMessage.setSendState(SendState.UPLOAD_FAIL.getCode());
            }
            realm.commitTransaction();
            realm.close();
        });
    }

    /**
     * Group version, matched by localId.
     */
    static void setGroupUploadFailRealmMessageOnIo(Message message) {
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmMessage realmMessage = realm.where(RealmMessage.class).equalTo("localId", message.getLocalId()).findFirst();
            if (realmMessage != null) {
                realmMessage.setSendState(SendState.UPLOAD_FAIL.getCode());
            }
            realm.commitTransaction();
            realm.close();
        });
    }

    /**
     * 语音消息重发
     */
    public static void resendAudioMessageOnIo(Message message) {
        // Resends an audio message. Non-empty content means the uploaded key is already stored, so
        // only the send is repeated; otherwise the local recording is uploaded again. The row is
        // first set to SENDING or UPLOADING on the pool thread that does the work. Group messages
        // are matched by localId and use the int-gid overloads.
        try {
            if (message.getGid() == 0) {
                if (!TextUtils.isEmpty(message.getContent())) {
                    ThreadPool.execute(() -> {
                        updateResendRealmMessage(message, SendState.SENDING);
                        sendAudioMessage(message.getContent(), message.getUserToId(), message);
                    });
                } else {
                    ThreadPool.execute(() -> {
                        updateResendRealmMessage(message, SendState.UPLOADING);
                        uploadAudioMessage(message, message.getUserToId());
                    });
                }
            } else {
                if (!TextUtils.isEmpty(message.getContent())) {
                    ThreadPool.execute(() -> {
                        updateGroupResendRealmMessage(message, SendState.SENDING);
                        sendGroupAudioMessage(message.getContent(), message, message.getGid());
                    });
                } else {
                    ThreadPool.execute(() -> {
                        updateGroupResendRealmMessage(message, SendState.UPLOADING);
                        uploadGroupAudioMessage(message, message.getGid());
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendAudioMessageOnIo(String audioFileName, int audioDuration, User toUser, User currentUser,
                                            RelationType relationType, int from, long preMessageTime) {

        // The recording must exist and be at least 1024 bytes. Anything smaller shows the
        // open_audio_permission toast, and nothing is stored or sent. This check runs on the
        // caller's thread, before the pool task.
        File file = new File(audioFileName);
        if (!file.exists()||file.length() < 1024) {
            Toast.showShortToast(R.string.open_audio_permission);
            return;
        }
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                // localId and id come from two separate clock reads, so they can differ by a
                // millisecond. For user 42 across a tick from 5000 to 5001 they would be "500042"
                // and "500142".
                RealmMessage realmMessage = new RealmMessage.Builder()
                        .setUserToId(toUser.getUserId())
                        .setUserFromId(currentUser.getUserId())
                        .setCreateTime(1 + preMessageTime)
                        .setType(ChatType.AUDIO)
                        .setLocalId("" +  System.currentTimeMillis() + toUser.getUserId())
                        .setId("" + System.currentTimeMillis() + toUser.getUserId())
                        .setLocalAudioPath(audioFileName)
                        .setAudioSecond(audioDuration)
                        .setFromSystem(from)
                        .setSendState(SendState.UPLOADING)
                        .build();

                if ( DefaultValuePreferences.getInstance(KratosApplication.getAppContext()).isPrivatePermission() ) {
                    realmMessage.setCode(0);
                } else {
                    realmMessage.setCode(60);
                }

                realm.beginTransaction();
                RealmSessionDetail realmSessionDetail = updateSessionDetailOnIo(realm, realmMessage, relationType, toUser, currentUser, from, true);
                // As in the photo batch, the friend state comes straight from relationType.
                realmMessage.setFriendState(relationType.getCode());
                RealmMessage finalRealmMessage = realm.copyToRealmOrUpdate(realmMessage);
                realm.copyToRealmOrUpdate(realmSessionDetail);
                ChangeRealmUserStateService.ckeckAndUpdateUnFollowMessageInSessionList(realm);
                ChangeRealmUserStateService.checkSessionRelationType(relationType, realm,toUser, finalRealmMessage, toUser.getUserId(), true);
                // The upload is started while the transaction is still open; it is committed in
                // the finally block. The upload's row updates run on other threads in their own
                // transactions, which Realm holds until this one commits.
                uploadAudioMessage(Message.realmValueOf(realmMessage), toUser.getUserId());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block commits whatever was written, even after an exception, then
                // closes the instance.
                if (realm != null && !realm.isClosed()) {
                    if (realm.isInTransaction()) {
                        realm.commitTransaction();
                    }
                    realm.close();
                }
            }
        });
    }

    /**
     * Group audio send: writes an UPLOADING row with the gid and fromSystem 2, refreshes the group
     * session row, and starts the upload with the Group overload. All of this happens inside one
     * transaction that is committed in the finally block.
     */
    public static void sendGroupAudioMessageOnIo(String audioFileName, int audioDuration, User currentUser, long preMessageTime, Group group) {
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                RealmMessage realmMessage = new RealmMessage.Builder()
                        .setUserFromId(currentUser.getUserId())
                        .setCreateTime(1 + preMessageTime)
                        .setType(ChatType.AUDIO)
                        .setLocalId("" + System.currentTimeMillis() + currentUser.getUserId())
                        .setId("" + System.currentTimeMillis() + currentUser.getUserId())
                        .setLocalAudioPath(audioFileName)
                        .setAudioSecond(audioDuration)
                        .setFromSystem(2)
                        .setSendState(SendState.UPLOADING)
                        .setGid(group.getId())
                        .build();

                realm.beginTransaction();
                realm.copyToRealmOrUpdate(realmMessage);
                RealmSessionDetail realmSessionDetail = updateGroupSessionDetailInfo(realm, realmMessage, currentUser, group);
                realm.copyToRealmOrUpdate(realmSessionDetail);

                uploadGroupAudioMessage(Message.realmValueOf(realmMessage), group);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (realm != null && !realm.isClosed()) {
                    if (realm.isInTransaction()) {
                        realm.commitTransaction();
                    }
                    realm.close();
                }
            }
        });
    }

    /**
     * Token, upload and send steps for a group recording. The uploaded key becomes the message
     * content.
     */
    private static void uploadGroupAudioMessage(Message message, Group group) {

        boolean isNetConnected = isConnected();
        if (isNetConnected) {
            DataClient.getUploadToken(uploadToken -> {
                        DataClient.uploadMedia(message.getLocalAudioPath(), uploadToken, new UploadCallback<String>() {
                            @Override
                            public void success(String qiniuKey) {
                                ThreadPool.execute(() -> {
                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    // The row is matched by localId, as for other group rows.
                                    RealmMessage realmMessage = realm.where(RealmMessage.class).equalTo("localId", message.getLocalId()).findFirst();
                                    if (realmMessage != null) {
                                        realmMessage.setContent(qiniuKey);
                                        realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
                                    }
                                    realm.commitTransaction();
                                    realm.close();
                                    sendGroupAudioMessage(qiniuKey, message, group);
                                });
                            }

                            @Override
                            public void failure(UploadError error) {
                                setUploadFailRealmMessageOnIo(message);
                            }
                        });
                    },
                    (code, error, response) -> {
                        setUploadFailRealmMessageOnIo(message);
                    });
        }else {
            setUploadFailRealmMessageOnIo(message);
            showUnConnectedNetToast();
        }


    }

    /**
     * One-to-one audio upload: get a token, upload the file, then give the row found by id the key
     * as content and UPLOAD_SUCCEED before sendAudioMessage sends it. Token errors, upload
     * failures and being offline mark the row UPLOAD_FAIL; being offline also shows the toast.
     */
    private static void uploadAudioMessage(Message message, int toUserId) {
        boolean isNetConnected = isConnected();
        if (isNetConnected) {
            DataClient.getUploadToken(uploadToken -> {
                        DataClient.uploadMedia(message.getLocalAudioPath(), uploadToken, new UploadCallback<String>() {
                            @Override
                            public void success(String qiniuKey) {
                                ThreadPool.execute(() -> {
                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    RealmMessage realmMessage = realm.where(RealmMessage.class).equalTo("id", message.getId()).findFirst();
                                    if (realmMessage != null) {
                                        realmMessage.setContent(qiniuKey);
                                        realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
                                    }
                                    realm.commitTransaction();
                                    realm.close();
                                    sendAudioMessage(qiniuKey, toUserId, message);
                                });
                            }

                            @Override
                            public void failure(UploadError error) {
                                setUploadFailRealmMessageOnIo(message);
                            }
                        });
                    },
                    (code, error, response) -> {
                        setUploadFailRealmMessageOnIo(message);
                    });
        }else {
            setUploadFailRealmMessageOnIo(message);
            showUnConnectedNetToast();
        }
    }

    /**
     * Group audio upload for callers that have only the gid, as in the audio resend path.
     */
    private static void uploadGroupAudioMessage(Message message, int gid) {

        boolean isNetConnected = isConnected();
        if (isNetConnected) {
            DataClient.getUploadToken(uploadToken -> {
                        DataClient.uploadMedia(message.getLocalAudioPath(), uploadToken, new UploadCallback<String>() {
                            @Override
                            public void success(String qiniuKey) {
                                ThreadPool.execute(() -> {
                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    RealmMessage realmMessage = realm.where(RealmMessage.class).equalTo("id", message.getId()).findFirst();
                                    if (realmMessage != null) {
                                        realmMessage.setContent(qiniuKey);
                                        realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
                                    }
                                    realm.commitTransaction();
                                    realm.close();
                                    sendGroupAudioMessage(qiniuKey, message, gid);
                                });
                            }

                            @Override
                            public void failure(UploadError error) {
                                setUploadFailRealmMessageOnIo(message);
                            }
                        });
                    },
                    (code, error, response) -> {
                        setUploadFailRealmMessageOnIo(message);
                    });
        }else {
            setUploadFailRealmMessageOnIo(message);
            showUnConnectedNetToast();
        }
    }


    /**
     * Sends an uploaded group recording with its duration and the Group's id, reusing the
     * message's localId.
     */
    private static void sendGroupAudioMessage(String content, Message message, Group group) {
        boolean isNetConnected = isConnected();
        if (isNetConnected) {
            MessageRequest messageRequest = new MessageRequest.Builder()
                    .setMessage(content)
                    .setSendState(SendState.SENDING)
                    .setMessageType(ChatType.AUDIO)
                    .setLocalId(message.getLocalId())
                    .setAudioSecond(message.getAudioSecond())
                    .setGid(group.getId())
                    .build();
            DataClient.sendMessage(messageRequest);
        } else {
            updateResendRealmMessage(message, SendState.FAIL);
            showUnConnectedNetToast();
        }
    }

    /**
     * Same send for an int gid, used after the int-gid upload and by the resend path.
     */
    private static void sendGroupAudioMessage(String content, Message message, int toGid) {
        boolean isNetConnected = isConnected();
        if (isNetConnected) {
            MessageRequest messageRequest = new MessageRequest.Builder()
                    .setMessage(content)
                    .setSendState(SendState.SENDING)
                    .setMessageType(ChatType.AUDIO)
                    .setLocalId(message.getLocalId())
                    .setAudioSecond(message.getAudioSecond())
                    .setGid(toGid)
                    .build();
            DataClient.sendMessage(messageRequest);
        } else {
            updateResendRealmMessage(message, SendState.FAIL);
            showUnConnectedNetToast();
        }
    }

    /**
     * Sends an uploaded one-to-one recording with its duration and the message's localId; it has
     * package access. Offline, the row found by id is set to FAIL.
     */
    static void sendAudioMessage(String content, int toUserId, Message message) {
        boolean isNetConnected = isConnected();
        if (isNetConnected) {
            MessageRequest messageRequest = new MessageRequest.Builder()
                    .setMessage(content)
                    .setUserToId(toUserId)
                    .setSendState(SendState.SENDING)
                    .setMessageType(ChatType.AUDIO)
                    .setLocalId(message.getLocalId())
                    .setAudioSecond(message.getAudioSecond())
                    .build();
            DataClient.sendMessage(messageRequest);
        } else {
            updateResendRealmMessage(message, SendState.FAIL);
            showUnConnectedNetToast();
        }
    }

    /**
     * Sends a gift request on the caller's thread without writing any row. The gift id goes as
     * decimal text, the caller supplies the localId, and no send state is set on the request.
     * Offline it only shows the toast.
     */
    public static void sendKickGiftMessageOnIo(int giftId, String localId, ChatType chatType, User toUser) {
        boolean isNetConnected = isConnected();
        MessageRequest messageRequest;
        messageRequest = new MessageRequest.Builder()
                .setMessage(String.valueOf(giftId))
                .setUserToId(toUser.getUserId())
                .setLocalId(localId)
                .setMessageType(chatType)
                .build();

        if (isNetConnected) {
            DataClient.sendMessage(messageRequest);
        } else {
            showUnConnectedNetToast();
        }
    }

    /**
     * Sends a gift to one user on a pool thread. The request carries the gift id as text, while
     * the stored row shows the gift's name as content, with both prop values 0 and the gift's big
     * picture name. Unlike the text path, the request is sent inside the try, before the finally
     * block commits the transaction.
     */
    public static void sendGiftMessageOnIo(GiftNow gift, ChatType chatType, User toUser, User currentUser, RelationType relationType, int from, long preMessageTime) {

        ThreadPool.execute(()->{

            boolean isNetConnected = isConnected();
            MessageRequest messageRequest;
            messageRequest = new MessageRequest.Builder()
                    .setMessage(String.valueOf(gift.getId()))
                    .setUserToId(toUser.getUserId())
                    .setSendState(isNetConnected ? SendState.SENDING : SendState.FAIL)
                    .setMessageType(chatType)
                    .setLocalId("" + System.currentTimeMillis() + toUser.getUserId())
                    .build();

            RealmMessage realmMessage = messageRequest.getRealmMessage(currentUser.getUserId(), preMessageTime);
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                realmMessage.setContent(gift.getName());
                realmMessage.setPropBankNote(0);
                realmMessage.setPropScore(0);
                realmMessage.setFromSystem(from);
                realmMessage.setGiftBigPhotoName(gift.getBigPictureOnlyName());
                realmMessage.setId("" + System.currentTimeMillis() + realmMessage.getCreateTime());

                if ( DefaultValuePreferences.getInstance(KratosApplication.getAppContext()).isPrivatePermission() ) {
                    realmMessage.setCode(0);
                } else {
                    realmMessage.setCode(60);
                }

                RealmSessionDetail realmSessionDetail = updateSessionDetailOnIo(realm, realmMessage, relationType, toUser, currentUser, from, true);
                // The friend state is copied from the session row, which has just been given
                // relationType's code.
                realmMessage.setFriendState(realmSessionDetail.getFriendState());
                RealmMessage finalRealmMessage = realm.copyToRealmOrUpdate(realmMessage);
                realm.copyToRealmOrUpdate(realmSessionDetail);
                ChangeRealmUserStateService.ckeckAndUpdateUnFollowMessageInSessionList(realm);
                ChangeRealmUserStateService.checkSessionRelationType(relationType,realm,toUser,finalRealmMessage,toUser.getUserId(), true);
                if (isNetConnected) {
                    DataClient.sendMessage(messageRequest);
                } else {
                    showUnConnectedNetToast();
                }
            } catch (Exception e){
                e.printStackTrace();
            } finally {
                if (realm != null && !realm.isClosed()) {
                    if (realm.isInTransaction()) {
                        realm.commitTransaction();
                    }
                    realm.close();
                }
            }
        });
    }

    /**
     * Sends a live theme to one user. The request has no message text and carries the purchase
     * type code, theme id, name and image URL. The row and session row use fromSystem 0, and, as
     * in sendGiftMessageOnIo, the send happens before the commit in the finally block.
     */
    public static void sendLiveThemeGiftMessageOnIo(LiveTheme liveTheme, User toUser, User currentUser, RelationType relationType, long preMessageTime) {
        ThreadPool.execute(()->{

            boolean isNetConnected = isConnected();
            MessageRequest messageRequest;
            messageRequest = new MessageRequest.Builder()
                    .setUserToId(toUser.getUserId())
                    .setSendState(isNetConnected ? SendState.SENDING : SendState.FAIL)
                    .setMessageType(ChatType.LIVE_THEME)
                    .setBuyType(liveTheme.getPurchaseType().getCode())
                    .setThemeId(liveTheme.getId())
                    .setThemeName(liveTheme.getName())
                    .setThemeImageUrl(liveTheme.getMsgImgCellUrl())
                    .setLocalId("" + System.currentTimeMillis() + toUser.getUserId())
                    .build();

            RealmMessage realmMessage = messageRequest.getRealmMessage(currentUser.getUserId(), preMessageTime);

            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                realmMessage.setPropBankNote(0);
                realmMessage.setPropScore(0);
                realmMessage.setFromSystem(0);
                realmMessage.setId("" + System.currentTimeMillis() + realmMessage.getCreateTime());
                RealmSessionDetail realmSessionDetail = updateSessionDetailOnIo(realm, realmMessage, relationType, toUser, currentUser, 0, true);
                realmMessage.setFriendState(realmSessionDetail.getFriendState());
                RealmMessage finalRealmMessage = realm.copyToRealmOrUpdate(realmMessage);
                realm.copyToRealmOrUpdate(realmSessionDetail);
                ChangeRealmUserStateService.ckeckAndUpdateUnFollowMessageInSessionList(realm);
                ChangeRealmUserStateService.checkSessionRelationType(relationType, realm, toUser, finalRealmMessage,toUser.getUserId(), true);
                if (isNetConnected) {
                    DataClient.sendMessage(messageRequest);
                } else {
                    showUnConnectedNetToast();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (realm != null && !realm.isClosed()) {
                    if (realm.isInTransaction()) {
                        realm.commitTransaction();
                    }
                    realm.close();
                }
            }
        });
    }

    /**
     * Shows the no-network toast from any thread: directly on the main thread, otherwise posted to
     * the main looper. A null application context makes it a no-op, and the context is checked
     * again when the posted runnable runs.
     */
    private static void showUnConnectedNetToast() {
        if (KratosApplication.getAppContext() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.showToast(KratosApplication.getAppContext(), KratosApplication.getAppContext().getResources().getString(R.string.chat_net_unconnected), android.widget.Toast.LENGTH_SHORT);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (KratosApplication.getAppContext() == null) {
                    return;
                }
                Toast.showToast(KratosApplication.getAppContext(), KratosApplication.getAppContext().getResources().getString(R.string.chat_net_unconnected), android.widget.Toast.LENGTH_SHORT);
            });
        }
    }

    /**
     * Marks every stored row whose state is neither SUCCEED nor NO_PERMISSION as FAIL, in one
     * transaction on a pool thread. Rows left in RESIZING, UPLOADING, UPLOAD_SUCCEED, SENDING or
     * UPLOAD_FAIL all become FAIL. The resend methods read content and file paths rather than the
     * state, so a photo or audio turned FAIL here still restarts from the stage its data shows.
     */
    public static void checkChatMessageState() {
        ThreadPool.execute(() -> {
            // Starts as null so that the finally block can tell whether an instance was obtained.
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                RealmResults<RealmMessage> realmMessages = realm.where(RealmMessage.class).findAll();
                for (int i = realmMessages.size() - 1; i >= 0; i--) {
                    RealmMessage realmMessage = realmMessages.get(i);
                    if (realmMessage.getSendState() != SendState.SUCCEED.getCode()
                            && realmMessage.getSendState() != SendState.NO_PERMISSION.getCode()) {
                        realmMessage.setSendState(SendState.FAIL.getCode());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (realm != null) {
                    // The commit happens even after an exception, keeping the rows changed so far.
                    if (realm.isInTransaction()) {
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
