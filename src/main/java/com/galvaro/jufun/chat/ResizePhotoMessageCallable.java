/*
 * Delays a call to ChatMessageSendService._lambda$resizePhotoMessage$37 with a message and image
 * options until call runs, then returns its result unchanged and lets any exception it throws
 * reach the caller.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.util.ImageUtils;

import java.util.concurrent.Callable;

final class ResizePhotoMessageCallable implements Callable {
    private final Message message;
    private final ImageUtils.ImageOptions options;

    private ResizePhotoMessageCallable(Message message, ImageUtils.ImageOptions options) {
        this.message = message;
        this.options = options;
    }

    @Override
    public Object call() throws Exception {
        return ChatMessageSendService._lambda$resizePhotoMessage$37(message, options);
    }

    public static Callable lambdaFactory$(Message message, ImageUtils.ImageOptions options) {
        return new ResizePhotoMessageCallable(message, options);
    }
}
