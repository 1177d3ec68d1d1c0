/*
 * Adds three read-only fields to the base socket response: the group id from gid, the local_id
 * string and ctime as a long; the numeric fields read 0 when their keys are absent.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class GroupChatSentResponse extends SocketBaseResponse {
	private static final long serialVersionUID = 2015216946031793931L;
	@SerializedName("gid")
	protected int gid;

	@SerializedName("local_id")
	protected String localId;

	@SerializedName("ctime")
	protected long createTime;

	public int getGid() {
		return gid;
	}

	public String getLocalId() {
		return localId;
	}

	public long getCreateTime() {
		return createTime;
	}
}
