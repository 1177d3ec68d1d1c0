/*
 * Handles the upload result of a photo for a message sent to toUserId. On success a pool thread
 * opens Realm and finds the message by id. It stores the key as the content, sets the state to
 * UPLOAD_SUCCEED and sets a code chosen from a preference. It also sets the net key of the local
 * photo record, then commits, closes and calls sendPhotoMessage. On failure
 * setUploadFailRealmMessageOnIo is called with the message.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.UploadCallback;
import com.galvaro.jufun.data.api.UploadError;
import com.galvaro.jufun.data.api.request.realm.RealmLocalPhotoData;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.util.preference.DefaultValuePreferences;

import io.realm.Realm;

final class ChatMessageSendService$3 implements UploadCallback<String> {
    final Message val$message;
    final int val$toUserId;

    ChatMessageSendService$3(Message message, int toUserId) {
        this.val$message = message;
        this.val$toUserId = toUserId;
    }

    @Override
    public void success(String qiniuKey) {
        ThreadPool.execute(ChatMessageSendService$3$$Lambda$1.lambdaFactory$(this.val$message, qiniuKey, this.val$toUserId));
    }

    static void _lambda$success$0(Message message, String qiniuKey, int toUserId) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Unlike the handlers that look up by localId, this one matches the message on id.
        RealmMessage realmMessage = (RealmMessage) realm.where(RealmMessage.class).equalTo("id", message.getId()).findFirst();
        if (realmMessage != null) {
            realmMessage.setContent(qiniuKey);
            realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
            // The code depends on isPrivatePermission(): true stores 0 and false stores 60. The
            // preference is read inside the open transaction on each success.
            if (DefaultValuePreferences.getInstance(KratosApplication.getAppContext()).isPrivatePermission()) {
                realmMessage.setCode(0);
            } else {
                realmMessage.setCode(60);
            }
        }
        RealmLocalPhotoData localPhotoData = (RealmLocalPhotoData) realm.where(RealmLocalPhotoData.class).equalTo("localFileKey", message.getLocalFileKey()).findFirst();
        if (localPhotoData != null) {
            localPhotoData.setNetFileKey(qiniuKey);
        }
        realm.commitTransaction();
        realm.close();
        // Runs after the transaction is committed and the Realm is closed, and runs even when
        // neither record was found.
        ChatMessageSendService.sendPhotoMessage(qiniuKey, toUserId, message);
    }

    @Override
    public void failure(UploadError error) {
        ChatMessageSendService.setUploadFailRealmMessageOnIo(this.val$message);
    }
}
