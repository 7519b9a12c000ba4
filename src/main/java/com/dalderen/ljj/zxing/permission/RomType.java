/*
 * Classifies the device only by a case-insensitive match on Build.MANUFACTURER; any other maker
 * yields OTHER.
 */
package com.dalderen.ljj.zxing.permission;

import android.os.Build;

/**
 * 系统ROM类型
 */
public enum RomType {
    MIUI,
    OTHER;

    /**
     * 小米手机的系统按 MIUI 处理
     */
    public static RomType getRomType() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) ? MIUI : OTHER;
    }
}
