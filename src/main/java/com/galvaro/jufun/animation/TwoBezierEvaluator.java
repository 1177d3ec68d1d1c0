/*
 * Interpolates a PointF along a quadratic Bézier curve from s to e, with points[1] as control
 * point, or points[3] once the bean reports finished.
 */
package com.galvaro.jufun.animation;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class TwoBezierEvaluator implements TypeEvaluator<PointF> {
	PointF[] points;
	BaseBeanAnim animBean;

	public TwoBezierEvaluator(BaseBeanAnim animBean,PointF[] points){
		this.points = points;
		this.animBean = animBean;
	}
	@Override
	public PointF evaluate(float fraction, PointF s, PointF e) {
		float t = 1.0f - fraction;
		PointF p;
		if(animBean.isFinish()){
			p = points[3];
		}else{
			p = points[1];
		}
		// At fraction 0.5 this gives 0.25·s + 0.5·p + 0.25·e.
		float x = (float) (Math.pow(t, 2) * s.x + 2 * fraction * t * p.x + Math.pow(fraction, 2) * e.x);
		float y = (float) (Math.pow(t, 2) * s.y + 2 * fraction * t * p.y + Math.pow(fraction, 2) * e.y);
		return new PointF(x, y);
	}
}
