// Stand-in for the Tencent video cloud player SDK (com.tencent.qcload.playersdk; not served by any
// registry): only the members this app calls.
// An entry of the player's title-bar menu.
package com.tencent.qcload.playersdk.ui;

public class TitleMenu {
    public PlayerActionInterface action;
}
