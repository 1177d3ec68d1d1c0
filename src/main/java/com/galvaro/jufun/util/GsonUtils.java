/*
 * Shares one Gson instance across the app for writing and reading JSON; fromJson takes a
 * reflection Type so generic targets such as lists can be read.
 */
package com.galvaro.jufun.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
