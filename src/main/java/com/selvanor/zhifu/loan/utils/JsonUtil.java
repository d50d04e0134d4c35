package com.selvanor.zhifu.loan.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 解析。
 */
public class JsonUtil {
    /**
     * One Gson instance shared by all calls; Gson is safe to use from several threads.
     */
    private static final Gson gson = new Gson();

    /**
     * Takes a Class or a full generic Type (from TypeToken); text that does not parse gives null.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            // A null json gives null from Gson itself, without an exception.
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
