/*
 * Keeps a fixed, ordered list of processors and offers each push to them in turn, stopping at the
 * first that returns true.
 */
package com.galvaro.jufun.receiver.process;

import android.content.Context;

import com.google.gson.Gson;
import com.galvaro.jufun.data.api.socket.response.PushResponse;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 推送消息处理控制器
 */
public class PushUriProcessController {

    private PushUriProcessController() {
    }


    private static final List<PushUriProcessor> pushUriProcessorList;

    static {
        // Order decides priority: the first processor that returns true wins. The list from
        // Arrays.asList has a fixed size.
        pushUriProcessorList = Arrays.asList(
                new EnterRoomPushUriProcessor(),
                new ChatPushUriProcessor(),
                new AtFriendProcessor(),
                new FocusUserProcessor()
        );
    }

    /**
     * 依次交给各处理器解析推送消息,直到有一个能够处理
     *
     * @param context  上下文
     * @param pushResult 推送消息 json
     */
    public static void process(final String  pushResult, final Context context) {

        for (PushUriProcessor pushUriProcessor : pushUriProcessorList) {
            try {
                boolean process;
                // The room processor parses the full JSON itself; the others receive only the URI
                // taken from PushResponse.
                if (pushUriProcessor instanceof EnterRoomPushUriProcessor) {
                    process = pushUriProcessor.process(pushResult, context);
                } else {
                    // The JSON is parsed again for each processor tried.
                    PushResponse pushResponse = new Gson().fromJson(pushResult, PushResponse.class);
                    process = pushUriProcessor.process(pushResponse.getUri(), context);
                }
                if (process) {
                    return;
                }
            } catch (Exception e) {
                // A failure in one processor is logged and the loop goes on to the next, so a bad
                // payload never leaves this method.
                e.printStackTrace();
            }
        }
    }
}
