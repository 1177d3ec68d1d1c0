/*
 * Declares a marker type with no fields, so its class is its only information.
 */
package com.galvaro.jufun.event;

public class HundredHistoryEvent {
}
