/*
 * Touch-driven drawing view that records strokes and eraser marks as CanvasAction objects and
 * turns each touch step into a DrawGuessPoint. onTouchEvent sends down, move and up events to
 * drawStart, drawing and drawEnd, which extend the current action and append a point; undo and
 * clear edit the action list and also append a point. onDraw paints the background bitmap and then
 * replays every action on a transparent layer. Once a callback is set, a main-looper handler
 * passes each new batch of recorded points to it about once a second and stops after a few idle
 * seconds.
 */
package com.galvaro.jufun.view.customview.canvas;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.socket.request.DrawGuessPoint;
import com.galvaro.jufun.data.api.socket.request.DrawGuessState;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 画布视图
 */
public class CanvasView extends View {

	private final static int DEFAULT_PAINT_SIZE = 10;// 默认画笔粗细
	private final static int PAINT_SIZE_INCREMENTAL = 3;

	/**
	 * Starts at DEFAULT_PAINT_SIZE, but initViewData replaces it with the
	 * canvas_view_default_paint_size dimension.
	 */
	private int paintSize = DEFAULT_PAINT_SIZE;// 画笔粗细
	private int paintColor = getContext().getResources().getColor(R.color.red);// 画笔颜色
	/**
	 * Kept in step with paintColor by generatePaintColorString and stamped on every recorded
	 * point.
	 */
	private String paintColorString;// 画笔颜色的字符串

	private ArrayList<CanvasAction> actionList;// 动作集合
	private CanvasAction currentCanvasAction;// 当前的动作

	/**
	 * Every recorded point, in order; loopDrawPoint hands out the part from currentLoopIndex
	 * onwards.
	 */
	private LinkedList<DrawGuessPoint> currentDrawGuessPointsArray;// 当前画的数据集合
	/**
	 * True while the handler loop is scheduled; the end message resets it so addDrawPoint can
	 * start the loop again.
	 */
	private boolean isLooping;// 是否正在循环画画
	/**
	 * Set by a non-null callback; addDrawPoint starts the loop only while this is true.
	 */
	private boolean isLoopDrawPoint;// 是否循环画点

	private CanvasAction.Type type = CanvasAction.Type.PATH;// 画笔类型
	private boolean canDraw = true;// 是否可以画画

	/**
	 * Background drawn under the strokes; setBitmap replaces it.
	 */
	private Bitmap canvasBitmap;
	/**
	 * Layer rebuilt in each onDraw that holds only the actions; getContentBitmap returns it.
	 */
	private Bitmap tempBitmap;

	private int canvasWidth;
	private int canvasHeight;

	/**
	 * Every LOOP_DRAW_POINT_INTERVAL ms the loop forwards new points, and it stops after
	 * LOOP_DRAW_POINT_END_INTERVAL ms without any.
	 */
	private static final int LOOP_DRAW_POINT_WHAT = 1001;
	private static final int LOOP_DRAW_POINT_INTERVAL = 1000;
	private static final int LOOP_DRAW_POINT_END_WHAT = 1002;
	private static final int LOOP_DRAW_POINT_END_INTERVAL = 3000;

	/**
	 * Index of the first point not yet passed to the callback.
	 */
	private int currentLoopIndex;

