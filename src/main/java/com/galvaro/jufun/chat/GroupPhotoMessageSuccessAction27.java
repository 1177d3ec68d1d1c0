/*
 * Implements an RxJava Action1 that receives a Message and forwards it to
 * ChatMessageSendService._lambda$null$27, together with the captured
 * SaveResizePhotoMessageImageData and Group.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.util.ImageUtils;

import rx.functions.Action1;

final class GroupPhotoMessageSuccessAction27 implements Action1 {
    /**
     * The same data object is reused on every call, so any change the target makes to it is seen
     * by later calls.
     */
    private final ImageUtils.SaveResizePhotoMessageImageData data;
    private final Group group;

    private GroupPhotoMessageSuccessAction27(ImageUtils.SaveResizePhotoMessageImageData data, Group group) {
        this.data = data;
        this.group = group;
    }

    private static Action1 get(ImageUtils.SaveResizePhotoMessageImageData data, Group group) {
        return new GroupPhotoMessageSuccessAction27(data, group);
    }

    public static Action1 create(ImageUtils.SaveResizePhotoMessageImageData data, Group group) {
        return new GroupPhotoMessageSuccessAction27(data, group);
    }

    @Override
    public void call(Object obj) {
        // The argument order is data, group, then the received Message, and a value that is not a
        // Message fails the cast.
        ChatMessageSendService._lambda$null$27(this.data, this.group, (Message) obj);
    }
}
