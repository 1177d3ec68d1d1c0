package com.galvaro.jufun.view.customview.zoom;

import android.content.res.TypedArray;
import android.view.View;

/**
 * 拉伸的接口
 * 
 */

public interface IPullToZoom<T extends View> {

    /** 获取前景的View */
    public View getHeaderView();

    /** 获取子View */
    public View getZoomView();

    /** 获取最外层控件 */
    public T getPullRootView();

    /** 当前是否在拉伸 */
    public boolean isZooming();

    /** 是否隐藏前景 */
    public boolean isHideHeader();

    /** 是否有视差效果 */
    public boolean isParallax();

    /** 是否可以拉伸 */
    public boolean isPullToZoomEnabled();

    /** 处理自定义属性 */
    public void handleStyledAttributes(TypedArray typedArray);

}
