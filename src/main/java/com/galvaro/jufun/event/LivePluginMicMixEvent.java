/*
 * Declares a marker class with no fields, so it carries no data.
 */
package com.galvaro.jufun.event;

public class LivePluginMicMixEvent {
}
