/*
 * Replays received DrawGuessPoint records as strokes, one point every 30 ms on a main-looper
 * handler. addDrawPoint queues a point, and each tick loopDrawPoint advances currentLoopIndex by
 * one and sends the point's state to drawStart, drawing, drawEnd, undo or clear, which build
 * CanvasPath actions. Coordinates are scaled by screenProportion, this screen's width divided by
 * the width stored in the points, so a drawing made on another width fits here. The loop stops
 * after three seconds with no new point and starts again when the next point is added.
 */
package com.galvaro.jufun.view.customview.canvas;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.socket.request.DrawGuessPoint;
import com.galvaro.jufun.data.api.socket.request.DrawGuessState;
import com.galvaro.jufun.util.PatternUtils;
import com.galvaro.jufun.util.SystemUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 画布观察视图
 */
public class ViewerCanvasView extends View {

    private final static int DEFAULT_PAINT_SIZE = 10;// 默认画笔粗细

    /**
     * Replaced by the canvas_view_default_paint_size dimension in initViewData.
     */
    private int paintSize = DEFAULT_PAINT_SIZE;// 画笔粗细
    /**
     * Set from each replayed point's color; a stroke keeps the value that was current at its
     * start.
     */
    private int paintColor = getContext().getResources().getColor(R.color.red);// 画笔颜色

    private ArrayList<CanvasAction> actionList;// 动作集合
    private CanvasAction currentCanvasAction;// 当前的动作

    private LinkedList<DrawGuessPoint> currentDrawGuessPointsArray;// 当前画的数据集合
    private boolean isLooping;// 是否正在循环画画

    private boolean canDraw = true;// 是否可以画画

    private static final int LOOP_DRAW_POINT_WHAT = 1001;
    /**
     * One point per tick, so playback speed stays fixed however fast points arrive.
     */
    private static final int LOOP_DRAW_POINT_INTERVAL = 30;
    private static final int LOOP_DRAW_POINT_END_WHAT = 1002;
    private static final int LOOP_DRAW_POINT_END_INTERVAL = 3000;

    /**
     * Index of the last replayed point; -1 means none, so the first tick reads index 0.
     */
    private int currentLoopIndex = -1;


    /**
     * Stays -1 until a point with a positive screen width sets it; a point without one sets 1.
     */
    private float screenProportion = -1;

    /**
     * Scaled pen position on this view.
     */
    private float showX;
    private float showY;

    /**
     * Last raw coordinates, used for the next delta.
     */
    private float viewX;
    private float viewY;

    /**
     * Same start and stop logic as CanvasView, except that each tick replays at most one point; an
     * end message fires 3000 ms after the first idle tick unless a new point is replayed first.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOOP_DRAW_POINT_WHAT:
                    if (loopDrawPoint()) {
                        handler.removeMessages(LOOP_DRAW_POINT_END_WHAT);
                        handler.sendEmptyMessageDelayed(LOOP_DRAW_POINT_WHAT, LOOP_DRAW_POINT_INTERVAL);
                    } else {
                        handler.sendEmptyMessageDelayed(LOOP_DRAW_POINT_WHAT, LOOP_DRAW_POINT_INTERVAL);
                        if (!handler.hasMessages(LOOP_DRAW_POINT_END_WHAT))
                            handler.sendEmptyMessageDelayed(LOOP_DRAW_POINT_END_WHAT, LOOP_DRAW_POINT_END_INTERVAL);
                    }
                    isLooping = true;
                    break;
                case LOOP_DRAW_POINT_END_WHAT:
                    handler.removeMessages(LOOP_DRAW_POINT_WHAT);
                    isLooping = false;
                    break;
                default:
                    break;
            }
        }
    };

    public ViewerCanvasView(Context context) {
        this(context, null);
    }

    public ViewerCanvasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewerCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViewData(attrs, defStyleAttr);

    }

    /**初始化视图相关的值**/
    private void initViewData(AttributeSet attrs, int defStyleAttr) {
        currentDrawGuessPointsArray = new LinkedList<>();
        paintSize = getResources().getDimensionPixelSize(R.dimen.canvas_view_default_paint_size);

        actionList = new ArrayList<CanvasAction>();

        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.CanvasView, defStyleAttr, 0);

