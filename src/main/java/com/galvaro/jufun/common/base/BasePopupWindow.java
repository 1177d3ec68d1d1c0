/*
 * Base popup that wraps a content view supplied by the caller. Subclasses call setPopupStyle to
 * apply full-width, wrap-height, focusable and outside-touchable defaults, then implement
 * ensureUi, initViews and initEvents, which this class never calls itself.
 */
package com.galvaro.jufun.common.base;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

/**
 * PopupWindows 的基类<br>
 * 1.提供已定义的好的默认属性 <br>
 * 2.提供默认的一些调用方法
 * 
 */
public abstract class BasePopupWindow extends PopupWindow {

	protected LayoutInflater mInflater;
	protected Activity mContext;
	private View mContentView;

	public BasePopupWindow(Activity context, View contentView) {
		super();
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
		this.mContentView = contentView;
	}

	protected void setPopupStyle() {
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setTouchable(true);
		setContentView(mContentView);
		// A background drawable is set so that touches outside the popup can dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);

	}

	/**
	 * Searches the wrapped content view, not the window's own views.
	 */
	protected View findViewById(int id) {
		return mContentView.findViewById(id);
	}

	/**
	 * 显示在中间
	 * 
	 * @param parent
	 */
	public void showViewCenter(View parent) {
		showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	/**
	 * 执行初始化必须的一些UI组件
	 */
	public abstract void ensureUi();

	/**
	 * 初始化页面默认显示
	 */
	public abstract void initViews();

	/**
	 * 初始化默认事件
	 */
	public abstract void initEvents();

	@Override
	public void dismiss() {

		// Dismisses only while the popup is showing, so repeated calls do nothing.
		if (this != null && isShowing()) {
			super.dismiss();
		}
	}
}
