/*
 * Adds nick, avatar, grade and room_top_handsel to SocketBaseResponse; the same four keys and
 * accessors appear in TopenTerrResponse, and avatar and grade have no setters.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.util.LogUtils;

public class TopWinnerEnTerrResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -4176879547830460257L;

    @SerializedName("nick")
    private String nick;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("grade")
    private int grade;

    @SerializedName("room_top_handsel")
    private int roomTopHandsel;

    public String getAvatar() {
        return avatar;
    }

    public int getGrade() {
        return grade;
    }

    public String getNick() {
        return nick;
    }

    public int getRoomTopHandsel() {
        return roomTopHandsel;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRoomTopHandsel(int roomTopHandsel) {
        this.roomTopHandsel = roomTopHandsel;
    }

    /**
     * The three constants carry the codes 1, 2 and 3 in declaration order.
     */
    public enum GO_TYPE {
        DU_SHEN(1),
        DU_SHENG(2),
        DU_XIA(3);

        private int code;

        GO_TYPE(int code) {
            this.code = code;
        }

        /**
         * Each call writes the code to the error log through LogUtils.e before returning it, e.g.
         * DU_XIA logs code = 3 and returns 3.
         */
        public int getCode() {
            LogUtils.e("code = " + code);
            return code;
        }

    }


}
