package com.cyvotro.fitplus_logistic.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {
    /**
     * Returns null for null input. Malformed JSON throws JsonSyntaxException.
     */
    public static <T> T parseJson(String jsonData, Type type) {
        T uni;
        Gson gson = new Gson();
        uni = gson.fromJson(jsonData, type);
        return uni;
    }

    public static String getJson(Object jsonData) {
        Gson gsons = new Gson();
        String json = gsons.toJson(jsonData);
        return json;
    }


    /**
     * Same result as getJson.
     */
    public static String getJsonString(Object myObject) {
        Gson gson = new Gson();
        String gsonString = gson.toJson(myObject);
        return gsonString;
    }
}
