/*
 * Pairs a ChatSelectPhotoManager with an int id, both fixed at construction; receivers get the
 * manager reference itself rather than a copy, so they share its state with the sender.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.chat.manager.ChatSelectPhotoManager;

/**
 * 当选择图片后发送此事件
 */
public class SelectPhotoEvent {

    public SelectPhotoEvent(ChatSelectPhotoManager chatSelectPhotoManager, int id) {
        this.chatSelectPhotoManager = chatSelectPhotoManager;
        this.id = id;
    }

    private final int id;

    private final ChatSelectPhotoManager chatSelectPhotoManager;

    public ChatSelectPhotoManager getChatSelectPhotoManager() {
        return chatSelectPhotoManager;
    }

    public int getId() {
        return id;
    }
}
