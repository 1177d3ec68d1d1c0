/*
 * Wraps ChatMessageSendService._lambda$null$32 as a Callable over a captured
 * SaveResizePhotoMessageImageData and Message, so the work runs only when call is invoked. Any
 * exception from the target, checked or not, passes out unchanged through rethrow.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.util.ImageUtils;

import java.util.concurrent.Callable;

final class ResizePhotoCallable32 implements Callable {
    private final ImageUtils.SaveResizePhotoMessageImageData data;
    private final Message message;

    private ResizePhotoCallable32(ImageUtils.SaveResizePhotoMessageImageData data, Message message) {
        this.data = data;
        this.message = message;
    }

    private static Callable get(ImageUtils.SaveResizePhotoMessageImageData data, Message message) {
        return new ResizePhotoCallable32(data, message);
    }

    public static Callable create(ImageUtils.SaveResizePhotoMessageImageData data, Message message) {
        return new ResizePhotoCallable32(data, message);
    }

    @Override
    public Object call() {
        // Catching Throwable and rethrowing it keeps the original exception type instead of
        // wrapping it, so callers see exactly what the target threw.
        try {
            return ChatMessageSendService._lambda$null$32(this.data, this.message);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast does nothing at runtime, and the declared RuntimeException
        // result is never returned, which lets call use throw rethrow(...).
        throw (T) thrown;
    }
}
