/*
 * Wraps one string field from a response; it is read-only, with only a getter.
 */
package com.galvaro.jufun.data.api.response;

import java.io.Serializable;

public class Gids implements Serializable {
    private static final long serialVersionUID = -1493691832025360223L;
    private String gids;

    public String getGids() {
        return gids;
    }
}
