/*
 * Plain per-user record with public fields and no @SerializedName, so Gson matches JSON keys to
 * field names exactly, such as total_coins and first_round.
 */
package com.galvaro.jufun.data.api.socket.response;

import java.io.Serializable;

public class BeginUserData implements Serializable {


    private static final long serialVersionUID = -6554050595423332044L;

    public int userId;
    public int total_coins;
    public int status;
    public String role;
    public int fourth_round;
    public int first_round;
}
