/*
 * Defers a call to ChatMessageSendService._lambda$resizeGroupPhotoMessage$25 with a message and
 * image options, so nothing happens until call runs, and its result or any exception it throws
 * goes to whoever invoked call.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.util.ImageUtils;

import java.util.concurrent.Callable;

final class ResizeGroupPhotoMessageCallable implements Callable {
    private final Message message;
    private final ImageUtils.ImageOptions options;

    private ResizeGroupPhotoMessageCallable(Message message, ImageUtils.ImageOptions options) {
        this.message = message;
        this.options = options;
    }

    @Override
    public Object call() throws Exception {
        return ChatMessageSendService._lambda$resizeGroupPhotoMessage$25(message, options);
    }

    public static Callable lambdaFactory$(Message message, ImageUtils.ImageOptions options) {
        return new ResizeGroupPhotoMessageCallable(message, options);
    }
}
