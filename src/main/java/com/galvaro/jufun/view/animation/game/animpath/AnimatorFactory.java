/*
 * Builds ObjectAnimators that drive a PathPoint-valued property along straight two-point paths,
 * for example AnimatedImageview's setTranslation through the property name "Translation". Each
 * builder collects two points in a LinePath and passes them as keyframes to
 * ObjectAnimator.ofObject. LineEvaluator moves position only, while AlphaEvaluator also fades the
 * view out. Each builder then sets the interpolator and duration, and the caller must start the
 * returned animator. Overloads that take a View read the screen size through DisplayUtils with the
 * view's context, and those that take an Object use SystemUtils; Java picks the View overload
 * whenever the argument's static type is View.
 */
package com.galvaro.jufun.view.animation.game.animpath;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.animation.game.PieceCoinView;

public class AnimatorFactory {
    /**
     * Build animator by scenes.
     * 直线
     */
    public static ObjectAnimator buildStraightAnimator(View view, String object, PieceCoinView.FPoint fPoint) {
        //移动终点位置
        PieceCoinView.FPoint end = new PieceCoinView.FPoint();
        end.x = DisplayUtils.getScreenWidth(view.getContext());
        end.y = DisplayUtils.getScreenHeight(view.getContext());
        // lTY is the start's offset from the screen bottom, usually negative, and the second
        // point's y is -2·lTY - 100. Example: a start y of 1500 on a 2000px-high screen gives lTY
        // -500, so the path runs from y 1300 to y 900.
        float lTY = fPoint.y - end.y;
        LinePath bezierLinearPath = new LinePath();
        bezierLinearPath.moveTo(fPoint.x, fPoint.y - 200f);
        bezierLinearPath.moveTo(fPoint.x, -lTY * 2 - 100);
        final ObjectAnimator objectAnimator = ObjectAnimator.ofObject(view, object,
                new LineEvaluator(), bezierLinearPath.getPoints().toArray());
        // The default AccelerateInterpolator squares the time fraction, so only a quarter of the
        // path is covered in the first half of the 2600 ms and three quarters in the second half.
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.setDuration(2600);
        return objectAnimator;
    }

    /**
     * Build animator by scenes.
     */
    public static ObjectAnimator buildStraightAnimator(Object view, String object, PieceCoinView.FPoint fPoint) {
        //移动终点位置
        PieceCoinView.FPoint end = new PieceCoinView.FPoint();
        // Same path as the View overload, but the screen size comes from SystemUtils, so no
        // Context is needed and the target only needs a matching PathPoint setter.
        end.x = SystemUtils.getScreenWidthPx();
        end.y = SystemUtils.getScreenHeightPx();
        float lTY = fPoint.y - end.y;
        LinePath bezierLinearPath = new LinePath();
        bezierLinearPath.moveTo(fPoint.x, fPoint.y - 200f);
        bezierLinearPath.moveTo(fPoint.x, -lTY * 2 - 100);
        final ObjectAnimator objectAnimator = ObjectAnimator.ofObject(view, object,
                new LineEvaluator(), bezierLinearPath.getPoints().toArray());
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.setDuration(2600);
        return objectAnimator;
    }


    /**
     * Build animator by points.
     * 加速直线
     *
     * @param object    the object
     * @param animView  the property name
     * @param fPoint    the f point
     * @param fControl1 the f control 1
     */
    public static ObjectAnimator buildDoubleStraightAnimator(Object object, String animView, PieceCoinView.FPoint fPoint, PieceCoinView.FPoint fControl1) {
        // Here object is the animation target and animView the property name, and fControl1.y
        // replaces the screen height as the reference. With fPoint.y 800 and fControl1.y 1000, lTY
        // is -200 and the path goes from y 600 to y 300.
        float lTY = fPoint.y - fControl1.y;
        LinePath bezierLinearPath = new LinePath();
        bezierLinearPath.moveTo(fPoint.x, fPoint.y - 200f);
        bezierLinearPath.moveTo(fPoint.x, -lTY * 2 - 100);
        final ObjectAnimator flyAnimator = ObjectAnimator.ofObject(
                object, animView, new LineEvaluator(), bezierLinearPath.getPoints().toArray());
        // A factor of 2 makes progress grow as the fourth power of time, a slower start than the
        // square used by the plain straight builders, over the same 2600 ms.
        flyAnimator.setInterpolator(new AccelerateInterpolator(2));
        flyAnimator.setDuration(2600);
        return flyAnimator;
    }


