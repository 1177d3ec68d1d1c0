/*
 * Receives resize results as an Rx Action1 and forwards each one, with the message and an index
 * both fixed at creation, to ChatMessageSendService._lambda$resizeGroupPhotoMessage$35.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.util.ImageUtils;

import rx.functions.Action1;

final class ResizeGroupPhotoMessageIndexedAction implements Action1<ImageUtils.SaveResizePhotoMessageImageData> {
    private final Message message;
    /**
     * Set once, so every data item delivered to this action is reported with the same index.
     */
    private final int index;

    private ResizeGroupPhotoMessageIndexedAction(Message message, int index) {
        this.message = message;
        this.index = index;
    }

    @Override
    public void call(ImageUtils.SaveResizePhotoMessageImageData data) {
        ChatMessageSendService._lambda$resizeGroupPhotoMessage$35(message, index, data);
    }

    public static Action1 lambdaFactory$(Message message, int index) {
        return new ResizeGroupPhotoMessageIndexedAction(message, index);
    }
}
