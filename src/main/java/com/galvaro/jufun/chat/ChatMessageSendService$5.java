/*
 * Handles the result of an upload for a message to toUserId that ends in sendAudioMessage. On
 * success a pool thread marks the message found by id as UPLOAD_SUCCEED with the key as content,
 * commits and closes the Realm, then sends. On failure setUploadFailRealmMessageOnIo gets the
 * message.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.UploadCallback;
import com.galvaro.jufun.data.api.UploadError;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.util.ThreadPool;

import io.realm.Realm;

final class ChatMessageSendService$5 implements UploadCallback<String> {
    final Message val$message;
    final int val$toUserId;

    ChatMessageSendService$5(Message message, int toUserId) {
        this.val$message = message;
        this.val$toUserId = toUserId;
    }

    @Override
    public void success(String qiniuKey) {
        ThreadPool.execute(ChatMessageSendService$5$$Lambda$1.lambdaFactory$(this.val$message, qiniuKey, this.val$toUserId));
    }

    static void _lambda$success$0(Message message, String qiniuKey, int toUserId) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Matched on id. When no row matches, nothing changes, but the empty transaction still
        // commits and sendAudioMessage still runs.
        RealmMessage realmMessage = (RealmMessage) realm.where(RealmMessage.class).equalTo("id", message.getId()).findFirst();
        if (realmMessage != null) {
            realmMessage.setContent(qiniuKey);
            realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
        }
        realm.commitTransaction();
        realm.close();
        ChatMessageSendService.sendAudioMessage(qiniuKey, toUserId, message);
    }

    @Override
    public void failure(UploadError error) {
        ChatMessageSendService.setUploadFailRealmMessageOnIo(this.val$message);
    }
}
