/*
 * Socket message answering a fight invitation. Gson writes each field as a JSON key, and the type
 * tag is fixed to the FIGHT_INVITE_HANDLER content.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class FightInvitedHandlerRequest implements Serializable {

    /**
     * Set when the object is built and serialized under "t", which tells the receiver what kind of
     * message this is.
     */
    @SerializedName("t")
    public final String type = MessageType.FIGHT_INVITE_HANDLER.getContent();

    @SerializedName("rid")
    public final String rid;

    @SerializedName("uid")
    public final int uid;

    @SerializedName("inviteToken")
    public final String inviteToken;

    @SerializedName("inviteUserId")
    public final int inviteUserId;

    @SerializedName("result")
    public final int result;

    /**
     * The parameter order differs from the field order, because uid comes before rid.
     */
    public FightInvitedHandlerRequest(int uid, String rid, String inviteToken,
			int inviteUserId, int result) {
		super();
		this.rid = rid;
		this.uid = uid;
		this.inviteToken = inviteToken;
		this.inviteUserId = inviteUserId;
		this.result = result;
	}

}
