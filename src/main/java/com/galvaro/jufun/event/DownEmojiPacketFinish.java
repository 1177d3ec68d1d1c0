/*
 * Exposes an int index as a public mutable field and has no getter.
 */
package com.galvaro.jufun.event;

public class DownEmojiPacketFinish {
    public int index;
    public DownEmojiPacketFinish(int index) {
        this.index = index;
    }
}
