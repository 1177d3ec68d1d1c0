package com.galvaro.jufun.data.api.response;

import java.io.Serializable;

/**
 * Nearby users. No caller reads its fields.
 */
public class NearbyUsersResponse implements Serializable {
    private static final long serialVersionUID = 1350368429562043670L;
}
