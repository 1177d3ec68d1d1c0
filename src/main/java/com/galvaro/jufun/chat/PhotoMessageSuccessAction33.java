/*
 * Implements an RxJava Action1 that forwards each received Message to
 * ChatMessageSendService._lambda$null$33, together with the captured
 * SaveResizePhotoMessageImageData and int index.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.util.ImageUtils;

import rx.functions.Action1;

final class PhotoMessageSuccessAction33 implements Action1 {
    private final ImageUtils.SaveResizePhotoMessageImageData data;
    /**
     * The index is fixed when the action is created and is reused for every Message delivered.
     */
    private final int index;

    private PhotoMessageSuccessAction33(ImageUtils.SaveResizePhotoMessageImageData data, int index) {
        this.data = data;
        this.index = index;
    }

    private static Action1 get(ImageUtils.SaveResizePhotoMessageImageData data, int index) {
        return new PhotoMessageSuccessAction33(data, index);
    }

    public static Action1 create(ImageUtils.SaveResizePhotoMessageImageData data, int index) {
        return new PhotoMessageSuccessAction33(data, index);
    }

    @Override
    public void call(Object obj) {
        // The argument order is data, index, then the Message, and any non-Message argument fails
        // the cast.
        ChatMessageSendService._lambda$null$33(this.data, this.index, (Message) obj);
    }
}
