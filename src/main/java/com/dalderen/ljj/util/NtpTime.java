/*
 * Supplies the corrected clock as System.currentTimeMillis() plus a static offset; SmartDate's
 * no-argument constructor reads its time from here.
 */
package com.dalderen.ljj.util;

public class NtpTime {
  
    public static final String tag = "--" + NtpTime.class.getSimpleName();
  
    private static int offsetCount = 0;
  
    private static final String[] ntpServers = {
        "202.120.2.101",
        "s2c.time.edu.cn",
        "s2g.time.edu.cn",
        "s2k.time.edu.cn",
        "s2m.time.edu.cn",
        "ntp1.aliyun.com",
        "ntp2.aliyun.com",
        "ntp3.aliyun.com",
        "ntp4.aliyun.com",
        "ntp5.aliyun.com",
        "ntp6.aliyun.com"
            };
  
    /**
     * Starts at 0, so until it is changed the corrected time equals the system time.
     */
    private static long timeOffset = 0;
  
    public static long getCorrectedTime() {
        // system time plus correction offset
        return System.currentTimeMillis() + timeOffset;
    }
  
}
