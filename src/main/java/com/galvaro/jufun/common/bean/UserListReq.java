/*
 * User search parameters: keyword starts empty and pageNo starts at 1.
 */
package com.galvaro.jufun.common.bean;

public class UserListReq {
	public String keyword = "";
	public int pageNo = 1;
}
