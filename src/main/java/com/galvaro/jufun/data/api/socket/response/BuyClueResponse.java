/*
 * Socket reply that extends SocketBaseResponse with a numeric room id and a subject text from
 * duudle_subject; here rid is an int, while most other replies keep it as a String.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class BuyClueResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -1954682454165103247L;

    @SerializedName("rid")
    private int roomId;

    @SerializedName("duudle_subject")
    private String subjectDes;

    public int getRoomId() {
        return roomId;
    }

    public String getSubjectDes() {
        return subjectDes;
    }
}
