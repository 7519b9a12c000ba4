/*
 * The base request body that every call serializes to JSON; it stamps the device model, app role
 * and version code onto each new instance. Call init with the version code before building
 * requests, because the constructor copies the static values at creation time.
 */
package com.zalberia.common.network;

import android.os.Build;

import com.zalberia.AppConfig;

import java.io.Serializable;

public class ClientInfo implements Serializable {

    private int app = 1;
    private String deviceName;
    private int role;
    private int appVersion;
    private int channel = 0;

    //VERSION_CODE未初始化时的值
    private static final int INIT_INT_VALUE = -1;

    /**
     * Set by init; any instance created before init carries -1.
     */
    private static int VERSION_CODE = -1;
    private static String DEVICE_NAME = "";

    /**
     * Only the first call with a code other than -1 takes effect; later codes are ignored.
     */
    public static void init(int code){
        if(VERSION_CODE == INIT_INT_VALUE){
            VERSION_CODE = code;
        }
    }

    static {
        // Read once when the class loads; any failure leaves an empty device name.
        try{
            DEVICE_NAME = Build.MODEL;
        }catch (Throwable e){
            DEVICE_NAME = "";
        }
    }

    /**
     * channel is forced to 0 here whatever its initializer says, while app keeps its initial value
     * of 1.
     */
    public ClientInfo() {
        this.deviceName = DEVICE_NAME;
        this.role = AppConfig.appType;
        this.appVersion = VERSION_CODE;
        this.channel = 0;
    }

    public int getApp() {
        return app;
    }

    public void setApp(int app) {
        this.app = app;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

}
