/*
 * Declares an enum with no constants, so values() returns an empty array.
 */
package com.galvaro.jufun.util;

public enum MaketType {
}
