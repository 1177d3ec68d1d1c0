/*
 * Socket message searching for a fight opponent by user name within a room. Gson sends the private
 * fields as "t", "rid" and "userName".
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class FightSearchUserRequest implements Serializable {

	private static final long serialVersionUID = -6614052315067189622L;

	@SerializedName("t")
	private final String type = MessageType.FIGHTSEARCHUSER.getContent();

	@SerializedName("rid")
	private final String rid;

	@SerializedName("userName")
	private final String userName;
	

	/**
	 * Nothing is checked here, so a null rid or userName is stored as it is.
	 */
	public FightSearchUserRequest(String rid, String userName) {
		super();
		this.rid = rid;
		this.userName = userName;
	}
}
