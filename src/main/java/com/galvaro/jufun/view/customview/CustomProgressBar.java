/*
 * Draws a circular progress indicator as a Drawable: a filled background circle with a filled pie
 * slice on top whose sweep follows the drawable level. setBounds fixes the centre that both shapes
 * are placed around, and onLevelChange turns the level into degrees. draw scales each colour's own
 * alpha by the drawable alpha.
 */
package com.galvaro.jufun.view.customview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.galvaro.jufun.util.SystemUtils;

public class CustomProgressBar extends Drawable {
    // 背景颜色，扇形颜色，扇形角度
    private int outerColor = Color.parseColor("#33ffffff"), innerColor = Color.parseColor("#88ffffff"), level;
    // 画笔
    private final Paint mPaint = new Paint();
    // 透明度
    private int alpha = 255;
    // 内圆半径,外圆半径
    private int innerRadius, outerRadius;
    // 圆心
    private int centerX, centerY;
    // 扇形外切矩形
    private RectF rectF;

    /**
     * The slice's bounding square is built from innerRadius, in dp converted to px.
     */
    public CustomProgressBar() {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(2);
        outerRadius = SystemUtils.dpToPx(21); // 外圆
        innerRadius = SystemUtils.dpToPx(32); // 扇形
        // rectF is innerRadius wide and tall, so the slice's radius is half of innerRadius.
        rectF = new RectF(0, 0, innerRadius, innerRadius);  //扇形外切矩形
    }

    @Override
    public void draw(Canvas canvas) {
        // 画背景大圆
        canvas.save();
        canvas.translate(centerX - outerRadius, centerY - outerRadius);
        mPaint.setColor(outerColor);
        // Alpha scales multiplicatively: with the outer colour's alpha 0x33 (51) and a drawable
        // alpha of 128, the circle is drawn at 51*128/255 = 25.
        mPaint.setAlpha(Color.alpha(outerColor) * alpha / 255);
        canvas.drawCircle(outerRadius, outerRadius, outerRadius, mPaint); // 画背景大圆
        mPaint.setColor(innerColor);
        mPaint.setAlpha(Color.alpha(innerColor) * alpha / 255);
        // The slice's paint colour and alpha are set before this restore, and restore resets only
        // the canvas transform, not the paint.
        canvas.restore();
        canvas.save();
        // 画进度扇形
        canvas.translate(centerX - innerRadius / 2, centerY - innerRadius / 2); // 内圆圆在外圆的中心
        // The sweep starts at 0 degrees (the three o'clock direction) and runs clockwise for level
        // degrees. useCenter true closes it into a pie.
        canvas.drawArc(rectF, 0, level, true, mPaint); //画一个扇形
        canvas.restore();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // The center is offset by left and top. With bounds 10..110, centerX is
        // 60.
        centerX = left + (right - left) / 2;
        centerY = top + (bottom - top) / 2;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        // Only the stored alpha affects drawing, because draw overwrites the paint alpha for each
        // shape.
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected boolean onLevelChange(int level) {
        // A level from 0 to 10000 maps to 0 to 360 degrees with integer division, so 2500 gives 90
        // and 5000 gives 180. Returning true tells the platform the drawable changed and needs
        // redrawing.
        this.level = level * 360 / 10000; // 通过公式统计一个扇形的角度
        return true;
    }

    public void setInnerRadius(int innerRadius) {
        this.innerRadius = innerRadius;
        // The bounding square is resized along with the radius so that draw's innerRadius/2 offset
        // keeps the slice centred.
        rectF.set(0, 0, innerRadius, innerRadius);
    }

    public void setOuterRadius(int outerRadius) {
        // Only draw reads outerRadius, so unlike setInnerRadius there is nothing else to update
        // here.
        this.outerRadius = outerRadius;
    }
}
