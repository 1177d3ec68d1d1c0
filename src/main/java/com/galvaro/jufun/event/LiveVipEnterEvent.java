/*
 * Carries a LiveVipEnterRoom, stored once by the constructor and returned unchanged by
 * getVipEnterRoom.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.LiveVipEnterRoom;

public class LiveVipEnterEvent {

    private final LiveVipEnterRoom vipEnterRoom;

    public LiveVipEnterEvent(LiveVipEnterRoom vipEnterRoom) {
        this.vipEnterRoom = vipEnterRoom;
    }

    public LiveVipEnterRoom getVipEnterRoom() {
        return vipEnterRoom;
    }
}
