/*
 * Interpolates PointF values along a cubic Bézier curve for a property animator: the animator
 * supplies the end points and the fraction t, while the two control points fixed at construction
 * bend the path.
 */
package com.galvaro.jufun.view.customview.periscope;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {
    private PointF controlPoint1;
    private PointF controlPoint2;


    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }



    @Override
    public PointF evaluate(float t, PointF startValue,
                           PointF endValue) {
        // 获取到当前点的坐标
        float timeLeft = 1.0f - t;
        PointF point = new PointF();
        // The four weights always sum to 1; at t = 0.5 they are 0.125, 0.375, 0.375 and 0.125, so
        // the midpoint leans mostly toward the control points.
        point.x = timeLeft * timeLeft * timeLeft * (startValue.x) + 3
                * timeLeft * timeLeft * t * (controlPoint1.x) + 3 * timeLeft
                * t * t * (controlPoint2.x) + t * t * t * (endValue.x);
        point.y = timeLeft * timeLeft * timeLeft * (startValue.y) + 3
                * timeLeft * timeLeft * t * (controlPoint1.y) + 3 * timeLeft
                * t * t * (controlPoint2.y) + t * t * t * (endValue.y);
        return point;
    }

}
