/*
 * Declares a field-less event type; its class alone carries meaning.
 */
package com.galvaro.jufun.event;

public class GenderTextChangeEvent {
}
