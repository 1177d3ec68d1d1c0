/*
 * Plain public-field holder for an emoji package's id, name, URLs, amounts and type, with no
 * behaviour.
 */
package com.galvaro.jufun.data.api.response;

public class EmojiPacket {

    public int id;
    public String name;

    public String packageUrl;
    public String packageFaceUrl;
    public int price;
    public int diamond;
    public int gameCoin;
    public int string;
    public int type;

}
