/*
 * Video view that always takes the full screen height and picks its width from the video's shape.
 * Screen sizes are read once at construction. Video sizes come in through setVideoViewSize.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.galvaro.jufun.util.DisplayUtils;

public class JFVideoView extends VideoView {
	private int mScreenWidth;
	private int mScreenHeight;
	
	private int mVideoWidth;
	private int mVideoHeight;
	
	private Context mContext;
	
	public JFVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		init();
	}

	public JFVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public JFVideoView(Context context){
		super(context);
		this.mContext = context;
		init();
	}
	
	private void init(){
		mScreenWidth = DisplayUtils.getScreenWidth(mContext);
		mScreenHeight = DisplayUtils.getScreenHeight(mContext);
	}
	
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        getDefaultSize(mVideoHeight, heightMeasureSpec);
        
        // A landscape video keeps its aspect ratio at full screen height. For example, 1920x1080
        // on a 1280-high screen gives 1920*1280/1080 = 2275. A portrait video takes the screen
        // width. Square or unset sizes keep the default width.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            if ( mVideoWidth > mVideoHeight){
                width = mVideoWidth * mScreenHeight/mVideoHeight;
            } else if ( mVideoWidth < mVideoHeight ){
            	width = mScreenWidth;
            }
        }
        setMeasuredDimension(width, mScreenHeight);	//设置屏幕宽高
    }
	
	public void setVideoViewSize(int width, int height){
		mVideoWidth = width;
		mVideoHeight = height;
		
		// Only stores the size and redraws. The new width takes effect at the next measure pass.
		this.invalidate();
	}
}
