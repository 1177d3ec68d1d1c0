/*
 * Defers work on a message and its image options until call runs, then returns whatever
 * ChatMessageSendService._lambda$resizeGroupPhotoMessage$31 produces and lets any exception it
 * throws reach the caller.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.util.ImageUtils;

import java.util.concurrent.Callable;

final class ResizeGroupPhotoMessageSecondCallable implements Callable {
    private final Message message;
    private final ImageUtils.ImageOptions options;

    private ResizeGroupPhotoMessageSecondCallable(Message message, ImageUtils.ImageOptions options) {
        this.message = message;
        this.options = options;
    }

    @Override
    public Object call() throws Exception {
        return ChatMessageSendService._lambda$resizeGroupPhotoMessage$31(message, options);
    }

    public static Callable lambdaFactory$(Message message, ImageUtils.ImageOptions options) {
        return new ResizeGroupPhotoMessageSecondCallable(message, options);
    }
}
