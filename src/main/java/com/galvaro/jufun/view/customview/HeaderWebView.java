/*
 * Hosts a header view inside a WebView and draws the page content shifted down below it, so the
 * header sits above the web content. setHeaderView places the header at 0,0 as an absolute child
 * and replaces any earlier header. onDraw clips to the visible window and moves the page down by
 * the part of the header still on screen. drawChild paints the header itself at the origin,
 * clipped to its own size. mClipBounds and mMatrix are reused across frames rather than allocated
 * on each draw.
 */
package com.galvaro.jufun.view.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;

import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.util.SystemUtils;

public class HeaderWebView extends WebView {

    /**
     * Scratch matrix and rectangle shared by onDraw, computeCanvasSize and drawChild; each draw
     * rewrites them before use.
     */
    private Matrix mMatrix;
    private Rect mClipBounds;
    private AbsoluteLayout.LayoutParams mLayoutParamsHeader;
    private float mDensity;
    private View mViewHeader;
    private static String mJsFunctionChangeTop = "javascript:saferChangePostionTop(\"#0\")";
    int statusBarHeight;

    public HeaderWebView(Context context) {
        super(context);
        mClipBounds = new Rect();
        mMatrix = new Matrix();
        init();
    }

    public HeaderWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClipBounds = new Rect();
        mMatrix = new Matrix();
        init();
    }

    public HeaderWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClipBounds = new Rect();
        mMatrix = new Matrix();
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mClipBounds = new Rect();
        mMatrix = new Matrix();
        init();
    }

    public HeaderWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        mClipBounds = new Rect();
        mMatrix = new Matrix();
        init();
    }

    private void init() {
        mDensity = DisplayUtils.getDensity();
        // This value is not part of the header offset in onDraw.
        statusBarHeight = SystemUtils.getStatusBarHeightPx();
    }

    /**
     * Any old header is removed before the new one is added, and setInitialScale(100) then sets
     * the page's initial zoom to 100 percent.
     */
    public void setHeaderView(View viewHeader) {
        preHandleViewHeader(viewHeader);
        addValidateViewHeader(viewHeader);
        setInitialScale(100);
    }

    private void preHandleViewHeader(View viewHeader) {
        if (mViewHeader != null) {
            removeView(mViewHeader);
        }
    }

    private void addValidateViewHeader(View viewHeader) {
        if (viewHeader != null) {
            // The cast requires the header to already carry AbsoluteLayout.LayoutParams. x and y
            // are forced to 0 so the header sits at the top left of the content.
            mLayoutParamsHeader = (AbsoluteLayout.LayoutParams) viewHeader.getLayoutParams();
            mLayoutParamsHeader.x = 0;
            mLayoutParamsHeader.y = 0;
            addView(viewHeader, mLayoutParamsHeader);
        }
        // Stored even when null, so passing null removes the current header and turns off the
        // offset in onDraw.
        mViewHeader = viewHeader;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore bracket the clip and the matrix change so they do not reach anything
        // drawn after onDraw.
        canvas.save();

        // The canvas is clipped to the visible window before the shift, so shifted content does
        // not paint outside it. For example, header 200 and scrollY 50 give an
        // offset of 150. The offset is clamped at 0 once the page scrolls far enough.
        if (mViewHeader != null) {
            computeCanvasSize();
            canvas.clipRect(mClipBounds);
            mMatrix.set(canvas.getMatrix());
            int scrollY = getScrollY();
            int mViewHeaderOffs = mViewHeader.getHeight() - scrollY;
            if (mViewHeaderOffs < 0) mViewHeaderOffs = 0;
            mMatrix.postTranslate(0, mViewHeaderOffs);
            canvas.setMatrix(mMatrix);
        }
        super.onDraw(canvas);

        canvas.restore();
    }

    /**
     * Builds the visible window in content coordinates. For example, scrollX 0 and scrollY 50 on a
     * 1080 by 1920 view give left 0, top 50, right 1080 and bottom 1970.
     */
    private void computeCanvasSize() {
        int scrollY = getScrollY();
        int scrollX = getScrollX();
        mClipBounds.top = scrollY;
        mClipBounds.left = scrollX;
        mClipBounds.right = mClipBounds.left + getWidth();
        mClipBounds.bottom = mClipBounds.top + getHeight();
    }

    /**
     * The header gets its own clip from 0,0 to its size instead of the shifted page clip, and
     * false is returned for it; every other child goes through the normal drawChild path.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = false;
        if (child == mViewHeader) {
            mClipBounds.top = 0;
            mClipBounds.left = 0;
            mClipBounds.right = mClipBounds.left + child.getWidth();
            mClipBounds.bottom = child.getHeight();
            canvas.save();
            canvas.clipRect(mClipBounds);
            child.draw(canvas);
            canvas.restore();
        } else {
            result = super.drawChild(canvas, child, drawingTime);
        }
        return result;
    }
}
