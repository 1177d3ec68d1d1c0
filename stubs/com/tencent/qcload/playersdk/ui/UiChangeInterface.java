// Stand-in for the Tencent video cloud player SDK (com.tencent.qcload.playersdk; not served by any
// registry): only the members this app calls.
// Told when the player's full-screen button is tapped.
package com.tencent.qcload.playersdk.ui;

public interface UiChangeInterface {
    void OnChange();
}
