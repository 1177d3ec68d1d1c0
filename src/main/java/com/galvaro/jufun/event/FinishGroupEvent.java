/*
 * Declares an empty event type whose class alone is the signal.
 */
package com.galvaro.jufun.event;

public class FinishGroupEvent {
}