    /**
     * Build animator by dynamic.
     * 动态加速点赞动画
     */
    public static ObjectAnimator buildDoubleStraightAnimator(View view, String object, PieceCoinView.FPoint fPoint) {
        //移动终点位置
        PieceCoinView.FPoint end = new PieceCoinView.FPoint();
        end.x = DisplayUtils.getScreenWidth(view.getContext());
        end.y = DisplayUtils.getScreenHeight(view.getContext());
        // The path is the same as in buildStraightAnimator; only the stronger acceleration
        // differs.
        float lTY = fPoint.y - end.y;
        LinePath bezierLinearPath = new LinePath();
        bezierLinearPath.moveTo(fPoint.x, fPoint.y - 200f);
        bezierLinearPath.moveTo(fPoint.x, -lTY * 2 - 100);
        final ObjectAnimator flyAnimator = ObjectAnimator.ofObject(
                view,
                object,
                new LineEvaluator(),
                bezierLinearPath.getPoints().toArray());
        flyAnimator.setInterpolator(new AccelerateInterpolator(2));
        flyAnimator.setDuration(2600);
        return flyAnimator;
    }

    /**
     * Build animator by dynamic.
     * 动态点赞动画
     */
    public static ObjectAnimator buildDoubleStraightAnimator(Object view, String object, PieceCoinView.FPoint fPoint) {
        //移动终点位置
        PieceCoinView.FPoint end = new PieceCoinView.FPoint();
        end.x = SystemUtils.getScreenWidthPx();
        end.y = SystemUtils.getScreenHeightPx();
        // Object counterpart of the overload above, sized from SystemUtils instead of a view's
        // context.
        float lTY = fPoint.y - end.y;
        LinePath bezierLinearPath = new LinePath();
        bezierLinearPath.moveTo(fPoint.x, fPoint.y - 200f);
        bezierLinearPath.moveTo(fPoint.x, -lTY * 2 - 100);
        final ObjectAnimator flyAnimator = ObjectAnimator.ofObject(
                view,
                object,
                new LineEvaluator(),
                bezierLinearPath.getPoints().toArray());
        flyAnimator.setInterpolator(new AccelerateInterpolator(2));
        flyAnimator.setDuration(2600);
        return flyAnimator;
    }

    /**
     * Moves from fPoint diagonally to 200px past the bottom-right screen corner while
     * AlphaEvaluator fades alpha from 1 to 0. The move takes 1000 ms, easing in and out.
     * SlantingFlyView uses this builder with starts on the left or top edge.
     */
    public static ObjectAnimator buildSkewAnimator(View view, String object, PieceCoinView.FPoint fPoint) {
        PieceCoinView.FPoint end = new PieceCoinView.FPoint();
        end.x = DisplayUtils.getScreenWidth(view.getContext());
        end.y = DisplayUtils.getScreenHeight(view.getContext());
        LinePath bezierLinearPath = new LinePath();
        bezierLinearPath.moveTo(fPoint.x, fPoint.y);
        bezierLinearPath.lineTo(end.x + 200f, end.y + 200f);
        final ObjectAnimator objectAnimator = ObjectAnimator.ofObject(view, object,
                new AlphaEvaluator(), bezierLinearPath.getPoints().toArray());
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setDuration(1000);
        return objectAnimator;
    }


    /**
     * Object variant of the diagonal fade path, with the end corner taken from SystemUtils.
     */
    public static ObjectAnimator buildSkewAnimator(Object view, String object, PieceCoinView.FPoint fPoint) {
        PieceCoinView.FPoint end = new PieceCoinView.FPoint();
        end.x = SystemUtils.getScreenWidthPx();
        end.y = SystemUtils.getScreenHeightPx();
        LinePath bezierLinearPath = new LinePath();
        bezierLinearPath.moveTo(fPoint.x, fPoint.y);
        bezierLinearPath.lineTo(end.x + 200f, end.y + 200f);
        final ObjectAnimator objectAnimator = ObjectAnimator.ofObject(view, object,
                new AlphaEvaluator(), bezierLinearPath.getPoints().toArray());
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setDuration(1000);
        return objectAnimator;
    }
}
