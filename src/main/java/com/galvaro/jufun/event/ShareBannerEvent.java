/*
 * Pairs a ShareUtils.ShareTarget with BannerShareData, both final and set together by the
 * constructor, and exposes each through its own getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.BannerShareData;
import com.galvaro.jufun.util.ShareUtils;

public class ShareBannerEvent {

    /**
     * Takes the target first, the reverse of the field declaration order; the two types differ, so
     * a swap fails to compile.
     */
    public ShareBannerEvent(ShareUtils.ShareTarget target, BannerShareData bannerShareData) {
        this.target = target;
        this.bannerShareData = bannerShareData;
    }

    private final BannerShareData bannerShareData;
    private final ShareUtils.ShareTarget target;

    public BannerShareData getBannerShareData() {
        return bannerShareData;
    }

    public ShareUtils.ShareTarget getTarget() {
        return target;
    }
}
