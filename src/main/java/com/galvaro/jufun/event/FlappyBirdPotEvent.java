/*
 * Carries one int, assigned only in the constructor since no setter exists.
 */
package com.galvaro.jufun.event;

public class FlappyBirdPotEvent {
    private int pot;

    public FlappyBirdPotEvent(int pot) {
        this.pot = pot;
    }

    public int getPot() {
        return pot;
    }
}
