/*
 * Empty class: an instance carries no data and signals only through its type.
 */
package com.galvaro.jufun.event;

public class LiveOpenListener {
}
