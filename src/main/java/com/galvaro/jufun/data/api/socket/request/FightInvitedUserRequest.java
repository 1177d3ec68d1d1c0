/*
 * Socket message inviting a user to a fight in a room, tagged under "t" with the FIGHT_INVITER
 * content.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class FightInvitedUserRequest implements Serializable {

    @SerializedName("t")
    public final String type = MessageType.FIGHT_INVITER.getContent();

    @SerializedName("rid")
    public final String rid;

    /**
     * Held as a long, unlike the int user ids in FightInvitedHandlerRequest.
     */
    @SerializedName("invitedUserId")
    public final long invitedUserId;

    public FightInvitedUserRequest(String rid, long invitedUserId) {
		super();
		this.rid = rid;
		this.invitedUserId = invitedUserId;
	}

}
