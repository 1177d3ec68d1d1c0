// Stand-in for the Easemob (Huanxin) chat SDK 2.x (com.easemob; not served by any registry):
// only the members this app calls.
package com.easemob.chat;

public class EMChatOptions {
    private boolean notificationEnable = true;

    public boolean getNotificationEnable() {
        return notificationEnable;
    }

    public void setNotificationEnable(boolean enable) {
        notificationEnable = enable;
    }
}
