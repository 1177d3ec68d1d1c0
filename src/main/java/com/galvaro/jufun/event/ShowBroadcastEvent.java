/*
 * Carries a styled SpannableString; the field is public and non-final, so it can be read or
 * replaced without the getter.
 */
package com.galvaro.jufun.event;

import android.text.SpannableString;

/**
 * 当有全局广播时发送通知
 */
public class ShowBroadcastEvent {

    public ShowBroadcastEvent(SpannableString broadcastMessage) {
        this.broadcastMessage = broadcastMessage;
    }

    public SpannableString getBroadcastMessage() {
        return broadcastMessage;
    }

    public SpannableString broadcastMessage;

}
