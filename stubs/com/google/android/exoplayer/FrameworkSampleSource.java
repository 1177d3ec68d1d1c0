// Stand-in for ExoPlayer r1 (not served by any registry: only ExoPlayer 2, package
// com.google.android.exoplayer2, is): only the members this app calls.
// The media to play; the stand-in never opens it.
package com.google.android.exoplayer;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public final class FrameworkSampleSource {

    public FrameworkSampleSource(Context context, Uri uri, Map<String, String> headers) {
    }
}
