/*
 * Declares an empty marker class; its type is its whole payload.
 */
package com.galvaro.jufun.event;

public class LiveFirstEnterNoManEvent {
}
