/*
 * Abstract base holding an Android Context for subclasses, with abstract init and room/user start
 * hooks.
 */
package com.galvaro.jufun.live.impl;

import android.content.Context;

public abstract class LiveCoreControlImpl {

    protected Context context;

    public Context getContext() {
        return context;
    }

    public abstract boolean init();

    public abstract int startContext(String roomId,String userId);

}
