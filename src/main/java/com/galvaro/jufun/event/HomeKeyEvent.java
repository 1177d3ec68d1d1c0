/*
 * Declares a field-less event; only its class signals anything.
 */
package com.galvaro.jufun.event;

public class HomeKeyEvent {
}
