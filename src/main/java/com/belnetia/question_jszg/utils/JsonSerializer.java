/*
 * Turns any object into a JSON string through one Gson instance, held by an eagerly created
 * singleton.
 */
package com.belnetia.question_jszg.utils;

import com.google.gson.Gson;

/**
 * 对象转 JSON 字符串
 */
public class JsonSerializer {
    private static final JsonSerializer INSTANCE = new JsonSerializer();
    private final Gson gson = new Gson();

    private JsonSerializer() {
    }

    public static JsonSerializer getInstance() {
        return INSTANCE;
    }

    public String serialize(Object object) {
        return gson.toJson(object);
    }
}
