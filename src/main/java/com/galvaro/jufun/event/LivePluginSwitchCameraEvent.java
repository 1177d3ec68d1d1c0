/*
 * Declares an empty class; receivers learn nothing beyond its type.
 */
package com.galvaro.jufun.event;

public class LivePluginSwitchCameraEvent {
}
