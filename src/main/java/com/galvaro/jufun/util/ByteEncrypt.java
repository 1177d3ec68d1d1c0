package com.galvaro.jufun.util;

/**
 * The song root address arrives encoded from the server. No decoder is kept here: the value is
 * handed back as it was given.
 */
public class ByteEncrypt {

    public static String decrypt(String content) {
        return content;
    }
}
