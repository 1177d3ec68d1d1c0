/*
 * Moves a PathPoint in a straight line in x and y between two keyframes while fading alpha as 1
 * minus fraction cubed, so alpha is 0.875 at half and 0 at the end.
 */
package com.galvaro.jufun.view.animation.game.animpath;

import android.animation.TypeEvaluator;

/**
 * The type Alpha evaluator.
 * 设置alpha值按照a^3从1到0
 */
public class AlphaEvaluator implements TypeEvaluator<PathPoint> {


    @Override
    public PathPoint evaluate(float fraction, PathPoint startValue, PathPoint endValue) {
        float x = startValue.mX + (endValue.mX - startValue.mX) * fraction;
        float y = startValue.mY + (endValue.mY - startValue.mY) * fraction;
        float alpha = 1 - fraction * fraction * fraction;
        return PathPoint.moveTo(x, y, alpha);
    }

}
