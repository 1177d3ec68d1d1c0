/*
 * Reacts to the outcome of a group upload that has a Group object. On success the key goes to a
 * pool thread. There, one Realm transaction stores the key as the message's content, marks the
 * message UPLOAD_SUCCEED and records the key as the net key of the matching local photo; after
 * that the thread calls ChatMessageSendService.access$700. On failure the message goes to
 * setGroupUploadFailRealmMessageOnIo.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.UploadCallback;
import com.galvaro.jufun.data.api.UploadError;
import com.galvaro.jufun.data.api.request.realm.RealmLocalPhotoData;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.util.ThreadPool;

import io.realm.Realm;

final class ChatMessageSendService$1 implements UploadCallback<String> {
    final Group val$group;
    final Message val$message;

    ChatMessageSendService$1(Message message, Group group) {
        this.val$message = message;
        this.val$group = group;
    }

    @Override
    public void success(String qiniuKey) {
        ThreadPool.execute(ChatMessageSendService$1$$Lambda$1.lambdaFactory$(this.val$message, qiniuKey, this.val$group));
    }

    static void _lambda$success$0(Message message, String qiniuKey, Group group) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The row is found by localId, not by id. If no row matches, nothing is written to it, but
        // the photo lookup, the commit and the send still go ahead.
        RealmMessage realmMessage = (RealmMessage) realm.where(RealmMessage.class).equalTo("localId", message.getLocalId()).findFirst();
        if (realmMessage != null) {
            realmMessage.setContent(qiniuKey);
            realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
        }
        RealmLocalPhotoData localPhotoData = (RealmLocalPhotoData) realm.where(RealmLocalPhotoData.class).equalTo("localFileKey", message.getLocalFileKey()).findFirst();
        if (localPhotoData != null) {
            localPhotoData.setNetFileKey(qiniuKey);
        }
        // Commit and close come before access$700, so the updates are saved and this thread's
        // Realm instance is released before the send runs.
        realm.commitTransaction();
        realm.close();
        ChatMessageSendService.access$700(qiniuKey, group, message);
    }

    @Override
    public void failure(UploadError error) {
        ChatMessageSendService.setGroupUploadFailRealmMessageOnIo(this.val$message);
    }
}
