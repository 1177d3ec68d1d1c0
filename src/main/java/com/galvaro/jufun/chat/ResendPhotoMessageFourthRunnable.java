/*
 * Wraps one message as a Runnable whose run passes it to
 * ChatMessageSendService._lambda$resendPhotoMessageOnIo$12; the message is fixed at creation.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

final class ResendPhotoMessageFourthRunnable implements Runnable {
    private final Message message;

    private ResendPhotoMessageFourthRunnable(Message message) {
        this.message = message;
    }

    @Override
    public void run() {
        ChatMessageSendService._lambda$resendPhotoMessageOnIo$12(message);
    }

    public static Runnable lambdaFactory$(Message message) {
        return new ResendPhotoMessageFourthRunnable(message);
    }
}
