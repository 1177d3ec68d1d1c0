/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.galvaro.jufun.view.animation.ViewWrappers;

public interface ViewWrapper {
}
