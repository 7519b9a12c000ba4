/*
 * Thin static wrappers over fastjson's parse and serialize calls, adding no options, checks or
 * error handling.
 */
package com.json.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON text to object and back, through fastjson.
 */
public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