            attributes.recycle();
        }

    }

    /**画画开始*/
    private void drawStart(float x, float y) {
        // The stroke starts at the scaled point: with proportion 1.5, raw (100, 40) starts at
        // (150, 60).
        initBeginPoint(x, y);

        currentCanvasAction = getAction(showX, showY);
        currentCanvasAction.moveTo(showX, showY);

        invalidate();
    }

    /**初始化开始点*/
    private void initBeginPoint(float x, float y) {
        viewX = x;
        viewY = y;
        showX = screenProportion * x;
        showY = screenProportion * y;
    }

    /**画画中*/
    private void drawing(float x, float y) {
        moveToPoint(x, y);

        invalidate();
    }

    /**画画结束*/
    private void drawEnd(float x, float y) {
        moveToPoint(x, y);

        actionList.add(currentCanvasAction);

        currentCanvasAction = null;

        invalidate();
    }

    /**移动到指定的点*/
    private void moveToPoint(float x, float y) {

        // A MOVE or END that arrives with no open stroke opens a new one at this point.
        if (currentCanvasAction == null) {
            initBeginPoint(x, y);
            currentCanvasAction = getAction(showX, showY);
        }

        // Adds the scaled raw delta: continuing the example, raw (120, 40) adds 20 × 1.5 = 30 and
        // gives (180, 60).
        showX += (x - viewX) * screenProportion;
        showY += (y - viewY) * screenProportion;

        viewX = x;
        viewY = y;

        currentCanvasAction.moveTo(showX, showY);
    }

    /**
     * 获得指定点的动作
     */
    private CanvasAction getAction(float x, float y) {
        // Always a plain stroke; replay creates no eraser actions.
        return new CanvasPath(x, y, paintSize, paintColor);
    }

    /**
     * 设置画笔颜色
     */
    private void setPaintColor(String paintColorString) {
        // A string that fails the PatternUtils check keeps the previous color.
        if (PatternUtils.matchesColorStringRegularExpression(paintColorString))
            paintColor = Color.parseColor(paintColorString);
    }

    @Override
    protected void onDraw(Canvas canvas) {// 当执行invalidate()重绘时，如果不是调用的带参的重绘函数，一般会调用此方法
        super.onDraw(canvas);

        // Draws straight onto the view canvas, finished strokes first and then the open one, with
        // no background bitmap.
        if (canDraw) {
            for (int i = 0; i < actionList.size(); i++) {
                CanvasAction paint = actionList.get(i);
                paint.draw(canvas);
            }

            if (currentCanvasAction != null)
                currentCanvasAction.draw(canvas);
        }
    }

    /**
     * 撤销画画
     */
    private void undo() {
        // Undo and clear here only change what is shown; nothing is recorded.
        if (!actionList.isEmpty()) {
            actionList.remove(actionList.size() - 1);

            invalidate();
        }
    }

    /**
     * 清除非背景色
     */
    public void clear() {
        if (!actionList.isEmpty()) {
            actionList.clear();

            invalidate();
        }
    }

    /**清除所有数据*/
    public void clearData() {

        // Resetting to -1 makes the next queued point the first one replayed.
        if (currentDrawGuessPointsArray != null) {
            currentDrawGuessPointsArray.clear();

            currentLoopIndex = -1;
        }

        clear();

    }

    /**循环画画数据*/
    private boolean loopDrawPoint() {
        boolean isLoopDrawSuccess = false;
        if (null != currentDrawGuessPointsArray) {
            int currentSize = currentDrawGuessPointsArray.size();
            // At most one point per call: from index -1 with three points queued, three ticks read
            // indices 0, 1 and 2, and the fourth returns false.
            if (currentLoopIndex < currentSize - 1) {
                currentLoopIndex++;

                DrawGuessPoint drawGuessPoint = currentDrawGuessPointsArray.get(currentLoopIndex);

                // The color is set before dispatch so that a BEGIN point's color reaches the new
                // CanvasPath.
                setPaintColor(drawGuessPoint.getColor());

                DrawGuessState drawGuessState = DrawGuessState.valueOfCode(drawGuessPoint.getDrawGuessState());

                switch (drawGuessState) {
                    case BEGIN:
                        drawStart(drawGuessPoint.getPointX(), drawGuessPoint.getPointY());
                        break;
                    case MOVE:
                        drawing(drawGuessPoint.getPointX(), drawGuessPoint.getPointY());
                        break;
                    case END:
                        drawEnd(drawGuessPoint.getPointX(), drawGuessPoint.getPointY());
                        break;
                    case UNDO:
                        undo();
                        break;
                    case CLEAR:
                        clear();
                        break;
                    case CANCEL:
                        // CANCEL closes the stroke exactly like END.
                        drawEnd(drawGuessPoint.getPointX(), drawGuessPoint.getPointY());
                        break;
                    default:
                        break;
                }

                isLoopDrawSuccess = true;
            }
        }

        return isLoopDrawSuccess;
    }

    /**添加绘制点集合*/
    public void addDrawPoints(List<DrawGuessPoint> drawGuessPoints) {
        // A null list is ignored; each point is queued in order.
        if (null != drawGuessPoints) {
            Stream.of(drawGuessPoints).forEach(value -> addDrawPoint(value));
        }
    }

    /**添加绘制点*/
    public void addDrawPoint(DrawGuessPoint drawGuessPoint) {

        // Example: local width 1080 and sender width 720 give 1.5. The ratio is computed only
        // while it is -1, so once set, also to 1 by a point without a width, later points keep it.
        if (drawGuessPoint.getScreenWidth() > 0) {
            if (screenProportion == -1) {
                screenProportion = SystemUtils.getScreenWidthPx() / (float) drawGuessPoint.getScreenWidth();
            }
        } else {
            screenProportion = 1;
        }

        // 尚未开始循环时启动循环绘制
        if (!isLooping) {
            handler.sendEmptyMessageDelayed(LOOP_DRAW_POINT_WHAT, LOOP_DRAW_POINT_INTERVAL);
            isLooping = true;
        }

        // The first tick runs 30 ms after the loop is scheduled, so this point is already queued.
        currentDrawGuessPointsArray.add(drawGuessPoint);
    }

}
