/*
 * Pairs an AddPermassistResponse with the ResponseCode reported alongside it, so a receiver gets
 * the payload and its result code together in one object. Both references are final and fixed at
 * construction.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.AddPermassistResponse;
import com.galvaro.jufun.data.api.socket.response.ResponseCode;

public class AddPermassistEvent {
    private final AddPermassistResponse addPermassistResponse;
    private final ResponseCode responseCode;

    public AddPermassistEvent(AddPermassistResponse addPermassistResponse, ResponseCode responseCode) {
        this.addPermassistResponse = addPermassistResponse;
        this.responseCode = responseCode;
    }

    public AddPermassistResponse getAddPermassistResponse() {
        return addPermassistResponse;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }
}
