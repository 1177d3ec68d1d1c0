/*
 * Wraps one message as a Runnable that hands it to
 * ChatMessageSendService._lambda$resendPhotoMessageOnIo$9 when run.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

final class ResendPhotoMessageRunnable implements Runnable {
    private final Message message;

    private ResendPhotoMessageRunnable(Message message) {
        this.message = message;
    }

    @Override
    public void run() {
        ChatMessageSendService._lambda$resendPhotoMessageOnIo$9(message);
    }

    /**
     * Each call returns a new instance, so separate messages never share a wrapper.
     */
    public static Runnable lambdaFactory$(Message message) {
        return new ResendPhotoMessageRunnable(message);
    }
}
