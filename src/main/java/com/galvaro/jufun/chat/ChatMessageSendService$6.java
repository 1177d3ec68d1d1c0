/*
 * Handles a group upload result keyed by gid. On success a pool thread finds the message by id,
 * stores the key and UPLOAD_SUCCEED, and commits and closes the Realm. It then calls
 * ChatMessageSendService.access$100 with key, message and gid. On failure it uses
 * setUploadFailRealmMessageOnIo, not the group failure method that ChatMessageSendService$2 uses.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.UploadCallback;
import com.galvaro.jufun.data.api.UploadError;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.util.ThreadPool;

import io.realm.Realm;

final class ChatMessageSendService$6 implements UploadCallback<String> {
    final int val$gid;
    final Message val$message;

    ChatMessageSendService$6(Message message, int gid) {
        this.val$message = message;
        this.val$gid = gid;
    }

    @Override
    public void success(String qiniuKey) {
        ThreadPool.execute(ChatMessageSendService$6$$Lambda$1.lambdaFactory$(this.val$message, qiniuKey, this.val$gid));
    }

    static void _lambda$success$0(Message message, String qiniuKey, int gid) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmMessage realmMessage = (RealmMessage) realm.where(RealmMessage.class).equalTo("id", message.getId()).findFirst();
        if (realmMessage != null) {
            realmMessage.setContent(qiniuKey);
            realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
        }
        realm.commitTransaction();
        realm.close();
        // Reached only after commit and close, so the Realm instance opened on this thread is
        // already released.
        ChatMessageSendService.access$100(qiniuKey, message, gid);
    }

    @Override
    public void failure(UploadError error) {
        ChatMessageSendService.setUploadFailRealmMessageOnIo(this.val$message);
    }
}
