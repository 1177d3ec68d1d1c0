/*
 * Fieldless event: an instance carries no data, so only its type matters.
 */
package com.galvaro.jufun.game.texasHoldem.event;

public class TexasPreAddSeatEvent {
}
