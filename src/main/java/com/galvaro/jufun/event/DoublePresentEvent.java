/*
 * Carries one int doubleExp. The field is not final, but there is no setter.
 */
package com.galvaro.jufun.event;

public class DoublePresentEvent{

   private int doubleExp;

    public DoublePresentEvent(int doubleExp) {
        this.doubleExp = doubleExp;
    }

    public int getDoubleExp() {
        return doubleExp;
    }
}
