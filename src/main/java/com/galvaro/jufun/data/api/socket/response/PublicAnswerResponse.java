/*
 * Holds a room id and subject name from the rid and duudle_subject keys; rid is an int here,
 * unlike the String rid in several sibling classes.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PublicAnswerResponse implements Serializable {
    private static final long serialVersionUID = -1515853291444199304L;
    @SerializedName("rid")
    private int roomId;
    @SerializedName("duudle_subject")
    private String subjectName;

    public int getRoomId() {
        return roomId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
