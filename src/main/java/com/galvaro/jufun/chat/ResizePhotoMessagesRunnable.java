/*
 * Holds a list of photos and the sending user, and when run, forwards both to
 * ChatMessageSendService._lambda$resizePhotoMessages$22.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.User;

import java.util.List;

final class ResizePhotoMessagesRunnable implements Runnable {
    /**
     * A raw List, passed along as the same reference without any check on its element type.
     */
    private final List photos;
    private final User sender;

    private ResizePhotoMessagesRunnable(List photos,
                                        User sender) {
        this.photos = photos;
        this.sender = sender;
    }

    @Override
    public void run() {
        ChatMessageSendService._lambda$resizePhotoMessages$22(photos, sender);
    }

    public static Runnable lambdaFactory$(List photos,
                                          User sender) {
        return new ResizePhotoMessagesRunnable(photos, sender);
    }
}
