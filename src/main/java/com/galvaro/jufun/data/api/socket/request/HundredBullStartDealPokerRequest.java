/*
 * Socket message asking a hundred-bull room to deal cards for a given bout. The room id and bout
 * are both sent as JSON numbers.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class HundredBullStartDealPokerRequest implements Serializable{

	@SerializedName("t")
    private final String type = MessageType.HUNDRED_BULL_DEAL_POKER.getContent();

	@SerializedName("rid")
	private final int rid;

	@SerializedName("bout")
	private final int bout;


	public HundredBullStartDealPokerRequest(int roomId, int bout) { 
		super();
		this.rid = roomId;
		this.bout = bout;
	}


}
