/*
 * Wraps a ShareLiveResult in a final field, so the event always refers to the same result object
 * it was created with.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.ShareLiveResult;

/**
 * shared reward
 */
public class ShareLiveRewardEvent {

    public ShareLiveRewardEvent(ShareLiveResult shareLiveResult) {
        this.shareLiveResult = shareLiveResult;
    }

    private final ShareLiveResult shareLiveResult;

    public ShareLiveResult getShareLiveResult() {
        return shareLiveResult;
    }
}
