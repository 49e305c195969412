/*
 * Converts between JSON strings and objects with a new Gson instance per call. parseJson takes a
 * reflective Type, so generic targets such as lists can be described. A null input string yields
 * null. getJson and getJsonString produce identical output.
 */
package com.cyvotro.fitplus_logistic.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {
    public static <T> T parseJson(String jsonData, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(jsonData, type);
    }

    public static String getJson(Object jsonData) {
        Gson gson = new Gson();
        return gson.toJson(jsonData);
    }


    public static String getJsonString(Object myObject) {
        Gson gson = new Gson();
        return gson.toJson(myObject);
    }
}
