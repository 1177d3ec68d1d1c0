/*
 * Declares a field-less event; receivers act on its class alone.
 */
package com.galvaro.jufun.event;

public class FinishActivityEvent {
}
