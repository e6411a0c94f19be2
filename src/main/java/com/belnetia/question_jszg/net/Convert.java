package com.belnetia.question_jszg.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Static Gson helpers that all share one instance.
 */
public class Convert {

    /**
     * Holder idiom: the Gson is built on first use under the JVM's class-initialisation lock, and
     * every call then shares that one instance.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    private static Gson create() {
        return GsonHolder.gson;
    }

    /**
     * Gson returns null for a null json string.
     */
    public static <T> T fromJson(String json, Class<T> cls) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }

    /**
     * Deserializes the JSON read from the given reader into an object of the given class.
     * The reader is neither closed nor flushed.
     *
     * @param <T>
     *            the type of the desired object
     * @param data
     *            the reader from which to read the JSON
     * @param cls
     *            the class of T
     * @return an object of type T, or {@code null} if the reader is at EOF.
     * @throws JsonIOException
     *             if there was a problem reading from the Reader
     * @throws JsonSyntaxException
     *             if the JSON is not a valid representation for an object of type T
     */
    public static <T> T fromJson(Reader data, Class<T> cls) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(data, cls);
    }

    public static <T> T fromJson(Reader data, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(data, typeOfT);

    }

    /**
     * Serializes the given object into its JSON representation. Generic type information of the object
     * itself is lost; use {@link #toJson(Object, Type)} for generic objects.
     *
     * @param data
     *            the object for which the JSON representation is to be created
     * @return JSON representation of {@code data}.
     */
    public static String toJson(Object data) {
        return create().toJson(data);
    }

    public static String toJson(Object data, Type typeClass) {
        return create().toJson(data, typeClass);
    }

    /**
     * Re-serializes through JsonConvertor. Input that fails to parse comes back unchanged.
     */
    public static String formatJson(String json) {

        JsonParser parser = new JsonParser();
        JsonElement je = null;
        try {
            je = parser.parse(json);
            String prettyJsonString = JsonConvertor.getInstance().toJson(je);
            return prettyJsonString;
        } catch (Exception e) {
            return json;
        }
    }

    /**
     * Serializes obj first, then re-serializes through JsonConvertor. Unlike the String overload,
     * a failure returns the exception's message, not JSON.
     */
    public static String formatJson(Object obj) {
        JsonParser parser = new JsonParser();
        JsonElement je;
        try {
            je = parser.parse(toJson(obj));
            String prettyJsonString = JsonConvertor.getInstance().toJson(je);
            return prettyJsonString;
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
