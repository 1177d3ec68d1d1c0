/*
 * Declares a field-less event; only its class conveys meaning to receivers.
 */
package com.galvaro.jufun.event;

public class ExploreSelectEvent {
}
