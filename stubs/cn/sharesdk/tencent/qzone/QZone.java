// Stand-in for ShareSDK (cn.sharesdk; not served by any registry): only the members this app
// calls.
// The QZone platform's name and share parameters.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public final class QZone {

    public static final String NAME = "QZone";

    private QZone() {
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
