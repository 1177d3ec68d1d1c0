/*
 * Adds a map from Integer keys to UnReadMessageData; without SerializedName Gson matches the key
 * unReadMessageDataMap, and there is no setter.
 */
package com.galvaro.jufun.data.api.socket.response;

import java.util.Map;

public class UnReadMessageResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -823029024533741013L;
    private Map<Integer, UnReadMessageData> unReadMessageDataMap;

    public Map<Integer, UnReadMessageData> getUnReadMessageDataMap() {
        return unReadMessageDataMap;
    }
}
