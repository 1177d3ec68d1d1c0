/*
 * Kinds of dice bet a SelectBetData can carry: sum, point or other.
 */
package com.galvaro.jufun.view.customview.game.dice;

public enum SelectBetType {
    SUM,
    POINT,
    OTHER
}
