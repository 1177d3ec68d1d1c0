/*
 * Declares a single no-argument callback, onAnimEnd, for signalling that an animation ended.
 */
package com.galvaro.jufun.animation;

public interface AnimationEndListener {
	void onAnimEnd();
}
