/*
 * Immutable event carrying the three arguments of an activity-result callback, request code,
 * result code and data Intent, so they travel as one object; the Intent may be null, as Android
 * allows.
 */
package com.galvaro.jufun.event;

import android.content.Intent;

public class WeiboSSOResultEvent {
    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public WeiboSSOResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
