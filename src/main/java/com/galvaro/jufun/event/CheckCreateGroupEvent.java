/*
 * A marker event with no fields or constructor logic, so the type itself is the signal.
 */
package com.galvaro.jufun.event;

public class CheckCreateGroupEvent {
}
