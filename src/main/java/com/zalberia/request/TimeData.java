/*
 * Holds a list of time strings on top of LogoutRequest. Its accessors use ArrayList, so a general
 * List cannot be passed in.
 */
package com.zalberia.request;

import java.util.ArrayList;

/**
 * 服务器时间
 */
public class TimeData extends LogoutRequest {

    //服务器时间
    private ArrayList<String> timeDataArray;

    public ArrayList<String> getTimeDataArray() {
        return timeDataArray;
    }

    public void setTimeDataArray(ArrayList<String> timeDataArray) {
        this.timeDataArray = timeDataArray;
    }
}
