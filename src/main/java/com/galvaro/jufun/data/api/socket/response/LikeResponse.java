/*
 * Like data for a room, filled by Gson from rid, special, like_num and n, or built directly
 * through the four-argument constructor and the setters. special and likeCount are boxed Integer,
 * so unlike likeNum they stay null when their key is missing.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class LikeResponse extends SocketBaseResponse {

	private static final long serialVersionUID = -3427646183259027606L;
	@SerializedName("rid")
	protected String roomId;
	@SerializedName("special")
	protected Integer special;
	@SerializedName("like_num")
	protected int likeNum;
	/**
	 * Boxed: a payload without n leaves this null, and assigning getLikeCount() to an int then
	 * throws NullPointerException.
	 */
	@SerializedName("n")
	protected Integer likeCount;
	public LikeResponse(String roomId, int likeNum, Integer special, Integer likeCount) {
		this.roomId = roomId;
		this.likeNum = likeNum;
		this.special = special;
		this.likeCount = likeCount;
	}

	public LikeResponse() {
	}

	public String getRoomId() {
		return roomId;
	}

	public Integer getSpecial() {
		return special;
	}

	public int getLikeNum() {
		return likeNum;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}

	public void setSpecial(Integer special) {
		this.special = special;
	}

	public void setLikeCount(Integer likeCount) {
		this.likeCount = likeCount;
	}

	public Integer getLikeCount() {
		return likeCount;
	}

	@Override
	public String toString() {
		return "LikeResponse{" +
				", roomId='" + roomId + '\'' +
				", likeNum=" + likeNum +
				", special=" + special +
				", likeCount=" + likeCount +
				'}';
	}
}
