/*
 * Listens to one WebSocket call for a controller and drives the controller's state from socket
 * events. onOpen resets the quick-check count, stores the socket, marks it OPEN, starts
 * heartbeats, asks for unread messages and the group list, and posts a SocketConnectionEvent.
 * onFailure clears the socket and restarts. onClose cancels the call and clears the socket, then
 * restarts if reconnection is needed and otherwise marks it USER_CLOSE. onMessage parses each
 * frame with the controller's type adapter and passes the result to parserData.
 */
package com.galvaro.jufun.data.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.stream.JsonReader;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.chat.ChatMessageSendService;
import com.galvaro.jufun.data.api.socket.SocketState;
import com.galvaro.jufun.data.api.socket.response.SocketParserResponse;
import com.galvaro.jufun.event.SocketConnectionEvent;
import com.galvaro.jufun.util.LogUtils;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;

class SocketController$5 implements WebSocketListener {
    final SocketController controller;
    /**
     * The call that produced this socket, kept so onClose can cancel it.
     */
    final WebSocketCall webSocketCall;

    SocketController$5(SocketController controller, WebSocketCall webSocketCall) {
        this.controller = controller;
        this.webSocketCall = webSocketCall;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        LogUtils.e("socket onOpen");
        ChatMessageSendService.checkChatMessageState();
        // Resets the counter that the 1001 handler case checks, so a new connection gets a fresh
        // three tries.
        this.controller.quickPalpitateCount = 0;
        this.controller.removeRestartMessage();
        // The socket is stored and the state set to OPEN before any heartbeat or request, because
        // those calls go through the controller.
        this.controller.webSocket = webSocket;
        this.controller.setSocketState(SocketState.OPEN);
        // A failed first heartbeat is only printed; the rest of the open sequence still runs.
        try {
            this.controller.sendPalpitateMessage();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.controller.palpitate();
        this.controller.getAllLaststUnReadMessage();
        this.controller.getGroupList();
        EventBus.getDefault().post(new SocketConnectionEvent());
    }

    @Override
    public void onFailure(IOException e, Response response) {
        LogUtils.e("socket onFailure");
        if (response != null) {
            LogUtils.e("socket onFailure response：" + response.message());
        }
        if (e != null) {
            e.printStackTrace();
            LogUtils.e("socket onFailure IOException：" + e.getCause());
        }
        // The old socket is cleared before restart so the new attempt does not reuse it.
        this.controller.clearSocket();
        this.controller.restart();
    }

    @Override
    public void onMessage(ResponseBody message) {
        // Both start as null. If parsing throws, parserData is still called with whatever was set
        // by then, which can be null.
        SocketParserResponse socketParserResponse = null;
        String messageJson = null;

        try {
            socketParserResponse = this.controller.jsonReadTypeAdapter.read(new JsonReader(message.charStream()));
            messageJson = socketParserResponse.getMessageJson();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The body is closed in finally, so the stream is released whether or not parsing
            // succeeded.
            message.close();
        }
        try {
            // Only non-empty JSON is logged; parserData runs either way.
            if (!TextUtils.isEmpty(messageJson)) {
                LogUtils.e("messageJson:" + messageJson);
            }
            this.controller.parserData(socketParserResponse, messageJson);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onPong(Buffer payload) {
    }

    @Override
    public void onClose(int code, String reason) {
        LogUtils.e("socket onClose:" + code + "  reason:" + reason);
        // The call is cancelled before the socket is cleared and the state is updated.
        if (webSocketCall != null) {
            webSocketCall.cancel();
        }
        this.controller.clearSocket();
        // checkAppContext is posted to the main thread rather than run on the socket callback's
        // thread.
        new Handler(Looper.getMainLooper()).post(SocketController$5$$Lambda$1.lambdaFactory$());
        // The controller decides whether this close should reconnect: CLOSE plus restart if so,
        // and USER_CLOSE with no restart if not.
        if (this.controller.isNeedReConnection()) {
            this.controller.setSocketState(SocketState.CLOSE);
            this.controller.restart();
        } else {
            this.controller.setSocketState(SocketState.USER_CLOSE);
        }
    }

    static void checkAppContext() {
        if (KratosApplication.getAppContext() != null) {
        }
    }
}
