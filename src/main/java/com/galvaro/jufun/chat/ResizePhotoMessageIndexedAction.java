/*
 * An Rx Action1 that forwards each resize result it receives to
 * ChatMessageSendService._lambda$resizePhotoMessage$41, together with the message and the index
 * stored at creation.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.util.ImageUtils;

import rx.functions.Action1;

final class ResizePhotoMessageIndexedAction implements Action1<ImageUtils.SaveResizePhotoMessageImageData> {
    private final Message message;
    /**
     * Never changes after construction, so all results that reach this action carry the same
     * index.
     */
    private final int index;

    private ResizePhotoMessageIndexedAction(Message message, int index) {
        this.message = message;
        this.index = index;
    }

    @Override
    public void call(ImageUtils.SaveResizePhotoMessageImageData data) {
        ChatMessageSendService._lambda$resizePhotoMessage$41(message, index, data);
    }

    public static Action1 lambdaFactory$(Message message, int index) {
        return new ResizePhotoMessageIndexedAction(message, index);
    }
}
