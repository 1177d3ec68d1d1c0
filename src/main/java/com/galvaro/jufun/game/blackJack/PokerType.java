/*
 * Maps card numbers and numeric codes to suits. Each suit code equals the 13-card block that
 * valueFromPokerNum gives that suit, which is why Poker can subtract code * 13 to get a rank.
 */
package com.galvaro.jufun.game.blackJack;

import com.annimon.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public enum  PokerType {
    CLUB(1),
    DIAMOND(0),
    HEART(2),
    SPADE(3),
    ERROR(-1);
    @Getter
    private int code;

    /**
     * Changes the code on the shared enum constant itself, so every later user of that constant
     * sees the new value.
     */
    public PokerType setCode(int code) {
        this.code = code;
        return this;
    }

    public static PokerType valueOfFromCode(int codeNum) {
        // A code that matches no constant returns ERROR, after setting its code back to -1.
        return Stream.of(PokerType.values())
                .filter(pokerType -> pokerType.code == codeNum)
                .findFirst().orElseGet(() -> PokerType.ERROR.setCode(-1));
    }

    public static PokerType valueFromPokerNum(int pokerNum) {
        PokerType type;
        // Integer division gives each block of 13 one suit: 1-13 DIAMOND, 14-26 CLUB, 27-39 HEART,
        // 40-52 SPADE. Numbers from 53 up fall to ERROR.
        switch ((pokerNum - 1) / 13) {
            case 0:
                type = PokerType.DIAMOND;
                break;
            case 1:
                type = PokerType.CLUB;
                break;
            case 2:
                type = PokerType.HEART;
                break;
            case 3:
                type = PokerType.SPADE;
                break;
            default:type = PokerType.ERROR;
        }
        return type;
    }
}
