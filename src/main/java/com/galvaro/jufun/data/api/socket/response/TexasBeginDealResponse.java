/*
 * Extends BeginDealResponse with a nested TexasCardInfo, the pot, a user id and the texas_dealer
 * user id, each with a getter and setter.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TexasBeginDealResponse extends BeginDealResponse {
    private static final long serialVersionUID = 7636956837679173761L;

    @SerializedName("cardinfo")
    protected TexasCardInfo cardInfo;

    @SerializedName("pot")
    protected int pot;

    @SerializedName("uid")
    protected String userId;

    @SerializedName("texas_dealer")
    protected String texasDealerUserId;

    /**
     * Unlike the fields above, otherUserData is public, has no getter, setter or SerializedName,
     * so Gson reads it from a key named otherUserData and leaves it null when absent.
     */
    public List<BeginUserData> otherUserData;

    public TexasCardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(TexasCardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public int getPot() {
        return pot;
    }

    public void setPot(int pot) {
        this.pot = pot;
    }

    public String getTexasDealerUserId() {
        return texasDealerUserId;
    }

    public void setTexasDealerUserId(String texasDealerUserId) {
        this.texasDealerUserId = texasDealerUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
