package com.galvaro.jufun.common.util;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

/**
 * Turns the JSON text of a server response into a model object (Gson). The JSON keys are the
 * models' bean property names: a field named like "Body" is read from the key "body".
 */
public class FastJsonUtil {

	private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
		@Override
		public String translateName(Field f) {
			String name = f.getName();
			if (name.length() > 1 && Character.isUpperCase(name.charAt(0)) && !Character.isUpperCase(name.charAt(1))) {
				return Character.toLowerCase(name.charAt(0)) + name.substring(1);
			}
			return name;
		}
	}).create();

	public static <T> T jsonToObject(String json, Class<T> clazz) {
		return GSON.fromJson(json, clazz);
	}
}
