/*
 * Keeps one shared Gson set to pretty printing and uses it to turn a JSON tree into indented text;
 * callers reach it only through getInstance, since the constructor is private.
 */
package com.belnetia.question_jszg.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

/**
 * 带缩进的 JSON 输出，供 Convert.formatJson 使用
 */
public class JsonConvertor {
    private static final JsonConvertor INSTANCE = new JsonConvertor();
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    private JsonConvertor() {
    }

    public static JsonConvertor getInstance() {
        return INSTANCE;
    }

    public String toJson(JsonElement element) {
        return gson.toJson(element);
    }
}
