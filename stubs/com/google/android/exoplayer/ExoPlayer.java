// Stand-in for ExoPlayer r1 (not served by any registry: only ExoPlayer 2, package
// com.google.android.exoplayer2, is): only the members this app calls.
// The player plays nothing and never changes state, so its listeners are never called (the
// callers wait for nothing); it keeps only the position set by seekTo, which
// getCurrentPosition() returns.
package com.google.android.exoplayer;

public interface ExoPlayer {

    int STATE_BUFFERING = 3;
    int STATE_READY = 4;
    int STATE_ENDED = 5;

    interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayWhenReadyCommitted();

        void onPlayerError(ExoPlaybackException error);
    }

    final class Factory {

        private Factory() {
        }

        public static ExoPlayer newInstance(int rendererCount) {
            return new ExoPlayer() {
                private long positionMs;

                @Override
                public void addListener(Listener listener) {
                }

                @Override
                public void prepare(MediaCodecAudioTrackRenderer renderer) {
                }

                @Override
                public void seekTo(long positionMs) {
                    this.positionMs = positionMs;
                }

                @Override
                public void setPlayWhenReady(boolean playWhenReady) {
                }

                @Override
                public long getCurrentPosition() {
                    return positionMs;
                }

                @Override
                public void stop() {
                }

                @Override
                public void release() {
                }
            };
        }
    }

    void addListener(Listener listener);

    void prepare(MediaCodecAudioTrackRenderer renderer);

    void seekTo(long positionMs);

    void setPlayWhenReady(boolean playWhenReady);

    long getCurrentPosition();

    void stop();

    void release();
}
