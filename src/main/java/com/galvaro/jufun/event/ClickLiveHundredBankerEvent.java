/*
 * An event with no fields whose explicit no-argument constructor has an empty body.
 */
package com.galvaro.jufun.event;

public class ClickLiveHundredBankerEvent {

    public ClickLiveHundredBankerEvent() {

    }

}
