/*
 * Carries an EmojiEntity together with a separate int id. Both are final, set together in the
 * constructor, and read through their own getters.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.EmojiEntity;

public class ChatSendDefaultEmojiEvent {
    private final EmojiEntity emoji;
    private final int id;

    public ChatSendDefaultEmojiEvent(EmojiEntity emoji, int id) {
        this.emoji = emoji;
        this.id = id;
    }

    public EmojiEntity getEmoji() {
        return emoji;
    }

    public int getId() {
        return id;
    }
}
