/*
 * Handles push broadcasts by their "action" code. Payload messages are logged and, if Config has
 * push enabled, routed to PushUriProcessController. Client-id messages save the id in Config and
 * register it with the server through DataClient. Each failed registration schedules another
 * attempt on the main looper after REGISTER_INTERVAL_MS, so attempts repeat until one succeeds.
 */
package com.galvaro.jufun.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.receiver.process.PushUriProcessController;
import com.galvaro.jufun.util.LogUtils;

public class GetuiPushReceiver extends BroadcastReceiver {
    private static final long REGISTER_INTERVAL_MS = 15000L;
    /**
     * Kept on the instance so that a delayed retry registers the same id that the client-id
     * message delivered.
     */
    private String clientId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        switch (bundle.getInt("action")) {
            case 10001: // 透传消息
                byte[] payload = bundle.getByteArray("payload");
                // Decoded with the platform default charset.
                String content = new String(payload);
                LogUtils.e("push content:" + content);
                process(content, KratosApplication.getAppContext());
                break;
            case 10002: // 获取clientid
                LogUtils.e("push registerDevice");
                this.clientId = bundle.getString("clientid");
                Config.savePushClientId(clientId);
                registerDevice();
                break;
            default:
                break;
        }
    }

    private void registerDevice() {
        synchronized (this) {
            DataClient.registerPush(clientId, response -> {
                //注册推送成功
                LogUtils.e("push registerDevice suc");
            }, (e, error, response) -> {
                // Any failure schedules a retry, and there is no limit on the number of attempts.
                retryRegisterDeviceTask();
            });
        }
    }

    private void retryRegisterDeviceTask() {
        mainHandler.postDelayed(() -> {
            registerDevice();
        }, REGISTER_INTERVAL_MS);
    }

    private void process(String pushString, Context context) {
        if (Config.isPushEnabled()) {
            PushUriProcessController.process(pushString, context);
        }
    }
}
