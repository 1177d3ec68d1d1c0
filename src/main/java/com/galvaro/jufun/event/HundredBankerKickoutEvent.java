/*
 * Declares an empty event type; receivers react to its class alone.
 */
package com.galvaro.jufun.event;

public class HundredBankerKickoutEvent {
}
