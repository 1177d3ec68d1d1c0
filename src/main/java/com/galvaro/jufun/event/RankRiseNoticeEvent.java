/*
 * Immutable event wrapping a rank-rise notice response; it adds no behaviour and returns the same
 * response object it was built with.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.RankRiseNoticeResponse;

public class RankRiseNoticeEvent {
    private final RankRiseNoticeResponse rankRiseNoticeResponse;

    public RankRiseNoticeEvent(RankRiseNoticeResponse rankRiseNoticeResponse) {
        this.rankRiseNoticeResponse = rankRiseNoticeResponse;
    }

    public RankRiseNoticeResponse getRankRiseNoticeResponse() {
        return rankRiseNoticeResponse;
    }
}
