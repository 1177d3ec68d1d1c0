/*
 * Declares an empty marker class whose type alone is the signal.
 */
package com.galvaro.jufun.event;

public class LivePluginGameEvent {
}
