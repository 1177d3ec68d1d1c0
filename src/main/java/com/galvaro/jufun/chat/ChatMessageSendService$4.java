/*
 * Handles a group upload result where the Group object is known. On success a pool thread finds
 * the message by localId, gives it the key and UPLOAD_SUCCEED, then commits and closes the Realm.
 * It then calls ChatMessageSendService.access$300 with key, message and group. Failure calls
 * setUploadFailRealmMessageOnIo.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.UploadCallback;
import com.galvaro.jufun.data.api.UploadError;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.util.ThreadPool;

import io.realm.Realm;

final class ChatMessageSendService$4 implements UploadCallback<String> {
    final Group val$group;
    final Message val$message;

    ChatMessageSendService$4(Message message, Group group) {
        this.val$message = message;
        this.val$group = group;
    }

    @Override
    public void success(String qiniuKey) {
        ThreadPool.execute(ChatMessageSendService$4$$Lambda$1.lambdaFactory$(this.val$message, qiniuKey, this.val$group));
    }

    static void _lambda$success$0(Message message, String qiniuKey, Group group) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // No RealmLocalPhotoData lookup is made here, so only the message row changes.
        RealmMessage realmMessage = (RealmMessage) realm.where(RealmMessage.class).equalTo("localId", message.getLocalId()).findFirst();
        if (realmMessage != null) {
            realmMessage.setContent(qiniuKey);
            realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
        }
        realm.commitTransaction();
        realm.close();
        // The argument order is key, message, group, which differs from the key, group, message
        // order used by ChatMessageSendService$1.
        ChatMessageSendService.access$300(qiniuKey, message, group);
    }

    @Override
    public void failure(UploadError error) {
        ChatMessageSendService.setUploadFailRealmMessageOnIo(this.val$message);
    }
}
