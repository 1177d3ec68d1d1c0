/*
 * Base for popup windows whose content view is supplied by the subclass. setPopupStyle makes the
 * popup full-width, content-height and focusable, and lets it close on an outside touch.
 * Subclasses fill in initViews, initEvents and ensureUi, and findViewById searches only that
 * content view.
 */
package com.galvaro.jufun.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

	/**
	 * 上下文
	 */
	protected Activity mContext;

	/**
	 * 布局加载器
	 */
	protected LayoutInflater mInflater;

	/**
	 * 内容布局
	 */
	private View mContentView;

	/**
	 * Stores the view but does not install it; setPopupStyle must be called to make it the popup's
	 * content.
	 */
	public BasePopupWindow(Activity context, View contentView) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mContentView = contentView;
	}

	/**
	 * 初始化视图
	 */
	public abstract void initViews();

	/**
	 * 初始化事件
	 */
	public abstract void initEvents();

	/**
	 * 初始化确定ui
	 */
	public abstract void ensureUi();

	protected void setPopupStyle() {
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setTouchable(true);
		setContentView(mContentView);
		// An empty, non-null background lets setOutsideTouchable dismiss the popup on taps outside
		// it.
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
	}

	protected View findViewById(int id) {
		return mContentView.findViewById(id);
	}

	/**
	 * 居中显示
	 */
	public void showViewCenter(View parent) {
		showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	@Override
	public void dismiss() {
		// Dismisses only while showing, so a second call does nothing.
		if (this != null && isShowing()) {
			super.dismiss();
		}
	}
}
