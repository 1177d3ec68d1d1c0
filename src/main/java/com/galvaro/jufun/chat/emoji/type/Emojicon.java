package com.galvaro.jufun.chat.emoji.type;

/**
 * One emoji character of the default emoji keyboard.
 */
public class Emojicon {

    private String emoji;

    private Emojicon() {
    }

    /**
     * Builds the emoji from its Unicode code point; code points above U+FFFF become a surrogate
     * pair.
     */
    public static Emojicon fromCodePoint(int codePoint) {
        Emojicon emojicon = new Emojicon();
        emojicon.emoji = new String(Character.toChars(codePoint));
        return emojicon;
    }

    public String getEmoji() {
        return emoji;
    }
}
