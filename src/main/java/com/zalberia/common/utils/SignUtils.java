/*
 * Builds the wrapper with fastjson and returns its text; the hash covers the exact input string,
 * so two JSON texts that differ only in spacing or key order get different signs.
 */
package com.zalberia.common.utils;

import com.alibaba.fastjson.JSONObject;
import com.zalberia.common.crypto.Md5Utils;

/**
 * Signs the JSON of an encrypted request before it is RSA-encrypted:
 * {"data":"<json as a string>","sign":"<lower-case hex MD5 of json's UTF-8 bytes>"}.
 * The server reads data back byte-exactly, checks sign, and uses MD5(data) as the AES key.
 */
public class SignUtils {

    public static String sign(String json) throws Exception {
        JSONObject signed = new JSONObject();
        signed.put("data", json);
        signed.put("sign", Md5Utils.toHex(Md5Utils.digest(json.getBytes("UTF-8"))));
        return signed.toJSONString();
    }
}
