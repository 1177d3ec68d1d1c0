/*
 * Handles the result of a group upload addressed by an int gid rather than a Group. The success
 * method moves the work to a pool thread. There, one Realm transaction sets the message found by
 * localId to the key and UPLOAD_SUCCEED and copies the key into the local photo record whose
 * localFileKey matches. After that, ChatMessageSendService.access$600 is called with key, gid and
 * message. The failure method passes the message to setGroupUploadFailRealmMessageOnIo.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.UploadCallback;
import com.galvaro.jufun.data.api.UploadError;
import com.galvaro.jufun.data.api.request.realm.RealmLocalPhotoData;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.util.ThreadPool;

import io.realm.Realm;

final class ChatMessageSendService$2 implements UploadCallback<String> {
    final int val$gid;
    final Message val$message;

    ChatMessageSendService$2(Message message, int gid) {
        this.val$message = message;
        this.val$gid = gid;
    }

    @Override
    public void success(String qiniuKey) {
        ThreadPool.execute(ChatMessageSendService$2$$Lambda$1.lambdaFactory$(this.val$message, qiniuKey, this.val$gid));
    }

    static void _lambda$success$0(Message message, String qiniuKey, int gid) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmMessage realmMessage = (RealmMessage) realm.where(RealmMessage.class).equalTo("localId", message.getLocalId()).findFirst();
        if (realmMessage != null) {
            realmMessage.setContent(qiniuKey);
            realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
        }
        // Either lookup may find nothing. Each null check skips only its own update, so a missing
        // photo record still lets the message update commit.
        RealmLocalPhotoData localPhotoData = (RealmLocalPhotoData) realm.where(RealmLocalPhotoData.class).equalTo("localFileKey", message.getLocalFileKey()).findFirst();
        if (localPhotoData != null) {
            localPhotoData.setNetFileKey(qiniuKey);
        }
        realm.commitTransaction();
        realm.close();
        ChatMessageSendService.access$600(qiniuKey, gid, message);
    }

    @Override
    public void failure(UploadError error) {
        ChatMessageSendService.setGroupUploadFailRealmMessageOnIo(this.val$message);
    }
}
