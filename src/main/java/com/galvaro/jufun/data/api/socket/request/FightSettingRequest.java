/*
 * Socket message carrying a room's fight settings, a role and a guide value, tagged with the
 * FIGHTSETTING content.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class FightSettingRequest implements Serializable {

	private static final long serialVersionUID = -6614052315067189622L;

	@SerializedName("t")
	private final String type = MessageType.FIGHTSETTING.getContent();

	@SerializedName("rid")
	private final String rid;

	@SerializedName("role")
	private final int role;

	/**
	 * Sent as a JSON number under "guide", and as a long it can go beyond the int range.
	 */
	@SerializedName("guide")
	private final long guide;

	public FightSettingRequest(String rid, int role, long guide) {
		super();
		this.rid = rid;
		this.role = role;
		this.guide = guide;
	}

}
