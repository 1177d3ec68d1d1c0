/*
 * Shrinks and restores an attached view, with this button and an overlay trading places as the
 * switch between the two states. A tap on this button and scaleScreen both read the attached
 * view's current size and compute the collapsed factor (180dp divided by its width). Both then
 * call openGame, which swaps visibility, scales the view about a point near its top-right, and
 * resizes the video surface to match. isOpen holds the last state, so taps alternate. setAnimView
 * must be called first, or clicks and scaleScreen do nothing.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SystemUtils;

public class ShowFlipBirdButton extends TextView {
    private View view;
    /**
     * Scale factor used when collapsed; for example, if dpToPx(180) returns 540 and the view is
     * 1080px wide, the factor is 0.5.
     */
    private float moveWidth;
    /**
     * Starts true, so the first tap collapses the view.
     */
    private boolean isOpen = true;
    private CustomFrameLayout overView;
    /**
     * Size of the attached view, cached at the last tap or scaleScreen call; the overlay's click
     * handler reuses the cached width.
     */
    private int width,height;
    // 视频播放
    private SurfaceView videoView;
    private VideoSurfaceView videoSurfaceView;



    public ShowFlipBirdButton(Context context) {
        super(context);
        addListener();
    }

    public ShowFlipBirdButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        addListener();
    }

    public ShowFlipBirdButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addListener();
    }

    public void setAnimView(View view) {
        LogUtils.i("ShowFlipBirdButton setAnimView view="+view);
        this.view = view;
    }

    private void addListener() {
        LogUtils.i("ShowFlipBirdButton addListener");
        // Toggles: passes the opposite of the current state to openGame.
        setOnClickListener(v -> {
            LogUtils.i("ShowFlipBirdButton setOnClickListener view="+view);
            if(view!=null) {
                width = view.getWidth();
                height = view.getHeight();

                moveWidth = (SystemUtils.dpToPx(180)) / ((float) width);
                LogUtils.i("ShowFlipBirdButton startAnim");
                openGame(width, !isOpen);
            }
        });
    }

    /**
     * Sets the state explicitly instead of toggling, recomputing the factor from the view's
     * current width.
     */
    public void scaleScreen(boolean open){
        if(view!=null) {
            width = view.getWidth();
            height = view.getHeight();
            moveWidth = (SystemUtils.dpToPx(180)) / ((float) width);
            openGame(width, open);
        }
    }

    private void openGame(int width, boolean isOpen) {
        // Open shows this button and hides the overlay; collapsed does the reverse, so only the
        // overlay can reopen the view.
        if(isOpen) {
            setVisibility(View.VISIBLE);
            if(overView!=null)overView.setVisibility(View.GONE);
        }else {
            setVisibility(View.GONE);
            if(overView!=null)overView.setVisibility(View.VISIBLE);
        }

        // Scaling keeps this point fixed, 5dp in from the right edge and 40dp down, so the view
        // shrinks toward its top-right corner.
        view.setPivotX(width - SystemUtils.dpToPx(5));
        view.setPivotY(SystemUtils.dpToPx(40));

        float scale = isOpen ? 1 : moveWidth;
        view.setScaleX(scale);
        view.setScaleY(scale);

        // The surface gets the scaled size as fresh RelativeLayout params; for example, 1080x1920
        // at factor 0.5 becomes 540x960.
        if(videoSurfaceView!=null) {
            LogUtils.i("ShowFlipBirdButton change width="+ (int) (width * scale));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.width = (int) (width * scale);
            lp.height = (int) (height * scale);
            videoSurfaceView.setLayoutParams(lp);
            videoSurfaceView.requestLayout();
        }
        // Stored after the UI change so the next tap toggles from this state.
        this.isOpen = isOpen;
    }

    public void setOverView(CustomFrameLayout overView) {
        this.overView = overView;
        // Only reopens; a tap while already open does nothing.
        if(overView!=null)overView.setOnClickListener((View view) -> {
            LogUtils.i("ShowFlipBirdButton view.setOnClickListener isOpen="+isOpen);
            if(!isOpen) {
                openGame(width, true);
            }
        });
    }

    public void setVideoView(SurfaceView view) {
        videoView =  view;
        LogUtils.i("ShowFlipBirdButton setVideoView view="+view);
    }

    public void setVideoView(VideoSurfaceView view) {
        videoSurfaceView =  view;
        LogUtils.i("ShowFlipBirdButton setVideoView view="+view);
    }
}
