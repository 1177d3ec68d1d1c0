/*
 * Lists poker hand ranks. Each has a numeric code from 1 for the strongest to 10 for high card,
 * plus a Chinese label. The code or label from the server maps back to a constant, and
 * getTexasCardName gives the localized display text from string resources.
 */
package com.galvaro.jufun.game.texasHoldem.data;

import android.content.Context;

import com.annimon.stream.Stream;
import com.galvaro.jufun.R;

public enum  TexasCardType {


    ROYAL_STRAIGHT_FLUSH(1,"皇家同花顺"),
    STRAIGHT_FLUSH(2,"同花顺"),
    FOUR_OF_A_KIND(3,"四条"),
    FULL_HOUSE(4,"葫芦"),
    FLUSH(5,"同花"),
    STRAIGHT(6,"顺子"),
    THREE_OF_A_KIND(7,"三条"),
    TWO_PAIR(8,"两对"),
    ONE_PAIR(9,"对子"),
    HIGH_CARD(10,"高牌"),
    /**
     * Fallback for lookups that match nothing. Its empty label means an empty-string lookup also
     * resolves here.
     */
    OTHER(-1,"");

    private int code;
    private String name;

    TexasCardType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * OTHER and the default branch both show the high-card text, so an unknown hand still shows a
     * label.
     */
    public String getTexasCardName(Context context){
        String name;
        switch (this){
            case ROYAL_STRAIGHT_FLUSH:
                name = context.getResources().getString(R.string.royal_straight_flush);
                break;
            case STRAIGHT_FLUSH:
                name = context.getResources().getString(R.string.straight_flush);
                break;
            case FOUR_OF_A_KIND:
                name = context.getResources().getString(R.string.four_of_a_kind);
                break;
            case FULL_HOUSE:
                name = context.getResources().getString(R.string.full_house);
                break;
            case FLUSH:
                name = context.getResources().getString(R.string.flush);
                break;
            case STRAIGHT:
                name = context.getResources().getString(R.string.straight);
                break;
            case THREE_OF_A_KIND:
                name = context.getResources().getString(R.string.three_of_a_kind);
                break;
            case TWO_PAIR:
                name = context.getResources().getString(R.string.two_pair);
                break;
            case ONE_PAIR:
                name = context.getResources().getString(R.string.one_pair);
                break;
            case HIGH_CARD:
                name = context.getResources().getString(R.string.high_card);
                break;
            case OTHER:
                name = context.getResources().getString(R.string.high_card);
                break;
             default:name = context.getResources().getString(R.string.high_card);
        }
        return name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans every constant in declaration order. An unknown code such as 0 or 11 yields OTHER,
     * never null.
     */
    public static TexasCardType valueOfFromCode(int codeNum){
        return Stream.of(values())
                .filter(t -> t.code == codeNum)
                .findFirst()
                .orElseGet(()->TexasCardType.OTHER);
    }

    /**
     * Needs an exact, case-sensitive match on the label. A null name matches nothing, because
     * equals(null) is false, so it returns OTHER.
     */
    public static TexasCardType valueOfFromName(String name){
        return Stream.of(values())
                .filter(t -> t.name.equals(name))
                .findFirst()
                .orElseGet(()->TexasCardType.OTHER);
    }
}
