// Stand-in for the Getui push SDK (com.igexin.sdk; not served by any registry): only the members
// this app calls, and a way for tests to play the push service. There is no push service:
// stopService does nothing.
//
// How the service hands the app's receiver (com.galvaro.jufun.receiver.GetuiPushReceiver) a
// message: a broadcast with action ACTION, limited to the app's package, whose extras hold the
// int "action" = 10001 with the byte[] "payload" of a pass-through message, or "action" = 10002
// with the String "clientid" the device was registered under. A test calls
// sendPayloadForTest(context, payload) or sendClientIdForTest(context, clientId) to send that
// broadcast; the receiver gets it when it is registered for ACTION (in the manifest or with
// Context.registerReceiver).
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushManager {

    public static final String ACTION = "com.igexin.sdk.action.PUSH";

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void stopService(Context context) {
    }

    /** Test hook: broadcasts a pass-through message (action 10001) as the push service would. */
    public static void sendPayloadForTest(Context context, byte[] payload) {
        Bundle bundle = new Bundle();
        bundle.putInt("action", 10001);
        bundle.putByteArray("payload", payload);
        broadcast(context, bundle);
    }

    /** Test hook: broadcasts the device's client id (action 10002) as the push service would. */
    public static void sendClientIdForTest(Context context, String clientId) {
        Bundle bundle = new Bundle();
        bundle.putInt("action", 10002);
        bundle.putString("clientid", clientId);
        broadcast(context, bundle);
    }

    private static void broadcast(Context context, Bundle bundle) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }
}
