/*
 * One-method callback whose onBack() takes no arguments and answers with a boolean.
 */
package com.galvaro.jufun.listener;

public interface OnBackPressedListener {
    boolean onBack();
}
