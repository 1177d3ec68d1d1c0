/*
 * A second player's socket to the test server, for tests that need someone besides the app in a
 * room. connect opens it with the user's token and blocks until the listener reports it open or
 * failed. send writes raw JSON text, and each frame received is parsed and kept in order, so last
 * can find the newest of a type. Frames arrive on OkHttp's listener thread and are read on the
 * test thread, so both sides lock on the peer.
 */
package com.galvaro.jufun.game;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;
import okio.Buffer;

import standin.server.StandInServer;

/**
 * The other player's phone in a test: a second socket connection to the server stand-in, logged
 * in with its own token, that sends frames and keeps every frame it gets.
 */
public final class SocketPeer implements WebSocketListener {

    /**
     * Guarded by this peer's lock: onMessage adds to it and last scans it under that lock.
     */
    private final List<JsonObject> frames = new ArrayList<>();
    private final CountDownLatch open = new CountDownLatch(1);
    /**
     * Null until onOpen; volatile so the test thread sees the socket the listener thread set.
     */
    private volatile WebSocket socket;

    public static SocketPeer connect(StandInServer server, int userId) {
        SocketPeer peer = new SocketPeer();
        // Only a leading ws: scheme becomes http:; a wss: URL does not match the pattern and stays
        // as it is.
        String url = server.socketUrl().replaceFirst("^ws:", "http:");
        Request request = new Request.Builder().url(url).addHeader("token", server.tokenFor(userId)).build();
        WebSocketCall.create(new OkHttpClient(), request).enqueue(peer);
        try {
            // onFailure also releases the latch, so a refused connection returns at once with
            // socket still null; only 10 s of silence throws here.
            if (!peer.open.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("peer socket did not open");
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return peer;
    }

    public void send(String json) {
        try {
            socket.sendMessage(RequestBody.create(WebSocket.TEXT, json));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The latest frame of this type received so far, or null. */
    public synchronized JsonObject last(String type) {
        for (int i = frames.size() - 1; i >= 0; i--) {
            if (type.equals(frames.get(i).get("t").getAsString())) {
                return frames.get(i);
            }
        }
        return null;
    }

    public void close() {
        try {
            socket.close(1000, "bye");
        } catch (IOException | IllegalStateException ignored) {
            // already gone
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
        open.countDown();
    }

    @Override
    public void onMessage(ResponseBody message) throws IOException {
        JsonObject frame = new JsonParser().parse(message.string()).getAsJsonObject();
        message.close();
        synchronized (this) {
            frames.add(frame);
        }
    }

    @Override
    public void onFailure(IOException e, Response response) {
        open.countDown();
    }

    @Override
    public void onPong(Buffer payload) {
    }

    @Override
    public void onClose(int code, String reason) {
    }
}
