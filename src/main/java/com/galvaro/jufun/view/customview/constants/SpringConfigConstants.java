/*
 * Fixed spring settings: a clamp range from 0.65 to 1.1, friction 8 and tension 50.
 */
package com.galvaro.jufun.view.customview.constants;

public class SpringConfigConstants {
    public static final float CLAMP_HIGH = 1.1f;
    public static final float CLAMP_LOW = 0.65f;
    public static final int FRICTION = 8;
    public static final int TENSION = 50;
}
