/*
 * Captures a message and, when run, forwards it to
 * ChatMessageSendService._lambda$resendPhotoMessageOnIo$10; nothing is returned or kept
 * afterwards.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

final class ResendPhotoMessageSecondRunnable implements Runnable {
    private final Message message;

    private ResendPhotoMessageSecondRunnable(Message message) {
        this.message = message;
    }

    @Override
    public void run() {
        ChatMessageSendService._lambda$resendPhotoMessageOnIo$10(message);
    }

    public static Runnable lambdaFactory$(Message message) {
        return new ResendPhotoMessageSecondRunnable(message);
    }
}
