// Stand-in for ExoPlayer r1 (not served by any registry: only ExoPlayer 2, package
// com.google.android.exoplayer2, is): only the members this app calls.
package com.google.android.exoplayer;

public class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message) {
        super(message);
    }
}
