/*
 * Captures a message so that running this object later calls
 * ChatMessageSendService._lambda$resendPhotoMessageOnIo$11 with it.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;

final class ResendPhotoMessageThirdRunnable implements Runnable {
    private final Message message;

    private ResendPhotoMessageThirdRunnable(Message message) {
        this.message = message;
    }

    @Override
    public void run() {
        ChatMessageSendService._lambda$resendPhotoMessageOnIo$11(message);
    }

    public static Runnable lambdaFactory$(Message message) {
        return new ResendPhotoMessageThirdRunnable(message);
    }
}
