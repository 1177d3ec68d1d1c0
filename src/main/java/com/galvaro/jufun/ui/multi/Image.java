/*
 * Holds one device picture's path, name and time. It is Serializable so that lists of it can pass
 * through extras, as MultiImageSelectorFragment reads them.
 */
package com.galvaro.jufun.ui.multi;

import java.io.Serializable;

/**
 * A picture on the device.
 */
public class Image implements Serializable {

	private String path;
	private String name;
	private long time;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public Image(String path, String name, long time) {
		this.path = path;
		this.name = name;
		this.time = time;
	}
}
