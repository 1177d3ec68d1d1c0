package com.galvaro.jufun.common.util;

import com.google.gson.Gson;

/**
 * Turns the JSON text of a server response into a model object. The models keep their JSON keys
 * as field names, so Gson reads them directly.
 */
public class FastJsonUtil {

	private static final Gson GSON = new Gson();

	public static <T> T jsonToObject(String json, Class<T> clazz) {
		return GSON.fromJson(json, clazz);
	}
}
