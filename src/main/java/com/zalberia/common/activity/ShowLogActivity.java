/*
 * Shows the network log text returned by NetLogWriter.readLog in a scrolling view and keeps the
 * view scrolled to the end.
 */
package com.zalberia.common.activity;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.utils.NetLogWriter;

public class ShowLogActivity extends BaseActivity{
    private TextView openLog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_log_show);
        setHeadTitle("日志显示");
        final ScrollView scrollView = (ScrollView) findViewById(AppResources.IdRes.scrollView);

        openLog = ( TextView) findViewById(AppResources.IdRes.activity_log_show);
        String sdCardDir = NetLogWriter.readLog();
        openLog.setText(sdCardDir);
        // The listener stays registered, so after every layout pass the view jumps to the newest
        // log lines. The post delays the scroll until the layout in progress has finished and the
        // content height is known.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                scrollView.post(new Runnable() {

                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }

                });
            }
        });

    }

}
