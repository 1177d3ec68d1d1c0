/*
 * Handler, bound to the Looper it is given, that runs the controller's socket work by message
 * code. 1000 sends a heartbeat and reschedules both checks. 1001 repeats a quick check and gives
 * up on the connection after three tries. 1002 opens a connection. 1003 delays a send by a second.
 * 1004 shows a short toast. Unknown codes are ignored.
 */
package com.galvaro.jufun.data.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galvaro.jufun.view.toast.Toast;

import java.io.IOException;

import okhttp3.RequestBody;

class SocketController$1 extends Handler {
    final SocketController controller;

    SocketController$1(SocketController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        String message;
        RequestBody requestBody;
        switch (msg.what) {
            case 1000:
                try {
                    // Order matters: send first, then schedule. If any of these calls throws
                    // IOException, the later ones are skipped and the error is only printed.
                    this.controller.sendPalpitateMessage();
                    this.controller.palpitate();
                    this.controller.quickTestPalpitate();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            case 1001:
                try {
                    // The counter is incremented before the check. With the count at 0, the first
                    // three 1001 messages send; the fourth makes it 4, which is above 3, so the
                    // connection is destroyed instead. SocketController$5.onOpen resets it to 0.
                    controller.quickPalpitateCount++;
                    if (this.controller.quickPalpitateCount > 3) {
                        this.controller.useDestroyConnection();
                        return;
                    }
                    this.controller.sendPalpitateMessage();
                    this.controller.quickTestPalpitate();
                    return;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 1002:
                this.controller.createConnection();
                return;
            case 1003:
                // The sender must put a RequestBody in msg.obj, or this cast throws.
                requestBody = (RequestBody) msg.obj;
                // The send is not done now; it is posted to the controller's handler to run 1000
                // ms later.
                this.controller.handler.postDelayed(SocketController$1$$Lambda$1.lambdaFactory$(this, requestBody), 1000);
                return;
            case 1004:
                // msg.obj must be a String, and it is shown as the toast text.
                message = (String) msg.obj;
                Toast.showShortToast(message);
                return;
            default:
                return;
        }
    }

    /**
     * Package-private so the delayed Runnable can reach it; it simply delegates to the
     * controller's send.
     */
    final void sendRequestBody(RequestBody requestBody) {
        this.controller.send(requestBody);
    }
}
