/*
 * Declares a field-less marker type whose only information is its class.
 */
package com.galvaro.jufun.event;

public class LivePluginRedpocketEvent {
}
