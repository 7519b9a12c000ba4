/*
 * Base activity that screens can extend. On creation it locks portrait, lets content lay out under
 * the status bar on API 19 and above, and sets the status bar icon tint from AppConfig. It passes
 * activity and permission results to an optional PhotoPicker and offers title, back, keyboard and
 * application helpers. It also builds a PageStat from the class's PageName annotation on first
 * request, which PageTracker reads on each lifecycle callback to store resume times and log page
 * visits.
 */
package com.zalberia.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zalberia.AppConfig;
import com.zalberia.common.AppResources;
import com.zalberia.common.lifecycle.PageName;
import com.zalberia.common.lifecycle.PageStat;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.utils.PhotoPicker;
import com.zalberia.common.utils.StatusBarDarkMode;

/**
 * activity 基类
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Optional receiver for activity and permission results; while it is null both callbacks use
     * only the default handling.
     */
    private PhotoPicker resultHandler;
    private PageStat pageInfo;
    /**
     * Marks that the annotation lookup has run, so an activity without PageName keeps a null
     * pageInfo instead of repeating the reflection on every lifecycle callback.
     */
    private boolean pageInfoLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //统一设置竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Below API 19 the window keeps its default layout; from 19 on, content is drawn behind
        // the status bar, and LAYOUT_STABLE keeps the insets fixed when system bars show or hide.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        StatusBarDarkMode.setDarkIcons(this, AppConfig.DARK_STATUS_BAR_ICONS);
    }


    public void onBack(View view) {
        finish();
    }

    protected void setHeadTitle(String title) {
        TextView tv_title = (TextView) findViewById(AppResources.IdRes.head_title);
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultHandler != null) {
            resultHandler.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestBuilder.addRequest(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // The picker gets first claim; super runs only when there is no picker or the picker
        // returns false, meaning it did not handle this request code.
        if (resultHandler == null || !resultHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    public BaseApplication getBaseApplication() {
        return (BaseApplication) getApplication();
    }


    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Only the focused view's window token can close the keyboard, so with no focused view
        // nothing is hidden; HIDE_NOT_ALWAYS leaves a keyboard that was force-shown.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果当前activity,输入法窗口,得到焦点
        View view = getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 打开键盘
     */
    public void showInput(View v) {
        // Focus is requested first so the keyboard attaches to v; SHOW_IMPLICIT lets the system
        // decline to show it.
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * Returns the text of context.toString() before the first '@', which for the default
     * Object.toString is the fully qualified class name; the string must contain '@'.
     */
    public String getClassName(Context context) {
        String className = context.toString();
        return className.substring(0, className.indexOf("@"));
    }


    public PageStat getPageInfo() {
        if (!pageInfoLoaded) {
            pageInfoLoaded = true;
            PageName pageName = getClass().getAnnotation(PageName.class);
            if (pageName != null) {
                pageInfo = new PageStat(pageName);
            }
        }
        return pageInfo;
    }
}
