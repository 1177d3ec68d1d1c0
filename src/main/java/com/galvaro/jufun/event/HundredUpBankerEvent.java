/*
 * Packages a HundredUpBankerResponse; the final field is set once by the constructor and returned
 * unchanged by the getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.HundredUpBankerResponse;

public class HundredUpBankerEvent {

    private final HundredUpBankerResponse upBankerResponse;

    public HundredUpBankerEvent(HundredUpBankerResponse upBankerResponse) {
        this.upBankerResponse = upBankerResponse;
    }

    public HundredUpBankerResponse getUpBankerResponse() {
        return upBankerResponse;
    }
}
