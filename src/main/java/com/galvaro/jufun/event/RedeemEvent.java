/*
 * Immutable event carrying one boolean, exposed through getSigned rather than an is-getter.
 */
package com.galvaro.jufun.event;

public class RedeemEvent {
    private final boolean signed;

    public RedeemEvent(boolean signed) {
        this.signed = signed;
    }

    public boolean getSigned() {
        return signed;
    }
}
