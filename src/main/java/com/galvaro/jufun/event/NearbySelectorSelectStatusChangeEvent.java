/*
 * Pairs a NearbyItemTag with a boolean selected state, both fixed at construction.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.NearbyItemTag;

public class NearbySelectorSelectStatusChangeEvent {

    private final NearbyItemTag nearbyTag;
    private final boolean isSelected;

    /**
     * The tag is stored by reference and not checked for null.
     */
    public NearbySelectorSelectStatusChangeEvent(NearbyItemTag nearbyTag, boolean isSelected) {
        this.nearbyTag = nearbyTag;
        this.isSelected = isSelected;
    }

    public NearbyItemTag getNearbyTag() {
        return nearbyTag;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
