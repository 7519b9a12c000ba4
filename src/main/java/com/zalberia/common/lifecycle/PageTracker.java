package com.zalberia.common.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.o;
import android.support.v4.app.p;
import android.support.v4.app.t;
import android.view.View;

import com.dalderen.ljj.log.LogHelper;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.fragment.BaseFragment;
import com.zalberia.common.utils.LogFormatter;

/**
 * Registered once in BaseApplication.initMainProcess. A page is tracked only when getPageInfo
 * returns non-null, meaning its class carries PageName.
 */
public class PageTracker extends t.a_2 implements Application.ActivityLifecycleCallbacks, PageVisibilityListener {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // This runs before getPageInfo, so it also happens for activities without PageName.
        if (activity instanceof p) {
            ((p) activity).e().a(this, true);
        }
        PageStat info = getPageInfo(activity);
        if (info != null) {
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        PageStat info = getPageInfo(activity);
        if (info != null) {
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PageStat info = getPageInfo(activity);
        if (info != null) {
            // Stamps the moment of resume; onActivityPaused logs this value as the start of the
            // visible period.
            info.setTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PageStat info = getPageInfo(activity);
        if (info != null) {
            // Logs the name, the last resume time and the user id. The user id is null when no one
            // is logged in.
            LogHelper.logAction(LogFormatter.buildLogLine(info.getName(), info.getTime(), ((BaseActivity) activity).getBaseApplication().getUserId()));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        PageStat info = getPageInfo(activity);
        if (info != null) {
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        PageStat info = getPageInfo(activity);
        if (info != null) {
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        PageStat info = getPageInfo(activity);
        if (info != null) {
        }
    }

    /**
     * A BaseActivity caches its PageStat, so the time set on resume is still there on pause. Other
     * activities get a fresh PageStat on every call, so any time set on it is lost.
     */
    public PageStat getPageInfo(Activity activity) {
        PageStat info = null;
        if (activity instanceof BaseActivity) {
            info = ((BaseActivity) activity).getPageInfo();
        } else {
            PageName pageName = activity.getClass().getAnnotation(PageName.class);
            if (pageName != null) {
                info = new PageStat(pageName);
            }
        }
        return info;
    }

    /**
     * Same split for fragments: BaseFragment supplies getConfig, and any other fragment gets a new
     * PageStat on each call.
     */
    public PageStat getPageInfo(o fragment) {
        PageStat info = null;
        if (fragment instanceof BaseFragment) {
            info = ((BaseFragment) fragment).getConfig();
        } else {
            PageName pageName = fragment.getClass().getAnnotation(PageName.class);
            if (pageName != null) {
                info = new PageStat(pageName);
            }
        }
        return info;
    }

    @Override
    public void a(t fm, o f, Context context) {
        super.a(fm, f, context);
        // Gives a BaseFragment this tracker so it can report visibility through
        // onFragmentVisibilityChanged.
        if (f instanceof BaseFragment) {
            ((BaseFragment) f).setListener(this);
        }
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void b(t fm, o f, Context context) {
        super.b(fm, f, context);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void a(t fm, o f, Bundle savedInstanceState) {
        super.a(fm, f, savedInstanceState);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void b(t fm, o f, Bundle savedInstanceState) {
        super.b(fm, f, savedInstanceState);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void a(t fm, o f, View v, Bundle savedInstanceState) {
        super.a(fm, f, v, savedInstanceState);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void a(t fm, o f) {
        super.a(fm, f);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void b(t fm, o f) {
        super.b(fm, f);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void c(t fm, o f) {
        super.c(fm, f);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void d(t fm, o f) {
        super.d(fm, f);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void c(t fm, o f, Bundle outState) {
        super.c(fm, f, outState);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void e(t fm, o f) {
        super.e(fm, f);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void f(t fm, o f) {
        super.f(fm, f);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void g(t fm, o f) {
        super.g(fm, f);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    /**
     * Not one of the inherited callbacks, so there is no super call here.
     */
    @Override
    public void onFragmentVisibilityChanged(t fm, o f, boolean visible) {
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }
}
