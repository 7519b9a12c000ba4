/*
 * Builds comma-separated lines for the behavior log: a header line of type 0 and entry lines of
 * type 2. LogUploader writes the header as the first line of each new daily file.
 */
package com.zalberia.common.utils;

import android.os.Build;

import com.zalberia.common.base.BaseApplication;

public class LogFormatter {
    public static int headerType = 0; //文件头类别
    public static int lineType = 2;   //文件行类别

    public static String buildHeader(BaseApplication application) {
        if (application != null) {
            // Example: "0,1,<model>,<versionCode>,<versionName>,<userId>", with an empty last
            // field when no user is logged in.
            return headerType + "," +
                    1 + "," +
                    android.os.Build.MODEL + "," +
                    BaseApplication.getVersionCode(application) + "," +
                    BaseApplication.getVersionName(application) + "," +
                    (application.getLoginUserId() == null ? "" : application.getLoginUserId());
        } else {
            // Without an application only the first three fields are written.
            return headerType + "," +
                    1 + "," +
                    android.os.Build.MODEL ;
        }
    }

    public static String buildLogLine( String activityType, long enterTime, String memo) {
        // Elapsed time is whole seconds, truncated: an enterTime 5500 ms ago with activityType
        // "home" and a null memo gives "2,home,5,".
        return lineType + "," +
                activityType + "," +
                (System.currentTimeMillis() - enterTime) / 1000 + "," +
                (memo == null ? "" : memo);
    }
}
