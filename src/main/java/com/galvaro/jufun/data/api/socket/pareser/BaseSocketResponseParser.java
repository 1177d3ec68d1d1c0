/*
 * Turns one socket message into a typed response object. A subclass supplies a fresh response, and
 * the base copies code and type from the already decoded generic response onto it. The subclass
 * then fills the remaining fields from the JSON payload. The parser path handles plain fields, and
 * parserMulti handles payloads that need Gson.
 */
package com.galvaro.jufun.data.api.socket.pareser;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;

public abstract class BaseSocketResponseParser<R extends SocketBaseResponse> {
    R parser(SocketBaseResponse response, JsonObject jsonMessage) {
        R r = getResponseInstance();
        parserBaseParam(response, r);
        parser(jsonMessage, r);
        return r;
    }


    R parserMulti(SocketBaseResponse response, JsonObject jsonMessage, Gson gson) {
        R r = getResponseInstance();
        parserBaseParam(response, r);
        parserMulti(jsonMessage, r, gson);
        return r;
    }

    void parserMulti(JsonObject jsonMessage, R r, Gson gson) {
    }


    private void parserBaseParam(SocketBaseResponse response, R r) {
        // A null generic response skips the copy, so code and type keep their defaults on the new
        // object.
        if (response != null) {
            if (response.getCode() != null) {
                r.setCode(response.getCode().getCode());
            }
            if (response.getType() != null) {
                r.setType(response.getType().getContent());
            }
        }
    }

    abstract R getResponseInstance();

    abstract void parser(JsonObject data, R r);
}
