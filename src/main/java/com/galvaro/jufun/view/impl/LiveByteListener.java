/*
 * Single-method callback through which an implementer reports a byte value as an int.
 */
package com.galvaro.jufun.view.impl;

public interface LiveByteListener {

    int getByte();

}
