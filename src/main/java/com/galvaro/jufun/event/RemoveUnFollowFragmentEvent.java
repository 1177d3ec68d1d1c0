/*
 * Stateless marker event; receivers act on its type alone.
 */
package com.galvaro.jufun.event;

public class RemoveUnFollowFragmentEvent {
}
