// Stand-in for ExoPlayer r1 (not served by any registry: only ExoPlayer 2, package
// com.google.android.exoplayer2, is): only the members this app calls.
// The audio renderer the player is prepared with; the stand-in decodes nothing.
package com.google.android.exoplayer;

public class MediaCodecAudioTrackRenderer {

    public MediaCodecAudioTrackRenderer(FrameworkSampleSource source, Object drmSessionManager,
            boolean playClearSamplesWithoutKeys) {
    }
}
