// Stand-in for the Tencent video cloud player SDK (com.tencent.qcload.playersdk; not served by any
// registry): only the members this app calls.
// What a title-bar menu entry does when tapped.
package com.tencent.qcload.playersdk.ui;

public interface PlayerActionInterface {
    void action();
}
