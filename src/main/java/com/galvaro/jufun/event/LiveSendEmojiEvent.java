/*
 * Carries one EmojiEntity, set once by the constructor and read through getEmoji.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.EmojiEntity;

public class LiveSendEmojiEvent {

    private final EmojiEntity emoji;

    public LiveSendEmojiEvent(EmojiEntity emoji) {
        this.emoji = emoji;
    }

    public EmojiEntity getEmoji() {
        return emoji;
    }
}
