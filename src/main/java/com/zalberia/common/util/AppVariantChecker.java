/*
 * Exact, case-sensitive match on the package name, so any package with a suffix added returns
 * false.
 */
package com.zalberia.common.util;

import android.content.Context;

/**
 * Tells whether this build is the leader (tour guide) app, whose package is com.zalberia.leader;
 * this build is the shop app.
 */
public class AppVariantChecker {
    public static boolean check(Context context) {
        return "com.zalberia.leader".equals(context.getPackageName());
    }
}