	/**
	 * A tick that forwarded points drops any pending end message. An idle tick still schedules the
	 * next tick and, if none is pending, an end message. Example: points stop after the tick at 1
	 * s, the tick at 2 s is idle, and the end at 5 s removes the remaining ticks.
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

	private OnDrawPointLoopCallback onDrawPointLoopCallback;

	public interface OnDrawPointLoopCallback {

		/**循环描写当前点*/
		void onDrawPointLoop(List<DrawGuessPoint> drawGuessPoints);

	}

	public CanvasView(Context context) {
		this(context, null);
	}

	public CanvasView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initViewData(attrs, defStyleAttr);

	}

	/**初始化视图相关的值**/
	private void initViewData(AttributeSet attrs, int defStyleAttr) {
		currentDrawGuessPointsArray = new LinkedList<>();
		paintSize = getResources().getDimensionPixelSize(R.dimen.canvas_view_default_paint_size);

		actionList = new ArrayList<CanvasAction>();
		generatePaintColorString(paintColor);

		if (attrs != null) {
			// Canvas size comes from canvas_view_width and canvas_view_height, with the
			// SystemUtils screen values as fallback, also when no attributes are given.
			TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.CanvasView, defStyleAttr, 0);
			canvasWidth = attributes.getDimensionPixelSize(R.styleable.CanvasView_canvas_view_width, SystemUtils.getScreenWidthPx());
			canvasHeight = attributes.getDimensionPixelSize(R.styleable.CanvasView_canvas_view_height, SystemUtils.getScreenHeightPx());

			attributes.recycle();
		} else {
			canvasWidth = SystemUtils.getScreenWidthPx();
			canvasHeight = SystemUtils.getScreenHeightPx();
		}

		// The background is created once at this size; onDraw sizes its layer from it.
		canvasBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
	}

	public void setBitmap(String filePath) {
		// Loads the image on ThreadPool and swaps in a mutable ARGB_8888 copy as background;
		// nothing is invalidated here, so it appears on the next onDraw.
		ThreadPool.execute(() -> {

			Bitmap bmp =ImageUtils.getBitmap(filePath);
			canvasBitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);

		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event is consumed while drawing is enabled, so the move and up events that follow
		// a down keep arriving; otherwise View's default handling decides.
		boolean isConsume = false;
		if (canDraw) {
			float x = event.getX();
			float y = event.getY();
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				drawStart(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				drawing(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			// Cancel and outside end the stroke just like an up event: the action is stored and an
			// END point is recorded.
			case MotionEvent.ACTION_OUTSIDE:
				drawEnd(x, y);
				invalidate();
				break;
			default:
				break;
			}
			isConsume = true;
		} else {
			isConsume = super.onTouchEvent(event);
		}
		return isConsume;
	}

	/**画画结束*/
	public void drawEnd(float x, float y) {
		// Expects a prior drawStart; clearing currentCanvasAction afterwards stops onDraw from
		// drawing the stroke as in progress.
		currentCanvasAction.moveTo(x, y);
		actionList.add(currentCanvasAction);

		addDrawPoint(x, y, DrawGuessState.END);

		currentCanvasAction = null;
	}

	private void drawStart(float x, float y) {
		// Each stroke gets its own action with the size and color current at touch-down; later
		// setter calls affect only later strokes.
		currentCanvasAction = getAction(x, y);
		currentCanvasAction.moveTo(x, y);

		addDrawPoint(x, y, DrawGuessState.BEGIN);
	}

	private void drawing(float x, float y) {
		currentCanvasAction.moveTo(x, y);

		addDrawPoint(x, y, DrawGuessState.MOVE);
	}

	public CanvasAction getAction(float x, float y) {
		CanvasAction action;
		// ERASER gives an Eraser, and every other type a CanvasPath.
		switch (type) {
		case PATH:
			action = new CanvasPath(x, y, paintSize, paintColor);
			break;
		case ERASER:
			action = new Eraser(x, y, paintSize, paintColor);
			break;
		default:
			action = new CanvasPath(x, y, paintSize, paintColor);
			break;
		}
		return action;
	}

	/**
	 * 设置画笔颜色
	 */
	public void setPaintColor(int paintColor) {
		this.paintColor = paintColor;
		generatePaintColorString(paintColor);
	}

	/**
	 * 生成画颜笔色字符字符串
	 */
	private void generatePaintColorString(int paintColor) {
		// Produces '#' plus six lowercase hex digits and drops the alpha: 0xFFFF0000 gives
		// ffff0000, whose last six digits make #ff0000, while 0xFF gives ff, padded to #0000ff.
		StringBuilder stringBuilder = new StringBuilder("#");
		String colorString = Integer.toHexString(paintColor);
		if (colorString.length() >= 6) {
			colorString = colorString.substring(colorString.length() - 6, colorString.length());
			stringBuilder.append(colorString);
		} else if (colorString.length() < 6) {
			int fillLength = 6 - colorString.length();
			for (int i = 0; i < fillLength; i++) {
				stringBuilder.append(0);
			}
			stringBuilder.append(colorString);
		}
		paintColorString = stringBuilder.toString();
	}

	/**
	 * 设置画笔大小
	 */
	public void setPaintSize(int paintSize) {
		this.paintSize = paintSize;
	}

	/**画笔大小递增*/
	public int addPaintSize() {
		// Returns the size in thirds, rounded up: 10 becomes 13 and returns 5.
		paintSize += PAINT_SIZE_INCREMENTAL;
		return (int) Math.ceil(paintSize / 3f);
	}

	/**画笔大小递减*/
	public int lessPaintSize() {
		// Never below 1: 10 becomes 7 and returns 3, while 2 becomes -1, is clamped to 1 and
		// returns 1.
		paintSize -= PAINT_SIZE_INCREMENTAL;
		if (paintSize < 1) {
			paintSize = 1;
		}

		return (int) Math.ceil(paintSize / 3f);
	}

	/**
	 * 设置是否能够进行画画
	 */
	public void canDraw(boolean canDraw) {
		this.canDraw = canDraw;
	}

	/**
	 * 设置画笔类型
	 */
	public void setActionType(CanvasAction.Type type) {
		this.type = type;
	}

	@Override
	protected void onDraw(Canvas canvas) {// 当执行invalidate()重绘时，如果不是调用的带参的重绘函数，一般会调用此方法
		super.onDraw(canvas);

		// Background first, at the origin with an identity matrix.
		canvas.drawBitmap(canvasBitmap, new Matrix(), null);

		// Strokes go on a fresh transparent layer, so the eraser's DST_OUT mode removes only
		// stroke pixels and leaves canvasBitmap untouched; the layer is then drawn over the
		// background.
		tempBitmap = Bitmap.createBitmap(canvasBitmap.getWidth(), canvasBitmap.getHeight(), Bitmap.Config.ARGB_4444);
		Canvas canvasTemp = new Canvas(tempBitmap);
		canvasTemp.drawColor(Color.TRANSPARENT);
		for (int i = 0; i < actionList.size(); i++) {
			CanvasAction paint = actionList.get(i);
			paint.draw(canvasTemp);
		}

		// The open stroke is drawn last, over the finished ones.
		if (currentCanvasAction != null)
			currentCanvasAction.draw(canvasTemp);
		canvas.drawBitmap(tempBitmap, new Matrix(), null);

	}

	/**
	 * 撤销画画
	 */
	public void undo() {
		// Removes only the last finished action and records an UNDO point at (0, 0); with no
		// actions nothing is recorded.
		if (!actionList.isEmpty()) {
			actionList.remove(actionList.size() - 1);

			addDrawPoint(0, 0, DrawGuessState.UNDO);

			invalidate();
		}
	}

	/**
	 * 清除非背景色
	 */
	public void clear() {
		// A CLEAR point is recorded only when there were actions to remove.
		if (!actionList.isEmpty()) {
			actionList.clear();
			addDrawPoint(0, 0, DrawGuessState.CLEAR);
			invalidate();
		}
	}

	/**清除所有数据*/
	public void clearData() {
		// After this, addDrawPoint no longer starts the loop until a non-null callback is
		// registered again.
		clear();

		isLoopDrawPoint = false;
		if (!currentDrawGuessPointsArray.isEmpty()) {
			currentDrawGuessPointsArray.clear();
			// The index is reset together with the list so it never points past the end.
			currentLoopIndex = 0;
		}
	}

	/**
	 * 获取画笔大小
	 */
	public int getPaintSize() {
		return paintSize;
	}

	/**
	 * 获取图片
	 */
	public Bitmap getContentBitmap() {
		// Layer from the last onDraw: the actions without the background, and null before the
		// first draw.
		return tempBitmap;
	}

	/**循环画画数据*/
	private boolean loopDrawPoint() {
		// Sends every point from currentLoopIndex to the end as one batch and then moves the index
		// to the end. Example: index 2 and size 5 give points 2 to 4, the index becomes 5 and true
		// is returned; a second call with no new points returns false. The batch is a subList view
		// of the live list.
		boolean isLoopDrawSuccess = false;
		if (null != currentDrawGuessPointsArray) {
			int currentSize = currentDrawGuessPointsArray.size();
			int nextIndex = currentSize;
			if (currentLoopIndex < currentSize) {
				if (null != onDrawPointLoopCallback) {
					List<DrawGuessPoint> drawGuessPoints = currentDrawGuessPointsArray.subList(currentLoopIndex, currentSize);
					onDrawPointLoopCallback.onDrawPointLoop(drawGuessPoints);
				}
				isLoopDrawSuccess = true;
			}

			// The index advances even when no callback is set.
			currentLoopIndex = nextIndex;
		}

		return isLoopDrawSuccess;
	}

	/**添加绘制点*/
	private void addDrawPoint(float pointX, float pointY, DrawGuessState drawGuessState) {
		// 需要循环发送画点且尚未开始循环时启动循环
		if (!isLooping && isLoopDrawPoint) {
			handler.sendEmptyMessageDelayed(LOOP_DRAW_POINT_WHAT, LOOP_DRAW_POINT_INTERVAL);
			isLooping = true;
		}
		// Coordinates are rounded to one decimal: 12.345 gives round(123.45) = 123, then 12.3. The
		// logged point is a separate instance built the same way.
		LogUtils.e("drawData:"+new DrawGuessPoint(Math.round(pointX * 10) / 10f, Math.round(pointY * 10) / 10f, paintColorString, drawGuessState,
				SystemUtils.getScreenWidthPx()).toString());
		// Each point carries the current color string and the SystemUtils screen width;
		// ViewerCanvasView divides its own width by that value to scale the coordinates.
		currentDrawGuessPointsArray.add(new DrawGuessPoint(Math.round(pointX * 10) / 10f, Math.round(pointY * 10) / 10f, paintColorString,
				drawGuessState, SystemUtils.getScreenWidthPx()));
	}

	public void setOnDrawPointLoopCallback(OnDrawPointLoopCallback onDrawPointLoopCallback) {
		this.onDrawPointLoopCallback = onDrawPointLoopCallback;

		// Passing null leaves isLoopDrawPoint as it was.
		if (null != onDrawPointLoopCallback) {
			isLoopDrawPoint = true;
		}
	}

}
