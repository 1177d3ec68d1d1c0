/*
 * Holds one nearby-user broadcast message with its text, time string and sender nickname; only
 * reStatusBar can be changed after creation, and it starts at 0.
 */
package com.galvaro.jufun.data.api.response.realm;

import java.io.Serializable;

/**
 * Description：附近的人最新消息
 */
public class AroundBroadcastResponse implements Serializable {

	/**
	 * 消息的正文
	 */

	String content;

	/**
	 * 消息时间
	 */
	String t;
	/**
	 * 用户昵称
	 */
	String nick;

	/**
	 * 状态栏
	 */
	int reStatusBar = 0;

	public String getContent() {
		return content;
	}

	public String getT() {
		return t;
	}

	public int getReStatusBar() {
		return reStatusBar;
	}

	public void setReStatusBar(int reStatusBar) {
		this.reStatusBar = reStatusBar;
	}

	public String getNick() {
		return nick;
	}
}
