/*
 * Read-only holder that Gson fills from a socket message, mapping the JSON keys rid and
 * duudle_subject to two strings; either getter returns null when its key is absent.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 获取当前画画猜谜的抽到的题目
 */
public class GetDrawGuessSelectSubjectResponse implements Serializable {
    private static final long serialVersionUID = 5195835547185969745L;

    /**
     * 房间id
     */
    @SerializedName("rid")
    private String roomId;

    /**
     * 主题名称
     */
    @SerializedName("duudle_subject")
    private String subjectName;


    public String getRoomId() {
        return roomId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
