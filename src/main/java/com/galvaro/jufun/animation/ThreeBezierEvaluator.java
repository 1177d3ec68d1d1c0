/*
 * Interpolates a PointF along a cubic Bézier curve from s to e, switching control points once the
 * bean reports finished.
 */
package com.galvaro.jufun.animation;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class ThreeBezierEvaluator implements TypeEvaluator<PointF> {
	PointF[] points;
	BaseBeanAnim animBean;

	public ThreeBezierEvaluator(BaseBeanAnim animBean,PointF[] points){
		this.points = points;
		this.animBean = animBean;
	}
	@Override
	public PointF evaluate(float fraction, PointF s, PointF e) {
		float t = 1.0f - fraction;
		PointF p1,p2;
		// Uses points[0] and points[1] until isFinish() is true, then points[2] and points[3].
		// Fraction 0 yields s and fraction 1 yields e.
		if(animBean.isFinish()){
			p1 = points[2];
		}else{
			p1 = points[0];
		}
		if(animBean.isFinish()){
			p2 = points[3];
		}else{
			p2 = points[1];
		}
		float x = (float) (Math.pow(t, 3) * s.x + 3 * p1.x * fraction * Math.pow(t, 2) + 3 * p2.x * Math.pow(fraction,2) * t + Math.pow(fraction, 3) * e.x);
		float y = (float) (Math.pow(t, 3) * s.y + 3 * p1.y * fraction * Math.pow(t, 2) + 3 * p2.y * Math.pow(fraction, 2) * t + Math.pow(fraction, 3) * e.y);
		return new PointF(x, y);
	}
}
