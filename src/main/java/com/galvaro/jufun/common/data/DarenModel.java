/*
 * Public-field holder whose four fields all start null.
 */
package com.galvaro.jufun.common.data;

import java.util.List;

/**
 * 
 * 达人Model
 * 
 */
public class DarenModel {
	public String username;
	public List<String> lists;
	public String cover;
	public String title;
}
