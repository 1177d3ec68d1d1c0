// Stand-in for the Tencent video cloud player SDK (com.tencent.qcload.playersdk; not served by any
// registry): only the members this app calls.
// Told of the player's state changes and errors.
package com.tencent.qcload.playersdk.util;

public interface PlayerListener {
    void onStateChanged(int playerState);

    void onError(Exception e);
}
