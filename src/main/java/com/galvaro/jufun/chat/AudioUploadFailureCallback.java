/*
 * Adapts a DataFailureCallback so that a failed upload for one captured Message is passed to
 * ChatMessageSendService._lambda$uploadAudioMessage$62, together with the failure code, the text
 * and the payload.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.Message;

final class AudioUploadFailureCallback implements DataFailureCallback {
    private final Message message;

    private AudioUploadFailureCallback(Message message) {
        this.message = message;
    }

    private static DataFailureCallback get(Message message) {
        return new AudioUploadFailureCallback(message);
    }

    public static DataFailureCallback create(Message message) {
        return new AudioUploadFailureCallback(message);
    }

    @Override
    public void failure(DataClient.Code code, String str, Object obj) {
        // The payload is cast to String, so any other non-null payload type throws
        // ClassCastException before the target runs.
        ChatMessageSendService._lambda$uploadAudioMessage$62(this.message, code, str, (String) obj);
    }
}
