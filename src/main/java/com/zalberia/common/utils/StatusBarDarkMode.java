/*
 * Asks the window to draw dark status bar icons, or light ones, through two vendor-specific window
 * extensions reached by reflection. Both attempts always run. Each does nothing when its class,
 * field or method is absent, so on devices without either extension the call has no effect.
 */
package com.zalberia.common.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarDarkMode {
    public static void setDarkIcons(Activity activity, boolean isDark) {
        setMiuiDarkIcons(activity, isDark);
        setMeizuDarkIcons(activity, isDark);
    }

    private static void setMiuiDarkIcons(Activity activity, boolean isDark) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The flag is read from a static field, so the object passed to getInt is ignored.
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes new bits and a mask. Passing the flag as the mask changes only
            // that bit: set for dark, cleared for light.
            extraFlagField.invoke(activity.getWindow(), isDark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
        }
    }

    private static void setMeizuDarkIcons(Activity activity, boolean isDark) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Looked up with getDeclaredField and made accessible so that non-public fields can be
            // read and written.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // Only the flag bit is toggled; with bit 0x200 and flags 0x1, dark gives 0x201 and
            // light gives 0x1.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(params);
            if (isDark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(params, value);
            // The changed flags reach the window only once the attributes are set back.
            window.setAttributes(params);
        } catch (Exception e) {
        }
    }
}
