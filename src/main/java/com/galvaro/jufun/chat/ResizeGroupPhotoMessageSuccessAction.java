/*
 * An Rx Action1 for resize results: every SaveResizePhotoMessageImageData it receives is passed on
 * to ChatMessageSendService._lambda$resizeGroupPhotoMessage$29, together with the message and
 * group captured when the action was built.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.util.ImageUtils;

import rx.functions.Action1;

final class ResizeGroupPhotoMessageSuccessAction implements Action1<ImageUtils.SaveResizePhotoMessageImageData> {
    private final Message message;
    private final Group group;

    private ResizeGroupPhotoMessageSuccessAction(Message message, Group group) {
        this.message = message;
        this.group = group;
    }

    @Override
    public void call(ImageUtils.SaveResizePhotoMessageImageData data) {
        ChatMessageSendService._lambda$resizeGroupPhotoMessage$29(message, group, data);
    }

    /**
     * Returns a new action per call, so each message and group pair keeps its own captured state.
     */
    public static Action1 lambdaFactory$(Message message, Group group) {
        return new ResizeGroupPhotoMessageSuccessAction(message, group);
    }
}
