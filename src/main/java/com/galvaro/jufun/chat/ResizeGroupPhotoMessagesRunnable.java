/*
 * Captures a list of photos and a group, and when run, passes both to
 * ChatMessageSendService._lambda$resizeGroupPhotoMessages$24.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Group;

import java.util.List;

final class ResizeGroupPhotoMessagesRunnable implements Runnable {
    /**
     * A raw List: the element type is not checked here, and the list is passed on as the same
     * reference.
     */
    private final List photos;
    private final Group group;

    private ResizeGroupPhotoMessagesRunnable(List photos,
                                        Group group) {
        this.photos = photos;
        this.group = group;
    }

    @Override
    public void run() {
        ChatMessageSendService._lambda$resizeGroupPhotoMessages$24(photos, group);
    }

    public static Runnable lambdaFactory$(List photos,
                                          Group group) {
        return new ResizeGroupPhotoMessagesRunnable(photos, group);
    }
}
