/*
 * Carries a Message and an int index into a DataSuccessCallback, and on success forwards both,
 * with the result cast to String, to ChatMessageSendService._lambda$uploadGroupAudioMessage$63.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.Message;

final class GroupAudioUploadSuccessCallback implements DataSuccessCallback {
    private final Message message;
    /**
     * The index is stored once and passed through unchanged on every success call.
     */
    private final int index;

    private GroupAudioUploadSuccessCallback(Message message, int index) {
        this.message = message;
        this.index = index;
    }

    private static DataSuccessCallback get(Message message, int index) {
        return new GroupAudioUploadSuccessCallback(message, index);
    }

    public static DataSuccessCallback create(Message message, int index) {
        return new GroupAudioUploadSuccessCallback(message, index);
    }

    @Override
    public void success(Object obj) {
        // A result that is not a String throws ClassCastException here.
        ChatMessageSendService._lambda$uploadGroupAudioMessage$63(this.message, this.index, (String) obj);
    }
}
