package com.galvaro.jufun.view.animation.game.animpath;

/**
 * A point of an animation path: its position and the alpha a view should have there.
 */
public class PathPoint {

    public float mX;
    public float mY;
    public float mAlpha;

    private PathPoint(float x, float y, float alpha) {
        mX = x;
        mY = y;
        mAlpha = alpha;
    }

    /** A fully opaque point. */
    public static PathPoint moveTo(float x, float y) {
        return new PathPoint(x, y, 1f);
    }

    public static PathPoint moveTo(float x, float y, float alpha) {
        return new PathPoint(x, y, alpha);
    }

    public float getmX() {
        return mX;
    }

    public float getmY() {
        return mY;
    }

    public float getmAlpha() {
        return mAlpha;
    }
}
