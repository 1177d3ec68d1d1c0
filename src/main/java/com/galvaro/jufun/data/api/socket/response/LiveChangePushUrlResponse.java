/*
 * Holds a room id, a room type, a replacement push address and an update timestamp, read from rid,
 * roomType, rnpusha and ts, with a setter for each so an instance can also be filled by hand.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class LiveChangePushUrlResponse extends SocketBaseResponse {

	private static final long serialVersionUID = -4496369428615052602L;
	@SerializedName("rid")
	protected String roomId;
	@SerializedName("roomType")
	protected int roomType;
	@SerializedName("rnpusha")
	protected String newLivePushUrl;
	/**
	 * ts is read as a long and is 0 when the key is absent.
	 */
	@SerializedName("ts")
	protected long updateTimeStamp;

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public void setRoomType(int roomType) {
		this.roomType = roomType;
	}

	public void setNewLivePushUrl(String newLivePushUrl) {
		this.newLivePushUrl = newLivePushUrl;
	}

	public void setUpdateTimeStamp(long updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}

	public String getRoomId() {
		return roomId;
	}

	public int getRoomType() {
		return roomType;
	}

	public String getNewLivePushUrl() {
		return newLivePushUrl;
	}

	public long getUpdateTimeStamp() {
		return updateTimeStamp;
	}
}
