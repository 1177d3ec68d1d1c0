/*
 * A finger-drawing view that records each stroke as a path with its own paint and glow setting,
 * and keeps finished entries in an undo list. Touch events build the current stroke, and onDraw
 * paints only that stroke. When the finger lifts, the stroke joins mActions and every stored
 * stroke is rendered into a bitmap that becomes the view's background; finished strokes are shown
 * through that background. back removes the newest entry and re-renders, and getBitmap exports the
 * same composite. Color, size, glow color and glow on/off take effect when the next stroke starts.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvaro.jufun.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class DoodleView1 extends View {
    /**
     * The undo history in drawing order. It holds ActionPath strokes and ActionText markers, and
     * only the strokes are drawn.
     */
    private List<Action> mActions;
    /**
     * The stroke in progress between ACTION_DOWN and ACTION_UP; null otherwise.
     */
    private DoodleView1.ActionPath curAction = null;
    private int currentColor = Color.BLACK;
    private int currentSize = SystemUtils.dpToPx(7.5f);
    private Bitmap bmp, backgroundBitmap, cacheBitmap;
    private String backgroundBitmapPath;
    /**
     * A white paint used only to draw bitmaps onto a canvas.
     */
    private Paint mPaint;
    /**
     * Template Paint; setCurAction gives each new stroke its own copy with the current width and
     * color.
     */
    Paint paint = new Paint();
    private OnViewChangeListener onViewChangeListener;
    private int shadowLayerColor = Color.RED;
    /**
     * Together with shadowLayerColor, this is read only when a stroke starts, so a change during a
     * stroke applies from the next stroke onward.
     */
    private boolean isLight = true;
    private OnTouchStateListener onTouchStateListener;

    public DoodleView1(Context context) {
        super(context);
        init();
    }

    public DoodleView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DoodleView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setFocusable(true);
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(currentSize);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        mActions = new ArrayList<Action>();
        //设置阴影
        paint.setShadowLayer(20, 0, 0, Color.RED);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_CANCEL returns false before either the listener or refresh sees it. For every
        // other event, the listener is called before the stroke is updated, and the returned value
        // comes from View's own handling.
        boolean result = false;
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return result;
        }
        if (onTouchStateListener != null) {
            onTouchStateListener.onTouch(event);
        }
        refresh(event);
        result = super.onTouchEvent(event);

        return result;
    }

    // 抽象出一个更新方法，从事件中提取表示，并更新
    private void refresh(MotionEvent event) {
        int action = event.getAction();
        // Raw coordinates are in screen space and are not offset by this view's position.
        float x = event.getRawX();
        float y = event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.setCurAction(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (null != curAction) {
                    curAction.move(x, y);
                }
                // Invalidating on every move makes onDraw repaint the growing current stroke.
                this.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (null != curAction) {
                    // copy shares the same Path and Paint objects, so the stored stroke is the
                    // same drawing data that curAction held.
                    mActions.add(curAction.copy());
                }
                //action执行完成后将当前的活跃对象置空
                curAction = null;
                // Re-renders every stored stroke into cacheBitmap and sets it as the background,
                // then tells the listener whether the history is empty.
                setBackgroundBitmap();
                if (onViewChangeListener != null) {
                    onViewChangeListener.onViewChange(mActions.isEmpty());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stored strokes are not painted here; they appear through the background bitmap.
        if (null != curAction) {
            curAction.draw(canvas);
        }
    }

    // 记录一个Path的构成，及画笔
    class ActionPath extends Action {
        Path path;
        Paint paint;
        public int color = Color.BLACK;
        private boolean isLight;

        ActionPath() {
            path = new Path();
        }

        /**
         * @param shadowLayerColor 阴影颜色
         * @param isLight          是否发光
         */
        ActionPath(float x, float y, Paint paint, int shadowLayerColor, boolean isLight) {
            this.paint = paint;
            this.color = shadowLayerColor;
            this.isLight = isLight;
            path = new Path();
            path.moveTo(x, y);
            path.lineTo(x, y);//加上这一句，避免只点击的时候不显示
        }

        public ActionPath(Path path, Paint paint, int shadowLayerColor, boolean isLight) {
            this.path = path;
            this.paint = paint;
            this.color = shadowLayerColor;
            this.isLight = isLight;
        }


        /**
         * The shadow is set or cleared on every draw from this stroke's own settings.
         */
        public void draw(Canvas canvas) {
            if (isLight) {
                paint.setShadowLayer(20, 0, 0, color);
            } else {
                //清除阴影
                paint.clearShadowLayer();
            }
            canvas.drawPath(path, paint);
        }

        public void move(float mx, float my) {
            path.lineTo(mx, my);
        }


        public DoodleView1.ActionPath copy() {
            return new DoodleView1.ActionPath(this.path, this.paint, this.color, this.isLight);
        }
    }

    /**
     * Copies the template paint, so each stroke keeps the color and currentSize in effect when it
     * starts; later setColor or setSize calls leave existing strokes unchanged.
     */
    public void setCurAction(float x, float y) {
        Paint strokePaint = new Paint(paint);
        strokePaint.setStrokeWidth(currentSize);
        curAction = new DoodleView1.ActionPath(x, y, strokePaint, shadowLayerColor, isLight);
    }

    public void setColor(String color) {
        // Color.parseColor throws IllegalArgumentException for an unrecognized string, and
        // currentColor then stays as it was.
        currentColor = Color.parseColor(color);
        paint.setColor(currentColor);
    }

    public void setSize(int size) {
        currentSize = size;
    }

    /**
     * Allocates an ARGB_8888 bitmap the size of the view into the bmp field and renders into it.
     * Before layout, the width or height is zero, and createBitmap throws
     * IllegalArgumentException.
     */
    public Bitmap getBitmap() {
        // 生成高宽与view相同的Bitmap
        bmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // 用上面的bitmap构建Canvas，在Canvas中绘图实际上就是对bitmap做了渲染
        Canvas canvas = new Canvas(bmp);
        doDraw(canvas);
        return bmp;
    }

    public Bitmap getBitmap(Bitmap textBitmap) {
        // 生成高宽与view相同的Bitmap
        bmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // 用上面的bitmap构建Canvas，在Canvas中绘图实际上就是对bitmap做了渲染
        Canvas canvas = new Canvas(bmp);
        doDraw(canvas, textBitmap);
        return bmp;
    }


    /**
     * backgroundBitmap, when set through setBackgroundBitmap(path) and decoded, is drawn
     * stretched to the full screen size.
     */
    public void doDraw(Canvas canvas) {
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, null, new RectF(0, 0, SystemUtils.getScreenWidthPx(), SystemUtils.getScreenHeightPx()), mPaint);
        }
        for (Action a : mActions) {
            if (a instanceof DoodleView1.ActionPath) {
                DoodleView1.ActionPath path = (DoodleView1.ActionPath) a;
                path.draw(canvas);
            }
        }
        canvas.drawBitmap(bmp, 0, 0, mPaint);
    }


    /**
     * Draws in the same order as doDraw(Canvas), but puts textBitmap, stretched to screen size,
     * over the strokes.
     */
    public void doDraw(Canvas canvas, Bitmap textBitmap) {
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, null, new RectF(0, 0, SystemUtils.getScreenWidthPx(), SystemUtils.getScreenHeightPx()), mPaint);
        }
        for (Action a : mActions) {
            if (a instanceof DoodleView1.ActionPath) {
                DoodleView1.ActionPath path = (DoodleView1.ActionPath) a;
                path.draw(canvas);
            }
        }
        canvas.drawBitmap(textBitmap, null, new RectF(0, 0, SystemUtils.getScreenWidthPx(), SystemUtils.getScreenHeightPx()), mPaint);
        canvas.drawBitmap(bmp, 0, 0, mPaint);
    }

    /**
     * 撤销
     */
    public boolean back() {
        //如果action有内容
        if (null != mActions && mActions.size() > 0) {
            //判断最后一个类型
            Action action = mActions.get(mActions.size() - 1);
            // The entry is removed before the listener hears whether the history is now empty.
            mActions.remove(mActions.size() - 1);
            if (onViewChangeListener != null) {
                onViewChangeListener.onViewChange(mActions.isEmpty());
                // Undoing a text marker calls deleteText and returns without re-rendering the
                // strokes. With no listener set, it falls through to the re-render below.
                if (action instanceof DoodleView1.ActionText) {
                    onViewChangeListener.deleteText();
                    return true;
                }
            }
            // Re-renders the remaining strokes into the background and returns true. An empty
            // history returns false at the end.
            cacheBitmap = getBitmap();
            setBackground(new BitmapDrawable(getResources(), cacheBitmap));
            this.invalidate();
            return true;
        }
        return false;
    }

    /**
     * Pushes a marker, so undo steps back through text and strokes in the order they were added.
     */
    public void addActionText() {
        mActions.add(new DoodleView1.ActionText());
    }

    /**
     * 设置圖片
     */
    public void setBackgroundBitmap() {
        cacheBitmap = getBitmap();
        setBackground(new BitmapDrawable(getResources(), cacheBitmap));
    }

    /**
     * 设置背景图片
     */
    public void setBackgroundBitmap(String path) {
        // Shows the decoded image as the background right away. Every later render then draws it
        // stretched to the screen size beneath the strokes.
        backgroundBitmapPath = path;
        backgroundBitmap = decodeBitmap(backgroundBitmapPath);
        setBackground(new BitmapDrawable(getResources(), backgroundBitmap));
    }

    private Bitmap decodeBitmap(String path) {
        BitmapFactory.Options op = new BitmapFactory.Options();
//      仅解析数据，不加载到内存，也就不产生bitmap
        op.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(path, op);//获取尺寸信息
//        修正宽高比
        int wRatio = (int) Math.ceil(op.outWidth / SystemUtils.getScreenWidthPx());//计算宽度比例
        int hRatio = (int) Math.ceil(op.outHeight / SystemUtils.getScreenHeightPx());//计算高度比例
        // Sampling applies only when both ratios exceed 1, and the larger ratio wins; for example,
        // wRatio 3 and hRatio 2 give inSampleSize 3. Otherwise the image is decoded at full size.
        if (wRatio > 1 && hRatio > 1) {
            if (wRatio > hRatio) {
                op.inSampleSize = wRatio;
            } else {
                op.inSampleSize = hRatio;
            }
        }
        op.inJustDecodeBounds = false;//此时真正的解析数据
        bmp = BitmapFactory.decodeFile(path, op);

        return bmp;
    }


    /**
     * onViewChange receives true when the history is empty; it is called after each finished
     * stroke and on each undo that has a listener. deleteText is called when undo removes a text
     * marker.
     */
    public interface OnViewChangeListener {
        void onViewChange(boolean noDraw);

        void deleteText();
    }

    public void setShadowLayerColor(int shadowLayerColor) {
        this.shadowLayerColor = shadowLayerColor;
    }

    /**
     * The base type for history entries. ActionText carries no data and serves only as an undo
     * marker.
     */
    class Action {

    }

    class ActionText extends Action {
        ActionText() {
        }
    }

    public void setOnViewChangeListener(OnViewChangeListener onViewChangeListener) {
        this.onViewChangeListener = onViewChangeListener;
    }

    public void setLight(boolean light) {
        isLight = light;
    }

    public void setOnTouchStateListener(OnTouchStateListener onTouchStateListener) {
        this.onTouchStateListener = onTouchStateListener;
    }

    public interface OnTouchStateListener {
        void onTouch(MotionEvent event);
    }
}
