/*
 * Serializable base that holds the status fields shared by every reply, so each subclass declares
 * only its own payload fields.
 */
package com.zalberia.common.network;

import java.io.Serializable;

/**
 * Base of every response body. The reply is flat JSON: code (10000 and 10008 are success), msg,
 * apkURL (read for code 10009), and the fields of the subclass next to them.
 */
public class ApiResponse implements Serializable {

    /**
     * A primitive int: an instance whose code is never set holds 0, which is neither success
     * value.
     */
    private int code;
    private String msg;
    private String apkURL;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getApkURL() {
        return apkURL;
    }

    public void setApkURL(String apkURL) {
        this.apkURL = apkURL;
    }
}
