package com.galvaro.jufun.view.animation.game.animpath;

import android.animation.TypeEvaluator;

/**
 * The type Line evaluator.
 * Be used to build the Animator which targets PathPoint Object
 */
public class LineEvaluator implements TypeEvaluator<PathPoint> {


    @Override
    public PathPoint evaluate(float fraction, PathPoint startValue, PathPoint endValue) {
        // Plain linear interpolation of position only, e.g. fraction 0.25 from y 0 to y 100 gives
        // 25. No alpha is passed.
        float x = startValue.mX + (endValue.mX - startValue.mX) * fraction;
        float y = startValue.mY + (endValue.mY - startValue.mY) * fraction;
        return PathPoint.moveTo(x, y);
    }

}
