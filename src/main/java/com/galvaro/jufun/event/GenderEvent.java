/*
 * Carries one int, set only by the constructor since no setter exists.
 */
package com.galvaro.jufun.event;

public class GenderEvent {
    private int gender;

    public GenderEvent(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return gender;
    }
}
