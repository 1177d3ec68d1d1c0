// Stand-in for the Tencent video cloud player SDK (com.tencent.qcload.playersdk; not served by any
// registry): only the members this app calls.
// A video to play: its URL and format.
package com.tencent.qcload.playersdk.util;

public class VideoInfo {

    public enum VideoType {
        MP4
    }

    public String url;
    public VideoType type;
}
