/*
 * Socket message for taking the banker role in hundred-bull, which sends the room id as a JSON
 * number under "rid".
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class HundredBullBankerUpRequest implements Serializable{

	private static final long serialVersionUID = -6614052315067189622L;

	@SerializedName("t")
    private final String type = MessageType.HUNDRED_BULL_BANKER_UP.getContent();

	/**
	 * Uses the same int room id as HundredBullBankerDownRequest, so both write "rid" as a number.
	 */
	@SerializedName("rid")
	private final int rid;
	
	
	public HundredBullBankerUpRequest(int roomId) {
		this.rid = roomId;
	}

	
}
