// Stand-in for ShareSDK (cn.sharesdk; not served by any registry): only the members this app
// calls.
// The QQ platform's name and share parameters.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public final class QQ {

    public static final String NAME = "QQ";

    private QQ() {
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
