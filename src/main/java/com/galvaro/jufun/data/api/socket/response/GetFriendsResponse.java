/*
 * Read-only holder for a friends payload: Gson maps the users array to a list of Friend objects
 * and nick to a string, and each getter returns null when its key is missing.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.Friend;

import java.io.Serializable;
import java.util.List;

public class GetFriendsResponse implements Serializable {

	private static final long serialVersionUID = -1385161199173012980L;
	@SerializedName("users")
	private List<Friend> users;
	@SerializedName("nick")
	private String nick;

	public List<Friend> getUsers() {
		return users;
	}

	public String getNick() {
		return nick;
	}
}
