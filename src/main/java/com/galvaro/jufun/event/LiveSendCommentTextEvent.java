/*
 * Wraps a single ShortCutWord, fixed at construction and returned unchanged by its getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.ShortCutWord;

public class LiveSendCommentTextEvent {

    private final ShortCutWord shortCutWord;

    public LiveSendCommentTextEvent(ShortCutWord shortCutWord) {
        this.shortCutWord = shortCutWord;
    }

    public ShortCutWord getShortCutWord() {
        return shortCutWord;
    }
}
