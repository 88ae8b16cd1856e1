// Stand-in for simplifyokhttp's GsonUtil (library not served): a shared Gson.
package com.dreamliner.simplifyokhttp.utils;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static Object fromJsonToObj(String json, Class<?> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
