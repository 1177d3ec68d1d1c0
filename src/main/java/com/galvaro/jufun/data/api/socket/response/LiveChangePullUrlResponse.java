/*
 * Holds a room id and a replacement pull address read from rid and rnpulla; setters allow filling
 * one by hand, and toString prints both values quoted.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class LiveChangePullUrlResponse extends SocketBaseResponse {

	private static final long serialVersionUID = 5223582574430714946L;
	@SerializedName("rid")
	protected String roomId;
	/**
	 * rnpulla is the JSON key, while the name newLivePullUrl is what the accessors and toString
	 * use.
	 */
	@SerializedName("rnpulla")
	protected String newLivePullUrl;

	public String getRoomId() {
		return roomId;
	}

	public String getNewLivePullUrl() {
		return newLivePullUrl;
	}

	public void setNewLivePullUrl(String newLivePullUrl) {
		this.newLivePullUrl = newLivePullUrl;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	@Override
	public String toString() {
		return "LiveChangePullUrlResponse{" +
				"roomId='" + roomId + '\'' +
				", newLivePullUrl='" + newLivePullUrl + '\'' +
				'}';
	}
}
