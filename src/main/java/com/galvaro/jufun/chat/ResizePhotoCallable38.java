/*
 * Wraps ChatMessageSendService._lambda$null$38 as a Callable over a captured
 * SaveResizePhotoMessageImageData and Message, so the work runs only when call is invoked. Any
 * exception from the target, checked or not, leaves call unchanged through rethrow.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.util.ImageUtils;

import java.util.concurrent.Callable;

final class ResizePhotoCallable38 implements Callable {
    private final ImageUtils.SaveResizePhotoMessageImageData data;
    private final Message message;

    private ResizePhotoCallable38(ImageUtils.SaveResizePhotoMessageImageData data, Message message) {
        this.data = data;
        this.message = message;
    }

    private static Callable get(ImageUtils.SaveResizePhotoMessageImageData data, Message message) {
        return new ResizePhotoCallable38(data, message);
    }

    public static Callable create(ImageUtils.SaveResizePhotoMessageImageData data, Message message) {
        return new ResizePhotoCallable38(data, message);
    }

    @Override
    public Object call() {
        // Catching Throwable and rethrowing it, rather than wrapping it, keeps the exception's
        // real type visible to whoever invoked call.
        try {
            return ChatMessageSendService._lambda$null$38(this.data, this.message);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the same object is thrown and no
        // RuntimeException is ever returned. The return type only allows the throw rethrow(...)
        // form.
        throw (T) thrown;
    }
}
