package com.galvaro.jufun.common.view;

/**
 * 进度回调接口
 * 
 */
public interface OnProgressBarListener {

	/**
	 * 返回当前进度，总进度
	 *
	 */
	void onProgressChange(final int cur, final int total);
}
