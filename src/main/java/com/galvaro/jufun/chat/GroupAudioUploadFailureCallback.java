/*
 * Adapts a DataFailureCallback for a group upload: the captured Message, the failure code, the
 * text and the payload are passed to ChatMessageSendService._lambda$uploadGroupAudioMessage$64.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.Message;

final class GroupAudioUploadFailureCallback implements DataFailureCallback {
    private final Message message;

    private GroupAudioUploadFailureCallback(Message message) {
        this.message = message;
    }

    private static DataFailureCallback get(Message message) {
        return new GroupAudioUploadFailureCallback(message);
    }

    public static DataFailureCallback create(Message message) {
        return new GroupAudioUploadFailureCallback(message);
    }

    @Override
    public void failure(DataClient.Code code, String str, Object obj) {
        // The payload must be a String or null, because any other type fails the cast with
        // ClassCastException.
        ChatMessageSendService._lambda$uploadGroupAudioMessage$64(this.message, code, str, (String) obj);
    }
}
