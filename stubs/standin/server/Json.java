// Stand-in for the app's HTTP API and socket server (the real ones can't be had): JSON helpers.
// Answers are the app's own DTO classes, filled by Java field name and written with a Gson set up
// like DataClient's, so the wire names are whatever the DTOs declare.
package standin.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.DateTypeAdapter;

import java.lang.reflect.Field;
import java.util.Date;

final class Json {

    /** Same naming policy and Date adapter as DataClient.getRetrofit(). */
    static final Gson API = new GsonBuilder()
            .setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(Date.class, new DateTypeAdapter())
            .create();

    /** Plain Gson, as the socket side of the app reads frames with SerializedName keys. */
    static final Gson PLAIN = new Gson();

    static final int SUCCESS = 200;

    private Json() {
    }

    /**
     * Builds an instance of an app DTO and sets the given fields by their Java names
     * (name, value, name, value ...). A name the class does not have is an error, so a renamed
     * field shows up at once instead of silently dropping a key.
     */
    static <T> T make(Class<T> type, Object... fieldsAndValues) {
        T obj = PLAIN.fromJson("{}", type);
        return set(obj, fieldsAndValues);
    }

    static <T> T set(T obj, Object... fieldsAndValues) {
        for (int i = 0; i + 1 < fieldsAndValues.length; i += 2) {
            String name = (String) fieldsAndValues[i];
            Field f = field(obj.getClass(), name);
            try {
                f.set(obj, convert(fieldsAndValues[i + 1], f.getType()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return obj;
    }

    static Object get(Object obj, String name) {
        try {
            return field(obj.getClass(), name).get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException(type.getName() + " has no field " + name);
    }

    private static Object convert(Object v, Class<?> to) {
        if (v == null || !(v instanceof Number)) {
            return v;
        }
        Number n = (Number) v;
        if (to == int.class || to == Integer.class) return n.intValue();
        if (to == long.class || to == Long.class) return n.longValue();
        if (to == float.class || to == Float.class) return n.floatValue();
        if (to == double.class || to == Double.class) return n.doubleValue();
        if (to == String.class) return String.valueOf(n);
        return v;
    }

    /** {"code": code, "message": message, "data": data}, data written with the API Gson. */
    static String envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data instanceof JsonElement ? (JsonElement) data
                : data == null ? JsonNull.INSTANCE : API.toJsonTree(data));
        return API.toJson(o);
    }

    /** A socket frame: the DTO written with its own keys, "t" set to the type. */
    static JsonObject frame(String type, Object dto) {
        JsonObject o = dto == null ? new JsonObject() : PLAIN.toJsonTree(dto).getAsJsonObject();
        o.addProperty("t", type);
        if (!o.has("code")) {
            o.addProperty("code", 0);
        }
        return o;
    }
}
