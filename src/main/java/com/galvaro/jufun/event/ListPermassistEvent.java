/*
 * Wraps one ListPermassistResponse in a final field, set by the constructor and returned as the
 * same reference by the getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.ListPermassistResponse;

public class ListPermassistEvent {
    private final ListPermassistResponse listPermassistResponse;

    public ListPermassistEvent(ListPermassistResponse listPermassistResponse) {
        this.listPermassistResponse = listPermassistResponse;
    }

    public ListPermassistResponse getListPermassistResponse() {
        return listPermassistResponse;
    }
}
