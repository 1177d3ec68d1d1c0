package com.galvaro.jufun.common.iface;

/**
 * Implementations receive only a boolean outcome; no error detail is passed.
 */
public interface ResultCallBack {
	
	
	/**
	 * 
	 * @功能: 执行成功一个需要返回的回调
	 * @return void
	 */
	public void callBackResult(boolean result);
}
