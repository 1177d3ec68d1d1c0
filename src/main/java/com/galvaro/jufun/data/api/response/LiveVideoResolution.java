/*
 * Maps a pixel dimension to one of four fixed live video resolutions and back again through
 * getDimension.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;

public enum LiveVideoResolution {
    VIDEO_360P(360), VIDEO_480P(480), VIDEO_540P(540), VIDEO_720P(720);
    private int dimension;

    LiveVideoResolution(int dimension) {
        this.dimension = dimension;
    }

    public int getDimension() {
        return dimension;
    }

    // Falls back to 360p when no resolution matches the given dimension.
    public static LiveVideoResolution dimensionNumOf(int dimension) {
        // Checks the constants in declared order, so 540 gives VIDEO_540P, while an unlisted value
        // such as 600 gives VIDEO_360P.
        return Stream.of(values()).filter(e -> e.dimension == dimension).findFirst().orElseGet(() -> VIDEO_360P);
    }
}
